/*
 * Shows short toast messages, reusing one slot per instance so that a new message replaces the one
 * on screen.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示: 同一实例复用一个 Toast, 新提示替换旧提示
 */
public class BaseToast {

    private Toast toast;

    /** 不需要 Context, 可在静态初始化中调用 */
    public static BaseToast createToastConfig() {
        return new BaseToast();
    }

    public void ToastShow(Context context, String msg) {
        if (context == null || msg == null) return;
        // Cancelling the previous toast stops rapid messages from queuing one after another.
        if (toast != null) toast.cancel();
        // The application context keeps the toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
