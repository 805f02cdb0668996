/*
 * Holds one listener instance, created eagerly and shared by every caller.
 */
package cn.uc.paysdk;

/**
 * 支付模块向 SDK 回报所用的监听器（单实例），在模块注册时交给模块。
 */
public class SdkListener {
	private static final SdkListener instance = new SdkListener();

	public static SdkListener getSdkListener() {
		return instance;
	}
}
