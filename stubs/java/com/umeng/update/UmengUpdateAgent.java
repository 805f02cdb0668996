// Stand-in for Umeng's app update SDK (com.umeng.update.UmengUpdateAgent, a jar on a device): does nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
