/*
 * Subclass that makes ScatteredOrderItemView usable. It injects appContext, inflates
 * item_scattered_orderinfo into itself, looks up the row's text views and routes their clicks to
 * the parent's handlers. The constructor registers the instance for view-change callbacks. The
 * first onFinishInflate inflates the layout and fires onViewChanged, which does the lookups.
 * Create rows in code through build, because the plain constructor leaves the views null until
 * onFinishInflate runs, and bind would then fail.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScatteredOrderItemView_ extends ScatteredOrderItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ScatteredOrderItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view created in code is not inflated by the
     * framework. The returned row is ready for bind.
     */
    public static ScatteredOrderItemView build(Context context) {
        ScatteredOrderItemView_ instance = new ScatteredOrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_scattered_orderinfo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the listener registration lands on it, then
        // restores the previous notifier so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appContext = AppContext_ .getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderGoodDec = (TextView) hasViews.findViewById(R.id.orderGoodDec);
        orderContactAndTel = (TextView) hasViews.findViewById(R.id.orderContactAndTel);
        orderDateTime = (TextView) hasViews.findViewById(R.id.orderDateTime);
        cancelOrder = (TextView) hasViews.findViewById(R.id.cancelOrder);
        orderStatus = (TextView) hasViews.findViewById(R.id.orderStatus);
        orderId = (TextView) hasViews.findViewById(R.id.orderId);
        payOrder = (TextView) hasViews.findViewById(R.id.payOrder);
        // Each listener is attached only if the layout has that id. A missing view leaves its
        // action inert instead of failing.
        if (payOrder!= null) {
            payOrder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScatteredOrderItemView_.this.payOrder();
                }

            }
            );
        }
        // orderDetail and itemInfo are separate views in the layout but lead to the same detail
        // screen.
        View view_orderDetail = hasViews.findViewById(R.id.orderDetail);
        if (view_orderDetail!= null) {
            view_orderDetail.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScatteredOrderItemView_.this.orderDetail();
                }

            }
            );
        }
        View view_itemInfo = hasViews.findViewById(R.id.itemInfo);
        if (view_itemInfo!= null) {
            view_itemInfo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScatteredOrderItemView_.this.itemInfo();
                }

            }
            );
        }
        if (cancelOrder!= null) {
            cancelOrder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScatteredOrderItemView_.this.cancelOrder();
                }

            }
            );
        }
    }

}
