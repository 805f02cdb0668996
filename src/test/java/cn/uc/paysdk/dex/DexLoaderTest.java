/*
 * Robolectric tests for the pay SDK's module loading from UCPaySDK/jars in the app's files
 * directory. Each test writes an M9-encoded entry.xml that maps one jarApi command to a module and
 * names the module's entry class and jar. The tests check that JarEntryParser reads the file and
 * rejects an unknown command. They also check that DexLoader.creator returns null without the
 * module jar, loads and keeps the modules when the jar is present, and refuses a jar whose content
 * changed. setUp stores the app as CommonVars.context and fakes enough free space.
 */
package cn.uc.paysdk.dex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.SdkListener;
import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DexLoaderTest {
	private File entryXml;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		SDKCore.registerEnvironment(app);
		ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
		entryXml = new File(app.getFilesDir(), "UCPaySDK/jars/entry.xml");
		// The folders are made here because write opens the file with FileOutputStream, which
		// fails when the folder is missing.
		entryXml.getParentFile().mkdirs();
	}

	/** writes the module table as the pay service ships it: M9-encoded */
	private void writeEntryXml(String jarApiName, String entryClass) throws IOException {
		// ve and minspace come back through getVE and getMinRequireSpace, the jarApi name is
		// looked up as a command, and its entry attribute names the entry element that holds the
		// class and the jar.
		String xml = "<project ve=\"3.5.0\" minspace=\"1\">"
				+ "<jarApi name=\"" + jarApiName + "\" entry=\"core\"/>"
				+ "<entry name=\"core\" entryclass=\"" + entryClass + "\" entryjar=\"core.jar\"/></project>";
		write(entryXml, SecurityUtil.encodeM9(xml));
	}

	private static void write(File file, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	/** a module's entry class; the module's class loader finds it through the app's class loader here */
	public static class Core implements IDispatcher {
		public static Core getInstance() {
			return new Core();
		}

		@Override
		public void register(Context context, String version, SdkListener listener, Map<Commands, IDispatcher> dispatchers) {
		}
	}

	@Test
	public void parserReadsTheModuleTable() throws Exception {
		writeEntryXml("pay", "cn.uc.paysdk.core.Entry");
		JarEntryParser parser = new JarEntryParser();
		parser.parser(entryXml.getPath());

		assertEquals("3.5.0", parser.getVE());
		assertEquals(1, parser.getMinRequireSpace());
		assertEquals("core", parser.getMapping().get(Commands.PAY));
		assertEquals("cn.uc.paysdk.core.Entry", parser.getModuleMap().get("core").entryClass);
		assertEquals("core.jar", parser.getModuleMap().get("core").entryjar);
	}

	@Test
	public void parserRejectsAnUnknownCommand() throws IOException {
		// "fly" matches no Commands name, so the parser throws with its parse-error message.
		writeEntryXml("fly", "cn.uc.paysdk.core.Entry");
		try {
			new JarEntryParser().parser(entryXml.getPath());
			fail();
		} catch (XmlPullParserException e) {
			assertEquals("解析Jar配置文件出错", e.getMessage());
		}
	}

	@Test
	public void creatorFailsCleanlyWithoutTheModuleJars() throws IOException {
		writeEntryXml("pay", "cn.uc.paysdk.core.Entry");
		// destroy comes before getInstance so that the loader under test is built after this
		// test's entry.xml was written.
		DexLoader.destroy();
		DexLoader loader = DexLoader.getInstance();

		// No core.jar exists, so creator returns null and no dispatcher is found for PAY.
		assertNull(loader.creator());
		assertNull(loader.getDispatcher(Commands.PAY));
		// the released resources were reset; the assets hold no module table to release again
		assertFalse(entryXml.exists());
		assertTrue(entryXml.getParentFile().isDirectory());
	}

	@Test
	public void creatorLoadsTheModulesOnceAndRefusesAChangedJar() throws IOException {
		writeEntryXml("pay", Core.class.getName());
		File jar = new File(entryXml.getParentFile(), "core.jar");
		// Any bytes serve as the jar, since Core comes through the app's class loader; the content
		// still matters for the change check at the end.
		write(jar, "module");
		DexLoader.destroy();
		Map<Commands, IDispatcher> modules = DexLoader.getInstance().creator();
		assertTrue(modules.get(Commands.PAY) instanceof Core);
		// a second call hands back the loaded modules
		assertSame(modules, DexLoader.getInstance().creator());
		assertTrue(modules.get(Commands.PAY) instanceof Core);

		// the jar changed between two starts: not loaded
		write(jar, "changed");
		DexLoader.destroy();
		// With the jar rewritten to other bytes, a fresh loader's creator returns null.
		assertNull(DexLoader.getInstance().creator());
	}
}
