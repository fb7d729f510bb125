/*
 * Feeds car-order search results to a list view. The caller obtains the bean, calls with() to
 * supply the context and owning fragment, and seeds or replaces the data through withEmptyData or
 * setArrayList. getView reuses or builds a CarOrderItemView for each row and binds the item, the
 * parent and the fragment to it, so with() must run before rows are drawn.
 */
package com.brilanix.customer.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.views.activitys.aboutMine.MyCarOrderListFrag;
import com.brilanix.customer.views.viewGroup.CarOrderItemView;
import com.brilanix.customer.views.viewGroup.CarOrderItemView_;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean
public class CarOrderListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyCarOrderSearchResponse> tArrayList;
    private MyCarOrderListFrag frag;

    public CarOrderListAdapter() {}

    public CarOrderListAdapter with(Context context,MyCarOrderListFrag frag){
        this.frag = frag;
        this.mContext = context;
        return this;
    }

    public CarOrderListAdapter withEmptyData(ArrayList<MyCarOrderSearchResponse> arrayList) {
        tArrayList = arrayList;
        return this;
    }

    public void setArrayList(ArrayList<MyCarOrderSearchResponse> tArrayList) {
        this.setArrayList(tArrayList, false);
    }

    /**
     * With isNew true, the given list replaces the current one; otherwise its items are appended.
     * Appending needs a list already set, for example through withEmptyData. Either way, the
     * attached list view is told to redraw.
     */
    public void setArrayList(ArrayList<MyCarOrderSearchResponse> tArrayList, boolean isNew) {
        if (isNew)
            this.tArrayList = tArrayList;
        else
            this.tArrayList.addAll(tArrayList);
        this.notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CarOrderItemView carOrderItemView;
        // A null convertView means there is no row to recycle, so a fresh item view is built;
        // otherwise the recycled view is cast back and rebound to the new item.
        if (convertView == null)
            carOrderItemView = CarOrderItemView_.build(getContext());
        else
            carOrderItemView = (CarOrderItemView) convertView;

        carOrderItemView.bind(getItem(position),viewGroup,frag);
        return carOrderItemView;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, which also keeps getView from being asked for
        // items.
        return tArrayList == null || tArrayList.size() < 1 ? 0 : tArrayList.size();
    }

    @Override
    public MyCarOrderSearchResponse getItem(int i) {
        // Returns null when there is no data; otherwise position i is read directly from the list.
        return tArrayList == null || tArrayList.size() < 1 ? null : tArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
