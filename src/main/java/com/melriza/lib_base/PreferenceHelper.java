/*
 * Static helpers over two private SharedPreferences files, one wiped by clearClearable and one
 * kept. Each public method opens its file by name and passes it to put or get, which choose the
 * typed accessor from the runtime type of the value or default. A value must be read back with a
 * default of the type it was written with: an Integer 5 read with default 0 returns 5, but read
 * with default 0L it makes SharedPreferences throw ClassCastException.
 */
package com.melriza.lib_base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 两个 SharedPreferences 文件：clearable（登录信息，退出登录或会话过期时清除）和 persistent（设备参数、登录提示，一直保留）。
 * put 按值的类型存，get 按默认值的类型取。
 */
public class PreferenceHelper {

    static final String CLEARABLE = "ym_clearable";
    static final String PERSISTENT = "ym_persistent";

    public static Object getClearable(Context context, String key, Object def) {
        return get(context.getSharedPreferences(CLEARABLE, Context.MODE_PRIVATE), key, def);
    }

    public static void putClearable(Context context, String key, Object value) {
        put(context.getSharedPreferences(CLEARABLE, Context.MODE_PRIVATE), key, value);
    }

    public static Object getPersistent(Context context, String key, Object def) {
        return get(context.getSharedPreferences(PERSISTENT, Context.MODE_PRIVATE), key, def);
    }

    public static void putPersistent(Context context, String key, Object value) {
        put(context.getSharedPreferences(PERSISTENT, Context.MODE_PRIVATE), key, value);
    }

    public static void clearClearable(Context context) {
        context.getSharedPreferences(CLEARABLE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply writes to disk in the background, but a following get already sees the new value.
        e.apply();
    }

    static Object get(SharedPreferences sp, String key, Object def) {
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        // A null or String default reads a string; a default of another type, such as a Double,
        // throws ClassCastException at the cast.
        return sp.getString(key, (String) def);
    }
}
