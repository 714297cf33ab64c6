/*
 * Builds form requests, sends them through ViseHttp and routes each reply either to a caller's
 * CallBackJson or to a toast. Most entry points follow one path: check connectivity, optionally
 * show a Loading dialog, put the stored __openid, an AES-encrypted timestamp and an RSA signature
 * into a parameter map, add the caller's pairs, then POST. Replies are parsed into Error_tip and
 * handed to ErrTip or ErrTipNoSuccess. ErrTip calls back only on success and answers two recodes
 * by clearing stored data and opening the login screen. ErrTipNoSuccess calls back whenever
 * __errcode is "0". The toast and AES instances are static and shared by every call.
 */
package com.melriza.lib_base.https;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Base64;

import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.EncryptionByMD5;
import com.melriza.lib_base.UtilsClass.RSAEncrypt;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.baseview.Loading;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.request.GetRequest;
import com.melriza.lib_base.https.http.request.PostRequest;
import com.melriza.lib_base.https.utils.assist.ConnectionChecker;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpDataRequest {

    public static final int GET = 0;
    public static final int POST = 1;
    /**
     * Template for error replies built on the client: the first %s is the message, the second the
     * recode, so String.format(err_msg, "timeout", Error_Tip.Fail) gives
     * {"msg":"timeout","recode":...} with Fail's value. The message is inserted verbatim. Used
     * where errors must reach the callback instead of a toast.
     */
    static String err_msg = "{\"msg\":\"%s\",\"recode\":\"%s\"}";
    /**
     * Shared by every request method and by ErrTip and ErrTipNoSuccess to show network failures
     * and server messages.
     */
    static BaseToast toast = BaseToast.createToastConfig();
    /**
     * One cipher instance encrypts the timestamp for every signed request.
     */
    static AES aes = new AES();

    /**
     * Receives the raw response body. For the _List and YWZN variants it can also receive an
     * err_msg JSON string. It runs inside the ACallback handlers.
     */
    public interface CallBackJson {
        void CallBack(String json);
    }

    /**
     * Signed POST with the fixed parameter names buztype and ybmapMessage, filled from values[0]
     * and values[1], so values needs at least two elements. The Loading dialog is dismissed by
     * ErrTip or onFail, and the callback fires only when ErrTip accepts the reply.
     */
    public static void RequestAll(final Context context, String url, String[] values, final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            toast.ToastShow(context, Error);
        });
        // With no connection the method returns before the dialog is created, so there is nothing
        // to dismiss. The lambda above shows the checker's message as a toast.
        if (!checker.Check()) {
            return;
        }
        Dialog dialog = Loading.show(context);
        Date date = new Date(System.currentTimeMillis());
        // Second-precision local time. A new formatter is made per call because SimpleDateFormat
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = format.format(date);
        String[] keys = {"buztype", "ybmapMessage"};
        Map<String, String> map = new HashMap<>();
        // Empty string when no __openid has been stored, and the request is still sent with that
        // value.
        String token = (String) PreferenceHelper.getClearable(context, "__openid", "");
        // The same ciphertext is sent as __timestamp and fed into the signature input, so both
        // describe one instant.
        String timestamp = aes.encrypt(strdate);
        map.put("__openid", token);
        map.put("__timestamp", timestamp);
        StringBuilder signString = App_Method.GetMd5(context, timestamp, values[0]);
        // GetMd5 builds a string from the timestamp and values[0]. That string is MD5-hashed, the
        // hash's bytes are signed with the loaded private key, and the result is Base64-encoded.
        // Base64.DEFAULT wraps long output with newlines, which replaceAll strips so the field is
        // a single line.
        String sign = Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY), EncryptionByMD5.getMD5(signString.toString().getBytes()).getBytes()), Base64.DEFAULT).replaceAll("\n", "");

        map.put("__sign", sign);
        // Caller entries are added after the reserved fields, so a key named __openid, __timestamp
        // or __sign replaces them. Null or empty keys are skipped together with their value.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !keys[i].equals("")) {
                map.put(keys[i], values[i]);
            }
        }
        ShowMap(timestamp, map);
        PostRequest postRequest = ViseHttp.POST(url).addParams(map);
        postRequest.request(new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Gson may yield null here, for example for an empty body, and ErrTip handles that
                // case. ErrTip also dismisses the dialog before it decides.
                ErrTip(context, GsonUtil.gson().fromJson(response, Error_tip.class), callBackJson, dialog, response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Transport failures never reach callBackJson; the caller only sees the toast.
                toast.ToastShow(context, errMsg);
                dialog.dismiss();
            }
        });

    }

    /**
     * Same signing and fixed keys as the four-argument RequestAll, but no dialog is shown. Null is
     * passed to ErrTip, and onFail has nothing to dismiss.
     */
    public static void RequestAllNoDialog(final Context context, String url, String[] values, final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            toast.ToastShow(context, Error);
        });
        if (!checker.Check()) {
            return;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = format.format(date);
        String[] keys = {"buztype", "ybmapMessage"};
        Map<String, String> map = new HashMap<>();
        String token = (String) PreferenceHelper.getClearable(context, "__openid", "");
        String timestamp = aes.encrypt(strdate);
        map.put("__openid", token);
        map.put("__timestamp", timestamp);
        StringBuilder signString = App_Method.GetMd5(context, timestamp, values[0]);
        String sign = Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY), EncryptionByMD5.getMD5(signString.toString().getBytes()).getBytes()), Base64.DEFAULT).replaceAll("\n", "");

        map.put("__sign", sign);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !keys[i].equals("")) {
                map.put(keys[i], values[i]);
            }
        }
        ShowMap(timestamp, map);
        PostRequest postRequest = ViseHttp.POST(url).addParams(map);
        postRequest.request(new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                ErrTip(context, GsonUtil.gson().fromJson(response, Error_tip.class), callBackJson, null, response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                toast.ToastShow(context, errMsg);
            }
        });

    }

    /**
     * Signed POST with names supplied by the caller: keys[i] pairs with values[i], so values must
     * be at least as long as keys. values[0] must exist because it enters the signature even when
     * keys[0] is skipped.
     */
    public static void RequestAll(final Context context, String url, String keys[], String values[], final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            toast.ToastShow(context, Error);
        });
        if (!checker.Check()) {
            return;
        }
        Dialog dialog = Loading.show(context);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = format.format(date);
        Map<String, String> map = new HashMap<>();
        String token = (String) PreferenceHelper.getClearable(context, "__openid", "");
        String timestamp = aes.encrypt(strdate);
        map.put("__openid", token);
        map.put("__timestamp", timestamp);
        StringBuilder signString = App_Method.GetMd5(context, timestamp, values[0]);
        String sign = Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY), EncryptionByMD5.getMD5(signString.toString().getBytes()).getBytes()), Base64.DEFAULT).replaceAll("\n", "");

        map.put("__sign", sign);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !keys[i].equals("")) {
                map.put(keys[i], values[i]);
            }
        }
        ShowMap(timestamp, map);

        PostRequest postRequest = ViseHttp.POST(url).addParams(map);
        postRequest.request(new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                ErrTip(context, GsonUtil.gson().fromJson(response, Error_tip.class), callBackJson, dialog, response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                toast.ToastShow(context, errMsg);
                dialog.dismiss();
            }
        });

    }

    /**
     * Signed POST without a dialog. Failures come back through the callback as err_msg JSON rather
     * than as toasts. A failed connectivity check gives recode Error_Tip.Net_error and a transport
     * failure gives Error_Tip.Fail. The reply itself goes through ErrTipNoSuccess.
     */
    public static void RequestAll_List(final Context context, String url, String keys[], String values[], final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            String err = String.format(err_msg, Error, Error_Tip.Net_error);
            callBackJson.CallBack(err);
        });
        if (!checker.Check()) {
            return;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = format.format(date);
        Map<String, String> map = new HashMap<>();
        String token = (String) PreferenceHelper.getClearable(context, "__openid", "");
        String timestamp = aes.encrypt(strdate);
        map.put("__openid", token);
        map.put("__timestamp", timestamp);
        StringBuilder signString = App_Method.GetMd5(context, timestamp, values[0]);
        String sign = Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY), EncryptionByMD5.getMD5(signString.toString().getBytes()).getBytes()), Base64.DEFAULT).replaceAll("\n", "");

        map.put("__sign", sign);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !keys[i].equals("")) {
                map.put(keys[i], values[i]);
            }
        }
        ShowMap(timestamp, map);

        PostRequest postRequest = ViseHttp.POST(url).addParams(map);
        postRequest.request(new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                // ErrTipNoSuccess passes the body through whenever __errcode is "0", without
                // checking recode, so the caller must inspect recode itself.
                ErrTipNoSuccess(context, GsonUtil.gson().fromJson(response, Error_tip.class), callBackJson, null, response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                String err = String.format(err_msg, errMsg, Error_Tip.Fail);
                callBackJson.CallBack(err);
            }
        });

    }

    /**
     * Like RequestAll_List but with a Loading dialog. onFail dismisses the dialog before calling
     * back, so the caller's handler runs with the dialog gone.
     */
    public static void RequestYWZN(final Context context, String url, String keys[], String values[], final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            String err = String.format(err_msg, Error, Error_Tip.Net_error);
            callBackJson.CallBack(err);
        });
        if (!checker.Check()) {
            return;
        }
        Dialog dialog = Loading.show(context);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strdate = format.format(date);
        Map<String, String> map = new HashMap<>();
        String token = (String) PreferenceHelper.getClearable(context, "__openid", "");
        String timestamp = aes.encrypt(strdate);
        map.put("__openid", token);
        map.put("__timestamp", timestamp);
        StringBuilder signString = App_Method.GetMd5(context, timestamp, values[0]);
        String sign = Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY), EncryptionByMD5.getMD5(signString.toString().getBytes()).getBytes()), Base64.DEFAULT).replaceAll("\n", "");

        map.put("__sign", sign);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && !keys[i].equals("")) {
                map.put(keys[i], values[i]);
            }
        }
        ShowMap(timestamp, map);

        PostRequest postRequest = ViseHttp.POST(url).addParams(map);
        postRequest.request(new ACallback<String>() {
            @Override
            public void onSuccess(String response) {
                ErrTipNoSuccess(context, GsonUtil.gson().fromJson(response, Error_tip.class), callBackJson, dialog, response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dialog.dismiss();
                String err = String.format(err_msg, errMsg, Error_Tip.Fail);
                callBackJson.CallBack(err);
            }
        });

    }

    /**
     * Unsigned request: only the caller's pairs are sent, with no __openid, timestamp or __sign.
     * type picks GET or POST through the constants above. Unlike the signed variants, empty-string
     * keys are kept and only null keys are skipped.
     */
    public static void RequestData(final Context context, int type, String url,
                                   String[] keys, String[] values, final CallBackJson callBackJson) {
        ConnectionChecker checker = new ConnectionChecker(context, Error -> {
            toast.ToastShow(context, Error);
        });
        if (!checker.Check()) {
            return;
        }
        Dialog dialog = Loading.show(context);

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null) {
                map.put(keys[i], values[i]);
            }
        }
        // GET sends the map through addParams just as POST does. Both branches route replies
        // through ErrTip.
        if (type == GET) {
            GetRequest getRequest = ViseHttp.GET(url).addParams(map);
            getRequest.request(new ACallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ErrTip(context,
                            GsonUtil.gson().fromJson(data, Error_tip.class), callBackJson, dialog, data);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    toast.ToastShow(context, errMsg);
                    dialog.dismiss();

                }
            });
        } else if (type == POST) {
            PostRequest postRequest = ViseHttp.POST(url).addParams(map);

            postRequest.request(new ACallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ErrTip(context, GsonUtil.gson().fromJson(data, Error_tip.class), callBackJson, dialog, data);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    dialog.dismiss();
                    toast.ToastShow(context, errMsg);
                }
            });
        }
    }

    static void ShowMap(String timestamp, Map<String, String> map) {
    }

    /**
     * 错误代码处理
     */
    static void ErrTip(Context context, Error_tip error_tip, CallBackJson callBackJson, Dialog dialog, String response) {
        // The dialog is dismissed first, so every outcome below, including the login redirect,
        // leaves none on screen. Null means the caller showed no dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The reply could not be parsed into Error_tip, so Error_Tip.SetErrorPT decides what to
        // show.
        if (error_tip == null) {
            Error_Tip.SetErrorPT(context, toast, null);
        } else if ("0".equals(error_tip.get__errcode())) {
            if (error_tip.getRecode() != null) {
                // ERR00029 and 100002 take the logout branch. Every other recode either matches
                // Error_Tip.SUCCESS and is passed on, or is shown as a toast.
                if (!error_tip.getRecode().equals("ERR00029") && !error_tip.getRecode().equals("100002")) {
                    if (error_tip.getRecode().equals(Error_Tip.SUCCESS)) {
                        callBackJson.CallBack(response);
                    } else {
                        toast.ToastShow(context, error_tip.getMsg());
                    }
                } else {
                    toast.ToastShow(context, error_tip.getMsg());
                    // Clears the clearable preference group that __openid is read from, then the
                    // cache, before the login screen opens.
                    PreferenceHelper.clearClearable(context);
                    DataCleanManager.clearAllCache(context);
                    Intent intent = new Intent();
                    // The login screen is named by a class-name string, so this library needs no
                    // compile-time reference to that class.
                    intent.setClassName(context, "com.melriza.lib_login.LoginActivity");
                    context.startActivity(intent);
                    // findActivity unwraps context to the hosting Activity, which is then finished
                    // so the login screen replaces it.
                    findActivity(context).finish();
                }
            } else {
                // The envelope was accepted but carries no recode, so the envelope's __errmsg is
                // shown instead of msg.
                toast.ToastShow(context, error_tip.get__errmsg());
            }
        } else {
            toast.ToastShow(context, error_tip.get__errmsg());
        }

    }

    /**
     * Follows ContextWrapper base contexts until it reaches an Activity; a ContextThemeWrapper
     * around an Activity unwraps in one step. Returns null when the chain ends at a context that
     * is neither an Activity nor a wrapper without meeting an Activity, as with the application
     * context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            Context baseContext = contextWrapper.getBaseContext();
            return findActivity(baseContext);
        }
        return null;
    }

    /**
     * 只校验__errcode，成功时原样回调
     */
    static void ErrTipNoSuccess(Context context, Error_tip error_tip, CallBackJson callBackJson, Dialog dialog, String response) {
        // Unlike ErrTip, this method never starts the logout path, whatever the recode.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (error_tip == null) {
            // A failed parse goes to the caller as err_msg JSON with recode Error_Tip.Fail instead
            // of a toast.
            callBackJson.CallBack(String.format(err_msg, "网路错误【7】", Error_Tip.Fail));
        } else if ("0".equals(error_tip.get__errcode())) {
            // The raw body is passed through unchanged, whatever recode it carries.
            callBackJson.CallBack(response);
        } else {
            // A nonzero __errcode only shows a toast and the callback is not called, so a caller
            // waiting on it gets no reply.
            toast.ToastShow(context, error_tip.get__errmsg());
        }

    }

}
