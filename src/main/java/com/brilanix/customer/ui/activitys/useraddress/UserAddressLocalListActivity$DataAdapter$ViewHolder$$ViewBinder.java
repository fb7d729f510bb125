/*
 * Fills the two TextView fields of a locally stored address row holder from the row view by id,
 * stopping with the field's name if either id is missing, and nulls both on unbind. The holder's
 * constructor runs it through ButterKnife.bind.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class UserAddressLocalListActivity$DataAdapter$ViewHolder$$ViewBinder<T extends UserAddressLocalListActivity.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressMsg, "field 'addressMsg'");
    target.addressMsg = finder.castView(view, R.id.addressMsg, "field 'addressMsg'");
    view = finder.findRequiredView(source, R.id.contactMsg, "field 'contactMsg'");
    target.contactMsg = finder.castView(view, R.id.contactMsg, "field 'contactMsg'");
  }

  @Override
  public void unbind(T target) {
    target.addressMsg = null;
    target.contactMsg = null;
  }
}
