/*
 * Subclass of MyCenterPresenter that sets mAppContext from AppContext_ when built or rebound and
 * wraps saveUserInfo and userLoginOut in BackgroundExecutor tasks. Each override returns straight
 * away. The network call and the view callbacks then run on the executor's thread, so the view
 * must accept calls off the main thread. getInstance_ is the only way to build one and returns a
 * fresh instance each time.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.request.aboutMine.SaveUserInfoRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class MyCenterPresenter_
    extends MyCenterPresenter
{

    private Context context_;

    private MyCenterPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyCenterPresenter_ getInstance_(Context context) {
        return new MyCenterPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    /**
     * Replaces the stored Context and re-fetches the application context. The view set through
     * init is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void saveUserInfo(final SaveUserInfoRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyCenterPresenter_.super.saveUserInfo(request);
                } catch (Throwable e) {
                    // Throwables escaping the base method are handed to the default
                    // uncaught-exception handler of the executing thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void userLoginOut(final LoginOutRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyCenterPresenter_.super.userLoginOut(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
