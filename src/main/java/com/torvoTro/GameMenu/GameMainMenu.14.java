package com.torvoTro.GameMenu;

import android.util.Log;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
	// 英雄升级商店
	public int[] roleProperty;
	// 英雄武器商店
	public int[][] iRoleGuns;
	// 宠物购买
	public int[][] iPetGet;

	int iPetChose;

	public Table shopTable;
	public int iShopPiece;

	public ScrollPane shopWeaponPanel;

	// 武器商店界面
	public void setShopGunIndex(int y, int x, int n, int money, int Value) {
		iRoleGuns[y][x] = n;
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		};
	}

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
		roleProperty[y] = n;
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		};

	}

	int getPoint_shopRoleLev(int x, int y) {
		int[][] point = {
				{860, 310, 125, 65 }, {860, 397, 129, 68 }, 
				{860, 487, 130, 70 }, {1035, 600, 264, 120 }, 
				{40, 110, 120, 140 } };
		return getPoint(point, x, y);
	}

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

	int getPoint_shopUseItems(int x, int y) {
		int[][] point = {
				{ 130, 130, 227, 260 }, { 380, 130, 235, 260 }, 
				{ 130, 390, 227, 270 }, { 380, 390, 240, 270 },
				{ 755, 195, 388, 402 }, { 1055, 630, 225, 90 } };
		return getPoint(point, x, y);
	}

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
			if (shopTable.getY() >= (-780) && shopTable.getY() <= (-720)) {
				if (GameTeach.iTeachStep <= 5 && !GameTeach.bTeachEveryStep[5]
						&& YDGameCanvas.gameStatus == 20) {
					shopWeaponPanel.setScrollingDisabled(true, true);
					GameTeach.instance.setTeachStep(6);
					ImageButton tmp;
					tmp = (ImageButton) shopTable.getChildren().get(5);
					((Actor) tmp.getChildren().get(1)).setVisible(true);
					((Actor) tmp.getChildren().get(4)).setVisible(true);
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
		iPetGet[y][x] = n;
		Log.e("\u5347\u7ea7\u5ba0\u7269", "\u5ba0\u7269\u5347\u7ea7\uff1a" + money + "----" + Value);
		if (money != -1) {
			if (money == 0)
				GameEngine.me.iGold -= Value;
			else if (money == 1)
				GameEngine.me.iJewel -= Value;
		};
	}
}
