/*
 * Fills one billing detail row holder with its three required text views from the item view,
 * failing with the field's description if any id is missing, and sets them back to null on unbind.
 */
package com.brilanix.customer.ui.activitys.mybill;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyBillOutsInfoActivity$BillingDetailAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.mybill.MyBillOutsInfoActivity.BillingDetailAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the order billAmount, createdAt, then billSource, so the first absent id is
    // the one reported.
    view = finder.findRequiredView(source, R.id.billAmount, "field 'billAmount'");
    target.billAmount = finder.castView(view, R.id.billAmount, "field 'billAmount'");
    view = finder.findRequiredView(source, R.id.createdAt, "field 'createdAt'");
    target.createdAt = finder.castView(view, R.id.createdAt, "field 'createdAt'");
    view = finder.findRequiredView(source, R.id.billSource, "field 'billSource'");
    target.billSource = finder.castView(view, R.id.billSource, "field 'billSource'");
  }

  @Override public void unbind(T target) {
    target.billAmount = null;
    target.createdAt = null;
    target.billSource = null;
  }
}
