package com.brilanix.customer.views.iviews.base;

import android.content.Context;

/**
 * Common contract every view implements so presenters can show progress, errors and network
 * notices uniformly.
 */
public interface IBaseView {
    /**
     * Initial the view.
     */
    void initView();

    /**
     * Get the context of the view.
     */
    Context getContext();

    /**
     * Show a view with a progress bar indicating a loading process.
     */
    void showProgress();

    /**
     * Hide the progress view.
     */
    void hideProgress();

    /**
     * Show a customized error message.
     *
     * @param message
     */
    void setError(String message);

    /**
     * 成功无网通知
     *
     * @param netStatus
     */
    void netNoticeSuccess(int netStatus);
}
