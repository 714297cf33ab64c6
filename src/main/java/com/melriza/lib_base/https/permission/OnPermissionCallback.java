/*
 * Per-permission outcome callback: granted, refused, or refused with no further prompt.
 */
package com.melriza.lib_base.https.permission;

public interface OnPermissionCallback {

    void onRequestAllow(String permissionName);

    void onRequestRefuse(String permissionName);

    /** 拒绝并选了"不再询问" */
    void onRequestNoAsk(String permissionName);
}
