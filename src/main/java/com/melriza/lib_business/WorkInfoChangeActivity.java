/*
 * Lets the user view and change a set of work details: on creation it decrypts a stored account
 * value and posts it to one gateway endpoint. It fills two read-only labels, four picker-backed
 * labels and three text inputs from the reply. The same reply supplies four code tables. Their
 * ApprflagMSG texts feed the pickers, and their ApprflagID codes are looked up again on submit.
 * Submitting requires all seven editable values, turns each picked text back into its code, posts
 * to a second endpoint and closes the screen on success.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.http_json.Json_WI_submit;
import com.melriza.lib_base.http_json.Json_workInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_business.classpage.WorkInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkInfoChangeActivity extends BASEActivity {
    @BindView(R.id.wi_a)
    TextView wiA;
    @BindView(R.id.wi_b)
    TextView wiB;
    @BindView(R.id.wi_c)
    TextView wiC;
    @BindView(R.id.wi_d)
    TextView wiD;
    @BindView(R.id.wi_e)
    TextView wiE;
    @BindView(R.id.wi_f)
    TextView wiF;
    @BindView(R.id.wi_g)
    EditText wiG;
    @BindView(R.id.wi_h)
    EditText wiH;
    @BindView(R.id.wi_i)
    EditText wiI;
    @BindView(R.id.wi_ll)
    LinearLayout wiLl;
    @BindView(R.id.wi_submit)
    TextView wiSubmit;

    /**
     * Display texts for the four pickers, in the order the server returned the code tables; they
     * are rebuilt by loadWorkInfo and stay empty until its request succeeds.
     */
    ArrayList<String> xueliNames;
    ArrayList<String> zhiyeNames;
    ArrayList<String> zhichengNames;
    ArrayList<String> zhiwuNames;

    /**
     * Code tables from the last successful load, kept so submit can map a chosen text back to its
     * ApprflagID; they stay null until that load succeeds.
     */
    List<WorkInfo.XueliBean> xueliBeans;
    List<WorkInfo.ZhiyeBean> zhiyeBeans;
    List<WorkInfo.ZhichengBean> zhichengBeans;
    List<WorkInfo.ZhiwuBean> zhiwuBeans;
    /**
     * Created in onCreate before loadWorkInfo runs, because loading needs it to decrypt the stored
     * account value and to encrypt the request code.
     */
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_work_info_change, 1);
        SetTitle(getString(R.string.bs_a));
        // Views must be bound before loadWorkInfo so that its callback has fields to write into.
        ButterKnife.bind(this);
        aes = new AES();
        loadWorkInfo();
    }

    /**
     * Each of the four option labels opens a picker over its matching name list and writes the
     * chosen text straight into that label; submit later reads these label texts, not a picker
     * index.
     */
    @OnClick({R.id.wi_c, R.id.wi_d, R.id.wi_e, R.id.wi_f, R.id.wi_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.wi_c) {
            new PickerDialogs().showOptionPicker(this, xueliNames, wiC, getString(R.string.wi_c));
        } else if (id == R.id.wi_d) {
            new PickerDialogs().showOptionPicker(this, zhiyeNames, wiD, getString(R.string.wi_d));
        } else if (id == R.id.wi_e) {
            new PickerDialogs().showOptionPicker(this, zhichengNames, wiE, getString(R.string.wi_e));
        } else if (id == R.id.wi_f) {
            new PickerDialogs().showOptionPicker(this, zhiwuNames, wiF, getString(R.string.wi_f));
        } else if (id == R.id.wi_submit) {
            submit();
        }
    }

    /**
     * Starts fresh name lists before each request, so a second call does not append duplicate
     * picker entries.
     */
    void loadWorkInfo() {
        xueliNames = new ArrayList<>();
        zhiyeNames = new ArrayList<>();
        zhichengNames = new ArrayList<>();
        zhiwuNames = new ArrayList<>();
        Json_workInfo json_workInfo = new Json_workInfo();
        // Reads the stored value under key grzh, falling back to an empty string when it is
        // absent, and sends its decrypted form in the request body.
        String acc_encrypt = (String) PreferenceHelper.getClearable(this, "grzh", "");
        json_workInfo.setGrzh(aes.decrypt(acc_encrypt));
        // packet: encrypted code followed by the JSON body
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00037000.A1021/gateway", new String[]{aes.encrypt("5007"), GsonUtil.gson().toJson(json_workInfo)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                WorkInfo workInfo = GsonUtil.gson().fromJson(json, WorkInfo.class);
                // On any recode other than SUCCESS nothing is filled, the container is not made
                // visible and the name lists stay empty.
                if (workInfo.getRecode().equals(Error_Tip.SUCCESS)) {
                    wiLl.setVisibility(View.VISIBLE);
                    // Each result entry is matched by its name; entries with an unrecognised name
                    // are ignored, and a later entry with the same name overwrites an earlier one.
                    for (int i = 0; i < workInfo.getResult().size(); i++) {
                        String name = workInfo.getResult().get(i).getName();
                        String info = workInfo.getResult().get(i).getInfo();
                        if (name.equals("xingming")) {
                            wiA.setText(info);
                        } else if (name.equals("zjhm")) {
                            // The raw ID number is passed through NumberUtils.HideCardNo before
                            // display.
                            wiB.setText(NumberUtils.HideCardNo(info));
                        } else if (name.equals("xueli")) {
                            // Stored values are codes, so the entry whose ApprflagID equals info
                            // supplies the shown text: info "2" with an entry {ApprflagID "2",
                            // ApprflagMSG "A"} shows "A". With no match the label keeps its old
                            // text, and with several matches the last one wins.
                            for (int k = 0; k < workInfo.getXueli().size(); k++) {
                                if (workInfo.getXueli().get(k).getApprflagID().equals(info)) {
                                    wiC.setText(workInfo.getXueli().get(k).getApprflagMSG());
                                }
                            }
                        } else if (name.equals("zhiye")) {
                            for (int k = 0; k < workInfo.getZhiye().size(); k++) {
                                if (workInfo.getZhiye().get(k).getApprflagID().equals(info)) {
                                    wiD.setText(workInfo.getZhiye().get(k).getApprflagMSG());
                                }
                            }
                        } else if (name.equals("zhichen")) {
                            for (int k = 0; k < workInfo.getZhicheng().size(); k++) {
                                if (workInfo.getZhicheng().get(k).getApprflagID().equals(info)) {
                                    wiE.setText(workInfo.getZhicheng().get(k).getApprflagMSG());
                                }
                            }
                        } else if (name.equals("zhiwu")) {
                            for (int k = 0; k < workInfo.getZhiwu().size(); k++) {
                                if (workInfo.getZhiwu().get(k).getApprflagID().equals(info)) {
                                    wiF.setText(workInfo.getZhiwu().get(k).getApprflagMSG());
                                }
                            }
                        } else if (name.equals("jtysr")) {
                            wiG.setText(info);
                        } else if (name.equals("gddhhm")) {
                            wiH.setText(info);
                        } else if (name.equals("jtzz")) {
                            wiI.setText(info);
                        }
                    }
                    // These tables are kept only after a successful reply, and the name lists
                    // below follow the same order, so picker position j matches bean j.
                    xueliBeans = workInfo.getXueli();
                    zhiyeBeans = workInfo.getZhiye();
                    zhichengBeans = workInfo.getZhicheng();
                    zhiwuBeans = workInfo.getZhiwu();
                    for (int j = 0; j < xueliBeans.size(); j++) {
                        xueliNames.add(xueliBeans.get(j).getApprflagMSG());
                    }
                    for (int j = 0; j < zhiyeBeans.size(); j++) {
                        zhiyeNames.add(zhiyeBeans.get(j).getApprflagMSG());
                    }
                    for (int j = 0; j < zhichengBeans.size(); j++) {
                        zhichengNames.add(zhichengBeans.get(j).getApprflagMSG());
                    }
                    for (int j = 0; j < zhiwuBeans.size(); j++) {
                        zhiwuNames.add(zhiwuBeans.get(j).getApprflagMSG());
                    }
                }
            }
        });
    }

    /**
     * Collects the form, checks it, converts the picked texts to codes and posts the change.
     */
    void submit() {
        String xueli = wiC.getText().toString().trim();
        String zhiye = wiD.getText().toString().trim();
        String zhicheng = wiE.getText().toString().trim();
        String zhiwu = wiF.getText().toString().trim();
        String monthlyIncome = wiG.getText().toString().trim();
        String phone = wiH.getText().toString().trim();
        String address = wiI.getText().toString().trim();
        // All seven values must be non-empty after trimming; one blank value stops the submit with
        // a toast, and no request is sent.
        if (TextUtils.isEmpty(xueli) || TextUtils.isEmpty(zhiye) || TextUtils.isEmpty(zhicheng) || TextUtils.isEmpty(zhiwu) || TextUtils.isEmpty(monthlyIncome) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showToast("还有未输入和未选择项,请检查后再提交");
        } else {
            // Each code defaults to an empty string and stays empty if no table entry's text
            // equals the label text.
            String xueliId = "";
            String zhiyeId = "";
            String zhichengId = "";
            String zhiwuId = "";
            // Reverse lookup by display text: the last entry whose ApprflagMSG equals the label
            // wins, so two entries sharing a text send the later entry's code.
            for (int j = 0; j < xueliBeans.size(); j++) {
                if (xueliBeans.get(j).getApprflagMSG().equals(xueli)) {
                    xueliId = xueliBeans.get(j).getApprflagID();
                }
            }
            for (int j = 0; j < zhiyeBeans.size(); j++) {
                if (zhiyeBeans.get(j).getApprflagMSG().equals(zhiye)) {
                    zhiyeId = zhiyeBeans.get(j).getApprflagID();
                }
            }
            for (int j = 0; j < zhichengBeans.size(); j++) {
                if (zhichengBeans.get(j).getApprflagMSG().equals(zhicheng)) {
                    zhichengId = zhichengBeans.get(j).getApprflagID();
                }
            }
            for (int j = 0; j < zhiwuBeans.size(); j++) {
                if (zhiwuBeans.get(j).getApprflagMSG().equals(zhiwu)) {
                    zhiwuId = zhiwuBeans.get(j).getApprflagID();
                }
            }
            // Uses the stored value under key accnum, which is a different key from the grzh key
            // used when loading.
            String accnum = (String) PreferenceHelper.getClearable(this, "accnum", "");
            Json_WI_submit json = new Json_WI_submit();
            json.setAccnum(aes.decrypt(accnum));
            // apprnum, custid and yzbm are sent empty; only the account, the three typed values
            // and the four codes carry data.
            json.setApprnum("");
            json.setCustid("");
            json.setFammonthinc(monthlyIncome);
            json.setGddhhm(phone);
            json.setJtzz(address);
            json.setXueli(xueliId);
            json.setYzbm("");
            json.setZhichen(zhichengId);
            json.setZhiwu(zhiwuId);
            json.setZhiye(zhiyeId);
            HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00037000.A1022/gateway", new String[]{aes.encrypt("5007"), GsonUtil.gson().toJson(json)}, new HttpDataRequest.CallBackJson() {
                @Override
                public void CallBack(String json) {
                    Error_tip bean = GsonUtil.gson().fromJson(json, Error_tip.class);
                    // The server message is shown in both branches; only a SUCCESS recode also
                    // closes the screen.
                    if (bean.getRecode().equals(Error_Tip.SUCCESS)) {
                        showToast(bean.getMsg());
                        finish();
                    } else showToast(bean.getMsg());
                }
            });
        }
    }

}
