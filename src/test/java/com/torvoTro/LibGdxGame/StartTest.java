/*
 * Starts the app as on a fresh install and checks that the application object is the manifest's
 * class. It then checks that loading, state 1, lasts exactly 40 frames before the main menu, state
 * 2, and that the menu's track is playing.
 */
package com.torvoTro.LibGdxGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class StartTest {
	@Test
	public void startsFromTheManifestThroughLoadingToTheMainMenuWithItsMusic() {
		Device d = new Device().sim("460001234567890").start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof YDAppApplication);
		assertEquals(1, YDGameCanvas.gameStatus);
		// start draws no frames, so after 39 frames loading is still on, and the 40th frame leaves
		// it.
		d.frames(39);
		assertEquals(1, YDGameCanvas.gameStatus);
		d.frames(1);
		assertEquals(2, YDGameCanvas.gameStatus);
		assertEquals("[music/4.wav]", d.music().toString());
	}
}
