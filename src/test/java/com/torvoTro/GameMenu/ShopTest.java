/*
 * Walks one player into the shop from the lose screen, then checks each purchase against gold,
 * jewels and the menu's arrays. A restart at the end checks that all of it is read back. The local
 * gold is updated in step with each buy, so each assert checks an exact price.
 */
package com.torvoTro.GameMenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.Player;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class ShopTest {
	@Test
	public void buysUpgradesAndEquipsAWeaponRaisesTheRoleBuysAPetAndAnItemAndSaysWhenGoldIsShortAllSaved() {
		Device d = new Player().firstPlay().d;
		d.framesUntil(31, 2000);	// the role falls; the weapon offer, closed: the lose screen, its shop
		d.frames(5).tap(1050, 170).frames(5).tap(420, 540).frames(5).tap(1050, 170);	// gift box closed
		assertEquals(12, YDGameCanvas.gameStatus);
		GameMainMenu m = YDGameCanvas.menu;
		int gold = GameEngine.me.iGold;

		// A weapon that costs too much opens state 33, an offer of gold; nothing is spent, and the
		// level in iRoleGuns[0][1] stays 0.
		d.tap(1060, 360).tap(672, 530);	// the 2nd weapon (2000 gold): too dear
		assertEquals(33, YDGameCanvas.gameStatus);
		assertEquals(gold, GameEngine.me.iGold);
		assertEquals(0, m.iRoleGuns[0][1]);
		GameInterface.setNextResult(1);
		d.tap(640, 530).frames(1).tap(880, 200);	// the offered gold pack, paid; closed
		assertEquals(12, YDGameCanvas.gameStatus);
		// The paid pack adds exactly 25000 gold.
		gold += 25000;
		assertEquals(gold, GameEngine.me.iGold);

		d.tap(672, 530).tap(566, 530).tap(760, 530);	// buy, upgrade, equip
		assertEquals(2, m.iRoleGuns[0][1]);
		// Buying costs 2000 and upgrading 1500, leaving level 2; gold -= 2000 + 1500 takes off
		// 3500 in one step.
		assertEquals(gold -= 2000 + 1500, GameEngine.me.iGold);
		assertArrayEquals(new int[][] { { 1, 1, 1, 0 }, { 4, 0, 1, 0 } }, m.equipFourGunsHols);

		d.tap(425, 60).tap(922, 342);	// role: life up
		assertEquals(2, m.roleProperty[0]);
		assertEquals(gold -= 500, GameEngine.me.iGold);

		d.tap(620, 60).tap(222, 622).tap(873, 471).tap(760, 470);	// pets: the first, bought, equipped
		assertEquals(1, m.iPetGet[0][0]);
		assertEquals(1, m.iPetEquip[1][0]);
		// The pet's 5000 is checked without updating gold, so the asserts after the restart use
		// gold - 5000.
		assertEquals(gold - 5000, GameEngine.me.iGold);

		int jewels = GameEngine.me.iJewel;
		d.tap(815, 60).tap(240, 520);	// items: one for 10 jewels
		assertEquals(1, m.iSkillNum[2]);
		assertEquals(jewels - 10, GameEngine.me.iJewel);

		// restart resets the statics to their first-start values, so every value checked below
		// must come from the save.
		d.restart().frames(40);	// all of it saved
		m = YDGameCanvas.menu;
		assertEquals(2, m.iRoleGuns[0][1]);
		assertEquals(2, m.roleProperty[0]);
		assertEquals(1, m.iPetEquip[1][0]);
		assertEquals(1, m.iSkillNum[2]);
		assertEquals(gold - 5000, GameEngine.me.iGold);
		assertEquals(jewels - 10, GameEngine.me.iJewel);
	}
}
