/*
 * Calls the game's drawing and sound tools directly and reads back what they recorded: the drawing
 * list's arrays, the shape types begun, and the volume passed to play. The drawing tests start the
 * app one frame in so that textures, the batch and the engine exist first.
 */
package com.torvoTro.GameTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.LibGdxGame.LibGdxGame;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// the drawing list (GameDrawTools into GameTools' arrays), the shapes and sounds of the game's tools
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class GameToolsTest {
	static Device started() {
		return new Device().sim("460001234567890").start().frames(1);
	}

	@Test
	public void anImageAddedWithoutAClipIsPlacedLikeTheOtherImages() {
		started();
		GameDrawTools.DrawNewImage(0, 100, 50, GameTools.HCENTER_VCENTER, 0, 5, 1, 1, 255);
		// curIndex is the next free entry, so curIndex - 1 is the entry just added; both calls get
		// the same position and anchor, so x and y must match.
		int a = GameTools.curIndex - 1;
		GameDrawTools.add_Image(0, 100, 50, GameTools.HCENTER_VCENTER, 0, 5);
		int b = GameTools.curIndex - 1;
		assertEquals(GameTools.x[a], GameTools.x[b]);
		assertEquals(GameTools.y[a], GameTools.y[b]);
	}

	/** The right edge of the images added to the drawing list from entry 'from' on. */
	static int rightEdge(int from) {
		// Starts at 0, so if no entries were added the result is 0 and the >= 5120 checks fail.
		int right = 0;
		for (int i = from; i < GameTools.curIndex; i++)
			right = Math.max(right, GameTools.x[i] + GameTools.clipW[i]);
		return right;
	}

	@Test
	public void scrolledBackgroundTilesReachTheMapsRightEdge() {
		started();
		// mapWidth 5120 is twice the 2560 width given to the background, so the tiles must repeat
		// to reach the map's edge.
		GameEngine.me.mapWidth = 5120;
		int from = GameTools.curIndex;
		GameDrawTools.DrawMoveBg(28, 0, 0, 0, 0, 2561, 720, 2560, 5, 22, true);
		assertTrue(rightEdge(from) >= 5120);
		from = GameTools.curIndex;
		GameDrawTools.drawFullScreenBG(28, 0, 0, 0, 0, 2560, 720, 5, 22);
		assertTrue(rightEdge(from) >= 5120);
	}

	@Test
	public void anUnfilledCircleIsDrawnAsAnOutline() {
		started();
		List<ShapeRenderer.ShapeType> types = new ArrayList<>();
		// The subclass records each begin type before passing it on, so the list shows the shape
		// type drawCircle asked for.
		LibGdxGame.shapeRenderer = new ShapeRenderer() {
			@Override
			public void begin(ShapeType type) {
				types.add(type);
				super.begin(type);
			}
		};
		LibGdxGame.batch.begin();
		GameTools.drawCircle(640, 360, 50, false, 0xffffffff, LibGdxGame.batch);
		LibGdxGame.batch.end();
		assertEquals("[Line]", types.toString());
	}

	@Test
	public void playmusicPlaysAtAVolumeWithinZeroToOne() {
		// -2 is no valid volume, so the assert fails if play was never called.
		float[] volume = { -2 };
		SoundPlayerUtil.music = new Sound[] { (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(p, m, a) -> {
					if (m.getName().equals("play"))
						volume[0] = a == null ? 1 : (Float) a[0];
					return m.getReturnType() == long.class ? 0L : null;
				}) };
		SoundPlayerUtil.playmusic(0);
		assertTrue(volume[0] > 0 && volume[0] <= 1);
	}
}
