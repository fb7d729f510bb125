/*
 * Subclass that makes every request method of PersonCenterPresenter asynchronous: each override
 * wraps the super call in a BackgroundExecutor task and returns at once. Instances come only from
 * getInstance_, whose constructor stores the context and loads the application singleton into
 * mAppContext before any request can run. rebind repeats that setup for a new context. The view
 * must still be attached with init, and its callbacks then run on the executor's thread, not the
 * caller's.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.model.request.aboutMine.GetCorpBillAmountRequest;
import com.brilanix.customer.model.request.aboutMine.UserInfoRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class PersonCenterPresenter_
    extends PersonCenterPresenter
{

    private Context context_;

    /**
     * Private, so getInstance_ is the only way to create one.
     */
    private PersonCenterPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a new presenter on each call; nothing is cached, so two calls give two presenters
     * with separate views.
     */
    public static PersonCenterPresenter_ getInstance_(Context context) {
        return new PersonCenterPresenter_(context);
    }

    /**
     * Sets the field the base request methods read for the network client; without it each request
     * would fail on a null mAppContext.
     */
    private void init_() {
        mAppContext = com.brilanix.customer.base.AppContext_.getInstance();
    }

    /**
     * Replaces the stored context and fetches the application object again; the attached view is
     * left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getCorpBillAmount(final GetCorpBillAmountRequest request) {
        // The caller's thread returns before the network call starts; request is final so the task
        // can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PersonCenterPresenter_.super.getCorpBillAmount(request);
                } catch (Throwable e) {
                    // Any Throwable escaping the super call, such as one from showProgress or
                    // hideProgress, goes to the process-wide default handler rather than ending
                    // silently on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getUserInfo(final UserInfoRequest request) {
        // Same wrapping as getCorpBillAmount.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PersonCenterPresenter_.super.getUserInfo(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getCompanyInfo(final UserInfoRequest request) {
        // Same wrapping as getCorpBillAmount.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PersonCenterPresenter_.super.getCompanyInfo(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
