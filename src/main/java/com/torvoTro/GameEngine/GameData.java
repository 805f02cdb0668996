package com.torvoTro.GameEngine;

/**
 * Animation tables read by GameDrawTools.renderAnimPic* and YDGameInterface.
 * The art is missing, so these are placeholders: every frame draws the one module, a sprite-sized
 * block cut from the placeholder image, standing on the feet, and carries a body box of that size.
 *
 * data_*:   [0] modules, 4 shorts each (clipX, clipY, clipW, clipH)
 *           [1] 8 shorts per frame: body box x1,y1,x2,y2 and attack box x1,y1,x2,y2, feet at (0,0)
 *           [2+f] frame f: groups of (module, transform, dx, dy)
 * motion_*: rows {status, nextStatus, frame...}; a row loops when status == nextStatus.
 */
public class GameData {

	/**
	 * Each table stays null until initData runs, so nothing may read one before that call.
	 */
	public static short[][] data_wanjia, data_jiqiren, data_jiangshi1, data_jiangshi2, data_jiangshi3,
			data_jiangshi4, data_jiangshi5, data_jiangshi6, data_jiangshi7, data_jiangshi8, data_jiangshi9,
			data_boss1, data_boss2, data_boss3, data_baolieqi1, data_renwuche, data_huojian2hao, data_gold,
			data_zidan, data_shop, data_zidantexiao, data_dabai, data_gou, data_pao, data_qishi, data_jijia;

	public static short[][] motion_role, motion_jiqiren1, motion_jiqiren2, motion_jiqiren3, motion_jiqiren4,
			motion_jiangshi1, motion_jiangshi2, motion_jiangshi3, motion_jiangshi4, motion_jiangshi5,
			motion_jiangshi6, motion_jiangshi7, motion_jiangshi8, motion_jiangshi9, motion_boss1, motion_boss2,
			motion_boss3, motion_dabai, motion_gou, motion_jijia, motion_pao, motion_qishi;

	/** Reach of the hitscan guns 1-4: their hits test the player's body box (coxBox) of the firing frames 4-7. */
	static final int GUN_REACH = 300;

	/**
	 * Frames 0-3, shown by every standing, walking and non-hitscan row.
	 */
	static final int[] IDLE = { 0, 1, 2, 3 };
	/**
	 * Frames 4-7. fighter widens these frames' body box to the gun reach, so only rows showing
	 * them can land a hitscan hit.
	 */
	static final int[] FIRE = { 4, 5, 6, 7 };

	/**
	 * Every call builds fresh arrays and replaces the fields, so a holder of an earlier table
	 * keeps the old one.
	 */
	public static void initData() {
		// player and robot: 76 frames (drawShot draws frames 64-75 from the same table)
		data_wanjia = fighter(76, 40, 150);
		data_jiqiren = fighter(76, 60, 200);
		motion_role = fighterMotion();
		motion_jiqiren1 = fighterMotion();
		motion_jiqiren2 = fighterMotion();
		motion_jiqiren3 = fighterMotion();
		motion_jiqiren4 = fighterMotion();

		// zombies stop where their body meets the role's: wide enough for the starting gun's shot (125 px ahead) to meet them
		data_jiangshi1 = anim(20, 70, 160, 80);
		data_jiangshi2 = anim(20, 70, 160, 80);
		data_jiangshi3 = anim(20, 70, 170, 80);
		data_jiangshi4 = anim(20, 70, 170, 80);
		data_jiangshi5 = anim(20, 70, 160, 80);
		data_jiangshi6 = anim(20, 50, 150, 90);
		data_jiangshi7 = anim(20, 70, 160, 80);
		data_jiangshi8 = anim(20, 70, 160, 80);
		data_jiangshi9 = anim(20, 60, 120, 80);
		// getOutXY puts bosses 20 and 21 60 px and the saw boss 80 px above the zombies' feet: their bodies reach down to
		// the feet, where the shots fly; the saw boss walks onto the role, wide enough for shots first tested 100 px ahead
		data_boss1 = lower(anim(20, 80, 260, 160), 60);
		data_boss2 = lower(anim(20, 80, 220, 160), 60);
		data_boss3 = lower(anim(20, 160, 280, 180), 80);
		motion_jiangshi1 = enemyMotion(9, 9);
		motion_jiangshi2 = enemyMotion(9, 9);
		motion_jiangshi3 = enemyMotion(9, 9);
		motion_jiangshi4 = enemyMotion(9, 9);
		motion_jiangshi5 = enemyMotion(9, 9);
		motion_jiangshi6 = enemyMotion(9, 9);
		motion_jiangshi7 = enemyMotion(9, 9);
		motion_jiangshi8 = enemyMotion(9, 9);
		motion_jiangshi9 = enemyMotion(9, 9);
		motion_boss1 = enemyMotion(9, 9);
		// the flying boss dives (95) after an attack: only near the ground can shots reach it
		motion_boss2 = enemyMotion(9, 95);
		// the saw boss has no AI of its own: it keeps walking (21)
		motion_boss3 = enemyMotion(21, 9);

		data_dabai = anim(20, 40, 100, 60);
		data_gou = anim(20, 40, 80, 60);
		data_jijia = anim(20, 50, 120, 60);
		data_pao = anim(20, 40, 100, 60);
		data_qishi = anim(20, 50, 140, 60);
		motion_dabai = petMotion();
		motion_gou = petMotion();
		motion_jijia = petMotion();
		motion_pao = petMotion();
		motion_qishi = petMotion();

		data_baolieqi1 = anim(6, 175, 200, 350);
		data_renwuche = anim(8, 120, 160, 0);
		data_huojian2hao = anim(3, 30, 30, 30);
		data_gold = anim(8, 20, 40, 0);
		data_zidan = anim(16, 20, 20, 20);
		data_shop = anim(3, 40, 40, 0);
		data_zidantexiao = anim(17, 30, 50, 60);
	}

	/**
	 * A table of 'frames' frames, each the module (0,0,2*halfW,h) drawn over the body box
	 * (-halfW,-h)..(halfW,0), with an attack box reaching 'reach' forward at mid height.
	 */
	static short[][] anim(int frames, int halfW, int h, int reach) {
		// The module row and the box row come first, so frame f sits at index f + 2.
		short[][] d = new short[frames + 2][];
		d[0] = new short[] { 0, 0, (short) (halfW * 2), (short) h };
		d[1] = new short[frames * 8];
		for (int f = 0; f < frames; f++) {
			setBox(d[1], f, halfW, h, reach);
			// The draw offset puts the module's bottom centre on the feet, e.g. halfW 20, h 70
			// draws a 40x70 block from (-20,-70).
			d[f + 2] = new short[] { 0, 0, (short) -halfW, (short) -h };
		}
		return d;
	}

	static void setBox(short[] boxes, int f, int halfW, int h, int reach) {
		// Worked example for halfW 70, h 160, reach 80: body box (-70,-160)..(70,0) and attack box
		// (0,-106)..(80,-53). Integer division truncates toward zero, so -320/3 gives -106.
		short[] b = { (short) -halfW, (short) -h, (short) halfW, 0, 0, (short) (-h * 2 / 3), (short) reach, (short) (-h / 3) };
		System.arraycopy(b, 0, boxes, f * 8, 8);
	}

	/** Moves every frame's body box and module 'dy' down. */
	static short[][] lower(short[][] d, int dy) {
		// The step is 8 shorts per frame, so i / 8 is the frame index. Only the body box's y1 and
		// y2 and the module's dy move; the attack box keeps its height.
		for (int i = 0; i < d[1].length; i += 8) {
			d[1][i + 1] += dy;
			d[1][i + 3] += dy;
			// Boss 1 (h 160) lowered by 60 gets a body box from -100 to 60 and is drawn from -100.
			d[2 + i / 8][3] += dy;
		}
		return d;
	}

	/** Player/robot table: the firing frames (FIRE) have a body box as wide as the gun reach. */
	static short[][] fighter(int frames, int halfW, int h) {
		short[][] d = anim(frames, halfW, h, GUN_REACH);
		for (int f : FIRE)
			setBox(d[1], f, GUN_REACH, h, GUN_REACH);
		return d;
	}

	/** A row {status, next, frames...} showing each frame for 'ticks' ticks. */
	static short[] row(int status, int next, int ticks, int... frames) {
		// Each frame is repeated 'ticks' times, e.g. row(8, 19, 4, 0, 1, 2, 3) has 2 + 16 entries.
		// With ticks 0 the row has no frames and no division runs.
		short[] r = new short[2 + frames.length * ticks];
		r[0] = (short) status;
		r[1] = (short) next;
		for (int i = 2; i < r.length; i++)
			r[i] = (short) frames[(i - 2) / ticks];
		return r;
	}

	/**
	 * Player and robot: 8 dying -> 19 dead, 9 stand, 21 walk, 11 hurt and 17 knocked back -> 9;
	 * per weapon w (0-12) 200+w stand and 213+w walk loop, 226+w and 239+w firing standing/walking -> 200+w/213+w.
	 */
	static short[][] fighterMotion() {
		// 6 fixed rows, then statuses 200-251: four blocks of 13 weapons.
		short[][] m = new short[6 + 52][];
		m[0] = row(8, 19, 4, 0, 1, 2, 3);
		m[1] = row(19, 19, 1, 3);
		m[2] = row(9, 9, 2, IDLE);
		m[3] = row(21, 21, 2, IDLE);
		m[4] = row(11, 9, 2, 0, 1);
		m[5] = row(17, 9, 2, 0, 1);
		for (int s = 200; s <= 251; s++) {
			// The weapon within its block of 13, e.g. s 239 gives w 0 (walking fire) and s 229
			// gives w 3.
			int w = (s - 200) % 13;
			// Only weapons 0-3 firing (226 and above) show the wide FIRE frames.
			boolean hitscan = s >= 226 && w <= 3;
			// Firing rows go back 26 statuses: 226+w goes to 200+w and 239+w goes to 213+w. Stand
			// and walk rows loop on themselves.
			m[6 + s - 200] = row(s, s < 226 ? s : s - 26, 2, hitscan ? FIRE : IDLE);
		}
		return m;
	}

	/**
	 * Zombies and bosses. Loops: 9 stand, 21/53 walk/fly, 91 charge, 22 rise, 23 wait, 93/95 descend, 19 dead.
	 * 8 dying -> 19; 10 attack (frame 12 is where boss 1 fires) -> afterAttack; 11 hurt -> afterHit;
	 * 26 boss charge -> 10; 47 -> 49 spin -> 9; 92 ram -> 9; 27 landed -> 23.
	 */
	static short[][] enemyMotion(int afterHit, int afterAttack) {
		return new short[][] {
			row(8, 19, 2, 6, 7, 8, 9),
			row(19, 19, 1, 9),
			row(9, 9, 2, IDLE),
			row(21, 21, 2, IDLE),
			row(53, 53, 2, IDLE),
			row(91, 91, 2, IDLE),
			row(22, 22, 2, IDLE),
			row(23, 23, 2, IDLE),
			row(93, 93, 2, IDLE),
			row(95, 95, 2, IDLE),
			row(10, afterAttack, 6, 10, 11, 12, 13), // 24 frames: the saw zombie (no cool time) attacks again as it ends
			row(11, afterHit, 2, 4, 5),
			row(26, 10, 3, 14, 15, 16, 17),
			row(47, 49, 2, 14, 15, 16, 17),
			row(49, 9, 3, 16, 17, 18, 19, 18, 17, 16, 17),
			row(92, 9, 2, 10, 11, 12, 13),
			row(27, 23, 2, 6, 7, 6, 7),
		};
	}

	/** Pets: 9 stand and 21 follow loop, 10 skill and 49 attack -> 9. */
	static short[][] petMotion() {
		// Skill and attack show frames 4-7 at 3 ticks each (12 ticks) and then go back to
		// standing.
		return new short[][] {
			row(9, 9, 2, IDLE),
			row(21, 21, 2, IDLE),
			row(10, 9, 3, 4, 5, 6, 7),
			row(49, 9, 3, 4, 5, 6, 7),
		};
	}
}
