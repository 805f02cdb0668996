package cn.uc.paysdk.log;

import android.content.Context;
import android.text.TextUtils;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.StorageUtil;
import cn.uc.paysdk.log.impl.FixLifeTimeFilter;
import cn.uc.paysdk.log.impl.HistoryLogFileFilter;
import cn.uc.paysdk.log.impl.SerialLogFileUploader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志记录器。 应用通过这个类使用调试日志功能，一般来说这是日志记录功能的入口。因此大部分功能由这个类提供。
 * <p>
 * 相关的方法也分为了两部分，一部分用于记录系统日志，另外一部分用于记录动作日志。
 * 
 */
public class Logger {
	
	/** 用于标记未设置 code 参数 */
	private static final int UNSET_VALUE = -1;

	/** 在日志系统就绪之前保存尚未处理的日志事件，在就绪后这些事件将被处理 */
	private List<LogEvent> pendingEvents = new ArrayList<LogEvent>();

	/** 日志相关的上下文信息 */
	private final LogContext context;
	/** 日志格式化器提供者 */
	private final LogFormatterProvider formatterProvider;
	/** 日志追加器提供者 */
	private final LogAppenderProvider appenderProvider;

	/** 是否就绪？ */
	boolean ready;

	/**
	 * 单实例对象。
	 */
	private static Logger instance = new Logger();
	/**
	 * 实际的处理线程，当前采用单线程处理。
	 */
	private static Executor executor = Executors.newSingleThreadExecutor();

	/** 构造私有化，阻止外部将其实例化。 */
	private Logger() {
		this.context = new LogContext();
		this.formatterProvider = new LogFormatterProvider();
		this.appenderProvider = new LogAppenderProvider();
	}
	
	/** 
	 * 记录详细的带统计意味的用户行为
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 动作的说明
	 * @param detail 详情（重要参数）
	 * @param sendNow
	 *            是否立即发送
	 */
	public static void a(String tag, String module, String msg, String detail, boolean sendNow) {
		instance.enqueue(LogLevel.STAT, LogType.ACTION, tag, module, UNSET_VALUE, msg, detail, sendNow);
	}

	/**
	 * 使用该方法记录带统计意味的用户行为。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 动作的说明
	 * @param sendNow
	 *            是否立即发送
	 */
	public static void a(String tag, String module, String msg, boolean sendNow) {
		instance.enqueue(LogLevel.STAT, LogType.ACTION, tag, module, UNSET_VALUE, msg, null, sendNow);
	}

	/**
	 * 记录调试信息。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 包含的消息
	 */
	public static void d(String tag, String module, String msg) {
		instance.enqueue(LogLevel.DEBUG, LogType.SYSTEM, tag, module, UNSET_VALUE, msg, null, false);
	}

	/**
	 * 记录错误日志，但是不会立刻上报，适用于一些调试信息。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 包含的消息
	 */
	public static void e(String tag, String module, String msg) {
		e(tag, module, UNSET_VALUE, msg, false);
	}
	
	/**
	 * 记录错误码，但是不会立刻上报，适用于一些调试信息。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param code 日志的代码（如果不是错误代码，则请手动在 msg 参数中标注错误的含义）
	 * @param msg 包含的消息
	 */
	public static void e(String tag, String module, int code, String msg) {
		e(tag, module, code, msg, false);
	}
	
	/**
	 * 记录错误码，是否立刻上报由参数 sendNow 来决定，适用于一些重要参数的日志信息。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param code 日志的代码（如果不是错误代码，则请手动在 msg 参数中标注错误的含义）
	 * @param msg 包含的消息
	 * @param sendNow 是否立即发送
	 */
	public static void e(String tag, String module, int code, String msg, boolean sendNow) {
		instance.enqueue(LogLevel.ERROR, LogType.SYSTEM, tag, module, code, msg, null, sendNow);
	}

	/**
	 * 获取日志使用的上下文。
	 * 在上下文中有诸如设置日志的级别等相关参数，可以对其进行相应的配置，并使用这些配置。
	 * 
	 * @return 日志使用的上下文
	 */
	public static LogContext getContext() {
		return instance.context;
	}
	
	/**
	 * 记录一般信息，该类信息通常用于线上环境的调试。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 包含的消息
	 */
	public static void i(String tag, String module, String msg) {
		instance.enqueue(LogLevel.INFO, LogType.SYSTEM, tag, module, UNSET_VALUE, msg, null, false);
	}

	/**
	 * 初始化日志的工作环境。
	 * 
	 * @param folderName
	 *            用于存放日志的文件夹名称。
	 */
	public static void init(String folderName) {
		try {
			instance.initialize(folderName);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * 当程序处于 debug 模式下，会将当前的日志输出到 logcat 中。
	 * 
	 * @param isDebug
	 *            true 表示处于 debug 模式，否则不处于 debug 模式。
	 */
	public static void setDebugMode(boolean isDebug) {
		if (isDebug && getContext() != null &&
				getContext().getConfig() != null) {
			getContext().getConfig().setDebug(true);
		}
	}

	/**
	 * 记录警告码，该类信息通常用于线上环境的调试，在 SDK 内部使用。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param code 日志的代码（如果不是错误代码，则请手动在 msg 参数中标注错误的含义）
	 * @param msg 包含的消息
	 */
	public static void w(String tag, String module, int code, String msg) {
		instance.enqueue(LogLevel.WARN, LogType.SYSTEM, tag, module, code, msg, null, false);
	}
	
	/**
	 * 记录警告信息，该类信息通常用于线上环境的调试，比如使用非法的参数等。
	 * 
	 * @param tag 用于控制台输出的标识
	 * @param module 模块名称
	 * @param msg 包含的消息
	 */
	public static void w(String tag, String module, String msg) {
		w(tag, module, UNSET_VALUE, msg);
	}

	void enqueue(final int logLevel, final int logType, final String tag, final String module, final int code, final String msg, final String detail, final boolean sendNow) {
		if (logType == LogType.SYSTEM && TextUtils.isEmpty(msg)) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					LogEvent event = new LogEvent(logLevel, logType, tag, module, code, msg, detail, sendNow);
					if (!ready) {
						pendingEvents.add(event);
					} else {
						dispatch(event);
					}
				} catch (Throwable th) {
					th.printStackTrace();
				}
			}
		});
	}

	void dispatch(LogEvent event) {
		LogAppender appender = appenderProvider.getAppender(context, event);
		if (appender != null) {
			LogFormatter formatter = formatterProvider.get(event.getLogType());
			if (formatter != null) {
				appender.setFormatter(formatter);
				appender.append(context, event);
			}
		}
	}

	/**
	 * 初始化日志系统。需要处理本地的历史日志，如果当前有网络连接，那么先将待发送的历史日志发送出去。
	 * 
	 * @param folderName 日志存放的目录。
	 */
	void initialize(String folderName) {
		context.setSystemProxy(new CommonVarsSystemProxy());
		context.setLogFolderName(folderName);
		// 尝试读取用户的配置参数。
		LogConfig config = new LogConfig(CommonVars.context);
		// 这里尝试根据参数设置调试模式。如果设置了调试模式，则需要保存相应的设置。
		if (CommonVars.debugMode) {
			config.setDebug(CommonVars.debugMode);
		}
		context.setLogConfig(config);

		// 设置日志上传器。
		HistoryLogCtrl.setLogFileUploader(new SerialLogFileUploader(true));

		// 处理历史日志文件。
		Date now = new Date();
		HistoryLogCtrl.processHistoryLog(context, new FixLifeTimeFilter(now, context
				.getConfig().getMaxStorageDays()), new HistoryLogFileFilter(now,
				0));

		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					for (LogEvent event : pendingEvents) {
						dispatch(event);
					}
					pendingEvents.clear();
					ready = true;
				} catch (Throwable th) {
					th.printStackTrace();
				}
			}
		});
	}

	/**
	 * 使用 {@link CommonVars} 中保存着的参数进行实现。
	 * 
	 */
	static class CommonVarsSystemProxy implements LogContext.SystemProxy {

		@Override
		public String getBizId() {
			return CommonVars.GAME_BIZ_ID;
		}

		@Override
		public String getChannelId() {
			return CommonVars.CHANNEL_ID;
		}

		@Override
		public Context getContext() {
			return CommonVars.context;
		}

		@Override
		public String getGameId() {
			return CommonVars.GAME_ID;
		}

		@Override
		public String getGameSDKVersion() {
			return CommonVars.GAME_SDK_VER;
		}

		@Override
		public String getIMEI() {
			return CommonVars.EQUIPMENT_IMEI;
		}

		@Override
		public String getIMSI() {
			return CommonVars.PHONE_IMSI;
		}

		@Override
		public long getLeftExternalStorage() {
			return StorageUtil
					.getExternalStorageAvaliableSize(CommonVars.context);
		}

		@Override
		public long getLeftInternalStorage() {
			return StorageUtil
					.getInternalStorageAvaliableSize(CommonVars.context);
		}

		@Override
		public String getMac() {
			return CommonVars.EQUIPMENT_MAC;
		}

		@Override
		public String getModel() {
			return CommonVars.EQUIPMENT_MODEL;
		}

		@Override
		public String getNetworkType() {
			return CommonVars.NETWORK_TYPE;
		}

		@Override
		public String getOSName() {
			return CommonVars.EQUIPMENT_OS_NAME;
		}

		@Override
		public String getOSVersion() {
			return CommonVars.EQUIPMENT_OS;
		}

		@Override
		public String getPhoneNumber() {
			return CommonVars.PHONE_NUMBER;
		}

		@Override
		public String getSDKVersion() {
			return CommonVars.SDK_VERSION;
		}

		@Override
		public String getSimOperator() {
			return CommonVars.SIM_OPERATOR;
		}

		@Override
		public String getUserId() {
			return CommonVars.USER_ID;
		}
	}

}
