/*
 * Generic list adapter base that stores the data list, a context and an optional fragment. It
 * implements count, item lookup and position-based ids, leaving getView to subclasses such as
 * PushMessageListAdapter. The list can be replaced or extended through setArrayList, which then
 * tells the attached view to redraw.
 */
package com.brilanix.customer.views.adapter.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private ArrayList<T> tArrayList;
    private Context mContext;
    private Fragment mFragment;

    public BaseListAdapter<T> with(Context context) {
        this.mContext = context;
        return this;
    }

    public BaseListAdapter<T> with(Fragment fragment) {
        this.mFragment = fragment;
        return this;
    }

    public ArrayList<T> getArrayList() {
        return tArrayList;
    }

    public void setArrayList(ArrayList<T> tArrayList) {
        this.setArrayList(tArrayList, false);
    }

    /**
     * isNew true swaps in the given list; false appends its items. Appending requires a list
     * already set, through a constructor or an earlier replace.
     */
    public void setArrayList(ArrayList<T> tArrayList, boolean isNew) {
        if (isNew)
            this.tArrayList = tArrayList;
        else
            this.tArrayList.addAll(tArrayList);
        this.notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public BaseListAdapter(Context context, ArrayList<T> arrayList) {
        this.tArrayList = arrayList;
        this.mContext = context;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public BaseListAdapter(Context context, ArrayList<T> arrayList, Fragment fragment) {
        this.tArrayList = arrayList;
        this.mContext = context;
        this.mFragment = fragment;
    }

    @Override
    public int getCount() {
        // Reports zero rows for a null or empty list.
        return tArrayList == null || tArrayList.size() < 1 ? 0 : tArrayList.size();
    }

    @Override
    public T getItem(int i) {
        return tArrayList == null || tArrayList.size() < 1 ? null : tArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it shifts when items are inserted or removed.
        return i;
    }
}
