/*
 * Subclass that turns both RegisterPresenter requests into fire-and-forget background tasks. Each
 * override queues a BackgroundExecutor task that calls the super method, so the blocking network
 * call and all view callbacks run off the caller's thread. getInstance_ is the only constructor
 * path, and it loads the application singleton into mAppContext. The view still has to be attached
 * with init before a request.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;

import org.androidannotations.api.BackgroundExecutor;

public final class RegisterPresenter_
    extends RegisterPresenter
{

    private Context context_;

    private RegisterPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A fresh presenter per call; callers keep their own reference.
     */
    public static RegisterPresenter_ getInstance_(Context context) {
        return new RegisterPresenter_(context);
    }

    /**
     * Gives the base methods their network client; rebind calls it again after swapping the
     * context.
     */
    private void init_() {
        mAppContext = com.brilanix.customer.base.AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void userRegister(final RegisterAndFindPasswordRequest registerRequest) {
        // Returns immediately; registration proceeds on the executor's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RegisterPresenter_.super.userRegister(registerRequest);
                } catch (Throwable e) {
                    // Throwables the base method does not catch, such as from the view's progress
                    // calls, are passed to the default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getMobileVerifyCode(final VerifyMobileEntity request) {
        // Same wrapping as userRegister.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RegisterPresenter_.super.getMobileVerifyCode(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
