/*
 * Shows a web page inside the base frame, taking the title and address from the WEBTITLE and
 * WEBURL extras. http and https links load inside the WebView. Any other scheme is handed to the
 * system as ACTION_VIEW so that an installed app can open it.
 */
package com.melriza.lib_base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页(导航等): WEBTITLE 标题, WEBURL 地址
 */
public class WebViewActivity extends BASEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.base_web_view, 1);
        SetTitle(getIntent().getStringExtra("WEBTITLE"));
        WebView webView = findViewById(R.id.base_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The "http" prefix also matches https; returning false lets the WebView load the
                // link itself.
                if (url.startsWith("http")) return false;
                try {   //地图应用等 (baidumap:// ...)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                // true stops the WebView from loading schemes it cannot render; if no app handles
                // the link, nothing happens.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("WEBURL"));
    }
}
