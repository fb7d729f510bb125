/*
 * Subclass of MyOrderPresenter that sets mAppContext from AppContext_ and runs both list queries
 * as BackgroundExecutor tasks, so each call returns before its request starts. getInstance_ is the
 * only way to construct one and always returns a new instance. rebind replaces the stored Context
 * and re-reads the application context.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class MyOrderPresenter_
    extends MyOrderPresenter
{

    private Context context_;

    private MyOrderPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyOrderPresenter_ getInstance_(Context context) {
        return new MyOrderPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getMyCarOrderList(final MyOrderSearchRequest request) {
        // The base method runs inside the task, so the view's showProgress and result callbacks
        // are invoked on the executor's thread rather than the caller's.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyOrderPresenter_.super.getMyCarOrderList(request);
                } catch (Throwable e) {
                    // Throwables that escape the base method are given to the default
                    // uncaught-exception handler. One example is a null view hit before the try
                    // block.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getMyScatteredOrderList(final MyOrderSearchRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyOrderPresenter_.super.getMyScatteredOrderList(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
