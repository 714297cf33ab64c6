/*
 * Entry point for HTTP work over one shared OkHttpClient with a 15 s connect and 30 s read
 * timeout. GET, POST and DOWNLOAD return request builders. Each builder passes its address through
 * url() and then sends through string() or the client directly, reporting through success and
 * fail. init must run before any download, because DownloadRequest takes its Context from here.
 */
package com.melriza.lib_base.https.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.request.DownloadRequest;
import com.melriza.lib_base.https.http.request.GetRequest;
import com.melriza.lib_base.https.http.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 上的请求入口：GET 带查询参数，POST 表单，DOWNLOAD 存到缓存目录。回调都在主线程。
 * 系统属性 gateway（如 http://127.0.0.1:8080/）设置时，每个请求保留路径、改发到它的协议、主机和端口，相对地址以它为基准。
 */
public class ViseHttp {

    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Application context, so the static field holds no Activity; null until init is called.
     */
    private static Context context;

    /** 下载需要 Context（缓存目录） */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest GET(String url) {
        return new GetRequest(url);
    }

    public static PostRequest POST(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest DOWNLOAD(String url) {
        return new DownloadRequest(url);
    }

    /** 按 gateway 设置得出的地址；无效时 null */
    public static HttpUrl url(String url) {
        String gw = System.getProperty("gateway");
        // A missing, empty or unparsable gateway gives a null base, and addresses then pass
        // through unchanged.
        HttpUrl base = gw == null || gw.isEmpty() ? null : HttpUrl.parse(gw);
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        // Without a gateway an unparsable or relative address yields null, which the request
        // classes report as an invalid address.
        if (base == null || url == null) return u;
        // A relative address is resolved against the gateway: gateway path "/" plus "api/x" gives
        // "/api/x" on the gateway host; resolve returns null if the result is not a valid URL.
        if (u == null) return base.resolve(url);
        // An absolute address keeps its path and query; only the scheme, host and port are taken
        // from the gateway, so port 443 becomes 8080 when the gateway uses 8080.
        return u.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** 发出请求，把响应正文交给回调 */
    public static void string(Request request, final ACallback<String> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure before any response arrives is reported with code -1.
                fail(callback, -1, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response; the body is read before the status
                // check, so an error body is discarded.
                try (Response r = response) {
                    String body = r.body().string();
                    // A non-2xx status is passed on as the error code together with a message
                    // containing it.
                    if (r.isSuccessful()) success(callback, body);
                    else fail(callback, r.code(), "服务器错误(" + r.code() + ")");
                } catch (IOException e) {
                    // A failure while reading the body is reported like a connection failure, with
                    // code -1.
                    fail(callback, -1, "网络连接失败，请稍后重试");
                }
            }
        });
    }

    public static <T> void success(final ACallback<T> callback, final T data) {
        // Posting, even when already on the main thread, means the callback runs later and never
        // inside the caller's stack.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }

    public static void fail(final ACallback<?> callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(code, msg));
    }
}
