package com.torvoTro.GameEngine;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameMapTile;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTimeTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

public class GameEngine {
	public static GameEngine me = null;
	
	boolean bBoxDrop[] = new boolean[2]; 
	
	public int   iGold  			 = 500;							//金币数量
	public int   iJewel 			 = 30;							//钻石数量
	
	final public static int BuyGolds      = 8;  //购买金币
	final public static int BuyJewels     = 3;  //购买钻石
	
	final public static int ITEM_GOLDS = 3;
	final public static int ITEM_JEWELS =4;
	final public static int ITEM_SHOOT=5;
	final public static int ITEM_ITEMS_ATTBUFF	= 6;
	final public static int ITEM_TEMPGUNS=7;
	final public static int ITEM_TREASUREBOX1=11;
	final public static int ITEM_TREASUREBOX2=12;
	final public static int ITEM_TREASUREBOX3=13;
	final public static int ITEM_PET_GOU=14;
	final public static int ITEM_PET_JIJIA=15;
	
	final public static int ITEM_ITEMS_HP		= 8;
	final public static int ITEM_ITEMS_HONGZHA	= 9;
	final public static int ITEM_ITEMS_ICE		= 10;
	
	public int iGunChoseInGames = 0;     //游戏中记录对应的GameChoseGun   1 mini 2 M14 3 轨道炮 5 机枪
	boolean bHaveSpecialMask = false;   //是否有包裹
	
	//任务目标
	final public static int LevUpWeaponTimes   = 0; //升阶武器
	final public static int KillNormalMonsters = 1; //小怪杀伤总数
	final public static int KillEliteMonsters  = 4; //大怪杀伤总数
	final public static int FinishTaskNums     = 2; //完成的任务数
	final public static int PickUpItems        = 5; //拾取道具
	final public static int UseItems           = 6; //使用道具
	final public static int KillMonstersByDao  = 9; //刀杀伤总数
	final public static int KillMonstersInBaozou  = 10; //暴走内杀死的怪物数
	final public static int KillBossNums       = 11; //杀死的Boss数量
	final public static int BuyBoxTimes        = 12; //购买宝箱次数
	final public static int BaozouTimes        = 7; //暴走次数
	public   int     iRankReward = 0;                      //关卡过后的奖励物品
	public   int     iRankGold = 0;                        //关卡结束后的金币数
	public   int     teachStep = 0;						 //教学步骤
	public   int     touchIndex;
	
	public  Vector<EnemyManager> enemys = null; //对应游戏的怪物
	
	public GameTimeTools th;
	public BulletManager bullet;  //子弹管理
	public  Vector<GamePet> pets;  //宠物
	public  Vector<BulletManager> roleShot ; //主角子弹
	public YDGameRole role;
	GamePet pet;
	GameEnemyData eneData;
	public GameEffect effect;
	GameMapTile map;
	
	public int iTimeInLive        = 0;             //屏幕中到时间存活  
	public int iShotInLive        = 0;             //屏幕中存活对应的射击次数
	int iCDTime            = 0;            //CD时间 
	int iZhangaiwuCount;							//障碍物的个数
	public int mapWidth;							//地图的宽度
	int mapHeight;									//地图的高度
	int iRunDistance;		                        //地图起始移动的距离
	int iGameTime = 0;                              //游戏运行时间,倒转
	
	int[] iRunDistancePoint;		                 //地图起始拐点
	int[][] iRunTimeDisIndex;                       //地图起始的时间和距离
	
	public int iShot = 0;                            //对应武器发射的子弹数量
	
	public   int[][] iEquipWeapons;                         //对应武器等级   0序号 1对应等级   2已经解锁武 3金币强化 4宝石强化
	public   int[][]  iRectCol;                             //枪所对应在picBack中的位置 x y gunwidth
	public   Vector<int[]> iTems  = new Vector<int[]>();  //物品图标[PAINT XX , PAINT YY , TempTime]
	public   int iColdTime = 0;                              //延时
	
	public  boolean bInCrtStatus = false;                   //进入装备状态和暂停状态为true
	public  int iInCrtValueIndex       = 0;                   //进入暂停状态的次数
	int[] 	iGunLength;                                   //枪的攻击距离
	int     iLastHitTime      = 0;                          //上次进行点击攻击的时间
	int     iCurComboTime     = 0;                          //当前点击攻击时间
	int     iComboIndex       = 0;                          //连击次数
	
	int iWaveLength           = 0;	                        //总波数
	public int iGameType      = 0; 	                        //场景变化的数组   0过渡场景        1有特殊地图   
	public int iGameTypeNum   = 0;
	int iWave                 = 0;                          //游戏中波数
	int iWaveIndex            = 0;                          //每波出现的数量
	int iWaveLastTime         = 0;                          //每波间隔的时间
	int iEnemyCountInScreen;
		
	public int iSkillType     = 0;                          //释放技能的类型         0万箭齐发   1震屏炸弹     2毒药瓶    3电网
	public int iSkillTime     = 0;                          //技能结束的时间
	public int iSkillHurtTime = 0;                          //技能攻击的时间
	public int iSkillNeg      = 0;							//跟传入的值和技能值进行减1
	int iTempDIr;							//对应毒药瓶产生的阵营         或刀的演变    1己方   0敌方
	int iBossHp = 0;      //暴走时读秒更新Boss的血条
	public int iBossMonsterKill;
	int iWaveInLiveModel   = 0;                              //无尽模式下出现的波数
	
	public int iSkillFogTime = 0;
	public int iSkillFogX    = 0;
	public int iSkillFogY    = 0;
	
	int  iShotInLiveTemp = 0;                         //中途退出暂存的击杀数
	public int  iHouseHp;                                   //房屋血量
	boolean bNpcAttack   = false;                     //NPC是否攻击
	public int  iCarHp;                                     //车血量
	public int iEliteMonsterShot = 0;                       //击杀的精英怪物数
	
	public int iComboScaleIndex = 0;       //combo增加缩放
	public boolean bProtectNpc  = false;

	public int iProtectHp;   //保护的怪
	public int iShitouHp;    //石头血量
	int iProtectX;
	int iProtectY;
	int iProtectDelay	        = 0;
	boolean bProFir;
	int iProtectType; 			                            //开始阶段为0 ,游戏中为1 , 逃逸阶段为2
	float iProtectScale  = 1.0f;
	int   iClearIndex = 0;
	
	int  iAddEnemyType;                                     //对应的怪物种类
	
	int iRobotX;
	int iRobotY;                             //机器人出现的坐标
	int iRobotDelay;                         //机器人开关时间
	
	int iOutX;
	int iOutY;
	
	int iSpecialType;
	int iSpecialX;
	int iSpecialY;
	
	int [][] iRankDropWeapon  = {{},{},{},{},{},{},{},{},};   //对应关卡掉落的武器
	
	int scaleTime;
	int shakeTime = 0;
	boolean bBarrier = false;               //障碍Npc是否堵路了
	
	int shakeDis;
	
	int[] iShotWaste; 
	
	int iHpEffectAlpha = 255;
	int iHpEffectIndex = 0;                            //boss血条读秒时变换透明色值
	
	int[] baozouEff      = {47,48,49,50,51,52,53};
	
	int[] wukong          = {46,59,60};
	
	public float fComboScale = 1.0f;
	int[][] jiguangGun = {{12,11,10,9,8},{9,8,7,5,5}}; //对应激光炮的攻击距离 窜射时间
	
	public int iLiveModelWaveIndex = 0;
	
	final public static byte SCEEN_MOVE = 40;
	
	final public static int SPECIAL_BALL = 0;  //特殊球
	
	final public static int NPC_CAR    =  1;
	final public static int NPC_HOUSE  =  2;
	
	
	public float[] liveModelAttack={1.000f,1.200f,1.200f,1.200f,1.200f,1.300f,1.300f,1.400f,1.400f,1.500f,1.500f,1.600f,
		1.700f,1.700f,1.800f,2.000f,2.100f,2.100f,2.200f,2.200f,2.300f,2.300f,2.500f,2.600f,2.800f,3.000f,3.300f,4.000f}; 
	
	public float[] liveModelHp= {1.000f,1.250f,1.500f,1.750f,2.000f,2.250f,2.500f,2.750f,3.000f,3.250f,3.500f,3.750f,4.000f,4.250f,4.500f,
			                                      4.750f,5.000f,5.250f,5.500f,5.750f,6.000f,6.250f,6.500f,7.000f,7.500f,8.000f,9.000f,10.000f};
 int[][] iRankBarrierNomalType = {{3},{3,4,5,0},{5,3,5},{3,5,5,4,5,4,5},{3,4,4,3,5,5,4},{5,4,4,3},{3,4,5,4},
		 {5,3,5,3},{0,0,0,0},{1,1,0,1},{2,1,1,0},{2,2,2,1,0,2,2,0},{2,1,0,1},
		 {0,0,1,1,2},{2,0,0,1},{0,0,2,2},{6,8,8,6,7,6,7,8},{8,6},{7,8,7,6},
		 {6,6,7,6,7,8,8,7,6,8,6},{8,8,6,6},{6,7,8,7},{8,7,8,6},{6,7,8,8,7,7}};
	 int[][] iRankBarrierDarkType = {{3},{5,4,4,3},{3,4,5},{5,4,5,3,5,5,4},{3,3,5,4,5,4,5},{3,4,5,3},
			 {5,3,5,4},{3,5,4,3},{2,1,0,1},{0,0,1,1},{2,0,0,1},{0,0,2,2,0,2,2,0},{0,0,0,0},{1,1,0,1,2},{2,1,1,0},{2,2,2,1},
			 {8,8,8,6,7,6,7,8},{6,7},{8,7,8,7},{6,8,8,6,7,8,8,7,6,8,6},{6,8,8,8},{8,6,7,6},{7,8,7,6},{6,6,6,6,7,7}};			   
	 int [][] iRankBarrierNormalXY = {{930},{910,1670,2980,4710},{1230,2120,2640},{970,2540,3100,5110,5730,6720,7810},{1130,2440,3610,4610,
			                                         6310,6890,7760},{1010,2110,2830,4760},{890,1270,3630,4910},{1260,2340,2990,4120},
		           {950,2330,2910,4770},{1120,1970,3310,4460},{580,1700,2830,4310},{930,2210,3100,4470,6110,7120,8240,9310},
		           {710,1890,3670,4210},{950,2390,2610,4830,5310},{710,1610,2730,3960},{460,1430,2710,4110},{1160,2210,3360,4780,5960,7670,
		             7990,9300},{880,2220},{990,2460,3360,4210},{930,1660,3410,4520,5980,7230,8270,9400, 10990,12400,13100},
		             {1020,2260,3360,4560},{1070,1960,3710,4210},{1130,2180,3390,4640},{940,2260,3450,4790,6120,6980}};
	 		  
	 int [][] iRankBarrierDarkXY = {{1130},{2010,2440,2830,4310},{890,2110,3630},{1260,1260,2990,4760,6310,6890,7760},{930,2340,2980,4910,5730,6720,7810},{910,1670,
		                2640,4120},{1230,2120,3100,5110},{970,2540,3610,4610},{1150,1890,3670,4210},{950,2390,2610,4830},{1210,1610,2730,3960},
		                {970,1430,2710,4110,5960,6920,8170,9420},{950,2330,2910,4770},{1120,1970,3310,4460,5670},{1260,1700,2830,4310},{930,2210,3100,4470},
		                {1020,2260,3140,4660,6120,7470,8690,9100},{1070,1960},{1130,2180,3710,4210},{940,2260,3390,4640,6320,7520,8540,9650,10390,12100,12900},
		                {1160,2210,3450,4790},{880,2220,3360,4210},{990,2460,3410,4520},{930,1660,3360,4560,5840,6730}};			  
	 
	 int[] dropItemEff = new int[0];
	 
	 public GameEngine()
		{
			me       = this;
			th       = new GameTimeTools();
			bullet   = new BulletManager();
			role     = new YDGameRole(this);
			pet      = new GamePet(this);
			eneData  = new GameEnemyData();
			effect   = new GameEffect();
		}
	 
	 void init(int index)
		{
			switch(index)
			{
			case 4:
				GameRockerTools.initGameRocker();
				break;
			case 6:
				map = new GameMapTile();
				break;
			}
		}
	
	 public void initGame(int initstatus)
		{
			
			switch(initstatus)
			{
			case 0:
				
				YDGameCanvas.menu.bStartInitRole = false;
				YDGameCanvas.menu.loadNum = 0;
				
				
				break;
			case 3:
				
				initData();
				
				break;
			case 4:
				roleShot = new  Vector<BulletManager>();
				enemys   = new  Vector<EnemyManager>();
				pets     = new  Vector<GamePet>();
				effect.EffectV = new Vector<>();
				role.shot = new Vector<>();
				iTems = new Vector<int[]>();
				
				break;
			case 5:
				getEveryLength();
				break;
			case 6:
				initWeaponIndex();
				break;
			case 7:
				InitSpecialRnakData();
				break;
			case 11:
				YDGameCanvas.instance.loadGame();
				break;
			case 15:
			    eneData.initData();
				
				break;
			case 16:
				getAttackBox();
			
				break;
			case 19:
				
				everGetMask();
				break;
			case 20:
				
				addBarrierEnemy();
				break;
			case 21:
				
				addProtectNpc();
				break;
			case 22:
				
				InitEveryRankTask();
				break;
			}
			
		}
	
	
	
	
	int  time = 0;
	/**
	 * 暂停状态下启动延时线程
	 * */
	public void SystemColdTime(final int time)
		{
			if(iInCrtValueIndex > 0 && bInCrtStatus)
			{
				Thread t1 = new Thread()
				{
					
					@Override
					public void run() {
					
						try {
							sleep(time);
						} catch (InterruptedException e) {
						
							e.printStackTrace();
						}
					}
					
				};
				t1.start();
		}
	}
	
	/**
	 * 连击判断
	 * */
	public void setLastComboTime()
		{
			iLastHitTime      =  (int) (System.currentTimeMillis() / 1000);
			resetCombo();
			iComboIndex ++;
			addChengHaoEffect();
		}
	
	public boolean getComboTime()
		{
			iCurComboTime = (int) (System.currentTimeMillis() / 1000);
			int rt = iCurComboTime - iLastHitTime ;
			return rt >= 2 ? true : false;
		}
	
	/**
	 * 连击效果
	 * */
	public void addChengHaoEffect() {
		switch(iComboIndex)
		{
		case 5:
			effect.addEffect(850,230, (byte)36, 0, 80, 0);
			break;
		case 10:
			effect.addEffect(850,230, (byte)37, 0, 80, 0);
			break;
		case 18:
			effect.addEffect(850,230, (byte)38, 0, 80, 0);
			break;
		case 26:
			effect.addEffect(850,230, (byte)39, 0, 80, 0);
			break;
		case 38:
			effect.addEffect(850,230, (byte)40, 0, 80, 0);
			break;
		case 50:
			effect.addEffect(850,230, (byte)41, 0, 80, 0);
			break;
		default:
			break;
	}
		
	}
	
	public void runGame()
		{
			iColdTime    ++ ;
			
			RecoverRoleHp(iColdTime); //回血			
			
			AdjustSrceen(role.x , role.y,false);
			addEnemy();
			YDGameCanvas.menu.CoolTime();
			
			EnmyMove();
			
			petMove();
			
			role.move();
			
			
			moveNPC(2);
			
			
			screenShake();
			
			BulletMove();
			
			iTemHit();
			
			
			goToWin();
			
			effect.drawEffect();
			
			addBomb(iSkillType);
			
			YDGameCanvas.menu.ctrl_playing();
			
			role.ctrl();       //主角操控
			
			releaseCrtValue(iColdTime);   
		}
	public void drawGame()
	{
		
		drawBackG(true); 
		
		drawDarkMengBan();

		role.paint();
		
		drawPet();
		drawNPC();   //所有NPC
	    
		drawEnemy();
		
		drawDropItems();
		
		drawSkill();
		
		drawRankAttention(); 
		
		drawAllItemsIcon(); //游戏中道具
		
		drawTopWeaponAndPhoto();
		
		drawBottomAttackOrDir();
		
		drawCombo();
		
	}

	
	
	/**
	 *游戏结束画面
	 * */
	void drawClear() {
		iClearIndex ++;
		
		switch(iClearIndex / 20)
		{
		case 0 :
		case 1:
			GameDrawTools.add_Image(36, GameTools.setOffX + 480 + 160  , 360, 0,0, 210,132,2, 0, 400);
			break;
		case 2:
			GameDrawTools.add_Image(37,GameTools.setOffX + 480 + 160  , 320, 0,0, 183,220,2, 0, 400);
			break;
		case 3:
			GameDrawTools.add_Image(37,GameTools.setOffX + 480 + 160  , 320, 183,0, 187,220,2, 0, 400);
			break;
		case 4:
			GameDrawTools.add_Image(37,GameTools.setOffX + 480 + 160  , 320, 370,0, 188,220,2, 0, 400);
			break;
		case 5:
			GameDrawTools.add_Image(37,GameTools.setOffX + 480 + 160  , 320, 558,0, 188,220,2, 0, 400);
			break;
		case 6:
			GameDrawTools.add_Image(37,GameTools.setOffX + 480 + 160  , 320, 746,0, 184,220,2, 0, 400);
			break;
		case 7:
			YDGameCanvas.instance.setST((byte) 17);
			
			YDGameCanvas.menu.addGameAccount_OtherType(5, 0);
			
			YDGameCanvas.instance.waf.StartBackMusic(3, false);
			
			iClearIndex = 0;
			break;
		}
		
		YDGameCanvas.menu.ctrl_Clear();
		
		
	}
	
	void drawRankAttention()
		{
			if(YDGameCanvas.gameStatus == 15)
			{

				
				if(role.iTempHp < role.iHp * 0.2)  //危险时的闪烁
				{
					if((YDGameCanvas.gameTime / 4) % 3 == 0 )
					{
					GameDrawTools.DrawNewImage( 526 , GameTools.setOffX + 640, 360, 2, 0,300, 1.0f, 1.0f, iHpEffectAlpha);
					}
				}
				else
				{ 
					iHpEffectIndex = 0;
					iHpEffectAlpha = 255;
				}
				
				
				if(YDGameCanvas.menu.iCoolTime[1] > 0)  //电子眼
				{ 
		GameDrawTools.DrawNewImage(104 , GameTools.setOffX + 640, 360, 2, 0,1300, 1.0f, 1.0f, 255);
			}
				
				switch(YDGameCanvas.menu.iGameModel != 2?(YDGameCanvas.menu.iGameModel == 0 ? YDGameCanvas.menu.gameRank : YDGameCanvas.menu.gameRankInDark) : 0)
				{
				case 6:               //爱丽丝场景的保护爱丽丝血条
				case 10:
				case 21:
					if(YDGameCanvas.gameTime % 80 <= 40)
					GameDrawTools.add_Image(74, iProtectX + 20,  iProtectY - 200, 0,0,196,144, 0, 0, 29);
					break;
				case 2:
				case 4:
				case 11:
				case 13:
				case 16:
				case 19:
					if(YDGameCanvas.gameTime % 12 <= 5)
					{
						
						GameDrawTools.add_Image(74,  role.x + 40, role.y + 40 , 124,182,132,54, 0, 0, 100);

					}
					
					break;
									
				}
				
			}
			
		}

	public void drawDarkMengBan() {
		if(YDGameCanvas.menu.iGameModel == 1)
		{
			GameDrawTools.DrawNewImage(5, GameTools.setOffX  + 0, 0, 0, 0,33, 1, 1, 255);
		}
		
	}
	
	void drawBackG(boolean bInGameing)
		{
			
			switch(YDGameCanvas.menu.iGameModel == 0 ? (YDGameCanvas.menu.gameRank / 8 ): (YDGameCanvas.menu.gameRankInDark / 8) )
			{			
			case 0:				
			  GameDrawTools.DrawMoveBg(28, role.iMapX,  role.iMapY  , 0,0,2561,720,2560,5,22, bInGameing);
				break;
			case 1:				  
				GameDrawTools.DrawNewImage( 502, GameTools.setOffX  + 0 + 4 , role.iMapY, 0, 0, 2, 1, 1, 255);
				GameDrawTools.DrawMoveBg(500, role.iMapX + 4, role .iMapY + 18, 0,0,2561,720,2560,5,22, bInGameing);
				break;
			case 2:
				GameDrawTools.DrawNewImage(27 , GameTools.setOffX  + 0, role.iMapY, 0, 0, 2, 1, 1, 255);
				GameDrawTools.DrawMoveBg(29, role.iMapX, role .iMapY + 38, 0,0,2561,682,2560,5,22, bInGameing);
				GameDrawTools.DrawMoveBg(30, role.iMapX, role.iMapY + 524, 0,0,2561,198, 2560,1,111, bInGameing);
				break;
				
			}	
			
			YDGameCanvas.menu.drawParticleEff(22);
		}

}
