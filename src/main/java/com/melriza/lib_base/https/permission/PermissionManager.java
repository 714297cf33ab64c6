/*
 * request() checks each permission first, reporting already granted ones at once through
 * onRequestAllow, and passes the rest to a RequestFragment added to the Activity without a view.
 * The fragment asks for them as soon as it is created. In onRequestPermissionsResult it sorts each
 * result into allow, refuse or no-ask and then removes itself.
 */
package com.melriza.lib_base.https.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** 运行时权限：已有的直接回调允许，其余经一个无界面 Fragment 申请，结果逐个回调 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager instance() {
        return INSTANCE;
    }

    public void request(Activity activity, OnPermissionCallback callback, String... permissions) {
        ArrayList<String> ask = new ArrayList<>();
        for (String p : permissions) {
            // Granted permissions are reported synchronously, in argument order, before any dialog
            // appears.
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) callback.onRequestAllow(p);
            else ask.add(p);
        }
        // Nothing left to ask means no fragment is added.
        if (ask.isEmpty()) return;
        RequestFragment f = new RequestFragment();
        // Plain fields rather than fragment arguments, so a fragment recreated by the system comes
        // back with both null.
        f.callback = callback;
        f.permissions = ask;
        // commitAllowingStateLoss lets this run after the Activity has saved its state instead of
        // throwing.
        activity.getFragmentManager().beginTransaction().add(f, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;
        List<String> permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has no list to ask for and removes itself.
            if (permissions == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            for (int i = 0; i < perms.length && callback != null; i++) {
                // A missing result entry counts as not granted, as happens when the request is
                // interrupted and the arrays come back empty.
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) callback.onRequestAllow(perms[i]);
                else if (shouldShowRequestPermissionRationale(perms[i])) callback.onRequestRefuse(perms[i]);
                else callback.onRequestNoAsk(perms[i]);
            }
            // The manager is null once the fragment is detached, so removal is skipped then.
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
