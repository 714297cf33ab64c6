/*
 * Result callback with one success path carrying the data and one failure path carrying a code and
 * a message.
 */
package com.melriza.lib_base.https.http.callback;

/** 请求结果回调，在主线程调用 */
public abstract class ACallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
