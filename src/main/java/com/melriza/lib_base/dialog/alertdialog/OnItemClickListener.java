/*
 * Callback that receives the int position of a clicked item.
 */
package com.melriza.lib_base.dialog.alertdialog;

/**
 *Item点击事件
 */

public interface OnItemClickListener {
    public void onItemClick(int position);
}
