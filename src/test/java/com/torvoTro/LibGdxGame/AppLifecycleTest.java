/*
 * Checks what outlives the app being closed, backed out of or sent to the background. Gold, the
 * tutorial step and the music switch must survive Device.restart. The back key must show the exit
 * dialog or the return dialog, and music must pause and resume with the activity.
 */
package com.torvoTro.LibGdxGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.Player;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class AppLifecycleTest {
	@Test
	public void goldTutorialStepAndMusicSwitchSurviveRestarts() {
		Device d = new Player().d.frames(40);
		d.tap(640, 360).tap(640, 645).tap(1050, 160).frames(5);	// sign-in gift, close; the tutorial's map
		int gold = GameEngine.me.iGold;
		assertTrue(gold > 500);
		d.tap(379, 268);	// tutorial: level 1 chosen
		// The restart comes right after the tutorial's first touch, so the step and the gold must
		// already be saved.
		d.restart().frames(40);
		assertEquals(gold, GameEngine.me.iGold);
		d.tap(640, 360).frames(5);	// gift taken, tutorial's first step done: the map itself
		assertEquals(10, YDGameCanvas.gameStatus);
		d.tap(394, 60).tap(711, 275);	// options: music off
		d.restart().frames(40);
		// With the tutorial step saved, a restart lands on the main menu, state 2, and the music
		// switch stays off.
		assertEquals(2, YDGameCanvas.gameStatus);
		assertEquals("[]", d.music().toString());
		assertEquals(gold, GameEngine.me.iGold);
	}

	@Test
	public void backKeyAsksToExitOnTheMenuAndReturnsFromALevelWithTheMenuMusic() {
		Player p = new Player();
		Device d = p.d.frames(40);
		d.back();
		assertEquals("你确定要退出游戏吗？", message());
		d.dialog(Device.NO);
		assertEquals(2, YDGameCanvas.gameStatus);
		p.firstPlay();
		d.back();
		assertEquals("你确定要返回主菜单吗?", message());
		// YES leaves the level for the main menu, where the menu track replaces the level's.
		d.dialog(Device.YES);
		assertEquals(2, YDGameCanvas.gameStatus);
		assertEquals("[music/4.wav]", d.music().toString());
	}

	@Test
	public void pausingTheActivityPausesMusicAndTheLevelResumingPlaysItOnThePauseScreen() {
		Device d = new Player().firstPlay().d;
		assertEquals("[music/0.wav]", d.music().toString());
		// pause draws frames on another thread while the activity pauses, so the game sees the
		// pause and shows its pause screen, state 16.
		d.pause();
		assertEquals(16, YDGameCanvas.gameStatus);
		assertEquals("[]", d.music().toString());
		d.resume();
		assertEquals(16, YDGameCanvas.gameStatus);
		// On resume the level stays on its pause screen, but its music plays again.
		assertEquals("[music/0.wav]", d.music().toString());
	}

	/**
	 * Reads the message of the latest AlertDialog through its Robolectric shadow.
	 */
	static String message() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
