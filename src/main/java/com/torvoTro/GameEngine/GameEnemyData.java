package com.torvoTro.GameEngine;

import com.torvoTro.GameMenu.GameMainMenu;

/**
 * Waves of the current level: one row per wave of EnemyManager type ids
 * (0-8 zombies, 10-18 their elites, 20-22 bosses, 23 the stone boss).
 * The level design is missing, so the waves are plain placeholders built from a small table.
 */
public class GameEnemyData {

	public int[][] enemyData;

	/**
	 * Per level (gameRank / gameRankInDark): {waves, enemies per wave, every n-th enemy is elite (0: none)}.
	 * Where GameEngine.InitSpecialRnakData sets iRunDistancePoint, waves = its length (one wave per point).
	 * Counts cover each level's goal (GameEngine.InitEveryRankTask / goToWin): kills, elite kills, boss kills.
	 */
	static final int[][] LEVELS = {
		{ 3, 4, 0 },	// 0 kill 10
		{ 3, 4, 4 },	// 1 kill 3 elites: one a wave, the last in the last wave (the tutorial's potion lesson)
		{ 9, 3, 0 },	// 2 run
		{ 6, 6, 0 },	// 3 kill 30
		{ 9, 2, 0 },	// 4 survive: two a wave, few enough to outlive the 45 s with the first guns
		{ 4, 4, 2 },	// 5 kill 5 elites
		{ 11, 3, 0 },	// 6 protect
		{ 4, 5, 0 },	// 7 stone boss
		{ 15, 3, 0 },	// 8 survive
		{ 15, 4, 0 },	// 9 kill 50
		{ 14, 3, 0 },	// 10 protect
		{ 15, 3, 0 },	// 11 survive
		{ 5, 8, 2 },	// 12 kill 15 elites
		{ 16, 3, 0 },	// 13 run
		{ 8, 8, 0 },	// 14 kill 60
		{ 5, 5, 0 },	// 15 stone boss
		{ 24, 3, 0 },	// 16 run
		{ 4, 5, 0 },	// 17 stone boss
		{ 19, 3, 0 },	// 18 survive
		{ 19, 3, 0 },	// 19 survive
		{ 8, 8, 2 },	// 20 kill 30 elites
		{ 6, 6, 0 },	// 21 protect
		{ 5, 6, 0 },	// 22 stone boss
		{ 5, 3, 0 },	// 23 kill 5 bosses: one boss leads each wave
	};

	static final int[] BOSSES = { 20, 21, 22, 20, 21 };

	public void initData() {
		GameMainMenu menu = YDGameCanvas.menu;
		if (menu.iGameModel == 2) {
			// endless mode: the first of its 3-wave sets (GameEngine.addEnemy replaces it later)
			enemyData = new int[][] { { 0, 0, 10, 0, 0 }, { 1, 1, 11, 1 }, { 2, 2, 12, 2 } };
			return;
		}
		boolean dark = menu.iGameModel == 1;
		int rank = dark ? menu.gameRankInDark : menu.gameRank;
		int[] lv = LEVELS[rank];
		// zombie kinds grow with the level; the dark mode makes every third one elite.
		// Kinds 0-7 only: kind 8 blows up on contact and no gun hits it, the game brings it by addSpecialNpc alone
		int kinds = Math.min(8, 2 + rank / 3);
		int elite = lv[2] > 0 ? lv[2] : dark ? 3 : 0;
		enemyData = new int[lv[0]][lv[1]];
		for (int w = 0, c = 0; w < lv[0]; w++) {
			for (int i = 0; i < lv[1]; i++, c++) {
				enemyData[w][i] = c % kinds + (elite > 0 && c % elite == elite - 1 ? 10 : 0);
			}
		}
		switch (rank) {
		case 7:
		case 15:
		case 17:
		case 22:
			enemyData[0][0] = EnemyManager.Enemy_BOSS_STONE;
			break;
		case 23:
			for (int w = 0; w < lv[0]; w++) {
				enemyData[w][0] = BOSSES[w];
			}
			break;
		}
	}
}
