/*
 * Connects AddStartAddressActivity to its layout. bind looks up twenty-eight views by id in the
 * given source and stores each one in the matching field of the target. It also attaches a click
 * listener to seven of those views, and each listener forwards the click to the target's single
 * onClick method. unbind clears the same fields again. Every id must exist in the layout that is
 * in place when bind runs.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.view.View;

import com.brilanix.customer.R;

public class AddStartAddressActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.caralltake.AddStartAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one. The description string passed with an id is used only to name
   * the field or method in the error, so a layout missing any of these ids makes bind throw rather
   * than leave a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView converts the found view to the field's declared type. A view of a different class
    // makes the cast fail with the same descriptive text.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.cityName, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.cityName, "field 'cityName'");
    // The description names both a field and a method because this view is also wired to onClick
    // just below. Every clickable view in this method follows the same pattern.
    view = finder.findRequiredView(source, R.id.cityNameLayout, "field 'cityNameLayout' and method 'onClick'");
    target.cityNameLayout = finder.castView(view, R.id.cityNameLayout, "field 'cityNameLayout'");
    // The ButterKnife debouncing listener ignores a repeat click that arrives immediately after
    // one it has just delivered.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All seven clickable views share target.onClick, which tells them apart by view id. A
          // new clickable view needs both a listener here and a case in that switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.addressName, "field 'addressName'");
    // Both userAddressClick and addressNameLayout forward to onClick, where they start different
    // address pickers. The id carried by p0 decides which one.
    view = finder.findRequiredView(source, R.id.userAddressClick, "field 'userAddressClick' and method 'onClick'");
    target.userAddressClick = finder.castView(view, R.id.userAddressClick, "field 'userAddressClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addressNameLayout, "field 'addressNameLayout' and method 'onClick'");
    target.addressNameLayout = finder.castView(view, R.id.addressNameLayout, "field 'addressNameLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detailAddressName, "field 'detailAddressName'");
    target.detailAddressName = finder.castView(view, R.id.detailAddressName, "field 'detailAddressName'");
    view = finder.findRequiredView(source, R.id.sendFromName, "field 'sendFromName'");
    target.sendFromName = finder.castView(view, R.id.sendFromName, "field 'sendFromName'");
    // selectPhonePeople is an ImageView. Setting a click listener makes it clickable regardless of
    // its layout attributes.
    view = finder.findRequiredView(source, R.id.selectPhonePeople, "field 'selectPhonePeople' and method 'onClick'");
    target.selectPhonePeople = finder.castView(view, R.id.selectPhonePeople, "field 'selectPhonePeople'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sendFromMobile, "field 'sendFromMobile'");
    target.sendFromMobile = finder.castView(view, R.id.sendFromMobile, "field 'sendFromMobile'");
    view = finder.findRequiredView(source, R.id.cubic, "field 'cubic'");
    target.cubic = finder.castView(view, R.id.cubic, "field 'cubic'");
    // cubicLayout and weightLayout are bound only as fields, and no listener is attached to them.
    view = finder.findRequiredView(source, R.id.cubicLayout, "field 'cubicLayout'");
    target.cubicLayout = finder.castView(view, R.id.cubicLayout, "field 'cubicLayout'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.weightLayout, "field 'weightLayout'");
    target.weightLayout = finder.castView(view, R.id.weightLayout, "field 'weightLayout'");
    view = finder.findRequiredView(source, R.id.sendToDec, "field 'sendToDec'");
    target.sendToDec = finder.castView(view, R.id.sendToDec, "field 'sendToDec'");
    view = finder.findRequiredView(source, R.id.sendToNum, "field 'sendToNum'");
    target.sendToNum = finder.castView(view, R.id.sendToNum, "field 'sendToNum'");
    view = finder.findRequiredView(source, R.id.sendToSignforway, "field 'sendToSignforway'");
    target.sendToSignforway = finder.castView(view, R.id.sendToSignforway, "field 'sendToSignforway'");
    view = finder.findRequiredView(source, R.id.sendToSignforwayLayout, "field 'sendToSignforwayLayout' and method 'onClick'");
    target.sendToSignforwayLayout = finder.castView(view, R.id.sendToSignforwayLayout, "field 'sendToSignforwayLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sendToSignforNum, "field 'sendToSignforNum'");
    target.sendToSignforNum = finder.castView(view, R.id.sendToSignforNum, "field 'sendToSignforNum'");
    // signforNumLayer and agentAmountLayer get no listener. The activity shows or hides them from
    // its popup menu handlers.
    view = finder.findRequiredView(source, R.id.signforNumLayer, "field 'signforNumLayer'");
    target.signforNumLayer = finder.castView(view, R.id.signforNumLayer, "field 'signforNumLayer'");
    view = finder.findRequiredView(source, R.id.agentFlagLayer, "field 'agentFlagLayer'");
    target.agentFlagLayer = finder.castView(view, R.id.agentFlagLayer, "field 'agentFlagLayer'");
    view = finder.findRequiredView(source, R.id.agentFlagLayerLayout, "field 'agentFlagLayerLayout' and method 'onClick'");
    target.agentFlagLayerLayout = finder.castView(view, R.id.agentFlagLayerLayout, "field 'agentFlagLayerLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agentAmountforNum, "field 'agentAmountforNum'");
    target.agentAmountforNum = finder.castView(view, R.id.agentAmountforNum, "field 'agentAmountforNum'");
    view = finder.findRequiredView(source, R.id.agentAmountLayer, "field 'agentAmountLayer'");
    target.agentAmountLayer = finder.castView(view, R.id.agentAmountLayer, "field 'agentAmountLayer'");
    // The recycler view has no layout manager or adapter when bind returns. The activity sets both
    // afterwards.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.multipleView, "field 'multipleView'");
    target.multipleView = finder.castView(view, R.id.multipleView, "field 'multipleView'");
    // btnOk is bound last, so when bind returns normally every field above has been assigned.
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the twenty-eight fields back to null in the same order as bind, so the target keeps no
   * view references. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.cityName = null;
    target.cityNameLayout = null;
    target.addressName = null;
    target.userAddressClick = null;
    target.addressNameLayout = null;
    target.detailAddressName = null;
    target.sendFromName = null;
    target.selectPhonePeople = null;
    target.sendFromMobile = null;
    target.cubic = null;
    target.cubicLayout = null;
    target.weight = null;
    target.weightLayout = null;
    target.sendToDec = null;
    target.sendToNum = null;
    target.sendToSignforway = null;
    target.sendToSignforwayLayout = null;
    target.sendToSignforNum = null;
    target.signforNumLayer = null;
    target.agentFlagLayer = null;
    target.agentFlagLayerLayout = null;
    target.agentAmountforNum = null;
    target.agentAmountLayer = null;
    target.recyclerView = null;
    target.multipleView = null;
    target.btnOk = null;
  }
}
