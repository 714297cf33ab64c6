package com.melriza.lib_base;

import com.melriza.lib_base.UtilsClass.NumberUtils;

/** 显示用的打码，同 NumberUtils.HideCardNo。 */
public class MaskUtils {

    public static String maskAccount(String s) {
        return NumberUtils.HideCardNo(s);
    }

    public static String maskNumber(String s) {
        return NumberUtils.HideCardNo(s);
    }
}
