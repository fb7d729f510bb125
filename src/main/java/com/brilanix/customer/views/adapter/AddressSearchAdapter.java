/*
 * Feeds an AutoCompleteTextView from a list the caller fills, one AddressSearchItemView row per
 * entry. Its filter returns the whole list for any typed text and only refreshes the drop-down, so
 * the caller alone decides what shows. Choosing a row puts that entry's title name into the text
 * field.
 */
package com.brilanix.customer.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.views.viewGroup.AddressSearchItemView;
import com.brilanix.customer.views.viewGroup.AddressSearchItemView_;

import java.util.List;

/**
 * Drop-down of an AutoCompleteTextView: the given addresses (history or search results), each as an
 * AddressSearchItemView row. The list is already what should show, so the filter lets every item
 * through whatever was typed.
 */
public class AddressSearchAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * The caller's list is kept by reference. Changes the caller makes show on the next
     * notifyDataSetChanged or filter pass.
     */
    private final List<AddressSearchModel> list;

    public AddressSearchAdapter(Context context, List<AddressSearchModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. With a count of 0 the list view never calls getItem, so
        // list.get is not reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public AddressSearchModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressSearchItemView view;
        // Recycled rows are reused and cast back, since every row this adapter returns is an
        // AddressSearchItemView.
        if (convertView == null) {
            view = AddressSearchItemView_.build(context);
        } else {
            view = (AddressSearchItemView) convertView;
        }
        view.bind(getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A count of 0 invalidates the data set, so the drop-down has nothing to show.
                // Otherwise the rows are redrawn from the current list.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This text goes into the field when a row is chosen.
                return ((AddressSearchModel) resultValue).getTitleName();
            }
        };
    }
}
