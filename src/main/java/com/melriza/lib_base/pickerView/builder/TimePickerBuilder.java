/*
 * Collects time-picker settings into one PickerConfig, passing 2 to its constructor along with the
 * context and selection listener, and hands it to TimePickerView on build(). Each setter writes
 * config fields and returns the builder for chaining, so setters may be called in any order before
 * build(). Calendars and the type array are stored as the given references.
 */
package com.melriza.lib_base.pickerView.builder;

import android.content.Context;

import com.melriza.lib_base.pickerView.configure.PickerConfig;
import com.melriza.lib_base.pickerView.listener.OnTimeSelectListener;
import com.melriza.lib_base.pickerView.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerConfig(2);
        this.config.context = context;
        this.config.timeSelectListener = listener;
    }
    /**
     * The array is kept as given. PickerDialogs passes six flags that match the six label slots of
     * setLabels.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.config.type = type;
        return this;
    }
    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        this.config.textContentConfirm = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        this.config.textContentCancel = textContentCancel;
        return this;
    }


    public TimePickerBuilder setTitleText(String textContentTitle) {
        this.config.textContentTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.config.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        this.config.textColorCancel = textColorCancel;
        return this;
    }


    public TimePickerBuilder setLabelSize(int size) {
        this.config.labelSize = size;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        this.config.textSize = textSize;
        return this;
    }

    /**
     * Stores the Calendar reference itself, so changing that object before build() changes the
     * initial date.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.config.date = date;
        return this;
    }

    /**
     * Both bounds are stored as the given Calendar objects.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.config.startDate = startDate;
        this.config.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        this.config.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean center) {
        this.config.centerLabel = center;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    /**
     * Labels are stored in wheel order from year to seconds, and PickerDialogs passes empty
     * strings for all six.
     */
    public TimePickerBuilder setLabels(String year,
                                       String month,
                                       String day,
                                       String hours,
                                       String minutes,
                                       String seconds) {
        this.config.labelYear = year;
        this.config.labelMonth = month;
        this.config.labelDay = day;
        this.config.labelHours = hours;
        this.config.labelMinutes = minutes;
        this.config.labelSeconds = seconds;
        return this;
    }

    /**
     * Each call creates a new view over this same config.
     */
    public TimePickerView build() {
        return new TimePickerView(this.config);
    }
}
