/*
 * Wires MyBillOutsActivity's recyclerView field to the view with id recyclerView in the given
 * source, and clears the field again on unbind.
 */
package com.brilanix.customer.ui.activitys.mybill;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyBillOutsActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.mybill.MyBillOutsActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description instead of returning null when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
