/*
 * Base for appenders that turn an event into text through an optional formatter, then an optional
 * encoder.
 */
package cn.uc.paysdk.log.impl;

import android.text.TextUtils;

import cn.uc.paysdk.log.LogAppender;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEncoder;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

public abstract class FormatterAppender implements LogAppender {
	private LogFormatter formatter;
	private LogEncoder encoder;

	String formatEvent(LogContext context, LogEvent event) {
		String msg;
		// Without a formatter the message is an empty string and the encoder is skipped.
		if (formatter == null) {
			msg = "";
		} else {
			msg = formatter.format(context, event);
			// Empty formatter output is returned unchanged and never encoded.
			if (!TextUtils.isEmpty(msg) && encoder != null) {
				msg = encoder.encode(msg);
			}
		}
		return msg;
	}
	
	public void setEncoder(LogEncoder encoder) {
		this.encoder = encoder;
	}

	@Override
	public void setFormatter(LogFormatter formatter) {
		this.formatter = formatter;
	}

}
