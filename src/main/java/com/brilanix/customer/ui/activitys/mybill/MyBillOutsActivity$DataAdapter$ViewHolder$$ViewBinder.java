/*
 * Looks up the three text views of one bill row in an item view and stores them in the row
 * holder's fields; unbind sets the same three fields back to null.
 */
package com.brilanix.customer.ui.activitys.mybill;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyBillOutsActivity$DataAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.mybill.MyBillOutsActivity.DataAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the item layout must contain billAmount, name and createdAt, or
    // binding fails at the first one that is missing.
    view = finder.findRequiredView(source, R.id.billAmount, "field 'billAmount'");
    target.billAmount = finder.castView(view, R.id.billAmount, "field 'billAmount'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.createdAt, "field 'createdAt'");
    target.createdAt = finder.castView(view, R.id.createdAt, "field 'createdAt'");
  }

  @Override public void unbind(T target) {
    target.billAmount = null;
    target.name = null;
    target.createdAt = null;
  }
}
