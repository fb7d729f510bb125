/*
 * Connects RegisterActivity's layout views to its fields and click handling. bind looks up each
 * view by resource id in the source, casts it to the field's type and stores it on the target. For
 * clickable views it also attaches a debouncing listener that passes the view to target.onClick.
 * unbind later nulls the same fields. bind must run after the layout is set, because every lookup
 * is required and fails if the id is absent; the description strings only feed the error message
 * for such a failure.
 */
package com.brilanix.customer.ui.activitys.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is declared final so the anonymous listeners below can capture it and call its
   * onClick whenever a bound view is tapped.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // personButton gets both a field and a listener from the same lookup; btnReceiveButton,
    // province, city and area are bound the same way.
    view = finder.findRequiredView(source, R.id.personButton, "field 'personButton' and method 'onClick'");
    target.personButton = finder.castView(view, R.id.personButton, "field 'personButton'");
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself on
    // the next main-thread message, so a double tap calls onClick once. doClick receives the
    // clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userMobile, "field 'userMobile'");
    target.userMobile = finder.castView(view, R.id.userMobile, "field 'userMobile'");
    view = finder.findRequiredView(source, R.id.verityCode, "field 'verityCode'");
    target.verityCode = finder.castView(view, R.id.verityCode, "field 'verityCode'");
    view = finder.findRequiredView(source, R.id.btnReceiveButton, "field 'btnReceiveButton' and method 'onClick'");
    target.btnReceiveButton = finder.castView(view, R.id.btnReceiveButton, "field 'btnReceiveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.passWord, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.passWord, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.memberLayer, "field 'memberLayer'");
    target.memberLayer = finder.castView(view, R.id.memberLayer, "field 'memberLayer'");
    view = finder.findRequiredView(source, R.id.corpName, "field 'corpName'");
    target.corpName = finder.castView(view, R.id.corpName, "field 'corpName'");
    view = finder.findRequiredView(source, R.id.province, "field 'province' and method 'onClick'");
    target.province = finder.castView(view, R.id.province, "field 'province'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contactMobile, "field 'contactMobile'");
    target.contactMobile = finder.castView(view, R.id.contactMobile, "field 'contactMobile'");
    view = finder.findRequiredView(source, R.id.corpLayer, "field 'corpLayer'");
    target.corpLayer = finder.castView(view, R.id.corpLayer, "field 'corpLayer'");
    view = finder.findRequiredView(source, R.id.readImage, "field 'readImage'");
    target.readImage = finder.castView(view, R.id.readImage, "field 'readImage'");
    // companyButton, agreeLayout and btnRegister get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.companyButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned, so the activity stops referencing those views. The
   * click listeners stay attached to the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.personButton = null;
    target.userMobile = null;
    target.verityCode = null;
    target.btnReceiveButton = null;
    target.passWord = null;
    target.memberLayer = null;
    target.corpName = null;
    target.province = null;
    target.city = null;
    target.area = null;
    target.contactName = null;
    target.contactMobile = null;
    target.corpLayer = null;
    target.readImage = null;
  }
}
