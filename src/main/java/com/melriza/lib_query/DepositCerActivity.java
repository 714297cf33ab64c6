/*
 * Requests a set of title and info records for the stored identity and phone numbers from a
 * gateway and lists them; a tap on any row opens a dialog that repeats its title and info.
 * onCreate finds the list view and creates the AES helper before loadCerData runs, because the
 * request values are decrypted with it and the response callback fills that list view. The
 * callback masks three number fields and drops other rows with empty info. It shares resultList
 * between the adapter and the click handler so list positions match.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_Deposit;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.BasicInfo;

import java.util.ArrayList;
import java.util.List;

public class DepositCerActivity extends BASEActivity {

    ListView listView;
    List<BasicInfo.ResultBean> resultList;
    CommonAdapter<BasicInfo.ResultBean> adapter;
    AES aes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_deposit_cer, 1);
        SetTitle(getString(R.string.aq_i));
        listView = findViewById(R.id.cer_listView);
        aes = new AES();
        loadCerData();
    }

    /**
     * Stored preferences hold certinum and tel encrypted, and both are decrypted for the JSON
     * body. The request code is encrypted before being sent as the first of the two parameters.
     */
    void loadCerData() {
        // A fresh list each call, so rows from a previous load are not kept.
        resultList = new ArrayList<>();
        String certinum = (String) PreferenceHelper.getClearable(DepositCerActivity.this, "certinum", "");
        String telphone = (String) PreferenceHelper.getClearable(DepositCerActivity.this, "tel", "");
        Json_Deposit jsonRequest = new Json_Deposit();
        jsonRequest.setCenterid("00037000");
        jsonRequest.setCertinum(aes.decrypt(certinum));
        jsonRequest.setSjhm(aes.decrypt(telphone));
        HttpDataRequest.RequestAll(DepositCerActivity.this, "https://gateway.example/miapp/app00037000.A1014/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(jsonRequest)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                BasicInfo basicInfo = GsonUtil.gson().fromJson(json, BasicInfo.class);
                if (basicInfo != null && basicInfo.getResult() != null) {
                    final List<BasicInfo.ResultBean> results = basicInfo.getResult();
                    for (int i = 0; i < results.size(); i++) {
                        String name = results.get(i).getName();
                        String info = results.get(i).getInfo();
                        // Identity, account and phone numbers are shown masked
                        if (name.equals("certinum") || name.equals("grzh") || name.equals("sjhm")) {
                            // Masked rows are kept even when their info is empty. The bean from
                            // the response is changed in place, so the dialog later shows the
                            // masked value too.
                            BasicInfo.ResultBean resultBean = results.get(i);
                            resultBean.setInfo(NumberUtils.HideCardNo(resultBean.getInfo()));
                            resultList.add(resultBean);
                        } else {
                            // TextUtils.isEmpty is true for null and for "", so such rows are left
                            // out.
                            if(!TextUtils.isEmpty(info)) {
                                resultList.add(results.get(i));
                            }
                        }
                    }
                    adapter = new CommonAdapter<BasicInfo.ResultBean>(DepositCerActivity.this, resultList, R.layout.repayway_item) {
                        @Override
                        public void convert(ViewHolder viewHolder, BasicInfo.ResultBean item) {
                            viewHolder.setText(R.id.repay_item_title, item.getTitle());
                            viewHolder.setText(R.id.repay_item_info, item.getInfo());
                        }
                    };
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Title and info come from resultList at the tapped position, which
                            // lines up with the adapter because both use the same list.
                            DialogUIUtils.showOnlyOneButtonAlertDialog(DepositCerActivity.this, resultList.get(position).getTitle(), resultList.get(position).getInfo(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            },false);
                        }
                    });
                } else if(basicInfo != null && basicInfo.getMsg()!=null){
                    // Reached when there is no result list but the response carries a message;
                    // with neither, nothing is shown.
                    showToast(basicInfo.getMsg());
                }
            }
        });
    }
}
