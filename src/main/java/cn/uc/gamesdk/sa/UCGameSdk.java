/*
 * Provides a single game SDK entry point that loads plugins, initializes them on a background
 * thread and then routes commands, Activity lifecycle events and exit through plugin dispatchers.
 * The game must register its init listener under key 0 with setCallback before calling init. The
 * init result comes back through an inner listener, which resets a failure counter, reports crash
 * data, notifies the game and starts payment setup on another thread. The static callbacks,
 * payManager and sdkInitialized are shared by init, exec, lifeCycle and exit, and the last three
 * do nothing useful until sdkInitialized is true.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.uc.gamesdk.sa.plugin.PluginManager;
import cn.uc.gamesdk.sa.pay.PayManager;
import cn.uc.gamesdk.sa.crash.CrashReporter;
import cn.uc.gamesdk.sa.util.AppContext;
import cn.uc.gamesdk.sa.util.DeviceUtils;
import cn.uc.gamesdk.sa.util.Preconditions;
import cn.uc.gamesdk.sa.iface.IDispatcher;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.gamesdk.sa.logs.Logger;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class UCGameSdk {
	private static final String tag = UCGameSdk.class.getSimpleName();

	/**
	 * Created lazily by defaultSdk under the class lock, so every caller shares one object and its
	 * state.
	 */
	private static UCGameSdk instance = null;

	/**
	 * SDK 是否已初始化。
	 */
	private volatile static boolean sdkInitialized = false;

	/**
	 * Keyed by callback type: 0 holds the init listener that init requires, and 1 holds the
	 * payment callback handed to payManager.init.
	 */
	private static SparseArray<Object> callbacks = new SparseArray<Object>();
	/**
	 * Replaced each time init gets past the in-progress check, and read later by the inner
	 * listener and by exit.
	 */
	private static PayManager payManager;

	/**
	 * initLock only guards the test-and-set of initInProgress; every failure path and the inner
	 * listener clear the flag again.
	 */
	private static final Object initLock = new Object();
	private static boolean initInProgress = false;

	/**
	 * 获取UCGameSdk的实例
	 */
	public static UCGameSdk defaultSdk() {
		synchronized (UCGameSdk.class) {
			if (instance == null) {
				instance = new UCGameSdk();
			}
		}
		return instance;
	}

	private UCGameSdk() {
	}

	/**
	 * 注册回调。callbackType 为 0 时是初始化回调（init 前必须设置），为 1 时是支付回调。
	 * 
	 * @param callbackType
	 * @param callback
	 */
	public void setCallback(int callbackType, Object callback) {
		// A later call with the same type replaces the earlier callback.
		callbacks.put(callbackType, callback);
	}

	/**
	 * Throws when key 0 is empty or holds something other than a UCCallbackListener.
	 */
	private void checkInitListener() throws IllegalArgumentException {
		Object callback = callbacks.get(0);
		if (callback == null || !(callback instanceof UCCallbackListener)) {
			throw new IllegalArgumentException(
					"must call setCallback(CallbackType.SDK_INIT_LISTENER, new UCCallbackListener<String>(){}).");
		}
	}

	/**
	 * 调试配置。其中 devMode 控制日志的开发模式，整个配置会传给初始化插件。
	 * 
	 * @param debugConfig
	 */
	public void setDebugConfig(JSONObject debugConfig) {
		this.debugConfig = debugConfig;
	}

	private JSONObject debugConfig = null;

	/**
	 * 初始化SDK，调用前需通过setCallback设置初始化回调
	 * 
	 * @param activity
	 * @param initPayData
	 */
	public void init(Activity activity, Bundle initPayData)
			throws IllegalArgumentException {

		// Runs before the in-progress flag is claimed, so a missing listener throws without
		// blocking later init calls.
		checkInitListener();
		@SuppressWarnings("unchecked")
		final UCCallbackListener<String> listener = (UCCallbackListener<String>) callbacks
				.get(0);
		final Activity activityRef = activity;

		// A second init while one is running gets status -2 at once instead of starting another
		// loader thread.
		synchronized (initLock) {
			if (initInProgress) {
				listener.callback(-2, "正在初始化");
				return;
			} else {
				initInProgress = true;
			}
		}

		if (debugConfig != null) {
			Logger.setDevMode(debugConfig.optBoolean("devMode"));
		}
		payManager = new PayManager(initPayData);
		// checkInitListener has already passed, so in practice a null activity makes init return
		// without calling the listener.
		if (activity == null || listener == null) {
			initInProgress = false;
			return;
		}

		Context appContext = activity.getApplicationContext();
		// Stored globally because the plugins-loaded listener and CrashReporter.init read it from
		// the loader thread.
		AppContext.context = appContext;

		// For example, a cache dir of /data/x/cache gives /data/x/cache/ucgamesdk as the log
		// directory.
		String cacheDir = appContext.getCacheDir() + File.separator
				+ "ucgamesdk";
		Logger.setLogDir(cacheDir);
		boolean enoughMem = DeviceUtils.hasEnoughMemory(2);
		if (!enoughMem) {
			listener.callback(-2, "手机内存不足，初始化失败");
			initInProgress = false;
			return;
		}

		// Receives the init dispatcher's result, with statuscode and a Bundle carrying an optional
		// message and gameId.
		final UCCallbackListener<Bundle> innerListener = new UCCallbackListener<Bundle>() {

			@Override
			public void callback(int statuscode, Bundle msg) {
				final SharedPreferences pref = PluginManager.getInstance().getPreferences(
						activityRef);
				// Clears the counter that the loader thread raised before loading, so a nonzero
				// value shows an earlier attempt never reached this callback.
				pref.edit().putInt("cn.uc.gamesdk.init.failed.times", 0).commit();

				String callbackMsg = msg.getString("initCallbackMsg");

				// Only status -100 picks the failure text; any other code, including errors, gets
				// the success text when no message was supplied.
				if (callbackMsg == null || callbackMsg.isEmpty()) {
					if (statuscode == -100) {
						callbackMsg = "蓝鲸sdk初始化失败";
					} else {
						callbackMsg = "蓝鲸sdk初始化成功";
					}
				}
				String gameId = msg.getString("gameId");
				// 与CrashStat相关
				if ((gameId != null) && gameId.length() > 0) {
					CrashReporter.setGameId(gameId);
				}
				CrashReporter.uploadPendingCrashLogs();

				// Cleared before the game listener runs, so an init call made from inside that
				// listener is not rejected as in progress.
				initInProgress = false;
				// Exceptions from the game listener are swallowed so that payment setup still
				// runs.
				try {
					listener.callback(statuscode, callbackMsg);
				} catch (Exception e) {
				}

				// 若支付模块可用
				if (payManager.isPayEnabled()) {
					// The result bundle is copied for the payment thread; the key-1 callback is
					// read when that thread runs.
					final Bundle payInitData = new Bundle(msg);
					new Thread(new Runnable() {
						@Override
						public void run() {
							payManager.init(activityRef,
									payInitData, callbacks.get(1));
						}
					}).start();
				} else {
					// 若支付模块不可用，并且初始化成功
					if (statuscode == 0) {
						reportPaymentNotFound();
					}
				}
			}
		};

		// Plugin loading and dispatch happen off the caller's thread, so the listener is not
		// called on the caller's thread from here.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Plugins load only once; after a successful load, repeat init calls go straight
				// to the dispatcher until exit clears the flag.
				if (!sdkInitialized) {
					final SharedPreferences pref = PluginManager.getInstance().getPreferences(
							activityRef);

					// 先累加初始化失败次数，初始化回调时清零
					pref.edit()
							.putInt(
									"cn.uc.gamesdk.init.failed.times",
									pref.getInt("cn.uc.gamesdk.init.failed.times", 0) + 1)
							.commit();
					// 插件加载完成后初始化CrashSDK
					PluginManager.getInstance().setPluginsLoadedListener(new PluginManager.PluginsLoadedListener() {
						@Override
						public void onPluginsLoaded(Map<String, PackageInfo> files) {
							if (files != null) {
								String aplid = "cn.uc.gamesdk.sa.plugin.init";
								PackageInfo info = files.get(aplid);
								if (info != null) {
									// Treated as a new install when no version name is stored in
									// these preferences.
									boolean newInstall = pref
											.getString("cn.uc.gamesdk.version.name",
													null) == null;
									CrashReporter.init(AppContext.context,
											info.versionName);

									String solib = AppContext.context
											.getApplicationInfo().dataDir
											+ "/lib/";
									CrashReporter.initBreakpad(solib, newInstall);
								}
							}
						}
					});
					// The load result alone decides between dispatching and the -2 failure below.
					sdkInitialized = PluginManager.getInstance().loadPlugins(AppContext.context);
				}
				if (sdkInitialized) {
					IDispatcher sdkInit = PluginManager.getInstance().getDispatcher(
							"init");

					// 获取到分发器
					if (sdkInit != null) {
						Bundle data = new Bundle();
						if (debugConfig != null) {
							data.putString("debug_config",
									debugConfig.toString());
						}
						// Asks for an update check only while PluginManager reports none has
						// happened yet.
						data.putBoolean("check_plugins_update",
								!PluginManager.getInstance().isUpdateChecked());
						sdkInit.invoke("init", data, activity,
								innerListener);
					} else {
						// 获取不到分发器
						Logger.debug(tag, "init",
								"获取不到Dispatcher：init");
						listener.callback(-2, "蓝鲸sdk初始化失败");
						initInProgress = false;
					}
				} else {
					Logger.error(tag, "init", "加载apk发生错误");
					listener.callback(-2, "蓝鲸sdk初始化失败");
					initInProgress = false;
				}
			}
		});
		thread.start();
	}

	/**
	 * 通过对应的分发器执行命令，执行结果中 intResponse 为 1 时返回 true
	 * 
	 * @param execCommand
	 * @param data
	 * @param callback
	 * @return
	 */
	public boolean exec(String execCommand, Bundle data,
			UCCallbackListener<String> callback) {
		// Checks the initialized state before the command, so an uninitialized SDK reports that
		// error even for an empty command.
		if (!sdkInitialized) {
			if (callback != null) {
				callback.callback(-2, "蓝鲸sdk尚未初始化");
			}
			return false;
		} else if (TextUtils.isEmpty(execCommand)) {
			if (callback != null) {
				callback.callback(-2,
						"参数execCommand不合法，请参照SDKConst类的EXEC_***常量");
			}
			return false;
		}
		IDispatcher sdkExec = PluginManager.getInstance().getDispatcher(execCommand);
		Preconditions.check(sdkExec != null);
		boolean result = false;

		// 获取不到分发器
		if (sdkExec == null) {
			if (callback != null) {
				callback.callback(-2, "找不到命令执行器(IDispatcher), command:"
						+ execCommand);
			}
			// 获取到分发器
		} else {
			// No Activity is passed. A missing intResponse reads as 0 and returns false.
			Bundle response = sdkExec.invoke(execCommand, data, null, callback);
			result = response != null
					&& response.getInt("intResponse") == 1;
		}
		return result;
	}

	/**
	 * 将Activity的生命周期状态通知给插件
	 * 
	 * @param activity
	 * @param state
	 */
	public void lifeCycle(Activity activity, ActivityLifeCycle state) {
		// Before init succeeds, lifecycle events are dropped silently.
		if (sdkInitialized) {
			IDispatcher sdkLifeCycle = PluginManager.getInstance().getDispatcher(
					"lifeCycle");

			// 获取到分发器
			if (sdkLifeCycle != null) {
				Bundle data = new Bundle();
				// Sends the enum ordinal, so reordering ActivityLifeCycle changes the value the
				// plugin receives.
				data.putInt("life_state", state.ordinal());
				sdkLifeCycle.invoke("lifeCycle", data, activity, null);
			} else {
				Logger.debug(tag, "lifeCycle",
						"获取不到Dispatcher：lifeCycle");
			}
		}
	}

	private void reportPaymentNotFound() {
		// A missing peg dispatcher or a failing invoke is caught and ignored.
		try {
			IDispatcher peg = PluginManager.getInstance().getDispatcher("peg");
			Bundle data = new Bundle();
			data.putString("stat_event", "sg_app_payment_not_found");
			data.putString("stat_content", "");
			peg.invoke("peg", data, null, null);
		} catch (Exception e) {
		}
	}

	/**
	 * 退出SDK，完成后回调 callback.callback(0, "游戏退出")
	 * 
	 * @param callback
	 */
	public void exit(UCCallbackListener<String> callback) {
		// Releases plugins and clears the flag so that the next init reloads them; the callback
		// below fires whether or not the SDK was initialized.
		if (sdkInitialized) {
			PluginManager.getInstance().release();
			sdkInitialized = false;
			if (payManager.isPayEnabled()) {
				payManager.exit(null);
			}
			CrashReporter.onExit();
		}
		if (callback != null) {
			callback.callback(0, "游戏退出");
		}

	}
}
