/*
 * Screen for applying to withdraw housing-fund money on retirement. onCreate issues three requests
 * back to back (account info, bank list and interest), and each callback fills shared fields and
 * views as its response arrives. The bank field opens a picker over bankNames, and the next button
 * starts SmSVerActivity for a result. Only a RESULT_OK return with request code 100 runs
 * submitTransfer. That method reads the fields set by all three callbacks, so it relies on every
 * response having already arrived.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_business.classpage.BankInfo;
import com.melriza.lib_business.classpage.HQXHLX;
import com.melriza.lib_business.classpage.Json_BaInfo;
import com.melriza.lib_business.classpage.Json_Lx;
import com.melriza.lib_business.classpage.Json_TXXHTQ;
import com.melriza.lib_business.classpage.Json_bankInfo;
import com.melriza.lib_business.classpage.RepayWay;

import java.util.ArrayList;
import java.util.List;

public class RetiredExtractActivity extends BASEActivity {

    @BindView(R.id.retired_lv_a)
    NoListview retiredLvA;
    @BindView(R.id.retired_tv_b)
    TextView retiredTvB;
    @BindView(R.id.retired_bk_a)
    TextView retiredBkA;
    @BindView(R.id.retired_bk_b)
    TextView retiredBkB;
    @BindView(R.id.retired_bk_c)
    EditText retiredBkC;
    @BindView(R.id.retired_bk_d)
    TextView retiredBkD;
    @BindView(R.id.retired_bk_e)
    TextView retiredBkE;
    @BindView(R.id.retired_next)
    TextView retiredNext;
    @BindView(R.id.retired_ll)
    LinearLayout retiredLl;
    /**
     * HTML text whose retire_bb part is wrapped in a blue font tag and followed by ")", rendered
     * through Html.fromHtml.
     */
    String tipText;
    /**
     * Decrypts values stored in preferences and encrypts the service codes and amount sent to the
     * gateway.
     */
    AES cipher;
    CommonAdapter<RepayWay.ResultBean> adapter;
    /**
     * Each loadData call replaces this with a fresh list holding the masked account and phone
     * rows. The step-1 callback appends to whichever list the field holds when it runs, so the
     * displayed list starts with those two rows.
     */
    List<RepayWay.ResultBean> items;
    /**
     * Picker entries, where index i holds element 1's info of bankList entry i. Null until the
     * step-2 response arrives, and empty if that response did not report success.
     */
    ArrayList<String> bankNames;
    /**
     * accountState, balance, loanFlag and accountName come from the step-1 response and
     * interestAmount from step 3. All are read by submitTransfer.
     */
    String accountState, balance, loanFlag, accountName, interestAmount;
    /**
     * Each inner list is one bank. Element 1's info is the name shown and matched against the
     * picker choice, and element 0's info is what submitTransfer sends as the payee bank.
     */
    List<List<BankInfo.ResultBean>> bankList;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_retired_extract, 1);
        ButterKnife.bind(this);
        cipher = new AES();
        SetTitle(getString(R.string.bs_d));
        // The closing ")" is appended after the font tag, outside the coloured span.
        tipText = getString(R.string.retire_b) + "<font color=\"#337EF5\">" + getString(R.string.retire_bb) + "</font>)";
        retiredTvB.setText(Html.fromHtml(tipText));
        gson = new Gson();
        // The three requests do not wait on each other, so their callbacks may update fields in
        // any order.
        loadData(1);
        loadData(2);
        loadData(3);
    }

    /**
     * step: 1 账户信息, 2 银行列表, 3 利息
     */
    void loadData(final int step) {
        //初始化
        items = new ArrayList<>();
        // Both values are stored encrypted and default to "" when absent. They are decrypted here
        // and masked by HideCardNo before display.
        String accnum = (String) PreferenceHelper.getClearable(this, "accnum", "");
        String tel = (String) PreferenceHelper.getClearable(this, "tel", "");

        RepayWay.ResultBean accountRow = new RepayWay.ResultBean();
        accountRow.setInfo(NumberUtils.HideCardNo(cipher.decrypt(accnum)));
        accountRow.setTitle("公积金账号");

        RepayWay.ResultBean phoneRow = new RepayWay.ResultBean();
        phoneRow.setInfo(NumberUtils.HideCardNo(cipher.decrypt(tel)));
        phoneRow.setTitle("手机号码");

        items.add(accountRow);
        items.add(phoneRow);


        // Only steps 1 to 3 assign url and params.
        String url = "";
        String[] params = null;
        /**
         * A1037 6023
         */
        Json_BaInfo json_baInfo = new Json_BaInfo();
        json_baInfo.setFlag("1");
        json_baInfo.setAccnum(cipher.decrypt(accnum));
        /**
         * A1036 6023
         */
        Json_bankInfo json_bankInfo = new Json_bankInfo();
        json_bankInfo.setFlag("1");
        /**
         * A1035 6023
         */
        Json_Lx json_lx = new Json_Lx();
        json_lx.setAccnum(cipher.decrypt(accnum));
        if (step == 1) {
            url = "https://wx.housingfund.example/miapp/app00037000.A1037/gateway";
            // Every step sends the same encrypted service code "6023" plus a JSON body; only the
            // gateway path differs.
            params = new String[]{cipher.encrypt("6023"), GsonUtil.gson().toJson(json_baInfo)};
        } else if (step == 2) {
            url = "https://wx.housingfund.example/miapp/app00037000.A1036/gateway";
            params = new String[]{cipher.encrypt("6023"), GsonUtil.gson().toJson(json_bankInfo)};
        } else if (step == 3) {
            url = "https://wx.housingfund.example/miapp/app00037000.A1035/gateway";
            params = new String[]{cipher.encrypt("6023"), GsonUtil.gson().toJson(json_lx)};
        }
        HttpDataRequest.RequestAll(this, url, params, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                // The interest row group is shown only on a SUCCESS recode. If several entries are
                // named intamt, the last one's info ends up in the view and in interestAmount.
                if (step == 3) {
                    HQXHLX lx = gson.fromJson(json, HQXHLX.class);
                    if (lx.getRecode().equals(Error_Tip.SUCCESS)) {
                        retiredLl.setVisibility(View.VISIBLE);
                        for (int i = 0; i < lx.getResult().size(); i++) {
                            if (lx.getResult().get(i).getName().equals("intamt")) {
                                String info = lx.getResult().get(i).getInfo();
                                retiredBkE.setText(info);
                                interestAmount = info;
                            }
                        }
                    }
                } else if (step == 1) {
                    // Unlike steps 2 and 3, no recode is checked here, only that the parsed object
                    // and its result list are non-null.
                    RepayWay ba_info = GsonUtil.gson().fromJson(json, RepayWay.class);
                    if (ba_info != null && ba_info.getResult() != null) {
                        for (int i = 0; i < ba_info.getResult().size(); i++) {
                            String name = ba_info.getResult().get(i).getName();
                            String info = ba_info.getResult().get(i).getInfo();
                            if (name.equals("accname")) {
                                //姓名
                                items.add(ba_info.getResult().get(i));
                                retiredBkB.setText(info);
                                accountName = info;
                            } else if (name.equals("indiaccstate")) {
                                //账户状态
                                RepayWay.ResultBean r_st = new RepayWay.ResultBean();
                                r_st.setTitle(ba_info.getResult().get(i).getTitle());
                                // Codes 0, 1 and 9 are mapped to display text. Any other code
                                // leaves the row's info unset, while the raw code is still kept in
                                // accountState for submission.
                                if (info.equals("0"))
                                    r_st.setInfo("正常");
                                else if (info.equals("1"))
                                    r_st.setInfo("封存");
                                else if (info.equals("9"))
                                    r_st.setInfo("销户");
                                items.add(r_st);
                                accountState = info;
                            } else if (name.equals("bal")) {
                                //余额
                                items.add(ba_info.getResult().get(i));
                                // The raw balance string is kept for submission while the view
                                // shows the SubZeroDou form.
                                balance = info;
                                retiredBkD.setText(NumberUtils.SubZeroDou(info));
                            } else if (name.equals("isloanflag")) {
                                //是否有贷款
                                loanFlag = info;
                            } else if (name.equals("certinum")) {
                                // The ID number is masked with HideCardNo and re-wrapped in a new
                                // row, so the raw value never reaches the list.
                                RepayWay.ResultBean r_id = new RepayWay.ResultBean();
                                r_id.setInfo(NumberUtils.HideCardNo(ba_info.getResult().get(i).getInfo()));
                                r_id.setTitle(ba_info.getResult().get(i).getTitle());
                                items.add(r_id);
                            }
                        }
                        // The adapter is created only once the step-1 response has been parsed,
                        // over the items list as it stands then.
                        adapter = new CommonAdapter<RepayWay.ResultBean>(RetiredExtractActivity.this, items, R.layout.repayway_item) {
                            @Override
                            public void convert(ViewHolder helper, RepayWay.ResultBean item) {
                                bindItem(helper, item);
                            }

                            public void bindItem(ViewHolder helper, RepayWay.ResultBean item) {
                                helper.setText(R.id.repay_item_title, item.getTitle());
                                helper.setText(R.id.repay_item_info, item.getInfo());
                            }
                        };
                        retiredLvA.setAdapter(adapter);
                    }
                } else if (step == 2) {
                    //A1036 6023,银行列表
                    bankNames = new ArrayList<>();
                    BankInfo info = gson.fromJson(json, BankInfo.class);
                    if (info.getRecode().equals(Error_Tip.SUCCESS)) {
                        bankList = info.getResult();
                        for (int i = 0; i < bankList.size(); i++) {
                            // Index 1 of each inner list supplies the display name; an entry with
                            // fewer than two elements would fail here.
                            bankNames.add(bankList.get(i).get(1).getInfo());
                        }
                    }
                }
            }
        });

    }

    @OnClick({R.id.retired_bk_a, R.id.retired_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.retired_bk_a) {
            // retiredBkA is passed as the picker's target view, and submitTransfer later reads the
            // chosen bank name back from its text.
            new PickerDialogs().showOptionPicker(this, bankNames, retiredBkA, getString(R.string.retire_bk_a));
        } else if (id == R.id.retired_next) {
            // Request code 100 must match the check in onActivityResult for the submit to happen.
            startActivityForResult(new Intent(this, SmSVerActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SmSVerActivity sets RESULT_OK only after the server accepts the SMS code, so cancelling
        // or backing out never submits.
        if (resultCode == RESULT_OK && requestCode == 100) {
            submitTransfer();
        }
    }

    /**
     * A1038  提交退休提取申请
     */
    void submitTransfer() {
        String bank = retiredBkA.getText().toString().trim();
        String account = retiredBkC.getText().toString().trim();
        // Both the chosen bank and the typed account are required; empty input shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(bank)) {
            showToast(getString(R.string.retire_bk_aa));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.retire_bk_cc));
            return;
        }
        Json_TXXHTQ txxhtq = new Json_TXXHTQ();
        // Account, ID number, ID type and unit account are read encrypted from preferences and
        // decrypted for the request body.
        txxhtq.setGrzh(cipher.decrypt((String) PreferenceHelper.getClearable(this, "grzh", "")));
        txxhtq.setZjhm(cipher.decrypt((String) PreferenceHelper.getClearable(this, "certinum", "")));
        txxhtq.setZjlx(cipher.decrypt((String) PreferenceHelper.getClearable(this, "certinumtype", "")));
        txxhtq.setGrzhzt(accountState);
        // The amount combines balance and interestAmount, so it depends on both the step-1 and
        // step-3 responses having arrived.
        String tqje = "" + (NumberUtils.SubZero(balance) + NumberUtils.SubZero(interestAmount));
        txxhtq.setTqje(tqje);
        txxhtq.setZhye(balance);
        txxhtq.setDwzh(cipher.decrypt((String) PreferenceHelper.getClearable(this, "dwzh", "")));
        txxhtq.setSfydk(loanFlag);
        txxhtq.setXhtqyy("03");
        txxhtq.setJsfs("5");
        // Matches the chosen name against element 1 of each bank and sends element 0. With
        // duplicate names the last match wins, and with no match skrkhyh stays unset.
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).get(1).getInfo().equals(bank)) {
                txxhtq.setSkrkhyh(bankList.get(i).get(0).getInfo());
            }
        }
        txxhtq.setLinkrow(bank);
        txxhtq.setSkryhzh(account);
        txxhtq.setSkrzhmc(accountName);
        txxhtq.setBz("03");
        txxhtq.setPayeeflag("1");
        // This overload pairs the key names with values: the encrypted amount under money, the
        // encrypted code "5365" under buztype and the JSON body under ybmapMessage.
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1038/gateway", new String[]{"money", "buztype", "ybmapMessage"}, new String[]{cipher.encrypt(tqje), cipher.encrypt("5365"), GsonUtil.gson().toJson(txxhtq)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Error_tip tip = gson.fromJson(json, Error_tip.class);
                // The server message is toasted whether or not the submit succeeded; only a
                // SUCCESS recode closes the screen.
                showToast(tip.getMsg());
                if (tip.getRecode().equals(Error_Tip.SUCCESS)) {
                    finish();
                }
            }
        });


    }
}
