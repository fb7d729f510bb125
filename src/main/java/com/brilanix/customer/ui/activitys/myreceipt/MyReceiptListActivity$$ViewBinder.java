/*
 * Binds the activity's recyclerView field to the view with id recyclerView, failing if that view
 * is absent, and clears the field in unbind so the activity no longer holds the view.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class MyReceiptListActivity$$ViewBinder<T extends MyReceiptListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
