/*
 * Binds the car-some-take screen's views into the activity's fields. Each required view is looked
 * up by id in the source and cast into the matching field. Clicks on the start-address row, the
 * time row, the end-address row and the submit button all go through debouncing listeners to the
 * activity's single onClick. bind has to run before the activity reads any of these fields, and
 * unbind sets them back to null.
 */
package com.brilanix.customer.ui.activitys.carsometake;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class CarSomeTakeActivity$$ViewBinder<T extends CarSomeTakeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws when the id is not in the source. The quoted
   * description names the field and method, so that failure message shows which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startAddress, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.startAddress, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.startAddressLayout, "field 'startAddressLayout' and method 'onClick'");
    target.startAddressLayout = finder.castView(view, R.id.startAddressLayout, "field 'startAddressLayout'");
    // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still
    // pending. A quick double tap therefore reaches onClick only once, instead of opening the
    // picker or submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.orderTimeLayout, "field 'orderTimeLayout' and method 'onClick'");
    target.orderTimeLayout = finder.castView(view, R.id.orderTimeLayout, "field 'orderTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tishiText, "field 'tishiText'");
    target.tishiText = finder.castView(view, R.id.tishiText, "field 'tishiText'");
    view = finder.findRequiredView(source, R.id.endAddress, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.endAddress, "field 'endAddress'");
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // endAddressLayout is bound only for its click and gets no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.endAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.startAddress = null;
    target.startAddressLayout = null;
    target.orderTime = null;
    target.orderTimeLayout = null;
    target.tishiText = null;
    target.endAddress = null;
    target.viewList = null;
    target.scrollView = null;
    target.radioOnline = null;
    target.radioProtocol = null;
    target.payGroup = null;
    target.orderPriceText = null;
    target.submitOrder = null;
  }
}
