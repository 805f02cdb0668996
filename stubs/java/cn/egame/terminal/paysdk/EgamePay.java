// Stand-in for China Telecom's Egame pay SDK (cn.egame.terminal.paysdk.EgamePay, a jar on a device):
// no carrier here, so every payment fails unless a test asked for another answer.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	private static int nextResult = 2;

	/** Test only: the next pay answers resultCode (1 paySuccess, other codes payFailed), later ones fail again. */
	public static void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		int result = nextResult;
		nextResult = 2;
		// payCancel is never called here, unlike the real SDK when a payment is cancelled.
		if (result == 1) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, result);
		}
	}
}
