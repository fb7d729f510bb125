/*
 * Connects FindPasswordActivity's annotated fields to the views in its layout and routes clicks on
 * its two buttons to its onClick. bind finds each view by id in the source, casts it to the
 * field's type and stores it on the target. unbind clears the same seven fields so the activity
 * stops holding the views. personButton is stored but gets no listener, so the activity only reads
 * its checked state.
 */
package com.brilanix.customer.ui.activitys.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.verityCode, "field 'verityCode'");
    target.verityCode = finder.castView(view, R.id.verityCode, "field 'verityCode'");
    view = finder.findRequiredView(source, R.id.btnReceiveButton, "field 'btnReceiveButton' and method 'onClick'");
    target.btnReceiveButton = finder.castView(view, R.id.btnReceiveButton, "field 'btnReceiveButton'");
    // The debouncing listener drops further clicks until its re-enable task runs on the main
    // thread, so a double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verityCodeRemind, "field 'verityCodeRemind'");
    target.verityCodeRemind = finder.castView(view, R.id.verityCodeRemind, "field 'verityCodeRemind'");
    view = finder.findRequiredView(source, R.id.newPassWord, "field 'newPassWord'");
    target.newPassWord = finder.castView(view, R.id.newPassWord, "field 'newPassWord'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personButton, "field 'personButton'");
    target.personButton = finder.castView(view, R.id.personButton, "field 'personButton'");
  }

  /**
   * Must null exactly the fields bind assigned; a field added to bind without a matching line here
   * keeps its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.verityCode = null;
    target.btnReceiveButton = null;
    target.verityCodeRemind = null;
    target.newPassWord = null;
    target.btnOk = null;
    target.personButton = null;
  }
}
