/*
 * Robolectric tests that drive the UCGameSdk singleton through init, exec, lifeCycle and exit on a
 * real Activity. Each answer is recorded as a "statusCode:data" string. Init answers go into one
 * list through the callback set for id 0, and command answers go into another through the shared
 * listener. The plugin answers on the main looper, so a test pumps that looper until the init
 * answers arrive. tearDown exits the SDK after each test.
 */
package cn.uc.gamesdk.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.gamesdk.sa.plugin.PluginManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UCGameSdkTest {
	private final UCGameSdk sdk = UCGameSdk.defaultSdk();
	private final List<String> initAnswers = new CopyOnWriteArrayList<String>();
	private final List<String> answers = new CopyOnWriteArrayList<String>();
	private final UCCallbackListener<String> listener = (statusCode, data) -> answers.add(statusCode + ":" + data);
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the device has 4 MB free
		ShadowStatFs.registerStats(activity.getFilesDir(), 1024, 1024, 1024);
		sdk.setCallback(0, (UCCallbackListener<String>) (statusCode, data) -> initAnswers.add(statusCode + ":" + data));
	}

	@After
	public void tearDown() {
		sdk.exit(null);
	}

	/** runs the main looper (where the plugin answers) until the init callback came */
	private void awaitInitAnswers(int count) throws InterruptedException {
		// Gives up after 500 polls of 10 ms, about five seconds, without failing, so a late answer
		// shows up as a short list in the assertions.
		for (int i = 0; i < 500 && initAnswers.size() < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void initGoesThroughThePluginAndExecWaitsForIt() throws InterruptedException {
		assertFalse(sdk.exec("pay", new Bundle(), listener));

		sdk.init(activity, new Bundle());
		// The second init comes while the first is still pending, so it answers -2 at once, before
		// the first call's success reaches the list.
		sdk.init(activity, new Bundle());
		awaitInitAnswers(2);

		assertEquals(Arrays.asList("-2:正在初始化", "0:蓝鲸sdk初始化成功"), initAnswers);
		assertEquals(0, PluginManager.getInstance().getPreferences(activity).getInt("cn.uc.gamesdk.init.failed.times", -1));
		// Init succeeded, yet exec still returns false: the second recorded answer shows that no
		// dispatcher exists for "pay".
		assertFalse(sdk.exec("pay", new Bundle(), listener));
		assertEquals(Arrays.asList("-2:蓝鲸sdk尚未初始化", "-2:找不到命令执行器(IDispatcher), command:pay"), answers);
	}

	@Test
	public void lifeCycleReachesThePluginUntilExit() throws InterruptedException {
		sdk.lifeCycle(activity, ActivityLifeCycle.LIFE_ON_CREATE);
		// Before init the lifecycle call is not passed to the plugin, and its state stays -1.
		assertEquals(-1, PluginManager.getInstance().lifeState);

		sdk.init(activity, new Bundle());
		awaitInitAnswers(1);
		sdk.lifeCycle(activity, ActivityLifeCycle.LIFE_ON_PAUSE);
		// After init the ordinal is passed on; for LIFE_ON_PAUSE that is 4.
		assertEquals(ActivityLifeCycle.LIFE_ON_PAUSE.ordinal(), PluginManager.getInstance().lifeState);

		sdk.exit(listener);
		sdk.lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESUME);
		// After exit the plugin's state is back to -1, and the next line shows exec refused as if
		// init had never run.
		assertEquals(-1, PluginManager.getInstance().lifeState);
		assertFalse(sdk.exec("pay", new Bundle(), listener));
		assertEquals(Arrays.asList("0:游戏退出", "-2:蓝鲸sdk尚未初始化"), answers);
	}
}
