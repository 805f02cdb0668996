/*
 * Checks that buying the VIP offer grants it only on a paid answer and tells the player when it
 * fails. Each billing library's setNextResult sets its next answer, with 1 as paid. The SIM is
 * changed through Device.sim and a restart between buys, so the same taps go through each SIM in
 * turn.
 */
package com.torvoTro.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import com.unicom.dcLoader.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class PurchaseTest {
	@Test
	public void eachCarrierUnpaidGrantsNothingAndSaysSoAPaidAnswerGrantsAndSaves() {
		Device d = new Player().d.frames(40);	// China Mobile
		buyVip(d);
		for (String imsi : new String[] { "460031234567890", "460011234567890" }) {	// Telecom, Unicom
			// restart starts a new process, so MainActivity reads the new IMSI again.
			d.sim(imsi).restart().frames(40);
			buyVip(d);
		}
		// Only the Utils answer is set to paid, since the SIM left in place is the last one in the
		// loop.
		Utils.setNextResult(1);
		d.tap(640, 660).frames(1);
		assertTrue(YDGameCanvas.menu.bVipPlayer);
		// After a restart, bVipPlayer can only be true from saved data.
		d.restart().frames(40);
		assertTrue(YDGameCanvas.menu.bVipPlayer);
	}

	@Test
	public void withoutASimTheAppSaysSoAndSellsNothing() {
		Device d = new Player(null).d.frames(40);
		assertEquals("未知异常错误，请检查sim卡是否可用！", ShadowToast.getTextOfLatestToast());
		GameInterface.setNextResult(1);
		EgamePay.setNextResult(1);
		Utils.setNextResult(1);
		// All three libraries answer paid, yet no VIP is granted, so without a SIM no purchase
		// goes through.
		d.tap(640, 360).tap(920, 530).tap(640, 660).frames(1);
		assertEquals(27, YDGameCanvas.gameStatus);
		assertFalse(YDGameCanvas.menu.bVipPlayer);
		// The answers are put back to 2 so the paid answer does not carry into another test.
		GameInterface.setNextResult(2);
		EgamePay.setNextResult(2);
		Utils.setNextResult(2);
	}

	/** Main menu, sign-in, its VIP offer, buy: answered unpaid. */
	static void buyVip(Device d) {
		// Counting toasts before the taps makes sure exactly one new toast, the failure text,
		// comes from this buy.
		int toasts = ShadowToast.shownToastCount();
		d.tap(640, 360).tap(920, 530).tap(640, 660).frames(1);
		assertEquals(27, YDGameCanvas.gameStatus);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(YDGameCanvas.menu.bVipPlayer);
	}
}
