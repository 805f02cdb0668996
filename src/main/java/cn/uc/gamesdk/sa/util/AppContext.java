package cn.uc.gamesdk.sa.util;

import android.content.Context;

/**
 * 应用的 Context，init 时设置。
 */
public class AppContext {
	public static Context context;
}
