package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
	/**
	 * 滑动界面
	 */
	public ScrollPane signPanel;
	public ScrollPane shopWeaponPanel;
	public ScrollPane dailyTaskPanel;
	public int iGameModel;
	/**
	 * 商城选择道具种类
	 */
	public int iShopPiece;

	public int iGameBigRankChose;
	public int TopTitle_y;// 关卡选择界面头部Y坐标
	public int gameRank;
	public int gameRankInDark;
	public int gameRankOpen;
	public int gameRankInDarkOpen;
	public boolean bInOutAchieve;
	
	/**
	 * 远程和近战
	 * 0代表近战静态星级
	 * 1代表远程静态星级
	 */
	public int[][] iRankStars;
	public int [] iCurRankToalStars;

	int BottomTitle_y;// 关卡选择界面底部Y坐标
	int iMapChoseTimeIndex; //关卡选择界面

	public int m_index;
	boolean isPress;

	ParticleActor vipActor;// vip卡粒子特效
	public int[][] equipFourGunsHols;// 装备的四把枪和 每把枪已插的棱镜数量

	/*
	 * 任务界面
	 */
	public int[][] dailyTask;
	public int[][] dailyTaskFinishLen;

	public boolean bFirstCharge;//首充
	ParticleActor firstChargeActor;
	public boolean bNotOpenCurNow;//暂时没开放
	
	void drawSmallBaseRank() {
		int temp, tempG, tempGopen;
		if (iGameModel == 0) {
			temp = 0;
			tempGopen = gameRankOpen;
			tempG = gameRank;
		} else {
			temp = 1;
			tempGopen = gameRankInDarkOpen;
			tempG = gameRankInDark;
		}

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 4; j++) {
				// 关卡底
				GameDrawTools.DrawNewImage(328, GameTools.setOffX + 375 + j * 175, i * 160 + 265, 2, 0, 53, 1.0f, 1.0f, 255);

				if (tempG == i * 4 + j + iGameBigRankChose * 8) {
					if (iGameModel != 1 || gameRankOpen >= 3)
						GameDrawTools.DrawNewImage(26, GameTools.setOffX + 375 + j * 175, i * 160 + 265, 2, 0, 53, 1.0f, 1.0f, 255);
				}
				// 关卡大关
				GameDrawTools.DrawNewImage(751, GameTools.setOffX + 375 + j * 175 - 20, i * 160 + 208, 2, 0, 55, 1.0f, 1.0f, 255);
				int ch = iGameBigRankChose + 1;
				if (bNotOpenCurNow)
					ch += 1;
				
				GameNumberTools.drawNumber(752, ch, GameTools.setOffX + 375 + j * 175, i * 160 + 208 - 10, 16, 0, 0, 55, 0x15);
				// 关卡小关
				GameDrawTools.DrawNewImage(797, GameTools.setOffX + 375 + j * 175 + 25, i * 160 + 208, 2, 0, 55, 1.0f, 1.0f, 255);
				GameNumberTools.drawNumber(752, i * 4 + j + 1, GameTools.setOffX + 375 + j * 175 + 30, i * 160 + 208 - 10, 16, 0, 0, 55, 0x15);

				// 无尽模式
				if (getRankType(iGameBigRankChose * 8 + i * 4 + j) == 6 || getRankType(iGameBigRankChose * 8 + i * 4 + j) == 7) {
					GameDrawTools.DrawNewImage(798, GameTools.setOffX + 375 + j * 175 + 50 - 10, i * 160 + 208 + 0 + 10, 2, 0, 56, 1.0f, 1.0f, 255);
				}

				/*
				 * 关卡得分星
				 */
				for (int t = 0; t < iRankStars[temp][iGameBigRankChose * 8 + i * 4 + j]; t++) {
					GameDrawTools.DrawNewImage(518, GameTools.setOffX + 375 + j * 175 - 40 + t * 35 + 5, i * 158 + 310, 2, 0, 53, 0.25f, 0.25f, 255);
				}
				// 各种类型
				switch (getRankType(iGameBigRankChose * 8 + i * 4 + j)) {
				case 0:

				case 1:
					if (iGameBigRankChose * 8 + i * 4 + j <= tempGopen && (iGameModel != 1 || gameRankOpen >= 3)) {
						GameDrawTools.DrawNewImage(757, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(761, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				case 2:
					if (iGameBigRankChose * 8 + i * 4 + j > tempGopen) {
						GameDrawTools.DrawNewImage(759, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(754, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				case 3:
					if (iGameBigRankChose * 8 + i * 4 + j > tempGopen) {
						GameDrawTools.DrawNewImage(760, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(755, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				case 4:
					if (iGameBigRankChose * 8 + i * 4 + j > tempGopen) {
						GameDrawTools.DrawNewImage(763, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(756, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				case 5:
					if (iGameBigRankChose * 8 + i * 4 + j > tempGopen) {
						GameDrawTools.DrawNewImage(758, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(753, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				case 6:
				case 7:
					if (iGameBigRankChose * 8 + i * 4 + j > tempGopen) {
						GameDrawTools.DrawNewImage(762, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(356, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
						GameDrawTools.DrawNewImage(648, GameTools.setOffX + 375 + j * 175 + 20, i * 160 + 257 + 15, 2, 0, 53, 1.0f, 1.0f, 255);
					} else {
						GameDrawTools.DrawNewImage(762, GameTools.setOffX + 375 + j * 175, i * 160 + 257, 2, 0, 53, 1.0f, 1.0f, 255);
					}
					break;
				}
			}
	}

	public void RunMapChose(boolean bFall) {
		if (bFall) {
			if (iMapChoseTimeIndex < 17) {
				iMapChoseTimeIndex++;
				TopTitle_y += 10;
				BottomTitle_y += 10;
			} else if (iMapChoseTimeIndex < 20) {
				iMapChoseTimeIndex++;
				TopTitle_y -= 10;
				if (TopTitle_y >= 0)
					setParticleVisible(true);
			}
		} else {
			if (iMapChoseTimeIndex != 0) {
				iMapChoseTimeIndex = 0;
			}
			if (TopTitle_y > -150) {
				TopTitle_y -= 10;
			}
			if (BottomTitle_y > -170) {
				BottomTitle_y -= 10;
			}

		}
	}

	void resetMapIndex()
	{
		TopTitle_y = -150;
		BottomTitle_y = -170;
		iMapChoseTimeIndex = 0;// 关卡选择出来界面特效时序
	}

	// 地图界面的按键处理，松开时执行对应按钮
	void ctrl_map() {
		if (YDGameCanvas.gameStatus != 10)
			return;

		int buttonPos[][] = new int[13][];
		buttonPos[0] = new int[] { 120, 10, 176, 100 };
		buttonPos[1] = new int[] { 305, 10, 178, 100 };
		buttonPos[2] = new int[] { 635, 10, 92, 94 };
		buttonPos[3] = new int[] { 902, 10, 90, 94 };
		buttonPos[4] = new int[] { 994, 2, 184, 100 };
		buttonPos[5] = new int[] { 0, 600, 264, 120 };
		buttonPos[6] = new int[] { 388, 622, 152, 100 };
		buttonPos[7] = new int[] { 760, 622, 150, 100 };
		buttonPos[8] = new int[] { 1035, 600, 264, 120 }; //开始游戏
		buttonPos[9] = new int[] { 30, 160, 100, 100 };
		buttonPos[10] = new int[] { 30, 300, 100, 100 };
		buttonPos[11] = new int[] { 1120, 115, 120, 130 };
		buttonPos[12] = new int[] { 1120, 245, 120, 140 }; //首充

		int i = Gdx.input.getX();
		int j = Gdx.input.getY();
		

		if (Gdx.input.justTouched()) {
			int t = getPoint(buttonPos, i, j);
			m_index = t;
			isPress = true;
		}

		if (!Gdx.input.isTouched() && isPress) {
			isPress = false;
			int id = getPoint(buttonPos, i, j);
			m_index = id;
			
			if(id >= 0 && id != 6 && id != 7 && !(id == 12 && bFirstCharge))
				YDGameCanvas.instance.waf.StartWav(23, false);
			
			switch (id) {
			case 0://签到
				signPanel.setVisible(true);
				bInOutAchieve = false;
				signPanel.addAction(Actions.moveBy(-600, 0, 0.2f));
				setST((byte) 8);
				break;
			case 1:
				setST((byte) 3);
				break;
			case 2:
			case 3:
				if(gameRankOpen <=0){
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 11);
					return;
				}
			
				iShopPiece = 4;

				if (gameRankOpen >= 0) {
					setST((byte) 29);
				} else {
					resetBox();
					setST((byte) 12);
				}
				InitShopRole(260, 410, false);
				break;
			case 4:
				if(gameRankOpen <=0){
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 11);
					return;
				}
			
				iShopPiece = 0;

				if (gameRankOpen >= 0) {
					setST((byte) 29);
				} else {
					setST((byte) 12);
					resetBox();
					if (iShopPiece == 0)
						shopWeaponPanel.setVisible(true);
				}
				InitShopRole(260, 410, false);
				break;
				
			case 5:
				resetMapIndex();
				setST((byte) 2);
				break;
			case 6:	//简单
				if (iGameModel == 0) {
					if (gameRankOpen < 6) {
						GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 10);
					} else {

						iGameModel = 2;
						InitShopRole(260, 410, false);
						retMapLiveModelX();
						if(vipActor != null)
							vipActor.setVisible(false);
						if(firstChargeActor != null)
							firstChargeActor.setVisible(false);
					}
				} else if (iGameModel == 1) {
					iGameModel = 0;
				} else if (iGameModel == 2) {
					iGameModel = 1;
					if(vipActor != null)
						vipActor.setVisible(true);
					if(firstChargeActor != null)
						firstChargeActor.setVisible(true);
				}
				YDGameCanvas.instance.waf.StartWav(28, false);
				break;
			case 7: //困难
				if (iGameModel == 0) {
					if (gameRankOpen < 3) {
						GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 6);
					} else {
						iGameModel += 1;
					}
				} else if (iGameModel == 1) {
					if (gameRankOpen < 6) {
						GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 10);
					} else {
						iGameModel += 1;
						InitShopRole(260, 410, false);
						retMapLiveModelX();
						if(vipActor != null)
							vipActor.setVisible(false);
						if(firstChargeActor != null)
							firstChargeActor.setVisible(false);
					}
				} else if (iGameModel == 2) {
					iGameModel = 0;
					if(vipActor != null)
						vipActor.setVisible(true);
					if(firstChargeActor != null)
						firstChargeActor.setVisible(true);
				}
				YDGameCanvas.instance.waf.StartWav(28, false);
				break;
			case 8: //开始游戏
			{
				int leftFreeHols = 0;
				for(int y = 0;y < 4;y ++)
				{
					if(equipFourGunsHols[0][y] > 0 && equipFourGunsHols[1][y] < 4)
						continue;
					
					leftFreeHols ++;
				}
				
				if(iGameModel == 1 && leftFreeHols >= 4)
				{
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 5);//装备的枪孔都空着的
					break;
				}
				
				if(iGameModel == 1 && gameRankOpen < 3){
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 6);//困难2未开启的
					break;
				}
				if(iGameModel == 2 && gameRankOpen < 6){
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 10);
					break;
				}
				// 初始化枪械封印
				GameEngine.me.initWeaponIndex();
				GameEngine.me.InitEveryRankTask();
				InitShopRole(260, 410, true);
				iGameBigRankChose = (iGameModel == 0 ? gameRank : gameRankInDark)/ 8;

				if (BottomTitle_y != 0) {
					BottomTitle_y = 0;
				}
				setST((byte) 13); // 更新界面状态
			}
				break;
			case 9: //每日任务
				dailyTaskPanel.setVisible(true);
				setST((byte) 24);
				dailyTaskFinishLen[0][9] = 0;
				for (int y = 0; y < 9; y++) {
					if (FinishDailyTask(dailyTask[0][y], 0, y) - dailyTask[1][y] >= 0)
						dailyTaskFinishLen[0][9]++;
				}
				break;
			case 10:
				setST((byte) 7);
				break;
			case 11:
				if(iGameModel == 2)//无尽模式不开放
					return;
				setST((byte) 27);
				
				break;
			case 12://首充
				if(iGameModel == 2)//无尽模式不开放
					return;
				
				if(!bFirstCharge)
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					setST((byte) 28);
				}
				break;
			default:
				dealWithMapTouch(i, j);
				break;
			}
			YDGameCanvas.instance.saveGame();
		}
	}

	int getPoint_mapChose_Common(int x, int y) {
		int buttonPos[][] = new int[13][];
		
		buttonPos[0] = new int[] { 130, 160, 144, 362 };
		buttonPos[1] = new int[] { 1004, 160, 144, 362 };
		buttonPos[2] = new int[] { 302, 190, 154, 156 };
		buttonPos[3] = new int[] { 480, 190, 148, 156 };
		buttonPos[4] = new int[] { 650, 190, 154, 156 };
		buttonPos[5] = new int[] { 824, 190, 154, 156 };
		buttonPos[6] = new int[] { 302, 347, 154, 158 };
		buttonPos[7] = new int[] { 480, 347, 148, 158 };
		buttonPos[8] = new int[] { 650, 347, 154, 156 };
		buttonPos[9] = new int[] { 824, 347, 254, 156 };
		
		buttonPos[10] = new int[] { 400, 520, 120, 100 };
		buttonPos[11] = new int[] { 560, 520, 120, 100 };
		buttonPos[12] = new int[] { 720, 520, 120, 100 };
		return getPoint(buttonPos, x, y);
	}
	
	int getPoint_mapChose_Live(int x, int y) {
		int buttonPos[][] = new int[3][];
		buttonPos[0] = new int[] { 762, 258, 120, 66 };
		buttonPos[1] = new int[] { 764, 351, 120, 62 };
		buttonPos[2] = new int[] { 762, 441, 123, 63 };
		return getPoint(buttonPos, x, y);
	}
	
	public void calculateStars() {
		iCurRankToalStars[0] = 0;
		iCurRankToalStars[1] = 0;
		
		for(int i = iGameBigRankChose * 8;i < iGameBigRankChose * 8 + 8;i ++)
		{
			iCurRankToalStars[0] += iRankStars[0][i];
			iCurRankToalStars[1] += iRankStars[1][i];
		}
	}
}
