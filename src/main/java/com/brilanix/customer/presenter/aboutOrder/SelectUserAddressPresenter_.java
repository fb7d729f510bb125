/*
 * Concrete subclass created through getInstance_. It fills mAppContext from the AppContext_
 * singleton and overrides getUserAddress so that the parent's blocking network call runs on
 * BackgroundExecutor and the calling thread returns at once.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class SelectUserAddressPresenter_
    extends SelectUserAddressPresenter
{

    private Context context_;

    private SelectUserAddressPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on each call, so any view set through init belongs to that instance
     * only.
     */
    public static SelectUserAddressPresenter_ getInstance_(Context context) {
        return new SelectUserAddressPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    /**
     * Replaces the stored context and re-reads mAppContext. The view set through init is left
     * untouched.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getUserAddress(final UserAddressRequest request) {
        // The task has a zero delay, so it is queued at once. The request is captured through the
        // final parameter.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SelectUserAddressPresenter_.super.getUserAddress(request);
                } catch (Throwable e) {
                    // Any error that escapes the parent's own catch is passed to the thread's
                    // default handler rather than lost inside the executor. One example is a
                    // NullPointerException when init was never called.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
