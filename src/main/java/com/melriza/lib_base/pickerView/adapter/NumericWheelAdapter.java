/*
 * Presents the integers from minValue to maxValue inclusive as wheel items. For 1990 to 2024 there
 * are 35 items, index 0 is 1990, and an out-of-range index returns 0.
 */
package com.melriza.lib_base.pickerView.adapter;

import com.melriza.lib_base.pickerView.wheelView.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return minValue + index;
		}
		return 0;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}
}
