/*
 * Loads a loan's details and current repayment method for the contract number stored in
 * preferences, shows them as a list, and submits a change of method. loadWayList decrypts the
 * stored contract number and requests the loan info. It then checks the radio button whose label
 * matches the current method and fills resultItems with the other entries. Tapping a row opens a
 * one-button dialog with that row's title and info. The submit button sends the contract number
 * and a mode code chosen by whichever radio button is checked.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.melriza.lib_business.classpage.Json_RepayWay;
import com.melriza.lib_business.classpage.RepayWay;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款方式转换
 */
public class RepayWayChangeActivity extends BASEActivity {


    @BindView(R2.id.repayWay_NoListView)
    NoListview repayWayNoListView;
    @BindView(R2.id.repayWay_rg)
    RadioGroup repayWayRg;
    @BindView(R2.id.repayWay_submit)
    TextView repayWaySubmit;
    /**
     * Made visible once a reply with a result list arrives.
     */
    @BindView(R2.id.repayWay_gone)
    LinearLayout repayWayGone;
    @BindView(R2.id.repay_rb_a)
    RadioButton repayRbA;
    @BindView(R2.id.repay_rb_b)
    RadioButton repayRbB;

    /**
     * Rows for the list. The dkhkfs entry is left out and shown through the radio buttons instead.
     */
    List<RepayWay.ResultBean> resultItems;
    CommonAdapter<RepayWay.ResultBean> adapter;
    AES cipher;
    /**
     * Encrypted contract number from preferences, so each use goes through cipher.decrypt.
     */
    String contractNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_repay_way_change, 1);
        SetTitle(getString(R.string.bs_g));
        ButterKnife.bind(this);
        cipher = new AES();

        //获取合同编号
        contractNo = (String) PreferenceHelper.getClearable(this, "jkhtbh", "");

        loadWayList();

    }


    /**
     * 获取贷款信息及当前还款方式
     */
    void loadWayList() {
        // Replaced on each call rather than appended to.
        resultItems = new ArrayList<>();
        Json_loanInfo json_loanInfo=new Json_loanInfo();
        json_loanInfo.setJkhtbh(cipher.decrypt(contractNo));

        HttpDataRequest.RequestAll(RepayWayChangeActivity.this, "https://fund-center.example/miapp/app00037000.A1007/gateway", new String[]{cipher.encrypt("5071"),
                GsonUtil.gson().toJson(json_loanInfo)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String msg) {
                RepayWay repayWay = GsonUtil.gson().fromJson(msg, RepayWay.class);
                if (repayWay == null) {
                    return;
                }
                // A reply with no result list shows its message, if it has one, and leaves the
                // screen unchanged.
                if (repayWay.getResult() == null) {
                    if (repayWay.getMsg()!=null){
                        showToast(repayWay.getMsg());
                    }
                    return;
                }
                if (repayWayGone.getVisibility() == View.GONE) {
                    repayWayGone.setVisibility(View.VISIBLE);
                }
                List<RepayWay.ResultBean> result = repayWay.getResult();
                for (int i = 0; i < result.size(); i++) {
                    String name = result.get(i).getName();
                    String info = result.get(i).getInfo();
                    // The current method is matched against the rw_a and rw_b labels. Any other
                    // text leaves both buttons as they were.
                    if (name.equals("dkhkfs")) {
                        if (info.equals(getString(R.string.rw_a))){
                            repayRbA.setChecked(true);
                        }
                        else if (info.equals(getString(R.string.rw_b))){
                            repayRbB.setChecked(true);
                        }
                    } else if (name.equals("hkzh") || name.equals("jkrgjjzh") || name.equals("jkrzjh") || name.equals("gtjkrzjhm")) {
                        RepayWay.ResultBean bean = result.get(i);
                        bean.setInfo(NumberUtils.HideCardNo(result.get(i).getInfo()));
                        resultItems.add(bean);
                    } else {
                        resultItems.add(result.get(i));
                    }
                }
                adapter = new CommonAdapter<RepayWay.ResultBean>(RepayWayChangeActivity.this, resultItems, R.layout.repayway_item) {
                    @Override
                    public void convert(ViewHolder holder, RepayWay.ResultBean item) {
                        bindItem(holder, item);
                    }

                    public void bindItem(ViewHolder h, RepayWay.ResultBean item) {
                        h.setText(R.id.repay_item_title, item.getTitle());
                        h.setText(R.id.repay_item_info, item.getInfo());
                    }
                };
                repayWayNoListView.setAdapter(adapter);
                // i indexes resultItems directly, because the adapter shows that list in order.
                repayWayNoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Shows the tapped row's title and info, and the button's handler does
                        // nothing.
                        DialogUIUtils.showOnlyOneButtonAlertDialog(RepayWayChangeActivity.this, resultItems.get(i).getTitle(), resultItems.get(i).getInfo(),
                                "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }, false);
                    }
                });
            }
        });
    }

    @OnClick(R2.id.repayWay_submit)
    public void onViewClicked() {
        submitChange();
    }

    /**
     * 提交修改的数据
     */
    void submitChange() {
        // flag and loanreason are sent empty, so only the contract number and the new mode carry
        // values.
        Json_RepayWay json_repayWay = new Json_RepayWay();
        json_repayWay.setFlag("");
        json_repayWay.setLoancontrnum(cipher.decrypt(contractNo));
        json_repayWay.setLoanreason("");
        // Radio A maps to 02 and radio B to 01. With neither checked, an empty mode is sent.
        String newrepayway="";
        if (repayRbA.isChecked()){
            newrepayway="02";
        }
        else if (repayRbB.isChecked()){
            newrepayway="01";
        }
        json_repayWay.setNewrepaymode(newrepayway);
        HttpDataRequest.RequestAll(this, "https://fund-center.example/miapp/app00037000.A1023/gateway", new String[]{cipher.encrypt("5893"),
                GsonUtil.gson().toJson(json_repayWay)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String msg) {
                // Both outcomes show the server message, and only a success code closes the
                // screen.
                Error_tip error_tip = GsonUtil.gson().fromJson(msg, Error_tip.class);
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
