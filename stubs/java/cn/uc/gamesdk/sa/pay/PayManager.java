package cn.uc.gamesdk.sa.pay;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

/**
 * Stand-in for UC's payment module (its pay plugin and UC's pay service, not in the tree). It is present and takes the
 * game's pay callback at init, but nothing is ever paid here: no pay result comes by itself. Only a test's own call of
 * deliverPayResult hands a pay result (Response type 101) to that callback, as UC's pay service would.
 */
public class PayManager {
	private static volatile Object payCallback;

	public PayManager(Bundle initPayData) {
	}

	public boolean isPayEnabled() {
		return true;
	}

	public void init(Activity activity, Bundle initData, Object payCallback) {
		PayManager.payCallback = payCallback;
	}

	public void exit(UCCallbackListener<String> callback) {
		payCallback = null;
	}

	/**
	 * For tests only: delivers a pay result (JSON data) to the game's pay callback; returns the game's answer
	 * (Response message, "00" acknowledges), null when no callback was set at init.
	 */
	public static String deliverPayResult(String data) {
		Object callback = payCallback;
		if (!(callback instanceof SDKCallbackListener)) {
			return null;
		}
		Response response = new Response(101, data);
		((SDKCallbackListener) callback).onSuccessful(0, response);
		return response.getMessage();
	}
}
