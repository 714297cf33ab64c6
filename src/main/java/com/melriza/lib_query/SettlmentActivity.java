/*
 * Shows settlement rows for one year. On create it loads the year given by the settle_year string.
 * After that, each change to settChoice's text strips the trailing character and reloads for that
 * year; clicking settChoice opens a year picker on it. loadSettlement sends the decrypted grzh and
 * the year with an encrypted request code and parses the reply into Settlment. It then replaces
 * the RecyclerView's adapter with either a title/info list or an empty view.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.adapterRcNull;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.http_json.Json_sett;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_query.classPage.Settlment;

public class SettlmentActivity extends BASEActivity {
    @BindView(R2.id.sett_choice)
    TextView settChoice;
    @BindView(R2.id.sett_rc)
    RecyclerView settRc;

    /**
     * Set in onCreate before the first loadSettlement call, which needs it to decrypt grzh and
     * encrypt the request code.
     */
    AES cipher;
    CommonAdapterRc<Settlment.ResultBean> adapter;
    HeaderAndFooterWrapper headerWrapper;
    EmptyWrapper emptyWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_settlment, 1);
        SetTitle(getString(R.string.aq_c));
        ButterKnife.bind(this);
        cipher = new AES();
        settRc.setLayoutManager(new LinearLayoutManager(this));
        settRc.setItemAnimator(new DefaultItemAnimator());
        // The first load uses the settle_year resource as it is, with no character stripped,
        // unlike the loads made from the watcher.
        loadSettlement(getString(R.string.settle_year));
        // Registered after the first load, so only later text changes trigger reloads. Every
        // change sends a new request, even one that sets the same year again.
        settChoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before it is cut, so surrounding spaces do not shift which
                // character is dropped. For example, four year digits plus one unit character
                // become the four digits.
                String date = settChoice.getText().toString().trim();
                // drop the trailing unit character, keeping only the year
                date = date.substring(0, (date.length() - 1));
                loadSettlement(date);
            }
        });
    }

    void loadSettlement(String year) {
        // Stored encrypted under grzh with an empty default, and decrypted before it goes into the
        // request body.
        String grzh = (String) PreferenceHelper.getClearable(this, "grzh", "");
        Json_sett json_sett = new Json_sett();
        json_sett.setCalintyear(year);
        json_sett.setGrzh(cipher.decrypt(grzh));


        // Only the request code is encrypted; the body is the plain JSON of json_sett, and the
        // callback receives the reply text.
        HttpDataRequest.RequestAll(SettlmentActivity.this, "https://wx.housingfund.example/miapp/app00037000.A1006/gateway", new String[]{cipher.encrypt("5003"), GsonUtil.gson().toJson(json_sett)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Settlment settlment = GsonUtil.gson().fromJson(json, Settlment.class);
                // Only a success code updates the list; HttpDataRequest toasts any other reply and
                // does not call back, so the current list stays on screen.
                if (settlment.getRecode().equals(Error_Tip.SUCCESS)) {
                    // A null result shows the empty view in place of the previous year's rows.
                    if (settlment.getResult() != null) {
                        // A fresh adapter and wrapper chain replace the previous year's on each
                        // success, so rows from different years never mix.
                        adapter = new CommonAdapterRc<Settlment.ResultBean>(SettlmentActivity.this, R.layout.sett_item, settlment.getResult()) {
                            @Override
                            protected void convert(ViewHolder holder, Settlment.ResultBean resultBean, int position) {
                                bindItem(holder, resultBean, position);
                            }

                           protected void bindItem(ViewHolder holder, Settlment.ResultBean item, int position) {
                                holder.setText(R.id.sett_item_title,item.getTitle());
                                holder.setText(R.id.sett_item_info,item.getInfo());
                            }

                            ;
                        };
                        // The same wrapping order as the repayment list: the empty wrapper wraps
                        // the header wrapper, and the footer is added once the chain is attached.
                        headerWrapper = new HeaderAndFooterWrapper<>(adapter);
                        emptyWrapper = new EmptyWrapper<>(headerWrapper);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        settRc.setAdapter(emptyWrapper);
                        SnackUtils.AddFooter(SettlmentActivity.this, headerWrapper);
                    } else {
                        // An anonymous adapterRcNull inside EmptyWrapper shows kongview. No header
                        // wrapper is built on this path, so AddFooter is not called.
                        emptyWrapper = new EmptyWrapper<>(new adapterRcNull() {});
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        settRc.setAdapter(emptyWrapper);
                    }
                }
            }
        });
    }

    /**
     * Opens the year picker against settChoice. Any reload comes from the text watcher, not from
     * this method.
     */
    @OnClick(R2.id.sett_choice)
    public void onViewClicked() {
        PickerDialogs.selectYear(this, settChoice);
    }
}
