package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {

	// 关卡
	public int iGameModel;
	public int gameRank;//普通模式的时候，对应的游戏道具关卡
	public int gameRankInDark;//隐藏模式时候，对应游戏道具关卡

	// 加载游戏效果
	int loadIndex;
	public int loadNum = 0;

	public int[] roleProperty;
	public String[][] sRoleHp;
	public String[][] sRoleRecover;
	public String[][] sRoleCrt;
	// 当前游戏的开宝箱的类型
	public int iOpenBoxType;
	int iTaskIntroX; // 任务界面的偏移量
	int BottomTitle_y;
	public int m_index;
	boolean isPress;

	void ctrl_OpenBox() {
		if (YDGameCanvas.gameStatus != 25) {
			return;
		}

		int pointPos[][] = { { 575, 485, 130, 70 }, { 795, 205, 90, 90 }, };
		int pointX = Gdx.input.getX();
		int pointY = Gdx.input.getY();

		if (Gdx.input.justTouched()) {
			// 判断触摸点在那个弹出层
			m_index = getPoint(pointPos, pointX, pointY);
			isPress = true;
			out(m_index);
		}
		if (!Gdx.input.isTouched()) {
			if (isPress) {
				isPress = false;

				m_index = getPoint(pointPos, pointX, pointY);
				switch (m_index) {
				case 0:
					switch (iOpenBoxType) {
					case 11:// 500金币
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST((byte) 15);
						YDGameCanvas.engine.th.flag = true;
						YDGameCanvas.engine.th.runThread();
						GameEngine.me.iGold += 500;
						addGameAccount_OtherType(2, 500);
						break;
					case 12:// 1000金币
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST((byte) 15);
						YDGameCanvas.engine.th.flag = true;
						YDGameCanvas.engine.th.runThread();
						GameEngine.me.iGold += 1000;
						addGameAccount_OtherType(2, 1000);
						break;
					case 13:// 购买消耗品的包
						YDGameCanvas.instance.waf.StartWav(23, false);
						DoGameBilling.sendGameBilling(13);
						break;
					default:
						break;
					}
					if (iOpenBoxType != 13) {
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, (byte) 32, 220, 0, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, (byte) 32, 220, 3, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, (byte) 32, 220, 6, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, (byte) 32, 220, 9, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, (byte) 32, 220, 12, 125);
						YDGameCanvas.instance.waf.StartWav(27, false);
					}
					break;
				case 1:
					if (iOpenBoxType == 13) {
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST((byte) 15);
						YDGameCanvas.engine.th.flag = true;
						YDGameCanvas.engine.th.runThread();
						for (int i = 0; i < GameEngine.me.iTems.size(); i++) {
							int[] tempSkill = GameEngine.me.iTems.elementAt(i);
							if (tempSkill[2] == 13) {
								if (tempSkill[10] == -1) {// 未使用的回旋镖
									tempSkill[10] = 0;
								}
							}
						}
					}
					break;
				default:
					break;
				}

			}
		}
	}

	public void drawTaskIntro() {
		if (iGameModel != 0 && iGameModel != 1) {
			GameDrawTools.DrawNewImage(391, 730 + GameTools.setOffX + iTaskIntroX, 360, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(610, 730 + GameTools.setOffX + iTaskIntroX, 360, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(422, 730 + GameTools.setOffX + iTaskIntroX, 220, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面

			GameDrawTools.DrawNewImage(359, 730 + GameTools.setOffX + iTaskIntroX, 330, 2, 0, 52, 1.0f, 1.0f, 255);// 关卡血量边框
			GameDrawTools.add_ImageAlpha(360, GameTools.setOffX + 582 + iTaskIntroX, 321, 0, 0, (Integer.parseInt(sRoleHp[roleProperty[0] - 1][3].trim()) * 295 / 100), 20, 0, 0, 52, 1.0f, 1.0f, 255);// 游戏方色条
			GameDrawTools.DrawNewImage(359, 730 + GameTools.setOffX + iTaskIntroX, 420, 2, 0, 52, 1.0f, 1.0f, 255);// 关卡血量边框
			GameDrawTools.add_ImageAlpha(361, GameTools.setOffX + 582 + iTaskIntroX, 410, 0, 0, (Integer.parseInt(sRoleRecover[roleProperty[1] - 1][3].trim()) * 295 / 100), 20, 0, 0, 52, 1.0f, 1.0f, 255);// 游戏方色条
			GameDrawTools.DrawNewImage(359, 730 + GameTools.setOffX + iTaskIntroX, 510, 2, 0, 52, 1.0f, 1.0f, 255);// 关卡血量边框
			GameDrawTools.add_ImageAlpha(362, GameTools.setOffX + 582 + iTaskIntroX, 501, 0, 0, (Integer.parseInt(sRoleCrt[roleProperty[2] - 1][3].trim()) * 295 / 100), 20, 0, 0, 52, 1.0f, 1.0f, 255);// 游戏方色条

			for (int i = 0; i < 3; i++) {
				GameDrawTools.DrawNewImage(423 + i, 645 + GameTools.setOffX + iTaskIntroX, (340 - 50) + i * 90, 2, 0, 53, 1.0f, 1.0f, 255);
			}

			GameDrawTools.DrawNewImage(392, 1100 + GameTools.setOffX + iTaskIntroX, 360, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(613, 1100 + GameTools.setOffX + iTaskIntroX, 360, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(429, 1100 + GameTools.setOffX + iTaskIntroX, 220, 2, 0, 52, 1.0f, 1.0f, 255);// 任务界面

			GameDrawTools.DrawNewImage(431, 1000 + GameTools.setOffX + iTaskIntroX, 330, 2, 0, 52, 1.0f, 1.0f, 255);
			GameNumberTools.drawNumber(216, GameEngine.me.iShotInLive, 1050 + GameTools.setOffX + iTaskIntroX, 315, 26, 0, 0, 52, 27);
			GameDrawTools.DrawNewImage(430, 1000 + GameTools.setOffX + iTaskIntroX, 430, 2, 0, 52, 1.0f, 1.0f, 255);
			// 时:分:秒，不足两位时前面补0
			if (((GameEngine.me.iTimeInLive / 30) / 60 / 60) < 10) {
				GameDrawTools.add_Image(216, 200 + GameTools.setOffX + 850 + iTaskIntroX, 417, 0, 0, 28, 27, 0, 0, 52);
				GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive / 30) / 60 / 60, 225 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			} else {
				GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive / 30) / 60 / 60, 200 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			}

			GameDrawTools.add_Image(460, 260 + GameTools.setOffX + 850 + iTaskIntroX, 417, 0, 0, 28, 27, 0, 0, 52);
			if ((((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60) < 10) {
				GameDrawTools.add_Image(216, 280 + GameTools.setOffX + 850 + iTaskIntroX, 417, 0, 0, 28, 27, 0, 0, 52);
				GameNumberTools.drawNumber(216, (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60), 225 + 80 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			} else {
				GameNumberTools.drawNumber(216, (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60), 200 + 80 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			}
			GameDrawTools.add_Image(460, 340 + GameTools.setOffX + 850 + iTaskIntroX, 417, 0, 0, 28, 27, 0, 0, 52);
			if ((((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) - (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60) * 60) < 10) {
				GameDrawTools.add_Image(216, 280 + GameTools.setOffX + 80 + 850 + iTaskIntroX, 417, 0, 0, 28, 27, 0, 0, 52);
				GameNumberTools.drawNumber(216, (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) - (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60) * 60), 225 + 80 + 80 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			} else {
				GameNumberTools.drawNumber(216, (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) - (((GameEngine.me.iTimeInLive - (GameEngine.me.iTimeInLive / 30 / 60 / 60) * 60 * 60 * 30) / 30) / 60) * 60), 200 + 80 + 80 + GameTools.setOffX + 850 + iTaskIntroX, 417, 26, 0, 0, 52, 27);
			}
		} else {

			GameDrawTools.DrawNewImage(351, GameTools.setOffX + iTaskIntroX + 830, 380, 2, 0, 50, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(612, GameTools.setOffX + iTaskIntroX + 830, 380, 2, 0, 50, 1.0f, 1.0f, 255);// 任务界面
			GameDrawTools.DrawNewImage(474, GameTools.setOffX + iTaskIntroX + 830, 200, 2, 0, 50, 1.0f, 1.0f, 255);// 任务界面

			GameDrawTools.DrawNewImage(iGameModel == 0 ? 475 : 139, GameTools.setOffX + iTaskIntroX + 650, 280, 2, 0, 50, 1.0f, 1.0f, 255);// 人物飞机
			GameDrawTools.DrawNewImage(476, GameTools.setOffX + iTaskIntroX + 980, 280, 2, 0, 50, 1.0f, 1.0f, 255);// 敌方飞机

			GameDrawTools.DrawNewImage(352, GameTools.setOffX + iTaskIntroX + 660, 450, 2, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条框
			GameDrawTools.DrawNewImage(270, GameTools.setOffX + iTaskIntroX + 513, 310, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条

			GameDrawTools.DrawNewImage(352, GameTools.setOffX + iTaskIntroX + 1000, 450, 2, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条框
			switch (GameEngine.me.iGameType) {
			case 0:
				GameDrawTools.DrawNewImage(176, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 1000, 435, 26, -1, 0, 100, 37);
				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(259, GameTools.setOffX + iTaskIntroX + 525, 340, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式

				}
				break;
			case 1:
				GameDrawTools.DrawNewImage(177, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 1000, 375, 26, -1, 0, 100, 37);
				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(260, GameTools.setOffX + iTaskIntroX + 525, 320, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
				}
				break;
			case 2:
				GameDrawTools.DrawNewImage(178, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 1000, 440, 26, -1, 0, 100, 37);
				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(261, GameTools.setOffX + iTaskIntroX + 525, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式

				}
				break;
			case 3:
				GameDrawTools.DrawNewImage(183, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 1000 + 50, 440, 26, -1, 0, 100, 37);
				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(268, GameTools.setOffX + iTaskIntroX + 525, 360, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式

				}
				break;
			case 4:
				GameDrawTools.DrawNewImage(180, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 1000, 440, 26, -1, 0, 100, 37);
				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(263, GameTools.setOffX + iTaskIntroX + 515, 340, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
				}
				break;
			case 5:
				GameDrawTools.DrawNewImage(181, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 950, 440, 26, -1, 0, 100, 37);

				if (iGameModel == 0) {
					GameDrawTools.DrawNewImage(264, GameTools.setOffX + iTaskIntroX + 525, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
				}
				break;
			case 6:
			case 7:
				GameDrawTools.DrawNewImage(182, GameTools.setOffX + iTaskIntroX + 900, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏方劲条
				GameNumberTools.drawNumber(184, GameEngine.me.iGameTypeNum, GameTools.setOffX + iTaskIntroX + 950, 440, 26, -1, 0, 100, 37);

				if (iGameModel == 0) {
					if ((gameRank == 7||gameRankInDark==7)) {
						GameDrawTools.DrawNewImage(265, GameTools.setOffX + iTaskIntroX + 515, 300, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
					} else if ((gameRank == 15||gameRankInDark==15)) {
						GameDrawTools.DrawNewImage(266, GameTools.setOffX + iTaskIntroX + 510, 300, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
					} else if ((gameRank == 17||gameRankInDark==17)) {
						GameDrawTools.DrawNewImage(262, GameTools.setOffX + iTaskIntroX + 525, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
					} else if ((gameRank == 22||gameRankInDark==22)) {
						GameDrawTools.DrawNewImage(267, GameTools.setOffX + iTaskIntroX + 500, 300, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
					} else if ((gameRank == 23||gameRankInDark==23)) {
						GameDrawTools.DrawNewImage(262, GameTools.setOffX + iTaskIntroX + 525, 370, 0, 0, 50, 1.0f, 1.0f, 255);// 游戏模式
					}
				}
				break;
			default:
				break;
			}
			if (iGameModel == 1) {
				GameDrawTools.DrawNewImage(168, GameTools.setOffX + iTaskIntroX + 625, 360, 0, 0, 50, 0.9f, 0.9f, 255);// 游戏模式
				GameDrawTools.DrawNewImage(151, GameTools.setOffX + iTaskIntroX + 525, 360, 0, 0, 50, 0.9f, 0.9f, 255);// 游戏模式
				GameDrawTools.DrawNewImage(628, GameTools.setOffX + iTaskIntroX + 510, 470, 0, 0, 50, 0.9f, 0.95f, 255);// 游戏模式
				GameDrawTools.DrawNewImage(630, GameTools.setOffX + iTaskIntroX + 610, 470, 0, 0, 50, 0.9f, 0.95f, 255);// 游戏模式
				GameDrawTools.DrawNewImage(632, GameTools.setOffX + iTaskIntroX + 710, 470, 0, 0, 50, 0.9f, 0.95f, 255);// 游戏模式

			}
		}

		GameDrawTools.DrawNewImage(324, 120+GameTools.setOffX, 660-( BottomTitle_y )+10, 2, 0, 50, 1.0f,
				1.0f, 255);
		GameDrawTools.DrawNewImage(325, 1160+GameTools.setOffX, 660-( BottomTitle_y)+10, 2, 0, 50, 1.0f,
				1.0f, 255);
		ctrl_introduce();
	}

	public void aniLoad() {
		loadNum++;
		loadIndex++;
		if (loadIndex >= 60) {
			setST((byte) 23);// 选择跳关
			loadIndex = 0;
			loadNum = 0;
		}
		YDGameCanvas.engine.initGame(loadIndex);
	}
}
