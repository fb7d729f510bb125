/*
 * Binds a presenter to a view and releases it again.
 */
package com.brilanix.customer.mvp.other;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
