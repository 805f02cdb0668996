/*
 * Tests GameFunction.getPoint on three rects; the zoom is static, so it is reset to 1 after each
 * test.
 */
package com.torvoTro.GameTools;

import static org.junit.Assert.assertEquals;

import com.torvoTro.LibGdxGame.LibGdxGame;

import org.junit.After;
import org.junit.Test;

// getPoint: raw touch coordinates scaled to 1280x720, first rect {left, top, w, h} holding the point
public class GameFunctionTest {
	static final int[][] RECTS = { { 0, 0, 100, 100 }, { 50, 50, 200, 100 }, { 600, 300, 100, 50 } };

	@After
	public void resetZoom() {
		LibGdxGame.zoomX = 1;
		LibGdxGame.zoomY = 1;
	}

	@Test
	public void firstRectHoldingThePointElseMinusOne() {
		// (60, 60) lies in both the first and the second rect, and index 0 shows that the first
		// match wins.
		assertEquals(0, GameFunction.getPoint(RECTS, 60, 60));
		assertEquals(1, GameFunction.getPoint(RECTS, 240, 140));
		assertEquals(-1, GameFunction.getPoint(RECTS, 300, 60));
	}

	@Test
	public void rawCoordinatesAreDividedByTheZoom() {
		LibGdxGame.zoomX = 2;
		LibGdxGame.zoomY = 1.5f;
		// 1300 / 2 = 650 and 480 / 1.5 = 320 fall in the third rect; the raw 650, 320 becomes 325,
		// 213 and misses all three.
		assertEquals(2, GameFunction.getPoint(RECTS, 1300, 480));
		assertEquals(-1, GameFunction.getPoint(RECTS, 650, 320));
	}
}
