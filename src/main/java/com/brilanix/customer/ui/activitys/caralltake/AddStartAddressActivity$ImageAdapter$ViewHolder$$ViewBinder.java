/*
 * Finds the goodsImage view inside one grid cell, stores it in the view holder's field, and clears
 * that field on unbind. The id must exist in the cell layout.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.view.View;

import com.brilanix.customer.R;

public class AddStartAddressActivity$ImageAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.caralltake.AddStartAddressActivity.ImageAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
  }

  @Override public void unbind(T target) {
    target.goodsImage = null;
  }
}
