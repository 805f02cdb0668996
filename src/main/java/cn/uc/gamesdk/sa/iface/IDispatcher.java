/*
 * Plugins answer through one entry point that runs a named command and replies by Bundle or
 * callback.
 */
package cn.uc.gamesdk.sa.iface;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

/**
 * 插件的命令分发器：执行命令 cmd，结果通过 callback 回调或作为返回值。
 */
public interface IDispatcher {
	Bundle invoke(String cmd, Bundle data, Activity activity, UCCallbackListener<?> callback);
}
