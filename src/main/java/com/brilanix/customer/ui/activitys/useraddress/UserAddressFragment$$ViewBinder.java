/*
 * Binds the fragment's PullLoadMoreRecyclerView field by its id when ButterKnife.bind(this, view)
 * runs for UserAddressFragment, and clears the field on unbind.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class UserAddressFragment$$ViewBinder<T extends UserAddressFragment> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
  }
}
