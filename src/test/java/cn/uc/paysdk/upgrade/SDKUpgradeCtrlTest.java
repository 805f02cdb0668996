/*
 * Checks how SDKUpgradeCtrl.checkDownloaded treats a module set staged under the temp folder, next
 * to a current set at 3.5.0. Each set holds an M9-encoded entry.xml whose ve attribute gives the
 * version, plus a core.jar whose text tells the copies apart. A newer staged set replaces the
 * current files, sets the controller's and CommonVars' version, and empties the preference. An
 * older one leaves the current set alone. In both cases the temp folder is removed.
 */
package cn.uc.paysdk.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.setting.SdkPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SDKUpgradeCtrlTest {
	private Activity activity;
	private File current;
	private File staged;

	@Before
	public void setUp() throws IOException {
		activity = Robolectric.buildActivity(Activity.class).get();
		SDKCore.registerEnvironment(activity.getApplication());
		current = new File(activity.getFilesDir(), "UCPaySDK/jars");
		// The staged set sits under ucpaysdk/temp, the folder both tests expect to be gone
		// afterwards.
		staged = new File(activity.getFilesDir(), "ucpaysdk/temp/UCPaySDK/jars");
		writeModules(current, "3.5.0", "old");
	}

	/** a modules folder: the (M9-encoded) module table and one module jar */
	private static void writeModules(File dir, String version, String jar) throws IOException {
		dir.mkdirs();
		// The version is read from the ve attribute; the single entry points at core.jar.
		String xml = "<project ve=\"" + version + "\"><entry name=\"core\" entryclass=\"a.Entry\" entryjar=\"core.jar\"/></project>";
		write(new File(dir, "entry.xml"), SecurityUtil.encodeM9(xml));
		write(new File(dir, "core.jar"), jar);
	}

	private static void write(File file, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	/**
	 * Reads core.jar from the current folder, whose contents ("old", "new" or "older") show which
	 * set survived.
	 */
	private String currentJar() throws IOException {
		return new String(Files.readAllBytes(new File(current, "core.jar").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void aNewerStagedUpdateReplacesTheModules() throws IOException {
		writeModules(staged, "3.6.0", "new");
		// The preference is set to a non-empty value so that its clearing to "" can be seen.
		SdkPreference.setRexProj("released");
		SDKUpgradeCtrl ctrl = new SDKUpgradeCtrl(activity);

		ctrl.checkDownloaded();

		assertEquals("3.6.0", ctrl.getVersion());
		assertEquals("3.6.0", CommonVars.SDK_VERSION);
		assertEquals("new", currentJar());
		assertEquals("", SdkPreference.getRexProj());
		assertFalse(new File(activity.getFilesDir(), "ucpaysdk/temp").exists());
	}

	@Test
	public void anOlderStagedUpdateIsDropped() throws IOException {
		writeModules(staged, "3.4.9", "older");
		SDKUpgradeCtrl ctrl = new SDKUpgradeCtrl(activity);

		ctrl.checkDownloaded();

		// An older staged version leaves the controller at 3.5.0 and the old jar in place.
		assertEquals("3.5.0", ctrl.getVersion());
		assertEquals("old", currentJar());
		assertFalse(new File(activity.getFilesDir(), "ucpaysdk/temp").exists());
	}
}
