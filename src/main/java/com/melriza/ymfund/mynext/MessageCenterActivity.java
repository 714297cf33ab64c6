/*
 * Lists the user's messages page by page in a pull-to-refresh RecyclerView and opens a dialog with
 * a message's title and detail when its row is tapped. onCreate binds the views and calls
 * setupRefresh, which starts a refresh at once. The refresh and load-more callbacks set page and
 * call loadMessages, whose response handler either rebuilds the list and adapter stack or appends
 * to the existing list. The fields page, messages, adapter and the two wrappers are shared between
 * these callbacks, and load-more is turned off when a page returns fewer than pageSize items.
 */
package com.melriza.ymfund.mynext;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.MessageCenter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BASEActivity {

    @BindView(R.id.mess_rc)
    RecyclerView messRc;
    @BindView(R.id.mess_tw)
    TwinklingRefreshLayout messTw;
    BaseToast toast;
    EmptyWrapper emptyWrapper;
    /**
     * One-based number of the page last requested; reset to 1 on pull-to-refresh and advanced on
     * load-more.
     */
    int page = 1;
    /**
     * Items asked for per request; a response shorter than this is taken as the last page.
     */
    int pageSize = 7;
    HeaderAndFooterWrapper headerFooterWrapper;
    AES aes;

    /**
     * Null until the first successful response; loadMessages treats null as needing a full
     * rebuild, even for a load-more.
     */
    List<MessageCenter.ResultBean> messages;
    CommonAdapterRc<MessageCenter.ResultBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_message_center, 1);
        SetTitle(getString(R.string.my_a));
        // Binding must happen before setupRefresh, which uses both bound views.
        ButterKnife.bind(this);
        aes = new AES();
        toast = BaseToast.createToastConfig();
        setupRefresh();
    }

    void setupRefresh() {
        messRc.setLayoutManager(new LinearLayoutManager(this));
        messRc.setItemAnimator(new DefaultItemAnimator());
        messTw.setHeaderView(new SinaRefreshView(this));
        messTw.setEnableOverScroll(false);
        messTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadMessages(true, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 还没有加载成功过时从第一页开始
                page = messages == null ? 1 : page + 1;
                loadMessages(false, page);
            }
        });
        // Fires onRefresh straight away, so the first page loads as the screen opens.
        messTw.startRefresh();
    }

    void loadMessages(final boolean isRefresh, int pageNum) {
        // The stored value is decrypted before it is sent as userid; the empty default applies
        // when nothing is stored.
        String certNum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        HttpDataRequest.RequestAll(this, "https://wx.fund.example/miapp/app00037000.A4002/gateway",
                new String[]{"buztype", "userid", "pageNum", "pageSize"},
                new String[]{aes.encrypt("0"), aes.decrypt(certNum), pageNum + "", pageSize + ""},
                new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String responseData) {
                MessageCenter messageCenter = GsonUtil.gson().fromJson(responseData, MessageCenter.class);
                // A null body, a null result or any recode other than SUCCESS goes to the error
                // branch, leaving the list as it was.
                if (null != messageCenter && null != messageCenter.getResult() && messageCenter.getRecode().equals(Error_Tip.SUCCESS)) {
                    List<MessageCenter.ResultBean> list = messageCenter.getResult();
                    // A refresh, or a load-more before any success, replaces the list and builds a
                    // new adapter stack instead of appending.
                    if (isRefresh || messages == null) {
                        messages = new ArrayList<>();
                        messTw.finishRefreshing();
                        messTw.finishLoadmore();
                        messages.addAll(list);

                        adapter = new CommonAdapterRc<MessageCenter.ResultBean>(MessageCenterActivity.this, R.layout.message_item, messages) {
                            @Override
                            protected void convert(ViewHolder holder, MessageCenter.ResultBean item, int position) {
                                bindItem(holder, item, position);
                            }

                            protected void bindItem(ViewHolder holder, final MessageCenter.ResultBean item, int position) {
                                String datemodified = item.getDatemodified();
                                // Dates of 11 or more characters are cut to their first 11;
                                // shorter ones are shown unchanged.
                                if (datemodified.length() >= 11) {
                                    datemodified = datemodified.substring(0, 11);
                                    holder.setText(R.id.mess_item_a, datemodified);
                                } else {
                                    holder.setText(R.id.mess_item_a, datemodified);
                                }
                                holder.setText(R.id.mess_item_b, item.getTitle());
                                holder.setText(R.id.mess_item_c, item.getDetail());
                                // The listener is set again on every bind, so a recycled row
                                // always opens the dialog for the item it currently shows.
                                LinearLayout mess_item_d = holder.getView(R.id.mess_item_d);
                                mess_item_d.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showMessageDialog(item.getTitle(),item.getDetail());
                                    }
                                });
                            }
                        };
                        // Clears the base activity's error flag, which is handed to
                        // Error_Tip.SetErrorFlag when a later request fails.
                        setError_Flag(false);
                        // The adapter is wrapped twice: the header/footer wrapper carries the
                        // end-of-list footer, and the empty wrapper shows kongview when there are
                        // no items. The outermost wrapper is the one the RecyclerView receives.
                        headerFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
                        emptyWrapper = new EmptyWrapper<>(headerFooterWrapper);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        messRc.setAdapter(emptyWrapper);
                    } else {
                        messTw.finishLoadmore();
                        for (int i = 0; i < list.size(); i++) {
                            messages.add(list.get(i));
                            // The outermost wrapper is notified because it is the adapter attached
                            // to the RecyclerView.
                            emptyWrapper.notifyDataSetChanged();
                        }
                    }
                    // With pageSize 7, a page of 3 items disables load-more and adds the footer. A
                    // page of exactly 7 leaves load-more on, and the next load-more may return 0
                    // items and only then add the footer.
                    if (list.size() < pageSize) {
                        messTw.setEnableLoadmore(false);
                        // The footer is skipped when the whole list is empty, so the empty view
                        // stands alone.
                        if (messages.size() != 0) {
                            SnackUtils.AddFooter(MessageCenterActivity.this, headerFooterWrapper);
                        }
                    } else {
                        messTw.setEnableLoadmore(true);
                    }
                } else {
                    // Failure handling is passed to Error_Tip together with the refresh state and
                    // the response's message and code.
                    Error_Tip.SetErrorFlag(MessageCenterActivity.this, isError_Flag(), isRefresh,
                            messTw, emptyWrapper, messRc, toast, messageCenter.getMsg(),
                            messageCenter.getRecode());
                }
            }
        });
    }

    void showMessageDialog(String title,String message){
        DialogUIUtils.showOnlyOneButtonAlertDialog(MessageCenterActivity.this, title, message, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, false);
    }
}
