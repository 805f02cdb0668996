package com.torvoTro.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameMainMenu;
import org.junit.Test;

public class GameEnemyDataTest {

	/** Sets up the level as GameEngine.initGame(5, 7, 15, 22) does and returns its waves. */
	static int[][] level(GameEngine engine, int mode, int rank) {
		// The rank goes into both fields, so the same level number is set for the common and the
		// dark mode.
		YDGameCanvas.menu.iGameModel = mode;
		YDGameCanvas.menu.gameRank = rank;
		YDGameCanvas.menu.gameRankInDark = rank;
		// Kept in the order initGame runs these steps.
		engine.getEveryLength();
		engine.InitSpecialRnakData();
		engine.eneData.initData();
		engine.InitEveryRankTask();
		return engine.eneData.enemyData;
	}

	@Test
	public void everyLevelHasWavesToSpawnAndToWin() {
		YDGameCanvas.menu = new GameMainMenu();
		GameEngine engine = new GameEngine();
		for (int mode = 0; mode <= 1; mode++) {
			for (int rank = 0; rank < 24; rank++) {
				// Cleared so that a level without a schedule is not measured against the previous
				// level's points.
				engine.iRunDistancePoint = null;
				int[][] waves = level(engine, mode, rank);
				String at = "mode " + mode + " level " + rank;
				assertTrue(at, waves.length > 0);
				// levels that spawn by time or distance read one wave per point
				if (engine.iAddEnemyType != 0)
					assertEquals(at, engine.iRunDistancePoint.length, waves.length);
				int kills = 0, elites = 0, bosses = 0;
				for (int[] wave : waves) {
					assertTrue(at, wave.length > 0);
					for (int t : wave) {
						// never 8 or 18: that zombie blows up on contact and no gun hits it
						assertTrue(at + " type " + t, t >= 0 && t <= 7 || t >= 10 && t <= 17 || t >= 20 && t <= 23);
						// goToWin counts: kills without the car (8) and the stone (23), elites 10-19, bosses 20-23
						kills += t != 8 && t != 23 ? 1 : 0;
						elites += t >= 10 && t < 20 ? 1 : 0;
						bosses += t >= 20 ? 1 : 0;
					}
				}
				// Only these levels are checked against their goal kind. Other ranks have goals
				// not counted here.
				switch (rank) {
				case 0: case 3: case 9: case 14:
					assertTrue(at, kills >= engine.iGameTypeNum);
					break;
				case 1: case 5: case 12: case 20:
					assertTrue(at, elites >= engine.iGameTypeNum);
					break;
				case 7: case 15: case 17: case 22: case 23:
					assertTrue(at, bosses >= engine.iGameTypeNum);
					break;
				}
			}
		}
		// endless mode: one wave per point of its fixed schedule
		int[][] waves = level(engine, 2, 0);
		// Mode 2, rank 0 is the endless run.
		assertEquals(engine.iRunDistancePoint.length, waves.length);
	}
}
