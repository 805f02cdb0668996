package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameFunction {

	// fill the screen with an opaque RGB colour
	public static void drawCleanScreen(int rgb) {
		Gdx.gl.glClearColor(((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	// rects are {left, top, w, h} in 1280x720; x, y are raw touch coordinates
	public static int getPoint(int[][] rects, int x, int y) {
		x /= LibGdxGame.zoomX;
		y /= LibGdxGame.zoomY;
		for (int i = 0; i < rects.length; i++) {
			int[] r = rects[i];
			if (x >= r[0] && x < r[0] + r[2] && y >= r[1] && y < r[1] + r[3])
				return i;
		}
		return -1;
	}
}
