/*
 * Declares a single private method, getData, whose body is empty.
 */
package com.brilanix.customer.ui;

public class Sample {

	private void getData() {
	}

}
