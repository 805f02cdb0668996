/*
 * Writes a 288-int record through GameFileTools and GameSaveTools twice, then reads it back and
 * checks that the second save replaced the first.
 */
package com.torvoTro.GameTools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// the game record of YDGameCanvas.saveGame/loadGame: 288 ints in the app's private file
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameSaveToolsTest {
	static final int INTS = 288;

	static int value(int i, int round) {
		// Values mix negatives, values near Integer.MIN_VALUE and large positives; all except the
		// MIN_VALUE ones depend on round, so a stale first save would show: i = 3 gives -3001 or
		// -3002, and i = 7 gives MIN_VALUE + 7.
		return i % 3 == 0 ? -i * 1000 - round : i % 7 == 0 ? Integer.MIN_VALUE + i : i * 100003 + round;
	}

	static void save(Context context, int round) {
		GameFileTools pps = new GameFileTools(context);
		GameSaveTools df = new GameSaveTools(context, pps);
		pps.SetDataAndOffset(null, 0, 0);
		for (int i = 0; i < INTS; i++)
			pps.InsertInt(value(i, round));
		df.SaveTo("gamefile.dat");
	}

	@Test
	public void recordSavedTwiceReadsBackTheLastOneFromANewStart() {
		Context context = RuntimeEnvironment.getApplication();
		GameFileTools pps = new GameFileTools(context);
		GameSaveTools df = new GameSaveTools(context, pps);
		assertEquals(0, df.fileLength("gamefile.dat"));

		save(context, 1);
		save(context, 2);
		// 288 ints of 4 bytes each are 1152 bytes; an appended second save would double that.
		assertEquals(INTS * 4, df.fileLength("gamefile.dat"));

		df.ReadFrom("gamefile.dat");
		for (int i = 0; i < INTS; i++)
			assertEquals("int " + i, value(i, 2), pps.GetNextInt());
	}
}
