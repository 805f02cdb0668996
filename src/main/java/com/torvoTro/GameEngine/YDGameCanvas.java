/*
 * Runs the game's top-level screen state machine. The static gameStatus and lastStatus fields hold
 * the current and previous screen; setST switches between them and runs each screen's entry logic.
 * DrawGame is called every frame, picks what the menu and engine objects draw from gameStatus, and
 * then flushes everything with GameTools.drawAll. At startup, drawStartLoad spreads setup work
 * over about forty frames using the shared index counter, loading the save file on its second
 * frame. saveGame and loadGame write and read one fixed sequence of ints through pps and df, so
 * their orders must stay identical.
 */
package com.torvoTro.GameEngine;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.GameMenu.GameSignIn;
import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameFileTools;
import com.torvoTro.GameTools.GameFunction;
import com.torvoTro.GameTools.GameMusicTools;
import com.torvoTro.GameTools.GameSaveTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.GameTools.IMG_Images;
import com.torvoTro.GameTools.SoundPlayerUtil;

import java.util.Vector;

public class YDGameCanvas implements YDGameState {
	public static YDGameCanvas instance;
	/**
	 * Screen shown on the first frame; DrawGame sends it to drawStartLoad.
	 */
	public static byte gameStatus = GmState_CompanyLogo;
	public static byte lastStatus = GmState_CompanyLogo;
	public static GameMainMenu menu;
	public static GameEngine engine;
	public static boolean isPress = false;
	int MidMenudisY = 10;
	byte upIndex = 0;
	/**
	 * Shared frame counter for drawStartLoad and drawLoad; setST resets it to 0 on every screen
	 * change.
	 */
	public static int index = 0;
	public static int m_index = 0;
	int menuX = GameTools.setOffX + 552;
	int menuY = GameTools.setOffY + 50;
	String str[] = null;
	int strType = 0;
	byte th = 8;
	byte sideAdd = 3;
	/**
	 * 1280 / 8 = 160.
	 */
	int side = 1280 / th;
	int soundIsOpen = 0;
	int iLogoAlpha = 255;

	public GameSignIn giftSign;
	public GameTeach gameTeach;
	public GameMusicTools waf;
	public static int gameTime = 0;

	String[][] TalkContent;
	byte[][] talkIcon;
	boolean isDark;

	/**
	 * The static flags and sound fields below are shared by all instances; only playMusic(int)
	 * reads isSound.
	 */
	static boolean isTalking = false;

	static boolean isOver = false;
	static boolean isPass = false;
	protected static final byte ST_TELEPHONE = 50;

	static SoundPlayerUtil sound;
	static boolean isSound = false;

	public YDGameCanvas(Context context) {
		// Builds all subsystems at once; the canvas is unusable before this returns.
		InitGame(context);
	}

	GameFileTools pps;
	GameSaveTools df;

	// 初始化游戏相关数据
	void InitGame(Context context) {
		// instance is published first so code reached from the constructors below can already use
		// YDGameCanvas.instance.
		instance = this;
		engine = new GameEngine();
		menu = new GameMainMenu();
		pps = new GameFileTools(context);
		// df is given pps, and saveGame and loadGame rely on both sharing one buffer: values go
		// into pps, and df moves it to and from the file.
		df = new GameSaveTools(context, pps);
		giftSign = new GameSignIn(context);
		gameTeach = new GameTeach(context);
		DoGameBilling.loadRMS();
		GameTools.initTools(1280, 720, 2000, IMG_Images.FILESNAME);
	}

	/**
	 * Every switch resets index and m_index and records the old screen in lastStatus, so overlay
	 * screens can redraw it and ctrl_Back can return to it.
	 */
	public void setST(byte st) {
		index = 0;
		m_index = -1;
		lastStatus = gameStatus;
		gameStatus = st;
		if (st == GmState_Win || st == GmState_Lose) {
			// gameTime restarts so the result screens count their own frames from zero.
			gameTime = 0;
			if (st == GmState_Win) {
				// 按剩余血量百分比评星，并计算胜利奖励
				int hp0 = (GameEngine.me.role.iTempHp * 100)
						/ GameEngine.me.role.iHp;
				if (hp0 == 100) {
					hp0 = 3;
				} else if (hp0 >= 70) {
					hp0 = 2;
				} else {
					hp0 = 1;
				}
				int reward = menu.getWinRankReward(hp0);
				engine.iRankReward = reward;
				engine.iGold += reward;
				// The reward is added both to the current gold and to the lifetime gold total.
				menu.addGameAccount_OtherType(GameMainMenu.GameTotalGolds, reward);
			}
		}
		isPress = false;
		menu.init();
		if (gameStatus == GmState_BigMapChose) {
			// When coming back from the star box, the chapter chosen on the map is kept.
			if (lastStatus != GmState_RankStarBox) {
				// Eight ranks form one map chapter: rank 19 gives chapter 2. The dark mode uses
				// its own rank counter.
				menu.iGameBigRankChose = menu.iGameModel == 0 ? menu.gameRank
						/ 8
						: menu.gameRankInDark / 8;
				if (menu.bNotOpenCurNow) {
					menu.bNotOpenCurNow = false;
				}
			}
			menu.bShowRedPoint[0] = menu
					.RefreshAchieveRankList();
			menu.bShowRedPoint[1] = menu
					.RefreshDailyTaskList();
			menu.InitShopRole(260, 410, false);
			menu.calculateStars();
			if (lastStatus == GmState_MainMenu) {
				// loginDays is used as a 1-based index into openGift. This nested setST runs its
				// own entry logic and leaves lastStatus set to GmState_BigMapChose.
				if (!GameSignIn.openGift[GameSignIn.loginDays - 1]) {
					setST(GmState_SignIn);
				}
			}
			// After the nested sign-in switch above, lastStatus is GmState_BigMapChose, so the
			// check below hides the particles again.
			if (menu.TopTitle_y >= -10) {
				menu.setParticleVisible(true);
			}
		}
		if (lastStatus == GmState_BigMapChose) {
			menu.setParticleVisible(false);
		}
	}

	/**
	 * Any new touch returns to lastStatus. Because setST overwrites lastStatus with the current
	 * screen, two calls in a row toggle between the same two screens.
	 */
	void ctrl_Back() {
		if (Gdx.input.justTouched()) {
			setST(lastStatus);
		}
	}

	private void drawMidMenu(int menuW, int noUse) {}

	public static void drawMidMenuCharact(int baseX, int baseY, int type,
			int size) {
		int[][] indexs = new int[][] { { 0, 54, 208, 50 }, { 0, 105, 208, 51 },
				{ 0, 157, 208, 52 }, { 0, 210, 208, 50 }, { 210, 50, 197, 43 },
				{ 210, 97, 197, 43 }, { 210, 144, 197, 45 }, { 210, 192, 197, 45 }, };
	}

	/**
	 * Called once per frame. The screen is cleared, gameTime advances, and only GameTools.drawAll
	 * at the end turns the queued draw calls into output.
	 */
	public void DrawGame(SpriteBatch ssBatch) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gameTime++;
		switch (gameStatus) {
		case GmState_CompanyLogo:
			drawStartLoad();
			break;
		case GmState_MainMenu:
			menu.paint(GameTools.setOffX, GameTools.setOffY);
			menu.setCharacterScale();
			break;
		case GmState_Option:
			menu.DrawBaseUi();
			menu.drawOption();
			break;
		case GmState_About:
			menu.drawAbout();
			break;
		case GmState_Help:
			menu.drawHelp();
			break;
		case GmState_SignIn:
			menu.DrawBaseUi();
			engine.effect.drawEffect();
			giftSign.drawSignIn();
			break;
		case GmState_Achieve:
			menu.DrawBaseUi();
			engine.effect.drawEffect();
			menu.drawAchieveUi();
			break;
		case GmState_BigMapChose:
			menu.RunMapChose(true);
			menu.DrawBaseUi();
			engine.effect.drawEffect();
			menu.drawMapChose();
			break;
		case GmState_Shop:
			menu.drawShop();
			engine.effect.drawEffect();
			break;
		case GmState_TaskIntro:
			menu.DrawBaseUi();
			menu.shopRolePaint();
			menu.drawTaskIntro();
			break;
		// drawReady switches straight to GmState_Playing, so this state lasts a single frame.
		case GmState_ReadyTime:
			drawReady();
			break;
		case GmState_Playing:
			// Only Playing and AniTransit advance the game logic; Pause, Win, Lose and the pop-up
			// screens only redraw the frozen scene.
			engine.runGame();
			engine.drawGame();
			break;
		case GmState_Pause:
			engine.drawGame();
			engine.effect.drawEffect();
			
			menu.drawStop();
			break;
		case GmState_Win:
			engine.drawGame();
			engine.effect.drawEffect();
			menu.drawOver();
			break;
		case GmState_Lose:
			engine.drawGame();
			engine.effect.drawEffect();
			menu.drawLose();
			break;
		case GmState_Loading:
			menu.DrawBaseUi();
			menu.drawTaskIntro();
			engine.drawDarkMengBan();
			// Shows the live role once bStartInitRole is set; until then it shows the shop
			// preview.
			if (menu.bStartInitRole) {
				engine.role.paint();
				engine.role.move();
			} else {
				menu.shopRolePaint();
			}
			menu.RunLoading();
			break;
		case GmState_Teaching:
			// Each tutorial step redraws the screen it is teaching, and the tutorial overlay is
			// always drawn on top. Steps not listed draw only that overlay.
			switch (GameTeach.iTeachStep) {
			case 0:
			case 1:
			case 17:
			case 18:
			case 19:
			case 20:
				menu.RunMapChose(true);
				menu.DrawBaseUi();
				engine.effect.drawEffect();
				menu.drawMapChose();
				break;
			case 2:
				menu.DrawBaseUi();
				menu.shopRolePaint();
				menu.drawTaskIntro();
				break;
			case 3:
				engine.drawGame();
				break;
			case 14:
			case 4:
				engine.drawGame();
				menu.drawOver();
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 15:
			case 16:
				menu.drawShop();
				engine.effect.drawEffect();
				break;
			case 11:
				engine.drawGame();
				break;
			case 12:
			case 13:
				engine.drawGame();
				break;

			default:
				break;
			}
			gameTeach.drawGameTeach();
			break;
		case GmState_Activation:
			engine.drawBackG(true);
			menu.drawJihuo();
			break;
		case GmState_AniTransit:
			engine.runGame();
			engine.drawGame();
			engine.drawClear();
			break;
		case GmState_StoryScript:
			engine.drawBackG(true);
			engine.role.paint();
			engine.pet.movePet();
			engine.pet.drawPet();
			engine.scripeLo();
			engine.role.move();
			break;
		case GmState_DailyTask:
			menu.DrawBaseUi();
			menu.drawMapChose();
			engine.effect.drawEffect();
			menu.drawDailyTask();
			break;
		case GmState_OpenBox:
			engine.drawGame();
			menu.drawOpenBoxUI(menu.iOpenBoxType);
			break;
		case GmState_RankStarBox:
			// Overlay screens such as this one, Vip and SecondWindows draw the screen they were
			// opened from (taken from lastStatus) underneath the pop-up.
			switch (lastStatus) {
			case GmState_BigMapChose:
				menu.DrawBaseUi();
				menu.drawMapChose();
				break;
			case GmState_Shop:
				menu.drawShop();
				break;
			default:
				break;
			}
			engine.effect.drawEffect();
			menu.drawRankStarBox(menu.iOpenRankStarBoxType);
			break;
		case GmState_Vip:
			switch (lastStatus) {
			case GmState_BigMapChose:
			case GmState_SignIn:
				menu.DrawBaseUi();
				break;
			case GmState_Shop:
				menu.drawShop();
				break;
			}
			menu.drawVip();
			break;
		case GmState_FirstCharge:
			menu.DrawBaseUi();
			menu.BoxScaleEff();
			menu.drawFirstCharge();
			break;
		case GmState_ShopGiftBox:
			menu.drawShop();
			engine.effect.drawEffect();
			menu.BoxScaleEff();
			menu.drawShopGiftBox();
			break;
		case GmState_CommonWeapon:
			engine.drawGame();
			menu.BoxScaleEff();
			// Models 0 and 2 use the common weapon panel and model 1 the dark one; any other model
			// value draws no panel.
			switch (menu.iGameModel) {
			case 0:
			case 2:
				menu.drawWeaponInCommon();
				break;
			case 1:
				menu.drawWeaponInDark();
				break;
			}
			break;
		case GmState_DeadRecover:
			engine.drawGame();
			engine.effect.drawEffect();
			menu.RecoverTime();
			menu.drawRecover();
			break;
		case GmState_SecondWindows:
			switch (lastStatus) {
			case GmState_BigMapChose:
				menu.DrawBaseUi();
				break;
			case GmState_Shop:
				menu.drawShop();
				break;
			case GmState_Playing:
				engine.drawGame();
				break;
			case GmState_DeadRecover:
				engine.drawGame();
				menu.drawRecover();
				break;

			default:
				break;
			}
			menu.BoxScaleEff();
			menu.drawSecondWindow();
			break;
		}
		GameTools.drawAll(ssBatch);
	}

	public void drawPass() {}

	private void drawReady() {
		setST(GmState_Playing);
	}

	/**
	 * Game loading spread over 21 frames. On each frame engine.initGame gets the step number 0 to
	 * 20 and a progress bar grows by 1280/20 per step: at index 10 it is 640 wide, at 20 the full
	 * 1280.
	 */
	public void drawLoad() {
		int total = 21;
		GameFunction.drawCleanScreen(0);
		GameDrawTools.add_Rect(GameTools.setOffX, GameTools.setOffY
				+ 720 - 20, index * 1280
				/ 20, 2, true, 0, 0x00FF0000, total);
		engine.initGame(index);
		index++;
		// On the frame index reaches 21, the level music starts and play begins; setST also puts
		// index back to 0.
		if (index >= total) {
			playMusic();
			setST(GmState_Playing);
			waf.StartWav(0, true);
		}
	}

	/**
	 * Picks the background track from the current chapter (rank / 8): rank 17 gives track 2.
	 * Chapters above 2 start no new track, so the music already playing goes on.
	 */
	public void playMusic() {
		int otherResId;
		if (menu.iGameModel == 0) {
			otherResId = menu.gameRank / 8;
		} else {
			otherResId = menu.gameRankInDark / 8;
		}
		switch (otherResId) {
		case 0:
		case 1:
		case 2:
			waf.StartBackMusic(otherResId, true);
			break;
		}
	}

	public void readDialog() {}

	public void drawTalkBoxEff(int num, int x, int y) {}

	public void endTalk() {}

	public static void playMusic(int music) {
		// Sound effects are played only while isSound is set.
		if (isSound) {
			SoundPlayerUtil.playmusic(music);
		}
	}

	public static final String intToStr(int v) {
		return Integer.toString(v);
	}

	// 按固定长度把字符串切分成多段
	public static Vector<String> getSubsection(String instr, int num) {
		Vector<String> vector = new Vector<String>();
		String str = instr;
		while (!str.equals("")) {
			if (str.length() > num) {
				vector.addElement(str.substring(0, num));
				str = str.substring(num);
			} else {
				vector.addElement(str);
				str = "";
			}
		}
		return vector;
	}

	static int loadIndex = 0;

	/**
	 * Startup sequence. index is incremented before the switch, so each case runs once, on the
	 * frame where the counter reaches that value. The logo is drawn while index is below 40.
	 */
	public void drawStartLoad() {
		if (index < 40) {
			GameFunction.drawCleanScreen(0xffffff);
			GameDrawTools.DrawNewImage(0, GameTools.setOffX + 640,
					360, 2, 0, 2, 1.0f, 1.0f, iLogoAlpha);
		}
		engine.init(index);
		index++;
		switch (index) {
		case 2:
			// The save is read first, before the data, sign-in and config steps below that use its
			// values.
			loadGame();
			break;
		case 3:
			GameData.initData();
			break;
		case 4:
			giftSign.init();
			break;
		case 5:
			Log.e("fuck ", "fuck here-aaa->" + giftSign.bSameDay + "--->"
					+ GameSignIn.loginDays);
			// Config reading is told whether the sign-in data counts today as the same day.
			menu.ReadAllConfigFile(giftSign.bSameDay);
			break;
		case 6:
			menu.createParticle();
			break;
		case 10:
			menu.CreateAchieveRankList();
			break;
		case 11:
			menu.CreateDailyTaskPanel();
			break;
		case 12:
			menu.CreateWeaponPanel();
			break;
		case 30:
			GameTools.getImage(269);
			GameTools.getImage(779);
			break;
		case 31:
			GameTools.getImage(780);
			GameTools.getImage(781);
			break;
		case 35:
			GameTools.getImage(782);
			GameTools.getImage(783);
			break;
		case 38:
			GameTools.getImage(15);
			break;
		case 40:
			Log.e("fuck ", "fuck here-bbbb->" + giftSign.bSameDay + "--->"
					+ GameSignIn.loginDays);
			// At index 40, startup ends and the main menu is entered; DrawGame stops calling this
			// method from the next frame on.
			setST(GmState_MainMenu);
			Log.e("fuck ", "fuck here-cccc->" + giftSign.bSameDay + "--->"
					+ GameSignIn.loginDays);
			instance.waf.StartBackMusic(4, true);
			break;
		}
	}

	/**
	 * Writes 288 ints in a fixed order: 251 from the arrays, then 37 single values. Booleans are
	 * stored as 1 or 0. Any field added here must be read at the same position in loadGame.
	 */
	public void saveGame() {
		// Called before any insert, with null and zero offsets.
		pps.SetDataAndOffset(null, 0, 0);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 9; j++) {
				pps.InsertInt(menu.dailyTask[i][j]);
			}
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 10; j++) {
				pps.InsertInt(menu.dailyTaskFinishLen[i][j]);
			}
		}
		for (int i = 0; i < 24; i++) {
			pps.InsertInt(menu.bAchieveTotal[i] ? 1 : 0);
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {
				pps.InsertInt(menu.iPetGet[i][j]);
			}
		}
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 13; j++) {
				pps.InsertInt(menu.iRoleGuns[i][j]);
			}
		}
		for (int i = 0; i < 3; i++) {
			pps.InsertInt(menu.roleProperty[i]);
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				pps.InsertInt(menu.equipFourGunsHols[i][j]);
			}
		}
		for (int i = 0; i < 4; i++) {
			pps.InsertInt(menu.iSkillNum[i]);
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 24; j++) {
				pps.InsertInt(menu.iRankStars[i][j]);
			}
		}
		for (int i = 0; i < 11; i++) {
			pps.InsertInt(menu.bMustDrop[i] ? 1 : 0);
		}
		for (int i = 0; i < 2; i++) {
			pps.InsertInt(menu.iPetPiece[i]);
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 9; j++) {
				pps.InsertInt(menu.iRankPrideGot[i][j] ? 1 : 0);
			}
		}
		for (int i = 0; i < 20; i++) {
			pps.InsertInt(GameTeach.bTeachEveryStep[i] ? 1 : 0);
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				pps.InsertInt(menu.iPetEquip[i][j]);
			}
		}
		pps.InsertInt(menu.iVipCharge);
		pps.InsertInt(menu.gameRankInDark);
		pps.InsertInt(menu.gameRank);
		pps.InsertInt(engine.iGold);
		pps.InsertInt(engine.iJewel);
		pps.InsertInt(menu.iKillCommonMonsters);
		pps.InsertInt(menu.iCrtEnter);
		pps.InsertInt(menu.iKillEliteMonsters);
		pps.InsertInt(menu.iOpenWeapon);
		pps.InsertInt(menu.iGetGolds);
		pps.InsertInt(menu.iGetJewels);
		pps.InsertInt(menu.iOpenPets);
		pps.InsertInt(menu.iFinishGameRank);
		pps.InsertInt(menu.iWeaponLevUpTimes);
		pps.InsertInt(menu.iBuyJewels);
		pps.InsertInt(menu.iBuyGolds);
		pps.InsertInt(menu.iPickItems);
		pps.InsertInt(menu.iUseItems);
		pps.InsertInt(menu.iKillByDao);
		pps.InsertInt(menu.iKillInCrt);
		pps.InsertInt(menu.iKillBoss);
		pps.InsertInt(menu.iBuyBox);
		pps.InsertInt(menu.iKillPuTongMonsters);
		pps.InsertInt(menu.iKillJingyingNonsters);
		pps.InsertInt(menu.iFinishGuanKa);
		pps.InsertInt(menu.iEnterCrt);
		// The music and sound switches are saved as 1 for on and 0 for off.
		pps.InsertInt(instance.waf.isMusicEnabled() ? 1 : 0);
		pps.InsertInt(instance.waf.isSoundEnabled() ? 1 : 0);
		pps.InsertInt(menu.gameRankOpen);
		pps.InsertInt(menu.gameRankInDarkOpen);
		pps.InsertInt(menu.bVipPlayer ? 1 : 0);
		pps.InsertInt(engine.iShotInLive);
		pps.InsertInt(engine.iTimeInLive);
		pps.InsertInt(menu.bFirstCharge ? 1 : 0);
		pps.InsertInt(GameTeach.iTeachStep);
		for (int i = 0; i < 2; i++) {
			pps.InsertInt(menu.bChargeOnce[i] ? 1 : 0);
		}

		// Only after every value has been inserted is the whole sequence handed to df to write.
		df.SaveTo("gamefile.dat");
	}

	/**
	 * Reads the sequence saveGame wrote, in the same order. If the file is missing or empty, every
	 * field keeps its in-memory default.
	 */
	public void loadGame() {
		long size = df.fileLength("gamefile.dat");
		if (size > 0) {
			df.ReadFrom("gamefile.dat");
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 9; j++) {
					menu.dailyTask[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 10; j++) {
					menu.dailyTaskFinishLen[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 24; i++) {
				menu.bAchieveTotal[i] = pps.GetNextInt() == 1;
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 5; j++) {
					menu.iPetGet[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 13; j++) {
					menu.iRoleGuns[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 3; i++) {
				menu.roleProperty[i] = pps.GetNextInt();
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 4; j++) {
					menu.equipFourGunsHols[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 4; i++) {
				menu.iSkillNum[i] = pps.GetNextInt();
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 24; j++) {
					menu.iRankStars[i][j] = pps.GetNextInt();
				}
			}
			for (int i = 0; i < 11; i++) {
				menu.bMustDrop[i] = pps.GetNextInt() == 1;
			}
			for (int i = 0; i < 2; i++) {
				menu.iPetPiece[i] = pps.GetNextInt();
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 9; j++) {
					menu.iRankPrideGot[i][j] = pps.GetNextInt() == 1;
				}
			}
			for (int i = 0; i < 20; i++) {
				GameTeach.bTeachEveryStep[i] = pps.GetNextInt() == 1;
			}
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 4; j++) {
					menu.iPetEquip[i][j] = pps.GetNextInt();
				}
			}
			// The single values are read into locals in file order first, then assigned. Each
			// local here matches the save line at the same position; for example viprank is
			// iVipCharge.
			int viprank = pps.GetNextInt();
			int rankInDark = pps.GetNextInt();
			int rank = pps.GetNextInt();
			int golds = pps.GetNextInt();
			int jewels = pps.GetNextInt();
			int KillCommonMonsters = pps.GetNextInt();
			int iCrtEnter = pps.GetNextInt();
			int iKillEliteMonsters = pps.GetNextInt();
			int iOpenWeapon = pps.GetNextInt();
			int iGetGolds = pps.GetNextInt();
			int iGetJewels = pps.GetNextInt();
			int iOpenPets = pps.GetNextInt();
			int iFinishGameRank = pps.GetNextInt();
			int iWeaponLevUpTimes = pps.GetNextInt();
			int iBuyJewels = pps.GetNextInt();
			int iBuyGolds = pps.GetNextInt();
			int iPickItems = pps.GetNextInt();
			int iUseItems = pps.GetNextInt();
			int iKillByDao = pps.GetNextInt();
			int iKillInCrt = pps.GetNextInt();
			int iKillBoss = pps.GetNextInt();
			int iBuyBox = pps.GetNextInt();
			int iKillPuTongMonsters = pps.GetNextInt();
			int iKillJingyingNonsters = pps.GetNextInt();
			int iFinishGuanKa = pps.GetNextInt();
			int iEnterCrt = pps.GetNextInt();
			int music = pps.GetNextInt();
			int sound = pps.GetNextInt();
			int rankopen = pps.GetNextInt();
			int rankopenindark = pps.GetNextInt();
			int vipplayer = pps.GetNextInt();
			int shotInLive = pps.GetNextInt();
			int timeInLive = pps.GetNextInt();
			int firstcharge = pps.GetNextInt();
			int teachStep = pps.GetNextInt();
			int wuqibox = pps.GetNextInt();
			int heiyebox = pps.GetNextInt();
			menu.iVipCharge = viprank;
			menu.gameRankInDark = rankInDark;
			menu.gameRank = rank;
			engine.iGold = golds;
			engine.iJewel = jewels;
			menu.iKillCommonMonsters = KillCommonMonsters;
			menu.iCrtEnter = iCrtEnter;
			menu.iKillEliteMonsters = iKillEliteMonsters;
			menu.iOpenWeapon = iOpenWeapon;
			menu.iGetGolds = iGetGolds;
			menu.iGetJewels = iGetJewels;
			menu.iOpenPets = iOpenPets;
			menu.iFinishGameRank = iFinishGameRank;
			menu.iWeaponLevUpTimes = iWeaponLevUpTimes;
			menu.iBuyJewels = iBuyJewels;
			menu.iBuyGolds = iBuyGolds;
			menu.iPickItems = iPickItems;
			menu.iUseItems = iUseItems;
			menu.iKillByDao = iKillByDao;
			menu.iKillInCrt = iKillInCrt;
			menu.iKillBoss = iKillBoss;
			menu.iBuyBox = iBuyBox;
			menu.iKillPuTongMonsters = iKillPuTongMonsters;
			menu.iKillJingyingNonsters = iKillJingyingNonsters;
			menu.iFinishGuanKa = iFinishGuanKa;
			menu.iEnterCrt = iEnterCrt;
			// Only a stored 1 turns music or sound on; any other value turns it off.
			if (music == 1) {
				instance.waf.enableMusic();
			} else {
				instance.waf.disableMusic();
			}
			if (sound == 1) {
				instance.waf.enableSound();
			} else {
				instance.waf.disableSound();
			}

			menu.gameRankOpen = rankopen;
			menu.gameRankInDarkOpen = rankopenindark;
			menu.bVipPlayer = vipplayer == 1;

			engine.iShotInLive = shotInLive;
			engine.iTimeInLive = timeInLive;

			menu.bFirstCharge = firstcharge == 1;
			GameTeach.iTeachStep = teachStep;
			// The last two ints fill bChargeOnce[0] and [1], matching the final loop in saveGame.
			menu.bChargeOnce[0] = wuqibox == 1;
			menu.bChargeOnce[1] = heiyebox == 1;
		}
	}
}
