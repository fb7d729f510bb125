/*
 * Holds a long date and three string lists named today, second and third, set and read through
 * plain accessors.
 */
package com.brilanix.customer.model.response.aboutOrder;

import java.util.List;

public class GetOrderTimeInfoResponse {
	/**
	 * Reads 0 until setDate runs; the lists keep the references passed in and are null until set.
	 */
	private long date;
	private List<String> third;
	private List<String> today;
	private List<String> second;

	public void setDate(long date) {
		this.date = date;
	}

	public void setThird(List<String> third) {
		this.third = third;
	}

	public void setToday(List<String> today) {
		this.today = today;
	}

	public void setSecond(List<String> second) {
		this.second = second;
	}

	public long getDate() {
		return date;
	}

	public List<String> getThird() {
		return third;
	}

	public List<String> getToday() {
		return today;
	}

	public List<String> getSecond() {
		return second;
	}
}
