/*
 * Shows an AlertDialog with one or two buttons and returns it already shown. Buttons are
 * registered with null listeners and rebound through bind after show(), because
 * AlertDialog.getButton returns the button only once the dialog has been created. Each rebound
 * handler dismisses the dialog itself and then runs the caller's View.OnClickListener, which may
 * be null.
 */
package com.melriza.lib_base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 提示对话框: 点按钮先关闭对话框, 再执行按钮的监听; cancelable 为 false 时点外部/返回键不关闭
 */
public class DialogUIUtils {

    public static AlertDialog showOnlyOneButtonAlertDialog(Context context, String title, String msg, String btnText,
                                                           View.OnClickListener listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(btnText, null).setCancelable(cancelable).show();
        // Must follow show(); called earlier, getButton would return null.
        bind(dialog, DialogInterface.BUTTON_POSITIVE, listener);
        return dialog;
    }

    /**
     * The left text becomes the negative button and the right text the positive one.
     */
    public static AlertDialog showTwoButtonAlertDialog(Context context, String title, String msg,
                                                       String leftText, View.OnClickListener leftListener,
                                                       String rightText, View.OnClickListener rightListener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(leftText, null).setPositiveButton(rightText, null).setCancelable(cancelable).show();
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, leftListener);
        bind(dialog, DialogInterface.BUTTON_POSITIVE, rightListener);
        return dialog;
    }

    /**
     * Replacing the button's own click listener bypasses the dialog's built-in dismiss on click,
     * so dismiss is called here explicitly.
     */
    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The caller's listener receives the button view, not the dialog.
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
