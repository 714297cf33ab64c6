/*
 * Drives the dialogs of PickerDialogs with synthetic touch drags on their wheel columns and a
 * click on the submit view, then reads what was written into a plain TextView. The cases are the
 * full date picker, the year picker's lower bound, the option picker, and empty or null option
 * lists. drag and confirm always act on the latest dialog shown, so each test must open its picker
 * first.
 */
package com.melriza.lib_base.pickerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriza.lib_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * This is the target the pickers write into; it is never added to a layout.
     */
    private final TextView field = new TextView(activity);

    /** Drags column `column` of the shown picker by `items` rows (positive: finger down, to earlier items). */
    private void drag(int column, float items) {
        // The looper is idled first so the dialog just shown is laid out and its wheel has a real
        // height to scale the drag by.
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheels)).getChildAt(column);
        // Rows are turned into pixels on the basis that five rows fill the wheel's height. For
        // example, a 500-pixel wheel and 1.2 rows give a 120-pixel drag.
        float dy = items * wheel.getHeight() / 5;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
    }

    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.picker_submit).performClick();
    }

    @Test
    public void fullDateWritesTheDateTurnedTo() {
        PickerDialogs.selectFullDate(activity, field);
        // 1.2 rows lies past one row but short of two, and the assertion expects exactly one year
        // back from the current year.
        drag(0, 1.2f);    // one year back from today
        // 100 rows is far more than the 12 months, so the column must clamp at its first item; the
        // same holds for the day column.
        drag(1, 100);     // January
        drag(2, 100);     // the 1st
        confirm();
        // The written date is yyyy-MM-dd with month and day zero-padded.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1) + "-01-01", field.getText().toString());
    }

    @Test
    public void yearStopsAtTheRangeStart() {
        PickerDialogs.selectYear(activity, field);
        // 1000 rows overruns any range, so the wheel stops at its first year; the text carries the
        // 年 suffix after the number.
        drag(0, 1000);
        confirm();
        assertEquals("1990年", field.getText().toString());
    }

    @Test
    public void optionWritesTheItemTurnedTo() {
        new PickerDialogs().showOptionPicker(activity, new ArrayList<>(Arrays.asList("A", "B", "C")), field, "选择");
        // A negative drag moves the finger up toward later items: from A, 1.2 rows lands on B.
        drag(0, -1.2f);
        confirm();
        assertEquals("B", field.getText().toString());
    }

    @Test
    public void emptyOrMissingOptionsDoNotCallTheListener() {
        // PickerDialogs' listener reads list.get(index): called here, it would throw.
        new PickerDialogs().showOptionPicker(activity, new ArrayList<>(), field, "选择");
        // With an empty list there is no index to read, so turning and confirming must not reach
        // the listener.
        drag(0, -1.2f);
        confirm();
        // A null list must also open and confirm without writing to the field.
        new PickerDialogs().showOptionPicker(activity, null, field, "选择");
        confirm();
        // Both confirms leave the field at its initial empty text.
        assertEquals("", field.getText().toString());
    }
}
