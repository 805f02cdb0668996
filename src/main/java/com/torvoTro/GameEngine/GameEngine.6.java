package com.torvoTro.GameEngine;

import android.util.Log;
import com.torvoTro.GameTools.GameRandomTools;
import java.util.Vector;

public class GameEngine {

	public YDGameRole role; // 主角
	public Vector<EnemyManager> enemys; // 敌人精灵
	GameEnemyData eneData; // 敌人精灵数据

	int iEnemyCountInScreen; // 屏幕中敌人的数量
	public int iBossMonsterKill; // BOSS怪物击杀数
	public int iEliteMonsterShot; // 精英怪击杀数
	public int iShot; // 击杀怪物数量
	boolean[] bBoxDrop = new boolean[2]; // 宝箱是否掉落标注

	int iAddEnemyType;
	public int iColdTime;
	int[] iRunDistancePoint;
	int iWave;

	public int iLiveModelWaveIndex = 0;
	
	/** 敌人移动，添加，删除 */
	public void EnmyMove() {
		if (enemys != null) {
				iEnemyCountInScreen = 0;
				for (int i = 0; i < enemys.size(); i++) {
					EnemyManager e = enemys.elementAt(i);
					// 怪物死亡，掉落物品
					if (e.curStatus == 8) {
						switch (e.iEnemyType) {
						case 100:
						case 101:
						case 102:
						case 103:
						case 104:
						case 105:
						case 106:
						case 107:
						case 108:
						case 8: // 小破车

							if (!e.bFirstGold) {
								GameRandomTools.result(0, 5);
								MonstersDropItem(e, e.iEnemyX
										+ GameRandomTools.result(-20, 20),
										role.y + 16, false);

								if (YDGameCanvas.menu.iGameModel == 0) {
									if (YDGameCanvas.menu.gameRank == 0
											&& e.iEnemyType == 103
											&& !YDGameCanvas.menu.bMustDrop[0]) {
										Log.e("掉落第1个宝箱", "掉落第1个宝箱");
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, 11, e.iEnemyX
														+ GameRandomTools
																.result(-30,
																		30),
												role.y + 40, 5, 20, 255, 1, 0,
												0, 0, 0, 1);
										YDGameCanvas.menu.bMustDrop[0] = true;
									} else if (YDGameCanvas.menu.gameRank == 1
											&& e.iEnemyType == 104
											&& !YDGameCanvas.menu.bMustDrop[1]) {
										Log.e("掉落第2个宝箱", "掉落第2个宝箱");
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, 12, e.iEnemyX
														+ GameRandomTools
																.result(-30,
																		30),
												role.y + 40, 5, 20, 255, 1, 0,
												0, 0, 0, 1);
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, 10, e.iEnemyX
														+ GameRandomTools
																.result(-30,
																		30),
												role.y + 40, 5, 20, 255, 1, 0,
												0, 0, 0, 1);
										YDGameCanvas.menu.bMustDrop[1] = true;
									} else if (YDGameCanvas.menu.gameRank == 2
											&& e.iEnemyType == 103
											&& !YDGameCanvas.menu.bMustDrop[2]) {
										Log.e("掉落第3个宝箱", "掉落第3个宝箱");
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, 13, e.iEnemyX
														+ GameRandomTools
																.result(-30,
																		30),
												role.y + 40, 5, 20, 255, 1, 0,
												0, 0, 0, 1);
										YDGameCanvas.menu.bMustDrop[2] = true;
									}
								}
								e.bFirstGold = true;
							}
							break;
						case 23:// 死亡之王
							if (!e.bFirstGold) {
								MonstersDropItem(e, e.iEnemyX
										+ GameRandomTools.result(-20, 20),
										role.y + 16, false);
								bBarrier = false;
								e.bFirstGold = true;
								iBossMonsterKill++; // 击杀怪物增加

								setLiveModelShoot();

								YDGameCanvas.instance
										.setST((byte) 22);

								// 打死最后boss，怪物死亡
								for (int q = 0; q < enemys.size(); q++) {
									EnemyManager e1 = enemys
											.elementAt(q);
									e1.nextStatus = 8; // 图片下一个移动状态为死掉
								}
							}
							break;
						default:
							if(e.bFirstGold) break;
							iShot ++;
							setLiveModelShoot();
							if (e.iEnemyType >= 10 && e.iEnemyType < 20) {
								iEliteMonsterShot++;
							} else if (e.iEnemyType >= 20 && e.iEnemyType <= 23) {
								iBossMonsterKill++;
							}

							MonstersDropItem(e, e.iEnemyX
									+ GameRandomTools.result(-20, 20),
									role.y + 16, false);

							if (YDGameCanvas.menu.iGameModel == 1) {
								if (e.iEnemyType < 20) {
									if (!YDGameCanvas.menu.dropPetInDark) {
										int GameRank;
										if (YDGameCanvas.menu.iGameModel == 0) {
											GameRank = YDGameCanvas.menu.gameRank;
										} else {
											GameRank = YDGameCanvas.menu.gameRankInDark;
										}
										int addWave = YDGameCanvas.menu.iGameModel == 0 ? 0
												: 1;

										if ((iWave >= (eneData.enemyData.length / 2) && iAddEnemyType == 0)
												|| (iAddEnemyType == 1 && iColdTime >= iRunDistancePoint[iRunDistancePoint.length / 2])
												|| (iAddEnemyType == 2 && role.x >= iRunDistancePoint[iRunDistancePoint.length / 2] * 320)) {
											if (Integer
													.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][17]
															.trim()) == 100) {
												addItem(
														e.iEnemyX
																+ GameRandomTools
																		.result(-30,
																				30),
														role.y + 56,
														14,
														e.iEnemyX
																+ GameRandomTools
																		.result(-30,
																				30),
														role.y + 16, 5, 20,
														255, 1, 0, 0, 0, 0, 1);
											}
											if (Integer
													.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][19]
															.trim()) == 100) {
												addItem(
														e.iEnemyX
																+ GameRandomTools
																		.result(-30,
																				30),
														role.y + 56,
														15,
														e.iEnemyX
																+ GameRandomTools
																		.result(-30,
																				30),
														role.y + 56, 5, 20,
														255, 1, 0, 0, 0, 0, 1);
											}

											YDGameCanvas.menu.dropPetInDark = true;
										}

									}
								}
							}

							e.bFirstGold = true;
						}
					}

					// 统计屏幕中存活的敌人
					if ((e.iEnemyType < 100 || e.iEnemyType > 108)
							&& e.iEnemyHp > 0) {
						iEnemyCountInScreen++;
					}

					if (e.curStatus == 19) {
						enemys.removeElementAt(i);
					}

					// 怪物移动
					e.move(role.x, e.bTrans);
				}
			}
	}

	boolean bBarrier; // 是否显示屏障，通过是否显示屏幕显示BOSS血条来判定
	
	/** 掉落物掉落 */
	void MonstersDropItem(EnemyManager e, int x, int y, boolean bTL_BR) {

		int droppro = GameRandomTools.result(0, 100);
		if (YDGameCanvas.menu.iGameModel == 2) { // 生存模式
			if (bBoxDrop[1]) {
				int WaveIndex = iLiveModelWaveIndex > 0 ? iLiveModelWaveIndex - 1
						: 0;
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][0]
								.trim())) {
					addItem(e.iEnemyX, role.y + 56, 4, e.iEnemyX, role.y + 56,
							5, 20, 255, 1, 0, 0, 0, 0,
							Integer.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][1].trim()));
				}

				droppro = GameRandomTools.result(0, 100);
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][2].trim())) {
					addItem(e.iEnemyX, role.y + 40, 11, e.iEnemyX,
							role.y + 40, 5, 20, 255, 1, 0, 0, 0, 0, 1);
				}

				droppro = GameRandomTools.result(0, 100);
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][3].trim())) {
					addItem(e.iEnemyX, role.y + 40, 12, e.iEnemyX,
							role.y + 40, 5, 20, 255, 1, 0, 0, 0, 0, 1);
				}

				bBoxDrop[1] = false;
			}
		} else {
			int GameRank;
			if (YDGameCanvas.menu.iGameModel == 0) {
				GameRank = YDGameCanvas.menu.gameRank;
			} else {
				GameRank = YDGameCanvas.menu.gameRankInDark;
			}
			int addWave = YDGameCanvas.menu.iGameModel == 0 ? 0 : 1;

			int addScaleH = YDGameCanvas.menu.iGameModel == 0 ? 0 : 2;

			if (e.iEnemyType >= 20 && e.iEnemyType <= 23) { // BOSS掉落

				int dropGold = 0;
				if (e.iEnemyType == 20) {
					dropGold = 500;
				} else if (e.iEnemyType == 21) {
					dropGold = 1200;
				} else if (e.iEnemyType == 22) {
					dropGold = 2000;
				} else {
					dropGold = 5000;
				}

				// 掉落金币小
				for (int i = 0; i < 10; i++) {
					addItem(x + GameRandomTools.result(-50, 50), y + 30, 3, x
							+ GameRandomTools.result(-50, 50), y + 30, 5, 20,
							255, 1, 0, 0, 0, 0, dropGold / 10);
				}

				// 掉落金币大小
				if (e.iEnemyType == 20) {
					if (!YDGameCanvas.menu.bMustDrop[3]) {
						addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								5);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[3] = true;
					} else {
						if (droppro <= 1) {
							addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 3); // 宠物
					}
				}

				if (e.iEnemyType == 21) {
					if (!YDGameCanvas.menu.bMustDrop[4]) {
						addItem(x, y + 10 + 30, 3, x, y + 10 + 30, 5, 20, 255, 1,
								0, 0, 0, 0, 10);

						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}

						YDGameCanvas.menu.bMustDrop[4] = true;
					} else {
						if (droppro <= 2) {
							addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 2); // 宠物
						addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 2); // 宠物
					}
				}

				if (e.iEnemyType == 22) {
					if (!YDGameCanvas.menu.bMustDrop[5]) {
						addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								15);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[5] = true;
					} else {
						if (droppro <= 3) {
							addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 3); // 宠物
					}
				}

				if (e.iEnemyType == 23) {
					if (!YDGameCanvas.menu.bMustDrop[6]) {
						addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								20);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 14, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[6] = true;
					} else {
						if (droppro <= 4) {
							addItem(x, y + 30, 3, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}
						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, 15, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 5); // 宠物
					}
				}

			} else { // 普通怪物掉落
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][1]
								.trim())
						+ (e.iEnemyType >= 100 && e.iEnemyType <= 108 ? 50
								: 0)) {
					int GoldNum = (int) (Integer
							.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][2]
									.trim()) * e.MonsterHpOrAttScale[addScaleH][GameRank]);
					addItem(x, y + 10 + 30, 3, x, y + 10 + 30, 5, 20, 255, 1, 0,
							0, 0, 0, GoldNum);
				}
			}

			// 血瓶
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][3]
							.trim())) {
				int LifeNum = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][4]
								.trim());
				addItem(x, y + 40, 4, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						LifeNum);
			}

			// 炸弹
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][5]
							.trim())) {
				int BombNum = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][6]
								.trim());
				addItem(x, y + 40, 8, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						BombNum);
			}

			// 无敌盾牌
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][13]
							.trim())) {
				int time = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][14]
								.trim());
				addItem(x, y + 40, 6, x + GameRandomTools.result(-50, 0),
						y + 40, 5, 20, 255, 1, 0, 0, 0, 0, time);
			}

			droppro = GameRandomTools.result(0, 100);
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][15]
							.trim())) {
				int item = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][16]
								.trim());
				addItem(x, y + 40, 10, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						item);
			}

			// 宝箱掉落
			droppro = GameRandomTools.result(0, 100);
			if (droppro < Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][7]
							.trim())) {
				if (!bBoxDrop[0]) {
					Log.e("随即触发宝箱1掉落", "掉落宝箱1几率：" + droppro);
					int item = Integer
							.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][8]
									.trim());
					addItem(x, y + 30, 11, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
							0, item);
					bBoxDrop[0] = true;
				}
			}

			droppro = GameRandomTools.result(0, 100);
			if (droppro < Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][9]
							.trim())) {
				if (!bBoxDrop[0]) {
					Log.e("随即触发宝箱2掉落", "掉落宝箱2几率：" + droppro);
					int item = Integer
							.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][10]
									.trim());
					addItem(x, y + 30, 12, x, y + 30, 5, 20, 255, 1, 0, 0,
							0, 0, item);
					bBoxDrop[0] = true;
				}
			}

			droppro = GameRandomTools.result(0, 100);
			if (droppro < Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][11]
							.trim())) {
				Log.e("随即触发宝箱3掉落", "掉落宝箱3几率：" + droppro);
				int item = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][12]
								.trim());
				addItem(x, y + 30, 13, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
						item);
			}

		}
	}
}
