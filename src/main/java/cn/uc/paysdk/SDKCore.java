package cn.uc.paysdk;

import android.content.Context;

import cn.uc.paysdk.common.CommonVars;

/**
 * 支付 SDK 的入口：在 Application.onCreate 中登记运行环境。
 */
public class SDKCore {
	public static void registerEnvironment(Context context) {
		CommonVars.context = context;
	}
}
