/*
 * Collects query parameters and, on request(), appends them to the address from ViseHttp.url
 * before sending the GET through ViseHttp.string.
 */
package com.melriza.lib_base.https.http.request;

import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET，参数放在查询串里 */
public class GetRequest {

    private final String url;
    /**
     * Insertion-ordered; a key added again keeps its first position but takes the newer value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest addParams(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public void request(ACallback<String> callback) {
        HttpUrl u = ViseHttp.url(url);
        // An invalid address fails through the main-thread callback without any network call.
        if (u == null) {
            ViseHttp.fail(callback, -1, "请求地址无效");
            return;
        }
        HttpUrl.Builder b = u.newBuilder();
        // Appended after any query already in the address; OkHttp percent-encodes names and
        // values.
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        ViseHttp.string(new Request.Builder().url(b.build()).build(), callback);
    }
}
