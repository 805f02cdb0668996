/*
 * Runs the per-level logic and HUD of a side-scrolling shooter through one shared instance, me,
 * which the constructor sets. Loading happens through numbered initGame steps that reset state,
 * size the map, pick the equipped weapons, build the spawn schedule, place obstacles and the
 * protected NPC, and choose the level goal; several steps depend on results of earlier ones. Each
 * frame runGame moves the camera, spawns and moves enemies, pets and bullets, resolves item
 * pickups, checks the goal and drains rage, while drawGame queues the background, actors, dropped
 * items and HUD. Enemy deaths seen in EnmyMove go through MonstersDropItem into int[14] records in
 * iTems, which drawDropItems animates and iTemHit expires or collects. Much of the state lives on
 * the static YDGameCanvas.menu object, which this class reads and writes throughout.
 */
package com.torvoTro.GameEngine;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameMapTile;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTimeTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;
import android.util.Log;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.GameMenu.GameTeach;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameEngine {
	/**
	 * Set by the constructor to the instance being built, so code in this class such as
	 * robotTeach, useGameItems and addBomb reaches the engine through me; constructing a second
	 * engine repoints it.
	 */
	public static GameEngine me = null;
	
	/**
	 * Slot 0 allows at most one of treasure box 1 or box 2 to drop at random per level, and
	 * initData clears it. Slot 1 is raised by addEnemy when a survival wave is cleared and lowered
	 * by the first MonstersDropItem call after that, so each cleared wave gets a single set of
	 * survival drop rolls.
	 */
	boolean bBoxDrop[] = new boolean[2]; 
	
	/**
	 * Starting balances. iGold is replaced by the stored value when loadGame runs; both grow
	 * through pickups in iTemHit and shrink through purchases in addBullet and useGameItems.
	 */
	public int   iGold  			 = 500;							//金币数量
	public int   iJewel 			 = 30;							//钻石数量
	
	final public static int BuyGolds      = 8;  //购买金币
	final public static int BuyJewels     = 3;  //购买钻石
	
	/**
	 * Item codes are stored in slot 2 of each iTems record and select the branch taken in
	 * drawDropItems and iTemHit; codes 8 to 10 further down belong to the same numbering.
	 */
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
	
	/**
	 * Used as the column into iEquipWeapons, so it stays in 0..3; initWeaponIndex resets it to 0
	 * when its column is empty, and setWeaponIndex cycles it.
	 */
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
	
	/**
	 * Null until initGame step 4 creates it; addBarrierEnemy (step 20) fills it with obstacles
	 * first, and EnmyMove, drawEnemy and addEnemy walk it every frame.
	 */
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
	
	/**
	 * Survival records kept in this object: setLiveModelShoot raises iShotInLive to the run's kill
	 * count and iTimeInLive to the frame counter at the moment of a kill, and initData resets
	 * neither.
	 */
	public int iTimeInLive        = 0;             //屏幕中到时间存活  
	public int iShotInLive        = 0;             //屏幕中存活对应的射击次数
	int iCDTime            = 0;            //CD时间 
	int iZhangaiwuCount;							//障碍物的个数
	public int mapWidth;							//地图的宽度
	int mapHeight;									//地图的高度
	int iRunDistance;		                        //地图起始移动的距离
	int iGameTime = 0;                              //游戏运行时间,倒转
	
	/**
	 * One entry per spawn group. The unit depends on the spawn mode: survival multiplies by 30
	 * frames of iColdTime, mode 1 by 25 frames, and mode 2 by 320 pixels of role.x. Repeated
	 * values make two groups open together.
	 */
	int[] iRunDistancePoint;		                 //地图起始拐点
	/**
	 * Three rows, each as long as iRunDistancePoint: row 0 marks a group finished, row 1 is the
	 * next position in that group's list in eneData.enemyData, and row 2 counts frames until the
	 * group's next spawn. A fresh int[3][n] means every group is open, at position 0, with no
	 * delay.
	 */
	int[][] iRunTimeDisIndex;                       //地图起始的时间和距离
	
	public int iShot = 0;                            //对应武器发射的子弹数量
	
	/**
	 * Built by initWeaponIndex as int[2][4]: row 0 is nonzero when the column holds a weapon, row
	 * 1 is that weapon's type, which picks its icon (438 plus type) and its column in
	 * menu.iRoleGuns and its row in menu.sGunInfo.
	 */
	public   int[][] iEquipWeapons;                         //对应武器等级   0序号 1对应等级   2已经解锁武 3金币强化 4宝石强化
	public   int[][]  iRectCol;                             //枪所对应在picBack中的位置 x y gunwidth
	/**
	 * Each record is the int[14] built in addItem. drawDropItems uses slots 0, 1, 4, 5, 6 and 9
	 * for the toss arc and 11 and 12 for the box arrow bob; iTemHit uses slot 10 as the age in
	 * frames and slot 13 as the amount granted.
	 */
	public   Vector<int[]> iTems  = new Vector<int[]>();  //物品图标[PAINT XX , PAINT YY , TempTime]
	/**
	 * Frame counter of the level, raised once per runGame and cleared by initData; regeneration,
	 * rage decay and the time-based spawn schedules are all measured against it.
	 */
	public   int iColdTime = 0;                              //延时
	
	/**
	 * Rage state: addCrtValue fills iInCrtValueIndex while this is false, setGameRoleCrt sets it
	 * once the value reaches 100, and releaseCrtValue drains the value and clears the flag at
	 * zero. While true, every player bullet gets 25 added in addEBullet.
	 */
	public  boolean bInCrtStatus = false;                   //进入装备状态和暂停状态为true
	public  int iInCrtValueIndex       = 0;                   //进入暂停状态的次数
	int[] 	iGunLength;                                   //枪的攻击距离
	int     iLastHitTime      = 0;                          //上次进行点击攻击的时间
	/**
	 * iLastHitTime and iCurComboTime hold whole seconds from the system clock, not frames.
	 */
	int     iCurComboTime     = 0;                          //当前点击攻击时间
	int     iComboIndex       = 0;                          //连击次数
	
	int iWaveLength           = 0;	                        //总波数
	/**
	 * Level goal kind set by InitEveryRankTask and read by drawAllItemsIcon and getOutXY: 0 normal
	 * kills, 1 elite kills, 2 and 3 timers, 4 distance, 5 protect the NPC, 6 and 7 boss kills;
	 * initData sets -1 until the goal is chosen. iGameTypeNum is the matching target.
	 */
	public int iGameType      = 0; 	                        //场景变化的数组   0过渡场景        1有特殊地图   
	public int iGameTypeNum   = 0;
	/**
	 * Wave-mode spawning state: iWave indexes eneData.enemyData and iWaveIndex is the position
	 * inside that wave's list.
	 */
	int iWave                 = 0;                          //游戏中波数
	int iWaveIndex            = 0;                          //每波出现的数量
	int iWaveLastTime         = 0;                          //每波间隔的时间
	int iEnemyCountInScreen;
		
	public int iSkillType     = 0;                          //释放技能的类型         0万箭齐发   1震屏炸弹     2毒药瓶    3电网
	public int iSkillTime     = 0;                          //技能结束的时间
	public int iSkillHurtTime = 0;                          //技能攻击的时间
	public int iSkillNeg      = 0;							//跟传入的值和技能值进行减1
	/**
	 * Side chosen for the next spawn, 0 at the left screen edge and 1 at the right; getOutXY may
	 * overwrite it.
	 */
	int iTempDIr;							//对应毒药瓶产生的阵营         或刀的演变    1己方   0敌方
	int iBossHp = 0;      //暴走时读秒更新Boss的血条
	public int iBossMonsterKill;
	/**
	 * Waves cleared in this survival run, shown plus one on the HUD; unlike iLiveModelWaveIndex it
	 * is never clamped.
	 */
	int iWaveInLiveModel   = 0;                              //无尽模式下出现的波数
	
	public int iSkillFogTime = 0;
	public int iSkillFogX    = 0;
	public int iSkillFogY    = 0;
	
	/**
	 * Kills in the current survival run; setLiveModelShoot copies it into iShotInLive whenever it
	 * beats the record.
	 */
	int  iShotInLiveTemp = 0;                         //中途退出暂存的击杀数
	public int  iHouseHp;                                   //房屋血量
	boolean bNpcAttack   = false;                     //NPC是否攻击
	public int  iCarHp;                                     //车血量
	public int iEliteMonsterShot = 0;                       //击杀的精英怪物数
	
	public int iComboScaleIndex = 0;       //combo增加缩放
	public boolean bProtectNpc  = false;

	/**
	 * Health of the protected NPC on protect ranks, set to 200 by addProtectNpc; InitEveryRankTask
	 * copies it into iCarHp so the bar in drawAllItemsIcon scales against it. iShitouHp takes the
	 * hits routed through getSpecialAttack.
	 */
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
	
	/**
	 * Frame ids cycled every three game frames around the player while raging; wukong is cycled
	 * the same way above the player's head.
	 */
	int[] baozouEff      = {47,48,49,50,51,52,53};
	
	int[] wukong          = {46,59,60};
	
	public float fComboScale = 1.0f;
	/**
	 * Both rows are indexed by weapon type 5's level minus one, so levels 1 to 5 are covered. Row
	 * 0 replaces the 20-plus-column-3 value other weapons use in addEBullet, and row 1 is that
	 * weapon's fire cooldown in addBulletByType.
	 */
	int[][] jiguangGun = {{12,11,10,9,8},{9,8,7,5,5}}; //对应激光炮的攻击距离 窜射时间
	
	public int iLiveModelWaveIndex = 0;
	
	final public static byte SCEEN_MOVE = 40;
	
	final public static int SPECIAL_BALL = 0;  //特殊球
	
	final public static int NPC_CAR    =  1;
	final public static int NPC_HOUSE  =  2;
	
	
	/**
	 * Both tables hold 28 multipliers, the same count as the 0..27 range to which addEnemy clamps
	 * iLiveModelWaveIndex.
	 */
	public float[] liveModelAttack={1.000f,1.200f,1.200f,1.200f,1.200f,1.300f,1.300f,1.400f,1.400f,1.500f,1.500f,1.600f,
		1.700f,1.700f,1.800f,2.000f,2.100f,2.100f,2.200f,2.200f,2.300f,2.300f,2.500f,2.600f,2.800f,3.000f,3.300f,4.000f}; 
	
	public float[] liveModelHp= {1.000f,1.250f,1.500f,1.750f,2.000f,2.250f,2.500f,2.750f,3.000f,3.250f,3.500f,3.750f,4.000f,4.250f,4.500f,
			                                      4.750f,5.000f,5.250f,5.500f,5.750f,6.000f,6.250f,6.500f,7.000f,7.500f,8.000f,9.000f,10.000f};
 /**
  * One row per rank 0..23. Each entry plus 100 becomes an obstacle enemy type from 100 to 108,
  * which addBarrierEnemy places at the x taken from the same position of the matching XY row; the
  * Dark tables serve iGameModel 1.
  */
 int[][] iRankBarrierNomalType = {{3},{3,4,5,0},{5,3,5},{3,5,5,4,5,4,5},{3,4,4,3,5,5,4},{5,4,4,3},{3,4,5,4},
		 {5,3,5,3},{0,0,0,0},{1,1,0,1},{2,1,1,0},{2,2,2,1,0,2,2,0},{2,1,0,1},
		 {0,0,1,1,2},{2,0,0,1},{0,0,2,2},{6,8,8,6,7,6,7,8},{8,6},{7,8,7,6},
		 {6,6,7,6,7,8,8,7,6,8,6},{8,8,6,6},{6,7,8,7},{8,7,8,6},{6,7,8,8,7,7}};
	 int[][] iRankBarrierDarkType = {{3},{5,4,4,3},{3,4,5},{5,4,5,3,5,5,4},{3,3,5,4,5,4,5},{3,4,5,3},
			 {5,3,5,4},{3,5,4,3},{2,1,0,1},{0,0,1,1},{2,0,0,1},{0,0,2,2,0,2,2,0},{0,0,0,0},{1,1,0,1,2},{2,1,1,0},{2,2,2,1},
			 {8,8,8,6,7,6,7,8},{6,7},{8,7,8,7},{6,8,8,6,7,8,8,7,6,8,6},{6,8,8,8},{8,6,7,6},{7,8,7,6},{6,6,6,6,7,7}};			   
	 /**
	  * Map x positions for the obstacles: row i, entry j pairs with the type table's row i, entry
	  * j, and every obstacle spawns at y 500.
	  */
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
	 
	 /**
	  * Only the helper objects are built here; the enemy, pet, shot and item vectors stay null
	  * until initGame step 4.
	  */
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
	 
	 /**
	  * Step 4 prepares the on-screen joystick and step 6 creates the tile map; any other value
	  * does nothing.
	  */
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
	
	 /**
	  * Runs one numbered loading step per call; numbers without a case do nothing. The steps
	  * depend on one another: 3 (initData) zeroes th.totalSecond and iRunDistance, which 7 then
	  * sets per rank; 4 must create the vectors before 20 adds obstacles; and 21 must set the
	  * NPC's health before 22 copies it into iCarHp.
	  */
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
				// Fresh containers drop every enemy, pet, effect, shot and dropped item left from
				// the previous level.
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

	/**
	 * Counter shared with screenShake for its three-frame swing phase; initData clears it.
	 */
	int  time = 0;
	/**
	 * 暂停状态下启动延时线程
	 * */
	public void SystemColdTime(final int time)
		{
			// Only acts while rage is active and the meter is above zero; the sleep runs on the
			// new thread, so the caller returns at once.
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
			// Seconds since the epoch, truncated to int; getComboTime measures the gap against
			// this value.
			iLastHitTime      =  (int) (System.currentTimeMillis() / 1000);
			// Restarting the pop animation before the increment makes each hit enlarge the counter
			// again.
			resetCombo();
			iComboIndex ++;
			// Called after the increment so the milestone check sees the new count.
			addChengHaoEffect();
		}
	
	public boolean getComboTime()
		{
			// Whole-second granularity: a hit at second 100 keeps the combo alive through second
			// 101, and the first drawCombo call at second 102 (gap 2) resets it.
			iCurComboTime = (int) (System.currentTimeMillis() / 1000);
			int rt = iCurComboTime - iLastHitTime ;
			return rt >= 2;
		}
	
	/**
	 * 连击效果
	 * */
	public void addChengHaoEffect() {
		// Only the exact counts 5, 10, 18, 26, 38 and 50 show a title, so each title appears once
		// as the combo climbs past it and nothing new shows beyond 50.
		switch(iComboIndex)
		{
		case 5:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO1, 0, 80, 0);
			break;
		case 10:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO2, 0, 80, 0);
			break;
		case 18:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO3, 0, 80, 0);
			break;
		case 26:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO4, 0, 80, 0);
			break;
		case 38:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO5, 0, 80, 0);
			break;
		case 50:
			effect.addEffect(850,230, GameEffect.EFFECT_CHENGHAO6, 0, 80, 0);
			break;
		default:
			break;
	}
		
	}
	
	/**
	 * One logic frame. The camera is adjusted before addEnemy because spawn x values read
	 * GameTools.setOffX, enemies die and drop loot in EnmyMove before iTemHit checks pickups, and
	 * goToWin runs after movement so the frame's kills count toward the goal.
	 */
	public void runGame()
		{
			iColdTime    ++ ;
			
			// Passing the counter just raised makes regeneration fire on every 90th frame.
			RecoverRoleHp(iColdTime); //回血			
			
			AdjustSrceen(role.x , role.y,false);
			addEnemy();
			YDGameCanvas.menu.CoolTime();
			
			EnmyMove();
			
			petMove();
			
			role.move();
			
			
			// The protected NPC advances 2 pixels per frame once its delay is spent.
			moveNPC(2);
			
			
			screenShake();
			
			BulletMove();
			
			iTemHit();
			
			
			goToWin();
			
			effect.drawEffect();
			
			addBomb(iSkillType);
			
			YDGameCanvas.menu.ctrl_playing();
			
			role.ctrl();       //主角操控
			
			// Drains the rage meter by one on every third frame while rage lasts.
			releaseCrtValue(iColdTime);   
		}
	/**
	 * Queues this frame's images, background first and the HUD pieces last.
	 */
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
		// Victory animation, advanced once per call.
		iClearIndex ++;
		
		// Each phase lasts 20 calls: 0 to 39 show the first image, 40 to 139 step through five
		// frames of image 37, and at 140 (140 / 20 = 7) the game switches to the win state.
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
			YDGameCanvas.instance.setST(YDGameState.GmState_Win);
			
			YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.FinishGameRank, 0);
			
			YDGameCanvas.instance.waf.StartBackMusic(3, false);
			
			// Reset so the animation starts from its first frame next time.
			iClearIndex = 0;
			break;
		}
		
		YDGameCanvas.menu.ctrl_Clear();
		
		
	}
	
	void drawRankAttention()
		{
			if(YDGameCanvas.gameStatus == YDGameState.GmState_Playing)
			{

				
				// Below 20 percent of maximum health: with iHp 1000 the warning starts once
				// iTempHp drops under 200.
				if(role.iTempHp < role.iHp * 0.2)  //危险时的闪烁
				{
					// Visible for one 4-frame block out of every three, so the overlay flashes 4
					// frames on and 8 off.
					if((YDGameCanvas.gameTime / 4) % 3 == 0 )
					{
					GameDrawTools.DrawNewImage( 526 , GameTools.setOffX + 640, 360, 2, 0,300, 1.0f, 1.0f, iHpEffectAlpha);
					}
				}
				else
				{ 
					// Leaving the danger zone resets the flash state.
					iHpEffectIndex = 0;
					iHpEffectAlpha = 255;
				}
				
				
				if(YDGameCanvas.menu.iCoolTime[1] > 0)  //电子眼
				{ 
		GameDrawTools.DrawNewImage(104 , GameTools.setOffX + 640, 360, 2, 0,1300, 1.0f, 1.0f, 255);
			}
				
				// Survival (iGameModel 2) maps to 0, which has no case, so neither marker is
				// drawn; otherwise the rank of the active mode decides.
				switch(YDGameCanvas.menu.iGameModel != 2?(YDGameCanvas.menu.iGameModel == 0 ? YDGameCanvas.menu.gameRank : YDGameCanvas.menu.gameRankInDark) : 0)
				{
				case 6:               //爱丽丝场景的保护爱丽丝血条
				case 10:
				case 21:
					// The protect marker shows for 41 of every 80 frames, drawn above the NPC's
					// position.
					if(YDGameCanvas.gameTime % 80 <= 40)
					GameDrawTools.add_Image(74, iProtectX + 20,  iProtectY - 200, 0,0,196,144, 0, 0, 29);
					break;
				case 2:
				case 4:
				case 11:
				case 13:
				case 16:
				case 19:
					// On the ranks listed here a marker near the player shows for 6 of every 12
					// frames.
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
			
			// Ranks are grouped by eight: 0..7 use the first backdrop, 8..15 the second and 16..23
			// the third; any mode other than 0, survival included, reads gameRankInDark.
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

	//顶部信息装饰及血条
	void drawTopWeaponAndPhoto() {
		// VIP players get their own frame and portrait, plus a badge that follows the player and
		// shifts 20 pixels when facing the other way.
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
			// Only filled columns are drawn; each slot sits 150 pixels right of the previous one.
			if(iEquipWeapons[0][i]>0){
				GameDrawTools.DrawNewImage_RotateScale(438+iEquipWeapons[1][i], GameTools.setOffX+720+i*150, 70, 2, 0, 100,30,
						YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][i])*0.8f, YDGameCanvas.menu.getWeaponScaleIndex(iEquipWeapons[1][i])*0.8f,255);
				int type=iEquipWeapons[1][i];
				int gunState=YDGameCanvas.menu.iRoleGuns[0][type];
				number=YDGameCanvas.menu.iRoleGuns[2][type];
				// The count badge appears when rounds remain or for types 5 and up, whose rounds
				// are limited in addBullet, so such a weapon with no rounds shows 0.
				if(number>0 || type>=5 ){
						GameDrawTools.DrawNewImage(509, GameTools.setOffX+680+i*150, 120, 2, 0, 101, 1, 1,255);
						GameNumberTools.drawNumber(512, number, GameTools.setOffX+700+i*150, 105, 26, -2, 0, 101, 35);
				}
			}
		}
		// Highlight frame over the selected slot, using the same 150-pixel spacing.
		GameDrawTools.DrawNewImage(510, GameTools.setOffX+720+iGunChoseInGames*150, 70, 2, 0, 100, 0.9f, 0.9f,255);
	}
	
	/**
	 * Draws the control pad, the selected weapon's fire button, the item buttons with stock or
	 * price, and the rage bar.
	 */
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
			// At or below half health this button glows for 6 of every 10 frames: (gameTime / 2) %
			// 5 ≤ 2 covers three of five two-frame steps.
			if(YDGameCanvas.gameTime/2%5<=2)
				GameDrawTools.DrawNewImage(693, GameTools.setOffX+1205, 225, 2, 0, 600, 1, 1,255);
		}
		GameDrawTools.DrawNewImage(31,GameTools.setOffX+1205, 230, 2, 0, 600, 1, 1,255);
		// With no stock the button shows a jewel icon and the price 10, the price useGameItems
		// charges for slot 2 when it is empty.
		if(YDGameCanvas.menu.iSkillNum[2]>0)
			GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[2],GameTools.setOffX+1215,230,26,-2,0,601,35);
		else{
			GameDrawTools.DrawNewImage(315, GameTools.setOffX+220+995, 252, 2, 0, 601,0.5f,0.5f,255);
			GameNumberTools.drawNumber(512, 10,GameTools.setOffX+250+980,239,26,-2,0,601,35);
		}
		//二合一
		GameDrawTools.DrawNewImage(41,GameTools.setOffX+1205, 340, 2, 0, 600, 1, 1,255);
		// Likewise slot 3 shows 15, its jewel price in useGameItems.
		if(YDGameCanvas.menu.iSkillNum[3]>0)
			GameNumberTools.drawNumber( 512,YDGameCanvas.menu.iSkillNum[3],GameTools.setOffX+1215,340,26,-2,0,601,35);
		else{
			GameDrawTools.DrawNewImage(315, GameTools.setOffX+220+995, 362, 2, 0, 601,0.5f,0.5f,255);
			GameNumberTools.drawNumber(512, 15,GameTools.setOffX+250+980,349,26,-2,0,601,35);
		}
		//超级炸弹，当屏幕上的怪物积累到一定程度时闪烁
		GameDrawTools.DrawNewImage(558,GameTools.setOffX+1197, 460, 2, 0, 600, 0.5f, 0.5f,255);
		// Glows when EnmyMove counted at least five living non-obstacle enemies this frame.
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
		// Bar width is the meter scaled to 360 pixels: a value of 50 gives 180 and 100 the full
		// 360.
		GameDrawTools.add_Image(506,GameTools.setOffX+460+60, 647, 0, 0, iInCrtValueIndex*360/100, 25, 0, 0, 1000);
		//设置滚动图标号
		if(iInCrtValueIndex>4){
			GameDrawTools.DrawNewImage(507, GameTools.setOffX+460+( iInCrtValueIndex*360/100)-45+60, 647, 0, 0, 1000, 1, 1,255);
		}
	}
	/**
	 * Type 0 adds 3 and any other type 5, only outside rage; from 0, the 34th type-0 call reaches
	 * 102 and setGameRoleCrt starts rage.
	 */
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
			// Decrements on frames where iColdTime is a multiple of 3, so a meter at 100 empties
			// in about 300 frames, after which rage ends.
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
		// Reaching 100 or more starts rage and records the event; addCrtValue stops adding while
		// rage lasts.
		if(iInCrtValueIndex>=100){
			bInCrtStatus= true;
			//添加暴走成功计数
			YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.EnterCrt,1);
		}
	}
	
	void drawAllItemsIcon() {
		// Survival HUD: the wave number shown plus one, shifted 18 pixels left once
		// iLiveModelWaveIndex reaches 9, and the run's kill count.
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
					// Progress is capped at the goal for display: 12 kills against a goal of 10
					// reads 10/10.
					tempKill=iShot>iGameTypeNum?iGameTypeNum:iShot;
				}else{
					tempKill=iEliteMonsterShot>iGameTypeNum?iGameTypeNum:iEliteMonsterShot;
				}
				// The kill goal (type 0) and the elite goal (type 1) differ only in the icon and
				// the counter shown.
				GameDrawTools.add_Image(iGameType==0?580:129, GameTools.setOffX+20, 213, 0, 0, 54, 65, 0, 0, 100);
				GameNumberTools.drawNumberByRightAnchor(584, tempKill, GameTools.setOffX+165-65, 228, 28, 0, 0, 100, 39,0);
				GameDrawTools.add_Image(584,GameTools.setOffX+200-70, 228, 280, 0, 28, 39, 0, 0, 100);
				GameNumberTools.drawNumber(584,iGameTypeNum,GameTools.setOffX+220-65,228,28,0,0,100,39);
				break;
			case 2:
			case 3:
			case 5:
				// Timer shown as minutes and seconds; a part below 10 gets the strip's first glyph
				// cell drawn in front as a pad. With 75 seconds left, minutes 1 gets a pad and
				// seconds 75 - 60 = 15 is drawn as is.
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
					// Under a minute the minutes field is drawn as two pad cells.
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
				// Protect goals add the NPC's health bar: with iCarHp 200 and iProtectHp 100 the
				// fill is 104 × 100 / 200 = 52 pixels.
				if(iGameType==5){
					//被保卫物体血槽
					GameDrawTools.add_Image(276, iProtectX-60, iProtectY-88, 0, 0, 107, 20, 0, 0, 29);
					GameDrawTools.add_Image(283,iProtectX-58,iProtectY-84,0,0,(104*iProtectHp/iCarHp),16,0,0,29);
				}
				break;
			// Remaining distance in 320-pixel units counted from x 640: with iRunDistance 10 and
			// role.x 1920 it shows 10 - 4 = 6, floored at 0.
			case 4:
				//距离
				int temp=iRunDistance-((role.x-640)/320);
				if(temp<=0)
					temp=0;
				GameDrawTools.add_Image(582, GameTools.setOffX+20, 200, 0, 0, 60, 61, 0, 0, 100);
				GameNumberTools.drawNumber(584,temp,GameTools.setOffX+80,220,28,0,0,100,39);
				// The unit label moves 25 pixels left when the number has one digit.
				GameDrawTools.add_Image(583, GameTools.setOffX+140+(temp/10>=1?0:-25), 223, 0, 0, 50, 32, 0, 0, 100);
				break;
			case 6:
			case 7:
				// Boss goals pick the icon by rank number in either mode, then show bosses killed
				// against the target.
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
		// Two or more clock seconds since the last hit end the combo; otherwise the counter is
		// animated and drawn.
		if(getComboTime()){
			iComboIndex=0;//置为0
		}else{
			setComboAni();
			GameDrawTools.DrawNewImage(549, GameTools.setOffX+940-60+90, 220, 2, 0, 100, 0.9f, 1.0f, 255);
			// The label grows half as much as the number: at fComboScale 1.14 it draws at 1.07.
			GameDrawTools.DrawNewImage(550, GameTools.setOffX+1040-90+90, 220, 2, 0, 100, 
				(fComboScale>1.0f)?(1.0f+(fComboScale-1.0f)/2):fComboScale,(fComboScale>1.0f)?(1.0f+(fComboScale-1.0f)/2):fComboScale, 255);
			GameNumberTools.drawNumberScaleByRightAnchor(551, iComboIndex, GameTools.setOffX+950-90, 190, 40, -2, 0, 100, 62,0,fComboScale,fComboScale);
		}
	}
	
	/**
	 * Starts a 16-frame pop that setComboAni plays out.
	 */
	public void resetCombo(){
		fComboScale=1.0f;
		iComboScaleIndex=16;
	}
	
	/**
	 * Traced from index 16: seven calls (index 15 down to 9) add 0.02 each, peaking at 1.14; eight
	 * calls (8 down to 1) subtract, ending at 0.98; the next call reaches 0 and snaps back to 1.0,
	 * which then holds until resetCombo runs.
	 */
	public void setComboAni(){
		if(iComboScaleIndex<=0){
			fComboScale=1.0f;
		}else{
			iComboScaleIndex--;
			if(iComboScaleIndex>8)
				fComboScale+=0.02f;
			else if(iComboScaleIndex>0)
				fComboScale-=0.02f;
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

    // minutes and seconds of the level timer, zero-padded to two digits each
    void drawPlayTime() {
        int dete = 400;
        // Another worked case: 125 seconds gives minutes 2 and seconds 125 - 120 = 5, both under
        // 10, so both get a pad.
        if (th.totalSecond / 60 > 0) {
            if (th.totalSecond / 60 < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 335 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond / 60, GameTools.setOffX + 360 + dete, 26, 26, 0, 0, 100,
                        27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond / 60, GameTools.setOffX + 335 + dete, 26, 26, 0, 0, 100,
                        27);
            }
            if (th.totalSecond - th.totalSecond / 60 * 60 < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 400 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond - th.totalSecond / 60 * 60,
                        GameTools.setOffX + 425 + dete, 26, 26, 0, 0, 100, 27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond - th.totalSecond / 60 * 60,
                        GameTools.setOffX + 400 + dete, 26, 26, 0, 0, 100, 27);
            }
        } else {
            GameDrawTools.add_Image(216, GameTools.setOffX + 335 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
            GameDrawTools.add_Image(216, GameTools.setOffX + 363 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
            if (th.totalSecond < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 398 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond, GameTools.setOffX + 423 + dete, 26, 26, 0, 0, 100, 27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond, GameTools.setOffX + 398 + dete, 26, 26, 0, 0, 100, 27);
            }
        }
    }

    /**
     * Builds the spawn-group trigger table for the current rank and sets the countdown on timed
     * ranks. Each new table comes with a zeroed iRunTimeDisIndex of the same length, so every
     * group starts open with no delay.
     */
    void InitSpecialRnakData() {
        int rank;
        if (YDGameCanvas.menu.iGameModel == 0) {
            rank = YDGameCanvas.menu.gameRank;
        } else {
            rank = YDGameCanvas.menu.gameRankInDark;
        }
        // Survival uses three groups that open at frames 60, 300 and 450 (point × 30 in addEnemy);
        // addEnemy later swaps in three-row lists between waves.
        if (YDGameCanvas.menu.iGameModel == 2) {
            iRunDistancePoint = new int[]{2, 10, 15};
            iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
        } else {
            switch (rank) {
                // These ranks spawn by waves (getEveryLength gives them iAddEnemyType 0), and that
                // path in addEnemy does not read the trigger table.
                case 0:
                case 1:
                case 5:
                case 7:
                case 12:
                case 14:
                case 15:
                case 17:
                case 20:
                case 22:
                    break;
                case 2:
                    // iRunDistance is the distance shown on the HUD for distance goals, here 10
                    // units of 320 pixels.
                    iRunDistance = 10;
                    iRunDistancePoint = new int[]{2, 3, 5, 6, 8, 9, 10, 11, 11};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 3:
                    iRunDistancePoint = new int[]{3, 14, 20, 30, 40, 48};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 4:
                    iRunDistancePoint = new int[]{3, 4, 9, 15, 20, 25, 33, 39, 42};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    // Countdown in seconds on the shared timer, read by goToWin and the HUD.
                    th.totalSecond = 45;
                    break;
                case 6:
                    iRunDistancePoint = new int[]{2, 8, 14, 20, 21, 24, 28, 32, 38, 40, 40};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    th.totalSecond = 45;
                    break;
                case 8:
                    th.totalSecond = 75;
                    iRunDistancePoint = new int[]{2, 8, 13, 18, 23, 30, 34, 38, 44, 51, 59, 67,
                            70, 70, 70};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 9:
                    iRunDistancePoint = new int[]{2, 7, 13, 19, 27, 34, 36, 36, 43, 50, 57, 64, 71, 76, 76};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 10:
                    th.totalSecond = 90;
                    iRunDistancePoint = new int[]{4, 10, 15, 20, 28, 32, 38, 46, 54, 61, 69, 74, 80, 83};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 11:
                    th.totalSecond = 90;
                    iRunDistancePoint = new int[]{2, 3, 9, 15, 21, 29, 37, 43, 51, 51, 59, 67, 75, 82, 82};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 13:
                    iRunDistance = 20;
                    iRunDistancePoint = new int[]{1, 3, 4, 5, 6, 7, 9, 10, 11, 12, 14, 16, 17, 18, 19, 20};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 16:
                    iRunDistance = 30;
                    iRunDistancePoint = new int[]{2, 3, 4, 5, 7, 9, 10, 11, 12, 14, 15, 16,
                            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 29, 30};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 18:
                    th.totalSecond = 120;
                    iRunDistancePoint = new int[]{2, 8, 16, 22, 28, 36, 44, 52, 60, 68, 74, 82,
                            90, 98, 106, 114, 122, 125, 125};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 19:
                    th.totalSecond = 120;
                    iRunDistancePoint = new int[]{2, 3, 9, 17, 23, 29, 37, 45, 53, 61, 69,
                            77, 85, 93, 99, 107, 115, 122, 122};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                // Rank 21 only sets its timer; it spawns by waves, so no table is built.
                case 21:
                    th.totalSecond = 150;
                    break;
                case 23:
                    iRunDistancePoint = new int[]{1, 1, 2, 5, 8};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
            }
        }
    }

    /**
     * 计算当前关卡的显示宽度和高度
     */
    void getEveryLength() {
        // Widths are multiples of 2560, and AdjustSrceen stops the camera 1280 pixels before the
        // right end. iAddEnemyType picks the spawn rule in addEnemy: 0 waves, 1 by elapsed frames,
        // 2 by the player's x.
        int rank;
        if (YDGameCanvas.menu.iGameModel == 0) {
            rank = YDGameCanvas.menu.gameRank;
        } else {
            rank = YDGameCanvas.menu.gameRankInDark;
        }
        if (YDGameCanvas.menu.iGameModel == 2) {
            // Survival keeps the iAddEnemyType set earlier (-1 after initData), which addEnemy
            // does not consult in that mode.
            mapWidth = 2560;
        } else {
            switch (rank) {
                case 0:
                    mapWidth = 2560;
                    iAddEnemyType = 0;
                    break;
                case 1:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 2:
                    mapWidth = 5120;
                    iAddEnemyType = 2;
                    break;
                case 3:
                    mapWidth = 10240;
                    iAddEnemyType = 1;
                    break;
                case 4:
                    mapWidth = 10240;
                    iAddEnemyType = 1;
                    break;
                case 5:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 6:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 7:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 8:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 9:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 10:
                    mapWidth = 7680;
                    iAddEnemyType = 1;
                    break;
                case 11:
                    mapWidth = 15360;
                    iAddEnemyType = 1;
                    break;
                case 12:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 13:
                    mapWidth = 10240;
                    iAddEnemyType = 2;
                    break;
                case 14:
                case 15:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 16:
                    mapWidth = 10240;
                    iAddEnemyType = 2;
                    break;
                case 17:
                    mapWidth = 2560;
                    iAddEnemyType = 0;
                    break;
                case 18:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 19:
                    mapWidth = 20480;
                    iAddEnemyType = 1;
                    break;
                case 20:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 21:
                    mapWidth = 12800;
                    iAddEnemyType = 0;
                    break;
                case 22:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 23:
                    mapWidth = 7680;
                    iAddEnemyType = 1;
                    break;
                // Unlisted ranks fall back to width 5120 without choosing a spawn mode, so the -1
                // from initData stays and addEnemy's switch spawns nothing.
                default:
                    mapWidth = 5120;
                    mapHeight = 720;
                    break;
            }
        }
        // Height is 720 in every case, which pins the camera's vertical offset to 0 in
        // AdjustSrceen.
        mapHeight = 720;
    }

    /**
     * 初始化部分参数以进入下一小关的数据不一样，初始化也不一样
     */
    void initData() {
        // Resets per-level state before the rank data steps run; it leaves the enemy, pet and item
        // vectors to step 4 and keeps iGold, iJewel and the survival records.
        GameTools.setOffX = 0;
        YDGameCanvas.menu.levelHp = 0;
        iColdTime = 0;
        bBarrier = false;
        iRankGold = 0;
        iWaveLastTime = 0;
        bProFir = false;
        iProtectScale = 1.0F;
        scaleTime = 0;
        // -1 means no goal until InitEveryRankTask runs.
        iGameType = -1;
        bProtectNpc = false;
        iProtectDelay = 0;
        iClearIndex = 0;
        role.iMapX = 0;
        role.iMapY = 0;
        role.iNeg = 1;
        iSkillNeg = 1;
        role.roleTrans = false;
        iWave = 0;
        iWaveIndex = 0;
        iGameTime = 0;
        time = 0;
        shakeTime = 0;
        YDGameCanvas.gameTime = 0;
        iShot = 0;
        iEliteMonsterShot = 0;
        iBossMonsterKill = 0;
        iRunDistance = 0;
        th.totalSecond = 0;
        iInCrtValueIndex = 0;
        bInCrtStatus = false;
        iAddEnemyType = -1;
        pet.bPetTrans = false;
        pet.iPetCoolTime = 0;
        pet.iBuffTime = 0;
        GameRockerTools.bAttackChose = false;
        iCDTime = 0;
        iSkillTime = 0;
        role.bZhaohuan = false;
        role.bOnlyOne = false;
        role.type = 0;
        iRobotX = 0;
        iRobotY = 0;
        iRobotDelay = 0;
        // Clears cooldown slots 0 to 4, which include the attack buff (3) and the fire delay (4).
        for (int i = 0; i < 5; i++) {
            YDGameCanvas.menu.iCoolTime[i] = 0;
        }
        iComboIndex = 0;
        iLiveModelWaveIndex = 0;
        iShotInLiveTemp = 0;
        role.bInReleaseSkill = false;
        YDGameCanvas.menu.dropPetInDark = false;
        YDGameCanvas.menu.dropInModel = false;
        iRankReward = 0;
        bBoxDrop[0] = false;
        bBoxDrop[1] = false;
        iEnemyCountInScreen = 0;
        iWaveInLiveModel = 0;
    }

    /**
     * Called for each kill in EnmyMove; outside survival it does nothing.
     */
    void setLiveModelShoot() {
        if (YDGameCanvas.menu.iGameModel == 2) {
            iShotInLiveTemp++;
            if (iShotInLiveTemp > iShotInLive) {
                iShotInLive = iShotInLiveTemp;
            }
            // Keeps the largest iColdTime seen at a kill.
            if (iColdTime > iTimeInLive) {
                iTimeInLive = iColdTime;
            }
        }
    }

    /**
     * Spawns the equipped pets once; a non-empty pets vector makes the call do nothing, and pets
     * must already exist from initGame step 4.
     */
    public void addPet(int x, int y) {
        if (pets.size() <= 0) {
            for (int j = 0; j < 4; j++) {
                // Row 1 of iPetEquip stores the pet type plus one, so 0 marks an empty slot; at
                // most four pets result.
                if (YDGameCanvas.menu.iPetEquip[1][j] > 0) {
                    int monsterType = YDGameCanvas.menu.iPetEquip[1][j] - 1;
                    switch (monsterType) {
                        case 0:
                            // Each pet appears at a random horizontal offset from
                            // GameRandomTools.result(-80, 80) and a height offset fixed per type,
                            // facing the way the player faces.
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 27, 0, role.iNeg != 1));
                            break;
                        case 1:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 40, 1, role.iNeg != 1));
                            break;
                        case 2:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 80, 2, role.iNeg != 1));
                            break;
                        case 3:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 240, 3, role.iNeg != 1));
                            break;
                        case 4:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 150, 4, role.iNeg != 1));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    void getAttackBox() {

    }

    void evetGetBoss() {

    }

    void everGetMask() {

    }

    /**
     * One-shot: spawns an enemy of type 8 500 pixels to the player's left and clears the flag so
     * it cannot repeat.
     */
    void addSpecialNpc() {
        if (bHaveSpecialMask) {
            enemys.addElement(new EnemyManager(role.x - 500, role.y - 5, 8, false));
            bHaveSpecialMask = false;
        }
    }

    void drawSpecialNpc() {
    }

    /**
     * With iHp 1000, iTempHp 995 and iRoleRecover 10, the step gives 1005, clamped to 1000; at
     * full health nothing changes.
     */
    void RecoverRoleHp(int time) {
        if (time % 90 == 0) {
            if (role.iTempHp < role.iHp) {
                role.iTempHp += role.iRoleRecover;
                if (role.iTempHp >= role.iHp) {
                    role.iTempHp = role.iHp;
                }
            }
        }
    }

    /**
     * Intro walk: a status in 200..212 is moved 13 up into 213..225, and once the player reaches x
     * 640 the status steps back 13 from nextStatus, the music and the countdown thread start, and
     * play begins.
     */
    void scripeLo() {
        if (role.curStatus >= 200 && role.curStatus <= 212) {
            role.setStatus(role.curStatus + 13);
        }
        if (role.x >= 640) {
            role.setStatus(role.nextStatus - 13);
            YDGameCanvas.instance.playMusic();
            th.flag = true;
            th.runThread();
            YDGameCanvas.instance.setST(YDGameState.GmState_Playing);
        }
    }

    /**
     * Tutorial step 7 on rank 1 only: summons the robot at the player's x, 100 pixels above the
     * screen, for robotFall to drop, then moves on to step 8 so this runs once.
     */
    void robotTeach() {
        if (teachStep == 7 && YDGameCanvas.menu.gameRank == 1) {
            role.bOnlyOne = false;
            role.bJiqiren = true;
            YDGameCanvas.instance.waf.StartWav(15, false);
            me.setRobotXY(me.role.x, -100);
            me.role.bZhaohuan = true;
            me.role.bJiqiren = false;
            me.role.bOnlyOne = true;
            teachStep = 8;

        }
    }

    void everAction() {
        // Status 9 is the only one treated as standing still.
        if (role.curStatus == 9) {
            role.bEverMoving = false;
        } else {
            role.bEverMoving = true;
        }
    }


    /**
     * Horizontal camera follow that keeps the player 720 pixels from the screen's left edge.
     * Within 40 pixels it snaps, otherwise it moves 40 pixels per frame: player at 3000 with
     * offset 1000 is 1280 away, so the offset becomes 1040.
     */
    public void AdjustSrceen(int x, int y, boolean isLeft) {
        int posX = 720;
        if (Math.abs(x - (GameTools.setOffX + posX)) <= 40) {
            GameTools.setOffX = x - posX;
        } else {
            if (x - GameTools.setOffX > posX) {
                GameTools.setOffX += 40;
            }
            if (x - GameTools.setOffX < posX) {
                GameTools.setOffX -= 40;
            }
        }

        // Clamped to 0 .. mapWidth - 1280, so on a 2560-wide map the offset stops at 1280; the
        // widest map, 20480, gives 19200, within the short range of the cast.
        GameTools.setOffX = (short) Math.max(GameTools.setOffX, 0);
        GameTools.setOffX = (short) Math.min(GameTools.setOffX,
                mapWidth - 800 - 480);
        // With mapHeight 720 the upper bound is 0, so after both clamps setOffY is always 0.
        GameTools.setOffY = (short) Math.min(GameTools.setOffY,
                mapHeight - 480 - 240);
        GameTools.setOffY = (short) Math.max(GameTools.setOffY, 0);

    }

    /**
     * Counts shakeTime down every frame but only moves the picture while playing; the map y swings
     * by shakeDis, three frames one way and three the other.
     */
    public void screenShake() {
        if (shakeTime > 0) {
            shakeTime--;
            time++;
            if (YDGameCanvas.gameStatus == YDGameState.GmState_Playing) {

                if (time % 6 >= 3) {
                    role.iMapY = (short) (role.iMapY - shakeDis);
                } else {
                    role.iMapY = (short) (role.iMapY + shakeDis);
                }

            }
            // The offset is restored to exactly 0 when the shake ends, so an uneven number of
            // swings leaves no drift.
            if (shakeTime <= 0) {
                role.iMapY = 0;
            }
        }
    }

    /**
     * A later call replaces any running shake: setShake(10, 2) gives 10 frames of 2-pixel swings.
     */
    void setShake(int s, int dis) {
        shakeTime = s;
        shakeDis = dis;
    }

    /**
     * Fires the selected weapon only once fire cooldown slot 4 has run out. Types below 5 never
     * run out of rounds; types 5 and up need rounds in menu.iRoleGuns[2], and when empty this call
     * buys a refill instead of firing.
     */
    public void addBullet(int attType) {
        if (YDGameCanvas.menu.iCoolTime[4] <= 0) {
            if (iEquipWeapons[1][iGunChoseInGames] < 5 ||
                    YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]] > 0) {
                // The player's status lies in one of four 13-wide bands from 200 to 251; the first
                // two are moved up 26 into the last two, and the weapon index is read back from
                // role.nextStatus by subtracting the band base and the shift.
                if (role.curStatus >= 200 &&
                        role.curStatus <= 212) {
                    role.setStatus(role.curStatus + 26);
                    addBulletByType(role.nextStatus - 200 - 26);
                } else if (role.curStatus >= 213 &&
                        role.curStatus <= 225) {
                    role.setStatus(role.curStatus + 26);
                    addBulletByType(role.nextStatus - 213 - 26);
                } else if (role.curStatus >= 226 &&
                        role.curStatus <= 238) {
                    addBulletByType(role.nextStatus - 226);
                } else if (role.curStatus >= 239 &&
                        role.curStatus <= 251) {
                    addBulletByType(role.nextStatus - 239);
                }
            } else {
                // The refill price is column 9 of the weapon's sGunInfo row for its level (level
                // minus one as the row), and column 8 is the rounds bought; with too little gold,
                // window type 0 opens instead.
                if (iGold >= Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][9].trim())) {
                    iGold -= Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][9].trim());
                    effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 29);
                    YDGameCanvas.instance.waf.StartWav(13, false);
                    YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]] += Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][8].trim());
                } else {
                    YDGameCanvas.menu.setWindowType(0);
                    YDGameCanvas.instance.setST(YDGameState.GmState_SecondWindows);
                }

            }
        }
    }

    /**
     * Plays a cue during the first 30 of every 200 calls while cooldown slot 4 equals exactly 4.
     */
    void getCDMusic() {
        iCDTime++;
        if (YDGameCanvas.menu.iCoolTime[4] == 4) {
            if (iCDTime % 200 >= 0 && iCDTime % 200 < 30) {
                YDGameCanvas.instance.waf.StartWav(13, false);
            }
        }
    }


    /**
     * Copies the filled holster slots into iEquipWeapons packed to the front, so setWeaponIndex
     * can cycle by count: holster [A, empty, B, C] becomes [A, B, C, empty].
     */
    public void initWeaponIndex() {
        iEquipWeapons = new int[2][4];
        for (int i = 0, k = 0; i < 4; i++) {
            if (YDGameCanvas.menu.iGameModel == 0 || YDGameCanvas.menu.iGameModel == 2) {
                if (YDGameCanvas.menu.equipFourGunsHols[0][i] > 0) {
                    iEquipWeapons[0][k] = YDGameCanvas.menu.equipFourGunsHols[0][i];
                    iEquipWeapons[1][k] = YDGameCanvas.menu.equipFourGunsHols[1][i];
                    k++;
                }
            } else if (YDGameCanvas.menu.iGameModel == 1) {
                // Mode 1 keeps only weapon types 0 to 3; the rest are skipped and later ones move
                // forward.
                if (YDGameCanvas.menu.equipFourGunsHols[0][i] > 0 && YDGameCanvas.menu.equipFourGunsHols[1][i] <= 3) {
                    iEquipWeapons[0][k] = YDGameCanvas.menu.equipFourGunsHols[0][i];
                    iEquipWeapons[1][k] = YDGameCanvas.menu.equipFourGunsHols[1][i];
                    k++;
                }
            }
        }
        // If the previous selection now points at an empty column, it falls back to the first.
        if (iEquipWeapons[0][iGunChoseInGames] <= 0) iGunChoseInGames = 0;
    }

    /**
     * Moves to the next filled column and wraps: with three weapons the index runs 0, 1, 2, 0.
     * Relies on initWeaponIndex having packed the filled columns. The status becomes 200 plus the
     * weapon type, the first band addBullet reads.
     */
    public void setWeaponIndex() {
        int iGuns = 0;
        for (int i = 0; i < 4; i++) if (iEquipWeapons[0][i] > 0) iGuns++;
        if (iGunChoseInGames < iGuns - 1) {
            iGunChoseInGames++;
            role.setStatus(200 + iEquipWeapons[1][iGunChoseInGames]);
        } else {
            iGunChoseInGames = 0;
            role.setStatus(200 + iEquipWeapons[1][iGunChoseInGames]);
        }
    }

    /**
     * Items 0 and 1 cannot be bought here: with none in stock a shop window (type index + 2) opens
     * and nothing else happens. Items 2 and 3 are bought on the spot for 10 and 15 jewels; short
     * of jewels, window type 1 opens.
     */
    public void useGameItems(int index) {
        if (YDGameCanvas.menu.iSkillNum[index] <= 0) {
            if (index == 2) {
                // At full health with no stock only the notice shows; the switch below then finds
                // the stock not positive and does nothing more.
                if (role.iTempHp >= role.iHp) {
                    me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 30);
                } else {
                    if (iJewel < 10) {
                        YDGameCanvas.menu.setWindowType(1);
                        YDGameCanvas.instance.setST(YDGameState.GmState_SecondWindows);
                        return;
                    }
                    iJewel -= 10;
                    YDGameCanvas.menu.iSkillNum[2]++;
                }
            } else if (index == 3) {
                if (iJewel < 15) {
                    YDGameCanvas.menu.setWindowType(1);
                    YDGameCanvas.instance.setST(YDGameState.GmState_SecondWindows);
                    return;
                }
                iJewel -= 15;
                YDGameCanvas.menu.iSkillNum[3]++;
            } else if (index <= 1) {
                YDGameCanvas.menu.setWindowType(index + 2);
                YDGameCanvas.instance.setST(YDGameState.GmState_SecondWindows);
                return;
            }
        }
        YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.UseItems, 0);
        switch (index) {
            case 0:
                YDGameCanvas.instance.waf.StartWav(17, false);
                // The stock is positive here, because an empty stock returned above for items 0
                // and 1.
                YDGameCanvas.menu.iSkillNum[0]--;
                role.bInReleaseSkill = true;
                effect.addEffect(640 + GameTools.setOffX, -100, GameEffect.EFFECT_HONGZHA, 0, 80, 0);
                break;
            case 1:
                YDGameCanvas.instance.waf.StartWav(29, false);
                YDGameCanvas.menu.iSkillNum[1]--;
                role.bInReleaseSkill = true;
                effect.addEffect(640 + GameTools.setOffX, -100, GameEffect.EFFECT_BINGDONG, 0, 80, 0);
                break;
            case 2:
                Log.e("aaaaaaaaaaaaaaaaaaa", "aaaaaaaaaaaaaa" + YDGameCanvas.menu.iSkillNum[2]);
                if (YDGameCanvas.menu.iSkillNum[2] > 0) {
                    YDGameCanvas.instance.waf.StartWav(31, false);
                    if (role.iTempHp >= role.iHp) {
                        me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 30);
                        break;
                    }
                    YDGameCanvas.menu.iSkillNum[2]--;
                    // Heals 30 percent of maximum, capped: iHp 1000 and iTempHp 800 give 1100,
                    // clamped to 1000. The popup always shows the full 300.
                    role.iTempHp += role.iHp * 0.3;
                    if (role.iTempHp > role.iHp) {
                        role.iTempHp = role.iHp;
                    }
                    effect.addEffect(0, 0, GameEffect.EFFECT_ONROLE, 0, 80, (int) (0.3 * role.iHp));
                }
                break;
            case 3:
                if (YDGameCanvas.menu.iSkillNum[3] > 0) {
                    YDGameCanvas.instance.waf.StartWav(30, false);
                    YDGameCanvas.menu.iSkillNum[3]--;
                    // The flash appears only when the buff was not already active; either way slot
                    // 3 is set to 150 frames, and while it is above 0 addEBullet scales one of the
                    // bullet values by 1.25.
                    if (YDGameCanvas.menu.iCoolTime[3] <= 0) effect.addEffect(640 + GameTools.setOffX, role.y - 100, GameEffect.EFFECT_ATTBUFF, 0, 0, 0);
                    YDGameCanvas.menu.setCoolTime(3, 150);
                }
                break;
        }
    }

    /**
     * Fires weapon index 0..12 and sets fire cooldown slot 4 to 25 minus a quarter of column 5 of
     * the weapon's sGunInfo row for its level; with column 5 at 40 the delay is 25 - 10 = 15
     * frames.
     */
    public void addBulletByType(int index) {
        addGunKouEff(index);
        switch (index) {
            case 0:
                addEBullet(0);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[0][YDGameCanvas.menu.iRoleGuns[0][0] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(1, false);
                break;
            case 1:
                addEBullet(1);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[1][YDGameCanvas.menu.iRoleGuns[0][1] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(1, false);
                break;
            case 2:
                addEBullet(2);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[2][YDGameCanvas.menu.iRoleGuns[0][2] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(38, false);
                break;
            case 3:
                addEBullet(3);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[3][YDGameCanvas.menu.iRoleGuns[0][3] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(39, false);
                break;
            case 4:
                addEBullet(4);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(7, false);
                break;
            case 5:
                addEBullet(5);
                // Weapon 5 reads its cooldown from jiguangGun row 1 instead: level 3 gives 7
                // frames.
                YDGameCanvas.menu.setCoolTime(4, jiguangGun[1][YDGameCanvas.menu.iRoleGuns[0][5] - 1]);
                YDGameCanvas.instance.waf.StartWav(8, false);
                break;
            case 6:
                addEBullet(6);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(10, false);
                break;
            case 7:
                addEBullet(7);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(32, false);
                break;
            case 8:
                addEBullet(8);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(33, false);
                break;
            case 9:
                addEBullet(9);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(34, false);
                break;
            case 10:
                addEBullet(10);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(35, false);
                break;
            case 11:
                addEBullet(11);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(36, false);
                break;
            case 12:
                addEBullet(12);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(37, false);
                break;
        }
        // Every shot shakes the screen for 10 frames.
        setShake(10, 2);
        // Types 5 and up spend one round of the selected weapon.
        if (index >= 5) YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]]--;
    }

    /**
     * Muzzle flashes exist only for the types listed; the x offset mirrors with the player's
     * facing and the last argument is 1 while role.roleTrans is set.
     */
    void addGunKouEff(int index) {
        switch (index) {
            case 4:
                effect.addEffect(role.iNeg == 1 ? 160 : -160, role.y - 25 + 4, GameEffect.EFFECT_Weapon5_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 5:
                effect.addEffect(role.iNeg == 1 ? 85 : -130, role.y - 10, GameEffect.EFFECT_Weapon6_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 6:
                effect.addEffect(role.iNeg == 1 ? 130 : -130, role.y - 10, GameEffect.EFFECT_Weapon7_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 7:
                effect.addEffect(role.iNeg == 1 ? 95 : -95, role.y - 20, GameEffect.EFFECT_Weapon8_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 9:
                effect.addEffect(role.iNeg == 1 ? 130 : -130, role.y - 30, GameEffect.EFFECT_Weapon10_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 11:
                effect.addEffect(role.iNeg == 1 ? 140 : -140, role.y - 10, GameEffect.EFFECT_Weapon12_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 12:
                effect.addEffect(role.iNeg == 1 ? 100 : -100, role.y - 10, GameEffect.EFFECT_Weapon13_GunPoint, 0, 80, role.roleTrans ? 1 : 0);
                break;
        }
    }

    /**
     * Robot fire depends on role.iJijiaType, all on cooldown slot 5: 11 fires three bullets and 12
     * five, each with its own spread pair (0,0), (±1,±8), (±2,±16) and a random power roll; 10 and
     * 13 only shake, play a sound and set the cooldown here.
     */
    void addRobotBullet() {
        switch (role.iJijiaType) {
            case 10:
                setShake(10, 2);
                YDGameCanvas.instance.waf.StartWav(1, false);
                YDGameCanvas.menu.setCoolTime(5, 15);
                break;
            case 11:
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, 0, 0, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, 1, 8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, -1, -8, role.iNeg == 1 ? 1 : -1);
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 25);
                YDGameCanvas.instance.waf.StartWav(10, false);
                break;
            case 12:
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 0, 0, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 1, 8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 2, 16, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, -1, -8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, -2, -16, role.iNeg == 1 ? 1 : -1);
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 18);
                YDGameCanvas.instance.waf.StartWav(6, false);
                break;
            case 13:
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 18);
                YDGameCanvas.instance.waf.StartWav(8, false);
                break;
        }
    }
	//添加角色发射子弹
	void addEBullet(int t){
		// Types 0..3 share one formula. The bonus is role.iRoleCrt plus column 4 of the weapon's
		// sGunInfo row plus 25 during rage. The next two values come from column 3: at 40 they are
		// 1.5 × 60 = 90 and 60, or 75 while cooldown slot 3 is active. The last argument is 1
		// facing right, otherwise -1.
		switch(t){
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭者H3
		case 3://加特林
			role.addBullet(role.x, role.y, 1000+t, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[t][YDGameCanvas.menu.iRoleGuns[0][t]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 4://光谱L1
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y-20+13, 1004, role.iNeg, 28, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 5://激光L2
			// Weapon 5 uses jiguangGun row 0 at its level in place of 20 plus column 3.
			role.addBullet(role.x+(role.iNeg==1?165:-75), role.y+10, 1005, role.iNeg, 25, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[5][YDGameCanvas.menu.iRoleGuns[0][5]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(jiguangGun[0][YDGameCanvas.menu.iRoleGuns[0][5]-1])),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(jiguangGun[0][YDGameCanvas.menu.iRoleGuns[0][5]-1])), 0, 0, role.iNeg==1?1:-1);
			break;
		case 6://战术L
			role.addBullet(role.x+(role.iNeg==1?210:-210), role.y-10, 1006, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 7://轻机枪ML
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y-20, 1007, role.iNeg, 18, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 8://燃烧喷枪
			role.addBullet(role.x+(role.iNeg==1?80:-200), role.y-20, 1008, role.iNeg, 20, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 9://雷神Mar
			role.addBullet(role.x+(role.iNeg==1?180:-95), role.y+20, 1009, role.iNeg, 35, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9]-1][3].trim()))), 0, 0, role.iNeg==1?1:-1);
			break;
		case 10://雷神Mlr
			role.addBullet(role.x+(role.iNeg==1?110:-110), role.y-10, 1010, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 11://鳄龙龙光枪
			role.addBullet(role.x+(role.iNeg==1?190:-60), role.y+0, 1011, role.iNeg, 20, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			break;
		case 12://泰坦
			role.addBullet(role.x+(role.iNeg==1?125:-125), role.y+0, 1012, role.iNeg, 0, role.iRoleCrt+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][4].trim())+(bInCrtStatus?25:0), (int)(1.5*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][3].trim()))),(int)((YDGameCanvas.menu.iCoolTime[3]>0?1.25:1)*(20+Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12]-1][3].trim()))),0 , 0, role.iNeg==1?1:-1);
			
			break;
		}
	}
	/**
	 * Shop preview: fires from the preview figure's position offset by the camera, with all power
	 * values 0 and always rightward; types 0..3 show no bullet.
	 */
	public void addShopShowBullet(int t){
		switch(t){
		case 4://光谱L1
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY-20+15, 1004, role.iNeg, 18, 0, (int)(0), (int)(0), 0, 0, 1);
			break;
		case 5://激光L2
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+165, role.iShopShowRoleY+10, 1005, role.iNeg, 20, 0, 0, 0, 0, 0, 1);
			break;
		case 6://战术L
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+210, role.iShopShowRoleY-10, 1006, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 7://轻机枪ML
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY-20, 1007, role.iNeg, 15, 0, 0, 0, 0, 0, 1);
			break;
		case 8://燃烧喷枪
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+70, role.iShopShowRoleY-10, 1008, role.iNeg, 18, 0, 0, 0, 0, 0, 1);
			break;
		case 9://雷神Mar
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+150, role.iShopShowRoleY+20, 1009, role.iNeg, 30, 0, 0, 0, 0, 0, 1);
			break;
		case 10://雷神Mlr
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+110, role.iShopShowRoleY-10, 1010, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 11://鳄龙龙光枪
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+190, role.iShopShowRoleY+0, 1011, role.iNeg, 15, 0, 0, 0, 0, 0, 1);
			break;
		case 12://泰坦
			role.addBullet(GameTools.setOffX+role.iShopShowRoleX+125, role.iShopShowRoleY+5, 1012, role.iNeg, 0, 0, 0, 0, 0, 0, 1);
			break;
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭H3
		case 3://加特林
			break;
		}
	}
	/**
	 * Preview muzzle flashes; types 8, 10 and 0..3 have none, as in addGunKouEff.
	 */
	public void addShopShowGunKouEff(int t){
		switch(t){
		case 4://光谱L1
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+160, role.iShopShowRoleY-21, GameEffect.EFFECT_Weapon5_GunPoint,0, 80, -1);
			break;
		case 5://激光L2
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+130, role.iShopShowRoleY-10, GameEffect.EFFECT_Weapon6_GunPoint,0, 80, -1);
			break;
		case 6://战术L
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+120, role.iShopShowRoleY-10, GameEffect.EFFECT_Weapon7_GunPoint,0, 80, -1);
			break;
		case 7://轻机枪ML
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+95, role.iShopShowRoleY-10, GameEffect.EFFECT_Weapon8_GunPoint,0, 80, -1);
			break;
		case 9://雷神Mar
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+130, role.iShopShowRoleY-30, GameEffect.EFFECT_Weapon10_GunPoint,0, 80,-1);
			break;
		case 11://鳄龙龙光枪
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+140, role.iShopShowRoleY-10, GameEffect.EFFECT_Weapon12_GunPoint,0, 80, -1);
			break;
		case 12://泰坦机枪
			effect.addEffect(GameTools.setOffX+role.iShopShowRoleX+100, role.iShopShowRoleY-10, GameEffect.EFFECT_Weapon13_GunPoint,0, 80, -1);
			break;
		case 8://燃烧喷枪
		case 10://雷神Mlr
		case 0://星雄H1
		case 1://伽云龙H2
		case 2://突袭H3
		case 3://加特林
			break;
		}
	}
	/**
	 * Each shot moves itself; the vector is null until initGame step 4.
	 */
	public void BulletMove() {
		if(roleShot!=null){        //游戏角色子弹
			for(int i=0;i<roleShot.size();i++){
				BulletManager bh;
				bh=roleShot.elementAt(i);
				bh.moveShot();
			}	
		}
	}
	public void drawBullet() {
	}
	public void drawPet() {
		if(pets!=null){
			GamePet ph;
			for(int i=0;i<pets.size();i++){
				ph=pets.elementAt(i);
				ph.drawPet();
			}
		}
	}
	/**
	 * Unlike the draw methods there is no null check here, so pets must exist (initGame step 4)
	 * before runGame calls this.
	 */
	public void petMove(){
		if(pets.size()!=0){
			for(int i=0;i<pets.size();i++){
				GamePet ph;
				ph=pets.elementAt(i);
				ph.move();
			}
		}
	}
	public void drawEnemy() {
		if(enemys!=null){
			EnemyManager eh;
			for(int i=0;i<enemys.size();i++){
				eh=enemys.elementAt(i);
				eh.drawEnemy();
			}
		}
	}
	
	/** 敌人移动，添加，删除 */
	public void EnmyMove() {
		// Visits each enemy once per frame: loot and kill counting for enemies in death status 8,
		// the live count for the HUD, removal at status 19, then movement.
		if (enemys != null) {
				iEnemyCountInScreen = 0;
				for (int i = 0; i < enemys.size(); i++) {
					EnemyManager e = enemys.elementAt(i);
					// 怪物死亡，掉落物品
					if (e.curStatus == 8) {
						// bFirstGold is set after the first pass, so an enemy that stays in status
						// 8 across frames is counted and looted only once.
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
						// Obstacle types 100..108 and type 8 drop loot without counting as kills.
						case 8: // 小破车

							if (!e.bFirstGold) {
								GameRandomTools.result(0, 5);
								MonstersDropItem(e, e.iEnemyX
										+ GameRandomTools.result(-20, 20),
										role.y + 16, false);

								// In normal mode, ranks 0, 1 and 2 each drop a guaranteed treasure
								// box the first time an enemy of the named type dies there, and
								// menu.bMustDrop remembers it across levels; rank 1 adds a freeze
								// item.
								if (YDGameCanvas.menu.iGameModel == 0) {
									if (YDGameCanvas.menu.gameRank == 0
											&& e.iEnemyType == 103
											&& !YDGameCanvas.menu.bMustDrop[0]) {
										Log.e("掉落第1个宝箱", "掉落第1个宝箱");
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, ITEM_TREASUREBOX1, e.iEnemyX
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
												role.y + 40, ITEM_TREASUREBOX2, e.iEnemyX
														+ GameRandomTools
																.result(-30,
																		30),
												role.y + 40, 5, 20, 255, 1, 0,
												0, 0, 0, 1);
										addItem(e.iEnemyX
												+ GameRandomTools
														.result(-30, 30),
												role.y + 40, ITEM_ITEMS_ICE, e.iEnemyX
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
												role.y + 40, ITEM_TREASUREBOX3, e.iEnemyX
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
							// Killing type 23 ends the level: the boss count rises, the state
							// switches to the transition, and every enemy is told to die next.
							if (!e.bFirstGold) {
								MonstersDropItem(e, e.iEnemyX
										+ GameRandomTools.result(-20, 20),
										role.y + 16, false);
								bBarrier = false;
								e.bFirstGold = true;
								iBossMonsterKill++; // 击杀怪物增加

								setLiveModelShoot();

								YDGameCanvas.instance
										.setST(YDGameState.GmState_AniTransit);

								// 打死最后boss，怪物死亡
								for (int q = 0; q < enemys.size(); q++) {
									EnemyManager e1 = enemys
											.elementAt(q);
									e1.nextStatus = 8; // 图片下一个移动状态为死掉
								}
							}
							break;
						// Every kill here counts toward iShot; types 10..19 also count as elite
						// kills and 20..22 as boss kills, since 23 is handled above.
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

							// In mode 1 a pet-piece drop fires once per level on the first kill of
							// a type below 20 after half the schedule: half the waves in wave
							// mode, the middle group's frame in time mode, or its x in distance
							// mode (with nine groups, index 4). Columns 17 and 19 of the rank's
							// drop row must equal 100 for each piece.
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
												|| (iAddEnemyType == 1 && iColdTime >= iRunDistancePoint[iRunDistancePoint.length / 2] * 25)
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
														ITEM_PET_GOU,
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
														ITEM_PET_JIJIA,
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
						// Counts living enemies that are not obstacles; drawBottomAttackOrDir
						// makes two buttons glow once this reaches 5.
						iEnemyCountInScreen++;
					}

					if (e.curStatus == 19) {
						// Removing at i and stepping i back keeps the following enemy from being
						// skipped.
						enemys.removeElementAt(i);
						i--;
						continue;
					}

					// 怪物移动
					e.move(role.x, e.bTrans);
				}
			}
	}
	
	/** 掉落物掉落 */
	void MonstersDropItem(EnemyManager e, int x, int y, boolean bTL_BR) {

		// Rolls loot for one dead enemy from the drop tables in menu. One roll feeds several
		// checks in turn, so a low roll can pass more than one threshold; the freeze item and the
		// boxes draw fresh rolls.
		int droppro = GameRandomTools.result(0, 100);
		if (YDGameCanvas.menu.iGameModel == 2) { // 生存模式
			// Survival: only the first call after a cleared wave rolls, using the row for the wave
			// index minus one, floored at 0. Columns: 0 jewel chance, 1 jewel amount, 2 box 1
			// chance, 3 box 2 chance. Items land at the enemy's own x rather than the x passed in.
			if (bBoxDrop[1]) {
				int WaveIndex = iLiveModelWaveIndex > 0 ? iLiveModelWaveIndex - 1
						: 0;
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][0]
								.trim())) {
					addItem(e.iEnemyX, role.y + 56, ITEM_JEWELS, e.iEnemyX, role.y + 56,
							5, 20, 255, 1, 0, 0, 0, 0,
							Integer.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][1].trim()));
				}

				droppro = GameRandomTools.result(0, 100);
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][2].trim())) {
					addItem(e.iEnemyX, role.y + 40, ITEM_TREASUREBOX1, e.iEnemyX,
							role.y + 40, 5, 20, 255, 1, 0, 0, 0, 0, 1);
				}

				droppro = GameRandomTools.result(0, 100);
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sLiveDrop[WaveIndex][3].trim())) {
					addItem(e.iEnemyX, role.y + 40, ITEM_TREASUREBOX2, e.iEnemyX,
							role.y + 40, 5, 20, 255, 1, 0, 0, 0, 0, 1);
				}

				// Cleared so later kills in the same wave drop nothing in survival.
				bBoxDrop[1] = false;
			}
		} else {
			int GameRank;
			if (YDGameCanvas.menu.iGameModel == 0) {
				GameRank = YDGameCanvas.menu.gameRank;
			} else {
				GameRank = YDGameCanvas.menu.gameRankInDark;
			}
			// Row 0 of sRankDrop serves normal mode and row 1 mode 1; addScaleH picks the matching
			// column of the enemy's MonsterHpOrAttScale.
			int addWave = YDGameCanvas.menu.iGameModel == 0 ? 0 : 1;

			int addScaleH = YDGameCanvas.menu.iGameModel == 0 ? 0 : 2;

			// Bosses 20..23 always scatter ten gold items worth a tenth each: type 20 drops ten of
			// 50, type 23 ten of 500.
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
					addItem(x + GameRandomTools.result(-50, 50), y + 30, ITEM_GOLDS, x
							+ GameRandomTools.result(-50, 50), y + 30, 5, 20,
							255, 1, 0, 0, 0, 0, dropGold / 10);
				}

				// 掉落金币大小
				if (e.iEnemyType == 20) {
					// The first kill of each boss type (menu.bMustDrop 3..6) gives a bonus gold
					// item and, in normal mode, a roll of 49 or less adds a pet piece; later kills
					// get a small gold chance and, in normal mode, a 19-or-less chance of the
					// other piece. In mode 1 pieces drop every time, in bundles of 2 to 5.
					if (!YDGameCanvas.menu.bMustDrop[3]) {
						addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								5);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[3] = true;
					} else {
						if (droppro <= 1) {
							addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 3); // 宠物
					}
				}

				if (e.iEnemyType == 21) {
					if (!YDGameCanvas.menu.bMustDrop[4]) {
						addItem(x, y + 10 + 30, ITEM_GOLDS, x, y + 10 + 30, 5, 20, 255, 1,
								0, 0, 0, 0, 10);

						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}

						YDGameCanvas.menu.bMustDrop[4] = true;
					} else {
						if (droppro <= 2) {
							addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 2); // 宠物
						addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 2); // 宠物
					}
				}

				if (e.iEnemyType == 22) {
					if (!YDGameCanvas.menu.bMustDrop[5]) {
						addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								15);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[5] = true;
					} else {
						if (droppro <= 3) {
							addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}

						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 3); // 宠物
					}
				}

				if (e.iEnemyType == 23) {
					if (!YDGameCanvas.menu.bMustDrop[6]) {
						addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
								20);
						if (droppro <= 49
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_GOU, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
						YDGameCanvas.menu.bMustDrop[6] = true;
					} else {
						if (droppro <= 4) {
							addItem(x, y + 30, ITEM_GOLDS, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
									0, 1);
						}
						if (droppro <= 19
								&& YDGameCanvas.menu.iGameModel == 0) { // 灵异模式掉一个小破车
							addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0,
									0, 0, 1); // 宠物
						}
					}

					if (YDGameCanvas.menu.iGameModel == 1) {
						addItem(x, y + 40, ITEM_PET_JIJIA, x, y + 40, 5, 20, 255, 1, 0, 0, 0,
								0, 5); // 宠物
					}
				}

			} else { // 普通怪物掉落
				// Obstacles (types 100..108) get 50 added to the gold chance from column 1. The
				// amount is column 2 times the enemy's scale, truncated: 10 × 1.5 gives 15.
				if (droppro <= Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][1]
								.trim())
						+ (e.iEnemyType >= 100 && e.iEnemyType <= 108 ? 50
								: 0)) {
					int GoldNum = (int) (Integer
							.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][2]
									.trim()) * e.MonsterHpOrAttScale[addScaleH][GameRank]);
					addItem(x, y + 10 + 30, ITEM_GOLDS, x, y + 10 + 30, 5, 20, 255, 1, 0,
							0, 0, 0, GoldNum);
				}
			}

			// 血瓶
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][3]
							.trim())) {
				// Column 3 is the chance and column 4 the amount, dropped as ITEM_JEWELS and added
				// to iJewel on pickup.
				int LifeNum = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][4]
								.trim());
				addItem(x, y + 40, ITEM_JEWELS, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						LifeNum);
			}

			// 炸弹
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][5]
							.trim())) {
				// Columns 5 and 6 drop ITEM_ITEMS_HP, which heals 30 percent when picked up.
				int BombNum = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][6]
								.trim());
				addItem(x, y + 40, ITEM_ITEMS_HP, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						BombNum);
			}

			// 无敌盾牌
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][13]
							.trim())) {
				// Columns 13 and 14 drop the attack buff; this local time hides the field of the
				// same name.
				int time = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][14]
								.trim());
				addItem(x, y + 40, ITEM_ITEMS_ATTBUFF, x + GameRandomTools.result(-50, 0),
						y + 40, 5, 20, 255, 1, 0, 0, 0, 0, time);
			}

			// Fresh roll for the freeze item, with chance in column 15 and amount in column 16.
			droppro = GameRandomTools.result(0, 100);
			if (droppro <= Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][15]
							.trim())) {
				int item = Integer
						.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][16]
								.trim());
				addItem(x, y + 40, ITEM_ITEMS_ICE, x, y + 40, 5, 20, 255, 1, 0, 0, 0, 0,
						item);
			}

			// 宝箱掉落
			droppro = GameRandomTools.result(0, 100);
			// Boxes 1 and 2 share bBoxDrop[0], so at most one of them drops per level; box 3 below
			// has no such limit. These tests use < where the others use <=.
			if (droppro < Integer
					.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][7]
							.trim())) {
				if (!bBoxDrop[0]) {
					Log.e("随即触发宝箱1掉落", "掉落宝箱1几率：" + droppro);
					int item = Integer
							.parseInt(YDGameCanvas.menu.sRankDrop[addWave][GameRank][8]
									.trim());
					addItem(x, y + 30, ITEM_TREASUREBOX1, x, y + 30, 5, 20, 255, 1, 0, 0, 0,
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
					addItem(x, y + 30, ITEM_TREASUREBOX2, x, y + 30, 5, 20, 255, 1, 0, 0,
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
				addItem(x, y + 30, ITEM_TREASUREBOX3, x, y + 30, 5, 20, 255, 1, 0, 0, 0, 0,
						item);
			}

		}
	}
	/**
	 * Spawns this frame's enemies; nothing spawns during the level-end transition.
	 */
	void addEnemy(){
		if(YDGameCanvas.gameStatus==YDGameState.GmState_AniTransit){
			return;
		}
		if(YDGameCanvas.menu.iGameModel==2){
			// Survival: group i opens at frame point × 30 and then spawns one enemy from its list
			// every 50 frames.
			for(int i=0;i<iRunDistancePoint.length;i++){
				if(iColdTime>=(iRunDistancePoint[i])*30&&iRunTimeDisIndex[0][i]<=0){
					if(iRunTimeDisIndex[2][i]>0){
						iRunTimeDisIndex[2][i]--;
					}
					if(iRunTimeDisIndex[2][i]==0){
						if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
							// When the last group's list is spent, the wave ends only once just
							// obstacles remain. Then the wave counters rise, one drop roll is
							// armed, three new lists are chosen by wave index mod 3 and the
							// schedule is cleared; since iColdTime keeps counting, every trigger
							// frame has already passed and the next wave starts spawning at once.
							if(i==iRunDistancePoint.length-1){
								iZhangaiwuCount=0;
								for(int t=0;t<enemys.size();t++){
									EnemyManager enemya = enemys.elementAt(t);
									if(enemya.iEnemyType>=100&&enemya.iEnemyType<=108){
										iZhangaiwuCount++;
									}
								}
								if(enemys.size()==0||enemys.size()==iZhangaiwuCount){
									iRunTimeDisIndex[0][i]=1;
									iLiveModelWaveIndex++;
									iWaveInLiveModel++;
									bBoxDrop[1]=true;
									// Clamped to 27, the last index of liveModelAttack and
									// liveModelHp.
									if(iLiveModelWaveIndex>27){
										iLiveModelWaveIndex=27;
									}
									switch(iLiveModelWaveIndex%3){
									case 0 :
									{
										eneData.enemyData=new int[][]{
												new int[]{2,10,2,2,2},
												new int[]{4,4,12,4},
												new int[]{7,7,16,17},
										};
										break;
									}
									case 1 :
									{
										eneData.enemyData=new int[][]{
												new int[]{1,1,12,1,1},
												new int[]{3,3,14,3},
												new int[]{6,15,6,16},
										};
										break;
									}
									case 2 :
									{
										eneData.enemyData=new int[][]{
												new int[]{3,3,11,3,3},
												new int[]{4,4,13,4},
												new int[]{17,5,5,15},
										};
										break;
									}
									default :
										break;
									}
									iRunTimeDisIndex=new int[3][iRunDistancePoint.length];
									// Leaves the loop because iRunTimeDisIndex was just replaced.
									break;
								}
								continue;
							}
							// Groups other than the last simply close once spent.
							iRunTimeDisIndex[0][i]=1;
						}else{
							iTempDIr = GameRandomTools.result(0, 2);
							switch(eneData.enemyData[i][iRunTimeDisIndex[1][i]]){
							case 8 :
							case 18 :
								iOutY=role.y-45;
								break;
							case 20 :
								iOutY=role.y-45;
								break;
							case 21 :
								iOutY=role.y-45;
								break;
							case 22 :
								iOutY=role.y-65;
								break;
							default :
								iOutY=role.y+15;
								break;
							}
							// Spawns at the left or right camera edge; the boolean passed to
							// EnemyManager is true for the right side.
							if(iTempDIr==0){
								iOutX=GameTools.setOffX;
							}else if(iTempDIr==1){
								iOutX=GameTools.setOffX+1280;
							}
							switch(iTempDIr){
							case 0 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
								break;
							case 1 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
								break;
							}
							// Boss types 20..23 announce themselves with sound 45.
							if(eneData.enemyData[i][iRunTimeDisIndex[1][i]]>=20&&eneData.enemyData[i][iRunTimeDisIndex[1][i]]<=23){
								YDGameCanvas.instance.waf.StartWav(45, false);
							}
							iRunTimeDisIndex[1][i]++;
							iRunTimeDisIndex[2][i]=50;
						}
					}
				}
			}
		}else{
			switch(iAddEnemyType){
			case 0:
				// Wave mode: one enemy every 25 frames from the current wave's list.
				if (iGameTime>0) {
					iGameTime--;
				}
				if (iGameTime==0) {
					// When a wave's list is spent, the next wave begins once only obstacles and
					// type 23 remain; after the last wave's list is spent nothing more spawns.
					if(iWaveIndex>=eneData.enemyData[iWave].length){
						if(iWave!=eneData.enemyData.length-1){
							iZhangaiwuCount=0;
							for(int i=0;i<enemys.size();i++){
								EnemyManager enemy = enemys.elementAt(i);
								if((enemy.iEnemyType>=100&&enemy.iEnemyType<=108)||enemy.iEnemyType==23){
									iZhangaiwuCount++;
								}
							}
							if(enemys.size()==0||enemys.size()==iZhangaiwuCount){
								iWaveIndex=0;
								iWaveLastTime=0;
								if(iWave<eneData.enemyData.length-1){
									iWave++;
								}
							}
						}
						break;
					}
					iTempDIr = GameRandomTools.result(0, 2);
					getOutXY(eneData.enemyData[iWave][iWaveIndex]);
					// During the early tutorial the very first enemy always comes from the left.
					if(GameTeach.iTeachStep<=3&&!GameTeach.bTeachEveryStep[3]){
						if (iWaveIndex==0&&iWave==0) {
							iTempDIr=0;
						}
					}
					// Tutorial step 12 on rank 1: each entry of the last wave spawns three
					// enemies, one at the left edge and two at the right, 200 pixels apart.
					if(YDGameCanvas.menu.iGameModel==0&&YDGameCanvas.menu.gameRank==1&&GameTeach.iTeachStep==12&&!GameTeach.bTeachEveryStep[12]){
						if (iWave==eneData.enemyData.length-1) {
							enemys.addElement(new EnemyManager(GameTools.setOffX+0,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
							enemys.addElement(new EnemyManager(GameTools.setOffX+1280+200,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
							enemys.addElement(new EnemyManager(GameTools.setOffX+1280,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
						}else{
							switch(iTempDIr){
							case 0 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
								break;
							case 1 :
								enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
								break;
							}
						}
					}else{
						switch(iTempDIr){
						case 0 :
							enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],false));
							break;
						case 1 :
							enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[iWave][iWaveIndex],true));
							break;
						}
					}
					if(eneData.enemyData[iWave][iWaveIndex]>=20&&eneData.enemyData[iWave][iWaveIndex]<=23){
						YDGameCanvas.instance.waf.StartWav(45, false);
					}
					iWaveIndex++;
					iGameTime=25;
				}
				break;
				// Time mode: group i opens at frame point × 25 (point 4 gives frame 100), then
				// spawns every 25 frames. The delay counts down every frame whether or not the
				// group is open.
				case 1:
					for(int i=0;i<iRunDistancePoint.length;i++){
						if(iRunTimeDisIndex[2][i]>0){
							iRunTimeDisIndex[2][i]--;
						}
						if(iColdTime>=(iRunDistancePoint[i])*25&&iRunTimeDisIndex[0][i]<=0&&iRunTimeDisIndex[2][i]==0){
							if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
								iRunTimeDisIndex[0][i]=1;
							}else{
								iTempDIr = GameRandomTools.result(0, 2);
								getOutXY(eneData.enemyData[i][iRunTimeDisIndex[1][i]]);
								switch(iTempDIr){
								case 0 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
									break;
								case 1 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
									break;
								}
								if(eneData.enemyData[i][iRunTimeDisIndex[1][i]]>=20&&eneData.enemyData[i][iRunTimeDisIndex[1][i]]<=23){
									YDGameCanvas.instance.waf.StartWav(45, false);
								}
								iRunTimeDisIndex[1][i]++;
								iRunTimeDisIndex[2][i]=25;
							}
						}
					}
					break;
				// Distance mode: group i opens once role.x reaches point × 320 (point 3 gives x
				// 960).
				case 2:
					for(int i=0;i<iRunDistancePoint.length;i++){
						if(iRunTimeDisIndex[2][i]>0){
							iRunTimeDisIndex[2][i]--;
						}
						if(role.x>=(iRunDistancePoint[i])*320&&iRunTimeDisIndex[0][i]<=0&&iRunTimeDisIndex[2][i]==0){
							if(iRunTimeDisIndex[1][i]>=eneData.enemyData[i].length){
								iRunTimeDisIndex[0][i]=1;
							}else{
								iTempDIr = GameRandomTools.result(0, 2);
								getOutXY(eneData.enemyData[i][iRunTimeDisIndex[1][i]]);
								switch(iTempDIr){
								case 0 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],false));
									break;
								case 1 :
									enemys.addElement(new EnemyManager(iOutX,iOutY,eneData.enemyData[i][iRunTimeDisIndex[1][i]],true));
									break;
								}
								if(eneData.enemyData[i][iRunTimeDisIndex[1][i]]>=20&&eneData.enemyData[i][iRunTimeDisIndex[1][i]]<=23){
									YDGameCanvas.instance.waf.StartWav(45, false);
								}
								iRunTimeDisIndex[1][i]++;
								iRunTimeDisIndex[2][i]=25;
							}
						}
					}
					break;
				default:
					break;
			}
		}
		
	}
	/**
	 * Writes the spawn point for a type into iOutX and iOutY and may override iTempDIr; the height
	 * depends on the type, measured from the player's y.
	 */
	void getOutXY(int type){
		switch(type){
		case 4 :
		case 14 :
			iOutY=role.y-5+5;
			break;
		case 8 :
		case 18 :
			iOutY=role.y-45;
			break;
		case 20 :
			iOutY=role.y-45;
			break;
		case 21 :
			iOutY=role.y-45;
			break;
		case 22 :
			iOutY=role.y-65;
			break;
		default :
			iOutY=role.y+15;
			break;
		}
		switch(iGameType){
		// Goal type 3 brings type 8 in from 640 pixels behind the player and everything else from
		// ahead: 1280 ahead while the player is below x 640, else 640 ahead.
		case 3:
		{
			if (type==8) {
				iTempDIr = 0;
				iOutX=role.x-640;
			}else{
				iTempDIr = 1;
				if(role.x<640){
					iOutX=role.x+1280;
				}else{
					iOutX=role.x+640;
				}
			}
			break;
		}
		case 4:
		{
			iTempDIr = 1;
			if(role.x<640){
				iOutX=role.x+1280;
			}else{
				iOutX=role.x+640;
			}
			break;
		}
		default:
		{
			// Other goals use the camera edges; the left edge is 0 while the player is below x
			// 640.
			switch(iTempDIr){
			case 0:
				if(role.x<640){
					iOutX=0;
				}else{
					iOutX=GameTools.setOffX+0;
				}
				break;
			case 1:
				if(role.x<640){
					iOutX=GameTools.setOffX+1280;
				}else{
					iOutX=GameTools.setOffX+1280;
				}
				break;
			}
			break;
		}
		}
		// Types 8 and 18 always come from behind, overriding the side picked above.
		if(type==18||type==8){
			iTempDIr = 0;
			iOutX=role.x-640;
		}
		// Type 21 drops from 200 pixels above the screen centre; type 23 gets a fixed spot at y
		// 600: x 1920 on rank 17, 3840 on other story ranks, 1280 in survival.
		if(type==21){
			iOutX=GameTools.setOffX+640;
			iOutY=-200;
		}else if(type==23){
			if(YDGameCanvas.menu.iGameModel==0||YDGameCanvas.menu.iGameModel==1){
				if(YDGameCanvas.menu.gameRank==17||YDGameCanvas.menu.gameRankInDark==17){
					iOutX=1920;
				}else{
					iOutX=3840;
				}
			}else{
				iOutX=1280;
			}
			iOutY=600;
		}
	}
	/*
	 * 全关卡游戏过关条件判断
	 */
	void goToWin(){
		// Checks the level's goal, chosen by rank rather than by iGameType; survival has no win
		// condition here.
		if(YDGameCanvas.gameStatus==YDGameState.GmState_AniTransit){
			return;
		}
		if(YDGameCanvas.menu.iGameModel==2){
			return;
		}
		int rank;
		if(YDGameCanvas.menu.iGameModel==0){
			rank=YDGameCanvas.menu.gameRank;
		}else{
			rank=YDGameCanvas.menu.gameRankInDark;
		}
		switch(rank){
		case 0 :
		case 3 :
		case 9 :
		case 14 :
			if(iShot>=iGameTypeNum){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 1 :
		case 5 :
		case 12 :
		case 20 :
			if(iEliteMonsterShot>=iGameTypeNum){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 2:
		case 13 :
		case 16 :
			// Distance goal in 320-pixel units counted from x 640: rank 2's goal of 10 needs
			// role.x of at least 3840.
			if(role.x-640>=iGameTypeNum*320){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 4:
		case 11:
		case 19:
			// Timed ranks are won when the countdown ends with the player alive; protect ranks
			// need the NPC alive instead.
			if(th.totalSecond<=0&&role.iTempHp>0){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 6:
		case 10:
		case 21 :
			if(th.totalSecond<=0&&iProtectHp>0){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 7 :
		case 15 :
		case 22 :
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 8:
		case 18 :
			if(th.totalSecond<=0&&role.iTempHp>0){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 17:
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		case 23:
			if(iBossMonsterKill>=iGameTypeNum){
				YDGameCanvas.instance.setST(YDGameState.GmState_AniTransit);
			}
			break;
		}
		// On the switch the countdown flag is cleared and every enemy is set to die next, as when
		// type 23 is killed.
		if(YDGameCanvas.gameStatus==YDGameState.GmState_AniTransit){
			th.flag=false;
			for(int i=0;i<enemys.size();i++){
				enemys.elementAt(i).nextStatus=8;
			}
		}
	}
	/*
	 * 过关奖励
	 */
	void getReward(int rank){
	}
	public void setRobotXY(int x,int y){
		iRobotX=x;
		iRobotY=y;
	}
	/**
	 * Falls with y = 5 × d² after d frames (frame 10 gives 500), stops 55 pixels above the
	 * player's y and shakes for 30 frames.
	 */
	void robotFall(){
		if(role.bZhaohuan&& iRobotY < role.y-55){
			iRobotDelay++;
			// The first step overwrites the start y from setRobotXY, giving 5.
			iRobotY=iRobotDelay*5*iRobotDelay;
			if(iRobotY>=role.y-55){
				iRobotY=role.y-55;
				// 震动
				setShake(30,2);
			}
		}
	}
	/**
	 * Counts iSkillTime down and fires only on frames where the remaining time is a positive
	 * multiple of 50: from 151 the volleys come at 150, 100 and 50.
	 */
	void addBomb(int type){
		if(iSkillTime>0){
			iSkillTime--;
		}
		if(iSkillTime>0){
			if(iSkillTime%50!=0){
				return;
			}
		}else{
			return;
		}
		// dis[2] keeps the default 0, so the five offsets are -150, -75, 0, 75 and 150.
		int[] dis=new int[5];
		dis[0]=-150;
		dis[1]=-75;
		dis[3]=75;
		dis[4]=150;
		int ranm;
		switch(type){
		// Type 103 spawns GameRandomTools.result(4, 6) bullets 200 pixels left of the player, high
		// above the screen when iSkillNeg is 1 and near the player's height otherwise; other types
		// spawn result(2, 5) bullets 300 pixels left or right by iSkillNeg, with direction 1 or -1
		// to match.
		case 103 :
			ranm = GameRandomTools.result(4, 6);
			if(iSkillNeg==1 ){
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-200+dis[GameRandomTools.result(0, 5)], -50-GameRandomTools.result(-100, 100), type,1,0,0,0,30,0,0,1);
				}
			}else{
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-200+dis[GameRandomTools.result(0, 5)], role.y-100-GameRandomTools.result(-50, 50), type,-1,0,0,0,30,0,0,-1);
				}
			}
			break;
		default :
			ranm = GameRandomTools.result(2, 5);
			if(iSkillNeg==1 ){
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x-390+dis[GameRandomTools.result(0, 5)]+90, GameRandomTools.result(-100, 100)-50, type,1,0,0,0,30,0,0,1);
				}
			}else{
				for(int i=0;i<ranm;i++){
					me.role.addBullet(me.role.x+390+dis[GameRandomTools.result(0, 5)]-90, GameRandomTools.result(-100, 100)-50, type,-1,0,0,0,30,0,0,-1);
				}
			}
			break;
		}
	}
	/**
	 * Countdown only, with no volleys.
	 */
	void reSetSkillTime(){
		if(iSkillTime>0){
			iSkillTime--;
		}
	}
	/*
	 * 初始化每关特殊任务
	 */
	public void InitEveryRankTask(){
		// Sets the goal kind and target per rank. Must run after initData, which sets iGameType to
		// -1, and after addProtectNpc on ranks 6, 10 and 21, because iCarHp copies the NPC's
		// current health as the bar's maximum.
		int rank;
		if(YDGameCanvas.menu.iGameModel==0){
			rank=YDGameCanvas.menu.gameRank;
		}else{
			rank=YDGameCanvas.menu.gameRankInDark;
		}
		// Survival has no level goal.
		if(YDGameCanvas.menu.iGameModel==2){
			return;
		}
		switch(rank){
		case 0 :
		{
			iGameTypeNum=10;
			iGameType=0;
			break;
		}
		case 1 :
		{
			iGameTypeNum=3;
			iGameType=1;
			break;
		}
		case 2 :
		{
			iGameType=4;
			iGameTypeNum=10;
			break;
		}
		case 3 :
		{
			iGameTypeNum=30;
			iGameType=0;
			break;
		}
		case 4 :
		{
			iGameType=3;
			iGameTypeNum=45;
			break;
		}
		case 5 :
		{
			iGameTypeNum=5;
			iGameType=1;
			break;
		}
		case 6 :
		{
			iGameType=5;
			iGameTypeNum=45;
			iCarHp=iProtectHp;
			break;
		}
		case 7 :
		{
			iGameType=6;
			// Boss ranks start the shared stone and boss health at 800, or 1500 on rank 17.
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 8 :
		{
			iGameType=2;
			iGameTypeNum=75;
			break;
		}
		case 9 :
		{
			iGameTypeNum=50;
			iGameType=0;
			break;
		}
		case 10 :
		{
			iGameType=5;
			iGameTypeNum=90;
			iCarHp=iProtectHp;
			break;
		}
		case 11 :
		{
			iGameType=3;
			iGameTypeNum=90;
			break;
		}
		case 12 :
		{
			iGameTypeNum=15;
			iGameType=1;
			break;
		}
		case 13 :
		{
			iGameType=4;
			iGameTypeNum=20;
			break;
		}
		case 14 :
		{
			iGameTypeNum=60;
			iGameType=0;
			break;
		}
		case 15 :
		{
			iGameType=6;
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 16 :
		{
			iGameType=4;
			iGameTypeNum=30;
			break;
		}
		case 17 :
		{
			iShitouHp=1500;
			iBossHp=1500;
			iGameType=6;
			iGameTypeNum=1;
			break;
		}
		case 18 :
		{
			iGameType=2;
			iGameTypeNum=120;
			break;
		}
		case 19 :
		{
			iGameType=3;
			iGameTypeNum=120;
			break;
		}
		case 20 :
		{
			iGameTypeNum=30;
			iGameType=1;
			break;
		}
		case 21 :
		{
			iGameType=5;
			iGameTypeNum=120;
			iCarHp=iProtectHp;
			break;
		}
		case 22 :
		{
			iGameType=6;
			iShitouHp=800;
			iBossHp=800;
			iGameTypeNum=1;
			break;
		}
		case 23 :
		{
			iGameTypeNum=5;
			iGameType=7;
			break;
		}
		default :
			iGameType=-1;
			break;
		}
	}
	/*
	 * 获取任务中特殊攻击
	 */
	void getSpecialAttack(int attack,int type,EnemyManager enemy,int shotType){
		// Reduces iShitouHp according to the goal kind. Because -= with a double casts the result
		// back to int, the remainder is truncated: 800 minus 30.3 leaves 769.
		double d=0.2;
		switch(iGameType){
		case 3 :
		{
			if(type==23){
				if(shotType==6||
						shotType==7||
						shotType==4||
						shotType==5){
					// Shot types 4 to 7 deal 30 percent against type 23: 800 health and a
					// 100-point hit leave 770.
					iShitouHp-=attack*0.3;
				}else{
					iShitouHp-=attack;
				}
				enemy.setScaleTime(9);
			}
			break;
		}
		case 4 :
			if(type==5){
				// Status 91 cuts the hit to 20 percent.
				iShitouHp-=attack*(enemy.curStatus!=91?1:d);
			}
			break;
		case 6 :
			iShitouHp-=attack*(enemy.curStatus!=91?1:d);
			break;
		default	:
			
			break;
		}
	}
		
	
/////////////////////////
	
	public void addItem(int x,int y,int iType,int aboutx,int abouty,int speedX,int speedY,int modify_a,int scale,int iEnemy_aboutY,int iEnemy_rD,int iEnemy_modify_a,int iEnemy_used,int num)
	{
		// Packs the arguments in order into a new int[14]; the parameter iEnemy_rD lands in slot
		// 10, which iTemHit uses as the item's age.
		int[] temp={x,y,iType,aboutx,abouty,speedX,speedY,modify_a,scale,iEnemy_aboutY,iEnemy_rD,iEnemy_modify_a,iEnemy_used,num};
		iTems.addElement(temp);
	}
	
	/**  
     * 通过添加进来的new int[14]数组 绘制物品
     */  
	void drawDropItems()
	{
		// Draws and moves each item; every caller in this class passes 0 for the frame slot 9 and
		// the age slot 10.
		for(int i=0;i<iTems.size();i++)
		{
			int[] temp=iTems.elementAt(i);
			
			switch(temp[2])
			{
			case ITEM_GOLDS://金币
				// Gold flips through eight animation entries, one step every 4 age frames.
				int[] pic_gold={0,1,2,3,4,5,2,6};
				role.data=GameData.data_gold;
				// After 200 frames of age the item blinks, visible when age mod 10 is 4 or more;
				// iTemHit removes it at 280.
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.renderAnimPic2(124, pic_gold[temp[10]/4%8], temp[0], temp[1]+50, role.data, true,110);
					}
				}
				else
				{
					GameDrawTools.renderAnimPic2(124, pic_gold[temp[10]/4%8], temp[0], temp[1]+50, role.data, true,110);
				}
				
				temp[9]++;
				// Toss arc with k = slot 9 after the increment: vy = 5k - 50, y = base + (vy - 50)
				// × k / 2, and x moves by slot 5 each step. k = 1 gives base - 47, k = 10 the peak
				// at base - 250, k = 20 back to base; gold stops after k = 19, at base - 47.
				if(temp[9]<20)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_JEWELS://红宝石
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(315, temp[0], temp[1], 0, 0, 83, 62, 2, 0,111);
					}
				}
				else
				{
					GameDrawTools.add_Image(315, temp[0], temp[1], 0, 0, 83, 62, 2, 0,111);
				}
				
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_SHOOT:
				GameDrawTools.add_Image(32, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_ITEMS_ATTBUFF:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(41, temp[0], temp[1], 0, 0, 100, 100, 2, 0,111);
					}
				}
				else
				{
					GameDrawTools.add_Image(41, temp[0], temp[1], 0, 0, 100, 100, 2, 0,111);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_TEMPGUNS:
				GameDrawTools.DrawNewImage(447, temp[0], temp[1], 2, 0, 110, 0.5f, 0.5f, 0xff);
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_ITEMS_HP:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(31, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(31, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_ITEMS_HONGZHA:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(21, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(21, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_ITEMS_ICE:
				if(temp[10]>200)
				{
					if(temp[10]%10>=4)
					{
						GameDrawTools.add_Image(22, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
					}
				}
				else
				{
					GameDrawTools.add_Image(22, temp[0], temp[1], 0, 0, 100, 100, 2, 0,110);
				}
				
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				break;
				
			case ITEM_TREASUREBOX1:
				GameDrawTools.DrawNewImage(14, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					// Once landed, an arrow bobs above the box: slot 12 climbs for 20 frames,
					// falls for 20, and both counters restart at 40.
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);

						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			case ITEM_TREASUREBOX2:
				GameDrawTools.DrawNewImage(126, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);
	
						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			case ITEM_TREASUREBOX3:
				GameDrawTools.DrawNewImage(138, temp[0], temp[1], 2, 0, 29, 1.0f, 1.0f, 0xff);
				GameDrawTools.add_Rect(temp[0]-68, temp[1]+68, 68<<1, 68<<1, false, 2, 0xffff00ff, 200);
				
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				else
				{
					GameDrawTools.DrawNewImage(75, temp[0]+20, temp[1]+15+temp[12], 2, 0, 29, 0.8f, 0.8f, 0xff);

						if(temp[11]<20)
						{
							temp[12]++;
						}else if(temp[11]<40)
						{
							temp[12]--;
						}else
						{
							temp[12]=0;
							temp[11]=0;
						}
					
					
					temp[11]++;
				}
				break;
				
			// Pet pieces and boxes do not check the age, so they never blink.
			case ITEM_PET_GOU:
				GameDrawTools.DrawNewImage(151, temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, 0xff);
			
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				
				break;
				
			case ITEM_PET_JIJIA:
				GameDrawTools.DrawNewImage(168, temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, 0xff);
			
				temp[9]++;
				if(temp[9]<21)
				{
					temp[0]+=temp[5];
					temp[6]=temp[9]*5-50;
					temp[1]=temp[4]+(temp[6]-50)*temp[9]/2;
				}
				
				break;
			}	
		}
	}
	
	/**  
     * 物品碰撞事件，当人碰到后
     */  
	void iTemHit()
	{
		// Walks backward so removing an item does not skip the next one. Each branch ages its item
		// and drops it at 280 frames unless the player reaches it first.
		if(iTems.size()==0)return;
		for(int i=iTems.size()-1;i>=0;i--)
		{
			int[] temp=iTems.elementAt(i);
			
			switch(temp[2])
			{
			case ITEM_GOLDS://金币
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					// The pickup box is 90 × 150 starting 70 pixels above the player's y, placed
					// 70 pixels to the left when facing right; the item box is 57 × 58 at its
					// position. Slot 13's amount goes to iGold.
					iGold+=temp[13];
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.GameTotalGolds, temp[13]);
					effect.addEffect(temp[0], temp[1]+80, GameEffect.EFFECT_RUN_GOLD, 220, 0, 125);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
				}
				break;
				
			case ITEM_JEWELS://红宝石
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					iJewel+=temp[13];
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.GameTotalJewels, temp[13]);
					effect.addEffect(temp[0], temp[1]+80, GameEffect.EFFECT_DROP_JEWELS, 360, 29, 125);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
				}
				
				break;
				
			case ITEM_SHOOT:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==ITEM_GOLDS)
					{
						iRankGold+=40;
						iGold+=40;
					}
					effect.addEffect(640+GameTools.setOffX, 300, GameEffect.EFFECT_DROP_SHOOT, 0, 0, 0xff);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
				
			case ITEM_ITEMS_ATTBUFF://冷却时间缩减
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					YDGameCanvas.menu.setCoolTime(3, 150);
					effect.addEffect(640+GameTools.setOffX, role.y-100, GameEffect.EFFECT_ATTBUFF, 0, 0, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
				
			case ITEM_TEMPGUNS:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==ITEM_GOLDS)
					{
						iRankGold+=40;
						iGold+=40;
					}
					effect.addEffect(640+GameTools.setOffX, 300, GameEffect.EFFECT_DROP_TEMPGUNS, 0, 0, 0xff);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
				
			case ITEM_ITEMS_HP://回复30%血量
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					// Heals 30 percent of maximum, capped at iHp, like the heal item in
					// useGameItems.
					role.iTempHp+=role.iHp*0.3;
					if(role.iTempHp>role.iHp)role.iTempHp=role.iHp;
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
					effect.addEffect(0, 0, GameEffect.EFFECT_ONROLE, 0, 80, (int)(role.iHp*0.3));
				}
				break;
				
			case ITEM_ITEMS_HONGZHA:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					effect.addEffect(640+GameTools.setOffX, -100, GameEffect.EFFECT_HONGZHA, 0, 80, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
				
			case ITEM_ITEMS_ICE:
				temp[10]++;
				
				if(temp[10]>=280)
				{
					iTems.removeElementAt(i);
				}
				else if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					effect.addEffect(640+GameTools.setOffX, -100, GameEffect.EFFECT_BINGDONG, 0, 80, 0);
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
				
			// Pet pieces do not age, so they stay until collected, adding slot 13 to piece count 0
			// or 1; the three treasure box types have no branch here.
			case ITEM_PET_GOU://宠物碎片
			case ITEM_PET_JIJIA:
				if(rectTorectCol(role.x+(role.iNeg==1?-70:0),role.y-70,90,150,temp[0],temp[1],57,58))
				{
					if(temp[2]==ITEM_PET_GOU)
					{
						YDGameCanvas.menu.iPetPiece[0]+=temp[13];
					}else{
						YDGameCanvas.menu.iPetPiece[1]+=temp[13];
					}
					iTems.removeElementAt(i);
					YDGameCanvas.instance.waf.StartWav(27, false);
					YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.PickUpItems, 0);
				}
				break;
			}
		}
	}
	
	/**  
     * 添加通关神秘npc
     */  
	void addProtectNpc()
	{
		// Only ranks 6, 10 and 21 outside survival: the NPC starts at x 20, at the player's
		// height, with no delay and 200 health.
		int gameRank=0;
		if(YDGameCanvas.menu.iGameModel==0)
    	{
    		gameRank=YDGameCanvas.menu.gameRank;
    	}else{
    		gameRank=YDGameCanvas.menu.gameRankInDark;
    	}
		
		if(YDGameCanvas.menu.iGameModel!=2&&(gameRank==6||gameRank==10||gameRank==21))
		{
			bProtectNpc=true;
			iProtectType=1;
			setNpc(20, role.y-50+50, 0, 200);
		}
	}
	
	/**  
     * 神秘npc移动
     */  
	void moveNPC(int sp)
	{
		// Waits out iProtectDelay, then advances sp pixels per frame; at zero health the NPC stops
		// being active and, being type 1, plays its death effect.
		if(bProtectNpc)
		{
			switch(iProtectType)
			{
			case 1://急行车
				if(iProtectDelay>0)
					iProtectDelay--;
				else
				{
					iProtectX+=sp;
				}
				break;
			}
	
			if(iProtectHp<=0)
			{
				bProtectNpc=false;
				if(iProtectType==1)
				effect.addEffect(iProtectX, iProtectY, GameEffect.EFFECT_PROTECT_DEAD, 0, 100, 0);
			}
		}
	}
	
	/**  
     * 绘制神秘npc
     */  
	void drawNPC()
	{
		switch(iProtectType)
		{
		case 1://急行车
			if(bProtectNpc)
			{
				role.data=GameData.data_renwuche;
				int[] pic={0,1,2};
				// Scale pulse started by setNpcScaleTime: with time 8, four frames grow by 0.08 to
				// 1.32, three shrink to 1.08, then it snaps to 1.0; scaleTime keeps falling below
				// 0 afterward.
				scaleTime--;
				if(scaleTime>=4)
				{
					iProtectScale+=0.08f;
				}
				else if(scaleTime>0)
				{
					iProtectScale-=0.08f;
				}
				else
				{
					iProtectScale=1.0f;
				}
				
				GameDrawTools.renderAnimPic33(155, pic[YDGameCanvas.gameTime/3%3], iProtectX, iProtectY, role.data, false, 29, iProtectScale, iProtectScale);
			}
			break;
		default:
			break;
		}

		
	}
	
	/**  
     * 设置神秘npc
     */  
	void setNpc(int x,int y,int delay,int hp)
	{
		iProtectX=x;
		iProtectY=y;
		iProtectDelay=delay;
		iProtectHp=hp;
	}
	
	void setNpcScaleTime(int time)
	{
		// A new pulse starts only after the previous one has ended.
		if(scaleTime<=0)scaleTime=time;
	}
	/**  
     * 关卡加载障碍物
     */ 
	void addBarrierEnemy()
	{
		// Relies on enemys being empty when called (step 20 right after step 4 creates it), so
		// elementAt(i) is the obstacle just added, which is set to status 9; survival adds none.
		switch(YDGameCanvas.menu.iGameModel)
		{
		case 0:
			for(int i=0;i<iRankBarrierNomalType[YDGameCanvas.menu.gameRank].length;i++)
			{
				enemys.addElement(new EnemyManager(iRankBarrierNormalXY[YDGameCanvas.menu.gameRank][i], 500, iRankBarrierNomalType[YDGameCanvas.menu.gameRank][i]+100, false));
				enemys.elementAt(i).setStatus(9);
			}
			break;
			
		case 1://暗杀
			for(int i=0;i<iRankBarrierDarkType[YDGameCanvas.menu.gameRankInDark].length;i++)
			{
				enemys.addElement(new EnemyManager(iRankBarrierDarkXY[YDGameCanvas.menu.gameRankInDark][i], 500, iRankBarrierDarkType[YDGameCanvas.menu.gameRankInDark][i]+100, false));
				enemys.elementAt(i).setStatus(9);
			}
			break;
		}
	}

/////////////////////////
	//以a,b两点来看，若a在b下面y为正270°，若a在b上面为90°
	public int setDir(int ax,int ay,int bx,int by)
	{
		// Angle in degrees with y pointing down: 0 right, 90 up, 180 left, 270 down. The distance
		// is truncated, so from (0,0) to (10,-10) it is 14, a = 10/14 and the result is 44, not
		// 45. Identical points give a float 0/0 NaN, which fails every test and returns 0.
		int dis=(int)Math.sqrt((bx-ax)*(bx-ax)+(by-ay)*(by-ay));
		float a=(float)(bx-ax)/dis;
		int jd=0;
	
		if(a==0)
		{
			jd=by-ay>=0?270:90;
		}
		else if(a<0)
		{
			if(by-ay==0)
			{
				jd=180;
			}
			else if(by-ay>0)
			{
				jd=(int)(Math.acos(Math.abs(a))*180/3.1415927410125732)+180;
			}
			else
			{
				jd=180-(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
		}
		else
		{
			if(by-ay==0)
			{
				jd=0;
			}
			else if(by-ay>0)
			{
				jd=360-(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
			else
			{
				jd=(int)(Math.acos(Math.abs(a))*180/3.1415927410125732);
			}
		}
		
		return jd;
	}
	
	public static boolean bInCircle(int tx,int ty,int cx,int cy,int r)
	{
		// The boundary counts: a point exactly r away is inside.
		return (tx-cx)*(tx-cx)+(ty-cy)*(ty-cy)<=r*r;
	}
	
	  public static final boolean rectTorectCol(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2)
	  {
	      // The comparisons are strict, so rectangles that only share an edge do not collide:
	      // (0,0,10,10) and (10,0,10,10) give false.
	      if((x1<(x2+w2))&&(x2<(x1+w1))&&(y1<(y2+h2))&&(y2<(y1+h1))) 
	    	  return true;
	      else
	    	  return false;
	  }

/***保存金币设置***/
		
	/**  
     * 保存个人金币总量
     */		
	void saveGame()
	{
		//获取需要用来保存的实例
        Preferences prefs = Gdx.app.getPreferences("My Preferences");
        // Stores only the gold total, in the libGDX preferences named "My Preferences"; flush
        // writes it out.
        prefs.putInteger("iGold", iGold);
        prefs.flush();//只要改变了偏好就要保存
	}
	
	/**  
     * 读取个人金币总量
     */	
	public void loadGame()
	{
        Preferences prefs = Gdx.app.getPreferences("My Preferences");
        prefs.getInteger("shopEquip");
        // Falls back to the current iGold when no value has been stored yet.
        int igold=prefs.getInteger("iGold",iGold);
    	prefs.getBoolean("bPet");
	
		iGold=igold;
  	}
}
