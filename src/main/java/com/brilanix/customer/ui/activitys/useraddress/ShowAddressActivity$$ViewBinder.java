/*
 * Binds the activity's mapView and dataList fields to the views with matching ids in the given
 * source, failing if either view is missing or has the wrong type, and sets both fields back to
 * null on unbind.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.brilanix.customer.R;

public class ShowAddressActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.useraddress.ShowAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.dataList, "field 'dataList'");
    target.dataList = finder.castView(view, R.id.dataList, "field 'dataList'");
  }

  /**
   * Nulling both fields drops the activity's references to the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.dataList = null;
  }
}
