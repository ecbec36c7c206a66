// Stand-in for the wheel-picker library's ArrayWheelAdapter: the items of one wheel, read live
// from the caller's list, and the width in characters the wheel asks for.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private static final int DEFAULT_LENGTH = 4;
    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }

    public int getMaximumLength() {
        return length;
    }
}
