/*
 * Persists the SDK's small settings in one private SharedPreferences file. The file is opened
 * lazily, from the application context held in CommonVars, the first time an accessor other than
 * getEditor runs. Dex prefix and suffix checksums are stored per module under a shared key plus
 * the module name. The file also holds a single rex proj string and an integer UI reset flag. Each
 * setter writes through its own editor and commits synchronously, and getters fall back to an
 * empty string or 0 for keys never written.
 */
package cn.uc.paysdk.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.uc.paysdk.common.CommonVars;

/**
 * SharedPreferences store
 */
public class SdkPreference {

    /**
     * Evaluates to "cn.uc.paysdk.pref"; the keys below share the same "cn.uc.paysdk" prefix.
     */
    private static final String PREFERENCE_NAME = "cn.uc.paysdk" + ".pref";

    /**
     * Cached handle shared by every method; it stays null until initSharedPreferences sees a
     * non-null application context.
     */
    private static SharedPreferences sharedPreferences = null;

    /** 是否是外部重置, entry.xml里的ui是否是外部重置，1是外部重置，0是不是 */
    private static final String RESET_UI_KEY = "cn.uc.paysdk"+".resetui";
    /** rex proj值 */
    private static final String REX_PROJ_KEY = "cn.uc.paysdk"+".rexProj";
    /** 记录dex的后缀md5 */
    private static final String DEX_SUFFIX_MD5_KEY = "cn.uc.paysdk"+".dex.suffix.md5";
    /** 记录dex的前缀md5 */
    private static final String DEX_PERFIX_MD5_KEY = "cn.uc.paysdk"+".dex.perfix.md5";

    /**
     * Synchronized, and the null check is made under the lock, so concurrent first calls create
     * the handle once and later calls do nothing.
     */
    private static synchronized void initSharedPreferences() {
        if (sharedPreferences == null && CommonVars.context.getApplicationContext() != null) {
            sharedPreferences = CommonVars.context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static synchronized void clearData() {
        if (sharedPreferences == null)
            initSharedPreferences();
        Editor editor = sharedPreferences.edit();
        // Removes every key in the file, including all per-module checksums, the rex proj value
        // and the UI flag, so later getters return their defaults.
        editor.clear();
        editor.commit();
    }

    /**
     * @return null if the preferences are not initialized yet
     */
    public static Editor getEditor() {
        // Unlike the other accessors this never triggers initialization, so a call made before any
        // other method returns null.
        return sharedPreferences == null ? null : sharedPreferences.edit();
    }

    /**
     * 获取dex的前缀Md5, 追加对应模块名
     * 
     * @param name 模块名
     */
    public static String getODexPerfixMd5(String name) {
        if (sharedPreferences == null)
            initSharedPreferences();
        // For example, name "core" reads key "cn.uc.paysdk.dex.perfix.md5.core"; a module never
        // stored yields an empty string.
        return sharedPreferences.getString(DEX_PERFIX_MD5_KEY + "." + name, "");
    }

    /**
     * 获取dex的后缀Md5, 追加对应模块名
     * 
     * @param name 模块名
     */
    public static String getODexSuffixMd5(String name) {
        if (sharedPreferences == null)
            initSharedPreferences();
        return sharedPreferences.getString(DEX_SUFFIX_MD5_KEY + "." + name, "");
    }

    public static String getRexProj() {
        if (sharedPreferences == null)
            initSharedPreferences();
        return sharedPreferences.getString(REX_PROJ_KEY, "");
    }

    /** 获取xml里的ui标签，ui 1是外部重置 */
    public static int getResetUI() {
        if (sharedPreferences == null)
            initSharedPreferences();
        // Returns 0 until setResetUI stores a value; 1 means externally reset.
        return sharedPreferences.getInt(RESET_UI_KEY, 0);
    }
    
    /**
     * 设置dex的前缀Md5, 追加对应模块名
     * 
     * @param name 模块名
     * @param md5 前缀md5
     */
    public static synchronized void setODexPerfixMd5(String name, String md5) {
        if (sharedPreferences == null)
            initSharedPreferences();
        Editor editor = sharedPreferences.edit();
        editor.putString(DEX_PERFIX_MD5_KEY + "." + name, md5);
        // commit writes to disk before returning; its boolean result is ignored here and in the
        // other setters.
        editor.commit();
    }

    /**
     * 设置dex的后缀Md5, 追加模块名
     * 
     * @param name 模块名
     * @param md5 后缀md5
     */
    public static synchronized void setODexSuffixMd5(String name, String md5) {
        if (sharedPreferences == null)
            initSharedPreferences();
        Editor editor = sharedPreferences.edit();
        editor.putString(DEX_SUFFIX_MD5_KEY + "." + name, md5);
        editor.commit();
    }

    public static synchronized void setRexProj(String proj) {
        if (sharedPreferences == null)
            initSharedPreferences();
        Editor editor = sharedPreferences.edit();
        editor.putString(REX_PROJ_KEY, proj);
        editor.commit();
    }

    /** 设置xml里的ui标签, 1是外部重置 */
    public static synchronized void setResetUI(int ui) {
        if (sharedPreferences == null)
            initSharedPreferences();
        Editor editor = sharedPreferences.edit();
        editor.putInt(RESET_UI_KEY, ui);
        editor.commit();
    }

}
