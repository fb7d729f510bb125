/*
 * Binds the activity's recyclerView field to the view with id recyclerView, found in the given
 * source, and sets the field back to null on unbind.
 */
package com.brilanix.customer.ui.activitys.messagecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MessageCenterActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.messagecenter.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails right away if the layout has no recyclerView id, so a wrong layout is
    // caught at bind time.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
