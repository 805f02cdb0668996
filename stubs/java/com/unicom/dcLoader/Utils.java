// Stand-in for China Unicom's pay SDK (com.unicom.dcLoader.Utils, a jar on a device):
// no carrier here, so every payment answers "failed" (2) unless a test asked for another answer.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int returnCode, int remainSeconds, String extra);
	}

	private static final Utils instance = new Utils();
	private static int nextResult = 2;

	/** Test only: the next pay answers returnCode (1 paid, 2/3 failed), later ones "failed" again. */
	public static void setNextResult(int returnCode) {
		nextResult = returnCode;
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		int result = nextResult;
		nextResult = 2;
		listener.PayResult(code, result, 0, "");
	}
}
