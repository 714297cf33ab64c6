/*
 * Mutable settings object with public fields read directly by the picker views. kind is fixed at
 * construction, and every other field may be changed until the view is built. The views read the
 * fields once, in their constructors.
 */
package com.melriza.lib_base.pickerView.configure;

import android.content.Context;

import com.melriza.lib_base.pickerView.listener.OnOptionsSelectListener;
import com.melriza.lib_base.pickerView.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器的全部设置，由 OptionsPickerBuilder / TimePickerBuilder 写入，由选择器视图读取
 */
public class PickerConfig {
    /** 1 为选项选择器，2 为时间选择器 */
    public final int kind;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** 依次为年、月、日、时、分、秒是否显示 */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Null keeps the text from the picker layout.
     */
    public String textContentConfirm, textContentCancel, textContentTitle;
    /**
     * 0 keeps the layout's color, because BasePickerView skips setting a zero color.
     */
    public int textColorConfirm, textColorCancel, textColorTitle;
    public int textSize = 18, labelSize = 18;
    /**
     * Both are handed to every WheelView that is created.
     */
    public boolean cyclic, centerLabel = true;
    /**
     * Null start and end fall back in TimePickerView to 1900-01-01 00:00:00 and 2100-12-31
     * 23:59:59, and null date falls back to now.
     */
    public Calendar date, startDate, endDate;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;

    public PickerConfig(int kind) {
        this.kind = kind;
    }
}
