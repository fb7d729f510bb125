/*
 * Subclass of FindPasswordPresenter that sets mAppContext from AppContext_ and runs each of the
 * three password requests on BackgroundExecutor. A caller builds it with getInstance_, calls init
 * with the view, then calls the request methods. These return at once, while the parent code runs
 * on an executor thread. rebind swaps the context and refreshes mAppContext.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.ChangPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;

import org.androidannotations.api.BackgroundExecutor;

public final class FindPasswordPresenter_
        extends FindPasswordPresenter {

    private Context context_;

    /**
     * Private, so instances come only from getInstance_, which makes a new one on every call.
     */
    private FindPasswordPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static FindPasswordPresenter_ getInstance_(Context context) {
        return new FindPasswordPresenter_(context);
    }

    /**
     * The parent's methods call mAppContext.getmNetResponse(), so this must be set before any
     * request runs.
     */
    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getMobileVerifyCode(final VerifyMobileEntity verifyMobileEntity) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            // super here calls the parent method, so the task runs the real
                            // request rather than queueing another task.
                            FindPasswordPresenter_.super.getMobileVerifyCode(verifyMobileEntity);
                        } catch (Throwable e) {
                            // Catches what the parent's Exception handler does not, such as an
                            // Error, and passes it to the default uncaught handler.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void userChangePassword(final ChangPasswordRequest changPasswordRequest) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            FindPasswordPresenter_.super.userChangePassword(changPasswordRequest);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void userResetPassword(final RegisterAndFindPasswordRequest registerAndFindPasswordRequest) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            FindPasswordPresenter_.super.userResetPassword(registerAndFindPasswordRequest);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

}
