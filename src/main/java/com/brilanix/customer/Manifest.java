/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.brilanix.customer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.brilanix.customer.permission.JPUSH_MESSAGE";
    }
}
