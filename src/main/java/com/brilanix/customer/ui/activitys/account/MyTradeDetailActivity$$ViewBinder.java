/*
 * Binds the activity's recyclerView field to the view with id recyclerView found in the given
 * source, and sets that field back to null on unbind.
 */
package com.brilanix.customer.ui.activitys.account;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyTradeDetailActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.account.MyTradeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so a layout
    // without this view cannot bind without notice.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
