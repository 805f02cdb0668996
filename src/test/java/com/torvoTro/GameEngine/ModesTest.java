package com.torvoTro.GameEngine;

import static com.torvoTro.GameEngine.Player.engine;
import static com.torvoTro.GameEngine.Player.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.device.ShadowGLES20Answers;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class ModesTest {
	/**
	 * A returning player's save: six common levels won and the tutorial done. Winning them by touches would take
	 * minutes (two are timed survival levels), so the save is written once and the app started again on it.
	 */
	static Player returningPlayer() {
		Player p = new Player();
		p.d.frames(40);
		// Values set straight in memory, then saved, so the restart below loads them as a
		// returning player's save.
		YDGameCanvas.menu.gameRankOpen = 6;
		GameTeach.iTeachStep = 21;
		Arrays.fill(GameTeach.bTeachEveryStep, true);
		YDGameCanvas.instance.saveGame();
		p.d.restart();
		return p.toChooser();
	}

	@Test
	public void aDarkLevelSpawnsItsElitesAndIsWonThenAnEndlessRunEndsAndKeepsItsBest() {
		Player p = returningPlayer();
		GameMainMenu m = YDGameCanvas.menu;
		p.d.tap(835, 672); // the mode button: dark
		assertEquals(1, m.iGameModel);
		// Icon 0 of the dark page. 15 is reached after loading.
		p.play(0, 15);
		GameEngine e = engine();
		assertTrue(p.fight(17, 80));
		assertTrue(e.iEliteMonsterShot > 0);
		// The win comes only on the last wave.
		assertEquals(e.eneData.enemyData.length - 1, e.iWave);
		assertFalse(p.d.framesUntil(20, 60)); // no tutorial any more
		p.d.tap(250, 640); // back to the chooser
		assertEquals(10, state());
		assertEquals(1, m.gameRankInDarkOpen);
		assertEquals(6, m.gameRankOpen);

		p.d.tap(835, 672); // endless
		assertEquals(2, m.iGameModel);
		p.play(-1, 15);
		// The outcome is not asserted. The run only needs some kills before the fall.
		p.fight(32, 12);
		int kills = e.iShotInLive;
		assertTrue(kills > 0);
		p.fallDown();
		assertTrue(p.d.framesUntil(31, 300));
		p.d.tap(1050, 170).tap(1030, 660); // the weapon offer declined, the loss left
		assertEquals(10, state());
		// A new process: the kill count must come back from the save.
		p.d.restart();
		p.toChooser();
		assertEquals(kills, engine().iShotInLive);
	}
}
