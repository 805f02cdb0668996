/*
 * Keeps and animates shots in two ways: as rows in a shared Vector<int[]>, or as one shot held in
 * this object's own fields. addToVector packs a shot into a 12-int row. For each FIRE_SHOT1 row,
 * moveShot steps it 5 pixels along its direction and drawShot renders it with a four-frame
 * animation. The no-argument methods do the same for the fields.
 */
package com.torvoTro.GameEngine;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.YDGameInterface;

import java.util.Vector;

public class BulletManager extends YDGameInterface {
	public static final byte FIRE_SHOT1 = 0;
	public static final byte FIRE_SHOT2 = 1;
	public static final byte FIRE_SHOT3 = 2;
	public static final byte FIRE_SHOT4 = 3;
	public static final byte FIRE_SHOT5 = 4;
	public static final byte FIRE_SHOT6 = 5;
	/**
	 * drawShot picks frames with gameTime/5 % 4, so each frame shows for 5 ticks; for example,
	 * gameTime 12 gives index 2, which is frame 74.
	 */
	int[] AniFrame = { 72, 73, 74, 75 };
	int iShotType;
	int iShotX;
	int iShotY;
	int iShotDir;

	public BulletManager() {

	}

	public BulletManager(int index, int iX, int iY, int iDir) {
		iShotType = index;
		iShotX = iX;
		iShotY = iY;
		iShotDir = iDir;
	}

	public void drawShot(Vector<int[]> enemyV) {
		int i = enemyV.size() - 1;
		for (; i >= 0; i--) {
			// Each row holds x in [0], y in [1], type in [2] and direction in [3]. Only FIRE_SHOT1
			// rows are drawn.
			switch (enemyV.elementAt(i)[2]) {
			case FIRE_SHOT1:
				// 水晶球
				GameDrawTools.renderAnimPic2(
						237,
						AniFrame[(YDGameCanvas.gameTime / 5) % 4],
						enemyV.elementAt(i)[0],
						enemyV.elementAt(i)[1],
						data,
						enemyV.elementAt(i)[3] != 1,
						30);
				break;
			default:
				break;
			}
		}
	}

	public void moveShot(Vector<int[]> enemyV) {
		int i = enemyV.size() - 1;
		for (; i >= 0; i--) {
			switch (enemyV.elementAt(i)[2]) {
			case FIRE_SHOT1:
				// Direction 1 moves right by 5 pixels per call. Any other value, including the -1
				// that addToVector stores for left, moves left.
				if (enemyV.elementAt(i)[3] == 1) {
					enemyV.elementAt(i)[0] += 5;
				} else {
					enemyV.elementAt(i)[0] -= 5;
				}
				break;

			default:
				break;
			}
		}
	}

	public void addToVector(int iX, int iY, int type, boolean bIsLeft,
			int sub_x, int sub_y, int iRangeX, int iRangeY, int iShotSpeed,
			Vector<int[]> enemyV, int detecPeopleX, int detecPeopleY) {
		int[] data = new int[12];
		data[0] = iX;
		data[1] = iY;
		data[2] = type;
		// Left is stored as -1 and right as 1, which matches the ==1 tests in moveShot and
		// drawShot.
		data[3] = bIsLeft ? -1 : 1;
		data[4] = sub_x;
		data[5] = sub_y;
		data[6] = iRangeX;
		data[7] = iRangeY;
		data[8] = iShotSpeed;
		data[9] = detecPeopleX;
		data[10] = 0;
		data[11] = detecPeopleY;
		enemyV.addElement(data);
	}

	public void drawShot() {
		switch (iShotType) {
		case FIRE_SHOT1:
			// 水晶球
			GameDrawTools.renderAnimPic2(
					237,
					AniFrame[(YDGameCanvas.gameTime / 5) % 4],
					iShotX,
					iShotY,
					data,
					iShotDir != 1,
					30);
			break;
		default:
			break;
		}
	}

	public void moveShot() {
		// This is the same 5-pixel step applied to the object's own x, but the shot type is not
		// checked here.
		iShotX += iShotDir == 1 ? 5 : -5;
	}
}
