/*
 * Builds the body of a system log record as backtick-separated key=value pairs. It uses the
 * event's level, code and time, the SystemProxy's device, SDK, game and network fields, and
 * android.os.Build constants. The JsonLogFormatter parent receives LogType.SYSTEM and the data key
 * "msg".
 */
package cn.uc.paysdk.log.impl;

import android.os.Build;

import cn.uc.paysdk.common.utils.NetWorkInfoUtil;
import cn.uc.paysdk.log.LogContext.SystemProxy;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogLevel;
import cn.uc.paysdk.log.LogType;

public class SystemLogFormatter extends JsonLogFormatter {

	public SystemLogFormatter() {
		super(LogType.SYSTEM);
	}

	/**
	 * WARN maps to "warning" and ERROR to "error". Any other level becomes "unknown" followed by
	 * its numeric value, so a DEBUG event gives "unknown" plus DEBUG's number.
	 */
	static String levelName(int logLevel) {
		String level = null;
		if (logLevel == LogLevel.WARN) {
			level = "warning";
		} else if (logLevel == LogLevel.ERROR) {
			level = "error";
		} else {
			level = "unknown" + logLevel;
		}
		return level;
	}

	@Override
	protected String getDataKey() {
		return "msg";
	}

	@Override
	public String formatImpl(LogEvent logEvent, SystemProxy systemProxy) {
		StringBuffer buff = new StringBuffer();
		// The errcode field holds the level name; the event's own code is written separately under
		// code.
		buff.append("errcode=" + levelName(logEvent.getLogLeve())).append("`");
		buff.append("code=" + logEvent.getCode()).append("`");
		buff.append("errtime=" + logEvent.getLogTime()).append("`");
		buff.append("model=" + systemProxy.getModel()).append("`");
		buff.append("os=" + systemProxy.getOSName()).append("`");
		buff.append("osver=" + systemProxy.getOSVersion()).append("`");
		buff.append("sdkver=" + systemProxy.getSDKVersion()).append("`");
		buff.append("devname=" + android.os.Build.DEVICE).append("`");
		buff.append("prdname=" + android.os.Build.PRODUCT).append("`");
		buff.append("display=" + Build.DISPLAY).append("`");
		buff.append("brand=" + android.os.Build.BRAND).append("`");
		buff.append("gameid=" + systemProxy.getGameId()).append("`");
		buff.append("gamesdkver=" + systemProxy.getGameSDKVersion()).append("`");
		buff.append("imei=" + systemProxy.getIMEI()).append("`");
		buff.append("apn=" + systemProxy.getNetworkType() + "(" + NetWorkInfoUtil.getSubTypeName(systemProxy.getContext()) + ")").append("`");
		buff.append("imsi=" + systemProxy.getIMSI()).append("`");
		// The final pair has no backtick after it, so the record has no trailing separator.
		buff.append("simoper=" + systemProxy.getSimOperator());
		return buff.toString();

	}

}
