/*
 * Builds the common request parameters and their signing string, reads the app version, and runs
 * the SMS verification-code request with its 60-second resend countdown. GlobalParams encrypts the
 * device type, a per-device UUID token, the version and the user id type, returns them as a map
 * and also persists the encrypted values. GetMd5 later reads those persisted values back, so its
 * fields are empty strings unless GlobalParams has already run for the same preferences. SenSmSNo
 * gets its countdown from CounTime and starts it only after a successful reply.
 */
package com.melriza.lib_base.https;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.https.utils.device.DeviceUuidFactory;

import java.util.HashMap;
import java.util.Map;

public class App_Method {

    public static final String SP_MAP = "SP_MAP";
    public static final String SP_MAPKey = "SP_MAPKey";

    /**
     * 公共参数 Map <String,String>
     * @return
     */
    public static Map<String,String> GlobalParams(Context context){
        // "state" stays plain text while every other value in the map is AES-encrypted.
        Map<String,String> map = new HashMap<>();
        AES aes = new AES();
        String deviceType = "2";

        String deviceToken = new DeviceUuidFactory(context).getUuid().toString();

        String currenVersion = getAppVersionName(context);
        String userIdType = "02";
        String state = "app";
        map.put("state",state);
        map.put("deviceType",aes.encrypt(deviceType));
        map.put("deviceToken",aes.encrypt(deviceToken));

        map.put("currenVersion",aes.encrypt(currenVersion));
        map.put("userIdType",aes.encrypt(userIdType));

        // Lists the signed field names in the same order GetMd5 joins them; __timestamp and
        // buztype are not put in this map and come with each request.
        String md5Str= "deviceToken"+","+"userIdType"+","+"currenVersion"+","+
                 "deviceType"+","+"__timestamp"+","+"buztype";
        map.put("__para",aes.encrypt(md5Str));

        // These persisted encrypted values are what GetMd5 reads back when it builds the signing
        // string.
        PreferenceHelper.putPersistent(context, "state",state);
        PreferenceHelper.putPersistent(context, "deviceType",aes.encrypt(deviceType));
        PreferenceHelper.putPersistent(context, "deviceToken",aes.encrypt(deviceToken));
        PreferenceHelper.putPersistent(context, "currenVersion",aes.encrypt(currenVersion));
        PreferenceHelper.putPersistent(context, "userIdType",aes.encrypt(userIdType));

        return map;
    }

    /**
     * Joins the persisted encrypted fields with the given timestamp and buztype as key=value pairs
     * separated by "&", e.g. timestamp "123" and buztype "X" end with "__timestamp=123&buztype=X".
     * It returns the joined text; no hashing happens here.
     */
    public static StringBuilder GetMd5(Context context,String timestamp,String buztype){
        String deviceToken = (String) PreferenceHelper.getPersistent(context, "deviceToken","");
        String userIdType = (String) PreferenceHelper.getPersistent(context, "userIdType","");
        String currenVersion = (String) PreferenceHelper.getPersistent(context, "currenVersion","");
        String deviceType = (String) PreferenceHelper.getPersistent(context, "deviceType","");

        StringBuilder md5Builder = new StringBuilder();
        md5Builder.append("deviceToken="+deviceToken+"&");
        md5Builder.append("userIdType="+userIdType+"&");
        md5Builder.append("currenVersion="+currenVersion+"&");
        md5Builder.append("deviceType="+deviceType+"&");
        md5Builder.append("__timestamp="+timestamp+"&");
        md5Builder.append("buztype="+buztype+"");

        return md5Builder;
    }

    /**
     * 获取版本号
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Stays "" when getPackageInfo throws, so callers always get a non-null string.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName is returned as "", matching the failure case.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }









    /**
     * 获取验证码
     */
    public static void SenSmSNo(final Context context, AES aes, final BaseToast toast, TextView tv_send, String idcard){

        // The timer is built before the request but runs only after a successful reply, so a
        // failed send leaves the button clickable.
        final CountDownTimer timer = CounTime(tv_send);

        String url = "https://api.example/miapp/app00037000.A1003/gateway";
        // The encrypted code and the id card number are passed by position, with no key names.
        String []values = new String[]{aes.encrypt("5407"),idcard};
        HttpDataRequest.RequestAll(context, url, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String str) {
                Error_tip error_tip = GsonUtil.gson().fromJson(str,Error_tip.class);
                // A reply that parses to null shows nothing; a failure shows a toast only when it
                // carries a message.
                if(error_tip!=null && error_tip.getRecode().equals(Error_Tip.SUCCESS)){
                    toast.ToastShow(context, error_tip.getMsg());
                    timer.start();
                }else{
                    if(error_tip!=null && error_tip.getMsg()!=null)    toast.ToastShow(context,error_tip.getMsg());
                }
            }
        });
    }

    public static CountDownTimer CounTime(final TextView tv_send){
        // Runs 60 seconds with a tick each second; the label shows whole seconds left, e.g. 42350
        // ms remaining shows " 42秒 ". Each tick keeps the view disabled, and the finish restores
        // the label and re-enables it.
        CountDownTimer timer = new CountDownTimer(60000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_send.setEnabled(false);
                //标准的倒计时
                tv_send.setText(" "+millisUntilFinished / 1000+"秒 ");
            }

            @Override
            public void onFinish() {
                //标准的倒计时结束后让按钮重新可以点击
                tv_send.setEnabled(true);
                tv_send.setText("发送验证码");
            }
        };
        return timer;
    }




}
