/*
 * Sends each event to a remote log server as a task on a background executor. The event is
 * formatted with the inherited formatEvent and posted as a single-element JSON array.
 */
package cn.uc.paysdk.log.impl;

import android.text.TextUtils;

import cn.uc.paysdk.common.utils.LogUploadUtil;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

import java.util.concurrent.Executor;

import org.json.JSONArray;

public class NetworkAppender extends FormatterAppender {

	/**
	 * Static, so one executor serves every instance, and setExecutor swaps it for all of them.
	 */
	static Executor executor = LogContext.NETWORK_EXECUTOR;

	static void setExecutor(Executor executor) {
		NetworkAppender.executor = executor;
	}

	@Override
	public void append(final LogContext context, final LogEvent event) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String msg = formatEvent(context, event);
					// A null or empty formatted message is dropped and nothing is posted.
					if (!TextUtils.isEmpty(msg)) {
						JSONArray jsonArray = new JSONArray();
						jsonArray.put(0, msg);
						LogUploadUtil.postLogToRemoteServerByBatch("https://log-gateway.example/game/psdk/log.htm", jsonArray);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
}
