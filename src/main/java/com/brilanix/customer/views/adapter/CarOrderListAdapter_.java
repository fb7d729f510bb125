package com.brilanix.customer.views.adapter;

import android.content.Context;

public final class CarOrderListAdapter_
    extends CarOrderListAdapter
{

    private Context context_;

    private CarOrderListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a new adapter on every call; nothing is shared between callers.
     */
    public static CarOrderListAdapter_ getInstance_(Context context) {
        return new CarOrderListAdapter_(context);
    }

    private void init_() {
    }

    /**
     * The Fragments and Views may be recreated. In this case rebind the existing instances of this
     * object to the new Fragments and Views.
     *
     * @param context The context to use.
     */
    public void rebind(Context context) {
        // Only replaces context_. The mContext used by getView still comes from with().
        context_ = context;
        init_();
    }

}
