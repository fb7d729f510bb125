/*
 * Fills the six TextView fields of a receipt row holder from its item view, with one required
 * lookup and cast per id, and nulls all six again in unbind.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

// Generated code from Butter Knife. Do not modify!
public class MyReceiptListActivity$DataAdapter$ViewHolder$$ViewBinder<T extends MyReceiptListActivity.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id rather than returning null, so a row layout lacking any
   * of these six ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiptNo, "field 'receiptNo'");
    target.receiptNo = finder.castView(view, R.id.receiptNo, "field 'receiptNo'");
    view = finder.findRequiredView(source, R.id.createdAt, "field 'createdAt'");
    target.createdAt = finder.castView(view, R.id.createdAt, "field 'createdAt'");
    view = finder.findRequiredView(source, R.id.descr, "field 'descr'");
    target.descr = finder.castView(view, R.id.descr, "field 'descr'");
    view = finder.findRequiredView(source, R.id.driverName, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driverName, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.receiptStatus, "field 'receiptStatus'");
    target.receiptStatus = finder.castView(view, R.id.receiptStatus, "field 'receiptStatus'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
  }

  /**
   * Drops every view reference so a released holder no longer reaches its item view's TextViews
   * through these fields.
   */
  @Override public void unbind(T target) {
    target.receiptNo = null;
    target.createdAt = null;
    target.descr = null;
    target.driverName = null;
    target.receiptStatus = null;
    target.sure = null;
  }
}
