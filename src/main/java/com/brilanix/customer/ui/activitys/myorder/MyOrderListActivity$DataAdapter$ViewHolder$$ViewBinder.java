/*
 * Binds the eight views of one order row for the list adapter. bind finds each view by id inside
 * source, which is the row's item view passed in by the holder's constructor through
 * ButterKnife.bind, and casts it into the holder field of the same name; unbind clears all eight.
 * Each lookup is required, so a row layout that lacks any of these ids makes bind fail instead of
 * leaving a null field. castView must agree with the holder's declared types: TextViews for the
 * number, date, status and the three action labels, and LinearLayouts for skuInfoLayout and
 * itemInfo.
 */
package com.brilanix.customer.ui.activitys.myorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.customer.R;

public class MyOrderListActivity$DataAdapter$ViewHolder$$ViewBinder<T extends MyOrderListActivity.DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.orderDateTime, "field 'orderDateTime'");
    target.orderDateTime = finder.castView(view, R.id.orderDateTime, "field 'orderDateTime'");
    view = finder.findRequiredView(source, R.id.skuInfoLayout, "field 'skuInfoLayout'");
    target.skuInfoLayout = finder.castView(view, R.id.skuInfoLayout, "field 'skuInfoLayout'");
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.payOrder, "field 'payOrder'");
    target.payOrder = finder.castView(view, R.id.payOrder, "field 'payOrder'");
    view = finder.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancelOrder, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.orderDetail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.orderDetail, "field 'orderDetail'");
    view = finder.findRequiredView(source, R.id.itemInfo, "field 'itemInfo'");
    target.itemInfo = finder.castView(view, R.id.itemInfo, "field 'itemInfo'");
  }

  @Override public void unbind(T target) {
    target.orderId = null;
    target.orderDateTime = null;
    target.skuInfoLayout = null;
    target.orderStatus = null;
    target.payOrder = null;
    target.cancelOrder = null;
    target.orderDetail = null;
    target.itemInfo = null;
  }
}
