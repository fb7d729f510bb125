/*
 * Subclass of CorpBillDetailPresenter that sets mAppContext from AppContext_ on creation and on
 * rebind, and overrides both bill-detail methods to run on BackgroundExecutor. Each override wraps
 * the parent call in a task and returns at once, so results reach the view later from an executor
 * thread. getInstance_ returns a fresh object every time.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailRequest;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailTwoRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class CorpBillDetailPresenter_
        extends CorpBillDetailPresenter {

    private Context context_;

    private CorpBillDetailPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static CorpBillDetailPresenter_ getInstance_(Context context) {
        return new CorpBillDetailPresenter_(context);
    }

    private void init_() {
        mAppContext = AppContext_.getInstance();
    }

    /**
     * Swaps in a new context and reads AppContext_.getInstance() again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getCorpBillDetailOne(final CorpBillDetailRequest corpBillDetailRequest) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            // CorpBillDetailPresenter_.super selects the parent method, not this
                            // override, so the task does not resubmit itself.
                            CorpBillDetailPresenter_.super.getCorpBillDetailOne(corpBillDetailRequest);
                        } catch (Throwable e) {
                            // Any Throwable the parent lets through, such as an Error, goes to the
                            // default uncaught handler.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

    @Override
    public void getCorpBillDetailTwo(final CorpBillDetailTwoRequest corpBillDetailTwoRequest) {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            CorpBillDetailPresenter_.super.getCorpBillDetailTwo(corpBillDetailTwoRequest);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }

}
