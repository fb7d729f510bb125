package com.rennetix.library.view.wheelview;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter <T> implements WheelAdapter {

	// items
	private T items[];
	// length
	private int length;
	// item format
	private String format;
	
	// default length
	public static final int DEFAULT_LENGTH = -1;
	
	/**
	 * Constructor
	 * @param items the items
	 * @param length the max items length
	 */
	public ArrayWheelAdapter(T items[], int length) {
		// Stores the array itself, not a copy, so later changes to the caller's array show up in
		// the wheel.
		this.items = items;
		this.length = length;
	}
	
	/**
	 * Constructor
	 * @param items the items
	 * @param format item format
	 */
	public ArrayWheelAdapter(T items[], String format) {
		this.items = items;
		this.length = DEFAULT_LENGTH;
		this.format = format;
	}

	/**
	 * Constructor for no max items length
	 * @param items the items
	 */
	public ArrayWheelAdapter(T items[]) {
		this(items, DEFAULT_LENGTH);
	}
	
	/**
	 * Out-of-range indexes return null rather than throwing. With no format a null element throws
	 * from toString.
	 */
	@Override
	public String getItem(int index) {
		if (index >= 0 && index < items.length) {
			if (format != null) {
				return String.format(format, items[index]);
			} else {
				return items[index].toString();
			}
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
	
	/**
	 * Returns DEFAULT_LENGTH (-1) unless a length was given, meaning no maximum.
	 */
	@Override
	public int getMaximumLength() {
		return length;
	}
}
