package com.torvoTro.GameMenu;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameMath;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameMainMenu extends GameMenuInterface {
	/**
	 * 触屏处理，用来描述滑动与点击事件
	 */
	boolean isPress;
	/** 当前按下的按钮序号 */
	public int m_index;
	/** 每日任务 数据 i=i+3是一组数据 */
	String sDailyTask[][];
	/** 成就 数据 */
	String sAchieve[][];
	/** 签到 数据 */
	public String sSignIn[][];
	/** 角色暴击配置数据 */
	public String sRoleCrt[][];
	/** 角色生命值配置数据 */
	public String sRoleHp[][];
	/** 角色生命恢复配置数据 */
	public String sRoleRecover[][];
	/** 宝箱产生的物品 */
	public String sBoxStarItems[][];
	/** 怪物掉落的物品 */
	public String sLiveDrop[][];
	/** 武器数据 0-12号枪库 */
	public String sGunInfo[][][];
	/** 武器共享数据 */
	String sGunStar[][];

	/** 宠物数据 */
	public String sPet[][][] = new String[5][][];
	/** 得分点对应的物品 */
	public String sRankDrop[][][] = new String[2][][];
	/**
	 * 滑动面板
	 */
	public ScrollPane dailyTaskPanel,shopWeaponPanel;

	public ScrollPane signPanel;
	/**
	 * 
	 * 每日任务 dailyTask[0][0]=任务号 dailyTask[1][0]=任务完成数量 dailyTask[2][0]=奖励数量
	 * dailyTask[3][0]=奖励类型
	 */
	public int dailyTask[][];
	/**
	 * 任务状态 dailyTaskFinishLen[0][i] 总完成数量 dailyTaskFinishLen[1][i] 0;未领取 1:已领取
	 */
	public int dailyTaskFinishLen[][];

	public int iKillCommonMonsters;
	public int iCrtEnter;
	public int iOpenPets;
	public int iKillEliteMonsters;
	public int iOpenWeapon;
	public int iGetGolds;
	public int iGetJewels;
	public int iFinishGameRank;

	/**
	 * 每日任务使用，购买武器升级的次数
	 */
	public int iWeaponLevUpTimes;
	public int iBuyJewels, iBuyGolds, iPickItems, iUseItems, iKillByDao;
	public int iKillInCrt, iKillBoss, iBuyBox;
	/**
	 * 击杀普通级怪物数量
	 */
	public int iKillPuTongMonsters;
	public int iKillJingyingNonsters;
	public int iFinishGuanKa;
	public int iEnterCrt;
	public int iShopPiece;// 商店碎片

	/** 每日任务界面触屏处理 **/
	void ctrl_dailyTask() {
		// 0 返回键 1 每日领取
		if (YDGameCanvas.gameStatus != 24)
			return;

		int sk[][] = { { 375, 135, 93, 80 }, { 320, 550, 120, 60 }, };
		int sxpos = Gdx.input.getX();
		int sypos = Gdx.input.getY();
		if (Gdx.input.justTouched()) {
			m_index = getPoint(sk, sxpos, sypos);
			isPress = true;
		}
		if (!Gdx.input.isTouched() && isPress == true) {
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
				if (dailyTaskFinishLen[0][9] >= 9
						&& dailyTaskFinishLen[1][9] <= 0) {
					GameEngine.me.iJewel += 30;
					dailyTaskFinishLen[1][9] = 1;
					addGameAccount_OtherType(3, 30);
					GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 30, 14);
				}
				break;
			}
		}
	}

	/** 窗口类型 0-4 **/
	public int iWindowType;

	public void setWindowType(int type) {
		iWindowType = type;
	}

	float fScaleBox;

	/**
	 * 超值礼包,限时礼包,武器礼包 和 宝箱弹出来后界面 确认按钮
	 */
	public void drawSecondWindow() {
		// 遮罩球形漩涡
		GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, 360, 2, 0, 3000,
				1f, 1f, 255);
		GameDrawTools.DrawNewImage(6, GameTools.setOffX + 640, 360, 2, 0, 3000,
				fScaleBox, fScaleBox,255);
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

		if (YDGameCanvas.gameStatus != 33) {
			return;
		}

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
				if(YDGameCanvas.lastStatus == 12 && iShopPiece == 0)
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
		sRankDrop[1] = GameMath.readFromAsset("otherdata/dropheiyerandom.config",
				22);

		/** 随机产生的物品 */
		sBoxStarItems = GameMath.readFromAsset("otherdata/dropitem.config", 16);
		/** 签到 */
		sSignIn = GameMath.readFromAsset("otherdata/qiandao.config", 4);

		/** 怪物掉落 */
		sLiveDrop = GameMath.readFromAsset("otherdata/livedrop.config", 4);

		/** 枪信息 */
		sGunInfo = new String[13][][];
		for (int i = 0; i < 13; i++) {
			sGunInfo[i] = GameMath.readFromAsset("gun/gun" + (i + 1)
					+ ".config", 14);
		}

		/** 枪星属性 共享数据 */
		sGunStar = GameMath.readFromAsset("gun/gunstar.config", 13);

		for (int i = 0; i < 5; i++) {
			sPet[i] = GameMath.readFromAsset("otherdata/pet" + (i + 1)
					+ ".config", 9);
		}

		resetNotSameDayDailyTaskData(sameDay);
	}

	/**
	 * 隔天时 重置每日任务信息 和杀怪 数量
	 * 
	 * @param sameday 是否同一天
	 */
	public void resetNotSameDayDailyTaskData(boolean sameday) {
		if (!sameday) {
			Log.e("隔天时间", "隔天，则刷新重置日常任务数据:" + sameday);
			int count = 0;
			int random = 0;
			// 每3组数据随机出现一条
			for (int i = 0; i < 27; i = i + 3) {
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
	
}
