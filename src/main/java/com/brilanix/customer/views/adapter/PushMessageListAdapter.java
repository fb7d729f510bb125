/*
 * Lists push messages by building or reusing a PushMessageItemView for each row and binding the
 * matching PushMessageViewModel to it. List storage, counting and item lookup come from
 * BaseListAdapter.
 */
package com.brilanix.customer.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilanix.customer.model.PushMessageViewModel;
import com.brilanix.customer.views.adapter.base.BaseListAdapter;
import com.brilanix.customer.views.viewGroup.PushMessageItemView;
import com.brilanix.customer.views.viewGroup.PushMessageItemView_;

import java.util.ArrayList;

public class PushMessageListAdapter extends BaseListAdapter<PushMessageViewModel> {
    public PushMessageListAdapter(Context context, ArrayList<PushMessageViewModel> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PushMessageItemView pushMessageItemView;
        // With no recycled row, a new item view is built; otherwise the recycled view is cast back
        // and rebound.
        if (convertView == null) {
            pushMessageItemView = PushMessageItemView_.build(getContext());
        } else {
            pushMessageItemView = (PushMessageItemView) convertView;
        }

        pushMessageItemView.bind(getItem(i));
        return pushMessageItemView;
    }
}
