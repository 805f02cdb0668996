/*
 * Mutable static globals shared across the pay SDK: the context, build flags and the identity
 * fields sent with requests.
 */
package cn.uc.paysdk.common;

import android.content.Context;

import cn.uc.paysdk.face.commons.SDKBuild;

/**
 * 支付 SDK 的公共变量。
 */
public class CommonVars {
	public static Context context;
	/**
	 * When true, SDKLog.d prints nothing.
	 */
	public static boolean release = true;
	public static boolean debugMode = false;
	public static String SDK_VERSION = SDKBuild.VERSION;

	/**
	 * These fields start as empty strings, not null. Device model and OS version are read from
	 * Build when the class loads.
	 */
	public static String GAME_BIZ_ID = "";
	public static String CHANNEL_ID = "";
	public static String GAME_ID = "";
	public static String GAME_SDK_VER = "";
	public static String EQUIPMENT_IMEI = "";
	public static String PHONE_IMSI = "";
	public static String EQUIPMENT_MAC = "";
	public static String EQUIPMENT_MODEL = android.os.Build.MODEL;
	public static String NETWORK_TYPE = "";
	public static String EQUIPMENT_OS_NAME = "android";
	public static String EQUIPMENT_OS = android.os.Build.VERSION.RELEASE;
	public static String PHONE_NUMBER = "";
	public static String SIM_OPERATOR = "";
	public static String USER_ID = "";
}
