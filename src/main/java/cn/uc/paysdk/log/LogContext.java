/*
 * Bundles the settings the logging code reads: a LogConfig, the log folder name and a SystemProxy
 * supplying device, user and app details plus the Android Context. The encoder and the
 * single-thread network and file executors are static, so all instances share them. The path
 * methods build the folder path under internal or external app storage and need setSystemProxy
 * called first.
 */
package cn.uc.paysdk.log;

import android.content.Context;

import cn.uc.paysdk.log.impl.M9LogEncoder;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志使用的上下文，包括各种日志设置相关的信息，以及运行时参数。
 * 
 */
public class LogContext {

	/**
	 * 用于获取日志运行时所使用的系统参数。
	 */
	public static interface SystemProxy {
		/**
		 * Methods the logging code calls for runtime details; getContext supplies the Context both
		 * log path methods use.
		 */
		public String getBizId();
		public String getChannelId();
		public String getGameId();
		public String getUserId();
		public String getPhoneNumber();
		public Context getContext();
		public String getIMEI();
		public String getIMSI();
		public String getMac();
		public String getModel();
		public String getNetworkType();
		public String getOSName();
		public String getOSVersion();
		public String getSDKVersion();
		public String getGameSDKVersion();
		public String getSimOperator();
		public long getLeftExternalStorage();
		public long getLeftInternalStorage();
	}

	/** 核心 SDK 的日志目录 */
	public static final String CORE_LOGS_FOLDER_NAME = "logs";
	/** Shell SDK 使用的日志目录 */
	public static final String SHELL_LOGS_FOLDER_NAME = "shell_logs";

	/** 日志内容编码器 */
	public static final LogEncoder M9_LOG_ENCODER = new M9LogEncoder();
	/** 网络线程执行器 */
	public static final Executor NETWORK_EXECUTOR = Executors.newSingleThreadExecutor();
	/** 文件线程执行器 */
	public static final Executor FILE_EXECUTOR = Executors.newSingleThreadExecutor();

	/** 日志的相关配置信息 */
	private LogConfig config;
	/** 日志存放目录 */
	private String logFolderName = CORE_LOGS_FOLDER_NAME;
	/** 获取日志运行时所使用的系统参数 */
	private SystemProxy systemProxy;

	public LogConfig getConfig() {
		return config;
	}

	/**
	 * 获取外部存储的日志文件目录，该目录下通常包含了日志文件和临时发送文件。
	 * 
	 * @return 外部日志目录，外部存储不可用时为 null
	 */
	public String getExternalLogPath() {
		// Throws NullPointerException if setSystemProxy has not been called, since the proxy is
		// dereferenced directly.
		File external = systemProxy.getContext().getExternalFilesDir(null);
		String externalPath = null;
		// getExternalFilesDir returns null when external storage is unavailable, so callers must
		// handle a null path.
		if (external != null) {
			// For example an external dir /x/files with the default folder gives /x/files/logs;
			// the folder is not created here.
			externalPath = external.getAbsolutePath() + File.separator
					+ logFolderName;
		}
		return externalPath;
	}

	/**
	 * 获取内部存储的日志文件目录，该目录下通常包含了日志文件和临时发送文件。
	 * 
	 * @return 内部日志目录，不可用时为 null
	 */
	public String getInternalLogPath() {
		// Built like the external path but under getFilesDir; after
		// setLogFolderName(SHELL_LOGS_FOLDER_NAME) the result ends in shell_logs.
		File internal = systemProxy.getContext().getFilesDir();
		String internalPath = null;
		if (internal != null) {
			internalPath = internal.getAbsolutePath() + File.separator
					+ logFolderName;
		}
		return internalPath;
	}

	public SystemProxy getSystemProxy() {
		return systemProxy;
	}

	public void setLogConfig(LogConfig config) {
		this.config = config;
	}

	/**
	 * Affects both path methods from their next call on.
	 */
	public void setLogFolderName(String logFolderName) {
		this.logFolderName = logFolderName;
	}

	public void setSystemProxy(SystemProxy systemProxy) {
		this.systemProxy = systemProxy;
	}
}
