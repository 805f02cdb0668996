package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
	int iPetChose;
	public int[][] iPetEquip;
	public int m_index;			// 当前选中哪个按钮
	boolean isPress;
	public int gameRank;
	public int gameRankOpen;
	public int gameRankInDark;
	public int gameRankInDarkOpen;
	int iMapDirX;
	int iWinX;				// 胜利Title的动画X
	float fTitleScale;
	int iTitleY;
	int iStarIndex;
	int[][] iStarPos;
	public int[][] iRankStars;
	public int iGameModel;					// 当前游戏模式是 0 正常    1 黑暗
	public boolean[] bChargeOnce = new boolean[2];
	public int iDeadLoseTime;
	void ctrl_shop(){
		if (YDGameCanvas.gameStatus==12){
			int[][] pointPos = new int[][]{{120,8,203,102},{330,8,191,102},{524,8,192,102},{720,8,187,101},{912,8,196,103},{910,114,85,77},{1160,114,92,75}}; 

			int x = Gdx.input.getX(); int y = Gdx.input.getY();
			
			if (Gdx.input.justTouched()){
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				if(m_index>=0)
					YDGameCanvas.instance.waf.StartWav(23, false);
			}
			if (!Gdx.input.isTouched()&&isPress){
				isPress = false;
				m_index = getPoint(pointPos, x, y);
				switch (m_index) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					setShopFlag(m_index);
					break;
				case 5:
				case 6:
					setShopFlag(4);
					break;
				default:
					DealWithShopTouch(x, y);
					break;
				}
			}
		}
	}
	public void equipPet(){
		boolean bCanEquip = false;
		for (int i = 0; i < 4; i++) {
			if (iPetEquip[0][i]>0) {
				if (iPetEquip[1][i]<=0) {
					iPetEquip[1][i] = iPetChose+1;
					setShopPetIndex(1, iPetChose, 1, -1, 0);
					bCanEquip = true;
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 27);
					break;
				}
			}
		}
		if (!bCanEquip) {
			if (iPetEquip[0][0]>0&&iPetEquip[1][0]<=0) {
				iPetEquip[1][0] = iPetChose+1;
				setShopPetIndex(1, iPetChose, 1, -1, 0);
				GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 27);
			}else{
				if (iPetEquip[0][1]<=0) {
					setST((byte) 27);
				}else if (iPetEquip[0][1]>0&&iPetEquip[1][1]<=0) {
					iPetEquip[1][1] = iPetChose+1;
					setShopPetIndex(1, iPetChose, 1, -1, 0);
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 27);
				}else {
					if (iPetEquip[0][2]<=0) {
						DoGameBilling.sendGameBilling(14);	// 购买
					}else if (iPetEquip[0][2]>0&&iPetEquip[1][2]<=0) {
						iPetEquip[1][2] = iPetChose+1;
						setShopPetIndex(1, iPetChose, 1, -1, 0);
						GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 27);
					}else {
						if (iPetEquip[0][3]<=0) {
							DoGameBilling.sendGameBilling(14);	// 购买
						}else if (iPetEquip[0][3]>0&&iPetEquip[1][3]<=0) {
							iPetEquip[1][3] = iPetChose+1;
							setShopPetIndex(1, iPetChose, 1, -1, 0);
							GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 27);
						}
					}
				}
			}
		}
	}
	
	public void drawStop(){
		GameDrawTools.DrawNewImage(326, GameTools.setOffX+640, 360, 2, 0, 2000, 1f, 1f, 255);		
		GameDrawTools.DrawNewImage(536, GameTools.setOffX+640, 200, 2, 0, 2000, 1f, 1f, 255);		
		GameDrawTools.DrawNewImage(552, GameTools.setOffX+640, 200, 2, 0, 2000, 1f, 1f, 255);		

		GameDrawTools.DrawNewImage(536, GameTools.setOffX+640, 360, 2, 0, 2000, 1f, 1f, 255);		
		GameDrawTools.DrawNewImage(554, GameTools.setOffX+640, 360, 2, 0, 2000, 1f, 1f, 255);		
		
		GameDrawTools.DrawNewImage(536, GameTools.setOffX+640, 520, 2, 0, 2000, 1f, 1f, 255);		
		GameDrawTools.DrawNewImage(556, GameTools.setOffX+640, 520, 2, 0, 2000, 1f, 1f, 255);
		switch (m_index) {
		case 0:
			GameDrawTools.DrawNewImage(537, GameTools.setOffX+640, 200, 2, 0, 2000, 1f, 1f, 255);
			GameDrawTools.DrawNewImage(553, GameTools.setOffX+640, 200, 2, 0, 2000, 1f, 1f, 255);
			break;
		case 1:
			GameDrawTools.DrawNewImage(537, GameTools.setOffX+640, 360, 2, 0, 2000, 1f, 1f, 255);
			GameDrawTools.DrawNewImage(555, GameTools.setOffX+640, 360, 2, 0, 2000, 1f, 1f, 255);
			break;
		case 2:
			GameDrawTools.DrawNewImage(537, GameTools.setOffX+640, 520, 2, 0, 2000, 1f, 1f, 255);
			GameDrawTools.DrawNewImage(557, GameTools.setOffX+640, 520, 2, 0, 2000, 1f, 1f, 255);
			break;
		default:
			break;
		}
		
		ctrl_stop();
	}
	int  iOptionIndex;
	public void drawOption(){
		GameDrawTools.DrawNewImage(326, GameTools.setOffX+640, 360, 2, 0, 50, 1f, 1f, 255);		
		
		GameDrawTools.DrawNewImage(324, GameTools.setOffX+120, 670, 2, 0, 50, 1f, 1f, 255);
		
		GameDrawTools.DrawNewImage(319, GameTools.setOffX+120+iMapDirX, 360, 2, 0, 50, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(319, GameTools.setOffX+1160-iMapDirX, 360, 2, 1, 50, 1f, 1f, 255);
		switch (iOptionIndex) {
		case 0:
			GameDrawTools.DrawNewImage(384, GameTools.setOffX+500, 270, 2, 0, 50, 1f, 1f, 255);
			if(YDGameCanvas.instance.waf.isMusicEnabled()){
				GameDrawTools.DrawNewImage(386, GameTools.setOffX+710, 270, 2, 0, 50, 1f, 1f, 255);
			}else{
				GameDrawTools.DrawNewImage(387, GameTools.setOffX+710, 270, 2, 0, 50, 1f, 1f, 255);
			}
			GameDrawTools.DrawNewImage(385, GameTools.setOffX+500, 450, 2, 0, 50, 1f, 1f, 255);
			if(YDGameCanvas.instance.waf.isSoundEnabled()){
				GameDrawTools.DrawNewImage(386, GameTools.setOffX+710, 450, 2, 0, 50, 1f, 1f, 255);
			}else{
				GameDrawTools.DrawNewImage(387, GameTools.setOffX+710, 450, 2, 0, 50, 1f, 1f, 255);
			}
			GameDrawTools.DrawNewImage(173, GameTools.setOffX+220, 360, 2, 0, 50, 1f, 1f, 255);		
			GameDrawTools.DrawNewImage(198, GameTools.setOffX+1060, 360, 2, 0, 50, 1f, 1f, 255);		
			break;
		case 1:
			GameDrawTools.DrawNewImage(175, GameTools.setOffX+640, 360, 2, 0, 50, 1f, 1f, 255);
			GameDrawTools.DrawNewImage(197, GameTools.setOffX+220, 360, 2, 0, 50, 1f, 1f, 255);		
			GameDrawTools.DrawNewImage(173, GameTools.setOffX+1060, 360, 2, 0, 50, 1f, 1f, 255);		
			break;
		case 2:
			GameDrawTools.DrawNewImage(174, GameTools.setOffX+640, 360, 2, 0, 50, 1f, 1f, 255);
			GameDrawTools.DrawNewImage(198, GameTools.setOffX+220, 360, 2, 0, 50, 1f, 1f, 255);		
			GameDrawTools.DrawNewImage(197, GameTools.setOffX+1060, 360, 2, 0, 50, 1f, 1f, 255);		
			break;
		default:
			break;
		}
		setMapDirRun();
		ctrl_option();
	}
	public void drawJihuo(){}
	void numRoll(){}
	public void resetOverData(){
		iWinX = -400; fTitleScale = 1.2f; iTitleY = 0; iStarIndex = 15*2; 
		iStarPos = new int[][]{{640,110,0},{640,110,0},{640,110,0}};
		for (int i = 0; i < 5; i++) {
			YDGameCanvas.menu.iCoolTime[i] = 0;
		}
		if (YDGameCanvas.gameStatus!=18) {
			int iPer = GameEngine.me.role.iTempHp*100/GameEngine.me.role.iHp;

			
			if (iPer>=100) iPer = 100;
			int iStar = 3; 
			if (iPer < 100) {
				if (iPer>=70) {
					iStar = 2;
				}else {
					iStar = 1;
				}
			}
			if (iGameModel==0) {
			if (iStar>iRankStars[0][YDGameCanvas.menu.gameRank]) {
				iRankStars[0][YDGameCanvas.menu.gameRank] = iStar;
			}
			gameRank++;
			if (gameRankOpen<gameRank) {
				gameRankOpen++;
			}
				if (gameRankOpen>=24) {
					gameRank = 23; gameRankOpen = 23;
				}
			}else if (iGameModel==1) {
			if (iStar>iRankStars[1][gameRankInDark]) {
				iRankStars[1][gameRankInDark] = iStar;
			}
			gameRankInDark++;
			if (gameRankInDarkOpen<gameRankInDark) {
				gameRankInDarkOpen++;
			}
			if (gameRankInDarkOpen>=24) {
				gameRankInDark = 23; gameRankInDarkOpen = 23;
			}
			}
			YDGameCanvas.instance.saveGame();
		}
	}
	
	public int getWinRankReward(int iStar){			// 按星星数和关卡计算奖励
		int reward=0;
		if (iGameModel==0) {
			if (iRankStars[0][gameRank]<=0) {
				reward = (gameRank+1) * (iStar*10) + iStar*100;
			}else if (iStar>iRankStars[0][gameRank]) {
				reward = (gameRank+1) * (iStar*10) + (iStar-iRankStars[0][gameRank])*100;
			}else {
				reward = (gameRank+1) * (iStar*10) + (iStar*10);
			}
		}else if (iGameModel==1) {
			if (iRankStars[1][gameRankInDark]<=0) {
				reward = (gameRankInDark+1) * (iStar*10) + iStar*100;
			}else if (iStar>iRankStars[1][gameRankInDark]) {
				reward = (gameRankInDark+1) * (iStar*10) + (iStar-iRankStars[1][gameRankInDark])*100;
			}else {
				reward = (gameRankInDark+1) * (iStar*10) + (iStar*10);
			}
		}

		return reward;
	}
	public void drawOver(){
		YDGameCanvas.engine.th.flag=false;
			int iPer = GameEngine.me.role.iTempHp*100/GameEngine.me.role.iHp;
			if (iPer>=100) iPer = 100;
		
		GameDrawTools.DrawNewImage(326, GameTools.setOffX+640, 360, 2, 0, 1300, 1f, 1f, 255);		
		GameDrawTools.DrawNewImage(521, GameTools.setOffX+640+iWinX, 120, 2, 0, 1310, 1f, 1f, 255);
		if (iWinX>=0)
		GameDrawTools.DrawNewImage(520, GameTools.setOffX+640, iTitleY, 2, 0, 1310, fTitleScale, fTitleScale, 255);
		if (fTitleScale<=1) {
			for (int i = 0; i < 3; i++) {
				GameDrawTools.DrawNewImage(519, GameTools.setOffX+500+140*i, 250, 2, 0, 1300, 1f, 1f, 255);
				GameDrawTools.DrawNewImage_Rotate(518, GameTools.setOffX+iStarPos[i][0], iStarPos[i][1], 2, 0, 1300, iStarPos[i][2], 255);
			}
			// 星星依次飞入，血量不够时提前结束
			if (iStarIndex>20) {
				iStarPos[0][0]-=14; iStarPos[0][1]+=14; iStarPos[0][2]+=36;
			}else if (iStarIndex>10) {
				if (iPer>=70) {
					iStarPos[1][1]+=14; iStarPos[1][2]+=36;
				}else {
					iStarIndex = 0;
				}
			}else if (iStarIndex>0) {
				if (iPer<100) {
					iStarIndex = 0;
				}else {
					iStarPos[2][0]+=14; iStarPos[2][1]+=14; iStarPos[2][2]+=36;
				}
			}
			if (iStarIndex>0) {
				iStarIndex--; 
			}
		}
		if (iStarIndex<=0) {
			GameDrawTools.DrawNewImage(527, GameTools.setOffX+403, 360, 2, 0, 1300, 1f, 1f, 255);
			GameNumberTools.drawNumber(534,YDGameCanvas.gameTime*2>=iPer?iPer:YDGameCanvas.gameTime*2 , GameTools.setOffX+530-30, 335, 42, 0, 0, 1300, 50);
			GameDrawTools.DrawNewImage(535,GameTools.setOffX+530-30 + (iPer>99?180:iPer>9?120:60), 360, 2, 0, 1300, 1f, 1f, 255);		

			GameDrawTools.DrawNewImage(528, GameTools.setOffX+403, 380-(iStarIndex<-5?(-5):iStarIndex)*10, 2, 0, 1300, 1f, 1f, 255);
			if(iStarIndex<=-5){
				GameNumberTools.drawNumber(534,YDGameCanvas.gameTime/3>=GameEngine.me.iShot?GameEngine.me.iShot:YDGameCanvas.gameTime/3 , GameTools.setOffX+530-30, 405, 42, 0, 0, 1300, 50);
				GameDrawTools.DrawNewImage(522, GameTools.setOffX+640, 460-((iStarIndex<-10?(-10):iStarIndex)+5)*10, 2, 0, 1300, 1f, 1f, 255);
				GameDrawTools.DrawNewImage(318, GameTools.setOffX+390, 460-((iStarIndex<-10?(-10):iStarIndex)+5)*10, 2, 0, 1300, 1f, 1f, 255);
			}
			if(iStarIndex<=-10){
				GameNumberTools.drawNumber(534,YDGameCanvas.gameTime*4>=GameEngine.me.iRankReward?GameEngine.me.iRankReward:YDGameCanvas.gameTime*4 , GameTools.setOffX+530-30, 485, 42, 0, 0, 1300, 50);
			}
			if (iStarIndex<=-15) {
				GameDrawTools.DrawNewImage(536, GameTools.setOffX+250, 640, 2, 0, 1300, 1f, 1f, 255);		
				GameDrawTools.DrawNewImage(538, GameTools.setOffX+250, 640, 2, 0, 1300, 1f, 1f, 255);	
				GameDrawTools.DrawNewImage(536, GameTools.setOffX+1030, 640, 2, 0, 1300, 1f, 1f, 255);		
				GameDrawTools.DrawNewImage(540, GameTools.setOffX+1030, 640, 2, 0, 1300, 1f, 1f, 255);	
			}
			if (iStarIndex>-20) {
				iStarIndex--;
			}else{
				if (GameTeach.iTeachStep <= 4 && !GameTeach.bTeachEveryStep[4] && YDGameCanvas.gameStatus!=20) {
					YDGameCanvas.instance.setST((byte) 20);
				}else if (GameTeach.iTeachStep <= 14&&GameTeach.iTeachStep >= 11 && !GameTeach.bTeachEveryStep[14] && YDGameCanvas.gameStatus!=20) {
					YDGameCanvas.instance.setST((byte) 20);
				}
			}
		}
		if (iWinX<0) iWinX+=50;
		if (iWinX>=0&&fTitleScale>1){
			fTitleScale -= 0.025f;
			iTitleY += 14;
		}
		ctrl_win();
	}
	public void RecoverTime(){
		if (iDeadLoseTime>0) {
			iDeadLoseTime--;
		}else {
			if (!bChargeOnce[0]&&(iGameModel==0||iGameModel==2)	&&gameRankOpen>=0) {
				setST((byte) 31);
			}else if (!bChargeOnce[1]&&iGameModel==1&&gameRankOpen>=0) {
				setST((byte) 31);
			} else{
				setST((byte) 18);
			}
		}
	}
}
