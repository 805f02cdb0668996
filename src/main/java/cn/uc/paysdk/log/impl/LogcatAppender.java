package cn.uc.paysdk.log.impl;

import android.util.Log;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

public class LogcatAppender extends FormatterAppender {

	@Override
	public void append(LogContext context, LogEvent event) {
		String tag = event.getTag() + "_" + event.getModule();
		switch (event.getLogLeve()) {
		case 1:
			Log.d(tag, event.getMsg());
			break;
		case 2:
			Log.i(tag, event.getMsg());
			break;
		case 3:
			Log.w(tag, event.getMsg());
			break;
		case 4:
			Log.e(tag, event.getMsg());
			break;
		case 5:
			Log.d(tag, "[action:" + event.getMsg() + "][detail:" + event.getDetail() + "]");
			break;
		}

	}
}
