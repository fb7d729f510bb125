/*
 * Concrete subclass created through getInstance_. It fills mAppContext from AppContext_ and runs
 * both addPushMessage overloads as BackgroundExecutor tasks. queryPushMessage is not overridden,
 * so it stays synchronous on the caller's thread.
 */
package com.brilanix.customer.presenter.file;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.PushMessageViewModel;

import org.androidannotations.api.BackgroundExecutor;

public final class DataBasePresenter_
    extends DataBasePresenter
{

    private Context context_;

    private DataBasePresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new instance, and init must be called on that same instance before
     * queryPushMessage.
     */
    public static DataBasePresenter_ getInstance_(Context context) {
        return new DataBasePresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    /**
     * Swaps in the new context and re-reads mAppContext; the view from init is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void addPushMessage(final String msg) {
        // The caller returns before the record is written, so a queryPushMessage issued right
        // afterwards may not see the new message yet.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DataBasePresenter_.super.addPushMessage(msg);
                } catch (Throwable e) {
                    // Errors that escape the parent's catch go to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addPushMessage(final PushMessageViewModel basePushEntity) {
        // Same deferral as the String overload; the model is captured through the final parameter
        // and read when the task runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DataBasePresenter_.super.addPushMessage(basePushEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
