/*
 * Checks the server for a newer Android build and, if one exists, walks the user through
 * downloading and installing it. GetApkUrl requests the storage permissions, sends an
 * AES-encrypted request and parses the reply into Update. It caches the server version under
 * VER_NUMBER and, when flag is 1 and the decrypted local version is older, calls ToastDailog.
 * ToastDailog's update button calls BaicDialog, which shows a non-cancellable progress dialog and
 * starts DownLoadAPK. DownLoadAPK saves to a timestamped file, drives the bar, then locates the
 * file through getDownloadFile and launches an install intent.
 */
package com.melriza.lib_update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.NumberProgressBar;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.mode.DownProgress;
import com.melriza.lib_base.https.permission.OnPermissionCallback;
import com.melriza.lib_base.https.permission.PermissionManager;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.File;
import java.math.BigInteger;

public class UpdateUtils {

    public static void GetApkUrl(Activity context, int flag) {
        PermissionManager.instance().request(context, new OnPermissionCallback() {
            @Override
            public void onRequestAllow(String permissionName) {

            }

            @Override
            public void onRequestRefuse(String permissionName) {

            }

            @Override
            public void onRequestNoAsk(String permissionName) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The same AES instance encrypts the request code and later decrypts the stored
        // currenVersion preference, so that preference is expected to hold an encrypted value.
        AES aes = new AES();
        // The parameters are the encrypted request code and an empty second element; the reply
        // reaches CallBack as a JSON string.
        HttpDataRequest.RequestAllNoDialog(context, "https://gateway.example/miapp/app00037000.A1032/gateway", new String[]{aes.encrypt("5401"), ""}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Update update = GsonUtil.gson().fromJson(json, Update.class);
                if (update != null && update.getRecode().equals(Error_Tip.SUCCESS) && update.getResultAndroid() != null) {
                    String versionNumber = update.getResultAndroid().getVersion_number();
                    // VER_NUMBER is overwritten on every reply: with the server version on
                    // success, or with "0" in the else branch.
                    PreferenceHelper.putClearable(context, "VER_NUMBER", versionNumber);
                    String currentVersion = (String) PreferenceHelper.getPersistent(context, "currenVersion", "");
                    // The prompt appears only when flag is 1 and the local version is strictly
                    // older. For example, local "1.9" against server "1.10" gives a negative
                    // result and shows the dialog, while equal versions show nothing. Any other
                    // flag value only refreshes VER_NUMBER.
                    if (compareVersion(aes.decrypt(currentVersion), versionNumber) < 0 && flag == 1)
                        ToastDailog(context, update.getResultAndroid());

                } else {
                    PreferenceHelper.putClearable(context, "VER_NUMBER", "0");
                }

            }
        });
    }

    /** 按点分的各段比较版本号，数字段按数值比较（1.10 新于 1.9） */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing trailing segment counts as "0", so "2.0" equals "2.0.0" and is older than
            // "2.0.1".
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // BigInteger keeps long digit runs from overflowing. If either segment is not all
            // digits, String.compareTo decides, so "1.b" is newer than "1.a". Callers test only
            // the sign, since compareTo may return magnitudes other than 1.
            int d = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (d != 0) return d;
        }
        return 0;
    }

    static void ToastDailog(final Activity context, final Update.ResultAndroidBean update) {
        // A forced update offers only the update button. The optional branch adds a second button
        // whose listener body is empty.
        if (Boolean.parseBoolean(update.getUpdateforce())) {
            DialogUIUtils.showOnlyOneButtonAlertDialog(context, "\u53d1\u73b0\u6700\u65b0\u7248\u672c" + update.getVersion_number(),
                    update.getDetails(), "\u9a6c\u4e0a\u66f4\u65b0", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaicDialog(context, update.getDownload_url());
                        }
                    }, false);
        } else {
            DialogUIUtils.showTwoButtonAlertDialog(context, "\u53d1\u73b0\u6700\u65b0\u7248\u672c" + update.getVersion_number(),
                    update.getDetails(), "\u6682\u4e0d\u66f4\u65b0", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, "\u9a6c\u4e0a\u66f4\u65b0", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaicDialog(context, update.getDownload_url());
                        }
                    }, false);
        }
    }


    /**
     * Inflates the layout that holds the NumberProgressBar and creates the dialog before the
     * download starts, because DownLoadAPK needs both the bar and the dialog to report progress
     * and dismiss. Making it non-cancellable keeps it up until DownLoadAPK dismisses it on
     * completion or failure.
     */
    private static void BaicDialog(Activity activity, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.main_item_update, null, false);
        final NumberProgressBar bar = v.findViewById(R.id.main_progross);
        builder.setView(v);
        Dialog dialog = builder.create();
        DownLoadAPK(activity, url, bar, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    static void DownLoadAPK(Activity context, final String url, final NumberProgressBar bar, final Dialog dialog) {
        // The timestamp gives each download its own file name. getDownloadFile must be given this
        // same name to find the saved file.
        final String save_name = "ymFund" + System.currentTimeMillis() + ".apk";
        // Saved under a folder named app; getDownloadFile rebuilds the path as the cache dir plus
        // app plus the file name, so the folder name here and there must agree.
        ViseHttp.DOWNLOAD(url).setDirName("app").setFileName(save_name).setRootName("").request(new ACallback<DownProgress>() {
            @Override
            public void onSuccess(DownProgress data) {
                if (data == null) {
                    return;
                }

                // Percentage from byte counts. For example, 2,500,000 of 10,000,000 bytes gives
                // 250,000,000 / 10,000,000 = 25. Multiplying by 100L before dividing keeps the
                // integer result from truncating to 0.
                bar.setProgress((int) (data.getDownloadSize() * 100L / data.getTotalSize()));

                if (data.isDownComplete()) {
                    File file = getDownloadFile(context, save_name);
                    Toast.makeText(context, "\u4e0b\u8f7d\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent intent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        } else {
                            intent = new Intent();
                        }

                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // getUriForFile throws IllegalArgumentException unless a FileProvider is
                        // declared with this authority and its paths cover the file's directory.
                        Uri uri = FileProvider.getUriForFile(context, "com.melriza.ym_lib_update.fileprovider", file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                    // The dialog is dismissed only after the install intent is launched; on
                    // failure onFail dismisses it instead.
                    dialog.dismiss();

                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The failure is reported as "code:message" in a short toast.
                Toast.makeText(context, errCode + ":" + errMsg, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the external cache when storage is mounted or not removable and getExternalCacheDir is
     * non-null, and the internal cache otherwise. The returned File is not checked for existence.
     */
    private static File getDownloadFile(Context context, String file) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + "app" + File.separator + file);
    }

}
