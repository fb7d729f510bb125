/*
 * Wires MyBillOutsInfoActivity's recyclerView field to the required view with id recyclerView in
 * the given source; unbind sets the field back to null so the activity no longer holds the view.
 */
package com.brilanix.customer.ui.activitys.mybill;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyBillOutsInfoActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.mybill.MyBillOutsInfoActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
