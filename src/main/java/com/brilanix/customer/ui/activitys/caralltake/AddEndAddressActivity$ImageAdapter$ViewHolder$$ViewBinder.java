/*
 * Binds the goodsImage view and the root layout of one image grid cell to its ViewHolder: bind
 * finds and casts each required view by id within the cell's view, and unbind clears both fields.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class AddEndAddressActivity$ImageAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.caralltake.AddEndAddressActivity.ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImage = null;
    target.root = null;
  }
}
