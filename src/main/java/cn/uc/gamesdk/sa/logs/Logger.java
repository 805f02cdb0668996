/*
 * Two static settings drive every call: setDevMode gates the debug output, and setLogDir decides
 * whether errors are also written to a file. Until a directory is set, errors go only to logcat.
 */
package cn.uc.gamesdk.sa.logs;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 蓝鲸 SDK 的日志：debug 只在开发模式下输出，error 总是输出，并追加到日志目录的 error.log。
 */
public class Logger {
	private static boolean devMode = false;
	private static String logDir;

	public static void setDevMode(boolean devMode) {
		Logger.devMode = devMode;
	}

	public static void setLogDir(String absolutePath) {
		logDir = absolutePath;
	}

	public static void debug(String tag, String module, String msg) {
		if (devMode) {
			Log.d(tag, "[" + module + "] " + msg);
		}
	}

	/**
	 * Synchronized so that errors logged at the same time do not interleave in the file. mkdirs
	 * creates the directory on first use, and a failed write is only reported to logcat, never
	 * rethrown.
	 */
	public static synchronized void error(String tag, String module, String msg) {
		Log.e(tag, "[" + module + "] " + msg);
		if (logDir != null) {
			new File(logDir).mkdirs();
			try (FileWriter out = new FileWriter(new File(logDir, "error.log"), true)) {
				out.write(System.currentTimeMillis() + " " + tag + " [" + module + "] " + msg + "\n");
			} catch (IOException e) {
				Log.e(tag, "写日志失败", e);
			}
		}
	}
}
