/*
 * Shows the stored username and a masked ID number, fetches the message-notification settings and
 * lets the user switch the APP and 微信 channels on or off. onCreate reads both stored values,
 * decrypts them for display and calls loadSettings. Its callback reveals the rows present in the
 * response, records each row's id and sets the switches. Only after that are the switch listeners
 * attached, so each later toggle goes through onCheckedChanged to updateSetting, which sends the
 * row id with "1" or "0" and toasts any message returned.
 */
package com.melriza.ymfund.mynext;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Json_mess_set;
import com.melriza.ymfund.classpage.MessageSetting;

/**
 * Serves as the listener for both switches, which onCheckedChanged tells apart by view id.
 */
public class MessageSettingActivity extends BASEActivity implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.mst_a)
    TextView mstA;
    @BindView(R.id.mst_b)
    TextView mstB;
    @BindView(R.id.mstt_all)
    LinearLayout mstt_all;
    @BindView(R.id.mstt_ll_app)
    LinearLayout msttLlApp;
    @BindView(R.id.mstt_app)
    SwitchCompat msttApp;
    @BindView(R.id.mstt_ll_wx)
    LinearLayout msttLlWx;
    @BindView(R.id.mstt_wx)
    SwitchCompat msttWx;
    String appSettingId;     //APP消息设置ID
    String wxSettingId;      //微信消息设置ID
    String username;         //用户名
    String certNum;          //证件号码
    AES aes;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_message_setting,1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.my_c));
        aes = new AES();
        gson = new Gson();
        username = (String) PreferenceHelper.getClearable(this, "username", "");
        certNum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        // Both stored values are kept encrypted and decrypted only for display; the number is also
        // masked by HideCardNo before it is shown.
        mstA.setText(aes.decrypt(username));
        mstB.setText(NumberUtils.HideCardNo(aes.decrypt(certNum)));
        loadSettings();
    }

    void loadSettings(){
        HttpDataRequest.RequestAll(this, "https://wx.fund.example/miapp/app00037000.A1034/gateway",
                new String[]{aes.encrypt("5360"), ""}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String responseData) {
                MessageSetting messageSetting = gson.fromJson(responseData,MessageSetting.class);
                // On any other recode the container is not made visible and neither switch gets a
                // listener.
                if (messageSetting.getRecode().equals(Error_Tip.SUCCESS)){
                    mstt_all.setVisibility(View.VISIBLE);
                    for (int i = 0; i < messageSetting.getResult().size(); i++) {
                        String pidname = messageSetting.getResult().get(i).getPidname();
                        String id = messageSetting.getResult().get(i).getId();
                        String sendmessage = messageSetting.getResult().get(i).getSendmessage();
                        // Rows are matched by the exact pidname text. A row with any other name is
                        // ignored, and if a name appears twice, the later row's id and state win.
                        if (pidname.equals("APP")){
                            msttLlApp.setVisibility(View.VISIBLE);
                            appSettingId = id;
                            // Only "1" turns the switch on; any other value leaves it off.
                            if (sendmessage.equals("1")){
                                msttApp.setChecked(true);
                            }else {
                                msttApp.setChecked(false);
                            }
                        }else if (pidname.equals("微信")){
                            msttLlWx.setVisibility(View.VISIBLE);
                            wxSettingId = id;
                            if (sendmessage.equals("1")){
                                msttWx.setChecked(true);
                            }else {
                                msttWx.setChecked(false);
                            }
                        }
                    }
                    // Listeners are attached after the initial setChecked calls, because
                    // setChecked fires an attached listener and would otherwise send an update for
                    // every loaded state.
                    msttApp.setOnCheckedChangeListener(MessageSettingActivity.this);
                    msttWx.setOnCheckedChangeListener(MessageSettingActivity.this);
                }
            }
        });
    }

    /**
     * Sends one setting id with its new state and shows the server's message, if any, as a toast;
     * the switch keeps its new position whatever the reply.
     */
    void updateSetting(String strIds,String send){
        Json_mess_set mess_set = new Json_mess_set();
        mess_set.setIds(strIds);
        mess_set.setSendmessage(send);
        HttpDataRequest.RequestAll(this, "https://wx.fund.example/miapp/app00037000.A1033/gateway",
                new String[]{"buztype","ybmapMessage","ids","sendmessage"},
                new String[]{aes.encrypt("5360"), "",strIds,send}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String responseData) {
                Error_tip error_tip = gson.fromJson(responseData,Error_tip.class);
                // A reply without a message shows nothing.
                if (error_tip.getMsg()!=null){
                    showToast(error_tip.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.mstt_ll_app, R.id.mstt_ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mstt_ll_app:
                break;
            case R.id.mstt_ll_wx:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps to the id loaded for its own channel and sends "1" when turned on and
        // "0" when turned off.
        switch (buttonView.getId()){
            case R.id.mstt_app:
                if (isChecked){
                    updateSetting(appSettingId,"1");
                }else {
                    updateSetting(appSettingId,"0");
                }
                break;
            case R.id.mstt_wx:
                if (isChecked){
                    updateSetting(wxSettingId,"1");
                }else {
                    updateSetting(wxSettingId,"0");
                }
                break;
        }
    }
}
