// Stand-in for the carrier SDK's check tool (cn.play.dserv.CheckTool, a jar on a device): does nothing.
package cn.play.dserv;

import android.app.Activity;

public class CheckTool {
	public static void init(Activity activity) {
	}
}
