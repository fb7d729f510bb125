package com.brilanix.customer.mvp.other;

import android.os.Bundle;

import com.brilanix.customer.ui.activitys.other.BaseActivity;

/**
 * A screen driven by one presenter: the presenter is made before the subclass's onCreate body
 * runs and detached when the screen is destroyed.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mvpPresenter is already set while
        // BaseActivity.onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when createPresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
