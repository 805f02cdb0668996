/*
 * register returns nothing, so the module hands its dispatchers back by filling the map argument.
 */
package cn.uc.paysdk.face;

import android.content.Context;

import cn.uc.paysdk.SdkListener;

import java.util.Map;

/**
 * 支付模块（jar 包）的入口：加载后注册，得到全部命令与其分发器的对应表。
 */
public interface IDispatcher {
	void register(Context context, String version, SdkListener listener, Map<Commands, IDispatcher> dispatchers);
}
