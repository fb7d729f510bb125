/*
 * Maps an index to the number min + index as text, so index 0 is min and the last index is max.
 */
package com.rennetix.library.view.wheelview;

/**
 * NumericWheelAdapter: the whole numbers from min to max, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A range of 1 to 12 gives 12 items; max below min gives 0 rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public int getMaximumLength() {
        // The minus sign counts, so -5 has length 2.
        return Math.max(Integer.toString(minValue).length(), Integer.toString(maxValue).length());
    }
}
