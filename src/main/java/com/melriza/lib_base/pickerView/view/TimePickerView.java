/*
 * Keeps one Calendar, current, holding the selected date. A wheel's index plus low[] for that
 * column becomes a field value, which set() writes into current. set() then clamps current to the
 * start–end range and rebuilds the range and selection of every visible wheel. A column is limited
 * to the start or end value only while all higher columns equal start or end, so the range narrows
 * in cascade.
 */
package com.melriza.lib_base.pickerView.view;

import android.view.View;

import com.melriza.lib_base.pickerView.adapter.NumericWheelAdapter;
import com.melriza.lib_base.pickerView.configure.PickerConfig;
import com.melriza.lib_base.pickerView.wheelView.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 时间选择器：type 中选中的年、月、日、时、分、秒各一列，可选范围为 startDate 到 endDate，
 * 未显示的字段保持初始日期的值
 */
public class TimePickerView extends BasePickerView {
    /**
     * Order matches config.type and the label array: year, month, day, hour, minute, second.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Entries stay null for columns hidden by config.type.
     */
    private final WheelView[] wheels = new WheelView[6];
    /**
     * Value at index 0 of each column's wheel, so the selected value is low plus the index.
     */
    private final int[] low = new int[6];
    private final Calendar current, start, end;

    public TimePickerView(PickerConfig config) {
        super(config);
        start = config.startDate != null ? config.startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1);
        end = config.endDate != null ? config.endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        // config.date is cloned, so scrolling does not change the caller's Calendar; start and end
        // are only read.
        current = (Calendar) (config.date != null ? config.date : Calendar.getInstance()).clone();
        String[] labels = {config.labelYear, config.labelMonth, config.labelDay,
                config.labelHours, config.labelMinutes, config.labelSeconds};
        for (int i = 0; i < 6; i++) {
            if (!config.type[i]) continue;
            final int column = i;
            wheels[i] = addWheel(labels[i]);
            // The column is copied into a final local so the listener keeps its own index.
            wheels[i].setOnItemSelectedListener(index -> set(column, low[column] + index));
        }
        set(0, current.get(Calendar.YEAR));
    }

    /** 设字段值（日不越过当月天数），限在范围内，再按范围重设各列 */
    private void set(int column, int value) {
        // The day is saved and set to 1 first, so changing month or year cannot overflow: Jan 31
        // then Feb in 2023 gives Feb 1, then min(31, 28) = Feb 28.
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[column], value);
        // When the day column itself changes, the chosen day stays as set.
        if (column != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Clamps to the range by copying the whole instant, so every field may change at once.
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i], v = current.get(field);
            // Example: start 2000-03-15 and current 2000-05-10. The year equals start's year, so
            // the month range begins at March (2, shown as 3). The month differs, so the day range
            // starts at the month's minimum, 1.
            int lo = atStart ? start.get(field) : current.getActualMinimum(field);
            int hi = atEnd ? end.get(field) : current.getActualMaximum(field);
            // Updated after lo and hi, because the cascade for a field depends only on the fields
            // above it.
            atStart &= v == start.get(field);
            atEnd &= v == end.get(field);
            low[i] = lo;
            int shown = field == Calendar.MONTH ? 1 : 0; // 月份从 0 计，显示从 1 起
            // Shows lo..hi, offset by one for months, and selects v - lo, which is the inverse of
            // the low plus index in each listener.
            if (wheels[i] != null) wheels[i].setAdapter(new NumericWheelAdapter(lo + shown, hi + shown), v - lo);
        }
    }

    @Override
    protected void onConfirm(View v) {
        // timeSelectListener must be set; hidden fields keep the initial date's values except
        // where clamping to the range changed them.
        config.timeSelectListener.onTimeSelect(current.getTime(), v);
    }
}
