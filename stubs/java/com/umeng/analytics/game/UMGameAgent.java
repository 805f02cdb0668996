// Stand-in for Umeng's game analytics SDK (com.umeng.analytics.game.UMGameAgent, a jar on a device): does nothing.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
