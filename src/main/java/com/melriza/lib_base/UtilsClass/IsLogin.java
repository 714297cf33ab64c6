/*
 * Gatekeeps navigation on login state. It opens the target page when logged in and the login page
 * otherwise. Login state means that the decrypted stored certinum is non-empty. The isLoginLoan
 * variants also require a non-empty decrypted jkhtbh before opening the target.
 */
package com.melriza.lib_base.UtilsClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.https.utils.cipher.AES;

/**
 * 已登录时打开目标页（int 经 Intent.setFlags 交给目标，目标用 getIntent().getFlags() 读），未登录时打开登录页。
 * 登录与否看登录成功才写入的 certinum。
 */
public class IsLogin {

    /**
     * The login page is named by a string, so it is resolved only at runtime; renaming that class
     * breaks the jump without a compile error.
     */
    static final String LOGIN = "com.melriza.lib_login.LoginActivity";

    public static boolean isLogin(Context context) {
        // A key that was never written reads as "", and that empty text is what gets decrypted.
        return !new AES().decrypt((String) PreferenceHelper.getClearable(context, "certinum", "")).isEmpty();
    }

    public static void isLogin(Context context, Class<?> cls) {
        isLogin(context, cls, 0);
    }

    public static void isLogin(Context context, Class<?> cls, int flag) {
        // The login page gets neither cls nor flag, so this code does not forward the user to cls
        // after login.
        if (isLogin(context)) Jump.SkipFragment(context, cls, flag);
        else context.startActivity(new Intent().setClassName(context, LOGIN));
    }

    public static void isLoginLoan(Context context, BaseToast toast, Class<?> cls) {
        isLoginLoan(context, toast, cls, 0);
    }

    /** 已登录但没有贷款（jkhtbh 解密为空）时提示 */
    public static void isLoginLoan(Context context, BaseToast toast, Class<?> cls, int flag) {
        // There are three outcomes. Logged in without a loan shows the toast only; logged in with
        // a loan opens cls; not logged in opens the login page.
        if (isLogin(context) && new AES().decrypt((String) PreferenceHelper.getClearable(context, "jkhtbh", "")).isEmpty())
            toast.ToastShow(context, "您当前没有贷款");
        else isLogin(context, cls, flag);
    }

    public static void Later(Activity activity) {
        BaseToast.createToastConfig().ToastShow(activity, "该功能暂未开通，敬请期待");
    }
}
