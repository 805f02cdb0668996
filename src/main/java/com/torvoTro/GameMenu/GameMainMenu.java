package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.GamePet;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Vector;

public class GameMainMenu extends GameMenuInterface
{
	int loadIndex;
	public int loadNum;
	public static final int OpenWeapon = 0;
	public static final int EnterCrt = 1;	//进入城镇次数
	public static final int GameTotalGolds = 2;	//累计获得金币数
	public static final int GameTotalJewels = 3;	//累计获得钻石数
	public static final int OpenPets = 4;	//开启宠物数
	public static final int FinishGameRank = 5;	//完美通关某个关卡
	public static final int WeaponLevUpTime = 6;	//武器升级次数
	public static final int PickUpItems = 7;		//拾取道具个数
	public static final int UseItems = 8;		//使用道具个数
	public static final int BuyJewelTiems = 9;		//获得钻石的次数
	public static final int BuyGoldTimes = 10;	//获得金币的次数
	public static final int BuyGiftBoxTimes = 11;
	public static final int TotalWeaponNum = 13;
	public static final int MaxDailyTaskNum = 9;
	public static final int TotalSecondsInDay = 86400;
	float menuScaleRole = 1.0f;
	int menuAlpha = 255;
	public int levelHp;
	public int iOpenBoxType;
	public int iOpenRankStarBoxType;
	public int iEnterCrt;
	public int iGetGolds;
	public int iGetJewels;
	public int iKillCommonMonsters;	//总共击杀怪物个数
	public int iKillEliteMonsters;
	public int iKillJingyingNonsters;	//总共击杀精英怪个数
	public int iKillPuTongMonsters;	//总共击杀普通怪个数
	public int iKillBoss;				//总共击杀BOSS个数
	public int iKillInCrt;				//主城击杀怪物数目
	public int iUseItems;				//使用道具个数
	public int iGameModel;
	public int iOpenWeapon;
	public int iOpenPets;
	public int iFinishGuanKa;
	public int iFinishGameRank;
	public int iWeaponLevUpTimes;
	public int iPickItems;
	public int iGunChose;
	public int iBuyJewels;
	public int iBuyGolds;
	public int iBuyBox;
	public int iDeadLoseTime;
	public int iKillByDao;	//被大刀怪打死
	public int iCrtEnter;	//进入主城次数
	public int iVipCharge;	//VIP累计充值
	public int iShopPiece;
	public int iShopDelay;
	public int iShotColdLevel;
	public int iJihuoIndex;
	public int iRoleGuns[][] = new int[3][TotalWeaponNum];
	public int iPetGet[][] = new int[2][5];	//5只宠物的解锁数量
	public int iPetEquip[][] = new int[2][4];
	public int iPetEquipChose = -1;
	public int dailyTask[][] = new int [4][MaxDailyTaskNum];
	public int dailyTaskFinishLen[][] = new int [2][10];
	int iPetChose;
	public GamePet pet;
	public String[][] sRoleHp ;
	public String[][] sRoleCrt ;
	public String[][] sRoleRecover ;
	public String sLiveDrop[][] ;
	public String[][] sSignIn ;
	String sDailyTask[][] ;
	
	String sAchieve[][];
	String sGunStar[][];
	/*roleProperty[2]=攻击力*/
	public int[] roleProperty ={1,1,1};
	
	public int iSkillNum[] = new int[4];
	public int iCoolTime[] = new int[5];
	int MaxGameModel =3;

	public String sGunInfo[][][] ;
	public String sBoxStarItems[][] ;
	public String sPet[][][]= new String[5][][];
	public String sRankDrop[][][] = new String[2][][];
	public int iPetNum[] = new int[5];
	public int[] iPetPiece = new int[2];
	boolean isPress = false;					/** 是否按下 **/
	boolean bPress;
	boolean bTouchForChoseWeapon;
	float fTouchDownX;
	float fTouchDownY;
	float fTouchUpX;
	float fTouchUpY;
	public int gameRank= 0;
	public int gameRankInDark= 0;	//进入旷野前的关卡
	public int gameRankOpen = 0;
	public int gameRankInDarkOpen;
	public boolean bVipPlayer;	//是不是VIP玩家
	public boolean bFirstCharge;
	public boolean[] bChargeOnce = new boolean[2];
	public boolean[] bAchieveTotal = new boolean[24];	//成就榜
	public boolean bInOutAchieve;
	public boolean dropInModel;
	public boolean dropPetInDark;
	public boolean[] bMustDrop = new boolean[11]; //必然掉落库
	public boolean[] bShowRedPoint = new boolean[2];
	public boolean bStartInitRole;
	public boolean bFirstEnterShop = true;
	public boolean[][] iRankPrideGot = new boolean[2][9];
	
	
	public int iZhuangbei[] = new int[3];	//转换装备
	static GameMainMenu me;
	//选关
	public int[][] iRankStars=new int[2][24];
	public int iCurRankToalStars[] = new int[2];
	public int iZhuangbeiIndex;
	public int iWapHave;	//武器装备位
	public int m_index = -1;
	public boolean bNotOpenCurNow; //当前未开放标识

	public int[][] equipFourGunsHols = new int[2][4];
	int iMenuPetY = 0;
	int iMapChoseTimeIndex;
	int iMapDirX;
	int iMapDirindex;
	int iMapLiveModelX = 450;
	int iTaskIntroX;
	public int TopTitle_y = -150;
	int BottomTitle_y = -170;
	public int iWindowType = -1;
	public int iAchieveBoxX = -640;
	int iScaleIndex = 0;
	float fScaleBox = 1.0f;
	public int iGameBigRankChose ;
	int iShopEquipX = 450;
	int iShopRoleX = 450;
	int iShopPetX = 450;
	Vector<int[]> shopItem = new Vector<int[]>();
	int[] iVipChargeBoxNeed = {6, 18, 31, 46};
	int[][] goldsPrice = {{5, 5000}, {10, 11000}, {20, 25000}, {5, 100}, {10, 220}, {20, 500}};
	int iWinX = -400;
	float fTitleScale = 1.2f;
	int iTitleY = 0;
	int iStarIndex = 30;
	int starTime;
	int[][] iStarPos = {{640, 110, 0}, {640, 110, 0}, {640, 110, 0}};
	short[][] shopPetBata;
	int[] shopPetMotion;
	public Table shopTable;
	public ScrollPane shopWeaponPanel;
	public Table signTable;
	public ScrollPane signPanel;
	public Table dailyTaskTable;
	public ScrollPane dailyTaskPanel;
	
	ParticleEffect vipEffect , goldEffect , jewelEffect ,jiahaoEffect ,jiahaoEffect2;
	ParticleActor vipActor ,goldActor , jewelActor , jiahaoActor , jiahaoActor2;
	ParticleEffect achieveEffect , dailyEffect , firstChargeEffect , optionEffect , shopEffect , vipGetEffect;
	ParticleActor achieveActor , dailyActor , firstChargeActor , optionActor , shopActor , vipGetActor;
			
	
	public GameMainMenu()
	{
		me = this;
		iRoleGuns[0][0] = 1;
		iRoleGuns[1][0] = 1;
		equipFourGunsHols[0][0] = 1;
		equipFourGunsHols[1][0] = 4;
		iRoleGuns[0][4] = 1;
		iRoleGuns[1][4] = 1;
		equipFourGunsHols[0][1] = 1;
		equipFourGunsHols[1][1] = 0;
		iPetEquip[0][0] = 1;
	}
	public void init(){
		m_index = -1;				//按键重置
		isPress = false;
	}
	public void paint(int iActionId , int iActionDT)
	{
		drawCleanScreen(-16776961);
		
		drawMenubg(iActionId , iActionDT);
		ctrl_menu();
	}
	void resetIndex()
	{
		menuAlpha = 255;
		iMenuIndex = 0;
		iMenuPetIndex = 0;
		menuScaleRole = 1;
		iMenuPetY = 0;
	}
	int iMenuIndex = 0;
	int iMenuPetIndex = 0;
	public void setCharacterScale()
	{
		
		iMenuIndex++;
		if(iMenuIndex < 50)
		{
			menuAlpha -= 5;
			menuScaleRole = (float) (menuScaleRole+0.002);
		}
		else if(iMenuIndex < 99)
		{
			menuAlpha += 5;
			menuScaleRole = (float) (menuScaleRole-0.002);
		}
		else{
			menuAlpha = 255;
			iMenuIndex = 0;
			menuScaleRole = 1;
		}
		iMenuPetIndex++;
		if(iMenuPetIndex < 30)
		{
			iMenuPetY--;
		}
		else if(iMenuPetIndex < 60)
		{
			iMenuPetY++;
		}else {
			iMenuPetY = 0;
			iMenuPetIndex = 0;			
		}
	}
	public void drawMenubg(int iActionId , int iActionDT)
	{
		//画主背景图
		GameDrawTools.DrawNewImage(141 , GameTools.setOffX+ 0  , 0, 0, 0 , 1 ,  1.0f, 1.0f, 255);				
		GameDrawTools.DrawNewImage(289 , GameTools.setOffX+ 640 , 110, 2, 0 , 20 ,  1.0f, 1.0f, 255);
		                                     
		GameDrawTools.DrawNewImage(128 , GameTools.setOffX+ 0 , 0, 0, 0 , 1 ,  1.0f, 1.0f, 255);			
		GameDrawTools.DrawNewImage(291 , GameTools.setOffX+ 1280 , 720, 6, 0 , 1 ,  1.0f, 1.0f, 255);
		//上下浮动的图片
		GameDrawTools.DrawNewImage(157 , GameTools.setOffX+ 1150 , iMenuPetY+210, 2, 0 , 10 ,  1.0f, 1.0f, 255);
		GameDrawTools.DrawNewImage(160 , GameTools.setOffX+ 740 , 310-iMenuPetY, 2, 0 , 10 ,  1.0f, 1.0f, 255);
		GameDrawTools.DrawNewImage(294 , GameTools.setOffX+ 886 , 415, 2, 0 , 30 ,  menuScaleRole, menuScaleRole, 255);
		GameDrawTools.DrawNewImage(142 , GameTools.setOffX+ 640 , 640, 2, 0 , 30 ,  1.0f, 1.0f, menuAlpha);
	}
	void ctrl_menu()
	{
		if(YDGameCanvas.gameStatus == 2)
		{
			int[][] ipoint =	{
								{0 ,   0    , 1280 ,720},	
							};
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			int point = getPoint(ipoint, x, y);
			m_index = point;
			isPress = true;
			out(point);
		}
		if (!Gdx.input.isTouched() && isPress) {
			isPress = false;
			int point = getPoint(ipoint, x, y);
			m_index = point;
			switch (point) 
			{
				case 0:
					GameEngine.me.InitEveryRankTask();
					setST((byte) 10);
					resetIndex();
					YDGameCanvas.instance.waf.StartWav(23, false);
					break;
			}
		}
		}
	}
	public int optionFrom;
	
	int iOptionIndex;
	/*帮助的绘制和处理*/
	public void drawHelp()
	{
	
	}

	void ctrl_help()
	{
		int[][] ipoint =	{
							{0  ,   370   ,120,110},	//返回	
									
							};
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			int point = getPoint(ipoint, x, y);
			m_index = point;
			isPress = true;
			out(point);
		}
		if (!Gdx.input.isTouched() && isPress) 
		{
			isPress = false;
			int point = getPoint(ipoint, x, y);
			m_index = point;
			switch (point) 
			{
				case 0:
					YDGameCanvas.instance.waf.StartWav(23, false);
					setST((byte) 2);
					break;
			}
		}
	}
	
	public void drawAbout()
	{
	
				
	}
	
	
	void ctrl_about()
	{
		int[][] ipoint =	{
				{0  ,   370   ,120,110},	//返回	
						
								};
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				int point = getPoint(ipoint, x, y);
				m_index = point;
				isPress = true;
				out(point);
			}
			if (!Gdx.input.isTouched() && isPress) 
			{
				isPress = false;
				int point = getPoint(ipoint, x, y);
				m_index = point;
				switch (point) 
				{
					case 0:
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST((byte) 2);
						break;
				}
		}
	
	}
	public void drawBaseBgUI()
	{
		switch(iGameBigRankChose)
		{
		case 0:
			GameDrawTools.DrawMoveBg(28 , GameTools.setOffX+ 0 , 0, 0, 0 , 1300 ,720 , 2560, 5 , 2, false);		//背景图
			break;
		case 1:
			GameDrawTools.DrawNewImage(502,GameTools.setOffX+ 0+4,0,0,0,2, 1.0f, 1.0f, 0xff);
			GameDrawTools.DrawMoveBg(500 , GameTools.setOffX+ 0 , 18, 0, 0 , 1300 ,720 , 2560, 5 , 2, false);		//背景图
			break;
		case 2:
		case 3:
			GameDrawTools.DrawNewImage(27,GameTools.setOffX+ 0,0,0,0,2, 1.0f, 1.0f, 0xff);
			GameDrawTools.DrawMoveBg(29 , GameTools.setOffX+ 0 , 38, 0, 0 , 1300 ,682 , 2560, 5 , 2, false);		//背景图
			GameDrawTools.DrawMoveBg(30 , GameTools.setOffX+ 0 , 524, 0, 0 , 1300 ,198 , 2560, 1 , 35, false);		//背景图
			break;
		}
		drawParticleEff(2);
	}
	
	int iHotSaleIndex;	//热卖的高亮图片显示时间间隔
	int iPaotaiX;
	int iHotSaleY;
	public void drawRoleFootLight(int x , int y)
	{	
		GameDrawTools.DrawNewImage(288 , GameTools.setOffX+ x-10+iPaotaiX , y+80+90, 2, 0 , 2 ,  1.0f, 1.0f, 0xff);
		
		GameDrawTools.DrawNewImage(90 , GameTools.setOffX+ x-20+iPaotaiX, GameEngine.me.role.iShopShowRoleY+100, 2, 0 , 2 ,  1.0f, 1.0f, 0xff);
		int iFootLightActionID[] = new int[]{91,92,93,94,95,96,97,98,99,100,101};
		int iFootLightIndex = (YDGameCanvas.gameTime/3)%iFootLightActionID.length;
		GameDrawTools.DrawNewImage(iFootLightActionID[iFootLightIndex] , GameTools.setOffX+ x+iPaotaiX, GameEngine.me.role.iShopShowRoleY-80, 2, 0 , 2 ,  1.0f, 1.0f, 0xff);
		if(iUpDownIndex < 20)
		{
			GameEngine.me.role.iShopShowRoleY--;
		}
		else if(iUpDownIndex < 40)
		{
			GameEngine.me.role.iShopShowRoleY++;
		}
		else iUpDownIndex = -1;
		iUpDownIndex++;
	}
	int iUpDownIndex;	
	
}
