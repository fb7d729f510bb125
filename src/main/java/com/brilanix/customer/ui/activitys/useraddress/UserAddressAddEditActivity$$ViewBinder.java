/*
 * Generated ButterKnife binder that connects the activity's layout views to its fields and routes
 * taps to the activity's single click handler. bind finds each view by id in the source, casts it
 * into the matching field on the target, and attaches click listeners to five views. Each listener
 * forwards the tapped view to target.onClick, which dispatches on the view id. unbind clears the
 * bound field references.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class UserAddressAddEditActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.useraddress.UserAddressAddEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.cityName, "field 'cityNameText'");
    target.cityNameText = finder.castView(view, R.id.cityName, "field 'cityNameText'");
    view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.addressName, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.userAddressClick, "field 'userAddressClick' and method 'onClick'");
    target.userAddressClick = finder.castView(view, R.id.userAddressClick, "field 'userAddressClick'");
    // The debouncing listener drops rapid repeat taps before calling doClick, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendFromName, "field 'sendFromName'");
    target.sendFromName = finder.castView(view, R.id.sendFromName, "field 'sendFromName'");
    view = finder.findRequiredView(source, R.id.sendFromMobile, "field 'sendFromMobile'");
    target.sendFromMobile = finder.castView(view, R.id.sendFromMobile, "field 'sendFromMobile'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailAddressName, "field 'detailAddressName'");
    target.detailAddressName = finder.castView(view, R.id.detailAddressName, "field 'detailAddressName'");
    // These three layouts are looked up only to receive clicks and have no field on the target,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.cityNameLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addressNameLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectPhonePeople, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.cityNameText = null;
    target.addressName = null;
    target.userAddressClick = null;
    target.sendFromName = null;
    target.sendFromMobile = null;
    target.btnOk = null;
    target.detailAddressName = null;
  }
}
