package com.brilanix.customer.views.adapter;

import android.content.Context;

public final class ScatteredOrderListAdapter_
    extends ScatteredOrderListAdapter
{

    private Context context_;

    private ScatteredOrderListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call creates a separate adapter.
     */
    public static ScatteredOrderListAdapter_ getInstance_(Context context) {
        return new ScatteredOrderListAdapter_(context);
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
        // Only context_ changes here. The Context used for rows is the one set through with().
        context_ = context;
        init_();
    }

}
