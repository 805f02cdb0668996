/*
 * Writes each event to Android logcat under the tag "<tag>_<module>", picking the logcat priority
 * from the event level.
 */
package cn.uc.paysdk.log.impl;

import android.util.Log;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogLevel;

public class LogcatAppender extends FormatterAppender {

	@Override
	public void append(LogContext context, LogEvent event) {
		String tag = event.getTag() + "_" + event.getModule();
		switch (event.getLogLeve()) {
		case LogLevel.DEBUG:
			Log.d(tag, event.getMsg());
			break;
		case LogLevel.INFO:
			Log.i(tag, event.getMsg());
			break;
		case LogLevel.WARN:
			Log.w(tag, event.getMsg());
			break;
		case LogLevel.ERROR:
			Log.e(tag, event.getMsg());
			break;
		// STAT events go out at debug priority as "[action:<msg>][detail:<detail>]"; a level with
		// no matching case writes nothing.
		case LogLevel.STAT:
			Log.d(tag, "[action:" + event.getMsg() + "][detail:" + event.getDetail() + "]");
			break;
		}

	}
}
