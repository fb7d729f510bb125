/*
 * Subclass of PingjiaPresenter that moves all three request methods onto BackgroundExecutor tasks,
 * each calling the matching superclass method with the captured request. Callers get control back
 * at once, and results arrive later through the view passed to init. getInstance_ returns a new
 * instance each time, and both the constructor and rebind set mAppContext from
 * AppContext_.getInstance.
 */
package com.brilanix.customer.presenter.aboutOrder;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutOrder.DiscussRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class PingjiaPresenter_ extends PingjiaPresenter {
	private Context context_;

	private PingjiaPresenter_(Context context) {
		context_ = context;
		init_();
	}

	public static PingjiaPresenter_ getInstance_(Context context) {
		return new PingjiaPresenter_(context);
	}

	private void init_() {
		mAppContext = AppContext_.getInstance();
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

	@Override
	public void discussOrder(final DiscussRequest request) {
		// The request parameter is final so the anonymous task can capture it; the superclass
		// discussOrder runs later on the executor's thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					PingjiaPresenter_.super.discussOrder(request);
				} catch (Throwable e) {
					// A Throwable escaping the superclass method, which catches only Exception
					// inside its try, is passed to the default uncaught-exception handler.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void getDriverInfo(final GetIsDiscusedRequest request) {
		// Same pattern as discussOrder: the driver lookup is queued, and its result reaches the
		// view asynchronously.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					PingjiaPresenter_.super.getDriverInfo(request);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void getDiscusedInfo(final GetIsDiscusedRequest request) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					PingjiaPresenter_.super.getDiscusedInfo(request);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
