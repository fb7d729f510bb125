/*
 * Feeds scattered-order search results to a list view. with() supplies the context used to build
 * row views and the fragment handed to each row. withEmptyData or setArrayList seed, replace or
 * extend the data. getView reuses or builds a ScatteredOrderItemView per row and binds the item
 * and fragment to it, so with() must be called before the list is shown.
 */
package com.brilanix.customer.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.views.activitys.aboutMine.MyScatteredOrderListFrag;
import com.brilanix.customer.views.viewGroup.ScatteredOrderItemView;
import com.brilanix.customer.views.viewGroup.ScatteredOrderItemView_;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean
public class ScatteredOrderListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyScatteredOrderSearchResponse> tArrayList;
    private MyScatteredOrderListFrag frag;

    public ScatteredOrderListAdapter() {}

    public ScatteredOrderListAdapter with(Context context,MyScatteredOrderListFrag frag){
        this.frag = frag;
        this.mContext = context;
        return this;
    }

    public ScatteredOrderListAdapter withEmptyData(ArrayList<MyScatteredOrderSearchResponse> arrayList) {
        tArrayList = arrayList;
        return this;
    }

    public void setArrayList(ArrayList<MyScatteredOrderSearchResponse> tArrayList) {
        this.setArrayList(tArrayList, false);
    }

    /**
     * isNew true swaps in the given list; false appends its items to the current list, which
     * therefore must already exist, for example from withEmptyData. The attached view is then
     * notified to redraw.
     */
    public void setArrayList(ArrayList<MyScatteredOrderSearchResponse> tArrayList, boolean isNew) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ScatteredOrderItemView scatteredOrderItemView;
        // Builds a new row view only when the list view has none to recycle.
        if (convertView == null) {
            scatteredOrderItemView = ScatteredOrderItemView_.build(getContext());
        }else{
            scatteredOrderItemView = (ScatteredOrderItemView) convertView;
        }
        scatteredOrderItemView.bind(getItem(i),frag);
        return scatteredOrderItemView;
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero rows.
        return tArrayList == null || tArrayList.size() < 1 ? 0 : tArrayList.size();
    }

    @Override
    public MyScatteredOrderSearchResponse getItem(int i) {
        // Null comes back only when there is no data; otherwise the index is passed straight to
        // the list.
        return tArrayList == null || tArrayList.size() < 1 ? null : tArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
