/*
 * Collects parameters and, on request(), sends them as a URL-encoded form body to the address from
 * ViseHttp.url, with the response text delivered through ViseHttp.string.
 */
package com.melriza.lib_base.https.http.request;

import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** POST，参数作为表单 */
public class PostRequest {

    private final String url;
    /**
     * Insertion-ordered, so form fields go out in the order they were first added; a repeated key
     * keeps its first position with the newer value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest addParams(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public void request(ACallback<String> callback) {
        HttpUrl u = ViseHttp.url(url);
        if (u == null) {
            ViseHttp.fail(callback, -1, "请求地址无效");
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet())
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        ViseHttp.string(new Request.Builder().url(u).post(form.build()).build(), callback);
    }
}
