/*
 * Fills the eight view fields of an address row holder from the row view, with one id lookup and
 * cast for each field, and nulls all eight on unbind. The holder's constructor runs bind through
 * ButterKnife.bind(this, itemView). castView converts each found view to the field's declared
 * type, such as ImageView, TextView, RelativeLayout or Button.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class UserAddressFragment$DataAdapter$ViewHolder$$ViewBinder<T extends UserAddressFragment.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing any of these ids stops binding with an
    // error that names the field; the layout and this list must change together.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tvCityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tvCityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tvNameAndMobile, "field 'tvNameAndMobile'");
    target.tvNameAndMobile = finder.castView(view, R.id.tvNameAndMobile, "field 'tvNameAndMobile'");
    view = finder.findRequiredView(source, R.id.showMoRen, "field 'showMoRen'");
    target.showMoRen = finder.castView(view, R.id.showMoRen, "field 'showMoRen'");
    view = finder.findRequiredView(source, R.id.ClickAddress, "field 'ClickAddress'");
    target.ClickAddress = finder.castView(view, R.id.ClickAddress, "field 'ClickAddress'");
    view = finder.findRequiredView(source, R.id.shanchu, "field 'shanchu'");
    target.shanchu = finder.castView(view, R.id.shanchu, "field 'shanchu'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    view = finder.findRequiredView(source, R.id.shemoren, "field 'shemoren'");
    target.shemoren = finder.castView(view, R.id.shemoren, "field 'shemoren'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the holder's references to the row views.
    target.image = null;
    target.tvCityName = null;
    target.tvNameAndMobile = null;
    target.showMoRen = null;
    target.ClickAddress = null;
    target.shanchu = null;
    target.bianji = null;
    target.shemoren = null;
  }
}
