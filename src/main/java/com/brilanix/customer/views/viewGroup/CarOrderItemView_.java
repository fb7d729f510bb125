/*
 * A concrete subclass that wires up the order row. Construction fetches the application context,
 * and build inflates the row layout into itself once. Inflation then notifies this instance, so it
 * looks up each child view and attaches click listeners that call the parent class's handlers.
 * Rows should be created through build, because that is what triggers inflation and view lookup,
 * and the parent's bind relies on those fields being set.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarOrderItemView_ extends CarOrderItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CarOrderItemView_(Context context) {
        super(context);
        init_();
    }

    public static CarOrderItemView build(Context context) {
        CarOrderItemView_ instance = new CarOrderItemView_(context);
        // Calling onFinishInflate here inflates the layout and fills the view fields before the
        // row is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_car_orderinfo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's own notifier is swapped in just long enough to register this listener on
        // it, then the previous notifier is restored, so the registration does not land on another
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appContext = AppContext_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderId = ((TextView) hasViews.findViewById(R.id.orderId));
        destList = ((LinearLayout) hasViews.findViewById(R.id.destList));
        cancelOrder = ((TextView) hasViews.findViewById(R.id.cancelOrder));
        orderDateTime = ((TextView) hasViews.findViewById(R.id.orderDateTime));
        payOrder = ((TextView) hasViews.findViewById(R.id.payOrder));
        orderStatus = ((TextView) hasViews.findViewById(R.id.orderStatus));
        View view_orderDetail = hasViews.findViewById(R.id.orderDetail);
        // Listeners attach only when the id exists in the inflated layout; a missing view is
        // skipped rather than causing a failure.
        if (view_orderDetail!= null) {
            view_orderDetail.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CarOrderItemView_.this.orderDetail();
                }

            }
            );
        }
        if (cancelOrder!= null) {
            cancelOrder.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CarOrderItemView_.this.cancelOrder();
                }

            }
            );
        }
        if (payOrder!= null) {
            payOrder.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CarOrderItemView_.this.payOrder();
                }

            }
            );
        }
        View view_itemInfo = hasViews.findViewById(R.id.itemInfo);
        if (view_itemInfo!= null) {
            view_itemInfo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CarOrderItemView_.this.itemInfo();
                }

            }
            );
        }
    }

}
