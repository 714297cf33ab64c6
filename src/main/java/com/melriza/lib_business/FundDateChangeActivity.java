/*
 * Lets the user pick a new number of remaining repayment periods for the loan contract stored
 * under the "jkhtbh" preference, preview it and submit it. onCreate reads that encrypted contract
 * code and starts loadRepayInfo, whose reply fills the detail list and the term choices that the
 * picker on dateA offers. Every text change on dateA runs loadDateInfo, which fetches values for
 * the chosen term and shows them in dateB and dateC. The submit button sends the same term through
 * submitDateChange and closes the screen on success. Each request decrypts the contract code and
 * sends it with an encrypted request code through HttpDataRequest.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_business.classpage.DateInfo;
import com.melriza.lib_business.classpage.Json_DateInfo;
import com.melriza.lib_business.classpage.RepayWay;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户期限变更
 */
public class FundDateChangeActivity extends BASEActivity {
    @BindView(R2.id.date_listView)
    NoListview dateListView;
    @BindView(R2.id.date_a)
    TextView dateA;
    @BindView(R2.id.date_b)
    TextView dateB;
    @BindView(R2.id.date_c)
    TextView dateC;
    @BindView(R2.id.date_submit)
    TextView dateSubmit;
    @BindView(R2.id.date_gone)
    LinearLayout dateGone;
    @BindView(R2.id.data_ll_a)
    LinearLayout dataLlA;
    @BindView(R2.id.data_ll_b)
    LinearLayout dataLlB;
    CommonAdapter<RepayWay.ResultBean> adapter;
    /**
     * Rows shown in dateListView, in reply order with some values masked; the item-click dialog
     * reads it by list position, so it must stay aligned with the adapter's data.
     */
    List<RepayWay.ResultBean> infoList;
    /**
     * Choices for the term picker; empty until loadRepayInfo's reply arrives, then filled from the
     * remaining term downward.
     */
    ArrayList<String> termList;
    AES cipher;
    /**
     * Kept encrypted as stored in preferences; every request decrypts it just before use.
     */
    String contractCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_fund_date_change, 1);
        SetTitle(getString(R.string.bs_i));
        ButterKnife.bind(this);
        cipher = new AES();
        // Must be read before loadRepayInfo runs, since that request decrypts it.
        contractCode = (String) PreferenceHelper.getClearable(this, "jkhtbh", "");
        loadRepayInfo();
        dateA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes the chosen option into dateA, which fires the TextWatcher
                // below and so starts a preview request.
                new PickerDialogs().showOptionPicker(FundDateChangeActivity.this, termList, dateA, "期数选择");
            }
        });
        dateA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty term hides both result rows so values for an earlier term do not stay
                // on screen.
                if (TextUtils.isEmpty(charSequence)) {
                    dataLlA.setVisibility(View.GONE);
                    dataLlB.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including clearing; loadDateInfo then shows the hint toast
                // instead of sending a request.
                loadDateInfo();
            }
        });
    }

    //查询客户期限信息
    void loadRepayInfo() {
        // Both lists are created here, before the request, so the picker gets an empty termList
        // rather than null if tapped before the reply arrives.
        infoList = new ArrayList<>();
        termList = new ArrayList<>();
        Json_loanInfo json = new Json_loanInfo();
        json.setJkhtbh(cipher.decrypt(contractCode));
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1007/gateway", new String[]{cipher.encrypt("5071"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                RepayWay repayWay = GsonUtil.gson().fromJson(data, RepayWay.class);
                if (repayWay != null && repayWay.getResult() != null) {
                    // The detail section stays hidden until a reply with a result list arrives.
                    if (dateGone.getVisibility() == View.GONE) {
                        dateGone.setVisibility(View.VISIBLE);
                    }
                    List<RepayWay.ResultBean> loanInfoList = repayWay.getResult();
                    for (int i = 0; i < loanInfoList.size(); i++) {
                        String name = loanInfoList.get(i).getName();
                        String info = loanInfoList.get(i).getInfo();
                        //隐藏银行卡和证件号码
                        if (name.equals("remainterm")) {
                            //获取贷款剩余期限
                            String term = info.trim();
                            // Fallback term count used when the info text is not an integer.
                            int remainterm = 360;
                            try {
                                remainterm = Integer.parseInt(term);
                            }catch (NumberFormatException e){
                                //解析失败时保留默认期数
                            }
                            // Example: remainterm "120" yields "120", "119", ... "1", which is 120
                            // choices with the largest first; a non-numeric value yields 360 down
                            // to 1; zero or a negative value yields no choices. The remainterm row
                            // itself is never added to infoList.
                            while (remainterm > 0) {
                                termList.add(String.valueOf(remainterm));
                                remainterm--;
                            }
                        } else {
                            // These four fields pass through NumberUtils.HideCardNo; the bean is
                            // changed in place before it is added.
                            if (name.equals("hkzh") || name.equals("jkrgjjzh")
                                    || name.equals("jkrzjh") || name.equals("gtjkrzjhm")) {
                                RepayWay.ResultBean resultBean = loanInfoList.get(i);
                                resultBean.setInfo(NumberUtils.HideCardNo(resultBean.getInfo()));
                                infoList.add(resultBean);
                            } else {
                                infoList.add(loanInfoList.get(i));
                            }
                        }
                    }
                    // Built inside the callback because infoList is only complete here; each row
                    // shows the bean's title and info.
                    adapter = new CommonAdapter<RepayWay.ResultBean>(FundDateChangeActivity.this, infoList, R.layout.repayway_item) {
                        @Override
                        public void convert(ViewHolder holder, RepayWay.ResultBean o) {
                            bindItem(holder, o);
                        }

                        public void bindItem(ViewHolder holder, final RepayWay.ResultBean info) {
                            holder.setText(R.id.repay_item_title, info.getTitle());
                            holder.setText(R.id.repay_item_info, info.getInfo());
                        }
                    };
                    dateListView.setAdapter(adapter);
                    /**
                     * 提示框
                     */
                    dateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            DialogUIUtils.showOnlyOneButtonAlertDialog(FundDateChangeActivity.this, infoList.get(i).getTitle(), infoList.get(i).getInfo(), "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, false);
                        }
                    });
                } else if (repayWay != null && repayWay.getMsg() != null) {
                    showToast(repayWay.getMsg());
                }
            }
        });
    }

    //查询贷款期限变更信息
    void loadDateInfo() {
        String date = dateA.getText().toString().trim();
        // Also catches the text watcher firing after dateA has been cleared.
        if (TextUtils.isEmpty(date)) {
            showToast(getString(R.string.date_a_hint));
            return;
        }
        Json_DateInfo json = new Json_DateInfo();
        // The term is sent as the picked string, for example "120".
        json.setExshterms(date);
        json.setJkhtbh(cipher.decrypt(contractCode));
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1025/gateway", new String[]{cipher.encrypt("5895"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                DateInfo dateInfo = GsonUtil.gson().fromJson(data, DateInfo.class);
                if (dateInfo != null) {
                    // The rows are shown again only after a parsed reply, since the text watcher
                    // hides them when dateA is emptied.
                    if (dataLlA.getVisibility() == View.GONE) {
                        dataLlA.setVisibility(View.VISIBLE);
                    }
                    if (dataLlB.getVisibility() == View.GONE) {
                        dataLlB.setVisibility(View.VISIBLE);
                    }
                    dateB.setText(dateInfo.getAttermdate());
                    dateC.setText(dateInfo.getLoanmonamt());
                }
            }
        });
    }

    @OnClick(R2.id.date_submit)
    public void onViewClicked() {
        submitDateChange();
    }

    //提交贷款期限
    void submitDateChange() {
        String date = dateA.getText().toString().trim();
        // Same empty check as loadDateInfo; submitting does not wait for or need a finished
        // preview request.
        if (TextUtils.isEmpty(date)) {
            showToast(getString(R.string.date_a_hint));
            return;
        }
        Json_DateInfo json = new Json_DateInfo();
        json.setJkhtbh(cipher.decrypt(contractCode));
        json.setExshterms(date);
        // Uses the same request code as the preview but a different gateway path.
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1026/gateway", new String[]{cipher.encrypt("5895"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                Error_tip error_tip = GsonUtil.gson().fromJson(data, Error_tip.class);
                // On success the server message is shown and the screen closes; any other recode
                // keeps the screen open and shows the message.
                if (error_tip.getRecode().equals(Error_Tip.SUCCESS)) {
                    showToast(error_tip.getMsg());
                    finish();
                } else {
                    showToast(error_tip.getMsg());
                }
            }
        });
    }
}
