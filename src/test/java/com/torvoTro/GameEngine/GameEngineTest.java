/*
 * Drives engine objects directly: EnemyManager stats, BulletManager movement and drawing of stored
 * shots, YDGameRole.moveShot for bombs, UFO shots, fog and boss shots, and GameEngine.loadGame for
 * gold. Field tests start from emptyField, which plays into a level through Player.firstPlay,
 * clears the engine's enemies and shots and fills iRectCol. They then add their own zombies and
 * shots and call moveShot. Static state such as YDGameCanvas.menu, GameTools.curIndex and the
 * GameData tables is set by each test that needs it.
 */
package com.torvoTro.GameEngine;

import static com.torvoTro.GameEngine.Player.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.device.ShadowGLES20Answers;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine's objects driven directly, where no play in this tree brings them: zombie kinds, crystal shots, bombs, fog, boss shots, the gold preference. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class GameEngineTest {

	@Test
	public void normalZombiesHaveLessHpAndAttackThanTheirElites() {
		YDGameCanvas.menu = new GameMainMenu();
		// The elite of each zombie type is the type number plus 10.
		for (int t = EnemyManager.Enemy_jiangshi1; t <= EnemyManager.Enemy_jiangshi9; t++) {
			EnemyManager normal = new EnemyManager(0, 0, t, false), elite = new EnemyManager(0, 0, t + 10, false);
			assertTrue("type " + t, normal.iEnemyHp < elite.iEnemyHp && normal.iEnemyAttack < elite.iEnemyAttack);
		}
	}

	@Test
	public void eachStoredCrystalShotMovesItsOwnWay() {
		Vector<int[]> shots = new Vector<int[]>();
		BulletManager b = new BulletManager();
		b.addToVector(100, 300, BulletManager.FIRE_SHOT1, true, 0, 0, 0, 0, 5, shots, 0, 0);
		b.addToVector(600, 300, BulletManager.FIRE_SHOT1, false, 0, 0, 0, 0, 5, shots, 0, 0);
		b.moveShot(shots);
		// After one step the shot flagged true goes from 100 to 95 and the other from 600 to 605,
		// so each moves 5 px in its own stored direction.
		assertEquals(95, shots.get(0)[0]);
		assertEquals(605, shots.get(1)[0]);
	}

	@Test
	public void eachStoredCrystalShotIsDrawnWhereItIsFacingItsWay() {
		GameData.initData();
		Vector<int[]> shots = new Vector<int[]>();
		BulletManager b = new BulletManager();
		b.data = GameData.data_wanjia;
		b.addToVector(100, 300, BulletManager.FIRE_SHOT1, true, 0, 0, 0, 0, 5, shots, 0, 0);
		b.addToVector(600, 300, BulletManager.FIRE_SHOT1, false, 0, 0, 0, 0, 5, shots, 0, 0);
		// Reset so that the draw records counted afterwards come only from this drawShot call.
		GameTools.curIndex = 0;
		b.drawShot(shots); // the last shot first
		assertEquals(2, GameTools.curIndex);
		assertNotEquals(GameTools.x[0], GameTools.x[1]);
		assertNotEquals(GameTools.trans[0], GameTools.trans[1]);
	}

	@Test
	public void aCrystalShotFiredLeftFliesLeft() {
		// The last argument, -1, fires the shot toward smaller x.
		BulletManager b = new BulletManager(BulletManager.FIRE_SHOT1, 600, 300, -1);
		b.moveShot();
		assertTrue(b.iShotX < 600);
	}

	/** Player's role in a level with the zombies gone and no shots: the engine's own vectors, ready for a test's. */
	static YDGameRole emptyField() {
		// Plays from a fresh start into a level, which sets the static engine returned by
		// engine().
		new Player().firstPlay();
		GameEngine e = engine();
		e.enemys.clear();
		e.role.shot.clear();
		// the body boxes by enemy type that bombs, UFOs and fog are checked against; the game fills them nowhere here
		e.iRectCol = new int[109][];
		// All 109 slots share one array instance, so every enemy type gets the same body box.
		Arrays.fill(e.iRectCol, new int[] { 50, 150, 100, 150 });
		return e.role;
	}

	@Test
	public void aBombOrUfoShotFallingOnTwoZombiesIsSpentOnceAndTheOtherShotsFly() {
		YDGameRole r = emptyField();
		GameEngine e = engine();
		for (int type : new int[] { YDGameRole.FIRE_SHOT7, YDGameRole.FIRE_UFO }) {
			e.enemys.clear();
			r.shot.clear();
			// Two zombies 30 px apart, with the bomb or UFO shot below dropped at 315, between
			// them.
			for (int dx : new int[] { 300, 330 }) {
				EnemyManager z = new EnemyManager(r.x + dx, r.y + 15, EnemyManager.Enemy_jiangshi1, false);
				z.initData(z.iEnemyType);
				e.enemys.add(z);
			}
			r.addBullet(r.x + 315, r.y - 100, type, 1, 0, 0, 0, 30, 0, 0, 1);
			// The second shot only has to stay in flight; the check is that removing the spent
			// shot leaves this one in place.
			r.addBullet(GameTools.setOffX + 100, r.y - 300, YDGameRole.FIRE_BOSS_2, 0, 0, 0, 0, 30, 0, 0, 1);
			int[] other = r.shot.get(1);
			r.moveShot();
			assertEquals(type + " leaves", 1, r.shot.size());
			// assertSame checks that it is the same array object, not just an equal one.
			assertSame(other, r.shot.get(0));
		}
	}

	@Test
	public void poisonFogEndsAfterItsTime() {
		YDGameRole r = emptyField();
		r.addBullet(r.x, r.y, YDGameRole.FIRE_DUFOG, 1, 0, 0, 0, 30, 240, 0, 1);
		// 240 steps match the 240 passed as the fog's time.
		for (int i = 0; i < 240; i++)
			r.moveShot();
		assertTrue(r.shot.isEmpty());
	}

	@Test
	public void poisonFogOnAnObstacleLetsTheOtherShotsFly() {
		YDGameRole r = emptyField();
		engine().enemys.add(new EnemyManager(r.x + 300, r.y + 15, EnemyManager.LUZHANG_YOUTONG, false));
		r.addBullet(GameTools.setOffX + 100, r.y - 300, YDGameRole.FIRE_BOSS_2, 0, 0, 0, 0, 30, 0, 0, 1);
		r.addBullet(r.x + 300, r.y, YDGameRole.FIRE_DUFOG, 1, 0, 0, 0, 30, 240, 0, 1);
		// x of the boss shot added first, which must change after a step even though the fog is on
		// the obstacle.
		int x = r.shot.get(0)[0];
		r.moveShot();
		assertNotEquals(x, r.shot.get(0)[0]);
	}

	@Test
	public void aBossShotFiredFarIntoTheScreenFlies() {
		YDGameRole r = emptyField();
		// Placed 1000 px into the screen from setOffX, where the step must not drop it.
		r.addBullet(GameTools.setOffX + 1000, r.y - 300, YDGameRole.FIRE_BOSS_2, 0, 0, 0, 0, 30, 0, 180, -1);
		r.moveShot();
		assertFalse(r.shot.isEmpty());
	}

	@Test
	public void loadingTheGoldKeepsTheStartingAmountWhenNoneWasSaved() {
		Player p = new Player();
		// Forty frames bring the game up far enough that engine() returns a loaded engine.
		p.d.frames(40);
		int gold = engine().iGold;
		engine().loadGame();
		assertEquals(gold, engine().iGold);
	}
}
