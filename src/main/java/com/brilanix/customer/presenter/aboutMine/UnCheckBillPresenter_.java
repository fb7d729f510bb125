/*
 * Subclass that runs getUnCheckBill on a BackgroundExecutor task instead of the caller's thread,
 * so the caller returns at once and the view's callbacks run on the worker. Instances come only
 * from getInstance_, which stores the context and loads the application singleton into
 * mAppContext. init must still be called to attach the view.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class UnCheckBillPresenter_
    extends UnCheckBillPresenter
{

    private Context context_;

    private UnCheckBillPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Creates a new, unshared presenter each time.
     */
    public static UnCheckBillPresenter_ getInstance_(Context context) {
        return new UnCheckBillPresenter_(context);
    }

    /**
     * Supplies the network client that getUnCheckBill reads.
     */
    private void init_() {
        mAppContext = com.brilanix.customer.base.AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getUnCheckBill(final MyOrderSearchRequest request) {
        // request is captured by the task; the network call starts after this method returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UnCheckBillPresenter_.super.getUnCheckBill(request);
                } catch (Throwable e) {
                    // Throwables escaping the base method reach the default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
