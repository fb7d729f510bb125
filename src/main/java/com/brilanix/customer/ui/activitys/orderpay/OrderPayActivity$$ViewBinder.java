/*
 * Wires the payment screen's views into OrderPayActivity. bind looks up each required view in the
 * source by resource id and casts it into the matching target field. It also hooks the four
 * tappable views to the target's single onClick handler. unbind clears those same fields, so bind
 * must run before the target reads any of them, and after unbind they are null again.
 */
package com.brilanix.customer.ui.activitys.orderpay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the given description if the id is absent from
    // the source. A layout lacking any of these views therefore breaks binding instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout' and method 'onClick'");
    target.balanceLayout = finder.castView(view, R.id.balanceLayout, "field 'balanceLayout'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once. All four listeners forward to the
    // same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhifubaoLayout, "field 'zhifubaoLayout' and method 'onClick'");
    target.zhifubaoLayout = finder.castView(view, R.id.zhifubaoLayout, "field 'zhifubaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixinLayout, "field 'weixinLayout' and method 'onClick'");
    target.weixinLayout = finder.castView(view, R.id.weixinLayout, "field 'weixinLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payClick, "field 'payClick' and method 'onClick'");
    target.payClick = finder.castView(view, R.id.payClick, "field 'payClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three radio images get fields but no listener; the activity swaps their drawables
    // itself.
    view = finder.findRequiredView(source, R.id.balanceRadioImage, "field 'balanceRadioImage'");
    target.balanceRadioImage = finder.castView(view, R.id.balanceRadioImage, "field 'balanceRadioImage'");
    view = finder.findRequiredView(source, R.id.zhifubaopayRadioImage, "field 'zhifubaopayRadioImage'");
    target.zhifubaopayRadioImage = finder.castView(view, R.id.zhifubaopayRadioImage, "field 'zhifubaopayRadioImage'");
    view = finder.findRequiredView(source, R.id.weixinRadioImage, "field 'weixinRadioImage'");
    target.weixinRadioImage = finder.castView(view, R.id.weixinRadioImage, "field 'weixinRadioImage'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, the same nine views, so the target keeps no view
    // references after unbinding.
    target.orderPrice = null;
    target.balance = null;
    target.balanceLayout = null;
    target.zhifubaoLayout = null;
    target.weixinLayout = null;
    target.payClick = null;
    target.balanceRadioImage = null;
    target.zhifubaopayRadioImage = null;
    target.weixinRadioImage = null;
  }
}
