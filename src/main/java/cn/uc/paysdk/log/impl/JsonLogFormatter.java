/*
 * Builds a JSON object holding the numeric type as a string and one backtick-joined data string.
 * Subclasses supply the leading content and the key for the message, e.g.
 * content`class=pay_net`msg=hi`detail= when the data key is msg and detail is null.
 */
package cn.uc.paysdk.log.impl;

import android.text.TextUtils;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogContext.SystemProxy;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

import org.json.JSONObject;

public abstract class JsonLogFormatter implements LogFormatter {
	private final int type;

	public JsonLogFormatter(int type) {
		this.type = type;
	}

	protected abstract String getDataKey();

	@Override
	public String format(LogContext context, LogEvent logEvent) {
		JSONObject logJsonObject = new JSONObject();
		try {
			logJsonObject.put("type", "" + type);
			StringBuffer buff = new StringBuffer();
			String content = formatImpl(logEvent, context.getSystemProxy());
			buff.append(content);
			String logTag = logEvent.getModule() + "_" + logEvent.getTag();
			// logTag always contains the underscore, so this test is always true.
			if (!TextUtils.isEmpty(logTag)) {
				buff.append("`").append("class=" + logTag);
			}
			buff.append("`").append(getDataKey()).append("=").append(logEvent.getMsg()).append("`").append("detail=");
			String detail = logEvent.getDetail();
			if (detail == null) {
				// A null detail still leaves a trailing "detail=" field with no value.
				detail = "";
			}
			buff.append(detail);

			logJsonObject.put("data", buff.toString());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return logJsonObject.toString();
	}

	protected abstract String formatImpl(LogEvent logEvent, SystemProxy systemProxy);

}
