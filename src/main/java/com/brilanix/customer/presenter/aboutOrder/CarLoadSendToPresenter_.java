/*
 * Subclass of CarLoadSendToPresenter whose getCityInfo override runs the superclass call inside a
 * BackgroundExecutor task. getInstance_ creates a fresh instance on each call, with mAppContext
 * taken from AppContext_.getInstance.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;

import org.androidannotations.api.BackgroundExecutor;

public final class CarLoadSendToPresenter_ extends CarLoadSendToPresenter {
	private Context context_;

	private CarLoadSendToPresenter_(Context context) {
		context_ = context;
		init_();
	}

	public static CarLoadSendToPresenter_ getInstance_(Context context) {
		return new CarLoadSendToPresenter_(context);
	}

	private void init_() {
		mAppContext = AppContext_.getInstance();
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

	@Override
	public void getCityInfo() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					CarLoadSendToPresenter_.super.getCityInfo();
				} catch (Throwable e) {
					// Failures the base method lets through, such as from showProgress before its
					// try, reach the default uncaught handler.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
