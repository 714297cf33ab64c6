/*
 * Looks up one loan by the stored, encrypted jkhtbh value and lays out the reply: three summary
 * figures, one headline title and info pair, and a two-column grid of the remaining non-empty
 * fields. ButterKnife binds the annotated views in onCreate after the content view is set.
 * loadLoanInfo then sends the request, and its callback routes each result by its name. Masked
 * number fields and padding are applied before the adapter is built. resultList is shared by the
 * adapter and the tap handler, so a grid position maps to the same record.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoGridView;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.BasicInfo;

import java.util.ArrayList;
import java.util.List;

public class LoanInfoActivity extends BASEActivity {

    @BindView(R2.id.loan_a)
    TextView loanA;
    @BindView(R2.id.loan_b)
    TextView loanB;
    @BindView(R2.id.loan_c)
    TextView loanC;
    @BindView(R2.id.loan_NoListView)
    NoGridView loanNoListView;
    @BindView(R2.id.loan_name)
    TextView loanName;
    @BindView(R2.id.loan_info)
    TextView loanInfo;
    @BindView(R2.id.ll_show)
    LinearLayout llShow;

    CommonAdapter<BasicInfo.ResultBean> adapter;
    List<BasicInfo.ResultBean> resultList;

    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_loan_info, 1);
        // Binding looks the annotated views up in the activity's current layout, so it comes after
        // BaseSetContentView.
        ButterKnife.bind(this);
        SetTitle(getString(R.string.aq_d));
        aes = new AES();
        loadLoanInfo();
    }

    /**
     * Decrypts the stored jkhtbh for the request body and sends the code encrypted, the same
     * two-parameter form used by the other query screens.
     */
    void loadLoanInfo() {
        resultList = new ArrayList<>();
        String jkhtbh = (String) PreferenceHelper.getClearable(LoanInfoActivity.this, "jkhtbh", "");
        Json_loanInfo jsonRequest = new Json_loanInfo();
        jsonRequest.setJkhtbh(aes.decrypt(jkhtbh));
        HttpDataRequest.RequestAll(LoanInfoActivity.this, "https://gateway.example/miapp/app00037000.A1007/gateway", new String[]{aes.encrypt("5071"), GsonUtil.gson().toJson(jsonRequest)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                BasicInfo basicInfo = GsonUtil.gson().fromJson(json, BasicInfo.class);
                if (basicInfo != null && basicInfo.getResult() != null) {
                    // The container is revealed only once a result list has arrived.
                    if (llShow.getVisibility() == View.GONE) {
                        llShow.setVisibility(View.VISIBLE);
                    }
                    List<BasicInfo.ResultBean> results = basicInfo.getResult();
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.get(i).getName();
                        String info = results.get(i).getInfo();
                        // dkye, begdate and htdkje each fill a fixed text view through SubZeroDou;
                        // if a name appears twice, the later entry overwrites the earlier text.
                        // fwzl fills the headline pair and never enters the grid.
                        if (name.equals("dkye")) {
                            loanA.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("begdate")) {
                            loanB.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("htdkje")) {
                            loanC.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("fwzl")) {
                            loanName.setText(results.get(i).getTitle());
                            loanInfo.setText(results.get(i).getInfo());
                        } else if (name.equals("hkzh")||name.equals("jkrgjjzh")||name.equals("jkrzjh")||name.equals("gtjkrzjhm")) {
                            // Account and identity numbers are shown masked
                            BasicInfo.ResultBean resultBean = results.get(i);
                            // The response bean is changed in place and added even when its info
                            // is empty, so the grid and the dialog both show the masked value.
                            resultBean.setInfo(NumberUtils.HideCardNo(resultBean.getInfo()));
                            resultList.add(resultBean);
                        } else {
                            // Other fields are dropped when info is null or empty.
                            if(!TextUtils.isEmpty(info)){
                                resultList.add(results.get(i));
                            }
                        }
                    }
                    // Pad to an even count so the two-column grid is filled
                    if (resultList.size() % 2 == 1) {
                        // The filler bean has no title or info. For example, five kept rows become
                        // six, and index 5 is a blank cell that still opens a dialog when tapped.
                        BasicInfo.ResultBean resultBean = new BasicInfo.ResultBean();
                        resultList.add(resultBean);
                    }

                    // Each grid cell shows the title on the left and the info on the right.
                    adapter = new CommonAdapter<BasicInfo.ResultBean>(LoanInfoActivity.this, resultList, R.layout.basic_list_item) {
                        @Override
                        public void convert(ViewHolder viewHolder, BasicInfo.ResultBean item) {
                            viewHolder.setText(R.id.item_left, item.getTitle());
                            viewHolder.setText(R.id.item_right, item.getInfo());
                        }
                    };

                    loanNoListView.setAdapter(adapter);
                    loanNoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The dialog reads resultList at the tapped position, padding row
                            // included.
                            DialogUIUtils.showOnlyOneButtonAlertDialog(LoanInfoActivity.this, resultList.get(position).getTitle(), resultList.get(position).getInfo(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            },false);
                        }
                    });
                } else if (basicInfo != null && basicInfo.getMsg() != null) {
                    // Shown only when no result list came back but a message did; otherwise the
                    // screen is left unchanged.
                    showToast(basicInfo.getMsg());
                }
            }
        });
    }
}
