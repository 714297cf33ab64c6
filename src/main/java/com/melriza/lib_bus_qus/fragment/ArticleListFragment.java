/*
 * Shows a paged article list, fetched from a fixed endpoint, in a RecyclerView inside a
 * TwinklingRefreshLayout. initView sets up the refresh listener, where pull-down resets pageIndex
 * to 0 and load more increments it, then starts a refresh so page 0 loads at once. loadData posts
 * the page number and page size, and its callback parses the JSON into News and passes it to
 * showResult. On refresh, showResult rebuilds the adapter chain around a new results list; on load
 * more it appends to that list, and in both cases it switches load more on or off by the page
 * length. onDestroyView unbinds, which nulls the view fields that showResult checks first.
 */
package com.melriza.lib_bus_qus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_bus_qus.R;
import com.melriza.lib_bus_qus.R2;
import com.melriza.lib_bus_qus.classPage.Bus_Par;
import com.melriza.lib_bus_qus.classPage.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页展示文章列表的fragment
 */
public class ArticleListFragment extends Fragment {
    @BindView(R2.id.recycleView)
    RecyclerView lawsRc;//列表
    @BindView(R2.id.twink)
    TwinklingRefreshLayout lawsTw;
    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView, which nulls
     * lawsRc and lawsTw.
     */
    Unbinder unbinder;
    /**
     * The first request sends 0; refresh resets it, load more increments it before asking, and a
     * failed load more steps it back.
     */
    int pageIndex = 0;//页码

    Bundle arguments;//传递过来的参数
    BaseToast toast;
    /**
     * Null until the first successful refresh, which replaces it; load more only appends, so
     * earlier pages stay in it.
     */
    List<News.ResultBean> results;
    CommonAdapterRc<News.ResultBean> adapter;
    HeaderAndFooterWrapper headerFooterWrapper;
    EmptyWrapper emptyWrapper;
    AES aes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        initView();
        return inflate;
    }

    private void initView() {

        toast = BaseToast.createToastConfig();
        aes = new AES();
        arguments = getArguments();
        //设置布局管理器和默认动画
        lawsRc.setLayoutManager(new LinearLayoutManager(getContext()));
        lawsRc.setItemAnimator(new DefaultItemAnimator());
        lawsTw.setHeaderView(new SinaRefreshView(getContext()));//头部刷新的的样式
        lawsTw.setEnableOverScroll(false);//取消上下回弹效果
        lawsTw.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新和加载的监听
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always asks for page 0, and showResult then replaces the whole list.
                pageIndex = 0;
                loadData(true, pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so it asks for the next page; for example, 0
                // becomes 1 after the first page.
                pageIndex++;
                loadData(false, pageIndex);
            }
        });
        //每次进来先加载一次数据
        lawsTw.startRefresh();
    }

    /**
     * 网络请求数据
     *
     * @param isRefresh true为刷新，false为加载更多
     * @param pageIndex 请求第几页的数据
     */
    private void loadData(final boolean isRefresh, final int pageIndex) {

        String[] keys = {
                "buztype", "ybmapMessage", "classification", "pagenum", "pagerows"
        };

        // Paired with keys by index; pageIndex here is the parameter captured for this request, so
        // page 2 sends pagenum "2" and pagerows "7".
        String[] values = {
                aes.encrypt("5522"), "",
                "0601", pageIndex + "", Bus_Par.pagerows + ""
        };

        HttpDataRequest.RequestAll_List(getContext(), "https://api.example/miapp/app00037000.A1017/gateway", keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                //创建Gson对象，并将返回结果转化为我们创建的实体类对象
                News news = GsonUtil.gson().fromJson(result, News.class);
                // isRefresh tells showResult whether to replace the list (refresh) or append to it
                // (load more).
                showResult(news, isRefresh);
            }
        });

    }

    /**
     * 处理网络请求完后的状态
     *
     * @param news  实体类
     * @param isRefresh 是否处于刷新状态
     */
    void showResult(News news, boolean isRefresh) {

        // A reply that arrives after the view is destroyed (bindings cleared) has nothing to update.
        if (null == lawsTw) return;
        // The checks run left to right so each guards the next: getRecode() is compared only when
        // present, and size() only when the list exists.
        if (news != null && null != news.getRecode() && news.getRecode().equals(Error_Tip.SUCCESS) && news.getResult() != null && news.getResult().size() > 0) {
            List<News.ResultBean> result = news.getResult();
            if (isRefresh) {
                lawsTw.finishRefreshing();
                // A new list drops all earlier pages, so after a refresh only page 0 is shown.
                results = new ArrayList<>();
                results.addAll(result);

                adapter = new CommonAdapterRc(getContext(), R.layout.laws_item, results) {
                    @Override
                    protected void convert(ViewHolder holder, Object item, int position) {
                        // The anonymous class extends the raw CommonAdapterRc type, so convert
                        // gets an Object and the cast restores News.ResultBean.
                        bindItem(holder, (News.ResultBean) item, position);
                    }

                    protected void bindItem(ViewHolder holder, final News.ResultBean item, int position) {
                        holder.setText(R.id.law_title, item.getTitle());
                        holder.setText(R.id.law_date, item.getReleaseDate());
                        // item is final so the listener opens AllDetailActivity for the article
                        // bound at this position, passing its titleId as text.
                        holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ArticleListFragment.this.getContext(), AllDetailActivity.class);
                                intent.putExtra("title_id", item.getTitleId() + "");
                                intent.putExtra("TITLE", ArticleListFragment.this.getString(R.string.tool_c));
                                ArticleListFragment.this.startActivity(intent);
                            }
                        });
                    }
                };
                // emptyWrapper wraps headerFooterWrapper, which wraps adapter; the footer goes to
                // headerFooterWrapper while change notices go to emptyWrapper.
                headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
                emptyWrapper = new EmptyWrapper(headerFooterWrapper);
                emptyWrapper.setEmptyView(R.layout.kongview);
                lawsRc.setAdapter(emptyWrapper);
            } else {
                // Relies on results from an earlier successful refresh, and notifies emptyWrapper
                // after each item.
                for (int i = 0; i < result.size(); i++) {
                    results.add(result.get(i));
                    emptyWrapper.notifyDataSetChanged();
                }
                lawsTw.finishLoadmore();
            }

            // A page shorter than pagerows counts as the last: with 7, a reply of 5 items turns
            // load more off, while exactly 7 keeps it on.
            if (result.size() < Bus_Par.pagerows) {
                lawsTw.setEnableLoadmore(false);
                if (results.size() != 0) {
                    SnackUtils.AddFooter(getContext(), headerFooterWrapper);
                }
            } else {
                // A full page turns load more back on in case an earlier short page turned it off.
                lawsTw.setEnableLoadmore(true);
            }
        } else {
            // Also reached for a null reply, a failed code or an empty page; isRefresh is passed along
            // so refresh and load more can be ended differently.
            // A failed load more is asked for again by the next one.
            if (!isRefresh) pageIndex--;
            // Hands the refresh layout, adapter, list, toast and the reply's message and code to
            // Error_Tip.SetError.
            Error_Tip.SetError(getContext(), isRefresh, lawsTw, emptyWrapper, lawsRc, toast, news.getMsg(), news.getRecode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw, since the binding clears its target on the first call.
        unbinder.unbind();
    }
}
