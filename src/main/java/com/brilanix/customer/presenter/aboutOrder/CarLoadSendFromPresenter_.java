/*
 * Subclass of CarLoadSendFromPresenter whose two overrides each queue a BackgroundExecutor task
 * with zero delay; the task calls the matching superclass method, so the caller returns at once.
 * getInstance_ builds a new object on every call, and init_ fills mAppContext from
 * AppContext_.getInstance.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class CarLoadSendFromPresenter_ extends CarLoadSendFromPresenter {
	private Context context_;

	private CarLoadSendFromPresenter_(Context context) {
		context_ = context;
		init_();
	}

	public static CarLoadSendFromPresenter_ getInstance_(Context context) {
		return new CarLoadSendFromPresenter_(context);
	}

	private void init_() {
		mAppContext = AppContext_.getInstance();
	}

	/**
	 * rebind replaces the stored context and reads mAppContext again; the view set by init is left
	 * as it was.
	 */
	public void rebind(Context context) {
		context_ = context;
		init_();
	}

	@Override
	public void getCityInfo() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					CarLoadSendFromPresenter_.super.getCityInfo();
				} catch (Throwable e) {
					// A Throwable that escapes the superclass method, such as one from
					// showProgress outside its try, goes to the default uncaught-exception
					// handler.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void addUserAddress(final AddUserAddressRequest request) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					CarLoadSendFromPresenter_.super.addUserAddress(request);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
