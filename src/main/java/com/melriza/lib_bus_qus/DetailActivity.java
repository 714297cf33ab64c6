/*
 * Shows the detail page for one question. onCreate reads the title and id from the Intent, and
 * requestDetail posts them to the detail endpoint. The JSON reply is parsed in a callback. On
 * success it fills the text and image views and reveals the content block. On a failure code it
 * shows the server's message and closes the page.
 */
package com.melriza.lib_bus_qus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.https.API_URL;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.loader.ILoader;
import com.melriza.lib_base.https.loader.LoaderManager;
import com.melriza.lib_bus_qus.classPage.Bus_Qus_detail;

/**
 * 问题详情页
 */
public class DetailActivity extends BASEActivity{
    @BindView(R.id.bus_cd_title)
    TextView busCdTitle;
    @BindView(R.id.bus_cd_title_a)
    TextView busCdTitleA;
    @BindView(R.id.bus_cd_date)
    TextView busCdDate;
    @BindView(R.id.cd_image)
    ImageView cdImage;
    @BindView(R.id.bus_cd_content)
    TextView busCdContent;
    @BindView(R.id.bus_ll_vis)
    LinearLayout busLlVis;
    @BindView(R.id.scroll)
    ScrollView scroll;
    BaseToast toast;
    Intent intent;
    WindowManager windowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_detail,1);
        ButterKnife.bind(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Makes the scroll area at least as tall as the screen, even when the content is short.
        scroll.setMinimumHeight(windowManager.getDefaultDisplay().getHeight());
        toast = BaseToast.createToastConfig();
        intent = getIntent();
        // Without extras no request is made, and the page keeps only its empty layout.
        if(intent!=null && intent.getExtras()!=null){
            SetTitle(intent.getStringExtra("TITLE"));
            requestDetail(intent.getStringExtra("title_id"));
        }
    }

    //加载详情
    void requestDetail(String id){
        String[] keys = new String[]{"buzType","titleId"};
        // The business type comes from API_URL.Bus_Guide; the id is null if the title_id extra is
        // absent.
        String[] values = new String[]{API_URL.Bus_Guide,id};
        HttpDataRequest.RequestData(DetailActivity.this, HttpDataRequest.POST, API_URL.bus_qus_detail, keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String backJson) {
                Bus_Qus_detail detail = GsonUtil.gson().fromJson(backJson, Bus_Qus_detail.class);
                // Success means recode equals Error_Tip.SUCCESS; the page then shows only the
                // first entry of the result list.
                if(detail.getRecode().equals(Error_Tip.SUCCESS)){
                    // A missing or empty list leaves the content block hidden and the page open.
                    if(detail.getResult()!=null && !detail.getResult().isEmpty()){
                        Bus_Qus_detail.ResultBean result=detail.getResult().get(0);
                        //加载页面
                        busCdTitle.setText(result.getTitle());
                        busCdTitleA.setText("来源:"+result.getCentername());
                        // Content arrives as HTML and is rendered as styled text instead of
                        // showing its tags.
                        busCdContent.setText(Html.fromHtml(result.getContent()));
                        busCdDate.setText(result.getReleasetime());
                        // The image view takes up space only when an image address is present;
                        // otherwise it is removed from the layout.
                        if(result.getImage()!=null && !result.getImage().equals("")){
                            cdImage.setVisibility(View.VISIBLE);
                            LoaderManager.getLoader().loadNet(cdImage,result.getImage(),new ILoader.Options(R.mipmap.ic_re_a,R.mipmap.ic_re_b));
                        }else {
                            cdImage.setVisibility(View.GONE);
                        }
                        // Revealed last, so the block stays hidden until every field has been
                        // filled.
                        busLlVis.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The page closes on any failure code, whether or not a message was shown.
                    if(detail.getMsg()!=null){
                        toast.ToastShow(DetailActivity.this,detail.getMsg());
                    }
                    finish();
                }
            }
        });
    }

}
