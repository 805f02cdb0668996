/*
 * Picks the appenders that should handle one log event, based on the current config and the
 * event's level and type. A logcat appender is used in debug mode. A file appender, with a network
 * appender attached, is used when upload is allowed for the event's level and its type is ACTION
 * or SYSTEM. Each call builds new appender objects.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.BooleanUploadFilter;
import cn.uc.paysdk.log.impl.CompositeAppender;
import cn.uc.paysdk.log.impl.CompositeUploadFilter;
import cn.uc.paysdk.log.impl.FileAppender;
import cn.uc.paysdk.log.impl.ItemCountLimitFileUploadFilter;
import cn.uc.paysdk.log.impl.LogcatAppender;
import cn.uc.paysdk.log.impl.NetworkAppender;
import cn.uc.paysdk.log.impl.OrUploadFilter;
import cn.uc.paysdk.log.impl.SerialLogFileUploader;
import cn.uc.paysdk.log.impl.SizeLimitFileUploadFilter;
import cn.uc.paysdk.log.impl.UploadFilter;
import cn.uc.paysdk.log.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据情况，提供日志处理的追加器。
 * 
 */
public class LogAppenderProvider {

	/** 等级比较表格 */
	private static final int[][] allowedLevelTable = {
			/* 0 */{ 0, 0, 0, 0, 0 },
			/* 1 */{ 0, 0, 0, 0, 0 },
			/* 2 */{ 0, 0, 0, 0, 0 },
			/* 3 */{ 0, 1, 0, 1, 1 },
			/* 4 */{ 0, 1, 0, 1, 1 },
			/* 5 */{ 0, 0, 1, 1, 1 },
			/* 6 */{ 0, 0, 0, 0, 0 } };

	/**
	 * The log level must be from 1 to 5 and the upload level from 0 to 4 before the table is read,
	 * so both indexes stay inside it. For example, logLevel ALL (6) returns false even though row
	 * 6 exists.
	 */
	static boolean isUploadAllowed(int logLevel, int uploadLevel) {
		if (logLevel <= LogLevel.NO || logLevel >= LogLevel.ALL) {
			return false;
		}

		if (uploadLevel < LogLevel.NO || uploadLevel > LogLevel.ERROR) {
			return false;
		}

		return allowedLevelTable[logLevel][uploadLevel] == 1;
	}

	public LogAppender getAppender(LogContext context, LogEvent event) {
		LogAppender ret = null;

		LogConfig config = context.getConfig();

		List<LogAppender> appenders = new ArrayList<LogAppender>();

		if (config.isDebug()) {
			appenders.add(new LogcatAppender());
		}

		if (isUploadAllowed(event.getLogLeve(), config.getUploadLevel())) {
			String logFileName = LogUtil.generateLogFileName(event
					.getLogType());

			// Types other than ACTION and SYSTEM leave this null, so they get no file appender
			// even when upload is allowed.
			UploadFilter uploadFilter = null;
			if (event.getLogType() == LogType.ACTION) {
				uploadFilter = new ItemCountLimitFileUploadFilter(
						config.getMaxLogCountOfActionLogFile());
			} else if (event.getLogType() == LogType.SYSTEM) {
				uploadFilter = new SizeLimitFileUploadFilter(
						config.getMaxLogFileSize());
			}

			if (uploadFilter != null) {
				// Upload is triggered either by the event's sendNow flag or by the item-count or
				// size limit.
				CompositeUploadFilter compositeFilter = new OrUploadFilter()
						.of(new BooleanUploadFilter(event.isSendNow()))
						.of(uploadFilter);

				FileAppender fileAppender = new FileAppender();
				fileAppender.setEncoder(LogContext.M9_LOG_ENCODER);
				fileAppender.setUploadFilter(compositeFilter);
				fileAppender.setFileUploader(new SerialLogFileUploader(true));
				fileAppender.setFileName(logFileName);
		
				NetworkAppender networkAppender = new NetworkAppender();
				networkAppender
						.setEncoder(LogContext.M9_LOG_ENCODER);
				fileAppender.setNetworkAppender(networkAppender);

				appenders.add(fileAppender);
			}
		}

		// Returns null when no appender applies. Two appenders are wrapped in one composite so the
		// caller still gets a single appender.
		if (appenders.size() != 0) {
			if (appenders.size() == 1) {
				ret = appenders.get(0);
			} else {
				ret = new CompositeAppender(appenders);
			}
		}

		return ret;
	}

}
