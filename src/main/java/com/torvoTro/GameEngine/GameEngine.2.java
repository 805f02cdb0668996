package com.torvoTro.GameEngine;

import android.util.Log;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTimeTools;
import com.torvoTro.GameTools.GameTools;

public class GameEngine {
	
	//金币金额
	public int iGold=500;
	//钻石金额
	public int iJewel=30;
	//角色
	public YDGameRole role;
	//暴走数值
	public int iInCrtValueIndex=0;
	int[] baozouEff={47,48,49,50,51,52,53};
	int[] wukong={46,59,60};
	int iComboIndex;
	//屏幕内敌人数量
	int iEnemyCountInScreen;
	int iWaveInLiveModel;
	int iShotInLiveTemp;
	int iProtectX;
	int iProtectY;
	int iRunDistance;
	public float fComboScale=1.0f;
	public int iLiveModelWaveIndex=0;
	public GameTimeTools th;
	public int iEliteMonsterShot;
	public int iBossMonsterKill;
	public int iShot;
	public int iProtectHp;
	public int iCarHp;
	public int iGameTypeNum;
	public int iGameType;
	public boolean bInCrtStatus;
	public int[][] iEquipWeapons;
	public int iComboScaleIndex;
	public int iGunChoseInGames;
	//顶部信息装饰及血条
	void drawTopWeaponAndPhoto() {
		if(YDGameCanvas.menu.bVipPlayer){
			GameDrawTools.DrawNewImage(645, GameTools.setOffX+240, 20, 2, 0, 106, 1, 1,255);
			GameDrawTools.DrawNewImage(644, GameTools.setOffX+313, 59, 2, 0, 100, 1, 1,255);
			GameDrawTools.DrawNewImage(643, GameTools.setOffX+95, 90, 2, 0, 106, 1, 1,255);
			GameDrawTools.DrawNewImage(645, role.x-100+(role.iNeg==1?0:20), role.y-130, 2, 0, 106, 1, 1,255);
			GameDrawTools.DrawNewImage(162, role.x+(role.iNeg==1?0:20), role.y-130, 2, 0, 106, 1, 1,255);
		}else{
			GameDrawTools.DrawNewImage(378, GameTools.setOffX+313, 59, 2, 0, 100, 1, 1,255);//简单描边
			GameDrawTools.DrawNewImage(377, GameTools.setOffX+95, 90, 2, 0, 105, 1, 1,255);//主角头像
			GameDrawTools.DrawNewImage(563, GameTools.setOffX+95, 90, 2, 0, 105, 1, 1,255);//头像框
		}
		//血条，按临时血量值显示
		GameDrawTools.add_ImageAlpha(379, GameTools.setOffX+166, 40, 0, 0, (277*role.iTempHp)/role.iHp, 33, 0, 0, 100,1,1,(255));
		//金币图标
		GameDrawTools.DrawNewImage(318, GameTools.setOffX+313-128, 85, 0, 0, 100, 0.8f, 0.8f,255);
		//金额
		GameNumberTools.drawNumber(577, iGold, GameTools.setOffX+310-80, 105, 20, -2, 0, 100, 30);
		//钻石图标
		GameDrawTools.DrawNewImage(315, GameTools.setOffX+190+130, 90, 0, 0, 100, 0.7f, 0.7f,255);
		//钻石数
		GameNumberTools.drawNumber(578, iJewel, GameTools.setOffX+240+145, 105, 20, -2, 0, 100, 29);
		//刷新
		GameDrawTools.add_Image(579, GameTools.setOffX+470, 30, 0, 0, 54, 57, 0, 0, 100);
		int number;
		for(int i=0;i<4;i++){
			if(iEquipWeapons[0][i]>0){
				GameDrawTools.DrawNewImage_RotateScale(438+iEquipWeapons[1][i], GameTools.setOffX+720+i*150, 70, 2, 0, 100,30,
						YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][i])*0.8f, YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][i])*0.8f,255);
				int type=iEquipWeapons[1][i];
				int gunState=YDGameCanvas.menu.iRoleGuns[0][type];
				number=YDGameCanvas.menu.iRoleGuns[2][type];
				if(number>0 || type>=5 ){
						GameDrawTools.DrawNewImage(509, GameTools.setOffX+680+i*150, 120, 2, 0, 101, 1, 1,255);
						GameNumberTools.drawNumber(512, number, GameTools.setOffX+700+i*150, 105, 26, -2, 0, 101, 35);
				}
			}
		}
		GameDrawTools.DrawNewImage(510, GameTools.setOffX+720+iGunChoseInGames*150, 70, 2, 0, 100, 0.9f, 0.9f,255);
	}
	
	void drawBottomAttackOrDir(){
		//底部操作盘
		GameDrawTools.DrawNewImage(381, GameTools.setOffX+50, 540, 0, 0, 600, 1, 1,255);
		GameDrawTools.DrawNewImage(381, GameTools.setOffX+280, 540, 0, 1, 600, 1, 1,255);
		GameDrawTools.DrawNewImage(558,GameTools.setOffX+1165, 610, 2, 0, 600, 1, 1,255);
		GameDrawTools.DrawNewImage_RotateScale(438+iEquipWeapons[1][iGunChoseInGames], GameTools.setOffX+1165, 610, 2, 0, 600,30,
				YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][iGunChoseInGames]), YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][iGunChoseInGames]), 255);
		//加速按钮
		GameDrawTools.DrawNewImage(558, GameTools.setOffX+1035, 493, 2, 0, 600, 0.5f, 0.5f,255);
		GameDrawTools.DrawNewImage(167, GameTools.setOffX+1035, 495, 2, 0, 600, 1, 1,255);
		//一键清屏，半血以下时闪烁
		if(role.iTempHp<=role.iHp*0.5){
			if(YDGameCanvas.gameTime/2%5<=2)
				GameDrawTools.DrawNewImage(693, GameTools.setOffX+1205, 225, 2, 0, 600, 1, 1,255);
		}
		GameDrawTools.DrawNewImage(31,GameTools.setOffX+1205, 230, 2, 0, 600, 1, 1,255);
		if(YDGameCanvas.menu.iSkillNum[2]>0)
			GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[2],GameTools.setOffX+1215,230,26,-2,0,601,35);
		else{
			GameDrawTools.DrawNewImage(315, GameTools.setOffX+220+995, 252, 2, 0, 601,0.5f,0.5f,255);
			GameNumberTools.drawNumber(512, 10,GameTools.setOffX+250+980,239,26,-2,0,601,35);
		}
		//二合一
		GameDrawTools.DrawNewImage(41,GameTools.setOffX+1205, 340, 2, 0, 600, 1, 1,255);
		if(YDGameCanvas.menu.iSkillNum[3]>0)
			GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[3],GameTools.setOffX+1215,340,26,-2,0,601,35);
		else{
			GameDrawTools.DrawNewImage(315, GameTools.setOffX+220+995, 362, 2, 0, 601,0.5f,0.5f,255);
			GameNumberTools.drawNumber(512, 15,GameTools.setOffX+250+980,349,26,-2,0,601,35);
		}
		//超级炸弹，当屏幕上的怪物积累到一定程度时闪烁
		GameDrawTools.DrawNewImage(558,GameTools.setOffX+1197, 460, 2, 0, 600, 0.5f, 0.5f,255);
		if(iEnemyCountInScreen>=5&&YDGameCanvas.gameTime/2%5<=2)
			GameDrawTools.DrawNewImage(693, GameTools.setOffX+1197, 455, 2, 0, 600, 1, 1,255);
		GameDrawTools.DrawNewImage(21, GameTools.setOffX+1200, 460, 2, 0, 601, 1, 1,255);
		GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[0],GameTools.setOffX+1210,460,26,-2,0,601,35);
		//双倍经验
		GameDrawTools.DrawNewImage(558,GameTools.setOffX+1010, 640, 2, 0, 600, 0.5f, 0.5f,255);
		if(iEnemyCountInScreen>=5&&YDGameCanvas.gameTime/2%5<=2)
			GameDrawTools.DrawNewImage(693, GameTools.setOffX+1010, 640, 2, 0, 600, 1, 1,255);
		GameDrawTools.DrawNewImage(22, GameTools.setOffX+1010, 640, 2, 0, 601, 1, 1,255);
		GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[1],GameTools.setOffX+1020,640,26,-2,0,601,35);
		//攻击键
		GameDrawTools.DrawNewImage(383,GameTools.setOffX+1110, 552, 2, 0, 600, 1, 1,255);
		//暴走条
		GameDrawTools.DrawNewImage(504,GameTools.setOffX+640+60, 660, 2, 0, 1000, 1, 1,255);
		if(bInCrtStatus){
			GameDrawTools.DrawNewImage(505,GameTools.setOffX+640+60, 660, 2, 0, 1000, 1, 1,255);
			GameDrawTools.DrawNewImage(baozouEff[(YDGameCanvas.gameTime/3)%7],
					role.x, role.y, 2, 0, 750, 1, 1,255);
			GameDrawTools.DrawNewImage(wukong[(YDGameCanvas.gameTime/3)%3],
					role.x , role.y-90, 2, 0, 32, 1, 1,255);
		}
		else GameDrawTools.DrawNewImage(503,GameTools.setOffX+640+60, 660, 2, 0, 1000, 1, 1,255);
		GameDrawTools.add_Image(506,GameTools.setOffX+460+60, 647, 0, 0, iInCrtValueIndex*360/100, 25, 0, 0, 1000);
		//设置滚动图标号
		if(iInCrtValueIndex>4){
			GameDrawTools.DrawNewImage(507, GameTools.setOffX+460+( iInCrtValueIndex*360/100)-45+60, 647, 0, 0, 1000, 1, 1,255);
		}
	}
	public void addCrtValue(int type){
		if(!bInCrtStatus){
			iInCrtValueIndex+=(type==0?3:5);
			//判断当前暴走值是否满足暴走条件
			setGameRoleCrt();
		}
	}
	//暴走数值衰减
	void releaseCrtValue(int time){
		if(bInCrtStatus){
			if(iInCrtValueIndex>0&&time%3==0){
				iInCrtValueIndex--;
				Log.e("暴走开始衰减：", "衰减值："+iInCrtValueIndex);
				if(iInCrtValueIndex<=0){
					iInCrtValueIndex=0;
					bInCrtStatus=false;
				}
			}
		}
	}
	void setGameRoleCrt(){
		if(iInCrtValueIndex>=100){
			bInCrtStatus= true;
			//添加暴走成功计数
			YDGameCanvas.menu.addGameAccount_OtherType(1,1);
		}
	}
	
	void drawAllItemsIcon() {
		if(YDGameCanvas.menu.iGameModel==2){
			//drawLiveModelNum
			GameDrawTools.DrawNewImage(72, GameTools.setOffX+20, 290, 0, 0, 100,1,1,255);
			GameNumberTools.drawNumber(584,iWaveInLiveModel+1,GameTools.setOffX+85-(iLiveModelWaveIndex>=9?18:0),293,28,0,0,100,39);
			GameDrawTools.add_Image(580, GameTools.setOffX+20, 213, 0, 0, 54, 65, 0, 0, 100);
			GameNumberTools.drawNumber(584,iShotInLiveTemp,GameTools.setOffX+85,228,28,0,0,100,39,0);
		}else{
			switch(iGameType){
			case 0:case 1:
				int tempKill=0;
				if(iGameType==0){
					tempKill=iShot>iGameTypeNum?iGameTypeNum:iShot;
				}else{
					tempKill=iEliteMonsterShot>iGameTypeNum?iGameTypeNum:iEliteMonsterShot;
				}
				GameDrawTools.add_Image(iGameType==0?580:129, GameTools.setOffX+20, 213, 0, 0, 54, 65, 0, 0, 100);
				GameNumberTools.drawNumberByRightAnchor(584, tempKill, GameTools.setOffX+165-65, 228, 28, 0, 0, 100, 39,0);
				GameDrawTools.add_Image(584,GameTools.setOffX+200-70, 228, 280, 0, 28, 39, 0, 0, 100);
				GameNumberTools.drawNumber(584,iGameTypeNum,GameTools.setOffX+220-65,228,28,0,0,100,39);
				break;
			case 2:
			case 3:
			case 5:
				int xOff=-320;
				//时间显示
				if(th.totalSecond/60>0){
					if(th.totalSecond/60<10){
						GameDrawTools.add_Image(584, GameTools.setOffX+335+xOff, 290, 0, 0, 28, 39, 0, 0, 100);
						GameNumberTools.drawNumber(584,th.totalSecond/60,GameTools.setOffX+360+xOff,290,28,0,0,100,39);
					}
					else{
						GameNumberTools.drawNumber(584,th.totalSecond/60,GameTools.setOffX+335+xOff,290,28,0,0,100,39);
					}
					if((th.totalSecond-(th.totalSecond/60)*60)<10){
						GameDrawTools.add_Image(584, GameTools.setOffX+400+xOff, 290, 0, 0, 28, 39, 0, 0, 100);
						GameNumberTools.drawNumber(584,(th.totalSecond-(th.totalSecond/60)*60),GameTools.setOffX+425+xOff,290,28,0,0,100,39);
					}
					else{
						GameNumberTools.drawNumber(584,(th.totalSecond-(th.totalSecond/60)*60),GameTools.setOffX+400+xOff,290,28,0,0,100,39);
					}
				}else{
					GameDrawTools.add_Image(584, GameTools.setOffX+335+xOff, 290, 0, 0, 28, 39, 0, 0, 100);
					GameDrawTools.add_Image(584, GameTools.setOffX+363+xOff, 290, 0, 0, 28, 39, 0, 0, 100);
					if(th.totalSecond<10){
						GameDrawTools.add_Image(584, GameTools.setOffX+398+xOff, 290, 0, 0, 28, 39, 0, 0, 100);
						GameNumberTools.drawNumber(584,th.totalSecond,GameTools.setOffX+423+xOff,290,28,0,0,100,39);
					}
					else{
						GameNumberTools.drawNumber(584,th.totalSecond,GameTools.setOffX+398+xOff,290,28,0,0,100,39);
					}
				}
				GameDrawTools.add_Image(581, GameTools.setOffX+385+xOff-25, 220, 0, 0, 58, 59, 0, 0, 100);
				GameDrawTools.add_Image(460, GameTools.setOffX+385+xOff, 290, 0, 0, 28, 27, 0, 0, 100);
				if(iGameType==5){
					//被保卫物体血槽
					GameDrawTools.add_Image(276, iProtectX-60, iProtectY-88, 0, 0, 107, 20, 0, 0, 29);
					GameDrawTools.add_Image(283,iProtectX-58,iProtectY-84,0,0,(104*iProtectHp/iCarHp),16,0,0,29);
				}
				break;
			case 4:
				//距离
				int temp=iRunDistance-((role.x-640)/320);
				if(temp<=0)
					temp=0;
				GameDrawTools.add_Image(582, GameTools.setOffX+20, 200, 0, 0, 60, 61, 0, 0, 100);
				GameNumberTools.drawNumber(584,temp,GameTools.setOffX+80,220,28,0,0,100,39);
				GameDrawTools.add_Image(583, GameTools.setOffX+140+(temp/10>=1?0:-25), 223, 0, 0, 50, 32, 0, 0, 100);
				break;
			case 6:
			case 7:
				if(YDGameCanvas.menu.gameRank==7||YDGameCanvas.menu.gameRankInDark==7){
					GameDrawTools.DrawNewImage(130, GameTools.setOffX+20, 190, 0, 0, 100,1,1,255);
				}else if(YDGameCanvas.menu.gameRank==15||YDGameCanvas.menu.gameRankInDark==15){
					GameDrawTools.DrawNewImage(131, GameTools.setOffX+20, 190, 0, 0, 100,1,1,255);
				}else if(YDGameCanvas.menu.gameRank==17||YDGameCanvas.menu.gameRankInDark==17){
					GameDrawTools.DrawNewImage(127, GameTools.setOffX+20, 200, 0, 0, 100,1,1,255);
				}else if(YDGameCanvas.menu.gameRank==22||YDGameCanvas.menu.gameRankInDark==22){
					GameDrawTools.DrawNewImage(132, GameTools.setOffX+20, 190, 0, 0, 100,1,1,255);
				}else if(YDGameCanvas.menu.gameRank==23||YDGameCanvas.menu.gameRankInDark==23){
					GameDrawTools.DrawNewImage(127, GameTools.setOffX+20, 200, 0, 0, 100,1,1,255);
				}
				GameNumberTools.drawNumberByRightAnchor(584, iBossMonsterKill, GameTools.setOffX+165-65, 228, 28, 0, 0, 100, 39,0);
				GameDrawTools.add_Image(584,GameTools.setOffX+200-70, 228, 280, 0, 28, 39, 0, 0, 100);
				GameNumberTools.drawNumber(584,iGameTypeNum,GameTools.setOffX+220-65,228,28,0,0,100,39);
				break;
			default:break;
			}
		}
	}
	
	//游戏连击
	public void drawCombo(){
		if(getComboTime()){
			iComboIndex=0;//置为0
		}else{
			setComboAni();
			GameDrawTools.DrawNewImage(549, GameTools.setOffX+940-60+90, 220, 2, 0, 100, 0.9f, 1.0f, 255);
			GameDrawTools.DrawNewImage(550, GameTools.setOffX+1040-90+90, 220, 2, 0, 100, 
				(fComboScale>1.0f)?(1.0f+(fComboScale-1.0f)/2):fComboScale,(fComboScale>1.0f)?(1.0f+(fComboScale-1.0f)/2):fComboScale, 255);
			GameNumberTools.drawNumberScaleByRightAnchor(551, iComboIndex, GameTools.setOffX+950-90, 190, 40, -2, 0, 100, 62,0,fComboScale,fComboScale);
		}
	}
	
	public void resetCombo(){
		fComboScale=1.0f;
		iComboScaleIndex=16;
	}
	
	public void setComboAni(){
		if(iComboScaleIndex<=0){
			fComboScale=1.0f;
		}else{
			iComboScaleIndex--;
			if(iComboScaleIndex>8)
				fComboScale+=0.02f;
			else if(iComboScaleIndex>0)
				fComboScale+=0.02f;
			else{
				fComboScale=1.0f;
				iComboScaleIndex=0;
			}
		}
	}
	
	void drawRock() {}
	
	void drawSkill() {}

	public void drawShopIcon(int x,int y,int lv){
		role.data=GameData.data_shop;
		int[] temp=new int[20]; 
		temp[5]=(1);
		temp[6]=(1);
		temp[7]=(1);
		temp[8]=(1);
		temp[9]=(1);
		temp[10]=(2);
		temp[11]=(2);
		temp[12]=(2);
		temp[13]=(2);
		temp[14]=(2);
		temp[15]=(1);
		temp[16]=(1);
		temp[17]=(1);
		temp[18]=(1);
		temp[19]=(1);
	}
}
