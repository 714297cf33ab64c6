/*
 * Single-column picker. setPicker wraps the list in ArrayWheelAdapter and selects index 0. On
 * confirm the wheel's current index goes to optionsSelectListener, with the second and third
 * levels reported as 0.
 */
package com.melriza.lib_base.pickerView.view;

import android.view.View;

import com.melriza.lib_base.pickerView.adapter.ArrayWheelAdapter;
import com.melriza.lib_base.pickerView.configure.PickerConfig;
import com.melriza.lib_base.pickerView.wheelView.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级选项选择器；列表为空或 null 时点确定不回调
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private List<T> items;

    public OptionsPickerView(PickerConfig config) {
        super(config);
        // Created in the constructor, so the wheel exists before setPicker is called.
        wheel = addWheel("");
    }

    public void setPicker(List<T> items) {
        this.items = items;
        // A null list is shown as an empty wheel while items stays null, which makes onConfirm
        // skip the callback.
        wheel.setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<T>() : items), 0);
    }

    @Override
    protected void onConfirm(View v) {
        if (items != null && !items.isEmpty()) {
            // optionsSelectListener must be set; the index refers to the caller's list.
            config.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}
