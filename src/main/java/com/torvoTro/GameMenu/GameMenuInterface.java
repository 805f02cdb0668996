/*
 * Base class for menu screens: it plugs into the game's state machine through YDGameState and
 * gives subclasses shared helpers. Those helpers switch state via the canvas singleton, hit-test
 * touch rectangles, clear the screen, draw one of six labelled menu tiles, and return to the
 * previous screen on a tap. Most drawing and animation hooks are empty and are meant to be
 * overridden.
 */
package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameEngine.YDGameState;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameFunction;

/**
 * 菜单接口
 * 
 */
public abstract class GameMenuInterface implements YDGameState
{
	public static final byte	MenuCharact2_设置	= 0;
	public static final byte	MenuCharact2_关于	= 1;
	public static final byte	MenuCharact2_地图	= 2;
	public static final byte	MenuCharact2_成就	= 3;
	public static final byte	MenuCharact2_帮助	= 4;
	public static final byte	MenuCharact_2_装备	= 5;

	/**
	 * Routes every state change through the single canvas instance, so subclasses never hold their
	 * own canvas reference.
	 */
	protected static void setST(byte st)
	{
		YDGameCanvas.instance.setST(st);
	}

	public void init()
	{
	}

	public void drawMenubg_2(int x, int y)
	{
	}

	public void drawMenuCharact(int x, int y, int idx, boolean isFocus)
	{
		// Each row is a region of image 142 for one tile in its normal look; idx selects the row,
		// so idx must be 0 to 5.
		int[][] rect =
		{
			{ 0, 0, 180, 120 },
			
			{ 185, 0, 250, 128 },
			
			{ 450, 0, 225, 92 },
			
			{ 0, 264, 204, 92 },
			
			{ 700, 0, 112, 80 },
			
			{ 445, 180, 340, 115 }
		};
		// Focused variants share width and height with the matching row in rect; in most rows they
		// sit directly below it, e.g. tile 0 moves from y 0 to y 120.
		int[][] rectSelect =
		{
			{ 0, 120, 180, 120 },
			
			{ 185, 128, 250, 128 },
			
			{ 450, 92, 225, 88 },
			
			{ 204, 264, 204, 92 },
			
			{ 700, 80, 112, 80 },
			
			{ 445, 295, 340, 115 }
		};
		if (!isFocus)
		{
			GameDrawTools.add_Image(142, x, y, rect[idx], 0, 0, 2);
		}
		else
		{
			GameDrawTools.add_Image(142, x, y, rectSelect[idx], 0, 0, 2);
		}
	}

	public void drawMenuCharact_2(int x, int y, int idx, boolean isFocus)
	{
	}

	void menuAni()
	{

	}

	protected int getPoint(int rect[][], int x, int y)
	{
		return GameFunction.getPoint(rect, x, y);
	}

	protected void drawCleanScreen(int index)
	{
		GameFunction.drawCleanScreen(index);
	}

	static final void out(String str)
	{
		System.out.println(str);
	}

	public void out(int value)
	{

	}

	/**
	 * Any new touch, wherever it lands, leaves this screen for YDGameCanvas.lastStatus and starts
	 * music track 5.
	 */
	protected void ctrl_Back()
	{
		if (Gdx.input.justTouched())
		{
			setST(YDGameCanvas.lastStatus);
			YDGameCanvas.playMusic(5);
		}
	}
}
