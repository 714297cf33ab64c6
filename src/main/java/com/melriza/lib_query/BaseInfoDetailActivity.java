/*
 * Shows a dated list of records for one of two kinds of account, chosen by the intent flags (1 or
 * 2), over a date range the user picks. onCreate sets the title and fills both date fields with a
 * default range from two years back to today. It then registers the activity as TextWatcher on
 * both fields and makes the first request. Every later date change re-checks the range and calls
 * requestData again. requestData builds a request from a stored identifier, which it decrypts, and
 * replaces the RecyclerView's adapter with the new rows or an empty view. Each row is itself a
 * list of name/title/info entries: one named entry becomes the row's date heading and the rest
 * fill an inner list.
 */
package com.melriza.lib_query;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.DateUtil;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.adapterRcNull;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.http_json.Json_BasicInfo_detail;
import com.melriza.lib_base.http_json.Json_LoanInfo_detail;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_query.classPage.BasicInfoDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseInfoDetailActivity extends BASEActivity implements TextWatcher {

    @BindView(R.id.bi_Tv_startTime)
    TextView biTvStartTime;
    @BindView(R.id.bi_Tv_endTime)
    TextView biTvEndTime;
    @BindView(R.id.bi_tw_rc)
    RecyclerView biTwRc;
    /**
     * Each item is one row's whole list of entries, so the element type is a List.
     */
    CommonAdapterRc<List<BasicInfoDetail.ResultBean>> detailAdapter;
    HeaderAndFooterWrapper headerWrapper;
    EmptyWrapper emptyWrapper;
    AES aes;
    /**
     * Copied from the intent flags; 1 and 2 are the only values handled, and they pick both the
     * request that is sent and the entry name that marks a row's heading.
     */
    int type;
    Intent intent;
    /**
     * Rebuilt on every row bind and handed to that row's inner adapter.
     */
    List<BasicInfoDetail.ResultBean> detailList;
    /**
     * Assigned inside formatDate on each call.
     */
    SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_base_info_detail, 1);
        ButterKnife.bind(this);
        aes = new AES();
        intent = getIntent();
        if (intent != null) {
            type = intent.getFlags();
            if (type == 1) {
                SetTitle(getString(R.string.aq_b));
            } else if (type == 2) {
                SetTitle(getString(R.string.aq_e));
            }
        }
        //时间
        biTvEndTime.setText(formatDate(1));
        biTvStartTime.setText(formatDate(0));
        //列表
        biTwRc.setLayoutManager(new LinearLayoutManager(this));
        biTwRc.setItemAnimator(new DefaultItemAnimator());
        biTwRc.setItemAnimator(new DefaultItemAnimator());

        // Both fields share this activity as their watcher, so a change to either one leads to
        // afterTextChanged.
        biTvEndTime.addTextChangedListener(this);
        biTvStartTime.addTextChangedListener(this);

        requestData(biTvStartTime.getText().toString().trim(), biTvEndTime.getText().toString().trim());
    }

    void requestData(String startTime, String endTime) {
        String[] params = null;
        String url = null;
        if (type == 1) {
            // The stored value is kept encrypted and is decrypted here before it goes into the
            // JSON body; the service code, by contrast, is encrypted and sent as the first
            // parameter.
            String accnum = (String) PreferenceHelper.getClearable(this, "accnum", "");
            Json_BasicInfo_detail detail = new Json_BasicInfo_detail();
            detail.setAccnum(aes.decrypt(accnum));
            detail.setBegdate(startTime);
            detail.setEnddate(endTime);
            detail.setGjhtqywlx("");
            params = new String[]{aes.encrypt("5002"), GsonUtil.gson().toJson(detail)};
            url = "https://gateway.example/miapp/app00037000.A1005/gateway";
        } else if (type == 2) {
            String jkhtbh = (String) PreferenceHelper.getClearable(this, "jkhtbh", "");
            Json_LoanInfo_detail loan_detail = new Json_LoanInfo_detail();
            loan_detail.setBegdate(startTime);
            loan_detail.setEnddate(endTime);
            loan_detail.setJkhtbh(aes.decrypt(jkhtbh));
            params = new String[]{aes.encrypt("5072"), GsonUtil.gson().toJson(loan_detail)};
            url = "https://gateway.example/miapp/app00037000.A1008/gateway";
        }
        // Every response builds fresh wrappers and sets them on the RecyclerView, so rows from the
        // previous range are discarded rather than merged.
        HttpDataRequest.RequestAll(this, url, params, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                BasicInfoDetail detail = GsonUtil.gson().fromJson(json, BasicInfoDetail.class);
                // A null or empty result falls to the else branch, which still swaps in an
                // empty-state adapter so that the old range's rows disappear.
                if (detail.getResult() != null && detail.getResult().size() != 0) {
                    detailAdapter = new CommonAdapterRc<List<BasicInfoDetail.ResultBean>>(BaseInfoDetailActivity.this, R.layout.fund_detail_item, detail.getResult()) {
                        @Override
                        protected void convert(ViewHolder holder, List<BasicInfoDetail.ResultBean> datas, int position) {
                            bindDetailItem(holder, datas, position);
                        }

                        protected void bindDetailItem(ViewHolder holder, final List<BasicInfoDetail.ResultBean> resultBeans, int position) {
                            NoListview noListView = holder.getView(R.id.fd_item_NoListView);
                            noListView.setDividerHeight(0);
                            LinearLayout ll = holder.getView(R.id.fd_item_ll);
                            // A fresh list per bind, so each row's inner list holds only that
                            // row's entries.
                            detailList = new ArrayList<>();
                            if (type == 1) {
                                for (int i = 0; i < resultBeans.size(); i++) {
                                    // For example, a row holding entries named jzrq, fse and one
                                    // other shows the jzrq info as its heading and lists the other
                                    // two in the inner list.
                                    if (resultBeans.get(i).getName().equals("jzrq")) {
                                        String info = resultBeans.get(i).getInfo();
                                        holder.setText(R.id.fd_item_tv, info);
                                    } else {
                                        detailList.add(resultBeans.get(i));
                                    }
                                }
                            } else if (type == 2) {
                                for (int i = 0; i < resultBeans.size(); i++) {
                                    if (resultBeans.get(i).getName().equals("hkrq")) {
                                        String info = resultBeans.get(i).getInfo();
                                        holder.setText(R.id.fd_item_tv, info);
                                    } else {
                                        detailList.add(resultBeans.get(i));
                                    }
                                }
                            }
                            //颜色
                            if (position % 2 == 0) {
                                ll.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                ll.setBackgroundColor(getResources().getColor(R.color.my_bac));
                            }
                            noListView.setAdapter(new CommonAdapter<BasicInfoDetail.ResultBean>(BaseInfoDetailActivity.this, detailList, R.layout.fd_item_item) {
                                @Override
                                public void convert(com.melriza.lib_base.adapter.ViewHolder holder, BasicInfoDetail.ResultBean resultBean) {
                                    bindItem(holder, resultBean);
                                }

                                public void bindItem(com.melriza.lib_base.adapter.ViewHolder holder, BasicInfoDetail.ResultBean resultBean) {
                                    TextView b_tv = holder.getView(R.id.fd_item_item_b);
                                    // Only entries named "fse" get ym_tx_color; every other value
                                    // is drawn in black, which is set explicitly so that recycled
                                    // views do not keep an old color.
                                    if (resultBean.getName().equals("fse")) {
                                        b_tv.setTextColor(getResources().getColor(R.color.ym_tx_color));
                                    } else {
                                        b_tv.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    // The label is the title followed by a colon; for example, a
                                    // title "X" shows as "X:".
                                    holder.setText(R.id.fd_item_item_a, resultBean.getTitle() + ":");
                                    b_tv.setText(resultBean.getInfo());
                                }
                            });
                        }
                    };
                    headerWrapper = new HeaderAndFooterWrapper<>(detailAdapter);
                    emptyWrapper = new EmptyWrapper<>(headerWrapper);
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    biTwRc.setAdapter(emptyWrapper);
                    SnackUtils.AddFooter(BaseInfoDetailActivity.this, headerWrapper);
                } else {
                    //新的时间段没有记录：换成空布局
                    emptyWrapper = new EmptyWrapper<>(new adapterRcNull() {});
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    biTwRc.setAdapter(emptyWrapper);
                }

            }
        });

    }

    /**
     * Each picker writes into its own TextView, and that text change reaches afterTextChanged,
     * which then decides whether to request again.
     */
    @OnClick({R.id.bi_ll_start, R.id.bi_ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bi_ll_start:
                PickerDialogs.selectFullDate(this, biTvStartTime);
                break;
            case R.id.bi_ll_end:
                PickerDialogs.selectFullDate(this, biTvEndTime);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads both fields instead of s, so it behaves the same whichever date changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String startTime = biTvStartTime.getText().toString().trim();
        String endTime = biTvEndTime.getText().toString().trim();
        // When the comparison returns 0 or 1, only the toast is shown and the current list stays;
        // any other result reloads with the new range.
        if (DateUtil.getTimeCompareSize(startTime, endTime) == 0 || DateUtil.getTimeCompareSize(startTime, endTime) == 1) {
            showToast("开始时间不能大于结束时间");
        } else {
            requestData(startTime, endTime);
        }

    }

    /**
     * Returns a yyyy-MM-dd string: pos 0 gives the date two years before today, and any other pos
     * gives today.
     */
    String formatDate(int pos) {
        String startTime = null;
        String endTime = null;
        Date date = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        endTime = dateFormat.format(date);
        String[] dataEndArry = endTime.split("-");
        // With the yyyy-MM-dd pattern the split yields three parts, so startTime is normally set
        // and the fixed fallback in case 0 applies only if this check fails.
        if (dataEndArry.length == 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, -2);//2月29日退到2月28日
            startTime = dateFormat.format(calendar.getTime());
        }
        String str = null;
        switch (pos) {
            case 0:
                str = startTime != null ? startTime : "2016-01-01";
                break;
            case 1:
                str = endTime;
                break;
            default:
                str = endTime;
                break;
        }
        return str;
    }
}
