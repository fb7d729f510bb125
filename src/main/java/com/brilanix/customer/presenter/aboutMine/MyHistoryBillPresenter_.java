/*
 * Subclass of MyHistoryBillPresenter that injects mAppContext from AppContext_ and runs
 * getMyHistoryBill as a BackgroundExecutor task, so the caller returns before the request is made.
 * Construction goes through getInstance_, which always creates a new instance. rebind updates the
 * stored Context and re-reads the application context.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class MyHistoryBillPresenter_
    extends MyHistoryBillPresenter
{

    private Context context_;

    private MyHistoryBillPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyHistoryBillPresenter_ getInstance_(Context context) {
        return new MyHistoryBillPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getMyHistoryBill(final MyOrderSearchRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyHistoryBillPresenter_.super.getMyHistoryBill(request);
                } catch (Throwable e) {
                    // Throwables escaping the base call go to the default uncaught-exception
                    // handler instead of the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
