/*
 * Reads and writes logging limits, upload level and debug mode in a private SharedPreferences file
 * named logconfig, opened through the Context passed to the constructor. Each getter reopens the
 * preferences and falls back to the matching DEFAULT_ constant when its key was never written, so
 * a fresh install gets those defaults. Each setter writes one key and commits it, so later
 * getters, on this or another LogConfig instance, see the new value. No setting is cached in the
 * instance.
 */
package cn.uc.paysdk.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 日志配置类，包含了各种可以配置的日志参数。
 */
public class LogConfig {

	/** 默认的内部空间阈值。 */
	public static final int DEFAULT_INTERNAL_STORAGE_LIMIT = 1024 * 1024;
	
	/** 默认的外部空间阈值。 */
	public static final int DEFAULT_EXTERNAL_STORAGE_LIMIT = 1024 * 1024;
	
	/** 默认的上传级别 */
	public static final int DEFAULT_UPLOAD_LEVEL = LogLevel.WARN;
	
	/** 默认的日志文件最大数 */
	public static final int DEFAULT_MAX_LOG_FILE_NUMBER = 100;
	
	/** 默认的日志文件大小上限 */
	public static final int DEFAULT_MAX_LOG_FILE_SIZE = 5 * 1024;
	
	/** 默认的日志文件存储时间上限 */
	public static final int DEFAULT_MAX_STORAGE_DAYS = 90;
	
	/** 默认的动作日志文件最大记录条数 */
	public static final int DEFAULT_MAX_LOG_COUNT_OF_ACTION_LOG_FILE = 10;
	
	/** 默认的程序运行模式 */
	public static final boolean DEFAULT_DEBUG_MODE = false;
	
	/** 保存相关参数的 SharedPreferences 名称 */
	private static final String PREFS_NAME = "logconfig";
	
	/**
	 * Keys inside the logconfig file; changing a key string leaves values saved under the old key
	 * unread, so its getter returns the default instead.
	 */
	private static final String KEY_INTERNAL_STORAGE_LIMIT = "internalStorageLimit";
	private static final String KEY_EXTERNAL_STORAGE_LIMIT = "externalStorageLimit";
	private static final String KEY_UPLOAD_LEVEL = "uploadLevel";
	private static final String KEY_MAX_LOG_FILE_NUMBER = "maxLogFileNumber";
	private static final String KEY_MAX_LOG_FILE_SIZE = "maxLogFileSize";
	private static final String KEY_MAX_STORAGE_DAYS = "maxStorageDays";
	private static final String KEY_MAX_LOG_COUNT_OF_ACTION_LOG_FILE = "maxLogCountOfActionLogFile";
	private static final String KEY_IS_DEBUG = "isDebug";

	/**
	 * Held for the object's lifetime and used only for getSharedPreferences calls.
	 */
	private final Context context;
	
	public LogConfig(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取外部空间阈值。
	 * @return 外部空间阈值
	 */
	public int getExternalStorageLimit() {
		// Returns the stored int as written, with no range check; when unset it returns 1024 *
		// 1024 = 1048576.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_EXTERNAL_STORAGE_LIMIT, DEFAULT_EXTERNAL_STORAGE_LIMIT);
	}
	
	/**
	 * 获取内部空间阈值。
	 * @return 内部空间阈值
	 */
	public int getInternalStorageLimit() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_INTERNAL_STORAGE_LIMIT, DEFAULT_INTERNAL_STORAGE_LIMIT);
	}

	public int getMaxFileNumber() {
		// Defaults to 100 when unset; a value stored through setMaxFileNumber, including zero or a
		// negative number, is returned unchanged.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_MAX_LOG_FILE_NUMBER, DEFAULT_MAX_LOG_FILE_NUMBER);
	}
	
	public int getMaxLogCountOfActionLogFile() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_MAX_LOG_COUNT_OF_ACTION_LOG_FILE, DEFAULT_MAX_LOG_COUNT_OF_ACTION_LOG_FILE);
	}
	
	public int getMaxLogFileSize() {
		// When unset this gives 5 * 1024 = 5120.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_MAX_LOG_FILE_SIZE, DEFAULT_MAX_LOG_FILE_SIZE);
	}
	
	public int getMaxStorageDays() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_MAX_STORAGE_DAYS, DEFAULT_MAX_STORAGE_DAYS);
	}

	/**
	 * 获取上传级别参数。
	 * @return 上传级别
	 */
	public int getUploadLevel() {
		// Defaults to LogLevel.WARN when no level has been saved.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_UPLOAD_LEVEL, DEFAULT_UPLOAD_LEVEL);
	}

	/**
	 * 获取当前程序是否处于调试模式下。
	 * @return true 表示处于调试模式，否则不处于调试模式。
	 */
	public boolean isDebug() {
		// Stored as a boolean, unlike the other settings, and false until setDebug is called.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_IS_DEBUG, DEFAULT_DEBUG_MODE);
	}
	
	public void setDebug(boolean isDebug) {
		// Each setter opens the file, changes one key and commits; commit writes to storage
		// synchronously on the calling thread before returning.
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putBoolean(KEY_IS_DEBUG, isDebug);
		e.commit();
	}
	
	public void setExternalStorageLimit(int externalStorageLimit) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_EXTERNAL_STORAGE_LIMIT, externalStorageLimit);
		e.commit();
	}
	
	public void setInternalStorageLimit(int internalStorageLimit) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_INTERNAL_STORAGE_LIMIT, internalStorageLimit);
		e.commit();
	}
	
	public void setMaxFileNumber(int maxFileNumber) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_MAX_LOG_FILE_NUMBER, maxFileNumber);
		e.commit();
	}
	
	public void setMaxLogCountOfActionLogFile(int maxLogCountOfActionLogFile) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_MAX_LOG_COUNT_OF_ACTION_LOG_FILE, maxLogCountOfActionLogFile);
		e.commit();
	}
	
	public void setMaxLogFileSize(int maxLogFileSize) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_MAX_LOG_FILE_SIZE, maxLogFileSize);
		e.commit();
	}
	
	public void setMaxStorageDays(int maxStorageDays) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		e.putInt(KEY_MAX_STORAGE_DAYS, maxStorageDays);
		e.commit();
	}
	
	public void setUploadLevel(int uploadLevel) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Replaces any earlier level; other keys in the file are left untouched because the editor
		// only puts this one.
		e.putInt(KEY_UPLOAD_LEVEL, uploadLevel);
		e.commit();
	}
	
}
