/*
 * Adds sort and search icons to the general title bar, created in code and appended to the
 * layout's right-hand container, search before sort. A tap on either icon is forwarded to its
 * listener and dropped while none is set. Callers can hide the two built-in icons, append more
 * icons after them or reach the icons directly through the getters.
 */
package com.rennetix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennetix.library.R;

public class HandleTitleView extends GeneralTitleView {

    private OnSortOnClickListener mSortOnClickListener;
    private OnSearchOnClickListener mOnSearchOnClickListener;
    private LinearLayout llRightContainer;

    protected ImageView sortImageView = null;
    protected ImageView searchImageView = null;

    public ImageView getSortImageView() {
        return sortImageView;
    }

    public ImageView getSearchImageView() {
        return searchImageView;
    }

    public HandleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initEx has to run after the parent constructor, whose init inflated the layout and set
        // localView, which initEx needs to find the right-hand container.
        this.initEx();
    }

    private void initEx() {
        llRightContainer = (LinearLayout) localView.findViewById(R.id.llRightContainer);
        sortImageView = new ImageView(getContext());
        sortImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_white));

        searchImageView = new ImageView(getContext());
        searchImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_white));

        sortImageView.setOnClickListener(new SortOnClickListener());
        searchImageView.setOnClickListener(new SearchOnClickListener());
        // 添加上去
        llRightContainer.addView(searchImageView);
        llRightContainer.addView(sortImageView);

    }

    /**
     * INVISIBLE keeps the two icons' space, so icons added later keep their positions.
     */
    public void visibilityGeneralImageView() {

        sortImageView.setVisibility(View.INVISIBLE);
        searchImageView.setVisibility(View.INVISIBLE);

    }

    /**
     * Added after the sort and search icons, sized to its own content in both directions.
     */
    public void addChildHandleImageView(final ImageView imageView) {
        llRightContainer.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSortImageViewVisibility(int visibility) {
        if (sortImageView != null) {
            sortImageView.setVisibility(visibility);
        }
    }

    public void setSearchImageViewVisibility(int visibility) {
        if (searchImageView != null) {
            searchImageView.setVisibility(visibility);
        }
    }

    public void setOnSortOnClickListener(OnSortOnClickListener onSortOnClickListener) {
        mSortOnClickListener = onSortOnClickListener;
    }

    public void setOnSearchOnClickListener(OnSearchOnClickListener onSearchOnClickListener) {
        mOnSearchOnClickListener = onSearchOnClickListener;
    }

    /**
     * The listener is read at tap time, so setting it after construction still takes effect.
     */
    private class SortOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mSortOnClickListener != null) {
                mSortOnClickListener.onClick(v);
            }
        }
    }

    private class SearchOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mOnSearchOnClickListener != null) {
                mOnSearchOnClickListener.onClick(v);
            }
        }
    }

    public interface OnSortOnClickListener {
        void onClick(View v);
    }

    /**
     * Single-method callback that receives the tapped search icon.
     */
    public interface OnSearchOnClickListener {
        void onClick(View v);
    }

}
