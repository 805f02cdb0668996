/*
 * Wraps one static CrashApi instance that captures Java, native and unexpected crashes, keeps the
 * logs on the device and uploads them. init must run first: it records the SDK version and package
 * name, then builds the instance from a CustomInfo and a VersionInfo assembled from this class's
 * static settings. initBreakpad then loads the native breakpad library and fills the report
 * header, and setGameId later overwrites the game id header entry. Apart from init and
 * initBreakpad, every public method forwards to the instance and does nothing while it is null,
 * which is again the case after onExit.
 */
package cn.uc.gamesdk.sa.crash;

import android.content.Context;

import cn.uc.gamesdk.sa.logs.Logger;

import com.uc.crashsdk.export.CrashApi;
import com.uc.crashsdk.export.CustomInfo;
import com.uc.crashsdk.export.VersionInfo;

import java.io.File;

public class CrashReporter {
    protected static final String TAG = "crashsdk";

    /**
     * Header keys: the package name is stored under PKG_NAME and the game id under GAME_ID, both
     * first written in initBreakpad.
     */
    private static final String PKG_NAME = "extra1";
    private static final String GAME_ID = "extra";
    public static final String LOG_PREFIX = "ucgamesasdk"; 
    public static final String CRASH_FOLDER_NAME = "crash";//存放崩溃日志的目录
    private static final String UPLOAD_URL = "http://crash-upload.example:8012/upload";
    public static final boolean logEnabled = true;
    public static final boolean uploadEnabled = true;
    /**
     * Read when init calls createCustomInfo, so it must be set before init to take effect; when
     * true it sets the three size limits to -1 and turns on copying logs to the sdcard and library
     * debugging.
     */
    public static boolean debugMode = false;
    public static boolean overrideMalloc = false;
    /**
     * Captured once when the class is initialized, so it keeps the value overrideMalloc had then
     * (false), while createCustomInfo reads overrideMalloc at init time; setting overrideMalloc to
     * true before init makes the createInstance argument and the CustomInfo disagree.
     */
    public static final boolean overrideMallocDefault = overrideMalloc;
    private static CrashApi crashApi = null;

    private static String sdkVersion = "";
    private static String packageName = "";    
    
    /**
     * 创建CrashApi实例
     * @param context
     * @param version  SDK版本
     */
    public static void init(Context context, String version) {
        // Assigned before createVersionInfo runs in the call below, which copies sdkVersion into
        // the VersionInfo; packageName is kept for the header that initBreakpad writes.
        sdkVersion = version;
        packageName = context.getPackageName();
        //创建CrashApi实例
        crashApi = CrashApi.createInstance(context, createCustomInfo(),
                                           createVersionInfo(), null, UPLOAD_URL,
                                           logEnabled, uploadEnabled, overrideMallocDefault);
        
        Logger.debug("UCGameSdk", "init", "初始化CrashSDK.");
    }  

    /**
     * 设置Crash SDK 的新安装标志
     */
    public static void setNewInstall(){
        if(crashApi != null){
            crashApi.setNewInstall();
        }
    }
    
    /**
     * 上传尚未上传的崩溃日志
     */
    public static void uploadPendingCrashLogs(){
        if(crashApi != null){
            Logger.debug("UCGameSdk", "init", "初始化后立即检查crashlog上传.");
            // Custom logs from logCustomMessage are generated with uploadNow false, so they wait
            // for an upload such as this one.
            crashApi.uploadCrashLogs();
        }
    }
    
    /**
     * 标识前后台
     * @param bForeground
     */
    public static void setForeground(boolean bForeground) {
        if(crashApi != null){
            //设置前台或后台
            crashApi.setForeground(bForeground);
        }
    }
    
    public static void onExit(){
        if(crashApi != null){
            Logger.debug("UCGameSdk", "init", "CrashSDK退出.");
            crashApi.onExit();
            // Cleared so every guarded method becomes a no-op until init creates a new instance,
            // while initBreakpad would then throw NullPointerException.
            crashApi = null;
        }
    }
    
    public static void registerThreadToNativeLog(String tag){
        if (crashApi != null) {
            //注册线程到native崩溃日志捕获
            crashApi.registerThreadToNativeLog(tag);
        }
    }
    
    /*
     * 加载breakpad并设置CrashSDK的进程状态和头信息
     */
    public static void initBreakpad(String solib, boolean bNewInstall) {
        // Requires init to have run: crashApi is used here without a null check, so calling this
        // earlier throws NullPointerException.
        boolean loadBreakpad = true;
        if(loadBreakpad){
            loadBreakpadLibrary(solib);
            // Reached only after a successful load, since System.load and System.loadLibrary throw
            // UnsatisfiedLinkError on failure and that error leaves this method.
            crashApi.crashSoLoaded();
            registerThreadToNativeLog(null);
        }
        
        //声明sdk是主进程
        crashApi.setMainProcess();
        //设置前台
        crashApi.setForeground(true);
        //新安装时设置新安装标志
        if(bNewInstall){
            crashApi.setNewInstall();
        }
        
        crashApi.addHeaderInfo("AC Mode", "Software");
        //国家码
        crashApi.addHeaderInfo("country", "CN");
        //gameid，init成功后设置
        crashApi.addHeaderInfo(GAME_ID, "");
        //包名
        crashApi.addHeaderInfo(PKG_NAME, packageName);
    }
    
    /**
     * 设置gameid头信息
     * @param gameid
     */
    public static void setGameId(String gameid){
        if (crashApi != null) {
            Logger.debug("UCGameSdk", "init", "为CrashSDK设置gameid.");
            // Uses the same key as the empty game id header that initBreakpad adds, so that entry
            // is replaced with the real id.
            crashApi.addHeaderInfo(GAME_ID, gameid);
        }
    }
    
    public static void logCustomMessage(String message){
        if(crashApi != null){
            String messageType = "custom";
            boolean addHeaderInfo = true;
            boolean addLogcat = true;
            boolean uploadNow = false;  // 不立即上传
            // A null message makes the StringBuffer constructor throw NullPointerException; the
            // log carries header info and logcat lines.
            crashApi.generateCustomLog(new StringBuffer(message),
                                       messageType, addHeaderInfo,
                                       addLogcat, uploadNow);
        }        
    }
    
    public static void reportCrashStats(){
        if (crashApi != null) {
            crashApi.reportCrashStats();
        }
    }
    
    public static void resetCrashStats(){
        if (crashApi != null) {
            crashApi.resetCrashStats();
        }
    }
    
    /**
     * 优先从指定目录加载libbreakpad.so，不存在时按库名加载
     * @param libpath
     */
    private static void loadBreakpadLibrary(String libpath){
        // libpath is concatenated directly, so it needs a trailing separator: "/data/lib/" gives
        // "/data/lib/libbreakpad.so", while "/data/lib" gives "/data/liblibbreakpad.so", which
        // does not exist and falls through to loadLibrary.
        String breakpadLib = libpath + "libbreakpad.so";
        File file = new File(breakpadLib);
        if (file.exists()) {
            System.load(breakpadLib);

        } else {
            // Looks up libbreakpad.so on the library search path by its short name.
            System.loadLibrary("breakpad");
        }   
    }
    
    /**
     * 用于本地log存放管理
     * @return
     */
    private static CustomInfo createCustomInfo() {
        CustomInfo customInfo = new CustomInfo();
        
        //崩溃文件前缀
        customInfo.mCrashLogPrefix = LOG_PREFIX;
        // Crash SDK 临时文件目录名称
        customInfo.mTagFilesFolderName = LOG_PREFIX;
        // 崩溃文件夹名称
        customInfo.mCrashLogsFolderName = CRASH_FOLDER_NAME;
        // Crash SDK 所能处理的最大 crash log 文件数量
        customInfo.mMaxCrashLogFilesCount = 100;
        // 捕获的 logcat 最大行数
        customInfo.mMaxJavaLogcatLineCount = 1500;
        customInfo.mMaxNativeLogcatLineCount = 3000;
        customInfo.mMaxUnexpLogcatLineCount = 1000;
        // 崩溃日志文件名, 为 null 时使用默认
        customInfo.mJavaCrashLogFileName = createLogFileName(CRASH_FILE_FLAG_JAVA_CRASH);
        customInfo.mNativeCrashLogFileName = createLogFileName(CRASH_FILE_FLAG_NATIVE_CRASH);
        customInfo.mUnexpCrashLogFileName = createLogFileName(CRASH_FILE_FLAG_UNEXP_CRASH);
        // 提取 unexp logcat 信息的间隔
        customInfo.mUnexpDelayMillSeconds = 60 * 1000;
        // 设置是否仅仅捕获 ANR Unexp.
        customInfo.mUnexpOnlyAnr = !overrideMalloc;
        // 是否上传 ucebu.err
        customInfo.mUploadUcebuCrashLog = true;
        // 是否把 log 文件拷贝到 sdcard
        customInfo.mCopyCrashLogToSdcard = debugMode;
        // 是否把 log 文件进行 gzip 压缩
        customInfo.mZipLog = true;
        customInfo.mZippedLogExtension = ".gz";
        // 整个目录的使用空间限制
        customInfo.mLogMaxBytesLimit = debugMode ? -1 : 1572864;
        // 上传流量限制
        customInfo.mLogMaxUploadBytesLimit = debugMode ? -1 : 819200;
        // 一天的上传流量上限
        customInfo.mMaxUploadBytesPerDay = debugMode ? -1 : 256 * 1024 * 12;
        // 是否覆写 Libc malloc
        customInfo.mOverrideLibcMalloc = overrideMalloc;
        // 是否修改内存申请过大时的 abort code
        customInfo.mModifyAbortCode = true;
        // The limits set just above work out to 1572864 = 1.5 × 1024 × 1024 bytes for the whole
        // directory, 819200 = 800 × 1024 bytes for uploads and 256 × 1024 × 12 = 3145728 bytes per
        // day, each replaced by -1 in debug mode; the unexp delay is 60 × 1000 = 60000 ms, one
        // minute.
        customInfo.mCrashRestartInterval = 3600;
        customInfo.mIsUsedByUCM = false;
        // Like mCopyCrashLogToSdcard and the size limits, this follows debugMode as it stands when
        // init calls this method.
        customInfo.mDebugCrashSDK = debugMode;

        customInfo.mEncryptLog = true;
        // crash log 加密后的文件后缀
        customInfo.mEncryptedLogExtension = ".jm";
        return customInfo;
    }

    private static VersionInfo createVersionInfo(){
    	// Reads sdkVersion, so it must run after init assigns it; otherwise mVersion gets whatever
    	// sdkVersion held before.
    	VersionInfo versionInfo = new VersionInfo();
    	
        // 版本信息
    	versionInfo.mVersion = sdkVersion;
    	versionInfo.mSubVersion = "release";
        versionInfo.mBuildSeq = "150102001122";
        
        return versionInfo;
    }
    
    // 自定义文件名的一部分, crash 类型
    private static final int CRASH_FILE_FLAG_JAVA_CRASH = 16;
    private static final int CRASH_FILE_FLAG_NATIVE_CRASH = 1;
    private static final int CRASH_FILE_FLAG_UNEXP_CRASH = 256;
    // 如果返回的是 null, 则会使用 sdk 默认命名
    private static String createLogFileName(final int crashType) {
        // 始终使用默认命名
        if (true) {
            return null;
        }

        // 以下为需要自定义文件名时的命名方式
        StringBuilder builder = new StringBuilder();
        builder.append(LOG_PREFIX);
        builder.append("_");
        builder.append(crashType);
        builder.append("_");
        builder.append(System.currentTimeMillis());
        builder.append(".txt");
        return builder.toString();
    }
}
