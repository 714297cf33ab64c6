/*
 * Opens styled picker dialogs that write the user's choice into a TextView. The two static date
 * methods build a TimePickerView through TimePickerBuilder, with a range from 1 January 1990 to
 * the moment of the call and today selected. They format the picked Date as year-month-day, or as
 * a year with a suffix. The option methods build an OptionsPickerView over a list of strings
 * through OptionsPickerBuilder, share their look through applyCommonStyle, and set the chosen
 * item's text. createOptionPicker returns the view unshown, so a caller can adjust it before
 * show().
 */
package com.melriza.lib_base.pickerView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.lib_base.pickerView.builder.OptionsPickerBuilder;
import com.melriza.lib_base.pickerView.builder.TimePickerBuilder;
import com.melriza.lib_base.pickerView.listener.OnOptionsSelectListener;
import com.melriza.lib_base.pickerView.listener.OnTimeSelectListener;
import com.melriza.lib_base.pickerView.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 各类选择对话框工具类
 */
public class PickerDialogs {
    /**
     * 精确到日期的日期选择对话框，默认选择当前日期
     */
    public static void selectFullDate(Context context, final TextView textView) {
        //控制时间范围
        Calendar today = Calendar.getInstance();
        // The date range runs from 1 January 1990 to now.
        Calendar startDate = Calendar.getInstance();
        // set(year, month, day) keeps the current time of day, so the lower bound is 1 January
        // 1990 at the current clock time, not at midnight.
        startDate.set(1990, Calendar.JANUARY, 1);
        // The upper bound is the moment of the call.
        Calendar endDate = Calendar.getInstance();
        // The type flags enable the year, month and day wheels and turn off hour, minute and
        // second, in the same slot order as setLabels below.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new formatter is made per selection, so a picked 5 March 2021 shows as
                // 2021-03-05.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                textView.setText(time);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextSize(18)//滚轮文字大小
                .setTitleText("日期选择")//标题文字
                .setTitleColor(Color.rgb(51, 126, 245))//标题文字颜色
                .setCancelColor(Color.rgb(51, 126, 245))//取消按钮文字颜色
                .setSubmitColor(Color.rgb(51, 126, 245))//确定按钮文字颜色
                .setCyclic(false)
                .setRangeDate(startDate, endDate)//起始终止年月日设定
                .setLabels("", "", "", "", "", "")
                .setCenterLabel(true)
                .setDate(today)//选中某一天
                .setLabelSize(16)
                .build().show();
    }

    /**
     * 精确到年份的日期选择对话框
     */
    public static void selectYear(Context context, final TextView textView) {
        //控制时间范围
        Calendar today = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year wheel is enabled, so a pick in 2015 shows as 2015年.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String time = sdf.format(date);
                textView.setText(time + "年");
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTextSize(16)//滚轮文字大小
                .setTitleText("日期选择")//标题文字
                .setTitleColor(Color.rgb(51, 126, 245))//标题文字颜色
                .setCancelColor(Color.rgb(51, 126, 245))//取消按钮文字颜色
                .setSubmitColor(Color.rgb(51, 126, 245))//确定按钮文字颜色
                .setCyclic(false)
                .setRangeDate(startDate, endDate)//起始终止年月日设定
                .setLabels("", "", "", "", "", "")
                .setCenterLabel(true)
                .setDate(today)//选中某一天
                .setLabelSize(16)
                .build().show();
    }

    /**
     * Builds the picker through createOptionPicker and shows it at once.
     */
    public void showOptionPicker(Context context, ArrayList<String> list, TextView textView, String title) {
        OptionsPickerView pvOptions = createOptionPicker(context, list, textView, title);
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * Same as the overload above, passing the EditText on to createOptionPicker.
     */
    public void showOptionPicker(Context context, ArrayList<String> list, TextView textView, String title, EditText mSub_employ_id) {
        OptionsPickerView pvOptions = createOptionPicker(context, list, textView, title, mSub_employ_id);
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * Only the first wheel index is read. setPicker gets the same list the listener indexes, so a
     * selected index maps back to its string.
     */
    public OptionsPickerView createOptionPicker(final Context context, final ArrayList<String> list, final TextView textView, String title) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView.setText(tx);
            }
        });
        applyCommonStyle(builder, title);
        OptionsPickerView pvOptions = builder.build();
        // Data is set on the built view, not on the builder, and the view is returned without
        // being shown.
        pvOptions.setPicker(list);
        return pvOptions;
    }

    /**
     * Builds the same single-wheel picker as the overload above.
     */
    public OptionsPickerView createOptionPicker(final Context context, final ArrayList<String> list, final TextView textView, String title, final EditText mSub_employ_id) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView.setText(tx);
            }
        });
        applyCommonStyle(builder, title);
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(list);
        return pvOptions;
    }

    /**
     * Sets the title, the button texts and colours, text size 16 and non-cyclic wheels, and
     * returns the same builder for chaining.
     */
    public OptionsPickerBuilder applyCommonStyle(OptionsPickerBuilder builder, String title) {
        return builder.setTitleText(title)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(Color.rgb(51, 126, 245))//标题文字颜色
                .setTextSize(16)
                .setCancelColor(Color.rgb(51, 126, 245))//取消按钮文字颜色
                .setSubmitColor(Color.rgb(51, 126, 245))//确定按钮文字颜色
                .setCyclic(false);
    }
}
