/*
 * Binds the three TextViews of a message row, dataType, createdTime and messageContent, from the
 * row view passed as source to the matching holder fields, and nulls all three on unbind. Each
 * lookup is required, so a row layout missing any of these ids fails when the holder is created.
 */
package com.brilanix.customer.ui.activitys.messagecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.messagecenter.MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dataType, "field 'dataType'");
    target.dataType = (TextView) finder.castView(view, R.id.dataType, "field 'dataType'");
    view = (View) finder.findRequiredView(source, R.id.createdTime, "field 'createdTime'");
    target.createdTime = (TextView) finder.castView(view, R.id.createdTime, "field 'createdTime'");
    view = (View) finder.findRequiredView(source, R.id.messageContent, "field 'messageContent'");
    target.messageContent = (TextView) finder.castView(view, R.id.messageContent, "field 'messageContent'");
  }

  @Override public void unbind(T target) {
    target.dataType = null;
    target.createdTime = null;
    target.messageContent = null;
  }
}
