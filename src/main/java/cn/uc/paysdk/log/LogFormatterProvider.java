/*
 * Maps a LogType value to one of two formatters built once per provider and reused across calls.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.ActionLogFormatter;
import cn.uc.paysdk.log.impl.SystemLogFormatter;

/**
 * 根据日志类型提供日志格式化器。
 * 
 */
public class LogFormatterProvider {

	LogFormatter systemFormatter = new SystemLogFormatter();
	LogFormatter actionFormatter = new ActionLogFormatter();

	public LogFormatter get(int logType) {
		LogFormatter formatter = null;

		switch (logType) {
		case LogType.SYSTEM:
			formatter = systemFormatter;
			break;
		case LogType.ACTION:
			formatter = actionFormatter;
			break;
		}

		// Any type other than SYSTEM or ACTION yields null.
		return formatter;
	}

}
