// Stand-in for China Telecom's Egame pay SDK listener (cn.egame.terminal.paysdk, a jar on a device).
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void paySuccess(Map<String, String> params);
}
