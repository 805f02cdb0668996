package com.torvoTro.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameTools.YDGameInterface;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks the static data tables against one another. No device is needed because only GameData's
 * arrays are read.
 */
public class GameDataTest {

	@BeforeClass
	public static void init() {
		// Fills the static tables once for the whole class. The tests below only read them.
		GameData.initData();
	}

	/**
	 * Motion rows hold the status at [0], the next status at [1] and frame indices from [2] on.
	 * Returns the first matching row, or -1 when no row has the status.
	 */
	static int rowOf(short[][] motion, int status) {
		for (int i = 0; i < motion.length; i++) {
			if (motion[i][0] == status)
				return i;
		}
		return -1;
	}

	/** Every status the code sets, and every status a row leads to, has a row; every frame it shows exists. */
	static void checkMotion(String name, short[][] motion, short[][] data, int... statuses) {
		for (int s : statuses)
			assertNotEquals(name + " status " + s, -1, rowOf(motion, s));
		for (short[] row : motion) {
			// A row needs at least one frame after its status and next-status entries.
			assertTrue(name + " row " + row[0] + " has frames", row.length > 2);
			assertNotEquals(name + " next of " + row[0], -1, rowOf(motion, row[1]));
			// Frame f is stored at data[f + 2], so frame 75 needs a table of at least 78 rows.
			for (int i = 2; i < row.length; i++)
				assertTrue(name + " frame " + row[i], row[i] + 2 < data.length);
		}
	}

	@Test
	public void everySetStatusHasAMotionRow() {
		// Six fixed statuses plus 200-251 inclusive (52 values) make 58 entries.
		int[] fighter = new int[6 + 52];
		System.arraycopy(new int[] { 8, 9, 11, 17, 19, 21 }, 0, fighter, 0, 6);
		// Status 200 lands at index 6 and status 251 at index 57.
		for (int s = 200; s <= 251; s++)
			fighter[6 + s - 200] = s;
		checkMotion("role", GameData.motion_role, GameData.data_wanjia, fighter);
		short[][][] robots = { GameData.motion_jiqiren1, GameData.motion_jiqiren2, GameData.motion_jiqiren3, GameData.motion_jiqiren4 };
		for (short[][] m : robots)
			checkMotion("jiqiren", m, GameData.data_jiqiren, fighter);

		int[] enemy = { 8, 9, 10, 11, 19, 21, 22, 26, 27, 47, 49, 53, 91, 92, 93 };
		short[][][][] enemies = {
			{ GameData.motion_jiangshi1, GameData.data_jiangshi1 }, { GameData.motion_jiangshi2, GameData.data_jiangshi2 },
			{ GameData.motion_jiangshi3, GameData.data_jiangshi3 }, { GameData.motion_jiangshi4, GameData.data_jiangshi4 },
			{ GameData.motion_jiangshi5, GameData.data_jiangshi5 }, { GameData.motion_jiangshi6, GameData.data_jiangshi6 },
			{ GameData.motion_jiangshi7, GameData.data_jiangshi7 }, { GameData.motion_jiangshi8, GameData.data_jiangshi8 },
			{ GameData.motion_jiangshi9, GameData.data_jiangshi9 }, { GameData.motion_boss1, GameData.data_boss1 },
			{ GameData.motion_boss2, GameData.data_boss2 }, { GameData.motion_boss3, GameData.data_boss3 } };
		for (short[][][] e : enemies)
			checkMotion("enemy", e[0], e[1], enemy);

		short[][][][] pets = { { GameData.motion_dabai, GameData.data_dabai }, { GameData.motion_gou, GameData.data_gou },
			{ GameData.motion_jijia, GameData.data_jijia }, { GameData.motion_pao, GameData.data_pao },
			{ GameData.motion_qishi, GameData.data_qishi } };
		// Pets are only driven through these four statuses.
		for (short[][][] p : pets)
			checkMotion("pet", p[0], p[1], 9, 10, 21, 49);
	}

	@Test
	public void dyingEndsDeadAndBossesAct() {
		// 8 must reach 19: the engine removes dead enemies and ends the game on the player's 19
		for (short[][] m : new short[][][] { GameData.motion_role, GameData.motion_jiangshi1, GameData.motion_boss2 })
			assertEquals(19, m[rowOf(m, 8)][1]);
		// the butcher fires when its attack (10) shows frame 12
		short[] attack = GameData.motion_boss1[rowOf(GameData.motion_boss1, 10)];
		boolean twelve = false;
		// Scans every frame of the row, since frame 12 may come at any position.
		for (int i = 2; i < attack.length; i++)
			twelve |= attack[i] == 12;
		assertTrue(twelve);
		// the flying boss only comes down to shot height by diving (95) after its attack
		assertEquals(95, GameData.motion_boss2[rowOf(GameData.motion_boss2, 10)][1]);
	}

	/** Frames drawn by fixed index (drawShot, shop pets, gold, NPC car …) exist in their tables. */
	@Test
	public void framesDrawnByIndexExist() {
		// Each pair is a table and the highest frame index drawn from it by a fixed number.
		Object[][] used = { { GameData.data_wanjia, 75 }, { GameData.data_jiqiren, 75 }, { GameData.data_zidantexiao, 16 },
			{ GameData.data_zidan, 15 }, { GameData.data_huojian2hao, 2 }, { GameData.data_baolieqi1, 5 },
			{ GameData.data_jiangshi4, 17 }, { GameData.data_jiangshi5, 17 }, { GameData.data_jiangshi8, 19 },
			{ GameData.data_jiangshi9, 12 }, { GameData.data_gold, 7 }, { GameData.data_renwuche, 7 },
			{ GameData.data_dabai, 13 }, { GameData.data_gou, 15 }, { GameData.data_jijia, 17 }, { GameData.data_pao, 1 },
			{ GameData.data_qishi, 9 }, { GameData.data_shop, 0 } };
		for (Object[] u : used) {
			short[][] d = (short[][]) u[0];
			int last = (Integer) u[1];
			// Frame 75 needs 78 rows, and d[1] needs eight shorts per frame: 76 * 8 = 608.
			assertTrue(d.length >= last + 3 && d[1].length >= (last + 1) * 8);
			for (int f = 2; f < d.length; f++)
				for (int k = 0; k < d[f].length; k += 4)
					assertTrue(d[f][k] * 4 + 3 < d[0].length);
		}
	}

	/** getBox reads the body box of the shown frame; the hitscan guns 1-4 hit with the player's box of the firing frames. */
	@Test
	public void boxesLetShotsAndBlowsLand() {
		short[][][] bodies = { GameData.data_wanjia, GameData.data_jiqiren, GameData.data_jiangshi1, GameData.data_jiangshi9,
			GameData.data_boss1, GameData.data_boss2, GameData.data_boss3 };
		for (short[][] d : bodies) {
			// Frame 0 of each body table. The box is read as x offset, y, width, height.
			int[] box = YDGameInterface.hitArea(d[1], 0, false, true);
			// around the feet: starts left of x, spans a sprite's width and height, bottom at the feet; not for the bosses,
			// which getOutXY sets 60-80 px higher: their bodies reach below their feet, down to the zombies'
			boolean boss = d == GameData.data_boss1 || d == GameData.data_boss2 || d == GameData.data_boss3;
			assertTrue(box[0] < 0 && box[2] >= 60 && box[3] >= 100 && (boss ? box[1] >= 60 : box[1] == 0));
		}
		for (short[][] m : new short[][][] { GameData.motion_role, GameData.motion_jiqiren1 }) {
			short[][] d = m == GameData.motion_role ? GameData.data_wanjia : GameData.data_jiqiren;
			// The firing statuses of the hitscan guns. Every frame they show must give a wide
			// enough box.
			for (int s : new int[] { 226, 229, 239, 242 }) {
				short[] row = m[rowOf(m, s)];
				for (int i = 2; i < row.length; i++) {
					int[] box = YDGameInterface.hitArea(d[1], row[i], false, true);
					// The box must reach GUN_REACH on both sides of x, so a shot lands whichever
					// way the role faces.
					assertTrue(box[0] <= -GameData.GUN_REACH && box[0] + box[2] >= GameData.GUN_REACH);
				}
			}
		}
	}
}
