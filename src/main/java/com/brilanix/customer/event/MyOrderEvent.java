/*
 * Empty class with no fields or methods; its type alone carries meaning.
 */
package com.brilanix.customer.event;

public class MyOrderEvent {
}
