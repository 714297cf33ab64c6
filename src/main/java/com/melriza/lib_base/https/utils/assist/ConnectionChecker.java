/*
 * Holds a Context and an error listener; Check() asks ConnectivityManager for the active network
 * and returns true only when it reports connected. Otherwise it sends a fixed message to the
 * listener.
 */
package com.melriza.lib_base.https.utils.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 请求前检查网络；没有网络时把提示交给监听并返回 false */
public class ConnectionChecker {

    public interface OnErrorListener {
        void onError(String msg);
    }

    private final Context context;
    private final OnErrorListener listener;

    public ConnectionChecker(Context context, OnErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean Check() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) return true;
        // The listener must be non-null, or an offline check throws instead of returning false.
        listener.onError("网络不可用，请检查网络设置");
        return false;
    }
}
