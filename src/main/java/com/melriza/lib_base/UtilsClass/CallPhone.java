/*
 * Opens the system dialer prefilled with a number; the call is not placed automatically.
 */
package com.melriza.lib_base.UtilsClass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallPhone {

    /** 打开拨号界面；"说明//号码" 形式只取号码 */
    public static void diallPhone(Context context, String phoneNumber) {
        String tel = phoneNumber == null ? "" : phoneNumber;
        // For "Office//12345" only "12345" after the last "//" is kept; a null number becomes ""
        // and the dialer opens empty.
        if (tel.contains("//")) tel = tel.substring(tel.lastIndexOf("//") + 2);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim()));
        context.startActivity(intent);
    }
}
