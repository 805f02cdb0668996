/*
 * Reads the active network from ConnectivityManager. A missing service or no active network counts
 * as disconnected.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具。
 */
public class NetWorkInfoUtil {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailableAndConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// Requires the network to be both available and connected, which is stricter than
		// APNUtil.isNetworkAvailable, where connected alone is enough.
		return info != null && info.isAvailable() && info.isConnected();
	}

	/**
	 * 当前网络的子类型名称（如 LTE），没有网络时为 ""
	 */
	public static String getSubTypeName(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info == null || info.getSubtypeName() == null ? "" : info.getSubtypeName();
	}
}
