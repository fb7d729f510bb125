/*
 * Common screen contract: load-state notice, progress toggles, a Context, an error text and view
 * setup.
 */
package com.brilanix.customer.mvp.model;

import android.content.Context;

public interface IBaseView {
    void netNoticeSuccess(int loadState);

    void showProgress();

    void hideProgress();

    Context getContext();

    void setError(String msg);

    void initView();
}
