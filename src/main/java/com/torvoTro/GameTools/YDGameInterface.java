/*
 * Holds the shared state of an animated game object: animation and weapon status codes, direction
 * codes, map position, combat stats, a collision-box outline and per-frame box tables. setStatus
 * and setType reset the frame counter index, so a new animation starts at its first frame.
 * getStatusNum and getStatusNum_dir look up rows in a short[][] table by the status code in column
 * 0, and the direction in column 1 for the second. hitArea unpacks one frame's box from a flat
 * short array, and getBox applies it to data[1] at curIndex to fill attackBox and coxBox, so
 * curIndex, isLeft and data must be set before getBox runs.
 */
package com.torvoTro.GameTools;

import android.util.Log;

public abstract class YDGameInterface {

	// 动画
	public final static byte STATUS_NULL = 19;
	public final static byte STATUS_STOP = 9;
	public final static byte STATUS_MOVE = 21;
	public final static byte STATUS_SQUAT = 4;
	public final static byte STATUS_SQUAT_ATT = 5;
	public final static byte STATUS_JUMP_UP = 6;
	public final static byte STATUS_JUMP_UP2 = 28;

	public final static byte STATUS_JUMP_DOWN = 7;
	public final static byte STATUS_JUMP_DOWN2 = 29;
	public final static byte STATUS_ATTACK = 10;
	public final static byte STATUS_BATTACK = 11;
	public final static byte STATUS_SKILL1 = 12;
	public final static byte STATUS_SKILL2 = 13;
	public final static byte STATUS_SKILL5 = 14;
	public final static byte STATUS_SKILL4 = 20;
	public final static byte STATUS_DEAD = 8;
	public final static byte STATUS_MENU_SHOW = 59;
	public final static byte STATUS_MOVESCREEN = 23;
	public final static byte STATUS_LANDSTOP = 23;

	public final static byte STATUS_UP = 22;
	public final static byte STATUS_COOK = 55;

	public final static byte STATUS_LEVEL_UP = 18;
	public final static byte STATUS_WAIT = 42;

	public final static byte STATUS_BACK = 40;

	public final static byte STATUS_CHUXIAN = 92;
	public final static byte STATUS_DUOZHE = 91;
	public final static byte STATUS_PORT_ARMS_MOVING_ACTION = 90;
	public final static byte STATUS_FALL = 93;
	public final static byte STATUS_MOVE_ATTACK = 94;
	public final static byte STATUS_FAL2 = 95;

	public final static byte STATUS_PORT_ARMS_MOVING = 86;
	public final static byte STATUS_DropLand = 27;
	public final static byte STATUS_APPEAR = 36;
	public final static byte STATUS_DISAPPEAR = 35;

	public final static byte STATUS_DEFEND_END = 37;
	public final static byte STATUS_DEFEND = 38;
	public final static byte STATUS_READY_ATTACK = 24;
	public final static byte STATUS_CUSHION = 39;
	public final static byte STATUS_JUMP_ATTACK = 25;
	public final static byte STATUS_BOSS_XULI = 26;
	public final static byte STATUS_BOSS_XULI2 = 47;

	public final static byte STATUS_PORT_ARMS_MOVE = 61;
	public final static byte STATUS_PORT_ARMS_STOP = 60;
	public final static byte STATUS_ICE_END = 59;
	public final static byte STATUS_ICE = 58;
	public final static byte STATUS_FREEZE = 56;
	public final static byte STATUS_YUN = 57;

	public final static byte STATUS_ATTACK_QIANG1_STOP = 62;
	public final static byte STATUS_ATTACK_QIANG1_MOVE = 68;
	public final static byte STATUS_ATTACK_QIANG2_STOP = 63;
	public final static byte STATUS_ATTACK_QIANG2_MOVE = 69;
	public final static byte STATUS_ATTACK_QIANG3_STOP = 64;
	public final static byte STATUS_ATTACK_QIANG3_MOVE = 70;
	public final static byte STATUS_ATTACK_QIANG4_STOP = 65;
	public final static byte STATUS_ATTACK_QIANG4_MOVE = 71;
	public final static byte STATUS_ATTACK_QIANG5_STOP = 66;
	public final static byte STATUS_ATTACK_QIANG5_MOVE = 72;
	public final static byte STATUS_ATTACK_QIANG6_STOP = 67;
	public final static byte STATUS_ATTACK_QIANG6_MOVE = 73;

	public final static byte STATUS_ATTACK_DAO1 = 87;
	public final static byte STATUS_ATTACK_DAO2 = 88;
	public final static byte STATUS_ATTACK_DAO3 = 89;

	public final static byte STATUS_PORT_ARMS_DAIJI = 74;

	public final static byte STATUS_PORT_ATTACK_QIANG1_STOP = 75;
	public final static byte STATUS_PORT_ATTACK_QIANG1_MOVE = 81;
	public final static byte STATUS_PORT_ATTACK_QIANG2_STOP = 76;
	public final static byte STATUS_PORT_ATTACK_QIANG2_MOVE = 82;
	public final static byte STATUS_PORT_ATTACK_QIANG3_STOP = 77;
	public final static byte STATUS_PORT_ATTACK_QIANG3_MOVE = 83;
	public final static byte STATUS_PORT_ATTACK_QIANG4_STOP = 78;
	public final static byte STATUS_PORT_ATTACK_QIANG4_MOVE = 84;
	public final static byte STATUS_PORT_ATTACK_QIANG5_STOP = 79;
	public final static byte STATUS_PORT_ATTACK_QIANG5_MOVE = 85;

	public final static byte STATUS_PORT_ATTACK_QIANG6_STOP = 80;
	public final static byte STATUS_PORT_ATTACK_QIANG6_MOVE = 85;

	public final static byte STATUS_WIN = 51;

	public final static byte STATUS_FLY = 53;

	public final static byte STATUS_FAIL = 52;

	public final static byte STATUS_INJURE = 17;

	public final static byte STATUS_TUI = 54;

	public final static byte STATUS_DECLINE = 15;
	public final static byte STATUS_ATTACK2 = 49;

	public final static byte STATUS_FUKONG = 43;

	public final static byte STATUS_FUKONG_END = 44;

	public final static byte STATUS_DAODI = 45;

	public final static byte STATUS_DAODI_END = 46;

	public final static byte STATUS_WUDI = 45;

	public final static byte STATUS_RUNTOPOINT = 30;

	public final static byte STATUS_RUN = 31;

	public final static byte STATUS_RUN_ATTACK = 32;

	/**
	 * Direction codes are numbered 0 to 4; setDir and setFaceDir store any int without a range
	 * check.
	 */
	public final static byte DIR_LEFT = 0;
	public final static byte DIR_RIGHT = 1;
	public final static byte DIR_UP = 2;
	public final static byte DIR_DOWN = 3;
	public final static byte DIR_STOP = 4;

	/**
	 * Weapon status codes come in four blocks of 13 consecutive values, starting at 200, 213, 226
	 * and 239, so weapon n in a block is the block start plus n - 1; for example
	 * Move_Attack_Weapon5 is 239 + 4 = 243.
	 */
	public final static int GmStatus_Stop_Weapon1 = 200;
	public final static int GmStatus_Stop_Weapon2 = 201;
	public final static int GmStatus_Stop_Weapon3 = 202;
	public final static int GmStatus_Stop_Weapon4 = 203;
	public final static int GmStatus_Stop_Weapon5 = 204;
	public final static int GmStatus_Stop_Weapon6 = 205;
	public final static int GmStatus_Stop_Weapon7 = 206;
	public final static int GmStatus_Stop_Weapon8 = 207;
	public final static int GmStatus_Stop_Weapon9 = 208;
	public final static int GmStatus_Stop_Weapon10 = 209;
	public final static int GmStatus_Stop_Weapon11 = 210;
	public final static int GmStatus_Stop_Weapon12 = 211;
	public final static int GmStatus_Stop_Weapon13 = 212;

	public final static int GmStatus_Move_Weapon1 = 213;
	public final static int GmStatus_Move_Weapon2 = 214;
	public final static int GmStatus_Move_Weapon3 = 215;
	public final static int GmStatus_Move_Weapon4 = 216;
	public final static int GmStatus_Move_Weapon5 = 217;
	public final static int GmStatus_Move_Weapon6 = 218;
	public final static int GmStatus_Move_Weapon7 = 219;
	public final static int GmStatus_Move_Weapon8 = 220;
	public final static int GmStatus_Move_Weapon9 = 221;
	public final static int GmStatus_Move_Weapon10 = 222;
	public final static int GmStatus_Move_Weapon11 = 223;
	public final static int GmStatus_Move_Weapon12 = 224;
	public final static int GmStatus_Move_Weapon13 = 225;

	public final static int GmStatus_Stop_Attack_Weapon1 = 226;
	public final static int GmStatus_Stop_Attack_Weapon2 = 227;
	public final static int GmStatus_Stop_Attack_Weapon3 = 228;
	public final static int GmStatus_Stop_Attack_Weapon4 = 229;
	public final static int GmStatus_Stop_Attack_Weapon5 = 230;
	public final static int GmStatus_Stop_Attack_Weapon6 = 231;
	public final static int GmStatus_Stop_Attack_Weapon7 = 232;
	public final static int GmStatus_Stop_Attack_Weapon8 = 233;
	public final static int GmStatus_Stop_Attack_Weapon9 = 234;
	public final static int GmStatus_Stop_Attack_Weapon10 = 235;
	public final static int GmStatus_Stop_Attack_Weapon11 = 236;
	public final static int GmStatus_Stop_Attack_Weapon12 = 237;
	public final static int GmStatus_Stop_Attack_Weapon13 = 238;

	public final static int GmStatus_Move_Attack_Weapon1 = 239;
	public final static int GmStatus_Move_Attack_Weapon2 = 240;
	public final static int GmStatus_Move_Attack_Weapon3 = 241;
	public final static int GmStatus_Move_Attack_Weapon4 = 242;
	public final static int GmStatus_Move_Attack_Weapon5 = 243;
	public final static int GmStatus_Move_Attack_Weapon6 = 244;

	public final static int GmStatus_Move_Attack_Weapon7 = 245;
	public final static int GmStatus_Move_Attack_Weapon8 = 246;
	public final static int GmStatus_Move_Attack_Weapon9 = 247;
	public final static int GmStatus_Move_Attack_Weapon10 = 248;
	public final static int GmStatus_Move_Attack_Weapon11 = 249;
	public final static int GmStatus_Move_Attack_Weapon12 = 250;

	public final static int GmStatus_Move_Attack_Weapon13 = 251;

	/**
	 * Four-int box {x, y, width, height} built by hitArea; it stays null until getBox runs with
	 * data set.
	 */
	public int[] attackBox = null;

	/**
	 * getBox fills this with the same hitArea call as attackBox, so afterwards both hold equal
	 * values in separate arrays.
	 */
	public int[] coxBox = null;

	public int sx, sy, iNeg = 1;

	public int dir;

	public int faceDir;

	public int x, y, z, curIndex, curStatus, index;

	public short[][] motion;

	public boolean isLeft, bOnlyOne, bZhaohuan, roleTrans, bEverMoving,
			bJiqiren;

	/**
	 * Because setStatus shifts nextStatus into lastStatus, lastStatus trails the requested status
	 * by one call.
	 */
	public int lastStatus, nextStatus;

	public int lx,// 左to碰撞框 x坐标
			rx,// 右 to碰撞框 x坐标
			w,// 碰撞框宽
			bh,// 碰撞框距离脚下的位置
			h;// 碰撞框 高

	public int bound;

	public int startPosX;

	public int startPosY;

	public int iMapX;

	public int iMapY;

	public boolean isAuto = false;

	public int speedX, speedY;

	public int type;

	public int imgIndex = 0;

	public int roleAttackArea = 40;

	public int destroy_attack;

	public int level = 1;

	public int double_attack;

	public int lucky;

	public boolean isJump = true;

	public int hp;

	public int hp_max;

	public int attack;

	public int defend;

	public int mp;

	public int mp_max;

	public int food;

	public int food_max;

	public int exp;

	public int exp_up;

	public int magic_attack;

	public int magic_defend;

	public int x2;
	public int y2;

	public int by, ty;

	public int iJijiaType;

	public int mphuifu_time, hphuifu_time, foodhuifu_time, injureTime;

	/**
	 * Moves the previous request into lastStatus before storing the new one, and resets index to 0
	 * so the new animation plays from frame 0; curStatus is left unchanged here.
	 */
	public void setStatus(int status) {
		lastStatus = nextStatus;
		nextStatus = status;
		index = 0;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setFaceDir(int dir) {
		faceDir = dir;
	}

	/**
	 * Resetting index here as well means a type change also restarts the frame sequence from 0.
	 */
	public void setType(int newType) {
		index = 0;
		type = newType;
	}

	/**
	 * Linear search for the first row whose column 0 equals curS, returning that row's index; a
	 * null table or no match gives -1, and with duplicate codes the earliest row wins.
	 */
	public int getStatusNum(int curS, short[][] data) {
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i][0] == curS) {
					return i;
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	/**
	 * Same search, but the row must match curS in column 0 and dir in column 1; unlike
	 * getStatusNum, data must be non-null, and column 1 is only read on rows whose column 0
	 * matches.
	 */
	public int getStatusNum_dir(int curS, int dir, short[][] data) {
		for (int i = 0; i < data.length; i++) {
			if (data[i][0] == curS && data[i][1] == dir) {
				return i;
			}
		}

		return -1;

	}

	/**
	 * Each frame takes 8 shorts starting at curIndex * 8, holding two corner pairs for one box at
	 * offset 0 and another at offset 4; ishitArea picks the second. Width and height are absolute
	 * corner differences. Example: curIndex 1, ishitArea false, data[8..11] = 10, 5, 30, 45 gives
	 * width 20, height 40 and y 45, with x 10 when isLeft, or -(10 + 20) = -30 otherwise, which
	 * mirrors the box.
	 */
	public final static int[] hitArea(short[] data, int curIndex,
			boolean ishitArea, boolean isLeft) {
		int h[] = null;
		int a = 0;
		if (ishitArea) {
			a = 4;
		} else {
			a = 0;
		}
		h = new int[4];
		// When the frame's third word lies past the array end, the freshly allocated all-zero box
		// is returned and an error is logged.
		if (curIndex * 8 + a + 2 > data.length - 1) {
			h[2] = 0;
			h[2] = 0;
			h[1] = 0;
			h[0] = 0;

			Log.e("获取碰撞框越界", "碰撞框越界报错,a = " + a + "<---curIndex = >"
					+ curIndex);
		} else {
			// For a right-facing box the width is added before the sign flip below, so x ends up
			// as the negated far edge.
			int x = data[curIndex * 8 + a];
			x += isLeft ? 0 : Math.abs(data[curIndex * 8 + a + 0]
					- data[curIndex * 8 + a + 2]);
			h[0] = x;
			h[1] = data[curIndex * 8 + a + 3];
			h[2] = Math.abs(data[curIndex * 8 + a + 0]
					- data[curIndex * 8 + a + 2]);
			h[3] = Math
					.abs(data[curIndex * 8 + a + 1] - data[curIndex * 8 + a + 3]);
			if (!isLeft) {
				h[0] = -h[0];
			}
		}

		return h;
	}

	/**
	 * Resets the fixed collision outline, then derives attackBox and coxBox from data[1] at
	 * curIndex using the frame's first box slot. It passes !isLeft, so the negated x comes out
	 * when isLeft is true. A null data, or any exception such as data having fewer than two rows,
	 * leaves the previous boxes in place; exceptions are printed.
	 */
	public void getBox() {
		// These constants overwrite lx, rx, w, bh and h on every call whatever the frame, so only
		// attackBox and coxBox depend on curIndex.
		lx = 0 + 18;
		rx = 0 + 18;
		w = 30;
		bh = 8;
		by = 0;
		ty = 0;

		h = 40;

		try {
			if (data != null) {
				attackBox = hitArea(data[1], curIndex, false, !isLeft);
				coxBox = hitArea(data[1], curIndex, false, !isLeft);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * getBox reads data[1] as the per-frame box table of 8 shorts per frame, so data needs at
	 * least two rows to produce boxes.
	 */
	public short[][] data, data1;

}
