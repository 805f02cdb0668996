/*
 * Thin wrapper over android.util.Log. Only d is gated by CommonVars.release; warnings and errors
 * always print.
 */
package cn.uc.paysdk.utils;

import android.util.Log;

import cn.uc.paysdk.common.CommonVars;

/**
 * 支付 SDK 的控制台日志：调试日志只在非 release 时输出。
 */
public class SDKLog {
	public static void d(String tag, String msg) {
		if (!CommonVars.release) {
			Log.d(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, int code, String msg) {
		// The code is put in brackets before the message, so code 3 gives "[3] msg".
		Log.e(tag, "[" + code + "] " + msg);
	}
}
