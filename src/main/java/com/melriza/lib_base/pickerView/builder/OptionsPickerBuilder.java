/*
 * Collects options-picker settings into one PickerConfig and hands it to OptionsPickerView on
 * build(). The constructor passes 1 to PickerConfig and stores the context and the selection
 * listener. Each setter writes one config field and returns the builder for chaining, so setters
 * may be called in any order before build().
 */
package com.melriza.lib_base.pickerView.builder;

import android.content.Context;

import com.melriza.lib_base.pickerView.configure.PickerConfig;
import com.melriza.lib_base.pickerView.listener.OnOptionsSelectListener;
import com.melriza.lib_base.pickerView.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private PickerConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new PickerConfig(1);
        this.config.context = context;
        this.config.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        this.config.textContentConfirm = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        this.config.textContentCancel = textContentCancel;
        return this;
    }


    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        this.config.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        this.config.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        this.config.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int textSize) {
        this.config.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        this.config.textColorTitle = textColorTitle;
        return this;
    }


    /**
     * The caller chooses T. Every build() passes this same config object, so views built twice
     * from one builder share their settings.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(this.config);
    }
}
