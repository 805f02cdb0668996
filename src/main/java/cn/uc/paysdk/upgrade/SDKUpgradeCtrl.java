/*
 * Installs a staged SDK upgrade and reports the installed SDK version, reading the version from
 * entry.xml files under the app's files directory. A newer SDK is expected in
 * ucpaysdk/temp/UCPaySDK. checkDownloaded compares the version in that copy's jars/entry.xml with
 * the installed UCPaySDK/jars/entry.xml, swaps the directories by renaming when the staged one is
 * newer, and then deletes the whole temp root. CommonVars.SDK_VERSION follows the installed or
 * newly swapped version, and getVersion falls back to SDKBuild.VERSION when the installed
 * entry.xml yields no version.
 */
package cn.uc.paysdk.upgrade;

import android.app.Activity;
import android.text.TextUtils;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.dex.JarEntryParser;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.setting.SdkPreference;
import cn.uc.paysdk.utils.SDKLog;

import java.io.File;

/**
 * 灰度更新类
 */
public class SDKUpgradeCtrl {
    private static final String TAG = "SDKUpgradeCtrl";

    /** jar包根目录 */
    private static final String SDK_DIR_NAME = "UCPaySDK";
    /** 临时目录名称 */
    private static final String TEMP_DIR_NAME = "temp";
    /** 临时根目录名称 */
    private static final String TEMP_ROOT_DIR_NAME = "ucpaysdk";
    /** 入口文件名 */
    private static final String ENTRY_FILE_NAME = "entry.xml";

    /** 临时根目录 */
    private final String tempRootPath;
    /** 临时SDK目录路径 */
    private final String tempSdkDirPath;
    private final String tempEntryXmlPath;
    /** 内存目录路径 */
    private final String sdkDirPath;
    /** 内存路径entry.xml路径 */
    private final String entryXmlPath;
    /** context */
    private final Activity activity;

    /** jars文件夹名称 */
    private static final String JARS_DIR_NAME = "jars";

    /** 递归删除文件或目录 */
    public static void delete(String path) {
        // Children are deleted first because File.delete does not remove a non-empty directory;
        // empty or missing paths are ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                delete(files[i].toString());
            }
        }
        file.delete();
    }

    public SDKUpgradeCtrl(Activity activity) {
        this.activity = activity;
        // All paths derive from getFilesDir(): staging uses files/ucpaysdk/temp/UCPaySDK and the
        // installed SDK is files/UCPaySDK, each with its entry.xml inside a jars subdirectory.
        tempRootPath = activity.getFilesDir() + File.separator + TEMP_ROOT_DIR_NAME + File.separator + TEMP_DIR_NAME;
        tempSdkDirPath = tempRootPath + File.separator + SDK_DIR_NAME;
        tempEntryXmlPath = tempSdkDirPath + File.separator + JARS_DIR_NAME + File.separator + ENTRY_FILE_NAME;

        sdkDirPath = this.activity.getFilesDir().getAbsolutePath() + File.separator + SDK_DIR_NAME;
        entryXmlPath = sdkDirPath + File.separator + JARS_DIR_NAME + File.separator + ENTRY_FILE_NAME;
    }

    /**
     * 检查本地下载的是否存在新版本
     */
    public void checkDownloaded() {
        try {
            String entryVe = getEntryVersion(entryXmlPath);
            if (!TextUtils.isEmpty(entryVe)) {
                // The installed version replaces CommonVars.SDK_VERSION only when it is equal or
                // newer, so an older installed copy never lowers the reported version.
                if (VersionUtil.versionCompare(entryVe, CommonVars.SDK_VERSION) >= 0) {
                    CommonVars.SDK_VERSION = entryVe;
                }
            }

            if (new File(tempRootPath).exists()) {
                String newEntryVe = getEntryVersion(tempEntryXmlPath);
                SDKLog.d(TAG, "检查版本, 当前版本号:" + entryVe + ",新版本号:" + newEntryVe);

                // The staged version must be strictly newer; an equal or older staged copy is not
                // installed and is removed with the temp root.
                if (!TextUtils.isEmpty(newEntryVe) && VersionUtil.versionCompare(newEntryVe, entryVe) > 0) {
                    SDKLog.d(TAG, "新版本号，大于当前版本号，执行文件夹重命名操作");
                    // 将正式目录移入临时目录（随临时目录删除），重命名失败时移回
                    File installed = new File(tempRootPath, SDK_DIR_NAME + "_old");
                    // Moving the installed directory aside frees sdkDirPath for the next rename.
                    // Its result is not checked, since there may be no installed directory to
                    // move.
                    new File(sdkDirPath).renameTo(installed);
                    boolean result = new File(tempSdkDirPath).renameTo(new File(sdkDirPath));
                    SDKLog.d(TAG, "重命名文件夹" + (result ? "成功" : "失败") + " src:" + tempSdkDirPath + "  dest" + sdkDirPath);
                    // After a successful swap, the old copy, now named UCPaySDK_old, lies inside
                    // the temp root and is deleted by the finally block.
                    if (result) {
                        // 清除SdkPreference数据
                        SdkPreference.clearData();
                        CommonVars.SDK_VERSION = newEntryVe;
                    } else {
                        // Moving the old directory back keeps the previously installed SDK in use
                        // when the staged directory cannot be moved into place.
                        installed.renameTo(new File(sdkDirPath));
                    }
                }
            } else {
                SDKLog.d(TAG, "jar文件夹不存在, 不需要做文件夹替换操作");
            }
        } catch (Exception e) {
            // The temp root is still deleted in finally, so the staged copy is discarded whether
            // the check succeeds or fails.
            SDKLog.e(TAG, 5026, "检查升级失败!" + e.getMessage());
        } finally {
            // 将临时目录删除掉操作
            delete(tempRootPath);
        }

    }

    public String getVersion() {
        String entryVe = getEntryVersion(entryXmlPath);
        if (TextUtils.isEmpty(entryVe)) {
            entryVe = SDKBuild.VERSION;
        }
        return entryVe;
    }

    /**
     * 解析entry.xml文件中的ve信息
     * 
     * @param entryXmlPath
     * @return 文件不存在或解析失败时返回空串
     */
    public String getEntryVersion(String entryXmlPath) {
        // A missing file and a parse failure both return the empty string, which callers treat as
        // no version through TextUtils.isEmpty.
        if (!new File(entryXmlPath).exists()) {
            return "";
        }

        JarEntryParser parser = new JarEntryParser();
        String ve = "";
        try {
            parser.parser(entryXmlPath);
            ve = parser.getVE();
        } catch (Exception e) {
            e.printStackTrace();
            SDKLog.e(TAG, 5027, "xml parse失败：" + entryXmlPath + " error:" + e.getMessage());
        }
        return ve;
    }
}
