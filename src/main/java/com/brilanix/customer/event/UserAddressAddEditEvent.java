/*
 * Carries one public mutable string, read and written directly without accessors.
 */
package com.brilanix.customer.event;

public class UserAddressAddEditEvent {
    /**
     * Starts null; holders must assign it before the value is read.
     */
    public String addressType;

}
