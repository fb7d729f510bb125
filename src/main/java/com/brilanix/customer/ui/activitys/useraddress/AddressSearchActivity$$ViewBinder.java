/*
 * ButterKnife view binder for AddressSearchActivity: bind finds the required searchEditText and
 * recyclerView views in source and assigns them to the matching target fields, failing through
 * findRequiredView if either id is absent; unbind nulls both fields so the activity no longer
 * holds its views.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class AddressSearchActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.useraddress.AddressSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.searchEditText = null;
    target.recyclerView = null;
  }
}
