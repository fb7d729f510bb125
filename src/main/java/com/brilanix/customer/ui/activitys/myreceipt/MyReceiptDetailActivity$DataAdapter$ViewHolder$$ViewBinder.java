/*
 * Fills in the thumbnail image and root layout of one grid cell's holder from its item view, and
 * clears both on unbind; it sets no click handler, because the holder's own constructor attaches
 * one.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyReceiptDetailActivity$DataAdapter$ViewHolder$$ViewBinder<T extends MyReceiptDetailActivity.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references that bind assigned, in no particular order.
    target.goodsImage = null;
    target.root = null;
  }
}
