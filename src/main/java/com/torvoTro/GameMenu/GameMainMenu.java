/*
 * Draws and runs the game's screens outside the playing field: the title screen, the stage map in
 * three modes, the tabbed shop, daily tasks, achievements, the pay and gift-box popups, pause,
 * options, revive, and the win and lose screens. Almost every screen is a draw method that paints
 * through GameDrawTools and then calls its ctrl_ partner, which polls Gdx.input. A touch-down
 * stores the hit index in m_index and sets isPress; the release hit-tests again with getPoint and
 * acts, usually by calling setST. Progress, the currencies in GameEngine.me and the config tables
 * filled by ReadAllConfigFile are shared by all screens, so ReadAllConfigFile must run before any
 * screen that parses those tables. Three scene2d ScrollPanes (achievements, daily tasks, weapon
 * list) are built once, shown or hidden per screen, and report taps through ButtonClickListener.
 */
package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.torvoTro.GameEngine.GameEffect;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.GamePet;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Vector;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.LibGdxGame.LibGdxGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import android.provider.Settings;
import android.util.Log;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.torvoTro.LibGdxGame.MainActivity;
import java.util.Calendar;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameTools.GameMath;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.torvoTro.GameTools.GameRockerTools;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.torvoTro.GameEngine.GameData;
import com.torvoTro.GameEngine.YDGameRole;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameEngine.EnemyManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 游戏 主菜单
 */
public class GameMainMenu extends GameMenuInterface
{
	/**
	 * Frame counter for aniLoad. When it reaches 60 it switches to GmState_StoryScript and is
	 * zeroed together with loadNum.
	 */
	int loadIndex;
	/**
	 * Step counter passed to YDGameCanvas.engine.initGame by aniLoad and RunLoading. RunLoading
	 * also uses values from 10 upward to drive the role's fall, and zeroes it once the role has
	 * walked in.
	 */
	public int loadNum;
	/**
	 * Keys for addGameAccount_OtherType, which bumps one counter per key. The values 0 to 11 are
	 * the switch cases there; no key has the value 12.
	 */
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
	/**
	 * Number of weapons. It sizes the columns of iRoleGuns, the sGunInfo table (loaded from gun1
	 * to gun13 config files) and the rows of the shop weapon list built by CreateWeaponPanel.
	 */
	public static final int TotalWeaponNum = 13;
	/**
	 * Nine daily tasks are active at once. Column 9 of dailyTaskFinishLen is kept for the bonus
	 * paid for finishing all nine.
	 */
	public static final int MaxDailyTaskNum = 9;
	/**
	 * Seconds in a day, the base of the countdown to midnight in getCrDayLeftTime.
	 */
	public static final int TotalSecondsInDay = 86400;
	/**
	 * Scale of the title character and alpha of the fading prompt. setCharacterScale animates both
	 * and drawMenubg draws them.
	 */
	float menuScaleRole = 1.0f;
	int menuAlpha = 255;
	public int levelHp;
	/**
	 * Item type of the treasure box tapped in play, set in ctrl_Clear and ctrl_playing.
	 * ctrl_OpenBox pays gold for 11 and 12 and sends type 13 to billing.
	 */
	public int iOpenBoxType;
	/**
	 * Box shown by drawRankStarBox and paid by getOpenBoxPride. Types 0 to 17 are star boxes
	 * (chapter times 3 plus tier, plus 9 in mode 1). Types 18 to 21 are the boxes unlocked by
	 * iVipCharge.
	 */
	public int iOpenRankStarBoxType;
	public int iEnterCrt;
	public int iGetGolds;
	public int iGetJewels;
	/**
	 * iKillCommonMonsters, iKillEliteMonsters and iCrtEnter are lifetime totals read by
	 * FinishAchieve. The counters read by FinishDailyTask, such as iKillPuTongMonsters,
	 * iKillJingyingNonsters, iKillBoss, iKillInCrt, iKillByDao and iEnterCrt, are cleared on each
	 * new day by resetNotSameDayDailyTaskData.
	 */
	public int iKillCommonMonsters;	//总共击杀怪物个数
	public int iKillEliteMonsters;
	public int iKillJingyingNonsters;	//总共击杀精英怪个数
	public int iKillPuTongMonsters;	//总共击杀普通怪个数
	public int iKillBoss;				//总共击杀BOSS个数
	public int iKillInCrt;				//主城击杀怪物数目
	public int iUseItems;				//使用道具个数
	/**
	 * Map mode 0, 1 or 2, cycled by map buttons 6 and 7. Mode 1 needs gameRankOpen of at least 3
	 * and mode 2 at least 6. Mode 2 has no stage grid, ignores the VIP and first-charge buttons
	 * and hides their effects, and makes getRankType return -1.
	 */
	public int iGameModel;
	public int iOpenWeapon;
	public int iOpenPets;
	public int iFinishGuanKa;
	public int iFinishGameRank;
	public int iWeaponLevUpTimes;
	public int iPickItems;
	/**
	 * Weapon id whose details the shop shows and on which the upgrade, equip and buy buttons act.
	 * It is set from the equip slots, the weapon list and the tutorial.
	 */
	public int iGunChose;
	public int iBuyJewels;
	public int iBuyGolds;
	public int iBuyBox;
	public int iDeadLoseTime;
	public int iKillByDao;	//被大刀怪打死
	public int iCrtEnter;	//进入主城次数
	/**
	 * Charge total. It is compared with iVipChargeBoxNeed to unlock the four charge boxes (types
	 * 18 to 21) and fills the bar in drawGolds.
	 */
	public int iVipCharge;	//VIP累计充值
	/**
	 * Active shop tab: 0 weapons, 1 role properties, 2 pets, 3 items, 4 gold and jewels. drawShop,
	 * DealWithShopTouch and setShopRoleBullet branch on it.
	 */
	public int iShopPiece;
	public int iShopDelay;
	public int iShotColdLevel;
	public int iJihuoIndex;
	/**
	 * One column per weapon id. Row 0 is the level: 0 means not owned, otherwise the current
	 * sGunInfo row is level minus 1. Row 1 is 1 while the weapon is equipped. Row 2 receives
	 * column 8 of the gun config when the weapon is bought. The constructor starts weapons 0 and 4
	 * at level 1.
	 */
	public int iRoleGuns[][] = new int[3][TotalWeaponNum];
	/**
	 * One column per pet. Row 0 is its level (0 means not owned). Row 1 is 1 while the pet sits in
	 * an equip slot.
	 */
	public int iPetGet[][] = new int[2][5];	//5只宠物的解锁数量
	/**
	 * Four pet slots. Row 0 is 1 once a slot is unlocked. Row 1 holds the equipped pet id plus 1,
	 * with 0 meaning empty. Only slot 0 starts unlocked.
	 */
	public int iPetEquip[][] = new int[2][4];
	/**
	 * Locked pet slot the player clicked, recorded before window type 4 opens; -1 until a slot is
	 * clicked.
	 */
	public int iPetEquipChose = -1;
	/**
	 * Today's tasks, one per column. Row 0 is the task type (see FinishDailyTask), row 1 the
	 * target count, row 2 the reward kind (0 gold, 1 jewels) and row 3 the reward amount.
	 */
	public int dailyTask[][] = new int [4][MaxDailyTaskNum];
	/**
	 * Row 0 holds each task's latest progress as written by FinishDailyTask; index 9 of row 0
	 * holds how many tasks are met. Row 1 holds claim flags, with index 9 for the 30-jewel bonus
	 * for all nine.
	 */
	public int dailyTaskFinishLen[][] = new int [2][10];
	public int iPetChose;
	public GamePet pet;
	/**
	 * Config tables loaded by ReadAllConfigFile. In sRoleHp, sRoleRecover and sRoleCrt the code
	 * reads column 1 of row 0 as the maximum level, column 2 of row n as the price of going past
	 * level n, and column 3 as a bar percentage from 0 to 100.
	 */
	public String[][] sRoleHp ;
	public String[][] sRoleCrt ;
	public String[][] sRoleRecover ;
	public String sLiveDrop[][] ;
	public String[][] sSignIn ;
	String sDailyTask[][] ;
	
	/**
	 * Achievement rows. Column 0 is the type for FinishAchieve, 1 the target, 2 the quality that
	 * picks the row background, 3 the reward kind and 5 the reward amount.
	 */
	String sAchieve[][];
	/**
	 * Row 0 gives the number of stars drawn for each weapon id in refreshGunShowInfo.
	 */
	String sGunStar[][];
	/*roleProperty[2]=攻击力*/
	public int[] roleProperty ={1,1,1};
	
	/**
	 * Counts of the four skill items that box rewards and the item shop add to, and five cooldowns
	 * that CoolTime lowers by one per call, stopping at zero.
	 */
	public int iSkillNum[] = new int[4];
	public int iCoolTime[] = new int[5];
	int MaxGameModel =3;

	/**
	 * Per weapon id, one row per level. The code reads columns 1 and 13 as upgrade price and price
	 * type, and 3, 4 and 5 as bar percentages. From row 0 it reads column 7 as the maximum level,
	 * 10 and 11 as buy price type and price, and 12 as the quality.
	 */
	public String sGunInfo[][][] ;
	/**
	 * Per box type, eight (kind, count) column pairs, listed by drawRankStarBox and paid out by
	 * getOpenBoxPride.
	 */
	public String sBoxStarItems[][] ;
	/**
	 * Per pet, one row per level. Row 0 column 2 is the maximum level. Columns 4 and 3 of row n
	 * are the upgrade price type and amount. Columns 7 and 8 of row 0 are the buy price type and
	 * amount.
	 */
	public String sPet[][][]= new String[5][][];
	public String sRankDrop[][][] = new String[2][][];
	public int iPetNum[] = new int[5];
	/**
	 * Fragments for pets 1 and 2 (indexes 0 and 1). Box rewards of kind 100 and 101 add to them,
	 * and 120 fragments let DealWithShopTouch unlock that pet.
	 */
	public int[] iPetPiece = new int[2];
	/**
	 * Shared by every ctrl_ method. It is set on the touch-down and cleared on the release, so
	 * only a release that follows a recorded touch-down triggers an action.
	 */
	boolean isPress = false;					/** 是否按下 **/
	boolean bPress;
	/**
	 * When true, the shop preview shoots with iGunChose instead of the weapon in equip slot 0.
	 * Picking from the weapon list sets it, and every shop exit clears it.
	 */
	boolean bTouchForChoseWeapon;
	/**
	 * Touch-down and touch-up positions, in the listener actor's coordinates. ButtonClickListener
	 * compares them to tell a tap from a scroll.
	 */
	float fTouchDownX;
	float fTouchDownY;
	float fTouchUpX;
	float fTouchUpY;
	/**
	 * Selected stage and highest unlocked stage for mode 0 (gameRank, gameRankOpen) and mode 1
	 * (gameRankInDark, gameRankInDarkOpen), each from 0 to 23. resetOverData advances them after a
	 * win. gameRankOpen also gates the other modes, the shop and several unlocks.
	 */
	public int gameRank= 0;
	public int gameRankInDark= 0;	//进入旷野前的关卡
	public int gameRankOpen = 0;
	public int gameRankInDarkOpen;
	/**
	 * Drives the VIP red dot and the VIP buy button in drawVip. Clicking pet slot 1 in the shop
	 * opens the VIP screen only while this is false.
	 */
	public boolean bVipPlayer;	//是不是VIP玩家
	public boolean bFirstCharge;
	/**
	 * Set when weapon 12 (index 0) or weapon 3 (index 1) is bought. RecoverTime offers the
	 * matching weapon pack only while its flag is false.
	 */
	public boolean[] bChargeOnce = new boolean[2];
	/**
	 * Claimed flag per achievement row. An unclaimed complete row shows the claim button; a
	 * claimed one shows the claimed mark.
	 */
	public boolean[] bAchieveTotal = new boolean[24];	//成就榜
	public boolean bInOutAchieve;
	public boolean dropInModel;
	public boolean dropPetInDark;
	/**
	 * Claimed flags for the charge boxes. Box type t uses index t minus 11, so types 18 to 21 use
	 * indexes 7 to 10.
	 */
	public boolean[] bMustDrop = new boolean[11]; //必然掉落库
	/**
	 * Red dots drawn by DrawBaseUi: index 0 beside the level badge, index 1 beside the daily-task
	 * button.
	 */
	public boolean[] bShowRedPoint = new boolean[2];
	/**
	 * Makes RunLoading initialise the role and add the pet only once per load.
	 */
	public boolean bStartInitRole;
	public boolean bFirstEnterShop = true;
	/**
	 * Per mode row, claimed flags for the star boxes. There are three per chapter, at index
	 * chapter times 3 plus tier.
	 */
	public boolean[][] iRankPrideGot = new boolean[2][9];
	
	public int iZhuangbei[] = new int[3];	//转换装备
	/**
	 * Last constructed instance, set in the constructor.
	 */
	static GameMainMenu me;
	//选关
	public int[][] iRankStars=new int[2][24];
	/**
	 * Stars earned in the current chapter for mode 0 and mode 1. calculateStars sums them from
	 * iRankStars, which holds the best stars per stage (24 stages per mode).
	 */
	public int iCurRankToalStars[] = new int[2];
	public int iZhuangbeiIndex;
	public int iWapHave;	//武器装备位
	/**
	 * Index of the button last hit by a ctrl_ method, or -1. Draw methods read it to paint the
	 * pressed look, and init resets it.
	 */
	public int m_index = -1;
	/**
	 * True on the extra page after chapter 2, which the map shows as not yet open. The arrows
	 * reach it, and it blocks stage and box taps.
	 */
	public boolean bNotOpenCurNow; //当前未开放标识

	/**
	 * Four weapon equip slots. Row 0 is 1 when a slot is filled and row 1 holds the weapon id. The
	 * constructor fills slot 0 with weapon 4 and slot 1 with weapon 0.
	 */
	public int[][] equipFourGunsHols = new int[2][4];
	/**
	 * Bob offset for two floating images in drawMenubg, driven by setCharacterScale.
	 */
	int iMenuPetY = 0;
	/**
	 * Frame count of the slide-in in RunMapChose. Frames 0 to 16 drop both bars; frames 17 to 19
	 * lift the top bar back.
	 */
	int iMapChoseTimeIndex;
	/**
	 * Arrow wobble offset, driven by setMapDirRun.
	 */
	int iMapDirX;
	int iMapDirindex;
	/**
	 * Offset of the mode-2 panel. It starts at 450 and drawMapChose subtracts 50 per frame down to
	 * 0, so the panel arrives in 9 frames.
	 */
	int iMapLiveModelX = 450;
	/**
	 * Offset of the task intro panels. InitShopRole resets it, and RunLoading pushes it right by
	 * 50 per frame so the panels leave the screen.
	 */
	int iTaskIntroX;
	/**
	 * Y offset of the top bar: -150 when hidden, moved by RunMapChose. DrawBaseUi draws every
	 * top-bar item relative to it.
	 */
	public int TopTitle_y = -150;
	/**
	 * Offset subtracted from the bottom bar's y: -170 when hidden and 0 when shown.
	 */
	int BottomTitle_y = -170;
	/**
	 * Selects the offer drawSecondWindow shows and the billing id ctrl_secondWindow sends; -1 when
	 * closed.
	 */
	public int iWindowType = -1;
	/**
	 * X offset of the achievement box, slid from -640 to 0 in steps of 64.
	 */
	public int iAchieveBoxX = -640;
	int iScaleIndex = 0;
	float fScaleBox = 1.0f;
	/**
	 * Chapter shown on the map, from 0 to 2. A stage index is chapter times 8 plus the tile slot.
	 */
	public int iGameBigRankChose ;
	/**
	 * Slide offsets for the weapon detail, role level and pet panels. Each panel subtracts 50 per
	 * frame down to 0, and resetShopRunAction puts them back to 450.
	 */
	int iShopEquipX = 450;
	int iShopRoleX = 450;
	int iShopPetX = 450;
	/**
	 * Floating decoration items. Each is a 13-int array: indexes 0 and 1 hold the position, 2 the
	 * image and 3 the target y.
	 */
	Vector<int[]> shopItem = new Vector<int[]>();
	/**
	 * Charge needed for the four charge boxes. drawGolds places box k at 220 + need*820/46 - 50,
	 * so 46 lands at the right end. For example, 18 lands at 220 + 320 - 50 = 490.
	 */
	int[] iVipChargeBoxNeed = {6, 18, 31, 46};
	/**
	 * Gold-shop packs as {price figure, amount}. Rows 0 to 2 and rows 3 to 5 use two different
	 * number styles and are indexed j*3+i in drawGolds.
	 */
	int[][] goldsPrice = {{5, 5000}, {10, 11000}, {20, 25000}, {5, 100}, {10, 220}, {20, 500}};
	/**
	 * Result screen animation state, reset by resetOverData: panel slide, title scale and drop,
	 * star countdown and star positions.
	 */
	int iWinX = -400;
	float fTitleScale = 1.2f;
	int iTitleY = 0;
	/**
	 * Countdown that sequences the win screen. 30 to 21 fly star 1, 20 to 11 star 2, 10 to 1 star
	 * 3, and 0 to -20 reveal the figures and buttons.
	 */
	int iStarIndex = 30;
	int starTime;
	/**
	 * Per star: x, y and rotation. All three start at (640, 110).
	 */
	int[][] iStarPos = {{640, 110, 0}, {640, 110, 0}, {640, 110, 0}};
	/**
	 * Frame data and frame sequence of the pet preview in shopPetPaint.
	 */
	short[][] shopPetBata;
	int[] shopPetMotion;
	/**
	 * scene2d panels built once: shopTable and shopWeaponPanel by CreateWeaponPanel, signTable and
	 * signPanel by CreateAchieveRankList, dailyTaskTable and dailyTaskPanel by
	 * CreateDailyTaskPanel.
	 */
	public Table shopTable;
	public ScrollPane shopWeaponPanel;
	public Table signTable;
	public ScrollPane signPanel;
	public Table dailyTaskTable;
	public ScrollPane dailyTaskPanel;
	
	/**
	 * Particle effects on the map buttons. createParticle creates them, runParticle restarts them
	 * and setParticleVisible shows them.
	 */
	ParticleEffect vipEffect , goldEffect , jewelEffect ,jiahaoEffect ,jiahaoEffect2;
	ParticleActor vipActor ,goldActor , jewelActor , jiahaoActor , jiahaoActor2;
	ParticleEffect achieveEffect , dailyEffect , firstChargeEffect , optionEffect , shopEffect , vipGetEffect;
	ParticleActor achieveActor , dailyActor , firstChargeActor , optionActor , shopActor , vipGetActor;
			
	/**
	 * Stores itself in me and seeds the starting ownership: weapons 0 and 4 at level 1, equipped
	 * in slots 1 and 0, and pet slot 0 unlocked.
	 */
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
	/**
	 * Clears the pressed button and the pending touch, so a press left over from an earlier screen
	 * does not fire on release here.
	 */
	public void init(){
		m_index = -1;				//按键重置
		isPress = false;
	}
	/**
	 * Per-frame entry for the title screen: clear, draw the scene, then handle input.
	 */
	public void paint(int iActionId , int iActionDT)
	{
		drawCleanScreen(-16776961);
		
		drawMenubg(iActionId , iActionDT);
		ctrl_menu();
	}
	/**
	 * Restarts both title animations from their rest values.
	 */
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
	/**
	 * Advances two loops each frame. The character loop runs 99 frames: frames 1 to 49 lower alpha
	 * by 5 (255 down to 10) and grow the scale by 0.002 each, frames 50 to 98 undo this, and frame
	 * 99 resets. The pet loop lowers iMenuPetY by 29 and raises it back over 60 frames.
	 */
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
	/**
	 * Draws the title scene. Two images move with iMenuPetY in opposite directions, the character
	 * is scaled by menuScaleRole, and the prompt fades with menuAlpha.
	 */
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
	/**
	 * Acts only while the state is GmState_MainMenu. Its single rectangle covers the whole 1280 by
	 * 720 screen, so releasing anywhere prepares the per-stage tasks and opens the map.
	 */
	void ctrl_menu()
	{
		if(YDGameCanvas.gameStatus == GmState_MainMenu)
		{
			int[][] ipoint =	{
								{0 ,   0    , 1280 ,720},	
							};
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		// The touch-down only records the hit and arms isPress. The action runs on release, after
		// the release point is hit-tested again.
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
					// Prepares each stage's task data before the map is shown, then resets the
					// title loops so they restart from rest next time.
					GameEngine.me.InitEveryRankTask();
					setST(GmState_BigMapChose);
					resetIndex();
					YDGameCanvas.instance.waf.StartWav(23, false);
					break;
			}
		}
		}
	}
	public int optionFrom;
	
	/**
	 * Options page, 0 to 2, cycled by the side arrows in ctrl_option. Only page 0 has the music
	 * and sound toggles.
	 */
	int iOptionIndex;
	/*帮助的绘制和处理*/
	public void drawHelp()
	{
	
	}

	/**
	 * Back button for the help screen. A release on it plays the click and returns to the title.
	 */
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
					setST(GmState_MainMenu);
					break;
			}
		}
	}
	
	public void drawAbout()
	{
	
	}
	
	/**
	 * The same single back button as ctrl_help, returning to the title.
	 */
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
						setST(GmState_MainMenu);
						break;
				}
		}
	
	}
	/**
	 * Draws the background for the current chapter (chapters 2 and 3 share one), then the floating
	 * decoration items on layer 2.
	 */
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
	
	/**
	 * Timer and offset of the hot-sale tag bob, driven by HotSlaeUpDown.
	 */
	int iHotSaleIndex;	//热卖的高亮图片显示时间间隔
	/**
	 * Horizontal shift of the role platform. RunLoading moves it 20 pixels left per frame and
	 * InitShopRole resets it.
	 */
	int iPaotaiX;
	int iHotSaleY;
	/**
	 * Draws the platform under the shop role and an 11-frame light loop that advances every 3
	 * ticks of gameTime. It then bobs the role: 20 frames one pixel up, 20 frames down, one idle
	 * frame. It writes GameEngine.me.role.iShopShowRoleY, so the role and everything drawn from
	 * that y move together.
	 */
	public void drawRoleFootLight(int x , int y)
	{	
		GameDrawTools.DrawNewImage(288 , GameTools.setOffX+ x-10+iPaotaiX , y+80+90, 2, 0 , 2 ,  1.0f, 1.0f, 0xff);
		
		GameDrawTools.DrawNewImage(90 , GameTools.setOffX+ x-20+iPaotaiX, GameEngine.me.role.iShopShowRoleY+100, 2, 0 , 2 ,  1.0f, 1.0f, 0xff);
		int iFootLightActionID[] = new int[]{91,92,93,94,95,96,97,98,99,100,101};
		// Example: gameTime 35 gives 35/3 = 11, and 11 % 11 = 0 selects the first entry of the
		// array.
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
	/**
	 * Frame counter of the role bob in drawRoleFootLight; InitShopRole zeroes it.
	 */
	int iUpDownIndex;

	// Moves iMapDirX forward for 20 steps, back for 20 steps, then resets
	void setMapDirRun(){
		if(iMapDirindex<20) iMapDirX++;
		else if(iMapDirindex<40) iMapDirX--;
		else {
			iMapDirindex=0;
			iMapDirX=0;
		}
		iMapDirindex++;
	}
	
	/**
	 * Draws the map-screen frame; during the task intro or loading only the background is drawn.
	 * Top-bar items follow TopTitle_y so they slide with RunMapChose. The left buttons and the
	 * right VIP and first-charge buttons sit at fixed positions, each with a red dot when
	 * something is pending.
	 */
	public void DrawBaseUi(){	
		
        drawBaseBgUI(); 
		
        if(YDGameCanvas.gameStatus==GmState_TaskIntro||YDGameCanvas.gameStatus==GmState_Loading) return;

        //顶部UI
        //用户座位       
        GameDrawTools.DrawNewImage(306, GameTools.setOffX+1, TopTitle_y+10, 0,0, 2,1.0f, 1.0f, 255);      
        //用户等级
        GameDrawTools.DrawNewImage(307, GameTools.setOffX+235-20, TopTitle_y+56, 2,0, 2,1.0f, 1.0f, 255);  
        if(bShowRedPoint[0])
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+285-20, TopTitle_y+40,2,0,3, 1.0f, 1.0f, 255);
       
        //用户昵称
        GameDrawTools.DrawNewImage(309, GameTools.setOffX+400-20, TopTitle_y+56, 2,0, 2,1.0f, 1.0f, 255);  
        //游戏金币
        GameDrawTools.DrawNewImage(318, GameTools.setOffX+520-20, 40+TopTitle_y+10,2,0, 3,1.0f, 1.0f, 255);  
        GameDrawTools.DrawNewImage(316, GameTools.setOffX+605-20+10, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);  
        GameNumberTools.drawNumber(577, YDGameCanvas.engine.iGold, GameTools.setOffX+550-20, 20+TopTitle_y+16, 20, -2, 0, 2, 30);
        GameDrawTools.DrawNewImage(317, GameTools.setOffX+680, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);  

        // 游戏砖石
        GameDrawTools.DrawNewImage(315, GameTools.setOffX+755+20-10, 40+TopTitle_y+10,2,0,3, 1.0f, 1.0f, 255); // 等比缩放 缩放x 缩放y 透明度
        GameDrawTools.DrawNewImage(316, GameTools.setOffX+840+20, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, YDGameCanvas.engine.iJewel, GameTools.setOffX+780+20, 20+TopTitle_y+16, 20, -2, 0, 2, 29);
        GameDrawTools.DrawNewImage(317, GameTools.setOffX+925+20, 40+TopTitle_y+10,2,0, 2,1.0f, 1.0f, 255);
        // 游戏电量
        GameDrawTools.DrawNewImage(311, GameTools.setOffX+1050+20, TopTitle_y+56,2,0, 2,1.0f, 1.0f, 255);  
        GameDrawTools.DrawNewImage(313, GameTools.setOffX+1050+20, TopTitle_y+56,2,0, 2,1.0f, 1.0f, 255); // 等比缩放 缩放x 缩放y 透明度
    
        // 大地图方向键
        if(YDGameCanvas.gameStatus!=GmState_DailyTask)
        {
            // The daily-task button is hidden while the daily-task screen itself is up.
            GameDrawTools.DrawNewImage(375, GameTools.setOffX+80+40-40, 190, 2, 0, 2, 1.0f, 1.0f, 255);
            if(bShowRedPoint[1]){
            	GameDrawTools.DrawNewImage(421, GameTools.setOffX+100+40-40, 150, 2,0,2, 1.0f, 1.0f, 255);

            }
        }
        // 签到
        GameDrawTools.DrawNewImage(3, GameTools.setOffX+80, 340, 2,0, 2,1.0f, 1.0f, 255);
        // Red dot while today's sign-in gift is unopened. loginDays is used 1-based here, so it
        // must be at least 1.
        if(!GameSignIn.openGift[GameSignIn.loginDays-1]){
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+110, 310, 2,0,3, 1.0f, 1.0f, 255);

        }
        // vip奖励
        GameDrawTools.DrawNewImage_RotateScale(366, GameTools.setOffX+1180, 180, 2,0, 2, (YDGameCanvas.gameTime*2)%360, 0.5f, 0.5f, 255);
        // The halo behind the VIP button turns 2 degrees per tick of gameTime.
        GameDrawTools.DrawNewImage(150, GameTools.setOffX+1180, 180,2,0, 2,1.0f, 1.0f, 255);
        
        // The dot on the VIP button stays until the player becomes VIP.
        if(!bVipPlayer){
        	GameDrawTools.DrawNewImage(421, GameTools.setOffX+1220, 150,2,0,44, 1.0f, 1.0f, 255);

        }
       // 首冲
        if(!bFirstCharge){
            // The first-charge button and its dot are drawn only until the first charge is done.
            GameDrawTools.DrawNewImage_RotateScale(366, GameTools.setOffX+1180, 320, 2,0, 2, (YDGameCanvas.gameTime*2)%360, 0.5f, 0.5f, 255);       
            GameDrawTools.DrawNewImage(647, GameTools.setOffX+1170, 310,2,0, 2,1.0f, 1.0f, 255);
            GameDrawTools.DrawNewImage(421, GameTools.setOffX+1220, 300,2,0,44, 1.0f, 1.0f, 255);

        }

    }
	
	/**
	 * Restarts the mode-2 panel slide from 450.
	 */
	void retMapLiveModelX(){
		iMapLiveModelX=450;
	}
		
		/**
		 * Builds each particle actor once. It loads the effect from particle2 with images from
		 * particle/, places it on a map button, hides it, starts it and adds it to the stage.
		 * runParticle reads every effect without a null check, so this must run first.
		 */
		public void createParticle() {

			if (goldActor == null) {
				goldEffect = new ParticleEffect();
				goldEffect.load(
						Gdx.files.internal("particle2/jinbishan"),
						Gdx.files.internal("particle/"));
				goldActor = new ParticleActor(goldEffect);
				goldActor.setPosition(497, 682);
				goldActor.setVisible(false);
				goldActor.start();
				LibGdxGame.me.screen.stage.addActor(goldActor);
			}
			if (jewelActor == null) {
				jewelEffect = new ParticleEffect();
				jewelEffect.load(
						Gdx.files.internal("particle2/zuanshishan.p"),
						Gdx.files.internal("particle/"));
				jewelActor = new ParticleActor(jewelEffect);
				jewelActor.setPosition(760, 682);
				jewelActor.setVisible(false);
				jewelActor.start();
				LibGdxGame.me.screen.stage.addActor(jewelActor);
			}	
			if (jiahaoActor == null) {
				jiahaoEffect = new ParticleEffect();
				jiahaoEffect.load(
						Gdx.files.internal("particle2/jiahao.p"),
						Gdx.files.internal("particle/"));
				jiahaoActor = new ParticleActor(jiahaoEffect);
				jiahaoActor.setPosition(680, 682);
				jiahaoActor.setVisible(false);
				jiahaoActor.start();
				LibGdxGame.me.screen.stage.addActor(jiahaoActor);
			}
			
			if (achieveActor == null) {
				achieveEffect = new ParticleEffect();
				achieveEffect.load(
						Gdx.files.internal("particle2/chengjiu"),
						Gdx.files.internal("particle/"));
				achieveActor = new ParticleActor(achieveEffect);
				achieveActor.setPosition(220, 675);
				achieveActor.setVisible(false);
				achieveActor.start();
				LibGdxGame.me.screen.stage.addActor(achieveActor);
			}
			
			if (optionActor == null) {
				optionEffect = new ParticleEffect();
				optionEffect.load(
						Gdx.files.internal("particle2/chengjiu"),
						Gdx.files.internal("particle/"));
				optionActor = new ParticleActor(optionEffect);
				optionActor.setPosition(380, 675);
				optionActor.setVisible(false);
				optionActor.start();
				LibGdxGame.me.screen.stage.addActor(optionActor);
			}
			
			if (shopActor == null) {
				shopEffect = new ParticleEffect();
				shopEffect.load(
						Gdx.files.internal("particle2/shangdian"),
						Gdx.files.internal("particle/"));
				shopActor = new ParticleActor(shopEffect);
				shopActor.setPosition(1065, 675);
				shopActor.setVisible(false);
				shopActor.start();
				LibGdxGame.me.screen.stage.addActor(shopActor);
			}
			
			if (jiahaoActor2 == null) {
				jiahaoEffect2 = new ParticleEffect();
				jiahaoEffect2.load(
						Gdx.files.internal("particle2/jiahao.p"),
						Gdx.files.internal("particle/"));
				jiahaoActor2 = new ParticleActor(jiahaoEffect2);
				jiahaoActor2.setPosition(945, 682);
				jiahaoActor2.setVisible(false);
				jiahaoActor2.start();
				LibGdxGame.me.screen.stage.addActor(jiahaoActor2);
			}
			
			if (vipActor == null) {
				vipEffect = new ParticleEffect();
				vipEffect.load(
						Gdx.files.internal("particle2/vipanniu"),
						Gdx.files.internal("particle/"));
				vipActor = new ParticleActor(vipEffect);
				vipActor.setPosition(1180,540);
				vipActor.setVisible(false);
				vipActor.start();
				LibGdxGame.me.screen.stage.addActor(vipActor);
			}
			
			if (firstChargeActor == null) {
				firstChargeEffect = new ParticleEffect();
				firstChargeEffect.load(
						Gdx.files.internal("particle2/vipanniu"),
						Gdx.files.internal("particle/"));
				firstChargeActor = new ParticleActor(firstChargeEffect);
				firstChargeActor.setPosition(1180, 380);
				firstChargeActor.setVisible(false);
				firstChargeActor.start();
				LibGdxGame.me.screen.stage.addActor(firstChargeActor);
			}
		}
		
		public void runParticle()
		{					
			// Only on the map: each finished effect is limited and started again, so the effects
			// keep looping while the map is shown.
			if (YDGameCanvas.gameStatus == GmState_BigMapChose) {
				
				if (goldEffect.isComplete()) {
					goldActor.limit();
					goldActor.start();
				}
				
				if (jewelEffect.isComplete()) {
					jewelActor.limit();
					jewelActor.start();
				}
		
				if (achieveEffect.isComplete()) {
					achieveActor.limit();
					achieveActor.start();
				}
				
				if (optionEffect.isComplete()) {
					optionActor.limit();
					optionActor.start();
				}
				
				if (shopEffect.isComplete()) {
					shopActor.limit();
					shopActor.start();
				}
				
				if (jiahaoEffect.isComplete()) {
					jiahaoActor.limit();
					jiahaoActor.start();
				}
				
				if (jiahaoEffect2.isComplete()) {
					jiahaoActor2.limit();
					jiahaoActor2.start();
				}
				
				if (vipEffect.isComplete()) {
					vipActor.limit();
					vipActor.start();
				}
				
				if (firstChargeEffect.isComplete()) {
					firstChargeActor.limit();
					firstChargeActor.start();
				}
							
			}			
			
		}
			
		/**
		 * Shows or hides every effect that has been created. In mode 2 the VIP and first-charge
		 * effects are left untouched, and the first-charge effect follows bV only until the first
		 * charge is made.
		 */
		public void setParticleVisible(boolean bV) {

			if (goldActor != null)
				goldActor.setVisible(bV);
			if (jewelActor != null)
				jewelActor.setVisible(bV);			
			if (jiahaoActor != null)
				jiahaoActor.setVisible(bV);
			if (jiahaoActor2 != null)
				jiahaoActor2.setVisible(bV);
			
			if(vipActor!=null&&iGameModel!=2)
				vipActor.setVisible(bV);	
			if (achieveActor != null)
				achieveActor.setVisible(bV);
			if (shopActor != null)
				shopActor.setVisible(bV);
			
			if(firstChargeActor!=null&&!bFirstCharge&&iGameModel!=2)
				firstChargeActor.setVisible(bV);	
			
			if(optionActor!=null)
				optionActor.setVisible(bV);	
		}	

    /**
     * Draws the map for the current mode and handles its input while the state is
     * GmState_BigMapChose. Before drawing it may switch to the tutorial if that step is not done:
     * step 0 at once, step 17 once gameRankOpen reaches 4, and steps from 19 once it reaches 6.
     */
    public void drawMapChose() {

        //引导
        if (GameTeach.iTeachStep == 0 && !GameTeach.bTeachEveryStep[0] && YDGameCanvas.gameStatus != GmState_Teaching) {
            setST(GmState_Teaching);
        } else if (GameTeach.iTeachStep == 17 && !GameTeach.bTeachEveryStep[17] && YDGameCanvas.gameStatus != GmState_Teaching && gameRankOpen >= 4) {
            setST(GmState_Teaching);

        } else if (GameTeach.iTeachStep >= 19 && !GameTeach.bTeachEveryStep[19] && YDGameCanvas.gameStatus != GmState_Teaching && gameRankOpen >= 6) {
            setST(GmState_Teaching);

        }

        // Keeps the button effects looping while the map is shown.
        runParticle();

        // The two bottom arrows wobble in opposite directions with iMapDirX and ride the bottom
        // bar through BottomTitle_y.
        GameDrawTools.DrawNewImage_Rotate(329, GameTools.setOffX + 820 + iMapDirX, 670 - BottomTitle_y, 2, 0, 53, 180, 0xff);
        GameDrawTools.DrawNewImage(329, GameTools.setOffX + 460 - iMapDirX, 670 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);

        //menu
        GameDrawTools.DrawNewImage(330, GameTools.setOffX + 640, 672 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);
        // Modes 0 and 1 share the stage grid and star boxes but read the first and second rows of
        // the star tables. Mode 2 shows the role property panel and the shot and time figures from
        // GameEngine.
        switch (iGameModel) {
            case 0:
                setMapDirRun();
                //ui背景

                GameDrawTools.DrawNewImage(303, GameTools.setOffX + 284, 178, 0, 0, 2, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(611, GameTools.setOffX + 227, 142, 0, 0, 2, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(304, GameTools.setOffX + 640, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(320, GameTools.setOffX + 440, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(305, GameTools.setOffX + 640, 510, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(321, GameTools.setOffX + 840, 510, 2, 0, 53, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(319, GameTools.setOffX + 210 + iMapDirX, 340, 2, 0, 53, 1, 1, 0x46);
                GameDrawTools.DrawNewImage_Rotate(319, GameTools.setOffX + 1070 - iMapDirX, 340, 2, 0, 53, 180, 0x46);

                GameDrawTools.DrawNewImage(322, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(323, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);

                // Stage grid for the current chapter.
                drawSmallBaseRank();

                //三档星数奖励: 8, 16, 24 星
                for (int i = 0; i < 3; i++) {
                    // The open or closed box image comes from iRankPrideGot at chapter*3+i; for
                    // example chapter 1, tier 2 reads index 5.
                    GameDrawTools.DrawNewImage(!iRankPrideGot[0][iGameBigRankChose * 3 + i] ? (2 * i + 628) : (2 * i + 629), GameTools.setOffX + 460 + i * 160, 570, 2, 0, 53, 1, 1, 0xff);
                    GameNumberTools.drawNumberByRightAnchor(511, (8 * i) + 8, GameTools.setOffX + 450 + (i * 160), 590, 22, -1, 0, 53, 25, 0);

                    GameDrawTools.DrawNewImage(518, GameTools.setOffX + 490 + (i * 160), 600, 2, 0, 53, (float) 0.3, (float) 0.3, 0xff);

                    // Red dot when the tier's star count is reached but its box is not claimed.
                    if (!iRankPrideGot[0][iGameBigRankChose * 3 + i])//奖励未领取
                    {
                        if (iCurRankToalStars[0] >= (8 * i) + 8)
                            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 490 + (i * 160), 540, 2, 0, 53, 1, 1, 0xff);
                    }
                }

                GameDrawTools.DrawNewImage(388, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);

                // The not-open page draws a notice over the grid.
                if (bNotOpenCurNow && iGameBigRankChose == 2) {
                    GameDrawTools.DrawNewImage(816, GameTools.setOffX + 640, 342, 2, 0, 65, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(817, GameTools.setOffX + 640, 360, 2, 0, 65, 1, 1, 0xff);
                }

                break;

            case 1:
                setMapDirRun();

                GameDrawTools.DrawNewImage(390, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(304, GameTools.setOffX + 640, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(320, GameTools.setOffX + 440, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(303, GameTools.setOffX + 284, 178, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(611, GameTools.setOffX + 227, 142, 0, 0, 52, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(305, GameTools.setOffX + 640, 510, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(321, GameTools.setOffX + 840, 510, 2, 0, 53, 1, 1, 0xff);

                // In mode 1 the side arrows wobble the opposite way to mode 0.
                GameDrawTools.DrawNewImage(319, GameTools.setOffX + 210 - iMapDirX, 340, 2, 0, 53, 1, 1, 0x46);
                GameDrawTools.DrawNewImage_Rotate(319, GameTools.setOffX + 1070 + iMapDirX, 340, 2, 0, 53, 180, 0x46);

                GameDrawTools.DrawNewImage(322, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(323, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                drawSmallBaseRank();

                for (int i = 0; i < 3; i++) {
                    GameDrawTools.DrawNewImage(!iRankPrideGot[1][iGameBigRankChose * 3 + i] ? (2 * i + 628) : (2 * i + 629), GameTools.setOffX + 460 + i * 160, 570, 2, 0, 53, 1, 1, 0xff);
                    GameNumberTools.drawNumberByRightAnchor(511, (8 * i) + 8, GameTools.setOffX + 450 + (i * 160), 590, 22, -1, 0, 53, 25, 0);

                    GameDrawTools.DrawNewImage(518, GameTools.setOffX + 490 + (i * 160), 600, 2, 0, 53, (float) 0.3, (float) 0.3, 0xff);
                    if (!iRankPrideGot[1][iGameBigRankChose * 3 + i])//奖励未领取
                    {
                        if (iCurRankToalStars[1] >= (8 * i) + 8)
                            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 490 + (i * 160), 540, 2, 0, 53, 1, 1, 0xff);
                    }
                }
                if (bNotOpenCurNow && iGameBigRankChose == 2) {
                    GameDrawTools.DrawNewImage(816, GameTools.setOffX + 640, 342, 2, 0, 65, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(817, GameTools.setOffX + 640, 360, 2, 0, 65, 1, 1, 0xff);
                }

                break;

            case 2:
                // Mode 2: the shop role preview is drawn, then the property panel slides in with
                // iMapLiveModelX.
                shopRolePaint();
                setMapDirRun();
                GameDrawTools.DrawNewImage(391, GameTools.setOffX + 730 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(610, GameTools.setOffX + 730 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(422, GameTools.setOffX + 730 + iMapLiveModelX, 220, 2, 0, 52, 1, 1, 0xff);
                //颜色条
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 330, 2, 0, 52, 1, 1, 0xff);
                // Bar widths scale the config percentage to 295 pixels: a value of 60 gives
                // 60*295/100 = 177.
                GameDrawTools.add_ImageAlpha(360, GameTools.setOffX + 582 + iMapLiveModelX, 321, 0, 0, Integer.parseInt(sRoleHp[roleProperty[0] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 420, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.add_ImageAlpha(361, GameTools.setOffX + 582 + iMapLiveModelX, 410, 0, 0, Integer.parseInt(sRoleRecover[roleProperty[1] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 510, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.add_ImageAlpha(362, GameTools.setOffX + 582 + iMapLiveModelX, 501, 0, 0, Integer.parseInt(sRoleCrt[roleProperty[2] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                //按键
                for (int i = 0; i < 3; i++) {
                    GameDrawTools.DrawNewImage(423 + i, GameTools.setOffX + 645 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(426, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    String[][] temp;
                    if (i == 0) temp = sRoleHp;
                    else if (i == 1) temp = sRoleRecover;
                    else temp = sRoleCrt;
                    // Price and upgrade button are shown while the level is below the maximum in
                    // row 0 column 1. The price row is the current level, which is the next
                    // level's row. type is fixed at 0, so the gold icon is always shown.
                    if (roleProperty[i] < Integer.parseInt(temp[0][1].trim())) {
                        GameDrawTools.DrawNewImage(428, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                        int type = 0, price = Integer.parseInt(temp[roleProperty[i]][2].trim());
                        GameDrawTools.DrawNewImage((type == 0 ? 318 : 315), GameTools.setOffX + 870 + iMapLiveModelX, (90 * i) + 345 - 50, 2, 0, 53, (float) 0.5, (float) 0.5, 0xff);
                        GameNumberTools.drawNumber(511, price, GameTools.setOffX + 880 + iMapLiveModelX, (90 * i) + 330 - 50, 22, -2, 0, 100, 25);
                    } else {
                        GameDrawTools.DrawNewImage(508, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    }
                }
                GameDrawTools.DrawNewImage(389, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(392, GameTools.setOffX + 1100 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(613, GameTools.setOffX + 1100 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(429, GameTools.setOffX + 1100 + iMapLiveModelX, 220, 2, 0, 52, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(431, GameTools.setOffX + 1000 + iMapLiveModelX, 330, 2, 0, 52, 1, 1, 0xff);
                GameNumberTools.drawNumber(216, GameEngine.me.iShotInLive, GameTools.setOffX + 1050 + iMapLiveModelX, 315, 26, 0, 0, 52, 27);
                // iTimeInLive is split as hours = t/30/60/60, minutes = (t minus whole
                // hours)/30/60, and seconds = the rest. Example: t = 113400 is 3780 seconds,
                // giving 1, 03 and 00. Parts under 10 get a zero image drawn in front.
                GameDrawTools.DrawNewImage(430, GameTools.setOffX + 1000 + iMapLiveModelX, 430, 2, 0, 52, 1, 1, 0xff);

                //时间按 时:分:秒 显示(30帧/秒), 不足两位时补 0
                if (GameEngine.me.iTimeInLive / 30 / 60 / 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 200 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, GameEngine.me.iTimeInLive / 30 / 60 / 60, GameTools.setOffX + 225 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, GameEngine.me.iTimeInLive / 30 / 60 / 60, GameTools.setOffX + 200 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                GameDrawTools.add_Image(460, GameTools.setOffX + 260 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                if ((GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 280 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60, GameTools.setOffX + 225 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60, GameTools.setOffX + 200 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                GameDrawTools.add_Image(460, GameTools.setOffX + 340 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);

                if ((GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 280 + 80 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60, GameTools.setOffX + 225 + 80 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60, GameTools.setOffX + 200 + 80 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                // Slides the mode-2 panel in by 50 per frame until it reaches 0.
                iMapLiveModelX -= 50;
                if (iMapLiveModelX <= 0) iMapLiveModelX = 0;
                break;
            default:
                break;
        }
        // The back and start buttons in the bottom corners follow the bottom bar.
        GameDrawTools.DrawNewImage(324, GameTools.setOffX + 120, 660 - BottomTitle_y + 10, 2, 0, 53, 1, 1, 0xff);
        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 660 - BottomTitle_y + 10, 2, 0, 53, 1, 1, 0xff);

        // Pressed looks for top-bar buttons 0, 1 and 4, a dot while pet 0 is not owned, and then
        // map input.
        if (YDGameCanvas.gameStatus == GmState_BigMapChose) {
            switch (m_index) {
                case 0:
                    GameDrawTools.DrawNewImage(308, GameTools.setOffX + 235 - 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                case 1:
                    GameDrawTools.DrawNewImage(310, GameTools.setOffX + 400 - 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                case 4:
                    GameDrawTools.DrawNewImage(312, GameTools.setOffX + 1050 + 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(314, GameTools.setOffX + 1050 + 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                default:
                    break;
            }
            if (iPetGet[0][0] <= 0) {
                GameDrawTools.DrawNewImage(421, GameTools.setOffX + 1110, TopTitle_y + 30, 2, 0, 53, 1, 1, 0xff);
            }
            ctrl_map();
        }
    }

    /**
     * 按关卡取类型编号, 模式2 时为 -1
     *
     * @param rank 关卡
     * @return 类型编号
     */

    int getRankType(int rank) {
        // Stage type per stage index for modes 0 and 1. drawSmallBaseRank picks each tile's icon
        // from it and adds a marker for types 6 and 7.
        int type = -1;
        if (YDGameCanvas.menu.iGameModel != 2) {
            switch (rank) {
                case 0:
                    type = 0;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 4;
                    break;
                case 3:
                    type = 0;
                    break;
                case 4:
                    type = 3;
                    break;
                case 5:
                    type = 1;
                    break;
                case 6:
                    type = 5;
                    break;
                case 7:
                    type = 6;
                    break;
                case 8:
                    type = 2;
                    break;
                case 9:
                    type = 0;
                    break;
                case 10:
                    type = 5;
                    break;
                case 11:
                    type = 3;
                    break;
                case 12:
                    type = 1;
                    break;
                case 13:
                    type = 4;
                    break;
                case 14:
                    type = 0;
                    break;
                case 15:
                    type = 6;
                    break;
                case 16:
                    type = 4;
                    break;
                case 17:
                    type = 6;
                    break;
                case 18:
                    type = 2;
                    break;
                case 19:
                    type = 3;
                    break;
                case 20:
                    type = 1;
                    break;
                case 21:
                    type = 5;
                    break;
                case 22:
                    type = 6;
                    break;
                case 23:
                    type = 7;
                    break;
                default:
                    break;
            }
        } else {
            type = -1;
        }
        return type;
    }
	
	/**
	 * Draws the eight stage tiles of the chapter in two rows of four. Stage index = chapter*8 +
	 * row*4 + column, so chapter 1, row 1, column 2 is stage 14. Each tile shows the chapter and
	 * stage number, a marker for types 6 and 7, the best stars, and an open or locked icon based
	 * on the mode's unlocked stage.
	 */
	void drawSmallBaseRank() {
		int temp, tempG, tempGopen;
		// Mode 0 reads row 0 of iRankStars with gameRank and gameRankOpen. Any other mode reads
		// row 1 with the mode-1 fields.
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
					// In mode 1 the selection frame, and the open icon for types 0 and 1, also
					// need gameRankOpen of at least 3.
					if (iGameModel != 1 || gameRankOpen >= 3)
						GameDrawTools.DrawNewImage(26, GameTools.setOffX + 375 + j * 175, i * 160 + 265, 2, 0, 53, 1.0f, 1.0f, 255);
				}
				// 关卡大关
				GameDrawTools.DrawNewImage(751, GameTools.setOffX + 375 + j * 175 - 20, i * 160 + 208, 2, 0, 55, 1.0f, 1.0f, 255);
				// The chapter number shown is one higher on the not-open page, so it reads 4
				// there.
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
					// One small star per star earned, 35 pixels apart.
					GameDrawTools.DrawNewImage(518, GameTools.setOffX + 375 + j * 175 - 40 + t * 35 + 5, i * 158 + 310, 2, 0, 53, 0.25f, 0.25f, 255);
				}
				// 各种类型
				switch (getRankType(iGameBigRankChose * 8 + i * 4 + j)) {
				// Types 0 and 1 share one icon and the mode-1 gate. The other types compare only
				// with the unlocked stage.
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

	/**
	 * With bFall the bars enter. For 17 frames both move +10, taking the top from -150 to 20 and
	 * the bottom from -170 to 0. Then 3 frames move the top back to -10, making the effects
	 * visible while it is at or above 0. Without bFall both bars slide back 10 per frame until
	 * hidden.
	 */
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

	/**
	 * Hides both bars and restarts the slide-in from frame 0.
	 */
	void resetMapIndex()
	{
		TopTitle_y = -150;
		BottomTitle_y = -170;
		iMapChoseTimeIndex = 0;// 关卡选择出来界面特效时序
	}

	// 地图界面的按键处理，松开时执行对应按钮
	void ctrl_map() {
		// Map input. 0 opens the achievement list, 1 options, 2 to 4 the shop, 5 goes back, 6 and
		// 7 change mode, 8 starts, 9 opens daily tasks, 10 sign-in, 11 VIP and 12 first charge. A
		// release on none of these goes to dealWithMapTouch for the grid.
		if (YDGameCanvas.gameStatus != GmState_BigMapChose)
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
			
			// Click sound for any hit except the mode buttons, which play their own sound, and
			// first charge, which plays it below only while the offer is still available.
			if(id >= 0 && id != 6 && id != 7 && !(id == 12 && bFirstCharge))
				YDGameCanvas.instance.waf.StartWav(23, false);
			
			switch (id) {
			case 0://签到
				signPanel.setVisible(true);
				bInOutAchieve = false;
				// The list moves 600 pixels left over 0.2 s. Closing it in ctrl_Achieve moves it
				// back 600 to the right, so the two moves must stay paired.
				signPanel.addAction(Actions.moveBy(-600, 0, 0.2f));
				setST(GmState_Achieve);
				break;
			case 1:
				setST(GmState_Option);
				break;
			case 2:
			case 3:
				// The shop stays closed until the first stage is cleared (gameRankOpen above 0).
				// Buttons 2 and 3 open it on the gold tab and button 4 on the weapon tab, in both
				// cases through the gift-box popup; closing that popup lands on GmState_Shop.
				if(gameRankOpen <=0){
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 11);
					return;
				}
			
				iShopPiece = 4;

				if (gameRankOpen >= 0) {
					setST(GmState_ShopGiftBox);
				} else {
					resetBox();
					setST(GmState_Shop);
				}
				// Places the shop role and picks its weapon from the first filled equip slot.
				InitShopRole(260, 410, false);
				break;
			case 4:
				if(gameRankOpen <=0){
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 11);
					return;
				}
			
				iShopPiece = 0;

				if (gameRankOpen >= 0) {
					setST(GmState_ShopGiftBox);
				} else {
					setST(GmState_Shop);
					resetBox();
					if (iShopPiece == 0)
						shopWeaponPanel.setVisible(true);
				}
				InitShopRole(260, 410, false);
				break;
				
			case 5:
				resetMapIndex();
				setST(GmState_MainMenu);
				break;
			// Button 6 steps the mode 0 to 2, 2 to 1 and 1 to 0. Entering mode 2 needs
			// gameRankOpen of 6; it resets the mode-2 panel and hides the VIP and first-charge
			// effects, and leaving mode 2 shows them again.
			case 6:	//简单
				if (iGameModel == 0) {
					if (gameRankOpen < 6) {
						GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 10);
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
			// Button 7 steps the other way: 0 to 1 (needs gameRankOpen 3), 1 to 2 (needs 6) and 2
			// to 0.
			case 7: //困难
				if (iGameModel == 0) {
					if (gameRankOpen < 3) {
						GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 6);
					} else {
						iGameModel += 1;
					}
				} else if (iGameModel == 1) {
					if (gameRankOpen < 6) {
						GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 10);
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
				// Counts slots that do not hold a weapon with an id below 4. In mode 1 a start is
				// refused when all four slots are of that kind.
				int leftFreeHols = 0;
				for(int y = 0;y < 4;y ++)
				{
					if(equipFourGunsHols[0][y] > 0 && equipFourGunsHols[1][y] < 4)
						continue;
					
					leftFreeHols ++;
				}
				
				if(iGameModel == 1 && leftFreeHols >= 4)
				{
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 5);//装备的枪孔都空着的
					break;
				}
				
				// Each mode's unlock rule is checked again at start.
				if(iGameModel == 1 && gameRankOpen < 3){
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 6);//困难2未开启的
					break;
				}
				if(iGameModel == 2 && gameRankOpen < 6){
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 10);
					break;
				}
				// 初始化枪械封印
				GameEngine.me.initWeaponIndex();
				// Prepares weapons and stage tasks, sets the role's weapon from the in-game
				// choice, and derives the chapter from the selected stage: stage 13 gives chapter
				// 1.
				GameEngine.me.InitEveryRankTask();
				InitShopRole(260, 410, true);
				iGameBigRankChose = (iGameModel == 0 ? gameRank : gameRankInDark)/ 8;

				// Forces the bottom bar to 0 so the task intro's bottom buttons are on screen.
				if (BottomTitle_y != 0) {
					BottomTitle_y = 0;
				}
				setST(GmState_TaskIntro); // 更新界面状态
			}
				break;
			// Opening daily tasks recounts how many targets are met. FinishDailyTask also stores
			// each task's progress as it goes.
			case 9: //每日任务
				dailyTaskPanel.setVisible(true);
				setST(GmState_DailyTask);
				dailyTaskFinishLen[0][9] = 0;
				for (int y = 0; y < MaxDailyTaskNum; y++) {
					if (FinishDailyTask(dailyTask[0][y], 0, y) - dailyTask[1][y] >= 0)
						dailyTaskFinishLen[0][9]++;
				}
				break;
			case 10:
				setST(GmState_SignIn);
				break;
			case 11:
				// Returning here also skips the saveGame call at the end of the method.
				if(iGameModel == 2)//无尽模式不开放
					return;
				setST(GmState_Vip);
				
				break;
			case 12://首充
				if(iGameModel == 2)//无尽模式不开放
					return;
				
				if(!bFirstCharge)
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					setST(GmState_FirstCharge);
				}
				break;
			default:
				dealWithMapTouch(i, j);
				break;
			}
			// Saves after every handled release, including those passed on to dealWithMapTouch.
			YDGameCanvas.instance.saveGame();
		}
	}

	/**
	 * Map hit areas: 0 and 1 are the left and right arrows, 2 to 9 the eight stage tiles in
	 * reading order, and 10 to 12 the three star boxes.
	 */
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
	
	/**
	 * Mode-2 hit areas for the hp, recover and crit upgrade buttons.
	 */
	int getPoint_mapChose_Live(int x, int y) {
		int buttonPos[][] = new int[3][];
		buttonPos[0] = new int[] { 762, 258, 120, 66 };
		buttonPos[1] = new int[] { 764, 351, 120, 62 };
		buttonPos[2] = new int[] { 762, 441, 123, 63 };
		return getPoint(buttonPos, x, y);
	}
	
	/**
	 * Sums the best stars of the chapter's eight stages for both modes; chapter 2 sums stages 16
	 * to 23.
	 */
	public void calculateStars() {
		iCurRankToalStars[0] = 0;
		iCurRankToalStars[1] = 0;
		
		for(int i = iGameBigRankChose * 8;i < iGameBigRankChose * 8 + 8;i ++)
		{
			iCurRankToalStars[0] += iRankStars[0][i];
			iCurRankToalStars[1] += iRankStars[1][i];
		}
	}

    /**
     * Handles a map release that hit no fixed button. In modes 0 and 1 it handles the chapter
     * arrows, star boxes and stage tiles; in mode 2 it handles the property upgrades.
     */
    void dealWithMapTouch(int x, int y) {
        switch (iGameModel) {
            case 0:
            case 1:

                switch (getPoint_mapChose_Common(x, y)) {
                    case -1:
                        break;
                    case 0:
                        // Left arrow: from the not-open page back to chapter 2, otherwise one
                        // chapter back. Below 0 it wraps to the not-open page. The full cycle is
                        // 0, 1, 2, not-open page, 0.
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            bNotOpenCurNow = false;
                            iGameBigRankChose = 2;
                        }else{
                            iGameBigRankChose--;
                        }

                        if (iGameBigRankChose < 0) {
                            iGameBigRankChose = 2;
                            bNotOpenCurNow = true;
                        }

                        YDGameCanvas.instance.waf.StartWav(28, false);
                        calculateStars();

                        break;
                    case 1:
                        // Right arrow: chapter 2 goes to the not-open page. From the not-open page
                        // the chapter goes to 3, which wraps to 0 and clears the flag.
                        if (iGameBigRankChose == 2 && !bNotOpenCurNow) {
                            iGameBigRankChose = 2;
                            bNotOpenCurNow = true;
                        }else{
                            iGameBigRankChose++;
                        }

                        if (iGameBigRankChose > 2) {
                            iGameBigRankChose = 0;
                            if (bNotOpenCurNow) {
                                bNotOpenCurNow = false;
                            }
                        }
                        YDGameCanvas.instance.waf.StartWav(28, false);
                        calculateStars();
                        break;
                    case 10:
                    case 11:
                    case 12: {
                        // Box type = chapter*3 + (button - 10), plus 9 in mode 1. For example, the
                        // third box of chapter 2 in mode 1 is 6 + 9 + 2 = 17.
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            break;
                        }
                        if (iGameModel == 0) {
                            iOpenRankStarBoxType = iGameBigRankChose * 3 + getPoint_mapChose_Common(x, y) - 10;
                        } else if (iGameModel == 1) {
                            iOpenRankStarBoxType = iGameBigRankChose * 3 + 9 + getPoint_mapChose_Common(x, y)
                                    - 10;
                        }
                        Log.e("不然就执行到这里","为什么会要执行这里呢？");
                        setST(GmState_RankStarBox);
                    }
                    break;
                    default:
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            break;
                        }
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        if (iGameModel == 0) {
                            // Tile slot = button - 2, so stage = chapter*8 + slot; chapter 1,
                            // button 5 selects stage 11. Mode 0 refuses stages past gameRankOpen.
                            // Mode 1 refuses stages past gameRankInDarkOpen and also needs
                            // gameRankOpen of 3.
                            if (iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2 > gameRankOpen) {
                                GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 0);
                                break;
                            }
                            gameRank = iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2;
                            break;
                        }
                        if (iGameModel == 1) {
                            if (getPoint_mapChose_Common(x, y) - 2 + iGameBigRankChose * 8 <= gameRankInDarkOpen
                                    && gameRankOpen >= 3) {
                                gameRankInDark = iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2;
                            } else {
                                GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 0);
                            }
                        }
                        break;

                }

                break;
            case 2:
                switch (getPoint_mapChose_Live(x, y)) {
                    case 0:
                    case 1:
                    case 2: {
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        String type;
                        if (getPoint_mapChose_Live(x, y) == 0) {
                            type = sRoleHp[0][1];
                        }else if(getPoint_mapChose_Live(x, y) == 1){
                            type = sRoleRecover[0][1];
                        }else{
                            type = sRoleCrt[0][1];
                        }
                        // Upgrades while the level is below the maximum in row 0 column 1. The
                        // price comes from the current level's row and is always gold, so a
                        // shortfall opens window type 0. The pre-increment stores the new level
                        // before setShopRoleProIndex takes the price.
                        if (roleProperty[getPoint_mapChose_Live(x, y)] < Integer.parseInt(type.trim())) {

                            String typePro;
                            int lev = roleProperty[getPoint_mapChose_Live(x, y)];
                            if(getPoint_mapChose_Live(x, y) == 0){
                                typePro = sRoleHp[lev][2];
                            }else if(getPoint_mapChose_Live(x, y) == 1){
                                typePro = sRoleRecover[lev][2];
                            }else{
                                typePro = sRoleCrt[lev][2];
                            }
                            int type2 = 0;
                            int price = Integer.parseInt(typePro.trim());
                            if ((type2 == 0) && (GameEngine.me.iGold < price)
                                    || (type2 == 1) && (GameEngine.me.iJewel < price)) {
                                setWindowType(type2);
                                setST(GmState_SecondWindows);
                            } else {
                                setShopRoleProIndex(getPoint_mapChose_Live(x, y),  ++roleProperty[getPoint_mapChose_Live(x, y)], type2, price);
                            }
                        } else {
                            GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0,
                                    17);
                        }
                    }
                    break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Logs the device's 12 or 24 hour setting (with AM or PM when 12-hour) and the current time. i
     * is minutes since midnight, so the 1040 to 1140 check covers 17:20 to 19:00; it only chooses
     * which line is printed.
     */
    void calCulateSystemTime() {
        String strTimeFormat = Settings.System.getString(MainActivity.instance.getBaseContext().getContentResolver(), Settings.System.TIME_12_24);

        if (strTimeFormat != null && strTimeFormat.equals("24")) {
            Log.i("Debug", "24小时制");
        } else {
            String amPm;
            if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) {
                amPm = "AM";
            } else {
                amPm = "PM";
            }

            Log.i("Debug", "12小时制现在是：" + amPm);
        }

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        int i = hour*60+minute;

        if(i>=1040 && i<=1140){
            System.out.println("在外围内");
        }else {
            System.out.println("在外围外");
        }

        Log.e("get time again", "get system time ----> hour = " + hour + "----,minute = " + minute + "---seconds = " + seconds);
    }
    /**
     * Time left until midnight as {hours, minutes, seconds}. Example: 23:15:30 is 83730 seconds,
     * leaving 2670, which splits into 0, 44 and 30. At exactly midnight the result is 24, 0, 0.
     */
    int[] getCrDayLeftTime(){
        int left[] = new int[3];
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        int allSeconds = hour*60*60+minute*60+seconds;
        int dete = TotalSecondsInDay-allSeconds;
        left[0] = dete/3600;
        left[1] = (dete-left[0]*3600)/60;
        left[2] = (dete-left[0]*3600)-left[1]*60;

        return left;
    }
    /**
     * Updates the daily task rows and returns true if any target is met but not yet claimed. Table
     * child i is treated as task i, as CreateDailyTaskPanel adds the rows in order. Within a row,
     * parts are found by name, and the ImageButton's own unnamed image is skipped.
     */
    public boolean RefreshDailyTaskList() {
        boolean bHaveFinish = false;
        if (dailyTaskTable != null) {
            SnapshotArray<Actor> act = dailyTaskTable.getChildren();
            Log.e("daily task size", "size = " + act.size);
            for (int i = 0; i < act.size; i++) {
                ImageButton btn = (ImageButton) act.get(i);
                for (int j = 0; j < btn.getChildren().size; j++) {
                    String name = btn.getChildren().get(j).getName();
                    if (name != null) {
                        if (name.equals("changdu0") || name.equals("changdu1") || name.equals("changdu2")
                                || name.equals("changdu3") || name.equals("changdu4")
                                || name.equals("changdu5") || name.equals("changdu6") || name.equals("changdu7")
                                || name.equals("changdu8") || name.equals("changdu9")) {
                            // The bar scale is min(progress, target)/target: 4 of 10 gives 0.4,
                            // and 12 of 10 gives 1.
                            int iFinish = FinishDailyTask(dailyTask[0][i], 0, i);
                            iFinish = iFinish >= dailyTask[1][i] ? dailyTask[1][i]: FinishDailyTask(dailyTask[0][i], 0, i);
                            btn.getChildren().get(j).setScale(iFinish * 1.0f / dailyTask[1][i], 1.0f);
                        }

                        // Once a target is met, an unclaimed task shows the liangkuang frame and
                        // the lingqu claim button; a claimed one shows the ankuang frame and the
                        // yilingqu mark.
                        if ((FinishDailyTask(dailyTask[0][i], 0, i) - dailyTask[1][i]) >= 0) {
                            if(dailyTaskFinishLen[1][i] <=0){
                                Log.e("i====>", "i=====" + i);
                                bHaveFinish = true;
                            }

                            if (name.equals("liangkuang0") || name.equals("liangkuang1") || name.equals("liangkuang2")
                                    || name.equals("liangkuang3") || name.equals("liangkuang4")
                                    || name.equals("liangkuang5") || name.equals("liangkuang6") || name.equals("liangkuang7")
                                    || name.equals("liangkuang8") || name.equals("liangkuang9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] <=0);
                            }

                            if (name.equals("lingqu0") || name.equals("lingqu1") || name.equals("lingqu2")
                                    || name.equals("lingqu3") || name.equals("lingqu4")
                                    || name.equals("lingqu5") || name.equals("lingqu6") || name.equals("lingqu7")
                                    || name.equals("lingqu8") || name.equals("lingqu9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] <=0);
                            }

                            if (name.equals("yilingqu0") || name.equals("yilingqu1") || name.equals("yilingqu2")
                                    || name.equals("yilingqu3") || name.equals("yilingqu4")
                                    || name.equals("yilingqu5") || name.equals("yilingqu6") || name.equals("yilingqu7")
                                    || name.equals("yilingqu8") || name.equals("yilingqu9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] >0);
                            }
                            if (name.equals("ankuang0") || name.equals("ankuang1") || name.equals("ankuang2")
                                    || name.equals("ankuang3") || name.equals("ankuang4")
                                    || name.equals("ankuang5") || name.equals("ankuang6") || name.equals("ankuang7")
                                    || name.equals("ankuang8") || name.equals("ankuang9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] >0);
                            }
                        }
                    }
                }
            }
            return bHaveFinish;

        }
        // Returns false when the panel has not been built yet.
        return bHaveFinish;
    }

    /**
     * Builds the daily task panel once, from the tasks in dailyTask at that moment, and adds it
     * hidden to the stage. Each row is an ImageButton whose named parts end in the task index, so
     * RefreshDailyTaskList and ButtonClickListener can find them.
     */
    public void CreateDailyTaskPanel() {
        if (dailyTaskPanel == null) {

            dailyTaskTable = new Table();

            Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));

            dailyTaskPanel = new ScrollPane(dailyTaskTable, skin);
            dailyTaskPanel.setPosition(0, 185);
            dailyTaskPanel.setSize(460, 320);
            dailyTaskPanel.setScrollingDisabled(true, false);

            for (int i = 0; i < MaxDailyTaskNum; i++) {

                dailyTaskTable.row();
                dailyTaskTable.defaults().space(10);

                Texture temp;
                Image head;
                ImageButton themeBackground = new ImageButton(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("images/" + "101" + ".png")))),
                        new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("images/" + "101" + ".png")))));

                // The task icon image number is the task type plus 106.
                temp = GameDrawTools.add_ImageTexture("images/" + String.valueOf(dailyTask[0][i] + 106) + ".png");
                head = new Image(temp);
                head.setPosition(10, 50);
                themeBackground.addActor(head);
                // Target count, drawn at an x that getDailyTaskPosition chooses by task type.
                GameNumberTools.LibgdxDrawNumber(themeBackground, 151, dailyTask[1][i], getDailyTaskPosition(dailyTask[0][i]), 50, 26, -3, 31, 0, "", 1);

                switch (dailyTask[2][i]) {
                    case 0:
                        temp = GameDrawTools.add_ImageTexture("images/" + "16" + ".png");
                        break;
                    case 1:
                        temp = GameDrawTools.add_ImageTexture("images/" + "13" + ".png");
                        break;
                }

                head = new Image(temp);
                head.setScale(0.6f);
                head.setPosition(20, 7);
                themeBackground.addActor(head);
                GameNumberTools.LibgdxDrawNumber(themeBackground, 151, dailyTask[3][i], 70, 15, 26, 0, 31, 0, "", 1);

                temp = GameDrawTools.add_ImageTexture("images/" + "99" + ".png");
                head = new Image(temp);
                head.setPosition(300, 20);
                head.setName("liangkuang"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "102" + ".png");
                head = new Image(temp);
                head.setPosition(305, 16);
                // The progress bar starts with zero width; RefreshDailyTaskList sets its scale.
                head.setScale(0.0f, 1.0f);
                head.setName("changdu"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "103" + ".png");
                head = new Image(temp);
                head.setPosition(300, 15);
                head.setVisible(false);
                head.setName("lingqu"+String.valueOf(i));
                // Only the claim button carries the listener. Its name is "lingqu" plus the index,
                // a six-character prefix that ButtonClickListener strips with substring(6);
                // "lingqu3" gives task 3.
                ButtonClickListener clickListener = new ButtonClickListener();
                head.addCaptureListener(clickListener);
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "100" + ".png");
                head = new Image(temp);
                head.setVisible(false);
                head.setPosition(300, 20);
                head.setName("ankuang"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "104" + ".png");
                head = new Image(temp);
                head.setPosition(330, 30);
                head.setVisible(false);
                head.setName("yilingqu"+String.valueOf(i));
                themeBackground.addActor(head);

                dailyTaskTable.add(themeBackground).width(themeBackground.getWidth()).height(themeBackground.getHeight());
            }

            dailyTaskPanel.setVisible(false);
            LibGdxGame.me.screen.stage.addActor(dailyTaskPanel);
        }
    }

    /**
     * Draws the daily task screen: the all-tasks bonus, the count of met tasks and the time left
     * today, then handles input.
     */
    public void drawDailyTask() {
        int OffX = GameTools.setOffX;
        int lev = 1200;
        GameDrawTools.DrawNewImage(326, 640 + OffX, 360, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(398, 230 + OffX, 390, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(407, 110 + OffX, 650, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(399, 220 + OffX, 175, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(400, 418 + OffX, 175, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(192, 220 + OffX, 590, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(169, 130 + OffX, 590, 2, 0, lev, 1, 1, 255);

        GameNumberTools.drawNumber(578, 30, 230 + OffX, 575, 20, 0, 0, lev, 29);

        GameDrawTools.DrawNewImage(315, 290 + OffX, 592, 2, 0, lev, 0.6f, 0.6f, 255);

        GameDrawTools.DrawNewImage(401, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);

        // While the bonus is unclaimed the bar width is done*100/9, so 4 tasks give 44. Below 9
        // the count reads done / 9, and at 9 a ready image appears. Once claimed, a claimed image
        // is drawn instead.
        if (dailyTaskFinishLen[1][9] <= 0) {
            GameDrawTools.add_Image(404, 330 + OffX, 560, 0, 0, dailyTaskFinishLen[0][9] * 100 / MaxDailyTaskNum, 60, 0, 0, lev);
            if (dailyTaskFinishLen[0][9] < MaxDailyTaskNum) {
                GameNumberTools.drawNumberByRightAnchor(577, dailyTaskFinishLen[0][9], 260 + 80 + OffX, 575, 20, -1, 0, lev, 30, 0);
                GameDrawTools.DrawNewImage(154, 295 + 80 + OffX, 590, 2, 0, lev, 1, 1, 255);

                GameNumberTools.drawNumber(577, MaxDailyTaskNum, 310 + 80 + OffX, 575, 20, 0, 0, lev, 30);
            } else
                GameDrawTools.DrawNewImage(405, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);
        } else

            GameDrawTools.DrawNewImage(406, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);

        int []tempTime;

        // remaining time of the day as hours, minutes, seconds; single digits get a leading zero
        tempTime = getCrDayLeftTime();
        // Each part below 10 gets a zero drawn in front of it.
        if (tempTime[0] < 10) {
            GameDrawTools.add_Image(216, 200 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[0], 225 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {

            GameNumberTools.drawNumber(216, tempTime[0], 200 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }
        GameDrawTools.add_Image(460, 260 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
        if (tempTime[1] < 10) {
            GameDrawTools.add_Image(216, 280 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[1], 225 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {

            GameNumberTools.drawNumber(216, tempTime[1], 200 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }
        GameDrawTools.add_Image(460, 340 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
        if (tempTime[2] < 10) {
            GameDrawTools.add_Image(216, 280 + 80 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[2], 225 + 80 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {
            GameNumberTools.drawNumber(216, tempTime[2], 200 + 80 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }

        ctrl_dailyTask();
    }

	/** 每日任务界面触屏处理 **/
	void ctrl_dailyTask() {
		// 0 返回键 1 每日领取
		if (YDGameCanvas.gameStatus != GmState_DailyTask)
			return;

		// 0 closes and returns to the previous state. 1 claims the 30-jewel bonus when all nine
		// tasks are met and it is unclaimed.
		int sk[][] = { { 375, 135, 93, 80 }, { 320, 550, 120, 60 }, };
		int sxpos = Gdx.input.getX();
		int sypos = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			m_index = getPoint(sk, sxpos, sypos);
			isPress = true;
		}
		if (!Gdx.input.isTouched() && isPress) {
			isPress = false;
			m_index = getPoint(sk, sxpos, sypos);
			if(m_index>=0){
			YDGameCanvas.instance.waf.StartWav(23, false);
			}
			switch (m_index) {
			case 0:
				setST(YDGameCanvas.lastStatus);
				dailyTaskPanel.setVisible(false);
				break;
			case 1:
				if (dailyTaskFinishLen[0][9] >= MaxDailyTaskNum
						&& dailyTaskFinishLen[1][9] <= 0) {
					// The jewels also count toward the lifetime jewel total used by achievements.
					GameEngine.me.iJewel += 30;
					dailyTaskFinishLen[1][9] = 1;
					addGameAccount_OtherType(GameTotalJewels, 30);
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 30, 14);
				}
				break;
			}
		}
	}

	public void setWindowType(int type) {
		iWindowType = type;
	}

	/**
	 * 超值礼包,限时礼包,武器礼包 和 宝箱弹出来后界面 确认按钮
	 */
	public void drawSecondWindow() {
		// 遮罩球形漩涡
		GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, 360, 2, 0, 3000,
				1f, 1f, 255);
		// The panel image scales with fScaleBox, which BoxScaleEff animates and resetBox restores.
		GameDrawTools.DrawNewImage(6, GameTools.setOffX + 640, 360, 2, 0, 3000,
				fScaleBox, fScaleBox,255);
		// Window types 0 and 1 are opened by a gold or jewel shortfall (the price type passed to
		// setWindowType); 4 is opened by a locked pet slot.
		switch (iWindowType) {
		case 0:
			GameDrawTools.DrawNewImage(7, GameTools.setOffX + 640, 180, 2, 0, 3000,
					fScaleBox, fScaleBox,255);// 超值礼包
			GameDrawTools.DrawNewImage(8, GameTools.setOffX + 640, 400, 2, 0, 3000,
					1f, 1f, 255);
			GameDrawTools.DrawNewImage(666, GameTools.setOffX + 640, 270, 2, 0, 3000,1f,1f, 255);
			GameDrawTools.DrawNewImage(778, GameTools.setOffX + 850, 505, 2, 0, 3000, 1f, 1f, 255);
			GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 865, 490, 21, -2, 0, 3000, 26);
			break;
		case 1:
			GameDrawTools.DrawNewImage(667, GameTools.setOffX + 640, 180, 2, 0, 3000,
					fScaleBox, fScaleBox, 255);// 限时特惠
			GameDrawTools.DrawNewImage(669, GameTools.setOffX + 640, 400, 2, 0, 3000,
					1f, 1f, 255);
			GameDrawTools.DrawNewImage(674, GameTools.setOffX + 640, 270, 2, 0, 3000, 1f,
					1f, 255);
			GameDrawTools.DrawNewImage(778, GameTools.setOffX + 850, 505, 2, 0, 3000, 1f, 1f, 255);
			GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 865, 490, 21, -2, 0, 3000, 26);
			break;
		case 2:
			GameDrawTools.DrawNewImage(694, GameTools.setOffX + 640, 180, 2, 0, 3000,
					fScaleBox, fScaleBox,255);// 武器套装
			GameDrawTools.DrawNewImage(675, GameTools.setOffX + 640, 270, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(273, GameTools.setOffX + 640, 400, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(671, GameTools.setOffX + 640, 400, 2, 0, 3000,1.2f,1.2f,255);
			GameDrawTools.DrawNewImage(778, GameTools.setOffX + 850, 505, 2, 0, 3000, 1f, 1f, 255);
			GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 865, 490, 21, -2, 0, 3000, 26);
			break;
		case 3:
			GameDrawTools.DrawNewImage(658, GameTools.setOffX + 640, 180, 2, 0, 3000,
					fScaleBox, fScaleBox,255);// 武器套装
			GameDrawTools.DrawNewImage(695, GameTools.setOffX + 640, 270, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(273, GameTools.setOffX + 640, 400, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(673, GameTools.setOffX + 640, 400, 2, 0, 3000,1.2f,1.2f,255);
			GameDrawTools.DrawNewImage(778, GameTools.setOffX + 850, 505, 2, 0, 3000, 1f, 1f, 255);
			GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 865, 490, 21, -2, 0, 3000, 26);
			break;
		case 4:
			GameDrawTools.DrawNewImage(821, GameTools.setOffX + 640, 180, 2, 0, 3000,
					fScaleBox, fScaleBox,255);// 武器套装
			GameDrawTools.DrawNewImage(823, GameTools.setOffX + 640, 270, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(273, GameTools.setOffX + 640, 400, 2, 0, 3000,1f,1f,255);
			GameDrawTools.DrawNewImage(822, GameTools.setOffX + 640, 400, 2, 0, 3000,1.2f,1.2f,255);
			GameDrawTools.DrawNewImage(778, GameTools.setOffX + 850, 505, 2, 0, 3000, 1f, 1f, 255);
			GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 865, 490, 21, -2, 0, 3000, 26);
			break;
		}
		// 突出显示充值
		GameDrawTools.DrawNewImage(663, GameTools.setOffX + 640, 530, 2, 0, 3000,
				0.8f, 0.8f, 255);
		// 关闭键 615
		GameDrawTools.DrawNewImage(615, GameTools.setOffX + 880, 200, 2, 0, 3000,
				0.9f, 0.9f, 255);
		ctrl_secondWindow();
	}

	void ctrl_secondWindow() {

		if (YDGameCanvas.gameStatus != GmState_SecondWindows) {
			return;
		}

		// 0 closes back to the previous state, restoring the weapon list when that state was the
		// shop's weapon tab. 1 sends the billing request that matches iWindowType.
		int sk[][] = { { 840, 160, 80, 80 }, { 540, 470, 200, 120 }, };
		int sxpos = Gdx.input.getX();
		int sypos = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			m_index = getPoint(sk, sxpos, sypos);
			isPress=true;
		}
		if (!Gdx.input.isTouched() && isPress) {
			isPress=false;
			m_index = getPoint(sk,sxpos, sypos);

			switch (m_index) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				if(YDGameCanvas.lastStatus == GmState_Shop && iShopPiece == 0)
				{
					shopWeaponPanel.setVisible(true);
				}
				setST(YDGameCanvas.lastStatus);
				resetBox();
				setWindowType(-1);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23, false);
				switch (iWindowType) {
				case 0:
					DoGameBilling.sendGameBilling(3);
					break;
				case 1:
					DoGameBilling.sendGameBilling(6);
					break;
				case 2:
					DoGameBilling.sendGameBilling(16);
					break;
				case 3:
					DoGameBilling.sendGameBilling(17);
					break;
				case 4:
					DoGameBilling.sendGameBilling(14);
					break;
				}
				break;
			}

		}
	}

	/**
	 * 测试用滚动面板
	 */
	public void drawTest() {
		// Builds a demo list into signPanel if it is null. CreateAchieveRankList tests the same
		// field, so whichever runs first owns signPanel.
		if (signPanel == null) {
			Table container = new Table();
			Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			LibGdxGame.me.screen.stage.addActor(container);
			container.setFillParent(true);

			final Table table = new Table();
			signPanel = new ScrollPane(table, skin);
			table.pad(10).defaults().expandX().space(40);
			for (int i = 0; i < 100; i++) {
				table.row();
				Image cellBg = new Image(new Texture(
						Gdx.files.internal("images/30.png")));
				table.add(cellBg).expand(-400, 0);
				table.add(new Label("" + i + "uno", skin)).expand(-1000, 0);
				table.add(new Label("" + i + "tres long0 long1 ", skin));
			}
			container.add(signPanel).fill().expand().colspan(4);
			container.row().space(10).padBottom(0);
		}
	}

	/** 读取文件配置信息 */

	public void ReadAllConfigFile(boolean sameDay) {

		/** 成就表格 */
		sAchieve = GameMath.readFromAsset("otherdata/achieve.config", 3);
		/** 每日任务 */
		sDailyTask = GameMath.readFromAsset("otherdata/dailytask.config", 4);

		/** 人物暴击 */
		sRoleCrt = GameMath.readFromAsset("otherdata/rolecrt.config", 4);

		/** 人物生命 */
		sRoleHp = GameMath.readFromAsset("otherdata/rolehp.config", 4);
		/** 角色回复数据 */
		sRoleRecover = GameMath.readFromAsset("otherdata/rolerecover.config", 4);
		/** 得分奖励 */
		sRankDrop[0] = GameMath.readFromAsset("otherdata/droprandom.config", 21);
		// Drop tables for modes 0 and 1.
		sRankDrop[1] = GameMath.readFromAsset("otherdata/dropheiyerandom.config",
				22);

		/** 随机产生的物品 */
		sBoxStarItems = GameMath.readFromAsset("otherdata/dropitem.config", 16);
		/** 签到 */
		sSignIn = GameMath.readFromAsset("otherdata/qiandao.config", 4);

		/** 怪物掉落 */
		sLiveDrop = GameMath.readFromAsset("otherdata/livedrop.config", 4);

		/** 枪信息 */
		sGunInfo = new String[TotalWeaponNum][][];
		// Weapon i reads gun(i+1).config, so ids 0 to 12 map to gun1 to gun13.
		for (int i = 0; i < TotalWeaponNum; i++) {
			sGunInfo[i] = GameMath.readFromAsset("gun/gun" + (i + 1)
					+ ".config", 14);
		}

		/** 枪星属性 共享数据 */
		sGunStar = GameMath.readFromAsset("gun/gunstar.config", 13);

		// Pet i reads pet(i+1).config.
		for (int i = 0; i < 5; i++) {
			sPet[i] = GameMath.readFromAsset("otherdata/pet" + (i + 1)
					+ ".config", 9);
		}

		// Runs last because the daily reset parses sDailyTask, which is loaded above.
		resetNotSameDayDailyTaskData(sameDay);
	}

	/**
	 * 隔天时 重置每日任务信息 和杀怪 数量
	 * 
	 * @param sameday 是否同一天
	 */
	public void resetNotSameDayDailyTaskData(boolean sameday) {
		// On a new day (sameday false) it draws nine tasks, clears progress and claims, zeroes the
		// daily counters and saves. Lifetime counters are left alone. sDailyTask needs at least 27
		// rows.
		if (!sameday) {
			Log.e("隔天时间", "隔天，则刷新重置日常任务数据:" + sameday);
			int count = 0;
			int random = 0;
			// 每3组数据随机出现一条
			for (int i = 0; i < 27; i = i + 3) {
				// Picks one row from each group of three: for i = 6, a Math.random() of 0.7 gives
				// 2, picking row 8.
				random = (int) (Math.random() * 3.0) + i;
				dailyTask[0][count] = Integer.parseInt(sDailyTask[random][0]
						.trim());
				dailyTask[1][count] = Integer.parseInt(sDailyTask[random][1]
						.trim());
				dailyTask[2][count] = Integer.parseInt(sDailyTask[random][2]
						.trim());
				dailyTask[3][count] = Integer.parseInt(sDailyTask[random][3]
						.trim());
				count++;
			}
			// Clears both progress and claim rows, including the bonus at index 9.
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 10; j++) {
					dailyTaskFinishLen[i][j] = 0;
				}
			}
			iWeaponLevUpTimes = 0;
			iBuyJewels = 0;
			iBuyGolds = 0;
			iPickItems = 0;
			iUseItems = 0;
			iKillByDao = 0;
			iKillInCrt = 0;
			iKillBoss = 0;
			iBuyBox = 0;
			iKillPuTongMonsters = 0;
			iKillJingyingNonsters = 0;
			iFinishGuanKa = 0;
			iEnterCrt = 0;
			YDGameCanvas.instance.saveGame();
		}
	}

	/*
	 * 成就类型对应的位置
	 */
	int getAchievePosition(int type) {
		// X offset for an achievement's target number, by type. Unknown types give 0.
		int topsize = 0;
		switch (type) {
		case 1:
			topsize = 240;
			break;
		case 2:
			topsize = 300;
			break;
		case 3:
			topsize = 240;
			break;
		case 4:
			topsize = 180;
			break;
		case 5:
			topsize = 180;
			break;
		case 6:
			topsize = 180;
			break;
		case 7:
			topsize = 180;
			break;
		case 8:
			topsize = 180;
			break;
		}
		return topsize;
	}

	/**
	 * 每日任务类型对应的位置
	 */
	int getDailyTaskPosition(int type) {
		// X offset for the target number in a daily task row. Types 9 and 10 sit further right;
		// unknown types give 0.
		int postion = 0;
		switch (type) {
		case 0:
			postion = 70;
			break;
		case 1:
			postion = 70;
			break;
		case 2:
			postion = 70;
			break;
		case 3:
			postion = 70;
			break;
		case 4:
			postion = 70;
			break;
		case 5:
			postion = 70;
			break;
		case 6:
			postion = 70;
			break;
		case 7:
			postion = 70;
			break;
		case 8:
			postion = 70;
			break;
		case 9:
			postion = 130;
			break;
		case 10:
			postion = 150;
			break;
		case 11:
			postion = 70;
			break;
		case 12:
			postion = 70;
			break;
		}
		return postion;
	}

	/**
	 * 成就任务的完成数量
	 */
	int FinishAchieve(int type, int killnum) {
		// Maps an achievement type to its lifetime counter; unknown types give 0.
		int finishnum = 0;
		switch (type) {
		case 1:
			finishnum = iKillCommonMonsters;
			break;
		case 2:
			finishnum = iCrtEnter;
			break;
		case 3:
			finishnum = iKillEliteMonsters;
			break;
		case 4:
			finishnum = iOpenWeapon;
			break;
		case 5:
			finishnum = iGetGolds;
			break;
		case 6:
			finishnum = iGetJewels;
			break;
		case 7:
			finishnum = iOpenPets;
			break;
		case 8:
			finishnum = iFinishGameRank;
			break;
		}
		return finishnum;
	}

	/**
	 * 每日任务的完成数量，并记入任务状态
	 */
	int FinishDailyTask(int type, int killnum, int index) {
		// Maps a daily task type to today's counter (unknown types give -1) and also stores it in
		// dailyTaskFinishLen[0][index]. Callers test completion by subtracting dailyTask[1] from
		// the result.
		int finishnum = -1;
		switch (type) {
		case 0:
			finishnum = iWeaponLevUpTimes;
			break;
		case 1:
			finishnum = iKillPuTongMonsters;
			break;
		case 2:
			finishnum = iFinishGuanKa;
			break;
		case 3:
			finishnum = iBuyJewels;
			break;

		case 4:
			finishnum = iKillJingyingNonsters;
			break;
		case 5:
			finishnum = iPickItems;
			break;
		case 6:
			finishnum = iUseItems;
			break;
		case 7:
			finishnum = iEnterCrt;
			break;
		case 8:
			finishnum = iBuyGolds;
			break;
		case 9:
			finishnum = iKillByDao;
			break;
		case 10:
			finishnum = iKillInCrt;
			break;
		case 11:
			finishnum = iKillBoss;
			break;
		case 12:
			finishnum = iBuyBox;
			break;
		}
		dailyTaskFinishLen[0][index] = finishnum;

		return finishnum;
	}

	/**
	 * Builds the achievement list once from sAchieve, so ReadAllConfigFile must have run. Each row
	 * is an ImageButton whose named parts carry the row index. The finish overlay, named "finish"
	 * plus i+1, holds the listener.
	 */
	public void CreateAchieveRankList(){
		int i;

		if(signPanel==null){
			signTable=new Table();
			Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			signPanel=new ScrollPane(signTable,skin);
			signPanel.setPosition(780,95);
			signPanel.setSize(910, 440);
			signPanel.setScrollingDisabled(true, false);
			signTable.setSize(910,80);
			signTable.setWidth(910);
			signTable.setHeight(80);
			for(i=0;i<sAchieve.length;i++)
			{
				signTable.defaults().space(20);
				signTable.row();
				ButtonClickListener l=new ButtonClickListener();

				Texture temp=GameDrawTools.add_ImageTexture("images/30.png");
				ImageButton bu=new ImageButton(new TextureRegionDrawable(
						new TextureRegion(temp)),
						new TextureRegionDrawable(
								new TextureRegion(temp)));
				bu.setTouchable(Touchable.enabled);
				//根据品质为按钮填背景色
				temp=GameDrawTools.add_ImageTexture("images/"+String.valueOf(30+Integer.parseInt(sAchieve[i][2].trim()))+".png");
				// The row background is image 30 plus the quality from column 2.
				Image back=new Image(temp);
				back.setName("quality"+String.valueOf(i+1));
				back.setPosition(10, (bu.getHeight()-back.getHeight())/2);
				bu.addActor(back);
				//完成度图片
				temp=GameDrawTools.add_ImageTexture("images/chenjiu"+sAchieve[i][0]+".png");
				Image signHead=new Image(temp);
				signHead.setPosition(110, (bu.getHeight()-signHead.getHeight())/2+0);
				bu.addActor(signHead);

				temp=GameDrawTools.add_ImageTexture("images/162.png");
				Image fg=new Image(temp);
				fg.setName("wancheng"+String.valueOf(i));
				fg.setPosition(600, 20);
				bu.addActor(fg);

				temp=GameDrawTools.add_ImageTexture("images/150.png");
				Image fgh=new Image(temp);
				fgh.setPosition(fg.getX()+110, 20);
				fgh.setName("wanchenghao"+String.valueOf(i));
				bu.addActor(fgh);

				temp=GameDrawTools.add_ImageTexture("images/163.png");
				Image fgb=new Image(temp);
				fgb.setName("wancheng"+"baifen"+String.valueOf(i));
				fgb.setPosition(820, 15);
				bu.addActor(fgb);

				// Initial number drawn with the name curNum; RefreshAchieveRankList later replaces
				// children named curNum0 to curNum6.
				GameNumberTools.LibgdxDrawNumber(bu, 151, Integer.parseInt(sAchieve[i][1].trim()), 730, 20, 26, -3, 31, 0,"curNum",0.85f);

				//领取
				temp=GameDrawTools.add_ImageTexture("images/43.png");
				Image signbutton=new Image(temp);
				signbutton.setScale(1.2f);
				signbutton.setVisible(false);
				signbutton.setName("lingquban"+String.valueOf(i));
				signbutton.setPosition(fg.getX()+140, 3);
				bu.addActor(signbutton);

				temp=GameDrawTools.add_ImageTexture("images/103.png");
				Image signbutton1=new Image(temp);
				signbutton1.setName("lingquzi"+String.valueOf(i));
				signbutton1.setPosition(fg.getX()+160, 8);
				signbutton1.setVisible(false);
				bu.addActor(signbutton1);

				temp=GameDrawTools.add_ImageTexture("images/104.png");
				Image signbutton2=new Image(temp);
				signbutton2.setName("yilingqu"+String.valueOf(i));
				signbutton2.setPosition(fg.getX()+190, 23);
				signbutton2.setVisible(false);
				bu.addActor(signbutton2);

				//完成条文字数字
				GameNumberTools.LibgdxDrawNumber(bu, 151, Integer.parseInt(sAchieve[i][1].trim()), (getAchievePosition(Integer.parseInt(sAchieve[i][0].trim()))), (int) (bu.getHeight()-signbutton2.getHeight())/2+25-20, 26, -3, 31, 0,"totalNeed",0.85f);

				temp=GameDrawTools.add_ImageTexture("images/xz1.png");
				Image cheosed=new Image(temp);
				cheosed.setVisible(false);
				// "finish" is six characters long, so ButtonClickListener reads i+1 from
				// substring(6) and subtracts 1.
				cheosed.setName("finish"+String.valueOf(i+1));
				cheosed.setPosition(-35, -35);
				cheosed.addCaptureListener(l);

				bu.addActor(cheosed);

				signTable.add(bu)
						.width(bu.getWidth()).height(bu.getHeight());
				signTable.columnDefaults(1);

			}
			signPanel.setVisible(false);
			LibGdxGame.me.screen.stage.addActor(signPanel);
		}
	}
	
	/**
	 * Updates every achievement row and returns true if some row is complete but unclaimed. Row i
	 * of signTable is treated as sAchieve row i.
	 */
	public boolean RefreshAchieveRankList()
	{
		boolean Finished=false;
		SnapshotArray<Actor> act = signTable.getChildren();
		Log.e("achieve size","size = "+act.size);
		int i,j;	
		for(i=0;i<act.size;i++)
		{
			ImageButton bu=(ImageButton)act.get(i);
			for(j=0;j<bu.getChildren().size;j++)
			{
				String name=bu.getChildren().get(j).getName();
				if(name==null)
					continue;
				// For a completed row: the finish overlay shows only while unclaimed,
				// wanch-prefixed parts hide, lingq-prefixed claim parts show while unclaimed, and
				// yilin-prefixed marks show once claimed.
				if(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))-Integer.parseInt(sAchieve[i][1].trim())>=0)
				{
					if(name.equals("finish"+String.valueOf(i+1)))
					{
						if(!bAchieveTotal[i])
						{
							bu.getChildren().get(j).setVisible(true);
							Finished=true;
						}
						else{
							bu.getChildren().get(j).setVisible(false);
						}
					}
					if(name.substring(0,5).equals("wanch"))
					{
						bu.getChildren().get(j).setVisible(false);
					}

					if(name.substring(0, 5).equals("lingq"))
					{
						bu.getChildren().get(j).setVisible(!bAchieveTotal[i]);
					}
					if(name.substring(0, 5).equals("yilin"))
					{
						bu.getChildren().get(j).setVisible(bAchieveTotal[i]);
					}
				}
				// Old progress digits are removed, and j steps back so the loop looks again at the
				// index that the next child has moved into.
				if(name!=null&&(name.equals("curNum"+"0")||name.equals("curNum"+"1")||name.equals("curNum"+"2")||name.equals("curNum"+"3")||name.equals("curNum"+"4")||name.equals("curNum"+"5")||name.equals("curNum"+"6")))
				{
					bu.removeActor(bu.getChildren().get(j));
					if(j>0) j--;
				}			

			}
			// An incomplete row gets a fresh percentage, progress*100/target: 30 of 200 draws 15.
			if(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))-Integer.parseInt(sAchieve[i][1].trim())<0)
			{
				GameNumberTools.LibgdxDrawNumber(bu, 151,(FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim()))>=Integer.parseInt(sAchieve[i][1].trim())?
										Integer.parseInt(sAchieve[i][1].trim()):FinishAchieve(Integer.parseInt(sAchieve[i][0].trim()),Integer.parseInt(sAchieve[i][1].trim())))*100/Integer.parseInt(sAchieve[i][1].trim()), 750, 23, 25, -5, 31, 0,"curNum",0.85f);

			}

		}
		return Finished;
	}
	/**
	 * Slides the achievement box 64 per call toward 0 (in) or -640 (out); ten calls cover the
	 * distance.
	 */
	public void runAchieve(boolean isIn) {
		if (isIn) {
			if (iAchieveBoxX < 0) {
				iAchieveBoxX += 64;
			}

		} else {
			if (iAchieveBoxX > -640) {
				iAchieveBoxX -= 64;
			}
		}
	}
	
	/**
	 * Draws the achievement frame, sliding it in 64 per frame, then handles the close button.
	 */
	public void drawAchieveUi()
	{	
		GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, 360, 2,
				0, 45, 1f, 1f, 255);
		///下图-----蓝色
		GameDrawTools.DrawNewImage(57, GameTools.setOffX + 640+iAchieveBoxX, 385, 2, 0, 45, 1.15f, 1.05f, 255);	

		GameDrawTools.DrawNewImage(331, GameTools.setOffX + 640+iAchieveBoxX, 360, 2, 0, 45, 1.05f, 1.05f, 255);

		//关闭
		GameDrawTools.DrawNewImage(615, GameTools.setOffX + 1100, 130, 2, 0, 45, 1, 1, 255);		

		if(iAchieveBoxX<0)
			iAchieveBoxX+=64;
		ctrl_Achieve();
	}
	void ctrl_Achieve() {

		if (YDGameCanvas.gameStatus == GmState_Achieve) {
			int[][] pointPos = { {1050, 80, 100, 100} };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (!Gdx.input.isTouched() && isPress) {
				isPress = false;
				m_index = getPoint(pointPos, x, y);
				switch (m_index) {
				case 0://退出
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					// Closing hides the list and moves it 600 right, undoing the move made when it
					// opened.
					setST(GmState_BigMapChose);
					signPanel.setVisible(false);
					iAchieveBoxX=-640;
					signPanel.addAction(Actions.moveBy(600, 0, 0.2f));
					break;
				default:
					break;
				}
				YDGameCanvas.instance.saveGame();
			}
		}
	}

	/**
	 * During GmState_AniTransit a release may open a treasure box. The action does not use
	 * m_index; it checks the release point against the control zones and the boxes.
	 */
	public void ctrl_Clear() {
		if (YDGameCanvas.gameStatus == GmState_AniTransit) {
			int[][] pointPos = { { 0, 0, 0, 0 } };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (!Gdx.input.isTouched() && isPress) {
				isPress = false;
				// Releases inside the three control zones are ignored, and that return also skips
				// the save below.
				m_index = getPoint(pointPos, x, y);

				//点在控制区域内时不处理
				if(GameRockerTools.IsInRectNotMatch(x, y, 0, 520, 235, 200)||
					GameRockerTools.IsInRectNotMatch(x, y, 235, 520, 235, 200)
					||GameRockerTools.IsInRectNotMatch(x, y, 950, 380, 330, 340))
				return;
				//查看有没有点到
				for(int i=0;i<GameEngine.me.iTems.size();i++)
				{
					int temp[]=GameEngine.me.iTems.elementAt(i);
					Log.e("掉落道具类型", "道具类型："+temp[2]);
					// Only the three treasure box types react. The hit area is 136 by 136 around
					// the item, moved into screen space by subtracting setOffX.
					if(temp[2]==GameEngine.ITEM_TREASUREBOX1||temp[2]==GameEngine.ITEM_TREASUREBOX2||temp[2]==GameEngine.ITEM_TREASUREBOX3)//是属于宝箱
					{				
						if(GameRockerTools.IsInRectNotMatch(x, y, temp[0]-68-GameTools.setOffX, temp[1]-68,136, 136))
						{
							Log.e("有效点击宝箱", "点击了宝箱");
							
							// Box types 1 and 2 count a pickup and are removed. Box type 3 stays,
							// with field 10 set to -1; the close path of ctrl_OpenBox resets that
							// to 0 for items of type 13.
							if(temp[2]!=GameEngine.ITEM_TREASUREBOX3)
							{
								YDGameCanvas.menu.addGameAccount_OtherType(PickUpItems, 0);
								GameEngine.me.iTems.removeElementAt(i);
							}
							else {
								temp[10]=-1;
							}
							//开启音效，开启第二个界面
							YDGameCanvas.instance.waf.StartWav(27, false);
							iOpenBoxType=temp[2];
							setST(GmState_OpenBox);
							// Clears the engine thread flag. ctrl_OpenBox sets it again and calls
							// runThread when play resumes.
							YDGameCanvas.engine.th.flag = false;
							break;
						}					
					}
				
				}
				
				YDGameCanvas.instance.saveGame();
			}
		}
	}
	/**
	 * In play: 0 pauses, 1 and 2 use items, 3 to 6 switch to the weapon in that slot, and other
	 * releases outside the control zones may open a treasure box, as in ctrl_Clear.
	 */
	public void ctrl_playing() {
		if (YDGameCanvas.gameStatus == GmState_Playing) {
			int[][] pointPos = { { 460, 20, 80, 80 }, { 1155, 180, 100, 100 },{ 1155, 290, 100, 100 } 
					,{ 655, 5, 130, 130 }, { 805, 5, 130, 130 } ,{ 955, 5, 130, 130 } ,{ 1105, 5, 130, 130 } };
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			if (Gdx.input.justTouched()) {
				m_index = getPoint(pointPos, x, y);
				isPress = true;
				out(m_index);
			}
			if (!Gdx.input.isTouched() && isPress) {
				isPress = false;
				m_index = getPoint(pointPos, x, y);
				switch (m_index) {
				case 0:
					///暂停
					YDGameCanvas.instance.waf.StartWav(
							23, false);
					YDGameCanvas.instance.waf.PauseBackMusic();
					setST(GmState_Pause);
					YDGameCanvas.engine.th.flag = false;
					break;
				case 1:
					GameEngine.me.useGameItems(2);
					
						break;
						 
				case 2:
					///道具
					GameEngine.me.useGameItems(3);
					break;
				case 3:
					
				case 4:
				case 5:
				case 6:
					if(GameEngine.me.iEquipWeapons[0][m_index-3]>0)
					{
					YDGameCanvas.instance.waf.StartWav(23, false);
					GameEngine.me.iGunChoseInGames=m_index-3;
					// Role status is the weapon id plus 200, the same offset used by the shop
					// preview.
					GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]+200);
					}
					break;
				default:
					
					//点在控制区域内时不处理
					if(GameRockerTools.IsInRectNotMatch(x, y, 0, 520, 235, 200)||
						GameRockerTools.IsInRectNotMatch(x, y, 235, 520, 235, 200)
						||GameRockerTools.IsInRectNotMatch(x, y, 950, 380, 330, 340))
					return;
					
					//查看有没有点到
					for(int i=0;i<GameEngine.me.iTems.size();i++)
					{
						int temp[]=GameEngine.me.iTems.elementAt(i);
						if(temp[2]==GameEngine.ITEM_TREASUREBOX1||temp[2]==GameEngine.ITEM_TREASUREBOX2||temp[2]==GameEngine.ITEM_TREASUREBOX3)//是属于宝箱
						{				
							if(GameRockerTools.IsInRectNotMatch(x, y, temp[0]-68-GameTools.setOffX, temp[1]-68,136, 136))
							{
								Log.e("有效点击宝箱", "点击了宝箱");
								
								if(temp[2]!=GameEngine.ITEM_TREASUREBOX3)
								{
									YDGameCanvas.menu.addGameAccount_OtherType(PickUpItems, 0);
									GameEngine.me.iTems.removeElementAt(i);
								}
								else {
									temp[10]=-1;
								}
								//开启音效，开启第二个界面
								YDGameCanvas.instance.waf.StartWav(27, false);
								iOpenBoxType=temp[2];
								setST(GmState_OpenBox);
								YDGameCanvas.engine.th.flag = false;
								break;
							}					
						}
					
					}
					
				}
				YDGameCanvas.instance.saveGame();
			}
		}
	}
	
	/**
	 * Draws the box popup for the given type; m_index 0 paints the pressed claim button. Input is
	 * handled at the end.
	 */
	public void drawOpenBoxUI(int type)
	{
		//打开宝箱的界面框
	///中间浅蓝色背景
		GameDrawTools.DrawNewImage(585, GameTools.setOffX + 640, 360, 2, 0, 1500, 1, 1, 255);	
		///浅蓝四个倒直角
		GameDrawTools.DrawNewImage(603, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
		GameDrawTools.DrawNewImage(586, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
	///深蓝色四个倒直角
		GameDrawTools.DrawNewImage(597, GameTools.setOffX + 560, 300, 2, 0, 1500, 1, 1, 255);
		GameDrawTools.DrawNewImage(593, GameTools.setOffX + 600, 300, 2, 0, 1500, 1, 1, 255);
	//返回
		GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, 520, 2, 0, 1500, 1, 1, 255);
		
		switch (type) {
		case GameEngine.ITEM_TREASUREBOX1:
			//黄色的盖
			GameDrawTools.DrawNewImage(587, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(590, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(594, GameTools.setOffX + 670, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(600, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			
			break;
		case GameEngine.ITEM_TREASUREBOX2:
			//黄色的盖
			GameDrawTools.DrawNewImage(588, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(591, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(595, GameTools.setOffX + 670, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(600, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			break;
		case GameEngine.ITEM_TREASUREBOX3:
			//黄色的盖
			GameDrawTools.DrawNewImage(589, GameTools.setOffX + 640, 220, 2, 0, 1500, 1, 1, 255);
			//白色背景
			GameDrawTools.DrawNewImage(592, GameTools.setOffX + 640, 400, 2, 0, 1500, 1, 1, 255);
			//黄色
			GameDrawTools.DrawNewImage(596, GameTools.setOffX + 685, 300, 2, 0, 1500, 1, 1, 255);
			///领取
			GameDrawTools.DrawNewImage(601, GameTools.setOffX + 640, 520, 2, 0, 1501, 1, 1, 255);
			GameDrawTools.DrawNewImage(602, GameTools.setOffX + 820, 520, 2, 0, 1500, 1, 1, 255);
			GameDrawTools.DrawNewImage(615, GameTools.setOffX + 840, GameTools.setOffY+250, 2, 0, 1500, 1, 1, 255);
			break;

		default:
			break;
		}
		
		//按下时的按钮
		switch (m_index) {
		case 0:
			GameDrawTools.DrawNewImage(599, GameTools.setOffX + 640, 520, 2, 0, 1500, 1, 1, 255);
			break;

		default:
			break;
		}
		
		ctrl_OpenBox();
	}

	void ctrl_OpenBox() {
		if (YDGameCanvas.gameStatus != GmState_OpenBox) {
			return;
		}

		// 0 is the claim button. 1 is the close button, which is drawn only for the third box
		// type.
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
					// Types 11 and 12 pay 500 or 1000 gold, count it in the lifetime total and
					// resume play. Type 13 sends billing request 13 and stays on the popup.
					case 11:// 500金币
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST(GmState_Playing);
						YDGameCanvas.engine.th.flag = true;
						YDGameCanvas.engine.th.runThread();
						GameEngine.me.iGold += 500;
						addGameAccount_OtherType(GameTotalGolds, 500);
						break;
					case 12:// 1000金币
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST(GmState_Playing);
						YDGameCanvas.engine.th.flag = true;
						YDGameCanvas.engine.th.runThread();
						GameEngine.me.iGold += 1000;
						addGameAccount_OtherType(GameTotalGolds, 1000);
						break;
					case 13:// 购买消耗品的包
						YDGameCanvas.instance.waf.StartWav(23, false);
						DoGameBilling.sendGameBilling(13);
						break;
					default:
						break;
					}
					// Except for type 13, five gold effects and a sound follow the claim.
					if (iOpenBoxType != 13) {
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, GameEffect.EFFECT_RUN_GOLD, 220, 0, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, GameEffect.EFFECT_RUN_GOLD, 220, 3, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, GameEffect.EFFECT_RUN_GOLD, 220, 6, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, GameEffect.EFFECT_RUN_GOLD, 220, 9, 125);
						GameEngine.me.effect.addEffect(640 + GameTools.setOffX, 450, GameEffect.EFFECT_RUN_GOLD, 220, 12, 125);
						YDGameCanvas.instance.waf.StartWav(27, false);
					}
					break;
				case 1:
					// Closing the type-13 popup resumes play and makes every type-13 item marked
					// -1 usable again by setting field 10 to 0.
					if (iOpenBoxType == 13) {
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST(GmState_Playing);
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

	/**
	 * Task intro. Mode 2 repeats the map's property and stats panel. Modes 0 and 1 show the
	 * mission image and target number for GameEngine.me.iGameType, with extra images per mode.
	 * Everything follows iTaskIntroX so RunLoading can push it away.
	 */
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
					// For types 6 and 7 the mode-0 image depends on the stage (7, 15, 17, 22 or
					// 23) in either mode's stage field.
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

	/**
	 * Loading step. It passes 1 to 59 to initGame; on the 60th call it switches to
	 * GmState_StoryScript, zeroes the counters and passes 0.
	 */
	public void aniLoad() {
		loadNum++;
		loadIndex++;
		if (loadIndex >= 60) {
			setST(GmState_StoryScript);// 选择跳关
			loadIndex = 0;
			loadNum = 0;
		}
		YDGameCanvas.engine.initGame(loadIndex);
	}
	
	/**
	 * Per-frame load animation until play starts. The platform and intro slide off, the role falls
	 * with growing speed, is initialised once, walks in, and at x 640 starts play or the tutorial.
	 */
	public void RunLoading(){
		if ( YDGameCanvas.gameStatus == GmState_Playing ) return;
		
		iPaotaiX -= 20;
		iTaskIntroX += 50;
		if (loadNum >= 10) {
			// From frame 10 the fall grows quadratically: +5, +20 and +45 pixels on frames 11, 12
			// and 13, clamped at 500.
			GameEngine.me.role.iShopShowRoleY += 5 * (loadNum - 10) * (loadNum - 10);
			if (GameEngine.me.role.iShopShowRoleY >= 500) {
				GameEngine.me.role.iShopShowRoleY = 500;
				if ( !bStartInitRole ) {
					GameEngine.me.role.init(GameEngine.me.role.type, GameEngine.me.role.iShopShowRoleX, GameEngine.me.role.iShopShowRoleY);
					GameEngine.me.addPet(0, 530);
					bStartInitRole = true;
				}
				// Statuses 200 to 212 are shifted up by 13 while the role enters. On reaching x
				// 640 the status becomes nextStatus minus 13.
				if ( GameEngine.me.role.curStatus >= 200 && GameEngine.me.role.curStatus <= 212 ) {
					GameEngine.me.role.setStatus(GameEngine.me.role.curStatus + 13);
				}
				if ( GameEngine.me.role.x >= 640 ) {
					GameEngine.me.role.setStatus(GameEngine.me.role.nextStatus-13);
					YDGameCanvas.instance.playMusic();
					GameEngine.me.th.flag = true;
					GameEngine.me.th.runThread();
					// Goes to the tutorial while step 3, or a step from 9 to 11, is still pending;
					// otherwise goes to play.
					if ((( !GameTeach.bTeachEveryStep[3]) && ( GameTeach.iTeachStep <= 3)) || (( !GameTeach.bTeachEveryStep[11]) && ( GameTeach.iTeachStep <= 11 )&& (GameTeach.iTeachStep >= 9)) ) {
						setST(GmState_Teaching);
					} else {
						setST(GmState_Playing);
					} 
					bStartInitRole = false;
					loadNum = 0;
				}
			}
		}
		// initGame runs every frame with the current step before the counter advances.
		YDGameCanvas.engine.initGame(loadNum);
		loadNum++;
		RunMapChose(false);
	}
	
	/**
	 * Pop animation for popups: 3 frames grow by 0.04 (to 1.12), 9 shrink by 0.02 (to 0.94), 2
	 * grow by 0.02 (to 0.98), then the scale stays at 1.
	 */
	public void BoxScaleEff(){
		if (iScaleIndex < 3) fScaleBox += 0.04f;
		else if (iScaleIndex < 12) fScaleBox -= 0.02;
		else if (iScaleIndex < 14) fScaleBox += 0.02;
		else fScaleBox = 1.0f;
		iScaleIndex++;
	}
	
	public void resetBox(){
		iScaleIndex = 0;
		fScaleBox = 1.0f;
	}
	/**
	 * Task intro buttons: 0 goes back to the map, 1 starts loading and stops the music.
	 */
	void ctrl_introduce() {
		if ( YDGameCanvas.gameStatus != GmState_TaskIntro ) return;
		
		int[][] pointPos = new int[][]{
				{ 0, 600, 264, 120},
				{1035, 600, 264, 120},
		};
		
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if ( Gdx.input.justTouched() ) {
			m_index = getPoint(pointPos, x, y);
			this.isPress = true;
			out(m_index);
		}
		if( !Gdx.input.isTouched() && isPress ) {
			isPress = false;
			
			m_index = getPoint(pointPos, x, y);
			switch ( m_index ) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_BigMapChose);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_Loading);
				YDGameCanvas.instance.waf.StopBackMusic();
				break;
			}
		}
	}
	
	public void drawShopTea(){
	}
	
	/**
	 * Icon scale per weapon id; unknown ids keep 1.
	 */
	public float getWeaponScaleIndex(int weaponId){
		float scale = 1.0f;
		switch (weaponId){
		case 0:
			scale = 0.9f;
			break;
		case 1:
			scale = 0.65f;
			break;
		case 2:
			scale = 1f;
			break;
		case 3:
			scale = 0.55f;
			break;
		case 4:
			scale = 1f;
			break;
		case 5:
			scale = 0.7f;
			break;
		case 6:
			scale = 1f;
			break;
		case 7:
			scale = 0.7f;
			break;
		case 8:
			scale = 0.86f;
			break;
		case 9:
			scale = 0.91f;
			break;
		case 10:
			scale = 0.5f;
			break;
		case 11:
			scale = 0.59f;
			break;
		case 12:
			scale = 0.6f;
			break;
		}
		return scale;
	}
	/**
	 * Shop role preview: paint, move, then the platform and bob at (260, 460).
	 */
	public void shopRolePaint(){
		GameEngine.me.role.ShopShowPaint();
		GameEngine.me.role.ShopShowMove();
		drawRoleFootLight(260, 460);
	}
	
	/**
	 * Draws the selected pet at the role's bobbing y. Frames are listed twice and indexed by
	 * gameTime/2, so each frame shows for 4 ticks; pet 3 uses a 4-entry loop.
	 */
	public void shopPetPaint(int petId){
		switch (petId){
		case 0:
			shopPetBata = GameData.data_dabai;
			shopPetMotion = new int[]{10, 10, 11, 11, 12, 12, 13, 13};
			GameDrawTools.renderAnimPic2(327, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY+30, shopPetBata, false, 30);
			break;
		case 1:
			shopPetBata = GameData.data_gou;
			shopPetMotion = new int[]{12, 12, 13, 13, 14, 14, 15, 15};		
			GameDrawTools.renderAnimPic2(40, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+250, GameEngine.me.role.iShopShowRoleY+20, shopPetBata, false, 30);
			break;
		case 2:
			shopPetBata = GameData.data_jijia;
			shopPetMotion = new int[]{14, 14, 15, 15, 16, 16, 17, 17};		
			GameDrawTools.renderAnimPic2(38, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+330, GameEngine.me.role.iShopShowRoleY-70, shopPetBata, false, 30);
			break;
		case 3:
			shopPetBata = GameData.data_pao;
			shopPetMotion = new int[]{0, 0, 1, 1};		
			GameDrawTools.renderAnimPic2(39, shopPetMotion[YDGameCanvas.gameTime/2%4], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY-160, shopPetBata, false, 30);
			break;
		case 4:
			shopPetBata = GameData.data_qishi;
			shopPetMotion = new int[]{6, 6, 7, 7, 8, 8, 9, 9};		
			GameDrawTools.renderAnimPic2(17, shopPetMotion[YDGameCanvas.gameTime/2%8], GameTools.setOffX+240, GameEngine.me.role.iShopShowRoleY-80, shopPetBata, false, 30);
			break;
		}
		drawRoleFootLight(260, 460);
	}
	
	/**
	 * Moves preview bullets and, only on the weapon tab, fires new ones.
	 */
	void setShopRoleBullet(){ 
		GameEngine.me.role.moveShotShopShow();
		if (iShopPiece == 0)
			addShopRoleAttack();
	}
	
	/**
	 * Puts the shop role at (endX, endY) and picks its weapon status. With com (starting a game)
	 * it uses the in-game choice if that slot has a weapon, otherwise the first equipped in-game
	 * slot. Without com it uses the first filled shop equip slot. If nothing matches, the previous
	 * status is kept. It also resets the bob and slide offsets.
	 */
	public void InitShopRole(int endX, int endY, boolean com){
		GameEngine.me.role.iShopShowRoleX = endX;
		GameEngine.me.role.iShopShowRoleY = endY;
		GameEngine.me.role.iShopShowIndex = 0; 
		for( int i=0; i < 4; i++ ){
			if( com )
			{
				if(GameEngine.me.iEquipWeapons[0][GameEngine.me.iGunChoseInGames] > 0)
				{
					GameEngine.me.role.iShopShowCurStatus = GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200;
					break;
				}
				else if( GameEngine.me.iEquipWeapons[0][i] > 0 )
				{
					GameEngine.me.role.iShopShowCurStatus = GameEngine.me.iEquipWeapons[1][i] + 200;
					break;
				}
			}
			else
			{
				if( YDGameCanvas.menu.equipFourGunsHols[0][i] > 0 ) {
					GameEngine.me.role.iShopShowCurStatus = YDGameCanvas.menu.equipFourGunsHols[1][i] + 200;
					break;
				}
			}
		}
		GameEngine.me.role.setShopShowStatus(GameEngine.me.role.iShopShowCurStatus);
		iUpDownIndex = 0;
		iPaotaiX = 0;
		iTaskIntroX = 0;
	}
	
	/**
	 * Offset 200 turns a weapon id into the role's weapon status.
	 */
	void setShopRoleShowStatus( int iStatus ){
		GameEngine.me.role.setShopShowStatus( iStatus + 200 );
	}
	
	public void addShopRoleAttack(){
		int value;
		// The weapon is iGunChose after a list pick, otherwise slot 0's weapon. Its config row is
		// level minus 1 (row 0 when not owned). A shot fires when gameTime/2 is a multiple of 35 -
		// column5/4; a value of 60 gives every 20. A column-5 value from 140 to 143 would make
		// that divisor 0.
		if(YDGameCanvas.menu.iRoleGuns[0][bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]] >= 1)
			value = 1;
		else
			value = 0;
		
		// fire rate is derived from the gun's sixth info column
		if (( YDGameCanvas.gameTime/2 % ( 35- Integer.parseInt( YDGameCanvas.menu.sGunInfo[bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]][YDGameCanvas.menu.iRoleGuns[0][bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]]-value][5] )/4)) == 0 )
		{
			YDGameRole role = GameEngine.me.role;
			// Weapon id plus 226 is the firing pose.
			role.setShopShowStatus( ( bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0] ) + 226 );
			GameEngine.me.addShopShowBullet(bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]);
			GameEngine.me.addShopShowGunKouEff((bTouchForChoseWeapon ? iGunChose : equipFourGunsHols[1][0]));
		}
	}
	/**
	 * Draws the four equip slots with weapon icons, marking the slot that holds iGunChose. On the
	 * shop or tutorial screen the weapon detail panel is added.
	 */
	public void drawEquip(){
		for(int i=0;i<4;i++)
		{
			GameDrawTools.DrawNewImage(353,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,1.0f,1.0f,255);
			GameDrawTools.DrawNewImage(510,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,0.95f,0.95f,255);
			if(equipFourGunsHols[0][i] > 0)
			{
				GameDrawTools.DrawNewImage_RotateScale(equipFourGunsHols[1][i]+438,GameTools.setOffX+170+i*160-100, 650, 2, 0, 100,30.0f,getWeaponScaleIndex(equipFourGunsHols[1][i]),getWeaponScaleIndex(equipFourGunsHols[1][i]),255);
				if(iGunChose == equipFourGunsHols[1][i]){
					GameDrawTools.DrawNewImage(25,GameTools.setOffX+170+i*160-100, 650, 2, 0, 42,0.95f,0.95f,255);
				}
			}
		}
		if ((YDGameCanvas.gameStatus == GmState_Shop) || (YDGameCanvas.gameStatus == GmState_Teaching)) {
			GameDrawTools.DrawNewImage(451, GameTools.setOffX+520+145+iShopEquipX, 385, 2, 0, 40, 1.f,0.9f, 255);
			GameDrawTools.DrawNewImage(614, GameTools.setOffX+520+145+iShopEquipX, 385, 2, 0, 40, 1.f,1.f, 255);
			refreshGunShowInfo();
		}
		GameDrawTools.DrawNewImage(325,GameTools.setOffX+1160,670, 2, 0, 53,1.f, 1.f, 255);
	}
	
	/**
	 * Builds the weapon list once: one ImageButton per weapon, named "backed" plus i+1, with the
	 * listener. After the button's own image at index 0, the children are the light (1), frame
	 * (2), icon (3) and, for row 5 only, the pointer (4). drawShop and the listener reach them by
	 * these indexes.
	 */
	public void CreateWeaponPanel(){
		if (shopWeaponPanel == null){
			shopTable = new Table();
			Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));
			shopWeaponPanel = new ScrollPane(shopTable, skin);
			shopWeaponPanel.setPosition(860, 120);
			shopWeaponPanel.setSize(400, 400);
			shopWeaponPanel.setScrollingDisabled(true, false);
			for (int i = 0; i < TotalWeaponNum; i++){
				shopTable.row();
				shopTable.defaults().space(10f);
				ButtonClickListener listener = new ButtonClickListener();
				Texture temp = GameDrawTools.add_ImageTexture("images/52.png");
				Image head;
				ImageButton themeBackground = new ImageButton(new TextureRegionDrawable(new TextureRegion(temp)), new TextureRegionDrawable(new TextureRegion(temp)));
				themeBackground.setName("backed"+String.valueOf(i+1));
				themeBackground.addCaptureListener(listener);
				temp = GameDrawTools.add_ImageTexture("images/xz4.png");
				Image light = new Image(temp);
				light.setPosition(-25,-25);
				light.setName("light"+String.valueOf(i+1));
				light.setVisible(false);
				themeBackground.addActor(light);
				temp = GameDrawTools.add_ImageTexture("images/173.png");
				Image head2 = new Image(temp);
				head2.setPosition((themeBackground.getWidth() - head2.getWidth()) / 2, -20);
				themeBackground.addActor(head2);
				temp = GameDrawTools.add_ImageTexture("images/"+String.valueOf(i+136)+".png");
				head = new Image(temp);
				// Icons 5, 6, 8 and 9 get their own scale and shift to fit the frame.
				if (i == 5 || i == 6){
					head.setScale((i == 6 ? 0.37f : 0.0f) + 0.8f);
					head.setPosition(((i == 5 ? 25 : -8) + (themeBackground.getWidth() - head.getWidth()) / 2),
							(themeBackground.getHeight() - head.getHeight()) / 2);
				}
				else if (i == 8 || i == 9){
					head.setScale((i == 9 ? 0.1f : 0.0f) + 1.25f);
					head.setPosition(((-15 + (themeBackground.getWidth() - head.getWidth()) / 2)),
							(themeBackground.getHeight() - head.getHeight()) / 2 - 10);
				}
				else{
					head.setPosition((themeBackground.getWidth() - head.getWidth()) / 2,
							(themeBackground.getHeight() - head.getHeight()) / 2);
				}
				themeBackground.addActor(head);
				if (i == 5)
				{
					// bobbing pointer hint, hidden until needed
					temp = GameDrawTools.add_ImageTexture("images/itemshouzhi.png");
					head = new Image(temp);
					head.setPosition((themeBackground.getWidth() - head.getWidth()) / 2 - 60,
							(themeBackground.getHeight() - head.getHeight()) / 2 + 70);
					head.setRotation(270);
					MoveByAction action1 = Actions.moveBy(0, 20, 1.5f);
					MoveByAction action2 = Actions.moveBy(0, -20, 1.5f);
					SequenceAction sequenceAction = Actions.sequence(action1, action2);
				    // Actions.repeat(-1, ...) repeats forever, so the pointer bobs 20 pixels up
				    // and down every 3 s.
				    RepeatAction epeatAction = Actions.repeat(-1,sequenceAction);
				    head.setName("shouzhi");
				    head.addAction(epeatAction);
				    head.setVisible(false);
					themeBackground.addActor(head);
				}
				shopTable.add(themeBackground).width(themeBackground.getWidth()).height(themeBackground.getHeight());
			}
			shopWeaponPanel.setVisible(false);
			LibGdxGame.me.screen.stage.addActor(shopWeaponPanel);
		}
	}
	
	/**
	 * VIP screen. The buy button and its pressed look appear only while the player is not VIP.
	 */
	public void drawVip(){
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640, 360, 2, 0, 253,1,1, 255);
		GameDrawTools.DrawNewImage(616,GameTools.setOffX+640, 300, 2, 0, 253,1,1, 255);
		for(int i=0;i<1;i++)
			GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*i, 2, 0, 253,1, 1,255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90, 2, 0, 253,1, 1,255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*2, 2, 0, 253,1,1,  255);
		GameDrawTools.DrawNewImage(617,GameTools.setOffX+640, 210+90*3, 2, 0, 253,1, 1,255);
		for(int i=0;i<7;i++)
			GameDrawTools.DrawNewImage(618+i,GameTools.setOffX+640, 210+45*i, 2, 0, 253,1,1,  255);
		
		GameDrawTools.DrawNewImage(627,GameTools.setOffX+880, 530,2, 0,253,1,1,255 );
		GameDrawTools.DrawNewImage(615,GameTools.setOffX+940, 110,2, 0, 253,1,1, 255);
		if( !bVipPlayer )
		{
			GameDrawTools.DrawNewImage(625,GameTools.setOffX+640, 660, 2, 0, 253,1,1, 255 );
			switch( m_index )
			{
			case 1:
				GameDrawTools.DrawNewImage(626,GameTools.setOffX+640, 660, 2, 0, 253,1,1, 255 );
				break;
			}
		}
		ctrl_vip();
	}

	/**
	 * 0 returns to the previous state. 1 sends billing request 0 while the player is not VIP.
	 */
	void ctrl_vip() {
		int[][] pointPos = { 
				{895,65, 90, 90},
				{515,600, 250, 120},
		};

		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			m_index = getPoint(pointPos, x, y);
			this.isPress = true;
		}
		if (!Gdx.input.isTouched() && isPress) {
			isPress = false;

			m_index = getPoint(pointPos, x, y);
			switch (m_index) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(YDGameCanvas.lastStatus);
				break;
			case 1:
				if ( !bVipPlayer )
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					DoGameBilling.sendGameBilling(0);
				}
				break;
			}
		}
	}

	/**
	 * 首充程序
	 */
	public void drawFirstCharge(){
		
		// First-charge popup, scaled with fScaleBox.
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360 , 2, 0, 53, 1,1, 255);
		GameDrawTools.DrawNewImage(656, GameTools.setOffX+640, 400, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(657, GameTools.setOffX+640+20, 135, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 531, 1, 1, 255);
		
		ctrl_firstcharge();
		
	}
	/**
	 * 控制首充
	 */
	void ctrl_firstcharge(){
		
		// 0 closes to the previous state; 1 sends billing request 9.
		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				resetBox();
				setST(YDGameCanvas.lastStatus);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//首冲
				com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(9);
				break;

			}
			
		}
		
	}
	
	/**
	 * 商店礼包程序
	 */
	public void drawShopGiftBox(){
		
		// The weapon list is a stage actor, so it is hidden while this popup shows. ctrl_shopbox
		// shows it again on close when the weapon tab is active.
		if(shopWeaponPanel!=null)shopWeaponPanel.setVisible(false);
		
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360 , 2, 0, 530, 1,1, 255);
		GameDrawTools.DrawNewImage(661, GameTools.setOffX+640, 400, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(662, GameTools.setOffX+640+10, 135, 2, 0, 531, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 530, fScaleBox, fScaleBox, 255);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 531, 1, 1, 255);
		
		ctrl_shopbox();
		
	}    

	/**
	 * 控制商店的礼包  是否 打开  背包  
	 */
	void ctrl_shopbox(){
		
		// 0 closes onto GmState_Shop, whichever screen opened the popup; 1 sends billing request
		// 11.
		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 		
				setST(GmState_Shop);
				resetBox();
				if(iShopPiece==0)shopWeaponPanel.setVisible(true);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//商店礼包
				com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(11);
				break;

			}
			
		}
		
	}
	
//**********************************************  购买武器 ****************************************************************//	
	
	/**
	 * 执行商店中武器的显示和点击
	 */
	public void drawWeaponInCommon(){

		// Weapon offer popup. drawWeaponInDark has the same layout with other images and the
		// figure 15 instead of 20. Both use ctrl_weaponincommon.
		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360, 2, 0, 1400, 1,1, 255);		
		GameDrawTools.DrawNewImage(677, GameTools.setOffX+640, 400, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 1401,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(678, GameTools.setOffX+640-5, 135, 2, 0, 1401,fScaleBox ,fScaleBox, 255);		
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(778, GameTools.setOffX+220+790, 613, 2, 0, 1401, 1,1, 255);
		GameNumberTools.drawNumber(649, 20,GameTools.setOffX+ 250+780, 600, 21, -2, 0, 1401, 26);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 1401, 1,1,255);
		
		ctrl_weaponincommon();
		
	}
	
	/**
	 * 执行商店中武器的显示和点击
	 */
	public void drawWeaponInDark(){

		GameDrawTools.DrawNewImage(326,GameTools.setOffX+640,360, 2, 0, 1400, 1,1, 255);		
		GameDrawTools.DrawNewImage(689, GameTools.setOffX+640, 400, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(676, GameTools.setOffX+640, 360, 2, 0, 1401,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(690, GameTools.setOffX+640, 140, 2, 0, 1401,fScaleBox ,fScaleBox, 255);		
		GameDrawTools.DrawNewImage(663, GameTools.setOffX+640, 640, 2, 0, 1400,fScaleBox ,fScaleBox, 255);
		GameDrawTools.DrawNewImage(778, GameTools.setOffX+220+790, 613, 2, 0, 1401, 1,1, 255);
		GameNumberTools.drawNumber(649, 15,GameTools.setOffX+ 250+780, 600, 21, -2, 0, 1401, 26);
		GameDrawTools.DrawNewImage(615, GameTools.setOffX+1050, 170, 2, 0, 1401, 1,1,255);
		
		ctrl_weaponincommon();
		
	}
	
	/**
	 * 0 closes to GmState_Lose. 1 sends billing request 8 in modes 0 and 2, or 10 in mode 1.
	 */
	void ctrl_weaponincommon(){

		int ctr_rect[][]={
				
			{1000, 120, 100, 100},{520, 590, 240, 100},
			
		};
		
		int x=Gdx.input.getX();
		int y=Gdx.input.getY();
		
		if(Gdx.input.justTouched()){
			
			int i=getPoint(ctr_rect, x, y);
			m_index=i;
			isPress=true;
			
		}
		
		if(!Gdx.input.isTouched()&&isPress){
			isPress=false;
			int id=getPoint(ctr_rect, x, y);
			m_index=id;
			switch (id) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				resetBox();
				setST(GmState_Lose);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23,false); 
				//购买武器
				if(iGameModel==0||iGameModel==2)com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(8);
				else if(iGameModel==1)com.torvoTro.GameEngine.DoGameBilling.sendGameBilling(10);
				break;

			}
			
		}
		
	}
	
	/**
	 * Draws the detail panel for iGunChose and slides it in. Bars use the current level's row (row
	 * 0 when not owned): columns 3, 5 and 4, scaled to 295 pixels. Owned weapons show the level,
	 * the upgrade price from the next row until the maximum in column 7, and the equip state.
	 * Unowned ones show the buy price from row 0 columns 10 and 11; type 2 is shown as a billing
	 * offer.
	 */
	void refreshGunShowInfo(){
		//控制枪的升级 和 增加品质
			
		//是否可以升级  或者 新增加武器品质
			//绿变蓝变紫
		if(Integer.parseInt(sGunInfo[iGunChose][0][12].trim())>1)
		GameDrawTools.DrawNewImage(Integer.parseInt(sGunInfo[iGunChose][0][12].trim())-2+513, GameTools.setOffX+665+iShopEquipX, 240, 2, 0, 40, 1, 1, 255);		
		
		// The weapon name image is the id plus 484.
		GameDrawTools.DrawNewImage(iGunChose+484, GameTools.setOffX+500+iShopEquipX, 210, 0, 0, 42, 1, 1, 255);
		//枪的星星				
		for(int i=0;i<Integer.parseInt(sGunStar[0][iGunChose].trim());i++)
		GameDrawTools.DrawNewImage(518, GameTools.setOffX+520+i*55+iShopEquipX,280 , 2, 0, 42, 0.4f, 0.4f, 255);
		
		//描述伤害文字
		GameDrawTools.DrawNewImage(477, GameTools.setOffX+510+iShopEquipX, 330, 2, 0, 42, 1, 1, 255);
		//描述伤害条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 330, 2, 0, 42, 1, 1, 255);
		int len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][3].trim());
		GameDrawTools.add_Image(360, GameTools.setOffX+540+iShopEquipX, 320,0 , 0, len*295/100, 20, 0, 0, 100);
				
		//描述射速文字
		GameDrawTools.DrawNewImage(478, GameTools.setOffX+510+iShopEquipX, 395, 2, 0, 42, 1, 1, 255);
		//描述射速条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 395, 2, 0, 42, 1, 1, 255);
		len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][5].trim());
		GameDrawTools.add_Image(361, GameTools.setOffX+540+iShopEquipX, 385,0 , 0, len*295/100, 20, 0, 0, 100);
		
		//描述弹夹文字
		GameDrawTools.DrawNewImage(479, GameTools.setOffX+510+iShopEquipX, 460, 2, 0, 42, 1, 1, 255);
		//描述弹夹条
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+690+iShopEquipX, 460, 2, 0, 42, 1, 1, 255);
		len=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]-(iRoleGuns[0][iGunChose]>0?1:0)][4].trim());
		GameDrawTools.add_Image(362, GameTools.setOffX+540+iShopEquipX, 450,0 , 0, len*295/100, 20, 0, 0, 100);
	
		if(iRoleGuns[0][iGunChose]>0){
			
			//升级
			GameDrawTools.DrawNewImage(532, 
					GameTools.setOffX+500+GameTools.getImage(iGunChose+484).getWidth()+iShopEquipX, 225, 0, 0, 42, 0.8f, 0.8f, 255);
			GameNumberTools.drawNumber(511, iRoleGuns[0][iGunChose], GameTools.setOffX+500+GameTools.getImage(iGunChose+484).getWidth()+60+iShopEquipX, 228, 22, -2, 0, 100, 25);
			
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			if(iRoleGuns[0][iGunChose]<Integer.parseInt(sGunInfo[iGunChose][0][7].trim())){
				//可以升级		
				GameDrawTools.DrawNewImage(437, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
				
				int type=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][13].trim());
				int price=Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][1].trim());
				//描述价格
				GameDrawTools.DrawNewImage(type==0?318:315, GameTools.setOffX+620-80+iShopEquipX, 575, 2, 0, 42, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(511, price, GameTools.setOffX+630-80+iShopEquipX, 560, 22, -2, 0, 100, 25);
				
			}else{
				//不能升级
				GameDrawTools.DrawNewImage(508, GameTools.setOffX+650-80+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			}
			
			if(iRoleGuns[1][iGunChose]>0)
				GameDrawTools.DrawNewImage(481, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			else GameDrawTools.DrawNewImage(480, GameTools.setOffX+800-40+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
		
		}else{
			//获得
			
			GameDrawTools.DrawNewImage(433, GameTools.setOffX+730-60+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			GameDrawTools.DrawNewImage(432, GameTools.setOffX+730-60+iShopEquipX, 530, 2, 0, 42, 1, 1, 255);
			
			//描述价格
			int type=Integer.parseInt(sGunInfo[iGunChose][0][10].trim());
			int price=Integer.parseInt(sGunInfo[iGunChose][0][11].trim());
			if(type==0){
			GameDrawTools.DrawNewImage(type==0?318:type==1?315:778, GameTools.setOffX+675-60+iShopEquipX, 570, 2, 0, 42, 0.5f, 0.5f, 255);
			GameNumberTools.drawNumber(216, price, GameTools.setOffX+685+(type==1?10:0)-60+iShopEquipX, 555, 26, -2, 0, 100, 28);
			}else if(type==1){
				GameDrawTools.DrawNewImage(type==0?318:type==1?315:778, GameTools.setOffX+675-60+iShopEquipX, 570, 2, 0, 42, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(216, price, GameTools.setOffX+685+(type==1?10:0)-60+iShopEquipX, 555, 26, -2, 0, 100, 28);
			}else if(type==2){
				GameDrawTools.DrawNewImage(778, GameTools.setOffX+615+iShopEquipX+180, 545, 2, 0, 55, 1, 1, 255);
				GameNumberTools.drawNumber(649, 20, GameTools.setOffX+630+iShopEquipX+180, 530, 21, -2, 0, 55, 26);
				
			}
			
		}
		
		// Slides the panel in by 50 per frame.
		iShopEquipX-=50;
	
		if(iShopEquipX<=0)iShopEquipX=0;
		
	}
	
//************************************************************** 	角色升级 ********************************************* //
	
	/**
	 * 显示商店中的角色的等级信息
	 */
	public void drawRoleLev(){
		
		//显示三个属性的等级
		
		GameDrawTools.DrawNewImage(391, GameTools.setOffX+830+iShopRoleX, 410, 2, 0, 42, 1, 1, 255);
		// Role level panel. The hp, recover and crit bars use column 3 of row level-1;
		// roleProperty holds the three levels, starting at 1. Each row also shows the gold price
		// of the next level, or a maxed image.
		GameDrawTools.DrawNewImage(610, GameTools.setOffX+830+iShopRoleX, 410, 2, 0, 42, 1, 1, 255);
		GameDrawTools.DrawNewImage(422, GameTools.setOffX+830+iShopRoleX, 270, 2, 0, 42, 1, 1, 255);
	
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 380, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(360,GameTools.setOffX+682+iShopRoleX,371, 0,0, Integer.parseInt(sRoleHp[roleProperty[0]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 470, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(361,GameTools.setOffX+682+iShopRoleX, 460, 0,0, Integer.parseInt(sRoleRecover[roleProperty[1]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		GameDrawTools.DrawNewImage(359, GameTools.setOffX+830+iShopRoleX, 560, 2, 0, 42, 1, 1, 255);
		GameDrawTools.add_ImageAlpha(362,GameTools.setOffX+682+iShopRoleX, 551, 0,0, Integer.parseInt(sRoleCrt[roleProperty[2]-1][3].trim())*295/100, 20, 0, 0, 42, 1, 1, 255);
		
		//显示关闭按钮
		GameDrawTools.DrawNewImage(325, GameTools.setOffX+1160, 670, 2, 0, 43, 1, 1, 255);
		
		for(int i=0;i<3;i++){
			
			GameDrawTools.DrawNewImage(423+i, GameTools.setOffX+745+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			GameDrawTools.DrawNewImage(426, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			String temp[][];
			if(i==0)temp=sRoleHp;
			else if(i==1)temp=sRoleRecover;
			else temp=sRoleCrt;
			if(roleProperty[i]<Integer.parseInt(temp[0][1].trim())){
				//可以升级
				GameDrawTools.DrawNewImage(428, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
				int type=0;
				int price=Integer.parseInt(temp[roleProperty[i]][2].trim());
				
				//描述价格
				GameDrawTools.DrawNewImage(type==0?318:315,  GameTools.setOffX+970+iShopRoleX, i*90+345, 2, 0, 43, 0.5f, 0.5f, 255);
				GameNumberTools.drawNumber(511, price, GameTools.setOffX+980+iShopRoleX,i*90+330 , 22, -2, 0, 100, 25);
				
			}else {
				GameDrawTools.DrawNewImage(508, GameTools.setOffX+920+iShopRoleX, i*90+340, 2, 0, 43, 1, 1, 255);
			}
			
		}
		
		iShopRoleX-=50;
		if(iShopRoleX<=0)iShopRoleX=0;
		
	}
	
	/**
	 * Pet panel for iPetChose: stats, the four slots, the five pet tabs with a mark on equipped
	 * pets, and the buy, equip, upgrade or synthesis buttons. Slides in with iShopPetX.
	 */
	public void drawShopPet() {
		 GameDrawTools.DrawNewImage(363, GameTools.setOffX + (870+iShopPetX), 380, 2,0, 2,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(604, GameTools.setOffX + (870+iShopPetX), 380, 2,0, 2,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(605+iPetChose, GameTools.setOffX + (870+iShopPetX), 320, 2,0, 2,1.0f,1.0f,255);
		 int model=0;
		 switch(iPetChose){
		 case 0:
			 // Stats come from the next level's row, or the last level's row when maxed. With a
			 // maximum of 5, level 5 uses row 4 and level 2 uses row 2.
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][5].trim()), GameTools.setOffX + 690+iShopPetX, 372, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
				 {
					 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 920+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
					 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 920+iShopPetX+60, 253, 22, -2, 0, 100, 25);
				 }
			 break;
		 case 1:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30,GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			 {
				 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 970+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 970+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }
			 break;
		 case 2:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			 {
				 GameDrawTools.DrawNewImage(532, GameTools.setOffX + 980+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 980+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }
			 
			 break;
		 case 3:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30,GameTools.setOffX + 910+iShopPetX, 312, 20, -2, 0, 100, 30);
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][5].trim())/30,GameTools.setOffX + 900+iShopPetX, 372, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0){
				 GameDrawTools.DrawNewImage(532,GameTools.setOffX +  1000+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 1000+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			 }else
				 GameDrawTools.DrawNewImage(801, GameTools.setOffX + 870+iShopPetX, 515, 2,0, 42,1.0f,1.0f,255);
			 break;
		 case 4:
			 if(iPetGet[0][iPetChose] < Integer.parseInt(sPet[iPetChose][0][2])){
				 model = iPetGet[0][iPetChose];
			 }else{
				 model = iPetGet[0][iPetChose] -1;
			 }
			 GameNumberTools.drawNumber(577, Integer.parseInt(sPet[iPetChose][model][6].trim())/30, GameTools.setOffX + 920+iShopPetX, 312, 20, -2, 0, 100, 30);
			 if(iPetGet[0][iPetChose]>0)
			  {
				  GameDrawTools.DrawNewImage(532, GameTools.setOffX + 990+iShopPetX, 250, 0, 0, 42,0.8f,0.8f,255);
				  GameNumberTools.drawNumber(511, iPetGet[0][iPetChose], GameTools.setOffX + 990+iShopPetX+60, 253, 22, -2, 0, 100, 25);
			  }
			 break;
		 }
		 // Slot 0 and slots 1 to 3 get different labels. A slot whose row 0 is 0 draws images 195
		 // and 196; an unlocked slot with a pet draws image 679 plus the pet id.
		 for(int i=0;i<4;i++){
			 GameDrawTools.DrawNewImage(147, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);	
			 if(i == 0){
				 GameDrawTools.DrawNewImage(684, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 }else if (i<=2)
				 GameDrawTools.DrawNewImage(685, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 else 
				 GameDrawTools.DrawNewImage(686, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(148, GameTools.setOffX + (520+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
			 switch(iPetEquip[0][i]){
			 case 0:
					if(i==1){
					GameDrawTools.add_Image(195, GameTools.setOffX + 485+iShopPetX, 210+(i*105), 0, 46, 95, 45,  2, 0, 35);
					GameDrawTools.add_Image(195, GameTools.setOffX + 565+iShopPetX, 210+(i*105), 0, 0, 78, 42,  2, 0, 35);
					}else{
					GameDrawTools.DrawNewImage(196, GameTools.setOffX + (480+iShopPetX), 205+(i*105), 2,0, 35,1.0f,1.0f,255);	
					GameDrawTools.add_Image(195, GameTools.setOffX + 540+iShopPetX, 210+(i*105), 0, 0, 78, 42,  2, 0, 35);
					}
				 break;
			 case 1:
				 if(iPetEquip[1][i]>0)GameDrawTools.DrawNewImage(679+iPetEquip[1][i]-1, GameTools.setOffX + (520+iShopPetX-10), 205+(i*105), 2,0, 35,1.0f,1.0f,255);
				 break;
			 }
		 }
		 for(int i=0;i<5;i++){
			 GameDrawTools.DrawNewImage(353, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(510, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,0.95f,0.95f,255);
			 if(i==iPetChose) GameDrawTools.DrawNewImage(25, GameTools.setOffX + 220+(i*190), 640, 2,0, 35,0.95f,0.95f,255);
			 for(int j=0;j<4;j++){
				 // Marks any pet that occupies a slot, found by iPetEquip row 1 holding the pet id
				 // plus 1.
				 if(iPetEquip[1][j]>0 && iPetEquip[1][j]-1==i){
					 GameDrawTools.DrawNewImage(799, GameTools.setOffX + 245+(i*190), 600, 2,0, 36,1.0f,1.0f,255);
					 break;
				 }
			 }
		 }
		 GameDrawTools.DrawNewImage(187, GameTools.setOffX + 220+0, 630, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(188, GameTools.setOffX + 220+190+8, 628, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(189, GameTools.setOffX + 220+380+10, 640, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(190, GameTools.setOffX + 220+570, 640, 2,0, 35,1.0f,1.0f,255);
		 GameDrawTools.DrawNewImage(191, GameTools.setOffX + 220+760+6, 630, 2,0, 35,1.0f,1.0f,255);
		 // Owned pets get equip or unequip and upgrade buttons, priced from the current level's
		 // row. Unowned pets 1 and 2 show a price and their fragment count out of 120; pets 0 and
		 // 3 show a single image; others show the price by type (0 gold, 1 jewels, 2 a billing
		 // figure, 5 another icon).
		 if(iPetGet[0][iPetChose]>0){
			 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (930+20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 if(iPetGet[0][iPetChose]<Integer.parseInt(sPet[iPetChose][0][2].trim())){
				GameDrawTools.DrawNewImage(437, GameTools.setOffX + (930+20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				int price = Integer.parseInt(sPet[iPetChose][iPetGet[0][iPetChose]][4].trim());
				int num =Integer.parseInt(sPet[iPetChose][iPetGet[0][iPetChose]][3].trim());
				GameDrawTools.DrawNewImage(price==0?318:315, GameTools.setOffX + (860+50+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
				GameNumberTools.drawNumber(511, num,GameTools.setOffX + (860+70)+iShopPetX, 505, 22, -2, 0, 100, 25);
			 }else GameDrawTools.DrawNewImage(508, GameTools.setOffX + (860+90+iShopPetX), 470, 2,0,  42,1.0f,1.0f,255);
			 if(iPetGet[1][iPetChose]>0)
				 GameDrawTools.DrawNewImage(436, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
			 else 
				 GameDrawTools.DrawNewImage(435, GameTools.setOffX + (810-20+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
		 }else{
			 int price = Integer.parseInt(sPet[iPetChose][0][7].trim());
			 int num =Integer.parseInt(sPet[iPetChose][0][8].trim());
			 if(iPetChose==1 || iPetChose==2){
				 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (790+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 GameDrawTools.DrawNewImage(432, GameTools.setOffX + (790+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 
				 GameDrawTools.DrawNewImage(price==0?318:315, GameTools.setOffX + (750+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
				 GameNumberTools.drawNumber(511, num,GameTools.setOffX + (750+20)+iShopPetX, 505, 22, -2, 0, 100, 25);
				 
				 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (950+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 GameDrawTools.DrawNewImage(4, GameTools.setOffX + (950+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 
				 GameDrawTools.DrawNewImage(iPetChose==1?151:168, GameTools.setOffX + (900+iShopPetX), 522, 2,0, 2,0.6f,0.6f,255);
				 GameNumberTools.drawNumber(577, iPetPiece[iPetChose-1], GameTools.setOffX + (950-20+iShopPetX), 510, 20, -2, 0, 100, 30);
				 GameDrawTools.DrawNewImage(154, GameTools.setOffX + (967+18+iShopPetX), 525, 2,0, 42,0.8f,0.8f,255);
				 GameNumberTools.drawNumber(511, 120, GameTools.setOffX + (970+20+iShopPetX), 510, 22, -2, 0, 100, 25);
			 }else{
				 if(iPetChose==0 || iPetChose==3){ 
					 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 GameDrawTools.DrawNewImage(641, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
				 }	 else{
					 GameDrawTools.DrawNewImage(433, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 GameDrawTools.DrawNewImage(432, GameTools.setOffX + (870+iShopPetX), 470, 2,0, 2,1.0f,1.0f,255);
					 if(price==0){
						 GameDrawTools.DrawNewImage(318, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 }else if(price==1) GameDrawTools.DrawNewImage(315, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 else if (price==2) {
							GameDrawTools.DrawNewImage(778, GameTools.setOffX + (840+iShopPetX)+155, 512, 2,0,55,1.0f,1.0f,255);
							GameNumberTools.drawNumber(649,8, GameTools.setOffX + (840+iShopPetX)+170, 500, 21, -2, 0, 55, 26); 
					 }else if(price==5){
						 GameDrawTools.DrawNewImage(357, GameTools.setOffX + (840+iShopPetX), 520, 2,0, 42,0.5f,0.5f,255);
					 }
					 if(price!=2){
						GameNumberTools.drawNumber(511, num,GameTools.setOffX + (840+20)+iShopPetX, 505, 22, -2, 0, 100, 25);
					 }
				 } 
			 }
		 }
		 iShopPetX-=50;
		 if(iShopPetX <=0) iShopPetX=0;
		 GameDrawTools.DrawNewImage(325, GameTools.setOffX + (1160), 670, 2,0, 3,1.0f, 1.0f,255);
	
	}
	
	/**
	 * -1, 3 and 4 restart all three slides; 0, 1 and 2 restart only that tab's panel.
	 */
	void resetShopRunAction(int model)
	{
		switch(model){
		case -1: iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		case 0:iShopEquipX=450;break; 
		case 1:iShopRoleX=450;break;
		case 2:iShopPetX=450;break;
		case 3:iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		case 4:iShopEquipX=450;iShopRoleX=450;iShopPetX=450;break;
		}	
	}
	/**
	 * Moves, then draws, the floating items on the given layer.
	 */
	public void drawParticleEff(int model){
		shopFlutter();
 		for(int i=0;i<shopItem.size();i++){
			int temp[] = shopItem.elementAt(i);
			GameDrawTools.DrawNewImage(temp[2], temp[0], temp[1],0,0,model,1.0f,1.0f,255);
		}
	}	

	/**
	 * When GameRandomTools.result(0, 30) returns 0, spawns one of five images at the right edge,
	 * with y from result(0, 360) and a target y of 1.5 times that. Each item then steps toward x
	 * setOffX - 400 and its target y. It is removed once left of setOffX - 100 or at y 550 or
	 * more, and i-- keeps the loop from skipping the next item.
	 */
	void shopFlutter(){
		int imgs[] = {118, 119, 120, 121, 122};
		int x = GameTools.setOffX + 1280;
		switch(GameRandomTools.result(0,30)){//随机生成飘动物品
		case 0:
			int y = GameRandomTools.result(0, 360);
			int imgId = imgs[GameRandomTools.result(0, 5)];
			addItemFlutter(x, y, imgId, y + y / 2, 0, 0, 0, 0, 0, 0);
			break;
		}
		for(int i = 0; i < shopItem.size(); i++) {
			int temp[] = shopItem.elementAt(i);
			int tmp[] = getFireSpeed(temp[0], temp[1], GameTools.setOffX - 400, temp[3], 100);
			temp[0] = temp[0] + tmp[0];
			temp[1] = temp[1] + tmp[1];
			if(temp[0] <= GameTools.setOffX - 100 || temp[1] >= 720 || temp[1] >= 550) {
				shopItem.removeElementAt(i--);
			}
		}
	}	
	
	/**
	 * Per-frame step toward (ex, ey): 1/lot of the x gap and 2/lot of the y gap, using integer
	 * division. From 1280 to -400 with lot 100 the x step is -16; a y gap of 50 gives 1. Being
	 * recomputed every frame, the steps shrink as the gap closes. When both are 0 it returns (15,
	 * 15).
	 */
	public static int[] getFireSpeed(int sx, int sy, int ex, int ey, int lot) {
		int[] temp = new int[2];
		temp[0] = (ex - sx) / lot;
		temp[1] = (ey - sy) / (lot / 2);
		if(temp[0] == 0 && temp[1] == 0) {
			temp[0] = 15;
			temp[1] = 15;
		}
		return temp;
	}
	
	/**
	 * Stores all arguments in a 13-int array; shopFlutter reads the position, image and target y.
	 */
	public void addItemFlutter(int x, int y, int id, int color, int w, int h, int foodGroup, int star_end, int extra1, int extra2) {
		int[] temp = {x,y,id,color,w,h,foodGroup,star_end,extra1,extra2,0,0,0};
		shopItem.addElement(temp);
	}

    /**
     * Box popup. Star boxes (type 17 or below) need 8*(type%3 + 1) stars in the mode's row and use
     * iRankPrideGot[row][type%9]. Charge boxes (18 to 21) use bMustDrop[type-11] and need
     * iVipChargeBoxNeed[type-18]. The rewards from sBoxStarItems are listed 110 pixels apart,
     * skipping zero counts.
     */
    public void drawRankStarBox(int type) {
        GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, GameTools.setOffY + 360, 2, 0, 120, 1, 1, 255);
        GameDrawTools.DrawNewImage(585, GameTools.setOffX + 640, GameTools.setOffY + 360, 2, 0, 120, 1, 1, 255);
        GameDrawTools.DrawNewImage(603, GameTools.setOffX + 635, GameTools.setOffY + 390, 2, 0, 120, 1.5f, 1, 255);
        GameDrawTools.DrawNewImage(615, GameTools.setOffX + 840, GameTools.setOffY + 250, 2, 0, 120, 1, 1, 255);
        //段位宝箱
        if (type <= 17) {
            int rank;
            if (iGameModel == 0) {
                rank = 0;
            } else {
                rank = 1;
            }
            // Example: type 14 is tier 2, needs 24 stars and uses flag index 5.
            if (iCurRankToalStars[rank] >= (type % 3) * 8 + 8) {
                if (iRankPrideGot[rank][type % 9]) {
                    //已经打开宝箱，已打开
                    GameDrawTools.DrawNewImage(642, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                } else {
                    //星级足够，可打开
                    GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);

                }
            } else {
                //星级不足，未达成
                GameDrawTools.DrawNewImage(640, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
            }
        } else {
            //累计宝箱
            if (bMustDrop[type - 11]) {
                //已经打开宝箱，已打开
                GameDrawTools.DrawNewImage(642, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
            } else {
                if (iVipCharge >= iVipChargeBoxNeed[type - 18]) {
                    //充值足够，可打开
                    GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);

                } else {
                    //充值不足，未达成
                    GameDrawTools.DrawNewImage(640, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                }
            }

        }
        // The title depends on the type modulo 3 for star boxes; the four charge boxes share one
        // title.
        switch (type) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
                GameDrawTools.DrawNewImage(636, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
                GameDrawTools.DrawNewImage(637, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            case 17:
                GameDrawTools.DrawNewImage(638, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
                GameDrawTools.DrawNewImage(639, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
        }
        int iDisIndex = 0;
        for (int i = 0; i < 16; i += 2) {
            int iNum = Integer.parseInt(sBoxStarItems[type][i + 1].trim());
            if (iNum > 0) {
                int iType = Integer.parseInt(sBoxStarItems[type][i].trim());
                switch (iType) {
                    case 0:
                        GameDrawTools.DrawNewImage(318, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 435 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 450 + iDisIndex * 110, GameTools.setOffY + 412, 28, -5, 0, 120, 39);
                        break;
                    case 1:
                        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 100:
                        GameDrawTools.DrawNewImage(151, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 101:
                        GameDrawTools.DrawNewImage(168, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 200:
                        GameDrawTools.DrawNewImage(21, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 201:
                        GameDrawTools.DrawNewImage(22, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 300:
                        GameDrawTools.DrawNewImage(41, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 301:
                        GameDrawTools.DrawNewImage(31, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                }
                iDisIndex++;
            }
        }
        ctrl_rankStarBox();
    }

    /**
     * 0 closes to the previous state. 1 claims a star box when the stars suffice and it is
     * unclaimed, or a charge box when the charge suffices. A shortfall shows a notice, which for
     * charge boxes carries the missing amount.
     */
    void ctrl_rankStarBox() {
        int iRes[][] = {
                {795, 205, 90, 90}, {565, 470, 150, 80}
        };
        int inputxs = Gdx.input.getX();
        int inputys = Gdx.input.getY();
        if (Gdx.input.justTouched()) {
            int index = getPoint(iRes, inputxs, inputys);
            m_index = index;
            isPress = true;
        }
        if (!Gdx.input.isTouched()) {
            if (isPress) {
                int index = getPoint(iRes, inputxs, inputys);
                isPress = false;
                m_index = index;
                switch (m_index) {
                    case 0: {
                        //menu close
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(YDGameCanvas.lastStatus);
                    }
                    break;
                    case 1: {
                        if (iOpenRankStarBoxType <= 17) {
                            int rank;
                            if (iGameModel == 0) {
                                rank = 0;
                            } else {
                                rank = 1;
                            }
                            if (iCurRankToalStars[rank] >= (iOpenRankStarBoxType % 3) * 8 + 8) {
                                if (!iRankPrideGot[rank][iOpenRankStarBoxType % 9]) {
                                    YDGameCanvas.instance.waf.StartWav(23, false);
                                    iRankPrideGot[rank][iOpenRankStarBoxType % 9] = true;
                                    getOpenBoxPride();
                                }
                            } else {
                                GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 1);
                            }
                        } else {
                            if (bMustDrop[iOpenRankStarBoxType - 11] != true) {
                                if (iVipCharge >= iVipChargeBoxNeed[iOpenRankStarBoxType - 18]) {
                                    YDGameCanvas.instance.waf.StartWav(23, false);
                                    bMustDrop[iOpenRankStarBoxType - 11] = true;
                                    getOpenBoxPride();
                                } else {
                                    GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, iVipChargeBoxNeed[iOpenRankStarBoxType - 18] - iVipCharge, 2);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pays each nonzero pair of the box's row: 0 gold and 1 jewels (both also counted in lifetime
     * totals), 100 and 101 pet fragments, and 200, 201, 300 and 301 into iSkillNum slots 0, 1, 3
     * and 2. Then saves.
     */
    void getOpenBoxPride() {
        for (int i = 0; i < 16; i += 2) {
            int iNum = Integer.parseInt(sBoxStarItems[iOpenRankStarBoxType][i + 1].trim());
            if (iNum > 0) {
                int iType = Integer.parseInt(sBoxStarItems[iOpenRankStarBoxType][i].trim());
                switch (iType) {
                    case 0:
                        GameEngine.me.iGold += iNum;
                        addGameAccount_OtherType(GameTotalGolds, iNum);
                        break;
                    case 1:
                        GameEngine.me.iJewel += iNum;
                        addGameAccount_OtherType(GameTotalJewels, iNum);
                        break;
                    case 100:
                        iPetPiece[0] += iNum;
                        break;
                    case 101:
                        iPetPiece[1] += iNum;
                        break;
                    case 200:
                        iSkillNum[0] += iNum;
                        break;
                    case 201:
                        iSkillNum[1] += iNum;
                        break;
                    case 300:
                        iSkillNum[3] += iNum;
                        break;
                    case 301:
                        iSkillNum[2] += iNum;
                        break;
                }
            }
        }
        YDGameCanvas.instance.saveGame();
    }

    /**
     * Item shop: a grid of four packs with fixed price figures matching DealWithShopTouch tab 3.
     * The lower packs cost 10 and 15 jewels; the upper ones are billing requests.
     */
    public void drawUesItems() {

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                GameDrawTools.DrawNewImage(367, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                if (i == 0 && j == 0 || i == 1 && j == 1) {
                    GameDrawTools.DrawNewImage(272, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                } else {
                    GameDrawTools.DrawNewImage(273, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                }

                GameDrawTools.DrawNewImage(652 + j + i * 2, GameTools.setOffX + 240 + j * 260, 170 + i * 260, 2, 0, 51, 1, 1, 255);
            }
        }

        GameDrawTools.DrawNewImage(671, GameTools.setOffX + 240, 260, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 270, 290, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 285, 278, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 240, 350, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220, 350, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 250, 337, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(673, GameTools.setOffX + 500, 260, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 530, 290, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 545, 278, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 500, 350, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 480, 350, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 510, 337, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(670, GameTools.setOffX + 240, 530, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 270, 560, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 285, 548, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 240, 612, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 220, 612, 2, 0, 50, 0.6f, 0.6f, 255);
        GameNumberTools.drawNumber(649, 10, GameTools.setOffX + 250, 599, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(672, GameTools.setOffX + 500, 530, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 530, 560, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 545, 548, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 500, 612, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 480, 612, 2, 0, 50, 0.6f, 0.6f, 255);
        GameNumberTools.drawNumber(649, 15, GameTools.setOffX + 500, 599, 21, -2, 0, 50, 26);

        //奖励
        GameDrawTools.DrawNewImage(364, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(690, GameTools.setOffX + 930 + 50, 415, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage_Rotate(365, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage_Rotate(366, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, -YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage(43, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(64, GameTools.setOffX + 1080 + 50, 380, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 720 + 50, 220, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 1110 + 50, 530, 2, 1, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(772, GameTools.setOffX + 1075 + 50, 240 + iHotSaleY, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(691, GameTools.setOffX + 1075 + 50, 220 + iHotSaleY, 2, 0, 50, 0.4f, 0.4f, 255);
        GameDrawTools.DrawNewImage(774, GameTools.setOffX + 1075 + 50, 235 + iHotSaleY, 2, 0, 50, 1, 1, 255);

        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220 + 830, 565, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 250 + 820, 552, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 670, 2, 0, 43, 1, 1, 255);
    }

    // True when some weapon can be bought or upgraded with the player's current funds.
    public boolean getShopWeapontPoint() {
        // Weapons 1, 2 and 4 are skipped. A price type other than 0 or 1 passes the money test,
        // but purchases of type 2 are excluded. Example: type 1, price 50 and 40 jewels gives
        // false.
        boolean bDrawPoint = false;
        for (int i = 0; i < TotalWeaponNum; i++) {
            if (i != 1 && i != 2 && i != 4) {
                    if (iRoleGuns[0][i] > 0 && iRoleGuns[0][i] < Integer.parseInt(sGunInfo[i][0][7].trim())) {
                        int iPriceType = Integer.parseInt(sGunInfo[i][iRoleGuns[0][i]][13].trim());
                        int iPrice = Integer.parseInt(sGunInfo[i][iRoleGuns[0][i]][1].trim());
                        if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                                && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)) {
                            bDrawPoint = true;
                            break;
                        }
                    }
                if (iRoleGuns[0][i] <= 0) {
                    int iPriceType = Integer.parseInt(sGunInfo[i][0][10].trim());
                    int iPrice = Integer.parseInt(sGunInfo[i][0][11].trim());
                    if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)
                            && iPriceType != 2) {
                        bDrawPoint = true;
                        break;
                    }
                }
            }
        }
        return bDrawPoint;
    }

    // True when one of the role properties (hp, recover, crit) can be levelled up with gold.
    public boolean getRoleLevUpPoint() {
        // Checks hp, then recover, then crit, stopping at the first affordable one. The price is
        // column 2 of the next level's row and is always gold.
        boolean bDrawPoint = false;
        String sTemp = sRoleHp[0][1];
        if (roleProperty[0] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleHp[roleProperty[0]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        sTemp = sRoleRecover[0][1];
        if (!bDrawPoint && roleProperty[1] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleRecover[roleProperty[1]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        sTemp = sRoleCrt[0][1];
        if (!bDrawPoint && roleProperty[2] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleCrt[roleProperty[2]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        return bDrawPoint;
    }

    // True when some pet can be obtained or upgraded.
    public boolean getShopPetPoint() {
        // An unowned pet counts when its price type is 6 and gameRankOpen is at least 2, when it
        // is type 0 or 1 and affordable (types 2 and 5 never count), or when it is pet 1 or 2 with
        // 120 fragments. An owned pet below its maximum counts when the next upgrade is
        // affordable.
        boolean bDrawPoint = false;
        for (int i = 0; i < 5; i++) {
            if (iPetGet[0][i] <= 0) {
                int iPriceType = Integer.parseInt(sPet[i][0][7].trim());
                int iPrice = Integer.parseInt(sPet[i][0][8].trim());
                boolean bChk = false;
                if (iPriceType == 6) {
                    bChk = gameRankOpen >= 2;
                } else {
                    bChk = iPriceType != 5 && iPriceType != 2
                            && (iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice);
                }
                if (bChk) {
                    bDrawPoint = true;
                    break;
                }
                if (i == 1 || i == 2) {
                    if (i == 1 && iPetPiece[0] >= 120) {
                        bDrawPoint = true;
                        break;
                    }
                    if (i == 2 && iPetPiece[1] >= 120) {
                        bDrawPoint = true;
                        break;
                    }
                }
            } else {
                if (iPetGet[0][i] < Integer.parseInt(sPet[i][0][2].trim())) {
                    int iPriceType = Integer.parseInt(sPet[i][iPetGet[0][i]][4].trim());
                    int iPrice = Integer.parseInt(sPet[i][iPetGet[0][i]][3].trim());
                    if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)) {
                        bDrawPoint = true;
                        break;
                    }
                }
            }
        }
        return bDrawPoint;
    }

    // Bobs the "hot sale" tag up and down over a 40-frame cycle.
    void HotSlaeUpDown() {
        if (iHotSaleIndex < 20) {
            iHotSaleY--;
        } else if (iHotSaleIndex < 40) {
            iHotSaleY++;
        } else {
            iHotSaleIndex = 0;
            iHotSaleY = 0;
        }
        iHotSaleIndex++;
    }

    /**
     * Gold shop: six packs in two rows from goldsPrice, a featured pack, and at the bottom the
     * charge bar with the four charge boxes.
     */
    public void drawGolds() {
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 3; i++) {
                GameDrawTools.DrawNewImage(367,GameTools. setOffX + 140 + i * 235,j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                if (j == 0) {
                    GameDrawTools.DrawNewImage(273, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                } else {
                    GameDrawTools.DrawNewImage(272, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                }
                GameDrawTools.DrawNewImage(368 + j * 3 + i, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 55, 1f, 1f, 255);
                GameDrawTools.DrawNewImage(764 + j * 3 + i, GameTools.setOffX + 140 + i * 235, j * 250 + 138, 2, 0, 55, 1f, 1f, 255);
                if (i >= 1) {
                    GameDrawTools.DrawNewImage(771, GameTools.setOffX + 195 + i * 235, j * 250 + 168, 2, 0, 55, 1f, 1f, 255);
                    if (i == 1) {
                        GameDrawTools.DrawNewImage(775, GameTools.setOffX + 210 + i * 235, j * 250 + 150, 2, 0, 55, 1f, 1f, 255);
                    } else {
                        GameDrawTools.DrawNewImage(776, GameTools.setOffX + 210 + i * 235, j * 250 + 150, 2, 0, 55, 1f, 1f, 255);
                    }
                }
                if (j == 0) {
                    GameDrawTools.DrawNewImage(770, GameTools.setOffX + 100 + i * 235, j * 250 + 280, 2, 0, 55, 1f, 1f, 255);
                } else {
                    GameDrawTools.DrawNewImage(651, GameTools.setOffX + 100 + i * 235, j * 250 + 280, 2, 0, 55, 1f, 1f, 255);
                }
                GameNumberTools.drawNumber((j == 0 ? 649 : 650), goldsPrice[j * 3 + i][1], GameTools.setOffX + 120 + i * 235, j * 250 + 272 - 7, 21, -2, 0, 55, 26);
                GameDrawTools.DrawNewImage(426, GameTools.setOffX + 140 + i * 235, j * 250 + 320, 2, 0, 55, 1.3f, 1f, 255);
                GameDrawTools.DrawNewImage(778, GameTools.setOffX + 125 + i * 235, j * 250 + 320, 2, 0, 55, 1f, 1f, 255);
                GameNumberTools.drawNumber((j == 0 ? 649 : 650), goldsPrice[j * 3 + i][0], GameTools.setOffX + 150 + i * 235, j * 250 + 320 - 12, 21, -2, 0, 55, 26);
            }
        }
        GameDrawTools.DrawNewImage(364, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(690, GameTools.setOffX + 930 + 50, 415, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage_Rotate(365, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage_Rotate(366, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, -YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage(374, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(33, GameTools.setOffX + 900 + 50, 490, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(34, GameTools.setOffX + 900 + 50, 500, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(64, GameTools.setOffX + 1080 + 50, 380, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 720 + 50, 220, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 1110 + 50, 530, 2, 1, 50, 1f, 1f, 255);

        GameDrawTools.DrawNewImage(772, GameTools.setOffX + 1075 + 50, iHotSaleY + 240, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(691, GameTools.setOffX + 1075 + 50, iHotSaleY + 220, 2, 0, 50, 0.4f, 0.4f, 255);
        GameDrawTools.DrawNewImage(774, GameTools.setOffX + 1075 + 50, iHotSaleY + 235, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(432, GameTools.setOffX + 1000, 565, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220 + 830, 565, 2, 0, 50, 1f, 1f, 255);
        GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 250 + 820, 552, 21, -2, 0, 50, 26);
        // VIP charge progress bar with its reward boxes
        GameDrawTools.DrawNewImage(285, GameTools.setOffX + 130 - 40, 686, 2, 0, 50, 1f, 1f, 255);
        // Each box is drawn open or closed from bMustDrop 7 to 10, with a dot when reached and
        // unclaimed. The bar is iVipCharge*840/46 wide, so 18 gives 328 pixels.
        GameDrawTools.DrawNewImage(((bMustDrop[7] == true) ? 629 : 628), GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[0], GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        if ((bMustDrop[7] == false) && iVipCharge >= iVipChargeBoxNeed[0]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[8] == true) ? 631 : 630), GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[1], GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[8] == false) && iVipCharge >= iVipChargeBoxNeed[1]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[9] == true) ? 633 : 632), GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[2], GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[9] == false) && iVipCharge >= iVipChargeBoxNeed[2]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[10] == true) ? 635 : 634), GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 - 60, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[3], GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[10] == false) && iVipCharge >= iVipChargeBoxNeed[3]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(287, GameTools.setOffX + 640 - 50, 690, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.add_Image(44, GameTools.setOffX + 220 - 50, 669, 0, 0, (iVipCharge * 840 / 46), 43, 0, 0, 50);
        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 670, 2, 0, 43, 1f, 1f, 255);
    }

	// 武器商店界面
	public void setShopGunIndex(int y, int x, int n, int money, int Value) {
		// Sets iRoleGuns[y][x] to n and takes Value from gold (money 0) or jewels (1); -1 takes
		// nothing. There is no balance check here, so callers check first.
		iRoleGuns[y][x] = n;
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		}
	}

	/**
	 * Weapon tab: 0 to 3 are the equip slots, 4 exit and 5 the gift box. 6 and misses fall through
	 * to the action buttons in DealWithShopTouch.
	 */
	int getPoint_shopGunEquip(int x, int y) {
		int[][] point = {
				{0, 580, 147, 141 }, {147, 580, 162, 141 }, 
				{309, 580, 158, 141 }, {470, 580, 160, 141 }, 
				{1035, 600, 264, 120 }, {40, 110, 120, 140 }, 
				{490, 490, 358, 80 } };
		return getPoint(point, x, y);
	}

	// 英雄属性升级
	void setShopRoleProIndex(int y, int n, int money, int Value) {
		// Sets property y to level n and takes the price like setShopGunIndex.
		roleProperty[y] = n;
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		}

	}

	/**
	 * Role tab: 0 to 2 are the upgrade buttons, 3 exit and 4 the gift box.
	 */
	int getPoint_shopRoleLev(int x, int y) {
		int[][] point = {
				{860, 310, 125, 65 }, {860, 397, 129, 68 }, 
				{860, 487, 130, 70 }, {1035, 600, 264, 120 }, 
				{40, 110, 120, 140 } };
		return getPoint(point, x, y);
	}

	/**
	 * Pet tab: 0 to 4 are the pet tabs, 5 exit, 6 to 9 the pet slots and 10 the gift box. 11 and
	 * misses fall through to the action buttons.
	 */
	int getPoint_shopPetEquip(int x, int y) {
		int[][] point = {
				{ 140, 545, 165, 155 }, { 305, 545, 195, 155 }, { 505, 545, 180, 155 }, { 688, 545, 190, 155 },
				{ 880, 545, 192, 155 }, { 1035, 600, 264, 120 }, { 425, 155, 190, 100 }, { 425, 260, 190, 100 },
				{ 425, 365, 190, 100 }, { 425, 470, 190, 100 }, { 40, 110, 120, 140 }, { 708, 427, 340, 90 } };
		return getPoint(point, x, y);
	}

	int getPoint_shopPetEquip_eachPet(int x, int y) {
		int[][] point = { { 790, 430, 166, 83 }, { 708, 427, 162, 88 }, { 870, 427, 169, 90 } };
		return getPoint(point, x, y);
	}

	/**
	 * Items tab: four packs, the featured pack (4) and exit (5).
	 */
	int getPoint_shopUseItems(int x, int y) {
		int[][] point = {
				{ 130, 130, 227, 260 }, { 380, 130, 235, 260 }, 
				{ 130, 390, 227, 270 }, { 380, 390, 240, 270 },
				{ 755, 195, 388, 402 }, { 1055, 630, 225, 90 } };
		return getPoint(point, x, y);
	}

	/**
	 * Gold tab: six packs, the featured pack (6), four charge boxes (7 to 10) and exit (11).
	 */
	int getPoint_shopBuyGolds(int x, int y) {
		int[][] point = { { 40, 106, 214, 250 }, { 260, 106, 230, 250 }, 
				{ 494, 106, 226, 250 }, { 40, 360, 211, 240 }, 
				{ 260, 360, 230, 240 }, { 494, 360, 226, 240 },
				{ 765, 205, 375, 386 }, 
				{ 215, 600, 130, 85 }, { 435, 600, 130, 85 },
				{ 664, 600, 138, 90 }, { 918, 600, 120, 90 }, { 1055, 630, 225, 93 } };
		return getPoint(point, x, y);
	}

	// 商店界面绘图方法
	public void drawShop() {
		// Shop frame: tabs, red dots from the three availability checks, currencies, then the
		// active tab and input.
		drawBaseBgUI();
		GameDrawTools.DrawNewImage(306, GameTools.setOffX + 0, 5, 0, 0, 2, 1f, 1f, 255);

		GameDrawTools.DrawNewImage(iShopPiece == 0 ? 347 : 355, GameTools.setOffX + 230,
				60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(393, GameTools.setOffX + 230, 60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(iShopPiece == 1 ? 347 : 355, GameTools.setOffX + 425,
				60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(394, GameTools.setOffX + 425, 60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(iShopPiece == 2 ? 347 : 355, GameTools.setOffX + 620,
				60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(395, GameTools.setOffX + 620, 60, 2, 0, 2, 1f, 1f, 255);

		// 可升级提示
		if (getShopWeapontPoint()) {
			GameDrawTools.DrawNewImage(421, GameTools.setOffX + 680 - 400, 40, 2, 0, 2, 1f, 1f, 255);
		}
		if (getRoleLevUpPoint()) {
			GameDrawTools.DrawNewImage(421, GameTools.setOffX + 680 - 200, 40, 2, 0, 2, 1f, 1f, 255);
		}
		if (getShopPetPoint()) {
			GameDrawTools.DrawNewImage(421, GameTools.setOffX + 680, 40, 2, 0, 2, 1f, 1f, 255);
		}
		// The gold tab always carries a dot.
		GameDrawTools.DrawNewImage(421, GameTools.setOffX + 680 + 400, 40, 2, 0, 20, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(iShopPiece == 3 ? 347 : 355, GameTools.setOffX + 815,
				60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(396, GameTools.setOffX + 815, 60, 2, 0, 2, 1f, 1f, 255);

		GameDrawTools.DrawNewImage(iShopPiece == 4 ? 349 : 350, GameTools.setOffX + 1010,
				60, 2, 0, 2, 1f, 1f, 255);
		GameDrawTools.DrawNewImage(397, GameTools.setOffX + 1010, 60, 2, 0, 2, 1f, 1f, 255);
		// 顶部
		GameDrawTools.DrawNewImage(318, GameTools.setOffX + 700 - 30 + 100, 150, 2, 0, 3, 1f, 1f,
				255);
		GameDrawTools.DrawNewImage(316, GameTools.setOffX + 785 - 20 + 100, 150, 2, 0, 2, 1f, 1f,
				255);
		GameNumberTools.drawNumber(577, GameEngine.me.iGold, GameTools.setOffX + 700 + 100,
				136,
				20, -2, 0, 100, 30);
		GameDrawTools.DrawNewImage(317, GameTools.setOffX + 860 - 10 + 100, 150, 2, 0, 2, 1f, 1f,
				255);
		GameDrawTools.DrawNewImage(315, GameTools.setOffX + 755 + 180 - 10 + 100, 150, 2, 0, 3,
				0.9f, 0.9f, 255);
		GameDrawTools.DrawNewImage(316, GameTools.setOffX + 840 + 180 + 100, 150, 2, 0, 2, 1f, 1f,
				255);
		GameNumberTools.drawNumber(578, GameEngine.me.iJewel, GameTools.setOffX + 960 + 100,
				136,
				20, -2, 0, 100, 29);
		GameDrawTools.DrawNewImage(317, GameTools.setOffX + 925 + 180 + 100, 150, 2, 0, 2, 1f, 1f,
				255);

		// The role preview and its shooting appear only on the weapon and role tabs; the badge
		// appears on tabs up to the pet tab.
		if (iShopPiece < 2) {
			shopRolePaint();
			setShopRoleBullet();
		}
		if (iShopPiece <= 2) {
			GameDrawTools.DrawNewImage_RotateScale(272, GameTools.setOffX + 100, 180, 2, 0, 20,
					(YDGameCanvas.gameTime % 360), 1.1f, 1.1f, 255);
			GameDrawTools.DrawNewImage(170, GameTools.setOffX + 100, 180, 2, 0, 20, 1f, 1f, 255);
		}
		switch (iShopPiece) {
		case 0:
			drawEquip();
			// Tutorial: once the list is scrolled so that shopTable's y is between -780 and -720
			// at step 5, scrolling is locked, the step becomes 6, and row 5's light (child 1) and
			// pointer (child 4) are shown.
			if (shopTable.getY() >= (-780) && shopTable.getY() <= (-720)) {
				if (GameTeach.iTeachStep <= 5 && !GameTeach.bTeachEveryStep[5]
						&& YDGameCanvas.gameStatus == GmState_Teaching) {
					shopWeaponPanel.setScrollingDisabled(true, true);
					GameTeach.instance.setTeachStep(6);
					ImageButton tmp;
					tmp = (ImageButton) shopTable.getChildren().get(5);
					tmp.getChildren().get(1).setVisible(true);
					tmp.getChildren().get(4).setVisible(true);
				}
			}
			break;
		case 1:
			drawRoleLev();
			break;
		case 2:
			drawShopPet();
			shopPetPaint(iPetChose);
			break;
		case 3:
			drawUesItems();
			HotSlaeUpDown();
			break;
		case 4:
			drawGolds();
			HotSlaeUpDown();
			break;
		}
		ctrl_shop();
	}

	/**
	 * Changing tab restarts that tab's slide. The weapon list is shown only on tab 0, and effects
	 * are cleared on any other tab.
	 */
	void setShopFlag(int in) {
		if (iShopPiece != in) {
			resetShopRunAction(in);
		}
		iShopPiece = in;
		if (shopWeaponPanel != null) {
			shopWeaponPanel.setVisible(in == 0);
		}
		if (iShopPiece != 0) {
			GameEngine.me.effect.EffectV.removeAllElements();
		}
	}

	// 宠物购买与升级
	public void setShopPetIndex(int y, int x, int n, int money, int Value) {
		// Sets iPetGet[y][x] to n and takes the price like setShopGunIndex.
		iPetGet[y][x] = n;
		Log.e("\u5347\u7ea7\u5ba0\u7269", "\u5ba0\u7269\u5347\u7ea7\uff1a" + money + "----" + Value);
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		}
	}

	/** 商店界面的触摸处理：购买、升级、装备或退出 */
	public void DealWithShopTouch(int x, int y)
	{
		// Handles a shop release that hit no tab. Every exit follows one rule: after Win, Vip,
		// Teaching or SecondWindows it restarts background music 4 and opens the map; after
		// RankStarBox or ShopGiftBox it opens the map; otherwise it returns to the previous state.
		// It then clears effects, restarts slides, forgets the list pick and hides the weapon
		// list.
		switch (iShopPiece)
		{
		case 0:
		{
			int type = 0;
			int price = 0;
			switch (getPoint_shopGunEquip(x, y))
			{
			case -1:
				break;
			case 4: // 退出
			{
				if (YDGameCanvas.lastStatus == GmState_Win
						|| YDGameCanvas.lastStatus == GmState_Vip
						|| YDGameCanvas.lastStatus == GmState_Teaching
						|| YDGameCanvas.lastStatus == GmState_SecondWindows)
				{
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST(GmState_BigMapChose);
				} else if (YDGameCanvas.lastStatus == GmState_RankStarBox
						|| YDGameCanvas.lastStatus == GmState_ShopGiftBox)
				{
					setST(GmState_BigMapChose);
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0)
				{
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 5:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_ShopGiftBox);
				break;
			// An equip slot makes its weapon the detail target.
			case 0:
			case 1:
			case 2:
			case 3: {
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (equipFourGunsHols[0][getPoint_shopGunEquip(x, y)] > 0)
				{
					iGunChose = equipFourGunsHols[1][getPoint_shopGunEquip(x, y)];
				}
			}
				break;
			default:
				// Upgrade needs the weapon owned and below its maximum. Price and type come from
				// the row of its current level, and a shortfall opens the matching window and
				// hides the list. Success raises the level, counts an upgrade and plays the
				// level-up effect.
				if (GameRockerTools.IsInRectNotMatch(x, y, 490, 492, 152, 80) && iRoleGuns[0][iGunChose] > 0) // 升级
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iRoleGuns[0][iGunChose] >= (Integer.parseInt(sGunInfo[iGunChose][0][7].trim())))
					{
						GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,17);
						break;
					}
					type = Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][13].trim());
					price = Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][1].trim());
					if (((type == 0 &&  GameEngine.me.iGold < price)|| (type == 1 && GameEngine.me.iJewel < price)))
					{
						setWindowType(type);
						setST(GmState_SecondWindows);
						if (iShopPiece == 0) shopWeaponPanel.setVisible(false);
						break;
					}
					setShopGunIndex(0, iGunChose, ++iRoleGuns[0][iGunChose],type, price);
					addGameAccount_OtherType(WeaponLevUpTime, 0);
					GameEngine.me.effect.addEffect(GameTools.setOffX+ 565,530,GameEffect.EFFECT_LevelUp,0,80,0);
				}  else if (GameRockerTools.IsInRectNotMatch(x, y, 685, 492, 152, 80)&& iRoleGuns[0][iGunChose] > 0) // 装备
				{
					// Equip toggle. Equipping puts the weapon in the first empty slot unless all
					// four are filled. Unequipping needs gameRankOpen of 2 and is refused when
					// three slots are already empty, so the last equipped weapon stays. Both
					// refusals return before the save.
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iRoleGuns[1][iGunChose] <= 0)
					{
						int isFull=0;
						for(int i=0;i<4;i++)//检测是否栏位已满
						{
							if(equipFourGunsHols[0][i]>0)
								isFull++;
						}
						if(isFull>=4)
						{
							GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,18);
							return;
						}
						else
						{
							setShopGunIndex(1, iGunChose, 1, -1, 0);
							for(int j=0;j<4;j++)
							{
								if(equipFourGunsHols[0][j]<=0)
								{
									equipFourGunsHols[0][j] = 1;
									equipFourGunsHols[1][j] = iGunChose;
									isFull=j;
									break;
								}
							}
							equipFourGunsHols[0][isFull] = 1;
							GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,28);
							break;
						}
					}

					if(gameRankOpen<2)
					{
						GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,31);
						break;
					}
					else//检测空栏位是否已有3个
					{
						int isFull=0;
						for(int i=0;i<4;i++)
						{
							if(equipFourGunsHols[0][i]<=0)
							{
								isFull++;
							}
						}
						if(isFull>=3)
						{
							GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,4);
							return;
						}
					}
					setShopGunIndex(1, iGunChose, 0, -1, 0);
					for(int j=0;j<4;j++)
					{
						if(equipFourGunsHols[0][j]>0)
						{
							if (equipFourGunsHols[1][j] == iGunChose)
							{
								equipFourGunsHols[0][j] = 0;
								equipFourGunsHols[1][j] = 0;
								break;
							}
						}
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 596, 490, 152, 80)
						&& iRoleGuns[0][iGunChose] <= 0) {
					// Buy uses row 0 columns 10 and 11. Type 2 sends billing request 7. Otherwise
					// it charges, sets level 1, stores column 8 in row 2 and counts an opened
					// weapon; buying weapon 12 or 3 sets its bChargeOnce flag.
					type = Integer.parseInt(sGunInfo[iGunChose][0][10].trim());
					price = Integer.parseInt(sGunInfo[iGunChose][0][11].trim());
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (((type == 0 && GameEngine.me.iGold < price) || (type == 1 && GameEngine.me.iJewel < price)))
					{
						setWindowType(type);
						setST(GmState_SecondWindows);
						if (iShopPiece == 0) {
							shopWeaponPanel.setVisible(false);
						}
					} else if (type == 2) {
						DoGameBilling.sendGameBilling(7);
					} else {
						setShopGunIndex(0, iGunChose, 1, type, price);
						iRoleGuns[2][iGunChose] = Integer.parseInt(sGunInfo[iGunChose][0][8].trim());
						addGameAccount_OtherType(OpenWeapon, 0);
						if (iGunChose == 12) bChargeOnce[0] = true;
						else if (iGunChose == 3) bChargeOnce[1] = true;
					}
				}
				break;
			}
			break;
		}
		case 1: {
			String type;
			int price = 0;
			// The same property upgrade as mode 2 of the map, with a level-up effect on the
			// upgraded row, rows being 87 pixels apart from y 344.
			switch (getPoint_shopRoleLev(x, y)) {
			case 0:
			case 1:
			case 2: {
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (getPoint_shopRoleLev(x, y) == 0) {
					type = sRoleHp[0][1];
				} else if (getPoint_shopRoleLev(x, y) == 1) {
					type = sRoleRecover[0][1];
				} else {
					type = sRoleCrt[0][1];
				}
				
				if (roleProperty[getPoint_shopRoleLev(x, y)] < Integer.parseInt(type.trim())) {
					int lev = roleProperty[getPoint_shopRoleLev(x, y)];
					String typePro;
					if (getPoint_shopRoleLev(x, y) == 0) {
						typePro = sRoleHp[lev][2];
					} else if (getPoint_shopRoleLev(x, y) == 1) {
						typePro = sRoleRecover[lev][2];
					} else {
						typePro = sRoleCrt[lev][2];
					}
					int type2 = 0;
					price = Integer.parseInt(typePro.trim());
					if (((type2 == 0 && GameEngine.me.iGold < price) || (type2 == 1 && GameEngine.me.iJewel < price))) {
						setWindowType(type2);
						setST(GmState_SecondWindows);
					} else {
						setShopRoleProIndex(getPoint_shopRoleLev(x, y), ++roleProperty[getPoint_shopRoleLev(x, y)], type2, price);
						GameEngine.me.effect.addEffect(GameTools.setOffX+ 925,
								getPoint_shopRoleLev(x, y) * 87 + 344,
								GameEffect.EFFECT_LevelUp, 0, 80, 0);
					}
				} else {
					GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,17);
				}
				break;
			}
			case 3: // 退出
			{
				if (YDGameCanvas.lastStatus == GmState_Win
						|| YDGameCanvas.lastStatus == GmState_Vip
						|| YDGameCanvas.lastStatus == GmState_Teaching
						|| YDGameCanvas.lastStatus == GmState_SecondWindows) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST(GmState_BigMapChose);
				} else if (YDGameCanvas.lastStatus == GmState_RankStarBox
						|| YDGameCanvas.lastStatus == GmState_ShopGiftBox) {
					setST(GmState_BigMapChose);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_ShopGiftBox);
				break;

			default:
				break;
			}
			break;
		}
		case 2: {
			int type = 0;
			int price = 0;
			switch (getPoint_shopPetEquip(x, y)) {
			case -1:
				break;
			case 5://退出
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == GmState_Win
						|| YDGameCanvas.lastStatus == GmState_Vip
						|| YDGameCanvas.lastStatus == GmState_Teaching
						|| YDGameCanvas.lastStatus == GmState_SecondWindows) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST(GmState_BigMapChose);
				} else if (YDGameCanvas.lastStatus == GmState_RankStarBox
						|| YDGameCanvas.lastStatus == GmState_ShopGiftBox) {
					setST(GmState_BigMapChose);
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 10:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_ShopGiftBox);
				break;
			}
			// 开通vip
			case 7: {
				// Slot 1 opens the VIP screen for players who are not VIP.
				if(!bVipPlayer)setST(GmState_Vip);
				break;
			}
			case 6:
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				iPetChose = getPoint_shopPetEquip(x, y);
				break;
			case 8:
			case 9: {
				// Locked slots 2 and 3 record the slot and open window type 4.
				if (iPetEquip[0][getPoint_shopPetEquip(x, y)-6] <= 0) {
					iPetEquipChose = getPoint_shopPetEquip(x, y)-6 ;
					setWindowType(4);
					setST(GmState_SecondWindows);
				}
				break;
			}
			default:
				// First buy area, for pets other than 1 and 2. Type 6 is free once gameRankOpen
				// reaches 2, type 5 only shows a notice, type 2 sends billing request 15, and
				// types 0 and 1 pay gold or jewels.
				if (GameRockerTools.IsInRectNotMatch(x, y,790,430,166,83)
						&& iPetGet[0][iPetChose] <= 0
						&& iPetChose != 1 && iPetChose != 2)
				{
					if(iPetChose==1 || iPetChose==2){
						break;
					}
					YDGameCanvas.instance.waf.StartWav(23, false);
					type = Integer.parseInt(sPet[iPetChose][0][7].trim());
					price = Integer.parseInt(sPet[iPetChose][0][8].trim());

					if(type==6)//过关斩将开启后
					{
						if(gameRankOpen<2)
						{
							GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,20);
							break;
						}
						else
						{
							
							setShopPetIndex(0, iPetChose, 1, -1, price);
							addGameAccount_OtherType(OpenPets, 0);
							break;
						}
					}
					else if(type==5)
					{
						GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,21);
						break;
					}
					else if (type == 2)//计费点
					{
						DoGameBilling.sendGameBilling(15);
						break;
					}
					if (((type == 0 && GameEngine.me.iGold < price)|| (type == 1 && GameEngine.me.iJewel < price))) {
						setWindowType(type);
						setST(GmState_SecondWindows);
					} else {
						
						setShopPetIndex(0, iPetChose, 1, type, price);
						addGameAccount_OtherType(OpenPets, 0);
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 708, 427, 162, 88) 
						&& iPetGet[0][iPetChose] > 0) //装备
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					// Equip toggle: equipPet finds a slot, and unequipping clears the slot that
					// holds the pet id plus 1.
					if (iPetGet[1][iPetChose] <= 0) // 装备
					{
						equipPet();
					}
					else//卸载
					{
						for (int t = 0; t < 4; t++) {
							if (iPetEquip[1][t] == iPetChose + 1) {
								setShopPetIndex(1, iPetChose, 0, -1, 0);
								iPetEquip[1][t] = 0;
								break;
							}
						}
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 710, 430, 162, 88)
						&& iPetGet[0][iPetChose] <= 0) // 购买
				{
					// Second buy area, checked only when the first did not match. It pays by price
					// type, with the gold and jewel checks.
					YDGameCanvas.instance.waf.StartWav(23, false);
					type = Integer.parseInt(sPet[iPetChose][0][7].trim());
					price = Integer.parseInt(sPet[iPetChose][0][8].trim());
					if (type == 0 && GameEngine.me.iGold < price) {
						setWindowType(type);
						setST(GmState_SecondWindows);
					} else if (type == 1 && GameEngine.me.iJewel < price) {
						setWindowType(type);
						setST(GmState_SecondWindows);
					} else {
						setShopPetIndex(0, iPetChose, 1, type, price);
						addGameAccount_OtherType(OpenPets, 0);
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 870, 427,170,90) 
						&& iPetGet[0][iPetChose] > 0) // 升级
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					// Upgrades until row 0 column 2; the cost comes from the current level's row.
					if (iPetGet[0][iPetChose] < Integer
							.parseInt(sPet[iPetChose][0][2].trim())) {
						type = Integer.parseInt(sPet[iPetChose]
						                             [iPetGet[0][iPetChose]][4].trim());
						price = Integer.parseInt(sPet[iPetChose]
						                              [iPetGet[0][iPetChose]][3].trim());
						if (type == 0 && GameEngine.me.iGold < price) {
							setWindowType(type);
							setST(GmState_SecondWindows);
						} else if (type == 1 && GameEngine.me.iJewel < price) {
							setWindowType(type);
							setST(GmState_SecondWindows);
						} else {
							setShopPetIndex(0, iPetChose,
									++iPetGet[0][iPetChose], type, price);
							GameEngine.me.effect.addEffect(GameTools.setOffX+ 955,
									472, GameEffect.EFFECT_LevelUp, 0, 80, 0);
						}
					} else {
						GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,17);
					}
				} 
				//合成
				else if (GameRockerTools.IsInRectNotMatch(x, y, 870, 427,170,90) 
						&& iPetGet[0][iPetChose] <= 0) 
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					// Pets 1 and 2 are made from 120 fragments each.
					if(iPetChose==1)
					{
						if(iPetPiece[0]<120)
						GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,19);
						else
						{
							YDGameCanvas.instance.waf.StartWav(23, false);
							setShopPetIndex(0, iPetChose, 1, -1, 0);
							iPetPiece[0]-=120;
							addGameAccount_OtherType(OpenPets, 0);
						}
					}
					else if(iPetChose==2)
					{
						if(iPetPiece[1]<120)
							GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,0,19);
						else
						{
							setShopPetIndex(0, iPetChose, 1, -1, 0);
							iPetPiece[1]-=120;
							addGameAccount_OtherType(OpenPets, 0);
						}
					}
				}
				break;
			}
			break;
		}
		case 3: {
			// Items tab: packs 0 and 1 send billing requests 16 and 17. Pack 2 costs 10 jewels and
			// adds to iSkillNum[2]; pack 3 costs 15 jewels and adds to iSkillNum[3].
			switch (getPoint_shopUseItems(x, y)) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(16);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(17);
				break;
			case 2:
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (GameEngine.me.iJewel >= 10) {
					GameEngine.me.iJewel -= 10;
					iSkillNum[2]++;
					GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,1,16);
				} else {
					setWindowType(1);
					setST(GmState_SecondWindows);
				}
				break;
			case 3:
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (GameEngine.me.iJewel >= 15) {
					GameEngine.me.iJewel -= 15;
					iSkillNum[3]++;
					GameEngine.me.effect.addEffect(640,300,GameEffect.EFFECT_NOTATTENTION,255,1,24);
				} else {
					setWindowType(1);
					setST(GmState_SecondWindows);
				}
				break;
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST(GmState_ShopGiftBox);
				break;
			case 5: // 退出
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == GmState_Win
						|| YDGameCanvas.lastStatus == GmState_Vip
						|| YDGameCanvas.lastStatus == GmState_Teaching
						|| YDGameCanvas.lastStatus == GmState_SecondWindows) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST(GmState_BigMapChose);
				} else if (YDGameCanvas.lastStatus == GmState_RankStarBox
						|| YDGameCanvas.lastStatus == GmState_ShopGiftBox) {
					setST(GmState_BigMapChose);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			default:
				break;
			}
			break;
		}
		case 4: {
			switch (getPoint_shopBuyGolds(x, y)) {
			case 0:
			case 1:
			case 2:
				YDGameCanvas.instance.waf.StartWav(23, false);
				// Packs 0 to 5 send billing requests 1 to 6; both rows use id + 1.
				DoGameBilling.sendGameBilling(getPoint_shopBuyGolds(x, y) + 1);
				break;
			case 3:
			case 4:
			case 5:

				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(getPoint_shopBuyGolds(x, y) + 4 - 3);

				break;
			case 6:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(12);
				break;
			case 11:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == GmState_Win
						|| YDGameCanvas.lastStatus == GmState_Vip
						|| YDGameCanvas.lastStatus == GmState_Teaching
						|| YDGameCanvas.lastStatus == GmState_SecondWindows) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST(GmState_BigMapChose);
				} else if (YDGameCanvas.lastStatus == GmState_RankStarBox
						|| YDGameCanvas.lastStatus == GmState_ShopGiftBox) {
					setST(GmState_BigMapChose);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			//开箱子
			case 7:
			case 8:
			case 9:
			case 10:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				// Charge-box buttons 7 to 10 open box types 18 to 21.
				iOpenRankStarBoxType = getPoint_shopBuyGolds(x, y)-7+18;//转换类型到具体开箱子类型
				setST(GmState_RankStarBox);
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
		// Saves after every release that reaches this method, except the equip paths that return
		// early.
		YDGameCanvas.instance.saveGame();
	}
	/**
	 * Shop input. Tabs 0 to 4 select a tab, and any tab button plays the click on touch-down; 5
	 * and 6 also open the gold tab. Other releases go to DealWithShopTouch.
	 */
	void ctrl_shop(){
		if (YDGameCanvas.gameStatus==GmState_Shop){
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
	/**
	 * Puts iPetChose into the first unlocked empty slot. If none is free, it walks the slots in
	 * order: a locked slot 1 opens the VIP screen, a locked slot 2 or 3 sends billing request 14,
	 * and an unlocked empty slot takes the pet. With all four slots unlocked and full, nothing
	 * changes.
	 */
	public void equipPet(){
		boolean bCanEquip = false;
		for (int i = 0; i < 4; i++) {
			if (iPetEquip[0][i]>0) {
				if (iPetEquip[1][i]<=0) {
					iPetEquip[1][i] = iPetChose+1;
					setShopPetIndex(1, iPetChose, 1, -1, 0);
					bCanEquip = true;
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 27);
					break;
				}
			}
		}
		if (!bCanEquip) {
			if (iPetEquip[0][0]>0&&iPetEquip[1][0]<=0) {
				iPetEquip[1][0] = iPetChose+1;
				setShopPetIndex(1, iPetChose, 1, -1, 0);
				GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 27);
			}else{
				if (iPetEquip[0][1]<=0) {
					setST(GmState_Vip);
				}else if (iPetEquip[0][1]>0&&iPetEquip[1][1]<=0) {
					iPetEquip[1][1] = iPetChose+1;
					setShopPetIndex(1, iPetChose, 1, -1, 0);
					GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 27);
				}else {
					if (iPetEquip[0][2]<=0) {
						DoGameBilling.sendGameBilling(14);	// 购买
					}else if (iPetEquip[0][2]>0&&iPetEquip[1][2]<=0) {
						iPetEquip[1][2] = iPetChose+1;
						setShopPetIndex(1, iPetChose, 1, -1, 0);
						GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 27);
					}else {
						if (iPetEquip[0][3]<=0) {
							DoGameBilling.sendGameBilling(14);	// 购买
						}else if (iPetEquip[0][3]>0&&iPetEquip[1][3]<=0) {
							iPetEquip[1][3] = iPetChose+1;
							setShopPetIndex(1, iPetChose, 1, -1, 0);
							GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, 0, 27);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Pause menu with three buttons and their pressed looks, then input.
	 */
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
	/**
	 * Options screen; page 0 shows the music and sound states, and the side arrows wobble with
	 * iMapDirX.
	 */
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
	/**
	 * Resets the result animation and cooldowns. On a win (state not Lose) it rates the run by
	 * remaining hp, advances progress for modes 0 and 1, and saves.
	 */
	public void resetOverData(){
		iWinX = -400; fTitleScale = 1.2f; iTitleY = 0; iStarIndex = 15*2; 
		iStarPos = new int[][]{{640,110,0},{640,110,0},{640,110,0}};
		for (int i = 0; i < 5; i++) {
			YDGameCanvas.menu.iCoolTime[i] = 0;
		}
		if (YDGameCanvas.gameStatus!=GmState_Lose) {
			// Example: 45 of 60 hp is 75 percent, which gives 2 stars; 100 percent gives 3 and
			// under 70 gives 1.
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
			// Best stars only grow. The next stage is selected and unlocked; clearing the last
			// stage caps both at 23 (winning stage 23 makes them 24, then 23).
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
	
	/**
	 * Reward for a win with iStar stars on the selected stage, compared with the stored best.
	 * First clear: (stage+1)*stars*10 + stars*100. Beating the best adds 100 per new star;
	 * otherwise stars*10. Stage 4 with 3 stars gives 450 the first time, 350 after a 1-star best
	 * and 180 on a repeat. It reads the best before resetOverData raises it; mode 2 gives 0.
	 */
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
	/**
	 * Win screen. It clears the engine thread flag, slides the panel in by 50 per frame from -400,
	 * shrinks and lowers the title, then flies in the stars and counts up the figures, all driven
	 * by iStarIndex.
	 */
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
				// Star 1 moves 14 left and 14 down per frame for 10 frames, ending at (500, 250)
				// after a full 360-degree turn, on the first slot. Stars 2 and 3 end at (640, 250)
				// and (780, 250).
				iStarPos[0][0]-=14; iStarPos[0][1]+=14; iStarPos[0][2]+=36;
			}else if (iStarIndex>10) {
				// Star 2 needs 70 percent hp and star 3 full hp; otherwise the countdown jumps to
				// 0.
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
			// Figures count up with gameTime until they reach their values. The percent sign moves
			// right by digit count: 60, 120 or 180 pixels.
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
			// Below 0 the counter runs to -20, showing shots at -5, the reward at -10 and the
			// buttons at -15. At -20 the tutorial may take over.
			if (iStarIndex>-20) {
				iStarIndex--;
			}else{
				if (GameTeach.iTeachStep <= 4 && !GameTeach.bTeachEveryStep[4] && YDGameCanvas.gameStatus!=GmState_Teaching) {
					YDGameCanvas.instance.setST(GmState_Teaching);
				}else if (GameTeach.iTeachStep <= 14&&GameTeach.iTeachStep >= 11 && !GameTeach.bTeachEveryStep[14] && YDGameCanvas.gameStatus!=GmState_Teaching) {
					YDGameCanvas.instance.setST(GmState_Teaching);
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
	/**
	 * Revive countdown. At 0 it offers the weapon pack not yet bought for the mode (weapon 12 in
	 * modes 0 and 2, weapon 3 in mode 1); otherwise it goes to the lose screen.
	 */
	public void RecoverTime(){
		if (iDeadLoseTime>0) {
			iDeadLoseTime--;
		}else {
			if (!bChargeOnce[0]&&(iGameModel==0||iGameModel==2)	&&gameRankOpen>=0) {
				setST(GmState_CommonWeapon);
			}else if (!bChargeOnce[1]&&iGameModel==1&&gameRankOpen>=0) {
				setST(GmState_CommonWeapon);
			} else{
				setST(GmState_Lose);
			}
		}
	}

    /**
     * Pause: 0 resumes play and music, 1 restarts through loading, and 2 quits to the map,
     * clearing effects and cooldowns.
     */
    void ctrl_stop() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        int points[][] = {
           {535, 160, 210, 80},
           {535, 320, 210, 80},
           {535, 480, 210, 80}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST(GmState_Playing);
                 YDGameCanvas.instance.waf.ResumeBackMusic();
                 YDGameCanvas.engine.th.flag = true;
                 YDGameCanvas.engine.th.runThread();
              }
              break;

              case 1: {
                 GameTools.setOffX = 0;
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST(GmState_Loading);
                 YDGameCanvas.engine.th.flag = false;
                 YDGameCanvas.instance.waf.StopBackMusic();
              }
              break;

              case 2: {
                 GameTools.setOffX = 0;
                 GameTools.setOffY = 0;
                 GameEngine.me.effect.EffectV = new Vector<>();
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST(GmState_BigMapChose);
                 YDGameCanvas.engine.th.flag = false;
                 YDGameCanvas.instance.waf.StartBackMusic(4, true);

                 // 清除技能CD
                 for (int i = 0; i < 5; i++)
                    YDGameCanvas.menu.iCoolTime[i] = 0;
              }
              break;
           }
        }
    }

   /**
    * Tutorial taps anywhere. Step 1 needs two taps to resume play; steps 3, 5 and 6 only count
    * taps in touchIndex.
    */
   public void ctrl_teach() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        int points[][] = {{0, 0, 1280, 720}};

        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 switch (GameEngine.me.teachStep) {
                    case 1: {
                       GameEngine.me.touchIndex++;
                       if (GameEngine.me.touchIndex >= 2) {
                          GameEngine.me.teachStep = 2;
                          GameEngine.me.touchIndex = 0;
                          GameEngine.me.th.flag = true;
                          GameEngine.me.th.runThread();
                          setST(GmState_Playing);
                       }
                    }
                    break;

                    case 3: {
                       GameEngine.me.touchIndex++;
                    }
                    break;

                    case 5: {
                       GameEngine.me.touchIndex++;
                    }
                    break;

                    case 6: {
                       GameEngine.me.touchIndex++;
                    }
                    break;
                 }
              }
              break;
           }

            YDGameCanvas.instance.saveGame();
        }
    }

    /**
     * Options input: 0 goes back to the map; 1 and 2 toggle music and sound on page 0 only; 3 and
     * 4 turn pages 0 to 2 with wraparound. Any hit saves.
     */
    void ctrl_option() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();

        int points[][] = {
           {0, 600, 264, 120},
           {600, 210, 222, 130},
           {600, 388, 222, 130},
           {45, 215, 200, 290},
           {1035, 215, 150, 290}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST(GmState_BigMapChose);
              }
              break;

              case 1: {
                 if (iOptionIndex != 0)
                    return;

                 if (YDGameCanvas.instance.waf.isMusicEnabled()) {
                    YDGameCanvas.instance.waf.disableMusic();
                 } else {
                    YDGameCanvas.instance.waf.enableMusic();
                    YDGameCanvas.instance.waf.StartBackMusic(4, true);
                 }
              }
              break;

              case 2: {
                 if (iOptionIndex != 0)
                    return;

                 if (YDGameCanvas.instance.waf.isSoundEnabled()) {
                    YDGameCanvas.instance.waf.disableSound();
                 } else {
                    YDGameCanvas.instance.waf.enableSound();
                 }
              }
              break;

              case 3: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 iOptionIndex--;
                 if (iOptionIndex < 0)
                    iOptionIndex = 2;
              }
              break;

              case 4: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 iOptionIndex++;
                 if (iOptionIndex > 2)
                    iOptionIndex = 0;
              }
              break;
           }

           if (m_index >= 0)
              YDGameCanvas.instance.saveGame();
        }
    }

   public void drawRecover() {
        // Clears the engine flag while the revive offer counts down. With t = iDeadLoseTime, the
        // digit is cut from image 744 at 135 - (5 - t/30)*34, and the bar is t*305/150 wide, so t
        // = 75 gives 152 pixels.
        YDGameCanvas.engine.th.flag = false;

        // 背景
        GameDrawTools.DrawNewImage(451, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 0.9f, 255);

        // 复活
        GameDrawTools.DrawNewImage(614, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);

        // 当前章节
        GameDrawTools.DrawNewImage(746, 640 + GameTools.setOffX, 220, 2, 0, 1300, 1f, 1f, 255);

        // 数字倒计时
        GameDrawTools.add_Image(744, 640 + GameTools.setOffX, 280, 135 - (5 - iDeadLoseTime / 30) * 34, 0, 35, 45, 2, 0, 1300);

        // 底部
        GameDrawTools.DrawNewImage(747, 640 + GameTools.setOffX, 340, 2, 0, 1300, 1f, 1f, 255);

        // 进度条
        GameDrawTools.add_Image(748, 640 + GameTools.setOffX - 155, 323, 0, 0, iDeadLoseTime * 305 / 150, 33, 0, 0, 1300);

        // 确定和取消
        GameDrawTools.DrawNewImage(742, 640 + GameTools.setOffX - 40, 400, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(743, 640 + GameTools.setOffX + 40, 400, 2, 0, 1300, 1f, 1f, 255);

        // 游戏币
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX, 490, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(749, 640 + GameTools.setOffX, 485, 2, 0, 1300, 1f, 1f, 255);

        switch (m_index) {
           case 0: {
              GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX, 490, 2, 0, 1300, 1f, 1f, 255);
              GameDrawTools.DrawNewImage(750, 640 + GameTools.setOffX, 485, 2, 0, 1300, 1f, 1f, 255);
           }
           break;
        }

        ctrl_recover();
    }

    /**
     * Revives for 30 jewels, or opens the jewel window if short. Stages 4, 11 and 19 restore hp
     * and add an enemy of type 8 if none is alive. Stages 6, 10 and 21 set iProtectHp from iCarHp,
     * set bProtectNpc, and restore hp only if it is empty. Other stages restore hp. Play then
     * resumes.
     */
    void ctrl_recover() {
        if (YDGameCanvas.gameStatus != GmState_DeadRecover)
           return;

        int x = Gdx.input.getX();
        int y = Gdx.input.getY();

        int points[][] = {{520, 440, 240, 100}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 if (GameEngine.me.iJewel < 30) {
                    setWindowType(1);
                    setST(GmState_SecondWindows);
                } else {
                 GameEngine.me.iJewel -= 30;

                 if (iGameModel == 0 || iGameModel == 1) {
                    if ((iGameModel == 0 && (gameRank == 4 || gameRank == 11 || gameRank == 19)) || (iGameModel == 1 && (gameRankInDark == 4 || gameRankInDark == 11 || gameRankInDark == 19))) {
                       GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);

                       boolean bDead = false;
                       for (int i = 0; i < GameEngine.me.enemys.size(); i++) {
                          EnemyManager enemy = GameEngine.me.enemys.elementAt(i);
                          if (enemy.iEnemyType == 8 && enemy.iEnemyHp > 0) {
                             bDead = true;
                             Log.e("僵尸血", "僵尸血" + enemy.iEnemyHp);
                             break;
                          }
                       }
                       Log.e("baocuo", "baocuo" + bDead + ";" + GameEngine.me.enemys.size());
                       if (!bDead)
                          GameEngine.me.enemys
                                .addElement(new EnemyManager(GameEngine.me.role.x - 640, GameEngine.me.role.y - 45, 8, false));
                    } else if ((iGameModel == 0 && (gameRank == 6 || gameRank == 10 || gameRank == 21)) || (iGameModel == 1 && (gameRankInDark == 6 || gameRankInDark == 10 || gameRankInDark == 21))) {
                       GameEngine.me.iProtectHp = GameEngine.me.iCarHp;
                       GameEngine.me.bProtectNpc = true;
                       if (GameEngine.me.role.iTempHp <= 0)
                          GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                    } else {
                       GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                    }
                } else {
                 GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                 GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                }

                 setST(GmState_Playing);
                 YDGameCanvas.engine.th.flag = true;
                 YDGameCanvas.engine.th.runThread();
              }
              }
              break;
           }
        }
   }

   /**
    * Lose screen. It clears the engine flag, draws the stats and three shop shortcuts, slides the
    * title in by 40 per frame, and handles input while in GmState_Lose.
    */
   public void drawLose()
    {
        YDGameCanvas.engine.th.flag = false;
        
        // 背景
        GameDrawTools.DrawNewImage(326, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(526, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(530, 640 + GameTools.setOffX - 378, 180, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(531, 640 + GameTools.setOffX + 360, 244, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(529, 640 + GameTools.setOffX - 423, 528, 2, 0, 1300, 1f, 1f, 255);

        // 玩家排名
        GameDrawTools.DrawNewImage(692, 640 + GameTools.setOffX - 160, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(58, 640 + GameTools.setOffX - 190, 350, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(137, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 1f, 1f, 255);

        // 游戏击杀
        GameDrawTools.DrawNewImage(664, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(136, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(12, 640 + GameTools.setOffX, 540, 2, 0, 1300, 1f, 1f, 255);

        // 媒体存活
        GameDrawTools.DrawNewImage(691, 640 + GameTools.setOffX + 240, 350, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(671, 640 + GameTools.setOffX + 240 - 50, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(673, 640 + GameTools.setOffX + 240 + 50, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(164, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 1f, 1f, 255);

        // 大标题
        GameDrawTools.DrawNewImage(525, 640 + GameTools.setOffX + iWinX, 150, 2, 0, 1310, 1f, 1f, 255);
        if (iWinX >= 0) {
           if (fTitleScale > 1f) {
              GameDrawTools.DrawNewImage(523, 640 + GameTools.setOffX, iTitleY, 2, 0, 1310, fTitleScale, fTitleScale, 255);
           } else {
           GameDrawTools.DrawNewImage(524, 640 + GameTools.setOffX, iTitleY, 2, 0, 1310, fTitleScale, fTitleScale, 255);

           GameDrawTools.DrawNewImage(536, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
           GameDrawTools.DrawNewImage(554, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);

           GameDrawTools.DrawNewImage(536, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
           GameDrawTools.DrawNewImage(556, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
           }
        }

        if (iWinX < 0)
           iWinX += 40;
        if (iWinX >= 0)
           if (fTitleScale > 1f) {
              fTitleScale -= 0.02f;
              iTitleY += 14;
           }

        if (YDGameCanvas.gameStatus == GmState_Lose) {
           switch (m_index) {
              case 0: {
                 GameDrawTools.DrawNewImage(537, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
                 GameDrawTools.DrawNewImage(555, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 1: {
                 GameDrawTools.DrawNewImage(537, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
                 GameDrawTools.DrawNewImage(557, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 2: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(11, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 3: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(163, 640 + GameTools.setOffX, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 4: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(165, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;
           }
           ctrl_lose();
        }
    }

    /**
     * Win input, accepted only after the star sequence reaches -20. Either button first calls
     * resetOverData, which records the win; 0 opens the map and 1 the shop through the gift-box
     * popup.
     */
    void ctrl_win() {
       if (YDGameCanvas.gameStatus != GmState_Win)
          return;

       if (iStarIndex <= -20) {
          int x = Gdx.input.getX();
          int y = Gdx.input.getY();

          int points[][] = {{145, 600, 210, 80}, {925, 600, 210, 80}};
          if (Gdx.input.justTouched()) {
             m_index = getPoint(points, x, y);
             isPress = true;
             out(m_index);
          }

          if (!Gdx.input.isTouched() && isPress) {
             isPress = false;
             m_index = getPoint(points, x, y);
             if (m_index >= 0)
                resetOverData();
             switch (m_index) {
                case 0: {

                   GameTools.setOffX = 0;
                   setST(GmState_BigMapChose);

                   YDGameCanvas.instance.waf.StartBackMusic(4, true);
                }
                break;

                case 1: {
                   GameTools.setOffX = 0;
                   if (iShopPiece == 0)
                      shopWeaponPanel.setVisible(true);

                   InitShopRole(260, 410, false);
                   setST(GmState_ShopGiftBox);
                   YDGameCanvas.instance.waf.StartBackMusic(4, true);
                }
                break;
             }
          }
       }
    }

    public void everyBG() {
    }

    //冷却时间递减
    public void CoolTime() {
        // Takes one tick off each running cooldown.
        for (int i = 0; i < 5; i++) {
            if (iCoolTime[i] > 0) {
                iCoolTime[i]--;
            }
        }
    }

    /**
     * Sets cooldown bgID to time; CoolTime then counts it down by one per call.
     */
    public void setCoolTime(int bgID, int time) {
        YDGameCanvas.menu.iCoolTime[bgID] = time;
    }

    /**
     * 游戏失败的控制
     */
    void ctrl_lose() {
        if (YDGameCanvas.gameStatus == GmState_Lose) {
            int loseUi[][] = {
                    {145, 620, 210, 80},
                    {925, 620, 210, 80},
                    {330, 500, 180, 80},
                    {550, 500, 180, 80},
                    {770, 500, 180, 80},
                    {1000, 150, 200, 200},
            };

            int x = Gdx.input.getX();
            int y = Gdx.input.getY();
            if (Gdx.input.justTouched()) {
                m_index = getPoint(loseUi, x, y);
                isPress = true;
                out(m_index);
            }
            if (!Gdx.input.isTouched() && isPress) {
                isPress = false;
                m_index = getPoint(loseUi, x, y);

                if (m_index >= 0 && m_index != 5) {
                    resetOverData();
                }
                switch (m_index) {
                    case 0:
                        GameTools.setOffX = 0;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(GmState_Loading);
                        YDGameCanvas.instance.waf.StopBackMusic();
                        break;
                    case 1:
                        GameTools.setOffX = 0;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(GmState_BigMapChose);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 2:
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        iShopPiece = 0;
                        setST(GmState_ShopGiftBox);
                        if (iShopPiece == 0) {
                            shopWeaponPanel.setVisible(true);
                        }
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 3:
                        iShopPiece = 2;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(GmState_ShopGiftBox);
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 4:
                        iShopPiece = 3;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(GmState_ShopGiftBox);
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                }
            }
        }
    }

    /**
     * 关卡激活
     */
    void ctrl_jihuo() {
        int guankaUi[][] = {
                {660, 400, 90, 90},
                {294, 400, 214, 80},
        };
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        if (Gdx.input.justTouched()) {
            m_index = getPoint(guankaUi, x, y);
            isPress = true;
            out(m_index);
        }
        if (!Gdx.input.isTouched() && isPress) {
            isPress = false;
            m_index = getPoint(guankaUi, x, y);

            switch (m_index) {
                case 0:
                    if (iJihuoIndex <= 1)
                        iJihuoIndex++;
                    break;
            }
        }
    }

    int getPoint_shopFire(int x, int y) {
        int shopFireUi[][] = {
                {190, 80, 100, 100},
                {307, 80, 100, 100},
                {424, 80, 100, 100},
                {190, 188, 100, 100},
                {307, 188, 100, 100},
                {424, 188, 100, 100},
                {190, 296, 100, 100},
                {307, 296, 100, 100},
                {424, 296, 100, 100},
                {610, 280, 130, 52},
                {610, 333, 130, 52},
        };
        return getPoint(shopFireUi, x, y);
    }

    int getPoint_shopFriend(int x, int y) {
        int shopFriendUi[][] = {
                {75, 155, 110, 128},
                {185, 155, 110, 128},
                {295, 155, 110, 128},
                {405, 155, 110, 128},
                {244, 321, 99, 75},
                {324, 321, 99, 75},
                {404, 321, 99, 75},
                {610, 280, 130, 52},
                {610, 333, 130, 52},
        };
        return getPoint(shopFriendUi, x, y);
    }

    int getPoint_shopMac(int x, int y) {
        int shopMacUi[][] = {
                {35, 150, 124, 152},
                {163, 150, 124, 152},
                {291, 150, 124, 152},
                {419, 150, 124, 152},
                {610, 310, 130, 72},
        };
        return getPoint(shopMacUi, x, y);
    }

    int getPoint_shopShuxing(int x, int y) {
        int shopShuxingUi[][] = {
                {83, 180, 140, 152},
                {231, 180, 140, 152},
                {383, 180, 160, 152},
                {610, 310, 130, 72},
        };
        return getPoint(shopShuxingUi, x, y);
    }

    int getPoint_shopTeshu(int x, int y) {
        int shopTeshuUi[][] = {
                {70, 125, 106, 114},
                {230, 125, 106, 114},
                {390, 125, 106, 114},
                {70, 257, 106, 114},
                {230, 257, 106, 114},
                {390, 257, 106, 114},
                {610, 310, 132, 72},
                {510, 290, 70, 100},
        };
        return getPoint(shopTeshuUi, x, y);
    }

    public void addGameAccount_KillMonsters(int monsterType, int weaponType) {
        if (monsterType < 10) {
            iKillCommonMonsters++;
            iKillPuTongMonsters++;
        } else if (monsterType >= 10 && monsterType < 20) {
            iKillEliteMonsters++;
            iKillJingyingNonsters++;
        } else {
            iKillBoss++;
        }
        if (weaponType < 4) {
            iKillByDao++;
        }
        if (GameEngine.me.bInCrtStatus) {
            iKillInCrt++;
        }
        YDGameCanvas.instance.saveGame();
    }

    public void addGameAccount_OtherType(int t, int maxNum) {
        switch (t) {
            case OpenWeapon:
                iOpenWeapon++;
                break;
            case EnterCrt:
                iCrtEnter++;
                iEnterCrt++;
                break;
            case GameTotalGolds:
                iGetGolds += maxNum;
                break;
            case GameTotalJewels:
                iGetJewels += maxNum;
                break;

            case OpenPets:
                iOpenPets++;
                break;
            case FinishGameRank:
                iFinishGameRank++;
                iFinishGuanKa++;
                break;
            case WeaponLevUpTime:
                iWeaponLevUpTimes++;
                break;
            case PickUpItems:
                iPickItems++;
                break;
            case UseItems:
                iUseItems++;
                break;
            case BuyJewelTiems:
                iBuyJewels++;
                break;
            case BuyGoldTimes:
                iBuyGolds++;
                break;
            case BuyGiftBoxTimes:
                iBuyBox++;
                break;
        }
        YDGameCanvas.instance.saveGame();
    }

    void setTouchDownPosition(float x, float y) {
        this.fTouchDownX = x;
        this.fTouchDownY = y;
    }

    void setTouchUpPosition(float x, float y) {
        this.fTouchUpX = x;
        this.fTouchUpY = y;
    }

    void setShopPanelLight(int index) {
        SnapshotArray<Actor> act = shopTable.getChildren();
        for (int i = 0; i < act.size; i++) {
            ImageButton imgBtn = (ImageButton) act.get(i);
            for (int j = 0; j < imgBtn.getChildren().size; j++) {
                String name = imgBtn.getChildren().get(j).getName();
                if (name == null) {
                    continue;
                }
                if (i == index) {
                    imgBtn.getChildren().get(j).setVisible(true);
                } else {
                    imgBtn.getChildren().get(j).setVisible(false);
                }
                break;
            }
        }
    }

    class ButtonClickListener extends ClickListener {
        @Override
        public void touchUp(InputEvent event, float x, float y,
                            int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            setTouchUpPosition(x, y);
            Actor act = event.getListenerActor();
            String index = act.getName();

            Log.e("split string ,", "start split:" + index.substring(6) + "-----up.x = " + x + "----up.y = " + y);

            // 按下与抬起位移都不超过10才算点击
            if (Math.abs(fTouchUpX - fTouchDownX) <= 10 && Math.abs(fTouchDownY - fTouchUpY) <= 10) {
                switch (YDGameCanvas.gameStatus) {
                    case GmState_Achieve:
                        int id = Integer.parseInt(index.substring(6)) - 1;
                        if (!bAchieveTotal[id]) {
                            if (FinishAchieve(Integer.parseInt(sAchieve[id][0].trim()), Integer.parseInt(sAchieve[id][1].trim())) - Integer.parseInt(sAchieve[id][1].trim()) >= 0) {
                                Log.e("touch here", "start get chenjiu pride!!!");
                                bAchieveTotal[id] = true;
                                switch (Integer.parseInt(sAchieve[id][3].trim())) {
                                    case 0:
                                        GameEngine.me.iGold += Integer.parseInt(sAchieve[id][5].trim());
                                        addGameAccount_OtherType(GameTotalGolds, Integer.parseInt(sAchieve[id][5].trim()));
                                        GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, Integer.parseInt(sAchieve[id][5].trim()), 13);
                                        break;
                                    case 1:
                                        GameEngine.me.iJewel += Integer.parseInt(sAchieve[id][5].trim());
                                        addGameAccount_OtherType(GameTotalJewels, Integer.parseInt(sAchieve[id][5].trim()));
                                        GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, Integer.parseInt(sAchieve[id][5].trim()), 14);
                                        break;
                                    case 3:
                                        setShopPetIndex(0, 3, 1, -1, 0);
                                        addGameAccount_OtherType(OpenPets, 0);
                                        GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, Integer.parseInt(sAchieve[id][5].trim()), 15);
                                        break;
                                }
                                if (!RefreshAchieveRankList()) {
                                    bShowRedPoint[0] = false;
                                }
                                YDGameCanvas.instance.saveGame();
                            }
                        }
                        break;

                    case GmState_DailyTask:
                        int idd = Integer.parseInt(index.substring(6));
                        Log.e("Touch at", "Touch at id:" + idd);
                        if (FinishDailyTask(dailyTask[0][idd], 0, idd) - dailyTask[1][idd] >= 0) {
                            if (dailyTaskFinishLen[1][idd] <= 0) {
                                switch (dailyTask[2][idd]) {
                                    case 0:
                                        GameEngine.me.iGold += dailyTask[3][idd];
                                        GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, dailyTask[3][idd], 13);
                                        break;
                                    case 1:
                                        GameEngine.me.iJewel += dailyTask[3][idd];
                                        GameEngine.me.effect.addEffect(640, 300, GameEffect.EFFECT_NOTATTENTION, 255, dailyTask[3][idd], 14);
                                        break;
                                }
                                dailyTaskFinishLen[1][idd] = 1;
                                RefreshDailyTaskList();
                                YDGameCanvas.instance.saveGame();
                            }
                        }
                        break;
                    case GmState_Shop:
                        id = Integer.parseInt(index.substring(6)) - 1;
                        iGunChose = id;
                        if (!bTouchForChoseWeapon) {
                            bTouchForChoseWeapon = true;
                        }
                        setShopRoleShowStatus(iGunChose);
                        setShopPanelLight(id);
                        if ((GameTeach.iTeachStep <= 6) && (!GameTeach.bTeachEveryStep[6])) {
                            if (YDGameCanvas.gameStatus == GmState_Teaching) {
                                GameTeach.instance.setTeachStep(7);
                            }
                        }

                        break;
                    case GmState_Teaching:
                        if ((GameTeach.iTeachStep <= 6)) {
                            idd = Integer.parseInt(index.substring(6)) - 1;
                            if (idd == 5) {
                                iGunChose = idd;
                                if (!bTouchForChoseWeapon) {
                                    bTouchForChoseWeapon = true;
                                }
                                setShopRoleShowStatus(iGunChose);
                                setShopPanelLight(idd);
                                if ((GameTeach.iTeachStep <= 6) && (!GameTeach.bTeachEveryStep[6])) {
                                    if (YDGameCanvas.gameStatus == GmState_Teaching) {
                                        if (GameTeach.finger != null) {
                                            GameTeach.finger.setVisible(false);
                                        }
                                        GameTeach.instance.setTeachStep(7);
                                        ImageButton imgBtn = (ImageButton) shopTable.getChildren().get(idd);
                                        imgBtn.getChildren().get(4).setVisible(false);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            super.touchDown(event, x, y, pointer, button);
            setTouchDownPosition(x, y);
            return true;
        }

        public void touchDragged(InputEvent event, float x, float y, int pointer, int button) {
            super.touchDragged(event, x, y, pointer);
            Log.e("run here", "it means  drag");
        }
    }
}
