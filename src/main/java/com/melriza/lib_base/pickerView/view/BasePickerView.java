/*
 * Inflates picker_dialog, fills title, cancel and confirm from PickerConfig, and places the view
 * in a full-width Dialog docked at the bottom. Subclasses add columns with addWheel in their
 * constructors, after super() has built the dialog. They implement onConfirm, which the confirm
 * button calls after dismissing. config.context must be set before construction.
 */
package com.melriza.lib_base.pickerView.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.pickerView.configure.PickerConfig;
import com.melriza.lib_base.pickerView.wheelView.WheelView;

/**
 * 底部弹出的选择对话框：标题、取消、确定，下面一排滚轮
 */
public abstract class BasePickerView {
    protected final PickerConfig config;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        // Inflated without a parent, so the root's layout params are dropped; the window size is
        // set at the end of the constructor.
        View root = LayoutInflater.from(config.context).inflate(R.layout.picker_dialog, null);
        wheels = root.findViewById(R.id.picker_wheels);
        dialog = new Dialog(config.context);
        text(root, R.id.picker_title, config.textContentTitle, config.textColorTitle);
        // Cancel only dismisses; no listener is told.
        text(root, R.id.picker_cancel, config.textContentCancel, config.textColorCancel)
                .setOnClickListener(v -> dialog.dismiss());
        text(root, R.id.picker_submit, config.textContentConfirm, config.textColorConfirm)
                .setOnClickListener(v -> {
                    // Dismissing first means the subclass reports its result with the dialog
                    // already closed.
                    dialog.dismiss();
                    onConfirm(v);
                });
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A white background replaces the default dialog frame, and with bottom gravity and full
        // width the picker sits like a bottom sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A null text or a zero color leaves the layout's own value in place.
     */
    private static TextView text(View root, int id, String text, int color) {
        TextView view = root.findViewById(id);
        if (text != null) view.setText(text);
        if (color != 0) view.setTextColor(color);
        return view;
    }

    /** 加一列滚轮，各列等宽 */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(config.context, config.textSize, config.labelSize, label, config.centerLabel, config.cyclic);
        // Zero width with weight 1 splits the row evenly: three columns each get a third.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    /** 点确定后（对话框已关闭）把选中结果交给监听 */
    protected abstract void onConfirm(View v);
}
