// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent, a jar on a device): does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}
}
