/*
 * Runs the SMS check that gates the retirement withdrawal. The send button asks the server to text
 * a code to the stored phone number. The submit button sends the typed code with the stored ID
 * number, account and phone to the verification gateway. On a SUCCESS recode the activity returns
 * RESULT_OK to its caller and closes; otherwise it shows the server message and stays open, so the
 * user can retry.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_business.classpage.Json_SmsVer;

public class SmSVerActivity extends BASEActivity {

    @BindView(R.id.smsVer_sms)
    EditText smsVerSms;
    @BindView(R.id.smsVer_send)
    TextView smsVerSend;
    /**
     * Used to decrypt preference values and encrypt the service code.
     */
    AES cipher;
    Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_sm_sver, 1);
        SetTitle("短信验证");
        ButterKnife.bind(this);
        cipher=new AES();
        gson=new Gson();
    }

    @OnClick({R.id.smsVer_send, R.id.smsVer_submit})
    public void onViewClicked(View view) {
        int id=view.getId();
        // ID number and phone are read encrypted on every click and decrypted only when placed
        // into a request body.
        String certinum=(String)PreferenceHelper.getClearable(this,"certinum","");
        String tel=(String)PreferenceHelper.getClearable(this,"tel","");
        if (id == R.id.smsVer_send) {
                //发送短信
                Json_SendSms sendSms=new Json_SendSms();
                sendSms.setCertinum(cipher.decrypt(certinum));
                // The send request carries an empty account value; only the verify request fills
                // grzh.
                sendSms.setGrzh("");
                sendSms.setSjhm(cipher.decrypt(tel));
                // The send button itself is passed along with the toast and the JSON body.
                App_Method.SenSmSNo(this, cipher, GetToast(),smsVerSend, gson.toJson(sendSms) );
        } else if (id == R.id.smsVer_submit) {
                //提交
                //A1039 5048
                String sms=smsVerSms.getText().toString().trim();
                // An empty code shows a hint toast and sends nothing.
                if(TextUtils.isEmpty(sms)) {
                    showToast(getString(R.string.sms_b_hint));
                    return;
                }
                String grzh=(String)PreferenceHelper.getClearable(this,"grzh","");
                Json_SmsVer json_smsVer=new Json_SmsVer();
                json_smsVer.setCertinum(cipher.decrypt(certinum));
                json_smsVer.setGrzh(cipher.decrypt(grzh));
                json_smsVer.setSjhm(cipher.decrypt(tel));
                // The typed code goes into the prodcode field of the verification body.
                json_smsVer.setProdcode(sms);
                // Same pattern as the other gateways: the encrypted service code "5048" plus the
                // JSON body.
                HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1039/gateway",
                        new String[]{cipher.encrypt("5048"), GsonUtil.gson().toJson(json_smsVer)},
                        new HttpDataRequest.CallBackJson() {
                            @Override
                            public void CallBack(String json) {
                                Error_tip tip=gson.fromJson(json,Error_tip.class);
                                if(tip.getRecode().equals(Error_Tip.SUCCESS)){
                                    // RESULT_OK is set only here, so the caller's onActivityResult
                                    // runs its submit only after a verified code.
                                    setResult(RESULT_OK);
                                    finish();
                                }else {
                                    showToast(tip.getMsg());
                                }

                            }
                        });
        }
    }
}
