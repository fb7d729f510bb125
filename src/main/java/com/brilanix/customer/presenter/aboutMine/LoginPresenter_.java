/*
 * Subclass of LoginPresenter that fills mAppContext from AppContext_ and moves login and
 * findSysCode onto BackgroundExecutor, so callers return at once while the base-class logic runs
 * on the executor's thread. The constructor is private, so instances come only from getInstance_,
 * and each call builds a new one. rebind swaps the stored Context and re-reads the application
 * context.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class LoginPresenter_
    extends LoginPresenter
{

    private Context context_;

    private LoginPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static LoginPresenter_ getInstance_(Context context) {
        return new LoginPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void login(final LoginRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginPresenter_.super.login(request);
                } catch (Throwable e) {
                    // Any Throwable escaping the base method goes to the thread's default
                    // uncaught-exception handler rather than back to the caller. One example is a
                    // null view failing before the try block.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void findSysCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginPresenter_.super.findSysCode();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
