/*
 * Subclass of MyOrderDetailPresenter that fills mAppContext from AppContext_ and turns each of the
 * three detail requests into a BackgroundExecutor task. The overrides return immediately, and the
 * base method then makes the network call and the view callbacks on the executor's thread. Only
 * getInstance_ constructs it, creating a new instance per call. rebind later swaps the stored
 * Context and re-reads the application context without touching the view.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.MyCarOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.MyScatteredOrderDetailRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class MyOrderDetailPresenter_
    extends MyOrderDetailPresenter
{

    private Context context_;

    private MyOrderDetailPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyOrderDetailPresenter_ getInstance_(Context context) {
        return new MyOrderDetailPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getMyCarOrderDetail(final MyCarOrderDetailRequest request) {
        // The task captures the request object and reads it only when it runs. If the caller
        // changes that object after this call, the request that is sent can change too.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyOrderDetailPresenter_.super.getMyCarOrderDetail(request);
                } catch (Throwable e) {
                    // Anything thrown past the base method, including errors that are not
                    // Exceptions, goes to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getMyScatteredOrderDetail(final MyScatteredOrderDetailRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyOrderDetailPresenter_.super.getMyScatteredOrderDetail(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getDriverInfoByorderNo(final GetIsDiscusedRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyOrderDetailPresenter_.super.getDriverInfoByorderNo(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
