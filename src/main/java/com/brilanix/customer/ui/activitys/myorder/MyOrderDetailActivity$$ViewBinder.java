/*
 * Connects the order detail screen's fields to the views of its layout, and undoes that link. bind
 * looks up each view by id, casts it to the field's type and stores it on the target, and wires
 * the pay button to the target's onClick. unbind clears the same fields.
 */
package com.brilanix.customer.ui.activitys.myorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a missing id fails the whole bind with an error that names
   * the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.orderLogLayout, "field 'orderLogLayout'");
    target.orderLogLayout = finder.castView(view, R.id.orderLogLayout, "field 'orderLogLayout'");
    view = finder.findRequiredView(source, R.id.payamountLayout, "field 'payamountLayout'");
    target.payamountLayout = finder.castView(view, R.id.payamountLayout, "field 'payamountLayout'");
    view = finder.findRequiredView(source, R.id.sendAgainButton, "field 'sendAgainButton'");
    target.sendAgainButton = finder.castView(view, R.id.sendAgainButton, "field 'sendAgainButton'");
    // The same view serves both the field and the click handler, so the message names both of
    // them.
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onClick'");
    target.payButton = finder.castView(view, R.id.payButton, "field 'payButton'");
    // This listener is debounced, so taps in quick succession don't each run onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.startInfoLayout, "field 'startInfoLayout'");
    target.startInfoLayout = finder.castView(view, R.id.startInfoLayout, "field 'startInfoLayout'");
    view = finder.findRequiredView(source, R.id.endInfoLayout, "field 'endInfoLayout'");
    target.endInfoLayout = finder.castView(view, R.id.endInfoLayout, "field 'endInfoLayout'");
  }

  /**
   * Nulls all eight fields, so the target must not touch them afterwards until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.orderId = null;
    target.orderPrice = null;
    target.orderLogLayout = null;
    target.payamountLayout = null;
    target.sendAgainButton = null;
    target.payButton = null;
    target.startInfoLayout = null;
    target.endInfoLayout = null;
  }
}
