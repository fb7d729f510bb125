/*
 * Wires the receipt detail screen's views and its two click handlers onto an activity instance.
 * bind looks up each required view by id in source through finder, casts it to the field's
 * declared type and stores it on target, so bind must run before any bound field is read. For
 * resultLayout and btnOk it also installs a debouncing listener that forwards the clicked view to
 * target.onClick, where the view id decides the action. unbind clears every field that bind set,
 * dropping the target's references to those views.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class MyReceiptDetailActivity$$ViewBinder<T extends MyReceiptDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.destContact, "field 'destContact'");
    target.destContact = finder.castView(view, R.id.destContact, "field 'destContact'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.receiptStatus, "field 'receiptStatus'");
    target.receiptStatus = finder.castView(view, R.id.receiptStatus, "field 'receiptStatus'");
    view = finder.findRequiredView(source, R.id.descr, "field 'descr'");
    target.descr = finder.castView(view, R.id.descr, "field 'descr'");
    view = finder.findRequiredView(source, R.id.cubic, "field 'cubic'");
    target.cubic = finder.castView(view, R.id.cubic, "field 'cubic'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.receiptNum, "field 'receiptNum'");
    target.receiptNum = finder.castView(view, R.id.receiptNum, "field 'receiptNum'");
    view = finder.findRequiredView(source, R.id.receiptAsk, "field 'receiptAsk'");
    target.receiptAsk = finder.castView(view, R.id.receiptAsk, "field 'receiptAsk'");
    view = finder.findRequiredView(source, R.id.resultText, "field 'resultText'");
    target.resultText = finder.castView(view, R.id.resultText, "field 'resultText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    // This one lookup serves both the field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.resultLayout, "field 'resultLayout' and method 'onClick'");
    target.resultLayout = finder.castView(view, R.id.resultLayout, "field 'resultLayout'");
    // DebouncingOnClickListener drops further clicks that arrive while a previous click is still
    // being handled, so a rapid double tap on this layout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    // btnOk starts the sign request, so debouncing keeps a fast double tap from sending it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views, which still
    // hold target through the forwarding lambdas.
    target.destContact = null;
    target.name = null;
    target.receiptStatus = null;
    target.descr = null;
    target.cubic = null;
    target.weight = null;
    target.receiptNum = null;
    target.receiptAsk = null;
    target.resultText = null;
    target.recyclerView = null;
    target.remarks = null;
    target.resultLayout = null;
    target.btnOk = null;
  }
}
