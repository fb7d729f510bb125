/*
 * ButterKnife view binder for the search result row holder: bind looks up the five required views
 * of an item layout (image, two text views, the showAddress text and the clickAddress layout) in
 * source, casts each to its field type and stores it on the holder. Each lookup is required, so a
 * row layout lacking any of these ids fails at bind time rather than later. unbind sets all five
 * fields back to null.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class AddressSearchActivity$DataAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.useraddress.AddressSearchActivity.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tvAddressName, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tvAddressName, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.showAddress, "field 'showAddress'");
    target.showAddress = finder.castView(view, R.id.showAddress, "field 'showAddress'");
    view = finder.findRequiredView(source, R.id.clickAddress, "field 'clickAddress'");
    target.clickAddress = finder.castView(view, R.id.clickAddress, "field 'clickAddress'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.tvCityName = null;
    target.tvAddressName = null;
    target.showAddress = null;
    target.clickAddress = null;
  }
}
