package com.torvoTro.GameMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import cn.cmgame.billing.api.GameInterface;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.device.Device;
import com.torvoTro.device.ShadowGLES20Answers;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jobs outside play, reached from the start by touches on the hit rectangles of GameMainMenu, GameSignIn, GameTeach. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class MenuJobsTest {
	/**
	 * Kept so the test that moves the default zone can set it back.
	 */
	final TimeZone zone = TimeZone.getDefault();
	Device d;

	@After
	public void close() {
		TimeZone.setDefault(zone);
	}

	/** The app started (again, in a new process), up to the main menu. */
	Device launch() {
		// The first call makes the device. Later calls restart it, so what was saved stays.
		d = d == null ? new Device().sim("460001234567890").start() : d.restart();
		assertTrue(d.framesUntil(2, 40));
		return d;
	}

	/** First start: today's gift, then the tutorial's first touch (the first level); the app closed and started again: the chooser. */
	Device toChooser() {
		// Takes today's gift, closes the window, and taps level 1 on the tutorial. The start after
		// that opens the chooser.
		launch().tap(640, 360).tap(640, 645).tap(1050, 160);
		assertTrue(d.framesUntil(20, 5));
		d.tap(379, 268);
		launch().tap(640, 360);
		assertEquals(10, YDGameCanvas.gameStatus);
		return d;
	}

	void tapTo(int x, int y, int state) {
		d.tap(x, y);
		assertEquals(state, YDGameCanvas.gameStatus);
	}

	@Test
	public void theChoosersButtonsOpenTheirScreensAndTheirCloseButtonsComeBack() {
		toChooser();
		// Each row is the open button's x and y, the screen's state, then the close button's x and
		// y.
		int[][] openClose = { { 390, 60, 3, 130, 660 }, { 200, 60, 8, 1100, 130 }, { 80, 350, 7, 1050, 160 },
				{ 80, 210, 24, 420, 175 }, { 1180, 180, 27, 940, 110 }, { 1180, 310, 28, 1050, 170 },
				{ 460, 570, 26, 840, 250 } };
		for (int[] b : openClose) {
			tapTo(b[0], b[1], b[2]);
			tapTo(b[3], b[4], 10);
		}
		// no level won yet: the shop and gift box buttons only tell it is not open, the star box has nothing to give
		tapTo(680, 60, 10);
		tapTo(1080, 50, 10);
		tapTo(460, 570, 26);
		tapTo(640, 510, 26);
		// 1000 gold, unchanged since the sign-in gift.
		assertEquals(1000, GameEngine.me.iGold);
	}

	@Test
	public void musicAndSoundSwitchesStopAndStartThemAndSurviveARestart() {
		toChooser();
		tapTo(390, 60, 3);
		// Music switch, then sound switch.
		d.tap(711, 275).tap(711, 453);
		assertEquals("[]", d.music().toString());
		d.sounds().clear();
		// A tap that would play a sound if sound were on.
		d.tap(1100, 360);
		assertEquals("[]", d.sounds().toString());
		launch();
		assertEquals("[]", d.music().toString());
		d.tap(640, 360);
		tapTo(390, 60, 3);
		assertEquals("[]", d.sounds().toString());
		d.tap(711, 275);
		assertEquals("[music/4.wav]", d.music().toString());
		d.tap(711, 453).tap(1100, 360);
		assertEquals("[sound/23.wav]", d.sounds().toString());
		launch();
		assertEquals("[music/4.wav]", d.music().toString());
	}

	@Test
	public void signInGrantsTodaysGiftOnceAndTheNextDaysGiftOnTheNextDay() {
		launch().tap(640, 360);
		assertEquals(7, YDGameCanvas.gameStatus);
		// Tapped twice: the gift may be granted only once, so the gold stays 1000.
		d.tap(640, 645).tap(640, 645);
		assertEquals(1000, GameEngine.me.iGold);
		d.tap(1050, 160);
		assertTrue(d.framesUntil(20, 5));
		d.tap(379, 268);
		launch().tap(640, 360);
		tapTo(80, 350, 7);
		d.tap(640, 645);
		assertEquals(1000, GameEngine.me.iGold);
		assertEquals(0, YDGameCanvas.menu.iSkillNum[0]);
		// the phone's clock a day on: the zone the calendar reads is moved by 24 hours
		TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 86400000, "next day"));
		launch().tap(640, 360);
		assertEquals(7, YDGameCanvas.gameStatus);
		d.tap(640, 645).tap(640, 645);
		// The next day's gift is one of the first skill, and no gold.
		assertEquals(1, YDGameCanvas.menu.iSkillNum[0]);
		assertEquals(1000, GameEngine.me.iGold);
	}

	/** The sign-in record a player left: 'days' signed in, the first 'taken' days' gifts taken, the last sign-in 'ago' days ago. */
	void signedIn(int days, int taken, int ago) {
		// The last sign-in date is 'ago' days before today.
		Calendar last = Calendar.getInstance();
		last.add(Calendar.DATE, -ago);
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
				.putInt("gift_loginDays", days).putInt("gift_lastDate", last.get(Calendar.DATE))
				.putInt("gift_lastMonth", last.get(Calendar.MONTH)).putInt("gift_lastYear", last.get(Calendar.YEAR));
		// One taken flag per day, from 1 to MaxSignDays.
		for (int i = 1; i <= GameSignIn.MaxSignDays; i++)
			e.putBoolean("gift_openGift" + i, i <= taken);
		e.commit();
	}

	/** The sign-in window opened from the main menu shows no day's gift as taken (image 71). */
	void noGiftShownTaken() {
		d.tap(640, 360);
		assertEquals(7, YDGameCanvas.gameStatus);
		d.drawn();
		assertFalse(d.frames(1).drawn().contains(71));
	}

	@Test
	public void aNewRoundAndABrokenRunStartWithNoGiftTakenAlsoAfterARestart() {
		// Launched twice, so the fresh round must survive a restart too.
		signedIn(5, 5, 1);	// the fifth day yesterday: a new round today
		launch();
		launch();
		noGiftShownTaken();
		signedIn(3, 3, 3);	// three days, then two missed: day 1 again
		launch();
		noGiftShownTaken();
	}

	/** The first-charge pack bought (paid): 100 jewels got, a jewel/gold/box bought today. */
	void buyFirstCharge() {
		toChooser();
		tapTo(1180, 310, 28);
		GameInterface.setNextResult(1);
		d.tap(640, 640).frames(1);
		// The pack's 100 jewels on top of the 30 held before.
		assertEquals(130, GameEngine.me.iJewel);
	}

	@Test
	public void aCompletedAchievementPaysOnceAnUnfinishedOneNot() {
		buyFirstCharge();
		tapTo(200, 60, 8);
		d.frames(15);
		int gold = GameEngine.me.iGold;
		d.tap(600, 235); // the first row, 100 monsters killed: not done
		assertEquals(gold, GameEngine.me.iGold);
		for (int i = 0; i < 4; i++)
			d.drag(600, 615, 600, 207, 136); // slowly, no fling: 390 each
		// Tapped twice: paid once, 1000 gold.
		d.tap(600, 475).tap(600, 475); // the 16th row, 100 jewels got: 1000 gold
		assertEquals(gold + 1000, GameEngine.me.iGold);
		assertTrue(YDGameCanvas.menu.bAchieveTotal[15]);
	}

	@Test
	public void aCompletedDailyTaskPaysOnceAnUnfinishedOneNot() {
		buyFirstCharge();
		tapTo(80, 210, 24);
		d.tap(365, 265); // the first row's button: not done
		assertEquals(130, GameEngine.me.iJewel);
		for (int i = 0; i < 3; i++)
			d.drag(200, 520, 200, 230, 5);
		d.frames(30);
		// Tapped twice: paid once, 130 to 140 jewels.
		d.tap(365, 485).tap(365, 485); // the last row (buy jewels, gold or a box): 10 jewels
		assertEquals(140, GameEngine.me.iJewel);
		assertFalse(YDGameCanvas.menu.dailyTaskFinishLen[1][0] > 0);
	}
}
