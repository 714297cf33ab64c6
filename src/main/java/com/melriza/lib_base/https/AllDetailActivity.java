/*
 * Shows the detail of a notice, announcement or business guide in a WebView, chosen by the
 * DETAIL_FLAG extra. With flag 0 the title_id extra is an id that RequestData sends to the
 * gateway, and the JSON reply fills the title, source, date and HTML body. With flag 1 the same
 * extra is already the HTML and is loaded at once. findView must run before either path, because
 * it binds the views and configures the WebView both paths use. Downloads started inside the page
 * are confirmed in a dialog and then handed to the system browser.
 */
package com.melriza.lib_base.https;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.R;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.classPage.AllDetail;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;

//通知 公告 业务指南 详情 webview 内容
public class AllDetailActivity extends BASEActivity {

    TextView tv_title,tv_title_a,tv_date;
    ImageView iv_image;
    WebView webView;
    LinearLayout ll,ll_title_a;
    ScrollView scrollView;

    Intent it;
    //0--1
    int flag;
    /**
     * titleid holds a detail id when flag is 0 and raw HTML when flag is 1; title_title comes from
     * the TITLE extra.
     */
    String titleid,title_title;   //通知 业务指南 公告详情
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_all_detail,1,R.color.white);
        // Created before any request, since RequestData encrypts the buztype value with it.
        aes = new AES();
        // Views and WebView settings must be ready before the intent branches below touch webView,
        // ll and the title views.
        findView();
        it = getIntent();
        // Without extras nothing is requested and the content views stay as the layout inflated
        // them.
        if(it != null && it.getExtras()!=null){
            flag = it.getIntExtra("DETAIL_FLAG", 0);
            titleid = it.getStringExtra("title_id");
            title_title = it.getStringExtra("TITLE");

            // Any flag other than 0 or 1 falls through both branches and leaves the screen empty;
            // with flag 0 the content container stays hidden until a successful reply arrives.
            if(flag==0) {
                SetTitle(title_title);
                RequestData(titleid);
            }else if(flag==1){ //业务指南
                SetTitle("业务指南");
                ll.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                ll_title_a.setVisibility(View.GONE);
                // The extra itself is the page: it loads with a null base URL, and the separate
                // source/date row is hidden for this mode.
                webView.loadDataWithBaseURL(null, titleid, "text/html", "UTF-8", null);
                tv_title.setText(title_title);
            }
        }
    }

    private void findView() {
        tv_title = findViewById(R.id.allDetail_title);
        tv_title_a = findViewById(R.id.allDetail_title_a);
        tv_date  = findViewById(R.id.allDetail_date);
        iv_image  = findViewById(R.id.allDetail_image);
        webView = findViewById(R.id.allDetail_webView);
        ll = findViewById(R.id.ll_vis);
        ll_title_a = findViewById(R.id.ll_title_a);
        scrollView = findViewById(R.id.allDetail_scroll);
        WebViewSetting();
    }

    /**
     * Sets zoom, layout, storage and encoding for the detail WebView and installs the client,
     * chrome client and download handler. Text autosizing is chosen on KitKat and later, and
     * narrow columns on older releases.
     */
    void WebViewSetting(){
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(true); //支持缩放
        webSetting.setBuiltInZoomControls(true); //启用内置缩放装置
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setUseWideViewPort(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // This later call overrides the earlier true, so the built-in zoom controls end up
        // disabled.
        webSetting.setBuiltInZoomControls(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        // Setting a plain WebViewClient makes links the page opens load inside this WebView rather
        // than in an external app.
        webView.setWebViewClient(new WebViewClient());
        //获取网页加载进度等
        webView.setWebChromeClient(new WebChromeClient());

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only the 去下载 button starts a download; the cancel listener has an empty body.
                DialogUIUtils.showTwoButtonAlertDialog(AllDetailActivity.this, "文件下载", "确定打开浏览器下载文件吗?", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, "去下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadByBrowser(url);
                    }
                }, false);

            }
        });
    }


    /**
     * 调用系统内置浏览器下载文件
     */
    private void downloadByBrowser(String url) {
        // A VIEW intent with the BROWSABLE category and the download URL as data lets a browser
        // app fetch the file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }



    /**
     * Posts the encrypted buztype, an empty ybmapMessage and the title id to the gateway and fills
     * the detail views from the JSON reply.
     */
    void RequestData(String id){
        String url = "https://api.example/miapp/app00037000.A1028/gateway";
        // Values line up with the key array by index: buztype, ybmapMessage, titleId.
        String []values = new String[]{aes.encrypt("5501"),"",id};
        HttpDataRequest.RequestYWZN(this, url, new String[]{"buztype","ybmapMessage","titleId"}, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String str) {
                AllDetail allDetail = GsonUtil.gson().fromJson(str,AllDetail.class);
                // Only the recode "000000" counts as success; any other code shows the reply
                // message, if present, and closes the screen.
                if(allDetail.getRecode().equals(Error_Tip.SUCCESS)){
                    // A successful reply with no result rows returns early, leaving the content
                    // views hidden.
                    if(allDetail.getResult()==null || allDetail.getResult().isEmpty())   return;

                    if(allDetail.getResult()!=null){
                        // Only the first result row is shown.
                        AllDetail.ResultBean resultBean = allDetail.getResult().get(0);
                        tv_title.setText(resultBean.getTitle());
                        tv_title_a.setText("来源:"+resultBean.getCentername());

                        String htm = resultBean.getContent();
                        webView.setVisibility(View.VISIBLE);
                        //自适应宽度
                        if(htm.contains("<img")){
                            htm = htm.replace("<img", "<img style='max-width:100%;height:auto;'");
                        }
                        //载入数据
                        webView.loadDataWithBaseURL(null, htm, "text/html", "UTF-8", null);
                        tv_date.setText(resultBean.getReleasetime());
                        ll.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(allDetail.getMsg()!=null)   showToast(allDetail.getMsg());
                    finish();
                }
            }
        });
    }




}
