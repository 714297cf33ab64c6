/*
 * Callback for a confirmed option choice, given the selected positions and the confirm button
 * view.
 */
package com.melriza.lib_base.pickerView.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** 三个级别的选中位置；只有一级时 options2、options3 为 0 */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
