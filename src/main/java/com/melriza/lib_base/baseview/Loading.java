/*
 * Builds and shows a titleless loading dialog and returns it; the caller must dismiss it.
 */
package com.melriza.lib_base.baseview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.melriza.lib_base.R;

/**
 * 网络请求时的加载框
 */
public class Loading {

    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_loading);
        // Taps outside do not close it, but the back key still can, since cancelability is left at
        // its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
