/*
 * Sets mAppContext from AppContext_ and runs userLoginOut on BackgroundExecutor, so the caller is
 * not blocked by the network call. getInstance_ makes a new object on every call.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class CompanyCenterPresenter_
		extends CompanyCenterPresenter {

	private Context context_;

	private CompanyCenterPresenter_(Context context) {
		context_ = context;
		init_();
	}

	public static CompanyCenterPresenter_ getInstance_(Context context) {
		return new CompanyCenterPresenter_(context);
	}

	private void init_() {
		mAppContext = AppContext_.getInstance();
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

	@Override
	public void userLoginOut(final LoginOutRequest loginOutRequest) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					CompanyCenterPresenter_.super.userLoginOut(loginOutRequest);
				} catch (Throwable e) {
					// Throwables the parent does not catch, such as Errors, go to the thread's
					// default uncaught handler.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
