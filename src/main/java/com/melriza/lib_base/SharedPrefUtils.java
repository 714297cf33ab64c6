package com.melriza.lib_base;

import android.content.Context;

/** 读 PreferenceHelper 的 clearable 存储（定位 Lat/Lng 由 GetLoction 用 putClearable 写入）。 */
public class SharedPrefUtils {

    public static Object get(Context context, String key, Object def) {
        return PreferenceHelper.getClearable(context, key, def);
    }
}
