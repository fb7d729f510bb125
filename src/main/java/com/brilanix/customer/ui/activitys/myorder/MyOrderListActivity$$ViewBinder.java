/*
 * Wires the views of MyOrderListActivity for ButterKnife: bind looks up the title text, the
 * toolbar and the pull-to-load-more list by id in the given source and stores each in the target
 * field of the same name, and unbind sets those three fields back to null. Each lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails in bind.
 */
package com.brilanix.customer.ui.activitys.myorder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
