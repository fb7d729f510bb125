/*
 * Extends CancelOrderPresenter to fill in mAppContext and to move each of the three request
 * methods onto BackgroundExecutor. A caller gets an instance from getInstance_, which builds a new
 * object each time, and then calls init on it as with the parent. Each override returns at once,
 * and the parent's method runs later on an executor thread.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutMine.CancelMyCarOrderRequset;
import com.brilanix.customer.model.request.aboutMine.CancelMyScatteredOrderRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class CancelOrderPresenter_
		extends CancelOrderPresenter {

	private Context context_;

	private CancelOrderPresenter_(Context context) {
		context_ = context;
		init_();
	}

	public static CancelOrderPresenter_ getInstance_(Context context) {
		return new CancelOrderPresenter_(context);
	}

	private void init_() {
		mAppContext = AppContext_.getInstance();
	}

	/**
	 * Replaces the stored context and reads AppContext_.getInstance() again.
	 */
	public void rebind(Context context) {
		context_ = context;
		init_();
	}

	@Override
	public void cancelMyCarOrder(final CancelMyCarOrderRequset request) {
		// The request is captured as final so the task can pass it on to the parent method.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					CancelOrderPresenter_.super.cancelMyCarOrder(request);
				} catch (Throwable e) {
					// The parent catches only Exception; any other Throwable, such as an Error, is
					// handed to the thread's default uncaught handler.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void getOrderClosedCause(final BasicStrRequest request) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					CancelOrderPresenter_.super.getOrderClosedCause(request);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void cancelMyScatteredOrder(final CancelMyScatteredOrderRequest request) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					CancelOrderPresenter_.super.cancelMyScatteredOrder(request);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
