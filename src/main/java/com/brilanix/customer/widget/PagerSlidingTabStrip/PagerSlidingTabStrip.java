/*
 * Builds a row of equal-width TextView tabs from the ViewPager adapter's page titles each time
 * setViewPager is called. It keeps tab and page in step both ways: a tab click sets the pager's
 * current item, and the page-selected callback recolours the tabs through select. onDraw draws a 3
 * dp bar in the primary colour under the current item's tab. Tabs are built only inside
 * setViewPager, so a changed adapter needs another call.
 */
package com.brilanix.customer.widget.PagerSlidingTabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;

/**
 * A row of tabs over a ViewPager: one tab per page showing the adapter's page title, the current
 * page's tab underlined; tapping a tab selects its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager pager;
    private final Paint indicatorPaint = new Paint();
    /**
     * 3 dp in pixels. Tab padding is four times this, that is 12 dp.
     */
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this call the indicator bar would never be
        // drawn.
        setWillNotDraw(false);
        selectedColor = getResources().getColor(R.color.colorPrimary);
        normalColor = getResources().getColor(R.color.FontColor);
        indicatorPaint.setColor(selectedColor);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
    }

    /** Builds one tab per page of the pager's adapter and follows the pager's page. */
    public void setViewPager(ViewPager pager) {
        // Unhooks the earlier pager so its page changes no longer restyle this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = indicatorHeight * 4;
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share, e.g. three tabs on a 900 px
            // strip are 300 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The tab at position gets selected state and selectedColor, every other tab
            // normalColor. invalidate then redraws the bar under the new tab.
            child.setSelected(i == position);
            ((TextView) child).setTextColor(i == position ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || getChildCount() == 0) {
            return;
        }
        // Clamps the current item to the last tab in case the pager has more pages than tabs were
        // built for. The bar fills the bottom indicatorHeight pixels between that tab's left and
        // right edges.
        View tab = getChildAt(Math.min(pager.getCurrentItem(), getChildCount() - 1));
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
