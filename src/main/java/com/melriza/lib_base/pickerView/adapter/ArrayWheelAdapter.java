/*
 * Exposes a list as wheel items; any index outside 0 to size minus 1 gives an empty string instead
 * of throwing.
 */
package com.melriza.lib_base.pickerView.adapter;

import com.melriza.lib_base.pickerView.wheelView.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {
	private List<T> items;

	public ArrayWheelAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return "";
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
