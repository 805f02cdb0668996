/*
 * Checks that the tutorial runs once. After firstPlay its step is 4 and its shot sound was heard.
 * After quitting and a restart, the saved step leaves the chooser at state 10 rather than the
 * tutorial's 20, and play(0, 15) goes straight into the level.
 */
package com.torvoTro.GameEngine;

import static com.torvoTro.GameEngine.Player.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class TutorialTest {
	@Test
	public void theFirstPlayTeachesTheFireButtonThenALaterPlayGoesStraightIn() {
		Player p = new Player().firstPlay();
		assertEquals(4, GameTeach.iTeachStep);
		assertTrue(p.d.sounds().contains("sound/7.wav")); // the lesson's shot
		p.d.tap(500, 60).tap(640, 520); // pause, quit to the chooser
		assertEquals(10, state());

		p.d.restart();
		p.toChooser();
		assertEquals(10, state());
		p.play(0, 15).d.frames(50);
		assertEquals(15, state());
		assertEquals(4, GameTeach.iTeachStep);
	}
}
