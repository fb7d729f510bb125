/*
 * ButterKnife view binder for GuideActivity: bind finds the required R.id.mViewPager view in
 * source, casts it and stores it in target.mViewPager, and unbind sets that field back to null.
 */
package com.brilanix.customer.ui.activitys.other;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class GuideActivity$$ViewBinder<T extends com.brilanix.customer.ui.activitys.other.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}
