/*
 * Shows one of two paged news lists, chosen by the Intent's flags, with pull-to-refresh, load
 * more, and a tap that opens the item in a detail screen. onCreate maps the flag to a screen title
 * and a classification string, then loads the first page directly; later gestures call loadNews
 * with flag true to replace the list or false to append. Each reply is parsed into News, and a
 * successful page either rebuilds the adapter chain over a fresh results list or adds to the
 * existing one. launchFlag, classification and pageIndex are shared by onCreate, the listeners and
 * the row click handler.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.CustomDecoration;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.loader.ILoader;
import com.melriza.lib_base.https.loader.LoaderManager;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_new.classpage.News;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BASEActivity {

    /**
     * Sent as the classification request value; it is set only for launchFlag 1 or 2 and otherwise
     * stays null.
     */
    String classification;
    HeaderAndFooterWrapper headerFooterWrapper;
    EmptyWrapper emptyWrapper;
    @BindView(R2.id.news_rc)
    RecyclerView newsRc;
    @BindView(R2.id.news_tw)
    TwinklingRefreshLayout newsTw;
    List<News.ResultBean> results;
    private int pageIndex = 0;
    private int pageSize = 7;
    CommonAdapterRc<News.ResultBean> adapter;
    Intent intent;
    /**
     * Taken from getIntent().getFlags(), not from an extra, so the caller selects the list through
     * the Intent's flag bits; it stays 0 when there is no Intent.
     */
    int launchFlag;
    AES cipher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_news, 1);
        ButterKnife.bind(this);
        cipher = new AES();
        intent = getIntent();
        if (intent != null) {
            launchFlag = intent.getFlags();
        }
        // Only 1 and 2 are handled; any other value leaves the title unset and classification
        // null, and that null goes into the request values.
        if (launchFlag == 1) {
            SetTitle(getString(R.string.tool_a));
            classification = "0301";
        } else if (launchFlag == 2) {
            SetTitle(getString(R.string.tool_b));
            classification = "0302";
        }

        newsRc.setLayoutManager(new LinearLayoutManager(NewsActivity.this));
        newsRc.setItemAnimator(new DefaultItemAnimator());
        // Draws the diver drawable between rows. The decoration is added once here, so rebuilding
        // the adapter on refresh does not stack dividers.
        CustomDecoration itemDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.diver, 1);
        newsRc.addItemDecoration(itemDecoration);
        newsRc.setItemAnimator(new DefaultItemAnimator());
        newsTw.setHeaderView(new SinaRefreshView(NewsActivity.this));
        newsTw.setEnableOverScroll(false);

        newsTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 0;
                loadNews(true, pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                loadNews(false, pageIndex);
            }
        });

        // The first page is requested directly with pageIndex 0 and flag true, taking the same
        // replace path as a pull-to-refresh.
        loadNews(true, pageIndex);
    }

    /**
     * flag true replaces the list and false appends. The values array lines up by position with
     * the keys, and pageNum and pageSize go as decimal strings, e.g. page 2 as "2" and size "7".
     */
    private void loadNews(final boolean flag, int pageNum) {
        HttpDataRequest.RequestAll(NewsActivity.this, "https://wx.fund.example/miapp/app00037000.A1015/gateway", new String[]{"buztype", "ybmapMessage", "classification", "pagenum", "pagerows"}, new String[]{cipher.encrypt("5501"), "", classification, pageNum + "", pageSize + ""}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                News news = GsonUtil.gson().fromJson(json, News.class);
                // A null reply, a missing or non-success recode, and a null or empty result all go
                // to Error_Tip.SetError, which is given flag along with the refresh layout, the
                // wrapper and the list.
                if (news == null || news.getRecode() == null || !news.getRecode().equals(Error_Tip.SUCCESS) || news.getResult() == null || news.getResult().size() <= 0) {
                    Error_Tip.SetError(NewsActivity.this, flag, newsTw, emptyWrapper, newsRc, GetToast(),
                            news == null ? null : news.getMsg(), news == null ? null : news.getRecode());
                } else {
                    final List<News.ResultBean> pageResults = news.getResult();
                    if (flag) {
                        newsTw.finishRefreshing();
                        results = new ArrayList<>();
                        results.addAll(pageResults);

                        adapter = new CommonAdapterRc<News.ResultBean>(NewsActivity.this, R.layout.rc_item, results) {
                            @Override
                            protected void convert(ViewHolder viewHolder, News.ResultBean o, int position) {
                                bindView(viewHolder, o, position);
                            }

                            protected void bindView(ViewHolder holder, final News.ResultBean bean, int position) {
                                holder.setText(R.id.rc_item_title, bean.getTitle());
                                holder.setText(R.id.rc_item_content, bean.getIntroduction());
                                ImageView view = holder.getView(R.id.rc_item_imag);
                                // Loads the row's image URL into its ImageView through the shared
                                // loader, passing two local drawables as ILoader.Options.
                                LoaderManager.getLoader().loadNet(view, bean.getImgUrl(), new ILoader.Options(R.mipmap.refresh_loading01, R.drawable.ic_launcher_round));
                                RelativeLayout re = holder.getView(R.id.item_re);
                                re.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The detail screen gets title_id as a string and the same
                                        // title as this screen, picked again from launchFlag; with
                                        // any other flag no TITLE extra is put.
                                        Intent intent = new Intent(NewsActivity.this, AllDetailActivity.class);
                                        intent.putExtra("title_id", bean.getTitleId() + "");
                                        if (launchFlag == 1) {
                                            intent.putExtra("TITLE", getString(R.string.tool_a));
                                        } else if (launchFlag == 2) {
                                            intent.putExtra("TITLE", getString(R.string.tool_b));
                                        }
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
                        emptyWrapper = new EmptyWrapper(headerFooterWrapper);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        newsRc.setAdapter(emptyWrapper);
                    } else {
                        for (int i = 0; i < pageResults.size(); i++) {
                            results.add(pageResults.get(i));
                            emptyWrapper.notifyDataSetChanged();
                        }
                        newsTw.finishLoadmore();
                    }
                    // A page shorter than pageSize ends paging: 5 items out of 7 turn load more
                    // off and add a footer, while a full 7 keeps load more on.
                    if (pageResults.size() < pageSize) {
                        newsTw.setEnableLoadmore(false);
                        if (results.size() != 0) {
                            SnackUtils.AddFooter(NewsActivity.this, headerFooterWrapper);
                        }
                    } else {
                        newsTw.setEnableLoadmore(true);
                    }

                }
            }
        });
    }


}
