package cn.uc.gamesdk.sa.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.sa.iface.IDispatcher;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UC's plugin service: the real manager downloads and loads UC's plugin APKs (the "init" plugin and others),
 * which are UC's service and not in the tree. This one loads no APK. It reports the init plugin as loaded, answers the
 * "init" command as a successful init plugin would (on the main thread, like the plugin's own answer), takes "lifeCycle"
 * (keeps the last life_state) and "peg" (statistics, dropped); other commands have no dispatcher.
 */
public class PluginManager {
	public interface PluginsLoadedListener {
		void onPluginsLoaded(Map<String, PackageInfo> files);
	}

	public static final String INIT_PLUGIN = "cn.uc.gamesdk.sa.plugin.init";
	public static final String INIT_PLUGIN_VERSION = "1.0.0";

	private static final PluginManager instance = new PluginManager();

	private PluginsLoadedListener pluginsLoadedListener;
	private boolean loaded = false;
	private boolean updateChecked = false;
	/** the life_state the plugin last received, -1 for none */
	public volatile int lifeState = -1;

	public static PluginManager getInstance() {
		return instance;
	}

	public SharedPreferences getPreferences(Activity activity) {
		return activity.getSharedPreferences("cn.uc.gamesdk.sa", Context.MODE_PRIVATE);
	}

	public void setPluginsLoadedListener(PluginsLoadedListener listener) {
		pluginsLoadedListener = listener;
	}

	public boolean loadPlugins(Context context) {
		PackageInfo init = new PackageInfo();
		init.packageName = INIT_PLUGIN;
		init.versionName = INIT_PLUGIN_VERSION;
		Map<String, PackageInfo> files = new HashMap<String, PackageInfo>();
		files.put(INIT_PLUGIN, init);
		if (pluginsLoadedListener != null) {
			pluginsLoadedListener.onPluginsLoaded(files);
		}
		loaded = true;
		return true;
	}

	public IDispatcher getDispatcher(String command) {
		if (!loaded) {
			return null;
		}
		if ("init".equals(command)) {
			return initDispatcher;
		} else if ("lifeCycle".equals(command)) {
			return lifeCycleDispatcher;
		} else if ("peg".equals(command)) {
			return pegDispatcher;
		}
		return null;
	}

	public boolean isUpdateChecked() {
		return updateChecked;
	}

	public void release() {
		loaded = false;
		lifeState = -1;
	}

	private final IDispatcher initDispatcher = new IDispatcher() {
		@Override
		public Bundle invoke(String cmd, Bundle data, final Activity activity, final UCCallbackListener<?> callback) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					getPreferences(activity).edit().putString("cn.uc.gamesdk.version.name", INIT_PLUGIN_VERSION).commit();
					updateChecked = true;
					Bundle answer = new Bundle();
					answer.putString("initCallbackMsg", "");
					answer.putString("gameId", "");
					@SuppressWarnings("unchecked")
					UCCallbackListener<Bundle> listener = (UCCallbackListener<Bundle>) callback;
					listener.callback(0, answer);
				}
			});
			return null;
		}
	};

	private final IDispatcher lifeCycleDispatcher = new IDispatcher() {
		@Override
		public Bundle invoke(String cmd, Bundle data, Activity activity, UCCallbackListener<?> callback) {
			lifeState = data.getInt("life_state");
			return null;
		}
	};

	private final IDispatcher pegDispatcher = new IDispatcher() {
		@Override
		public Bundle invoke(String cmd, Bundle data, Activity activity, UCCallbackListener<?> callback) {
			return null;
		}
	};
}
