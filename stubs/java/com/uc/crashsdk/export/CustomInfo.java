package com.uc.crashsdk.export;

/**
 * Stand-in for the native crash SDK's settings (see CrashApi): the fields CrashReporter sets.
 */
public class CustomInfo {
	public String mCrashLogPrefix;
	public String mTagFilesFolderName;
	public String mCrashLogsFolderName;
	public int mMaxCrashLogFilesCount;
	public int mMaxJavaLogcatLineCount;
	public int mMaxNativeLogcatLineCount;
	public int mMaxUnexpLogcatLineCount;
	public String mJavaCrashLogFileName;
	public String mNativeCrashLogFileName;
	public String mUnexpCrashLogFileName;
	public int mUnexpDelayMillSeconds;
	public boolean mUnexpOnlyAnr;
	public boolean mUploadUcebuCrashLog;
	public boolean mCopyCrashLogToSdcard;
	public boolean mZipLog;
	public String mZippedLogExtension;
	public long mLogMaxBytesLimit;
	public long mLogMaxUploadBytesLimit;
	public long mMaxUploadBytesPerDay;
	public boolean mOverrideLibcMalloc;
	public boolean mModifyAbortCode;
	public int mCrashRestartInterval;
	public boolean mIsUsedByUCM;
	public boolean mDebugCrashSDK;
	public boolean mEncryptLog;
	public String mEncryptedLogExtension;
}
