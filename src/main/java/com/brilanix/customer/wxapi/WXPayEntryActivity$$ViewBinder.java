/*
 * Binds the pay_result_tip TextView into WXPayEntryActivity's payResultTip field, and clears that
 * field again on unbind.
 */
package com.brilanix.customer.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.brilanix.customer.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_result_tip, "field 'payResultTip'");
    target.payResultTip = finder.castView(view, R.id.pay_result_tip, "field 'payResultTip'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference so the activity no longer holds it.
    target.payResultTip = null;
  }
}
