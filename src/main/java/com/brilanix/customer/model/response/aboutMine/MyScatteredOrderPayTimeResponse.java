/*
 * Wraps one int value, min, for a pay-time response; it reads 0 until setMin is called.
 */
package com.brilanix.customer.model.response.aboutMine;

public class MyScatteredOrderPayTimeResponse {
    int min;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
