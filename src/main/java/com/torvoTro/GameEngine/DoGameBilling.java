package com.torvoTro.GameEngine;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.LibGdxGame.MainActivity;

/**
 * 计费: sends a purchase to the SIM's carrier SDK (DoGameBillingClosure2) and grants what it sold.
 * Index: 0 VIP, 1-3 gold packs, 4-6 jewel packs, 7 the weapon chosen in the shop, 8/10 the weapon offered after death
 * (normal / dark mode), 9 first-charge pack, 11 shop gift box, 12 hot-sale pack, 13 consumables box, 14 a pet slot,
 * 15 the pet chosen in the shop, 16/17 item packs.
 */
public class DoGameBilling {

	public static int smsIndex;

	// 移动 (GameInterface billing index), 联通 (Unicom pay code), 爱游戏 (Egame toolsAlias)
	public static String[] smsDes_yidong = { "001", "002", "003", "004", "005", "006", "007", "008", "009",
			"010", "011", "012", "013", "014", "015", "016", "017", "018" };
	public static String[] smsDes_liantong = { "001", "002", "003", "004", "005", "006", "007", "008", "009",
			"010", "011", "012", "013", "014", "015", "016", "017", "018" };
	public static String[] smsDes_aiyouxi = { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9",
			"TOOL10", "TOOL11", "TOOL12", "TOOL13", "TOOL14", "TOOL15", "TOOL16", "TOOL17", "TOOL18" };

	// per index: price (元, added to the VIP total), gold, jewels, items iSkillNum[0..3]
	// (gold and jewel packs as GameMainMenu.goldsPrice shows them)
	static final int[][] smsGoods = {
			{ 10, 0, 0, 0, 0, 0, 0 },
			{ 5, 5000, 0, 0, 0, 0, 0 },
			{ 10, 11000, 0, 0, 0, 0, 0 },
			{ 20, 25000, 0, 0, 0, 0, 0 },
			{ 5, 0, 100, 0, 0, 0, 0 },
			{ 10, 0, 220, 0, 0, 0, 0 },
			{ 20, 0, 500, 0, 0, 0, 0 },
			{ 20, 0, 0, 0, 0, 0, 0 },
			{ 20, 0, 0, 0, 0, 0, 0 },
			{ 6, 5000, 100, 2, 2, 2, 2 },
			{ 15, 0, 0, 0, 0, 0, 0 },
			{ 20, 20000, 400, 5, 5, 5, 5 },
			{ 20, 25000, 500, 0, 0, 0, 0 },
			{ 6, 0, 0, 2, 2, 2, 2 },
			{ 2, 0, 0, 0, 0, 0, 0 },
			{ 8, 0, 0, 0, 0, 0, 0 },
			{ 2, 0, 0, 1, 0, 0, 0 },
			{ 2, 0, 0, 0, 1, 0, 0 } };

	// the purchases are kept in the game save (YDGameCanvas.saveGame / loadGame): nothing else to load
	public static void loadRMS() {
	}

	public static void sendGameBilling(int i) {
		smsIndex = i;
		MainActivity.instance.runOnUiThread(new DoGameBillingClosure2());
	}

	// called by the carrier SDK's callback on the UI thread: the grant happens on the game thread
	public static void BillingSuccess(final int i) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				grant(i);
			}
		});
	}

	public static void BillingFailed(int i) {
		MainActivity.instance.showGameDailog("购买失败！");
	}

	static void grant(int i) {
		GameMainMenu menu = YDGameCanvas.menu;
		int[] goods = smsGoods[i];
		menu.iVipCharge += goods[0];
		if (goods[1] > 0) {
			GameEngine.me.iGold += goods[1];
			menu.addGameAccount_OtherType(2, goods[1]);
			menu.addGameAccount_OtherType(10, 0);
			GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, goods[1], 13);
		}
		if (goods[2] > 0) {
			GameEngine.me.iJewel += goods[2];
			menu.addGameAccount_OtherType(3, goods[2]);
			menu.addGameAccount_OtherType(9, 0);
			GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, goods[2], 14);
		}
		for (int k = 0; k < 4; k++) {
			menu.iSkillNum[k] += goods[3 + k];
		}
		switch (i) {
		case 0:
			menu.bVipPlayer = true;
			menu.iPetEquip[0][1] = 1;	// VIP 宠物栏
			break;
		case 7:
			giveGun(menu, menu.iGunChose);
			break;
		case 8:
		case 10:
			giveGun(menu, i == 8 ? 12 : 3);
			if (YDGameCanvas.gameStatus == 31) {
				YDGameCanvas.instance.setST((byte) 18);
			}
			break;
		case 9:
			menu.bFirstCharge = true;
			menu.addGameAccount_OtherType(11, 0);
			if (YDGameCanvas.gameStatus == 28) {
				YDGameCanvas.instance.setST(YDGameCanvas.lastStatus);
			}
			break;
		case 11:
		case 12:
			menu.addGameAccount_OtherType(11, 0);
			break;
		case 13:	// the box clicked in the level goes, the level goes on
			menu.addGameAccount_OtherType(11, 0);
			for (int k = 0; k < GameEngine.me.iTems.size(); k++) {
				int[] item = GameEngine.me.iTems.elementAt(k);
				if (item[2] == 13 && item[10] == -1) {
					GameEngine.me.iTems.removeElementAt(k);
					break;
				}
			}
			if (YDGameCanvas.gameStatus == 25) {
				YDGameCanvas.instance.setST((byte) 15);
				GameEngine.me.th.flag = true;
				GameEngine.me.th.runThread();
			}
			break;
		case 14:
			for (int k = 2; k < 4; k++) {
				if (menu.iPetEquip[0][k] <= 0) {
					menu.iPetEquip[0][k] = 1;
					break;
				}
			}
			break;
		case 15:
			menu.setShopPetIndex(0, menu.iPetChose, 1, -1, 0);
			menu.addGameAccount_OtherType(4, 0);
			break;
		case 16:
		case 17:
			GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 1, i == 16 ? 22 : 23);
			break;
		}
		YDGameCanvas.instance.saveGame();
	}

	// as the shop does when a weapon is bought with gold or jewels
	static void giveGun(GameMainMenu menu, int gun) {
		menu.setShopGunIndex(0, gun, 1, -1, 0);
		menu.iRoleGuns[2][gun] = Integer.parseInt(menu.sGunInfo[gun][0][8].trim());
		menu.addGameAccount_OtherType(0, 0);
		if (gun == 12) {
			menu.bChargeOnce[0] = true;
		} else if (gun == 3) {
			menu.bChargeOnce[1] = true;
		}
	}
}
