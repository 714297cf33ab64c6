/*
 * Lists cooperation projects from the server, with keyword search and pull-to-refresh, and opens
 * CooperDetailActivity for a tapped project. onCreate binds views, sets up the search box and
 * creates the AES helper, then calls initView, which configures the list and refresh header and
 * issues the first loadCooper. loadCooper sends an encrypted request carrying the keyword. On
 * success it rebuilds the adapter over a fresh list of projects, each project itself a list of
 * name/info pairs; failures go to Error_Tip.SetError. The keyword field tracks the search text and
 * is reused by both search submit and refresh.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.http_json.Json_Cooper;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_where.classpager.Cooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CooperDeveActivity extends BASEActivity {


    @BindView(R2.id.recycler_cooper)
    RecyclerView recyclerCooper;
    @BindView(R2.id.tw_cooper)
    TwinklingRefreshLayout twCooper;
    @BindView(R2.id.cd_search)
    SearchView cdSearch;
    @BindView(R2.id.cd_hint)
    TextView cdHint;
    @BindView(R2.id.cd_ll)
    LinearLayout cdLl;

    EmptyWrapper emptyWrapper;

    /**
     * Current search text, updated on every keystroke. It starts empty, so a refresh before any
     * typing sends an empty prename.
     */
    String keyword = "";

    /**
     * Raised by loadCooper before each request. The reply rebuilds the adapter only while it is
     * true, and it is also passed to Error_Tip.SetError.
     */
    boolean loading;

    /**
     * One entry per project. Each project is a list of ResultBean name/info pairs, which the row
     * binder scans for the projectname and cocustname entries.
     */
    List<List<Cooper.ResultBean>> cooperLists;

    CommonAdapterRc<List<Cooper.ResultBean>> adapter;

    AES aes;
    BaseToast toast;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetTitle(getString(R.string.tool_e));
        BaseSetContentView(R.layout.activity_cooper_deve, 1);
        ButterKnife.bind(this);

        initSearchView();
        // Must be created before initView, because initView's first loadCooper encrypts its
        // request code with it.
        aes = new AES();
        initView();

        cdSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit searches with the keyword field, which onQueryTextChange has already set,
                // rather than the query argument. Returning false lets the SearchView run its
                // default action.
                loadCooper(keyword, 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                return false;
            }
        });

    }

    void initView() {
        toast = BaseToast.createToastConfig();
        recyclerCooper.setLayoutManager(new LinearLayoutManager(this));
        recyclerCooper.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(CooperDeveActivity.this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(CooperDeveActivity.this, R.drawable.diver));
        recyclerCooper.addItemDecoration(divider);
        recyclerCooper.setItemAnimator(new DefaultItemAnimator());

        twCooper.setHeaderView(new SinaRefreshView(this));
        twCooper.setEnableOverScroll(false);
        twCooper.setEnableLoadmore(false);
        twCooper.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadCooper(keyword, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

        // Flag 1 marks the initial load, which skips the no-data toast. Search and refresh pass 0,
        // so an empty result there shows a toast and stops the refresh spinner.
        loadCooper("", 1);


    }

    void loadCooper(String pre, int flag) {
        Json_Cooper json_cooper = new Json_Cooper();
        json_cooper.setPrename(pre);
        json_cooper.setTranschannel("10");
        loading = true;

        HttpDataRequest.RequestAll(CooperDeveActivity.this, "https://gateway.example/miapp/app00037000.A1019/gateway", new String[]{aes.encrypt("5406"), GsonUtil.gson().toJson(json_cooper)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Cooper cooper = GsonUtil.gson().fromJson(json, Cooper.class);
                if (cooper != null && cooper.getRecode() != null && cooper.getRecode().equals(Error_Tip.SUCCESS)
                        && cooper.getResult() != null) {
                    List<List<Cooper.ResultBean>> projects = cooper.getResult();
                    // With flag 0, an empty result keeps the current list and only shows the
                    // toast. With flag 1 it falls through and installs an adapter over the empty
                    // list, wrapped in EmptyWrapper with the kongview layout as its empty view.
                    if (projects.size() == 0 && flag == 0) {
                        toast.ToastShow(CooperDeveActivity.this, "没有查到相关数据");
                        twCooper.finishRefreshing();
                        return;
                    }
                    if (loading) {
                        twCooper.finishRefreshing();
                        // A new list and adapter are built on every successful load, so results
                        // replace the previous ones rather than appending to them.
                        cooperLists = new ArrayList<>();
                        cooperLists.addAll(projects);
                        adapter = new CommonAdapterRc<List<Cooper.ResultBean>>(CooperDeveActivity.this, R.layout.cooper_item, cooperLists) {

                            @Override
                            protected void convert(ViewHolder holder, List<Cooper.ResultBean> resultBeans, int position) {
                                bindCooperItem(holder, resultBeans, position);
                            }

                            protected void bindCooperItem(ViewHolder holder, final List<Cooper.ResultBean> resultBeans, int position) {

                                for (int i = 0; i < resultBeans.size(); i++) {
                                    // Rows pick out fields by name: the projectname entry sets the
                                    // title and cocustname sets the detail. Other names are
                                    // ignored, and if either entry is absent that text view is not
                                    // set for the row.
                                    if (resultBeans.get(i).getName().equals("projectname")) {
                                        holder.setText(R.id.cooper_item_title, resultBeans.get(i).getInfo());
                                    } else if (resultBeans.get(i).getName().equals("cocustname")) {
                                        holder.setText(R.id.cooper_item_detail, resultBeans.get(i).getInfo());
                                    }
                                }

                                final LinearLayout ll = holder.getView(R.id.ll_all);
                                ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CooperDeveActivity.this, CooperDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The tapped project's whole list is sent. The
                                        // Serializable cast holds because Gson builds List fields
                                        // as ArrayList.
                                        bundle.putSerializable("cooper", (Serializable) resultBeans);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        emptyWrapper = new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        recyclerCooper.setAdapter(emptyWrapper);
                    }
                } else {
                    // Reached when recode is missing or not the success code, or the result is
                    // null. It passes the reply's msg and recode, along with this screen's list
                    // widgets, to Error_Tip.SetError.
                    Error_Tip.SetError(CooperDeveActivity.this, loading, twCooper, emptyWrapper, recyclerCooper, toast, cooper.getMsg(), cooper.getRecode());
                }

            }
        });

    }

    /**
     * JELLY_BEAN is required because View.setBackground was added in API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void initSearchView() {
        // Clears the backgrounds of the support SearchView's internal search plate and submit
        // area, looked up by their appcompat ids.
        cdSearch.findViewById(android.support.v7.appcompat.R.id.search_plate).setBackground(null);
        cdSearch.findViewById(android.support.v7.appcompat.R.id.submit_area).setBackground(null);

        cdSearch.setIconified(true);

        if (cdSearch == null) {
            return;
        }
        TextView textView = cdSearch.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        textView.setTextSize(16);

        cdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the surrounding layout expands the search view when it is iconified by
                // default.
                if ((cdSearch.isIconfiedByDefault())) {
                    cdSearch.setIconified(false);
                }
            }
        });

        cdSearch.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateSearchLayout(hasFocus);
            }
        });
    }

    /**
     * On focus the hint hides and the search view widens to fill the row; on losing focus it wraps
     * its content and the hint returns. The new LayoutParams replace any set in XML, including
     * weight and margins.
     */
    void updateSearchLayout(boolean hasFocus) {
        if (hasFocus) {
            cdHint.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cdSearch.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cdSearch.setLayoutParams(lp);

            cdHint.setVisibility(View.VISIBLE);
        }
    }


}
