package com.melriza.lib_base;

import com.melriza.lib_base.UtilsClass.NumberUtils;

/** 显示用的打码，同 NumberUtils.HideCardNo。 */
public class DisplayUtils {

    public static String formatAccount(String s) {
        return NumberUtils.HideCardNo(s);
    }

    public static String formatNumber(String s) {
        return NumberUtils.HideCardNo(s);
    }
}
