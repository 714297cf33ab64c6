/*
 * Shows a pull-to-refresh, paged list of titles fetched from one gateway endpoint, and opens a
 * detail screen when a title is tapped. Refresh and load-more gestures both end in loadFiles,
 * which posts the page number and size with fixed parameters and parses the reply into News. A
 * refresh replaces the shared results list and rebuilds the adapter chain, while load more appends
 * to that same list and notifies the outer wrapper. pageIndex is the state the two gestures share,
 * and the page size decides when load more is switched off.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_new.classpage.News;

import java.util.ArrayList;
import java.util.List;

public class DownLoadFileActivity extends BASEActivity {

    /**
     * Both wrappers stay null until the first successful refresh builds them, and they are passed
     * to Error_Tip.SetError as they stand.
     */
    HeaderAndFooterWrapper headerFooterWrapper;
    EmptyWrapper emptyWrapper;
    @BindView(R2.id.down_rc)
    RecyclerView downRc;
    @BindView(R2.id.down_tw)
    TwinklingRefreshLayout downTw;
    /**
     * The adapter is built over this list; load more appends to it in place, so the existing
     * adapter sees the new rows after a notify.
     */
    List<News.ResultBean> results;
    /**
     * Zero-based page number sent as pagenum: refresh sets it to 0, load more increments it before
     * the request, and a failed load more steps it back.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    CommonAdapterRc<News.ResultBean> adapter;
    AES cipher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_down_load_file, 1);
        ButterKnife.bind(this);
        cipher = new AES();
        SetTitle(getString(R.string.tool_g));
        cipher = new AES();
        downRc.setLayoutManager(new LinearLayoutManager(DownLoadFileActivity.this));
        downRc.setItemAnimator(new DefaultItemAnimator());
        downRc.setItemAnimator(new DefaultItemAnimator());
        downTw.setHeaderView(new SinaRefreshView(DownLoadFileActivity.this));
        downTw.setEnableOverScroll(false);

        downTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 0;
                loadFiles(true, pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                loadFiles(false, pageIndex);
            }
        });
        // No other call loads the first page, so the initial data arrives only through this
        // refresh and its onRefresh callback.
        downTw.startRefresh();

    }
    /**
     * flag is true for a refresh, which replaces the list, and false for load more, which appends;
     * the values array lines up by position with the keys array.
     */
    private void loadFiles(final boolean flag, int pageNum) {
        HttpDataRequest.RequestAll_List(DownLoadFileActivity.this, "https://wx.fund.example/miapp/app00037000.A1015/gateway", new String[]{"buztype", "ybmapMessage", "classification", "pagenum", "pagerows"}, new String[]{cipher.encrypt("5501"), "", "0202", pageNum + "", pageSize + ""}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                News news = GsonUtil.gson().fromJson(json, News.class);
                // A null reply, a missing or non-success recode, and a null or empty result all
                // count as failure, so an empty page also goes down this branch.
                if (news == null || news.getRecode() == null||!news.getRecode().equals(Error_Tip.SUCCESS)||news.getResult()==null||news.getResult().size()<=0) {
                    if (!flag) pageIndex--;//加载更多失败时下次重新请求这一页
                    Error_Tip.SetError(DownLoadFileActivity.this,flag,downTw,emptyWrapper,downRc,GetToast(),
                            news == null ? null : news.getMsg(), news == null ? null : news.getRecode());
                }else {
                    final List<News.ResultBean> pageResults=news.getResult();
                    if (flag) {
                        downTw.finishRefreshing();
                        results = new ArrayList<>();
                        results.addAll(pageResults);

                        adapter = new CommonAdapterRc<News.ResultBean>(DownLoadFileActivity.this, R.layout.rc_item_a, results) {
                            @Override
                            protected void convert(ViewHolder viewHolder, News.ResultBean o, int position) {
                                bindView(viewHolder, o, position);
                            }

                            protected void bindView(ViewHolder holder, final News.ResultBean bean, int position) {
                                TextView tv = holder.getView(R.id.down_item_tv);
                                tv.setText(bean.getTitle());
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DownLoadFileActivity.this, AllDetailActivity.class);
                                        intent.putExtra("title_id", bean.getTitleId() + "");
                                        intent.putExtra("TITLE", getString(R.string.tool_g));
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        // The RecyclerView gets the outermost wrapper: EmptyWrapper shows kongview
                        // when there are no rows, and the middle HeaderAndFooterWrapper is kept so
                        // a footer can be added later.
                        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
                        emptyWrapper = new EmptyWrapper(headerFooterWrapper);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        downRc.setAdapter(emptyWrapper);
                    } else {
                        for (int i = 0; i < pageResults.size(); i++) {
                            results.add(pageResults.get(i));
                        }
                        emptyWrapper.notifyDataSetChanged();
                        downTw.finishLoadmore();
                    }
                    // A short page marks the end. With pageSize 10, a page of 7 turns load more
                    // off and adds the footer, while a full page of 10 leaves it on; if the next
                    // page then comes back empty, the failure branch steps pageIndex back.
                    if (pageResults.size() < pageSize) {
                        downTw.setEnableLoadmore(false);
                        if (results.size() != 0) {
                            SnackUtils.AddFooter(DownLoadFileActivity.this, headerFooterWrapper);
                        }
                    } else {
                        downTw.setEnableLoadmore(true);
                    }

                }
            }
        });
    }


}
