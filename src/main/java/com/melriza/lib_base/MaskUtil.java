package com.melriza.lib_base;

import com.melriza.lib_base.UtilsClass.NumberUtils;

/** 显示用的打码，同 NumberUtils.HideCardNo。 */
public class MaskUtil {

    public static String maskPhone(String s) {
        return NumberUtils.HideCardNo(s);
    }
}
