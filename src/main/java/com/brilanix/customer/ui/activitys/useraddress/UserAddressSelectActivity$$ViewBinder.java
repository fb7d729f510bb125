/*
 * Connects UserAddressSelectActivity to its layout for ButterKnife. bind looks up the required
 * pullLoadMoreRecyclerView by id in the source and casts it into the activity's field, failing
 * with the quoted field description if that view is absent. unbind sets the field back to null.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class UserAddressSelectActivity$$ViewBinder<T extends UserAddressSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'");
        target.pullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.pullLoadMoreRecyclerView = null;
    }
}
