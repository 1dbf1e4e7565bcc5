/*
 * Wraps one SharedPreferences file for subclasses, which choose the file name through
 * getPrefsName; a built-in name is used when that returns null or empty. Every read and write
 * looks up the preferences by that name in private mode. Writes go through apply, so each change
 * is visible in memory at once and reaches disk later. Missing keys fall back to the given
 * default, or to 0 or an empty string for the helpers that take none.
 */
package com.norbelix.app.library.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class BaseConfigHelper {
    protected Context context;
    /**
     * Fallback file name, used when getPrefsName returns null or empty.
     */
    private String prefsName = "top_student_config";

    public abstract String getPrefsName();

    public BaseConfigHelper(Context context) {
        super();
        this.context = context;
        // getPrefsName runs inside this constructor, before the subclass's own field initializers,
        // so it must not rely on subclass fields.
        String prefsName = getPrefsName();
        this.prefsName = TextUtils.isEmpty(prefsName) ? this.prefsName : prefsName;
    }

    /**
     * 清空配置
     */
    public void clearAll() {
        // Clears every key in this one file only. Other preference files are untouched.
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 读取配置信息
     */
    public boolean readBoolean(String key, boolean defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 读取配置信息
     */
    public int readIntSafe(String key) {
        try {
            // Returns 0 both for a missing key and when getInt throws, for example because the key
            // holds a String.
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 读取配置信息
     */
    public int readInt(String key, int defValue) {
        try {
            // On an exception this returns 0, not defValue. For example, a key holding a String
            // with defValue 5 yields 0.
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 读取配置信息
     */
    public Long readLong(String key, long defValue) {
        // The long is returned boxed. A type mismatch in getLong is not caught here and reaches
        // the caller.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * 读取配置信息
     */
    public String readString(String key) {
        // A missing key yields an empty string rather than null.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 删除Key
     */
    public void removeKey(String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // apply does not report whether the disk write succeeded.
        editor.apply();
    }

    /**
     * 存储配置信息
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 存储配置信息
     */
    public void putInt(String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 存储配置信息
     */
    public void putLong(String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 存储配置信息
     */
    public void putString(String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
