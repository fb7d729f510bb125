package com.rennetix.library.view.wheelview;

/**
 * WheelAdapter: the items a {@link WheelView} shows.
 */
public interface WheelAdapter {

    /**
     * The text of the item at index, or null when index is out of range.
     */
    String getItem(int index);

    /**
     * getItem answers for indexes 0 to this count minus 1.
     */
    int getItemsCount();

    /**
     * The maximum item length in characters, or a negative value when there is none.
     */
    int getMaximumLength();
}
