/*
 * Drives the game through Player's touches under Robolectric and checks the outcome of play by
 * reading the static game state: GameEngine.me through engine(), YDGameCanvas.menu, and the state
 * byte. Each test starts with firstPlay, which asserts state 15 with the tutorial's fire step
 * passed, so every test begins inside the first level. Tests that restart the device rely on
 * Device.restart putting static fields back to their first-start values, so only what the game
 * saved survives.
 */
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
		// fight alternates the rocker left and right and holds fire for 40 frames each round; 80
		// rounds is the budget to reach state 17, the state the asserts below read as won.
		assertTrue(p.fight(17, 80));
		GameEngine e = engine();
		assertTrue(e.iShot >= e.iGameTypeNum);
		assertEquals(e.eneData.enemyData.length - 1, e.iWave);
		int gold = e.iGold;
		// The gold read here is kept so that, after the restart, it shows the reward was saved and
		// not only held in memory.
		assertTrue(e.iRankReward > 0 && gold >= 500 + e.iRankReward);
		assertTrue(p.d.framesUntil(20, 200)); // the tutorial points at the win screen's shop button
		// Tapping the button the tutorial points at leads to the menu, where the opened index has
		// moved to 1 and the first level has at least one star.
		p.d.tap(1030, 640);
		GameMainMenu m = YDGameCanvas.menu;
		assertEquals(1, m.gameRankOpen);
		assertEquals(1, m.gameRank);
		int stars = m.iRankStars[0][0];
		assertTrue(stars >= 1);

		// A restart rebuilds the statics from their first-start values, so the same opened rank,
		// stars and gold afterwards can only come from the save file.
		p.d.restart();
		p.toChooser();
		assertEquals(1, YDGameCanvas.menu.gameRankOpen);
		assertEquals(stars, YDGameCanvas.menu.iRankStars[0][0]);
		assertEquals(gold, engine().iGold);
	}

	@Test
	public void afterFiringTheRockerWalksAndTheStartingGunKillsAZombieStoppedOnEitherSide() {
		Player p = new Player().firstPlay();
		GameEngine e = engine();
		// Fire is held for 20 frames first; then 30 frames on the rocker's right side must move
		// the role more than 50 px.
		p.d.hold(Player.FIRE_X, Player.FIRE_Y, 20);
		int x = e.role.x;
		p.d.hold(Player.RIGHT_X, Player.ROCKER_Y, 30);
		assertTrue(e.role.x > x + 50);
		EnemyManager z = p.standing(0);
		// side is -1 or 1 by where the zombie stands, or 0 if it is exactly on the role's x; with
		// 0, shootDown turns right.
		int side = Integer.signum(z.iEnemyX - e.role.x);
		assertTrue(p.shootDown(z, side));
		z = p.standing(0);
		if (Integer.signum(z.iEnemyX - e.role.x) == side) { // on the same side: the role walks through it, it turns round
			p.d.hold(side < 0 ? Player.LEFT_X : Player.RIGHT_X, Player.ROCKER_Y, 40);
			z = p.standing(-side);
		}
		// By now z stands on the other side or on the role, so the second kill is tried facing
		// -side.
		assertTrue(p.shootDown(z, -side));
	}

	@Test
	public void aSawZombieStandingAtTheRoleHitsItAtMostOnceIn20Frames() {
		Player p = new Player().firstPlay();
		EnemyManager z = p.standing(0);
		z.iEnemyType = EnemyManager.Enemy_jiangshi4; // the saw zombie: no cool time between its attacks
		z.getEnemyData();
		int hits = 0;
		// was holds the status from before each frame, so hits counts only entries into status 10,
		// not frames spent in it; over 100 frames, a bound of 5 means at most one hit per 20
		// frames.
		for (int i = 0, was = z.curStatus; i < 100; i++, was = z.curStatus) {
			p.d.frames(1);
			hits += z.curStatus == 10 && was != 10 ? 1 : 0;
		}
		assertTrue(hits + " hits", hits > 0 && hits <= 5);
	}

	@Test
	public void theStartingGunHurtsTheSawBossOnTheRoleAndTheButcherWhereTheGamePutsThem() {
		Player p = new Player().firstPlay();
		GameEngine e = engine();
		for (int type : new int[] { EnemyManager.Enemy_BOSS_DIANJU, EnemyManager.Enemy_BOSS_TUFU }) {
			EnemyManager z = p.standing(0);
			z.setEneType(type); // as its constructor does
			z.getEnemyData();
			z.getStatus();
			// getOutXY stores the spawn point in the engine, and only its y is used; x stays where
			// standing found the zombie, except for the saw boss.
			e.getOutXY(type);
			z.iEnemyY = e.iOutY;
			if (type == EnemyManager.Enemy_BOSS_DIANJU) // it has no AI and walks onto the role
				z.iEnemyX = e.role.x;
			int hp = z.iEnemyHp;
			// shootDown's result is ignored because the boss only has to lose hp, not fall.
			p.shootDown(z, z.iEnemyX < e.role.x ? -1 : 1);
			assertTrue(type + " keeps " + z.iEnemyHp, z.iEnemyHp < hp);
			e.enemys.remove(z); // out of the next one's way
		}
	}

	@Test
	public void aThirdKindZombieIsDrawnFromItsOwnImage() {
		Player p = new Player().firstPlay();
		GameEngine e = engine();
		e.enemys.add(new EnemyManager(e.role.x + 300, e.role.y + 15, EnemyManager.Enemy_jiangshi3, false)); // from level 4 on
		// The first drawn() call clears the record of bound textures, so the next call lists only
		// images bound in the single frame that follows.
		p.d.drawn();
		p.d.frames(1);
		assertTrue(p.d.drawn().contains(104));
	}

	@Test
	public void pauseStopsThePlayResumeGoesOnQuitLeadsToTheChooser() {
		Player p = new Player().firstPlay();
		// After 20 frames, the tap at (500, 60) pauses: state 16, no music, and iColdTime
		// unchanged over the next 30 frames.
		p.d.frames(20).tap(500, 60);
		assertEquals(16, state());
		assertEquals("[]", p.d.music().toString());
		int t = engine().iColdTime;
		p.d.frames(30);
		assertEquals(t, engine().iColdTime);
		// (640, 200) resumes to state 15 with the level music back; later, (500, 60) and then
		// (640, 520) quit to state 10 with the menu track.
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
		// Each try fights one round of 3 rocker frames and 40 fire frames, up to 20 tries, until
		// an item whose index 2 is ITEM_GOLDS appears; the test reads index 0 as its x and index
		// 13 as the gold it adds.
		for (int i = 0; i < 20 && coin == null; i++) {
			p.fight(-1, 1);
			for (int[] item : e.iTems)
				if (item[2] == GameEngine.ITEM_GOLDS)
					coin = item;
		}
		int gold = e.iGold;
		for (int i = 0; i < 80 && e.iTems.contains(coin); i++) // walks to the coin
			p.d.hold(coin[0] < e.role.x ? Player.LEFT_X : Player.RIGHT_X, Player.ROCKER_Y, 2);
		// List contains compares arrays by identity, so this checks that this exact item left
		// iTems.
		assertFalse(e.iTems.contains(coin));
		assertTrue(coin[13] > 0 && e.iGold >= gold + coin[13]);

		// Waits in 10-frame steps, at most 600 frames, until iTempHp falls to 70% of iHp or below,
		// leaving room for the heal to show.
		for (int i = 0; i < 60 && e.role.iTempHp * 10 > e.role.iHp * 7; i++) // the enemies come
			p.d.frames(10);
		int hp = e.role.iTempHp, jewels = e.iJewel; // a dropped jewel may have been picked up
		p.d.tap(1205, 230); // the HP potion, bought for 10 jewels as none is left
		assertEquals(jewels - 10, e.iJewel);
		// The heal is at least 30% of iHp, less 20 for a hit during the tap's two frames: with iHp
		// 1000 and hp 600, at least 880.
		assertTrue(e.role.iTempHp >= hp + e.role.iHp * 3 / 10 - 20);
	}
}
