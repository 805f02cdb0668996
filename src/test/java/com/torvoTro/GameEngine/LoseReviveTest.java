/*
 * Plays two falls through Player's taps and frame steps. The first fall spends the 30 jewels on a
 * revive that restores full HP. On the second, with no jewels left, the revive button leads to the
 * jewel offer; declining it and then letting the weapon offer run out and declining that ends in
 * the loss screen, and from there the chooser.
 */
package com.torvoTro.GameEngine;

import static com.torvoTro.GameEngine.Player.engine;
import static com.torvoTro.GameEngine.Player.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class LoseReviveTest {
	@Test
	public void aFallenRoleRevivesFor30JewelsThenWithoutThemTheOffersLeadToTheLoss() {
		Player p = new Player().firstPlay();
		p.fallDown();
		assertEquals(30, engine().iJewel);
		p.d.tap(640, 490); // revive
		assertEquals(15, state());
		assertEquals(0, engine().iJewel);
		// A revive sets the working HP back to the role's full HP.
		assertEquals(engine().role.iHp, engine().role.iTempHp);

		p.fallDown();
		p.d.tap(640, 490); // revive, no jewels: the second window offers them
		assertEquals(33, state());
		p.d.tap(880, 200); // declined
		assertEquals(32, state());
		// Steps up to 300 frames until state 31 appears, returning false if it never does.
		assertTrue(p.d.framesUntil(31, 300)); // the revive offer runs out: the weapon offer
		p.d.tap(1050, 170); // declined
		assertEquals(18, state());
		p.d.tap(1030, 660); // to the chooser
		assertEquals(10, state());
		assertEquals("[music/4.wav]", p.d.music().toString());
		assertEquals(0, engine().iJewel);
	}
}
