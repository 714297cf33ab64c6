package com.melriza.lib_base.pickerView.wheelView.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter {
    Object getItem(int index);

    int getItemsCount();
}
