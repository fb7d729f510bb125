/*
 * Connects LoginActivity's fields to its layout views and sends clicks on the two account-type
 * radio buttons and on the login, register and find-password controls to the activity's single
 * onClick, which switches on the view id. bind resolves, casts and stores each view in turn, and
 * unbind nulls the same eight fields. radioGroup is stored without a listener.
 */
package com.brilanix.customer.ui.activitys.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanix.customer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail and a view of the wrong class makes castView fail;
    // either error names this field and happens during bind.
    view = finder.findRequiredView(source, R.id.personButton, "field 'personButton' and method 'onClick'");
    target.personButton = finder.castView(view, R.id.personButton, "field 'personButton'");
    // Each control gets its own debouncing instance, but all of them forward to the same onClick.
    // The debounce flag is shared across instances, so a click on one briefly blocks the others
    // until its re-enable task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyButton, "field 'companyButton' and method 'onClick'");
    target.companyButton = finder.castView(view, R.id.companyButton, "field 'companyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.mobileNum, "field 'mobileNum'");
    target.mobileNum = finder.castView(view, R.id.mobileNum, "field 'mobileNum'");
    view = finder.findRequiredView(source, R.id.passWord, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.passWord, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegiste, "field 'btnRegiste' and method 'onClick'");
    target.btnRegiste = finder.castView(view, R.id.btnRegiste, "field 'btnRegiste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFindPassword, "field 'btnFindPassword' and method 'onClick'");
    target.btnFindPassword = finder.castView(view, R.id.btnFindPassword, "field 'btnFindPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned so the activity no longer holds the views; the listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.personButton = null;
    target.companyButton = null;
    target.radioGroup = null;
    target.mobileNum = null;
    target.passWord = null;
    target.btnLogin = null;
    target.btnRegiste = null;
    target.btnFindPassword = null;
  }
}
