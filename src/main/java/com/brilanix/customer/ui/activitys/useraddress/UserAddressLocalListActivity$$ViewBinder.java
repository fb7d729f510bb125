/*
 * Binds the activity's RecyclerView field by its id when ButterKnife.bind runs for
 * UserAddressLocalListActivity, failing with the field name if the layout lacks it, and clears the
 * field on unbind.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class UserAddressLocalListActivity$$ViewBinder<T extends UserAddressLocalListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
