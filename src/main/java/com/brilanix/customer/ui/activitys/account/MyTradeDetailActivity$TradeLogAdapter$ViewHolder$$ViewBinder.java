/*
 * Fills the three TextView fields of a trade-log row holder from views looked up by id in the
 * source, and clears them on unbind. Each lookup is followed by a cast to the field's declared
 * type.
 */
package com.brilanix.customer.ui.activitys.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyTradeDetailActivity$TradeLogAdapter$ViewHolder$$ViewBinder<T extends com.brilanix.customer.ui.activitys.account.MyTradeDetailActivity.TradeLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tradeAmount, "field 'tradeAmount'");
    target.tradeAmount = finder.castView(view, R.id.tradeAmount, "field 'tradeAmount'");
    view = finder.findRequiredView(source, R.id.createdAt, "field 'createdAt'");
    target.createdAt = finder.castView(view, R.id.createdAt, "field 'createdAt'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
  }

  /**
   * Unbind nulls the same three fields that bind set, so the holder keeps no view references
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tradeAmount = null;
    target.createdAt = null;
    target.summary = null;
  }
}
