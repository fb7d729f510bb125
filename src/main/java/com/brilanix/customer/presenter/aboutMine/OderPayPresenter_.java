/*
 * Subclass of OderPayPresenter that sets mAppContext from AppContext_ and runs getVirUserAmount
 * and getPayTime as BackgroundExecutor tasks. Each override returns at once, and the base method
 * then makes the request and calls the view from the executor's thread. getInstance_ always
 * creates a new instance. rebind swaps the stored Context and re-fetches the application context.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutOrder.GetPayOvertimeRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class OderPayPresenter_
    extends OderPayPresenter
{

    private Context context_;

    private OderPayPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static OderPayPresenter_ getInstance_(Context context) {
        return new OderPayPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getVirUserAmount(final BasicStrRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OderPayPresenter_.super.getVirUserAmount(request);
                } catch (Throwable e) {
                    // Throwables escaping the base method go to the default uncaught-exception
                    // handler, not to the view.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getPayTime(final GetPayOvertimeRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OderPayPresenter_.super.getPayTime(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
