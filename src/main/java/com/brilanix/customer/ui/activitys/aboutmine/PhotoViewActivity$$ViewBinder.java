/*
 * Attaches the ViewPager with id mViewPager to the activity's field in bind, failing with an error
 * that names the field if the view is absent or is not a ViewPager. unbind clears that field.
 */
package com.brilanix.customer.ui.activitys.aboutmine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
