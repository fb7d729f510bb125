/*
 * Connects the views of AddEndAddressActivity's layout to its fields and to its click handler.
 * bind looks up each view by id in source, casts it to the field's type and stores it on target.
 * For the seven clickable views it also installs a listener that forwards the click to
 * target.onClick, where the view's id picks the action. unbind later clears the stored fields.
 * bind must run after the layout is in place, because every lookup is required and fails when the
 * id is absent.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

/**
 * T is bounded by the activity so that bind and unbind can write its non-private fields directly.
 * The binder holds no state of its own, so the same instance works for any target of that type.
 */
public class AddEndAddressActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.caralltake.AddEndAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder supplies the lookup for that kind
   * of object. finder and target are final because the anonymous listeners below capture target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment is read by the cast and, where
    // present, by the listener setup right after it, so the steps for one id must stay together
    // and in this order.
    View view;
    // findRequiredView throws when the id is not found in source and uses the quoted description
    // in its message. castView then checks the view against the field's declared type, so a
    // mismatch between layout and field fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.cityName, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.cityName, "field 'cityName'");
    // The description names both the field and the method because this view is stored in a field
    // and is also a click source. The listener is set on the same view object that was just found.
    view = finder.findRequiredView(source, R.id.cityNameLayout, "field 'cityNameLayout' and method 'onClick'");
    target.cityNameLayout = finder.castView(view, R.id.cityNameLayout, "field 'cityNameLayout'");
    // DebouncingOnClickListener comes from ButterKnife and drops clicks that follow another too
    // quickly. Because of this, a double tap does not open two screens or submit twice. doClick
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every listener forwards to the single onClick method. That method branches on the view's
        // id, so the id, not the listener, decides which action runs.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.multipleView, "field 'multipleView'");
    target.multipleView = finder.castView(view, R.id.multipleView, "field 'multipleView'");
    view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.addressName, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.userAddressClick, "field 'userAddressClick' and method 'onClick'");
    target.userAddressClick = finder.castView(view, R.id.userAddressClick, "field 'userAddressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailAddressName, "field 'detailAddressName'");
    target.detailAddressName = finder.castView(view, R.id.detailAddressName, "field 'detailAddressName'");
    view = finder.findRequiredView(source, R.id.sendToName, "field 'sendToName'");
    target.sendToName = finder.castView(view, R.id.sendToName, "field 'sendToName'");
    view = finder.findRequiredView(source, R.id.selectPhonePeople, "field 'selectPhonePeople' and method 'onClick'");
    target.selectPhonePeople = finder.castView(view, R.id.selectPhonePeople, "field 'selectPhonePeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendToMobile, "field 'sendToMobile'");
    target.sendToMobile = finder.castView(view, R.id.sendToMobile, "field 'sendToMobile'");
    view = finder.findRequiredView(source, R.id.sendToDec, "field 'sendToDec'");
    target.sendToDec = finder.castView(view, R.id.sendToDec, "field 'sendToDec'");
    view = finder.findRequiredView(source, R.id.sendToNum, "field 'sendToNum'");
    target.sendToNum = finder.castView(view, R.id.sendToNum, "field 'sendToNum'");
    view = finder.findRequiredView(source, R.id.sendToSignforway, "field 'sendToSignforway'");
    target.sendToSignforway = finder.castView(view, R.id.sendToSignforway, "field 'sendToSignforway'");
    view = finder.findRequiredView(source, R.id.sendToSignforNum, "field 'sendToSignforNum'");
    target.sendToSignforNum = finder.castView(view, R.id.sendToSignforNum, "field 'sendToSignforNum'");
    view = finder.findRequiredView(source, R.id.signforNumLayer, "field 'signforNumLayer'");
    target.signforNumLayer = finder.castView(view, R.id.signforNumLayer, "field 'signforNumLayer'");
    view = finder.findRequiredView(source, R.id.agentFlagLayer, "field 'agentFlagLayer'");
    target.agentFlagLayer = finder.castView(view, R.id.agentFlagLayer, "field 'agentFlagLayer'");
    view = finder.findRequiredView(source, R.id.agentAmountforNum, "field 'agentAmountforNum'");
    target.agentAmountforNum = finder.castView(view, R.id.agentAmountforNum, "field 'agentAmountforNum'");
    view = finder.findRequiredView(source, R.id.agentAmountLayer, "field 'agentAmountLayer'");
    target.agentAmountLayer = finder.castView(view, R.id.agentAmountLayer, "field 'agentAmountLayer'");
    // The confirm button's click leads to the form validation and, if it passes, to returning the
    // result.
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cubic, "field 'cubic'");
    target.cubic = finder.castView(view, R.id.cubic, "field 'cubic'");
    view = finder.findRequiredView(source, R.id.cubicLayout, "field 'cubicLayout'");
    target.cubicLayout = finder.castView(view, R.id.cubicLayout, "field 'cubicLayout'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.weightLayout, "field 'weightLayout'");
    target.weightLayout = finder.castView(view, R.id.weightLayout, "field 'weightLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The last three ids are click sources only. The activity keeps no field for them, so only a
    // listener is set, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.addressNameLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agentFlagLayerLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendToSignforwayLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field bound above back to null so that the target stops referring to its views. The
   * listeners set in bind remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.cityName = null;
    target.cityNameLayout = null;
    target.multipleView = null;
    target.addressName = null;
    target.userAddressClick = null;
    target.detailAddressName = null;
    target.sendToName = null;
    target.selectPhonePeople = null;
    target.sendToMobile = null;
    target.sendToDec = null;
    target.sendToNum = null;
    target.sendToSignforway = null;
    target.sendToSignforNum = null;
    target.signforNumLayer = null;
    target.agentFlagLayer = null;
    target.agentAmountforNum = null;
    target.agentAmountLayer = null;
    target.btnOk = null;
    target.cubic = null;
    target.cubicLayout = null;
    target.weight = null;
    target.weightLayout = null;
    target.recyclerView = null;
  }
}
