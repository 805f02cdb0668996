// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface, shipped as a jar on a device):
// no carrier here, so every billing answers "not paid" (result 2) unless a test asked for another answer.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	private static int nextResult = 2;

	/** Test only: the next doBilling answers resultCode (1 paid, 2/3 failed), later ones "not paid" again. */
	public static void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex, String cpParam, IPayCallback callback) {
		int result = nextResult;
		nextResult = 2;
		callback.onResult(result, billingIndex, null);
	}
}
