/*
 * Builds the body of an action log record as backtick-separated key=value pairs. The event time
 * comes from the LogEvent, and the device, app, channel and network fields come from the
 * SystemProxy. The JsonLogFormatter parent is given LogType.ACTION and the data key "acts"; how it
 * wraps this string is decided there.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.common.utils.NetWorkInfoUtil;
import cn.uc.paysdk.common.utils.PackageUtil;
import cn.uc.paysdk.log.LogContext.SystemProxy;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogType;

public class ActionLogFormatter extends JsonLogFormatter {

	public ActionLogFormatter() {
		super(LogType.ACTION);
	}

	@Override
	protected String getDataKey() {
		return "acts";
	}

	@Override
	public String formatImpl(LogEvent logEvent, SystemProxy systemProxy) {
		StringBuffer buff = new StringBuffer();
		// Each value is joined with string concatenation, so a null getter result is written as
		// the text "null", e.g. "userid=null".
		buff.append("ct=" + logEvent.getLogTime()).append("`");
		buff.append("biz_id=" + systemProxy.getBizId()).append("`");
		buff.append("userid=" + systemProxy.getUserId()).append("`");
		buff.append("gameid=" + systemProxy.getGameId()).append("`");
		buff.append("gamesdkver=" + systemProxy.getGameSDKVersion()).append("`");
		buff.append("pkgname=" + PackageUtil.getPkgName(systemProxy.getContext())).append("`");
		buff.append("chid=" + systemProxy.getChannelId()).append("`");
		buff.append("sdkver=" + systemProxy.getSDKVersion()).append("`");
		buff.append("imei=" + systemProxy.getIMEI()).append("`");
		buff.append("mac=" + systemProxy.getMac()).append("`");
		buff.append("model=" + systemProxy.getModel()).append("`");
		buff.append("os=" + systemProxy.getOSName()).append("`");
		buff.append("osver=" + systemProxy.getOSVersion()).append("`");
		buff.append("phone=" + systemProxy.getPhoneNumber()).append("`");
		buff.append("imsi=" + systemProxy.getIMSI()).append("`");
		buff.append("simoper=" + systemProxy.getSimOperator()).append("`");
		// The last pair has no backtick after it, so the record has no trailing separator. Its
		// value is the network type followed by the subtype name in parentheses.
		buff.append("apn=" + systemProxy.getNetworkType() + "(" + NetWorkInfoUtil.getSubTypeName(systemProxy.getContext()) + ")");
		return buff.toString();
	}

}
