/*
 * Looks up ten views by id in the source and assigns them to UserCenterActivity's fields: one
 * ImageView, eight TextViews and one LinearLayout. Each lookup uses findRequiredView, so a missing
 * id stops binding with an error naming the field, and castView checks the view against the
 * field's type. unbind sets every one of those fields back to null.
 */
package com.brilanix.customer.ui.activitys.aboutmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the cast result is stored in the target.
    View view;
    // findRequiredView throws rather than returning null, so the cast never sees a missing view.
    view = finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'");
    target.logoImage = finder.<ImageView>castView(view, R.id.logoImage, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.<TextView>castView(view, R.id.nameText, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.myAccountText, "field 'myAccountText'");
    target.myAccountText = finder.<TextView>castView(view, R.id.myAccountText, "field 'myAccountText'");
    view = finder.findRequiredView(source, R.id.myOrderText, "field 'myOrderText'");
    target.myOrderText = finder.<TextView>castView(view, R.id.myOrderText, "field 'myOrderText'");
    view = finder.findRequiredView(source, R.id.myReceiptText, "field 'myReceiptText'");
    target.myReceiptText = finder.<TextView>castView(view, R.id.myReceiptText, "field 'myReceiptText'");
    view = finder.findRequiredView(source, R.id.myBillText, "field 'myBillText'");
    target.myBillText = finder.<TextView>castView(view, R.id.myBillText, "field 'myBillText'");
    view = finder.findRequiredView(source, R.id.myAddressText, "field 'myAddressText'");
    target.myAddressText = finder.<TextView>castView(view, R.id.myAddressText, "field 'myAddressText'");
    view = finder.findRequiredView(source, R.id.myInfoText, "field 'myInfoText'");
    target.myInfoText = finder.<TextView>castView(view, R.id.myInfoText, "field 'myInfoText'");
    view = finder.findRequiredView(source, R.id.aboutText, "field 'aboutText'");
    target.aboutText = finder.<TextView>castView(view, R.id.aboutText, "field 'aboutText'");
    // Bound as a LinearLayout because initView hides this row for member users; onItemClick
    // handles the same id.
    view = finder.findRequiredView(source, R.id.myBillClick, "field 'myBillClick'");
    target.myBillClick = finder.<LinearLayout>castView(view, R.id.myBillClick, "field 'myBillClick'");
  }

  /**
   * Drops the view references so the activity no longer holds them; the fields read as null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.logoImage = null;
    target.nameText = null;
    target.myAccountText = null;
    target.myOrderText = null;
    target.myReceiptText = null;
    target.myBillText = null;
    target.myAddressText = null;
    target.myInfoText = null;
    target.aboutText = null;
    target.myBillClick = null;
  }
}
