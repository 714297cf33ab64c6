/*
 * Login screen that authenticates with an 18-character ID number, an 11-character phone number and
 * an SMS code. onResume fills the two fields with masked forms of the values saved from the last
 * login. The click handler validates the input, swaps masked text back to those saved values, and
 * then either requests an SMS code or calls doLogin. doLogin posts the request, and its callback
 * saves the login time, re-encrypted hints and the returned user record through onLoginSuccess
 * before opening the main activity.
 */
package com.melriza.lib_login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.http_json.Json_login;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_login.classPage.Login;

/**
 * Description：登录
 */
public class LoginActivity extends AppCompatActivity {

    // 控件绑定
    @BindView(R2.id.login_finish)
    ImageView loginFinish;
    @BindView(R2.id.login_idCard)
    EditText loginIdCard;
    @BindView(R2.id.login_phone)
    EditText loginPhone;
    @BindView(R2.id.login_sms)
    EditText loginSms;
    @BindView(R2.id.login_send_sms)
    TextView loginSendSms;
    @BindView(R2.id.login_login)
    TextView loginLogin;

    // 普通变量
    AES aes;
    Gson gson;
    BaseToast toast;

    /**
     * Decrypted values from the last login, set in onResume; they replace any field text that
     * still contains "****".
     */
    String savedIdCard, savedPhone;
    /**
     * Values actually sent, set on each click and read again by the login callback when it stores
     * the hints.
     */
    String idCard, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        toast = BaseToast.createToastConfig();
        aes = new AES();
        gson = new Gson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 读取缓存的手机号和身份证号  方便登录
        savedPhone = (String) PreferenceHelper.getPersistent(this, "PHONE_HINT", "");
        savedIdCard = (String) PreferenceHelper.getPersistent(this, "idCard_hint", "");
        if (!TextUtils.isEmpty(savedPhone)) {
            savedPhone = aes.decrypt(savedPhone);
            if(!TextUtils.isEmpty(savedPhone))
                loginPhone.setText(NumberUtils.HideCardNo(savedPhone));
        }
        if (!TextUtils.isEmpty(savedIdCard)){
            savedIdCard = aes.decrypt(savedIdCard);
            if(!TextUtils.isEmpty(savedIdCard))
                loginIdCard.setText(NumberUtils.HideCardNo(savedIdCard));
        }
    }

    @OnClick({R2.id.login_finish, R2.id.login_send_sms, R2.id.login_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_finish) {
            // 关闭
            finish();
        } else if (id == R.id.login_send_sms) {
            idCard = loginIdCard.getText().toString().trim();
            phone = loginPhone.getText().toString().trim();
            if(TextUtils.isEmpty(idCard)) {
                toast.ToastShow(this, getString(R.string.login_hint_name));
                return ;
            }
            // Length checks run on the shown text, so a masked hint passes only if its masked form
            // is itself 18 or 11 characters long.
            if(idCard.length() != 18) {
                toast.ToastShow(this, "请输入正确的身份证号");
                return ;
            }
            if(TextUtils.isEmpty(phone)) {
                toast.ToastShow(this, getString(R.string.login_hint_pass));
                return ;
            }
            if(phone.length() != 11) {
                toast.ToastShow(this, "请输入正确的电话号码");
                return ;
            }
            Json_SendSms json_sendsms = new Json_SendSms();
            // Text containing "****" is taken as the masked hint and is replaced with the
            // decrypted saved value before sending.
            if (idCard.contains("****")){
                idCard = savedIdCard;
            }
            if (phone.contains("****")){
                phone = savedPhone;
            }
            json_sendsms.setSjhm(phone);
            json_sendsms.setCertinum(idCard);
            json_sendsms.setGrzh("");
            //将身份证号作为openid保存
            PreferenceHelper.putClearable(this, "__openid", idCard);
            // The request is serialized to JSON here and handed, together with the send button, to
            // App_Method.SenSmSNo.
            App_Method.SenSmSNo(this, aes, toast, loginSendSms, gson.toJson(json_sendsms));
        } else if (id == R.id.login_login) {
            doLogin();
        }
    }

    // 登录
    void doLogin(){
        idCard = loginIdCard.getText().toString().trim();
        phone = loginPhone.getText().toString().trim();
        String sms = loginSms.getText().toString().trim();
        if(TextUtils.isEmpty(idCard)) {
            toast.ToastShow(this, getString(R.string.login_hint_name));
            return ;
        }
        if(idCard.length() != 18) {
            toast.ToastShow(this, "请输入正确的身份证号");
            return ;
        }
        if(TextUtils.isEmpty(phone)) {
            toast.ToastShow(this, getString(R.string.login_hint_pass));
            return ;
        }
        if(phone.length() != 11) {
            toast.ToastShow(this, "请输入正确的电话号码");
            return ;
        }
        if(TextUtils.isEmpty(sms)) {
            toast.ToastShow(this, getString(R.string.login_hint_sms));
            return ;
        }
        Json_login json_login = new Json_login();
        if (idCard.contains("****")){
            idCard = savedIdCard;
        }
        if (phone.contains("****")){
            phone = savedPhone;
        }
        json_login.setFlag("1");
        json_login.setGrzh("");
        json_login.setPwd("");
        json_login.setSjhm(phone);
        String devtoken = (String) PreferenceHelper.getPersistent(LoginActivity.this,"CHANNL_ID","");
        // The SMS code travels in the prodcode field of the JSON.
        json_login.setProdcode(sms);
        json_login.setZjhm(idCard);
        //将身份证号作为openid保存
        PreferenceHelper.putClearable(LoginActivity.this, "__openid", idCard);
        // Names and values are parallel arrays matched by index. Only buztype is AES-encrypted;
        // the payload goes as Gson JSON, and devtoken is sent as read from "CHANNL_ID".
        HttpDataRequest.RequestAll(this, "https://gateway.fund.example/miapp/app00037000.A1002/gateway", new String[]{"buztype", "ybmapMessage", "devtoken"}, new String[]{aes.encrypt("5432"), gson.toJson(json_login),devtoken}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                // 存储登录成功后的时间
                PreferenceHelper.putClearable(LoginActivity.this,"LOGIN_TIME_OUT",System.currentTimeMillis());
                // The hints are persistent, unlike the session data, so onResume can prefill the
                // next login. They use idCard and phone as those fields stand when the response
                // arrives.
                PreferenceHelper.putPersistent(LoginActivity.this, "idCard_hint", aes.encrypt(idCard));
                PreferenceHelper.putPersistent(LoginActivity.this, "PHONE_HINT", aes.encrypt(phone));
                Login log = gson.fromJson(json, Login.class);
                onLoginSuccess(LoginActivity.this, log);
            }
        });
    }

    // 登录成功  存入用户信息
    void onLoginSuccess(Context context, Login log){
        // saveKeys and saveValues are parallel arrays: entry k of one is the key for entry k of the other,
        // so order and length must match.
        String[] saveKeys = new String[]{"sex", "tel", "actmp100", "certinumtype", "accnum", "username", "userIds", "certitype", "certinum", "dwmc", "linkphone", "grzh", "dwzh", "jkhtbh", "certinum_hint"};//要保存的key集合
        String hiddencardnumber = log.getCertinum();
        // IDs longer than 11 characters keep their first six and last four characters around
        // "****", so an 18-character ID becomes 6 + 4 + 4 = 14 characters. Shorter ones store an
        // empty hint.
        if (hiddencardnumber.length()>11){
            //隐藏证件号中间部分
            hiddencardnumber = hiddencardnumber.substring(0,6)+ "****" + hiddencardnumber.substring(hiddencardnumber.length() - 4, hiddencardnumber.length());
        } else{
            hiddencardnumber = "";
        }
        String[] saveValues = new String[]{log.getSex(),log.getTel(),log.getActmp100(),log.getCertinumtype(),log.getAccnum(),log.getUsername(),log.getUserIds(),log.getCertitype(),log.getCertinum(),log.getDwmc(),log.getLinkphone(),log.getGrzh(),log.getDwzh(),log.getJkhtbh(),hiddencardnumber};  //要保存的用户信息（加密前）
        for (int k = 0; k < saveKeys.length; k++) {
            if (saveValues[k] != null) {
                // Null fields are stored as encrypted empty strings, so all fifteen keys are
                // rewritten on each login.
                PreferenceHelper.putClearable(context, saveKeys[k], aes.encrypt(saveValues[k]));
            }else{
                PreferenceHelper.putClearable(context, saveKeys[k], aes.encrypt(""));
            }
        }
        Intent intent = new Intent();
        // The main activity is named by string, so this module needs no compile-time reference to
        // it; if no such class is installed, startActivity throws.
        intent.setClassName(this, "com.melriza.ymfund.MainActivity");
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }
}
