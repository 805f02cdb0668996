package com.torvoTro.GameEngine;

import static com.torvoTro.GameEngine.Player.engine;
import static com.torvoTro.GameEngine.Player.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class PlayTest {
	@Test
	public void theFirstLevelFoughtToAWinGivesStarsAndGoldAndOpensTheNextForGood() {
		Player p = new Player().firstPlay();
		assertTrue(p.fight(17, 80));
		GameEngine e = engine();
		assertTrue(e.iShot >= e.iGameTypeNum);
		assertEquals(e.eneData.enemyData.length - 1, e.iWave);
		int gold = e.iGold;
		assertTrue(e.iRankReward > 0 && gold >= 500 + e.iRankReward);
		assertTrue(p.d.framesUntil(20, 200)); // the tutorial points at the win screen's shop button
		p.d.tap(1030, 640);
		GameMainMenu m = YDGameCanvas.menu;
		assertEquals(1, m.gameRankOpen);
		assertEquals(1, m.gameRank);
		int stars = m.iRankStars[0][0];
		assertTrue(stars >= 1);

		p.d.restart();
		p.toChooser();
		assertEquals(1, YDGameCanvas.menu.gameRankOpen);
		assertEquals(stars, YDGameCanvas.menu.iRankStars[0][0]);
		assertEquals(gold, engine().iGold);
	}

	@Test
	public void pauseStopsThePlayResumeGoesOnQuitLeadsToTheChooser() {
		Player p = new Player().firstPlay();
		p.d.frames(20).tap(500, 60);
		assertEquals(16, state());
		assertEquals("[]", p.d.music().toString());
		int t = engine().iColdTime;
		p.d.frames(30);
		assertEquals(t, engine().iColdTime);
		p.d.tap(640, 200);
		assertEquals(15, state());
		assertEquals("[music/0.wav]", p.d.music().toString());
		p.d.frames(10);
		assertTrue(engine().iColdTime > t);
		p.d.tap(500, 60).tap(640, 520);
		assertEquals(10, state());
		assertEquals("[music/4.wav]", p.d.music().toString());
	}

	@Test
	public void aPickedUpCoinAddsItsGoldAndTheHpPotionHealsForTenJewels() {
		Player p = new Player().firstPlay();
		GameEngine e = engine();
		int[] coin = null;
		for (int i = 0; i < 20 && coin == null; i++) {
			p.fight(-1, 1);
			for (int[] item : e.iTems)
				if (item[2] == GameEngine.ITEM_GOLDS)
					coin = item;
		}
		int gold = e.iGold;
		for (int i = 0; i < 80 && e.iTems.contains(coin); i++) // walks to the coin
			p.d.hold(coin[0] < e.role.x ? Player.LEFT_X : Player.RIGHT_X, Player.ROCKER_Y, 2);
		assertFalse(e.iTems.contains(coin));
		assertTrue(coin[13] > 0 && e.iGold >= gold + coin[13]);

		for (int i = 0; i < 60 && e.role.iTempHp * 10 > e.role.iHp * 7; i++) // the enemies come
			p.d.frames(10);
		int hp = e.role.iTempHp;
		p.d.tap(1205, 230); // the HP potion, bought for 10 jewels as none is left
		assertEquals(20, e.iJewel);
		assertTrue(e.role.iTempHp >= hp + e.role.iHp * 3 / 10 - 20);
	}
}
