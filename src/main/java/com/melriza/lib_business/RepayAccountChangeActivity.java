/*
 * Shows the loan details for the stored contract and lets the user submit a new repayment bank
 * account number and account holder name. onCreate reads the encrypted contract code and calls
 * loadRepayInfo, whose reply fills the list with some identifiers masked. The submit button runs
 * submitAccountChange, which checks both inputs and builds the request from them plus the
 * decrypted stored certificate number, username and contract code. The screen closes when the
 * server returns success.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.melriza.lib_business.classpage.Json_RepayAcount;
import com.melriza.lib_business.classpage.RepayWay;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款账户变更
 */
public class RepayAccountChangeActivity extends BASEActivity {
    @BindView(R2.id.re_ac_listView)
    NoListview reAcListView;
    @BindView(R2.id.re_ac_a)
    EditText reAcA;
    @BindView(R2.id.re_ac_c)
    EditText reAcC;
    @BindView(R2.id.re_ac_submit)
    TextView reAcSubmit;
    @BindView(R2.id.re_ac_gone)
    LinearLayout reAcGone;
    CommonAdapter<RepayWay.ResultBean> adapter;
    /**
     * Rows shown in reAcListView in reply order; the item-click dialog reads it by position, so it
     * must match the adapter's data.
     */
    List<RepayWay.ResultBean> infoList;
    AES cipher;
    /**
     * Kept encrypted as stored in preferences; it is decrypted only when a request body is built.
     */
    String contractCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_repay_account_change, 1);
        SetTitle(getString(R.string.bs_h));
        ButterKnife.bind(this);
        cipher = new AES();
        contractCode = (String) PreferenceHelper.getClearable(this, "jkhtbh", "");
        loadRepayInfo();  //还款账户信息
    }

    @OnClick(R2.id.re_ac_submit)
    public void onViewClicked() {
        submitAccountChange();
    }

    //提交还款账户
    void submitAccountChange() {
        // Both values are stored encrypted and are decrypted only while the request is built.
        String certinum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        String username = (String) PreferenceHelper.getClearable(this, "username", "");
        String reAcCc = reAcC.getText().toString().trim();
        String reAcAa = reAcA.getText().toString().trim();
        // The account number is checked before the name, so with both fields empty only the
        // re_ac_aa hint appears.
        if (TextUtils.isEmpty(reAcAa)) {
            showToast(getString(R.string.re_ac_aa));
            return;
        }
        if (TextUtils.isEmpty(reAcCc)) {
            showToast(getString(R.string.re_ac_cc));
            return;
        }
        Json_RepayAcount json = new Json_RepayAcount();
        json.setDedaccname(reAcCc);
        json.setDedbankaccnum(reAcAa);
        json.setDedcertinum(cipher.decrypt(certinum));
        // Example: if the decrypted stored username equals the typed name, dedoptype is "0"; any
        // other name gives "1". The comparison is exact and case-sensitive, and only the typed
        // value is trimmed.
        if (reAcCc.equals(cipher.decrypt(username))) {
            json.setDedoptype("0");
        } else {
            json.setDedoptype("1");
        }
        json.setLoancontrcode(cipher.decrypt(contractCode));
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1024/gateway", new String[]{cipher.encrypt("5894"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                Error_tip error_tip = GsonUtil.gson().fromJson(data, Error_tip.class);
                // On success the server message is shown and the screen closes; otherwise the
                // message is shown and the inputs stay for correction.
                if (error_tip.getRecode().equals(Error_Tip.SUCCESS)) {
                    showToast(error_tip.getMsg());
                    finish();
                } else {
                    showToast(error_tip.getMsg());
                }
            }
        });
    }

    //贷款信息
    void loadRepayInfo() {
        // Recreated on every load so a repeated call does not append to earlier rows.
        infoList = new ArrayList<>();
        Json_loanInfo json = new Json_loanInfo();
        json.setJkhtbh(cipher.decrypt(contractCode));
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1007/gateway", new String[]{cipher.encrypt("5071"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                RepayWay repayWay = GsonUtil.gson().fromJson(data, RepayWay.class);
                if (repayWay != null && repayWay.getResult() != null) {
                    // The detail section stays hidden until a reply with a result list arrives.
                    if (reAcGone.getVisibility() == View.GONE) {
                        reAcGone.setVisibility(View.VISIBLE);
                    }
                    List<RepayWay.ResultBean> loanInfoList = repayWay.getResult();
                    for (int i = 0; i < loanInfoList.size(); i++) {
                        String name = loanInfoList.get(i).getName();
                        String info = loanInfoList.get(i).getInfo();
                        //隐藏银行卡和证件号码
                        if (name.equals("hkzh") || name.equals("jkrgjjzh")
                                || name.equals("jkrzjh") || name.equals("gtjkrzjhm")) {
                            RepayWay.ResultBean resultBean = loanInfoList.get(i);
                            resultBean.setInfo(NumberUtils.HideCardNo(resultBean.getInfo()));
                            infoList.add(resultBean);
                        } else {
                            infoList.add(loanInfoList.get(i));
                        }
                    }
                    // Built inside the callback because infoList is only complete here; each row
                    // shows the bean's title and info.
                    adapter = new CommonAdapter<RepayWay.ResultBean>(RepayAccountChangeActivity.this, infoList, R.layout.repayway_item) {
                        @Override
                        public void convert(ViewHolder holder, RepayWay.ResultBean o) {
                            bindItem(holder, o);
                        }

                        public void bindItem(ViewHolder holder, final RepayWay.ResultBean info) {
                            holder.setText(R.id.repay_item_title, info.getTitle());
                            holder.setText(R.id.repay_item_info, info.getInfo());
                        }
                    };
                    reAcListView.setAdapter(adapter);
                    // Tapping a row opens a one-button dialog with that row's title and info; the
                    // button's listener does nothing extra.
                    reAcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            DialogUIUtils.showOnlyOneButtonAlertDialog(RepayAccountChangeActivity.this, infoList.get(i).getTitle(), infoList.get(i).getInfo(), "确定",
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
}
