/*
 * Fans each log event out to a list of child appenders in list order. A formatter set on it is
 * kept in its own field and also pushed down to every child, so the children format events
 * themselves.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogAppender;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

import java.util.List;

public class CompositeAppender extends FormatterAppender {
	private List<LogAppender> appenders;
	public CompositeAppender(List<LogAppender> appenders) {
		this.appenders = appenders;
	}

	@Override
	public void append(LogContext context, LogEvent event) {
		for (LogAppender appender : appenders) {
			appender.append(context, event);
		}
	}

	@Override
	public void setFormatter(LogFormatter formatter) {
		super.setFormatter(formatter);
		if (appenders != null) {
			for (LogAppender appender : appenders) {
				appender.setFormatter(formatter);
			}
		}
	}

}
