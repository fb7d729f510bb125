/*
 * Connects each widget field of CarAllTakeActivity to its view in the layout and routes clicks to
 * the activity. bind looks up every view by ID in the source, casts it to the field's type and
 * stores it on the target. Six clickable views get a listener that forwards to target.onClick,
 * which then dispatches on the view's ID. unbind clears the same fields so the activity no longer
 * holds the views, but it leaves the listeners on them.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

/**
 * The type bound keeps target typed as the activity, so the package-private fields can be assigned
 * directly.
 */
public class CarAllTakeActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.caralltake.CarAllTakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; each listener closes over target rather than view,
    // so reassigning it later does not affect the earlier listeners.
    View view;
    // findRequiredView fails with an error built from the quoted description instead of returning
    // null, so a layout without this ID names the field in the failure.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView returns the view as the field's declared type, here the TextView declared on the
    // activity.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.startAddress, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.startAddress, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.startAddressLayout, "field 'startAddressLayout'");
    target.startAddressLayout = finder.castView(view, R.id.startAddressLayout, "field 'startAddressLayout'");
    view = finder.findRequiredView(source, R.id.carTypeText, "field 'carTypeText'");
    target.carTypeText = finder.castView(view, R.id.carTypeText, "field 'carTypeText'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.carTypeLayout, "field 'carTypeLayout' and method 'onClick'");
    target.carTypeLayout = finder.castView(view, R.id.carTypeLayout, "field 'carTypeLayout'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself
    // after the first, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.orderTimeLayout, "field 'orderTimeLayout' and method 'onClick'");
    target.orderTimeLayout = finder.castView(view, R.id.orderTimeLayout, "field 'orderTimeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tishiText, "field 'tishiText'");
    target.tishiText = finder.castView(view, R.id.tishiText, "field 'tishiText'");
    view = finder.findRequiredView(source, R.id.endAddressLayout, "field 'endAddressLayout'");
    target.endAddressLayout = finder.castView(view, R.id.endAddressLayout, "field 'endAddressLayout'");
    view = finder.findRequiredView(source, R.id.viewList, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.viewList, "field 'viewList'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.radioOnline, "field 'radioOnline'");
    target.radioOnline = finder.castView(view, R.id.radioOnline, "field 'radioOnline'");
    view = finder.findRequiredView(source, R.id.radioProtocol, "field 'radioProtocol'");
    target.radioProtocol = finder.castView(view, R.id.radioProtocol, "field 'radioProtocol'");
    view = finder.findRequiredView(source, R.id.payGroup, "field 'payGroup'");
    target.payGroup = finder.castView(view, R.id.payGroup, "field 'payGroup'");
    view = finder.findRequiredView(source, R.id.orderPriceText, "field 'orderPriceText'");
    target.orderPriceText = finder.castView(view, R.id.orderPriceText, "field 'orderPriceText'");
    view = finder.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = finder.castView(view, R.id.submitOrder, "field 'submitOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.endAddress, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.endAddress, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.addAddressText, "field 'addAddressText'");
    target.addAddressText = finder.castView(view, R.id.addAddressText, "field 'addAddressText'");
    view = finder.findRequiredView(source, R.id.endAddressItem, "field 'endAddressItem' and method 'onClick'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.endAddressItem = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.startAddressItem, "field 'startAddressItem' and method 'onClick'");
    target.startAddressItem = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view has no field, only a click binding, so it is looked up just to attach the listener
    // and is absent from unbind.
    view = finder.findRequiredView(source, R.id.addEndAddresslayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above releases the activity's references to the views once they
    // are no longer used.
    target.tvTitle = null;
    target.toolbar = null;
    target.startAddress = null;
    target.startAddressLayout = null;
    target.carTypeText = null;
    target.carTypeLayout = null;
    target.orderTime = null;
    target.orderTimeLayout = null;
    target.tishiText = null;
    target.endAddressLayout = null;
    target.viewList = null;
    target.scrollView = null;
    target.radioOnline = null;
    target.radioProtocol = null;
    target.payGroup = null;
    target.orderPriceText = null;
    target.submitOrder = null;
    target.endAddress = null;
    target.addAddressText = null;
    target.endAddressItem = null;
    target.startAddressItem = null;
  }
}
