/*
 * Decides whether HTTP traffic must go through the carrier proxy. needSetProxy requires an active
 * mobile network and a non-empty system default proxy host. getDefaultProxyHost turns that host
 * and port into an HttpHost, or returns null when no proxy applies.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import org.apache.http.HttpHost;

/**
 * 接入点（APN）工具：移动网络的接入点设置了代理（如 cmwap）时，请求需经该代理。
 */
public class APNUtil {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前为移动网络且接入点设置了代理时返回 true
	 */
	public static boolean needSetProxy(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A proxy set while on Wi-Fi is ignored, because only TYPE_MOBILE passes this check.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && getApnProxyIP(context) != null;
	}

	/**
	 * 接入点的代理地址，没有时为 null
	 */
	public static String getApnProxyIP(Context context) {
		String host = Proxy.getDefaultHost();
		return TextUtils.isEmpty(host) ? null : host;
	}

	/**
	 * 接入点的代理端口，没有设置时为 80
	 */
	public static int getApnPortInt(Context context) {
		int port = Proxy.getDefaultPort();
		// Proxy.getDefaultPort returns -1 when no port is set, so that case falls back to 80.
		return port > 0 ? port : 80;
	}

	/**
	 * 需要走代理时的代理主机，否则为 null
	 */
	public static HttpHost getDefaultProxyHost(Context context) {
		if (!needSetProxy(context)) {
			return null;
		}
		return new HttpHost(getApnProxyIP(context), getApnPortInt(context));
	}
}
