/*
 * Two shared values drive the wheel: the index of the current item and a pixel offset from its
 * rest place. Drags, and the Scroller positions that computeScroll reads during a fling, feed
 * scrollItems, which turns an offset past half a row into a change of index through
 * changeCurrentItem, where listeners are told. onDraw only reads both values; setAdapter and
 * setCurrentItem stop any fling and zero the offset first.
 */
package com.rennetix.library.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * WheelView: a vertical picker that shows the visible items around the current one, the current
 * one in the middle band. Dragging or flinging moves the items; a tap on a row above or below the
 * band moves that row into it. Every change of the current item is told to the changing listeners.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int ITEM_COLOR = 0xFF888888;
    private static final int LINE_COLOR = 0xFFCCCCCC;

    private WheelAdapter adapter;
    /**
     * Index into the adapter, kept within 0 to count-1, and 0 when there are no items.
     */
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Height of one row in pixels; scroll steps, tap rows and drawing positions are all multiples
     * of it.
     */
    private final int itemHeight;
    private final int itemPadding;

    // pixels the items are moved from their rest place; positive moves them down
    private float offset;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Scroller y already applied, so each computeScroll step moves the items by the new distance
     * only.
     */
    private int lastFlingY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Text height rounded up plus padding on both sides, e.g. ascent -19.2 and descent 5 give
        // 25, plus 2 × 16 px padding makes 57; the floor of 1 keeps the divisions by itemHeight
        // defined.
        itemHeight = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent) + 2 * itemPadding);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets the items. The current item stays where it is when the new items still have it,
     * otherwise it moves to the nearest one that exists; no listener is told.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Clamps the old index into the new range, e.g. current 7 with 5 new items becomes 4; an
        // empty or null adapter gives 0.
        currentItem = count == 0 ? 0 : Math.min(Math.max(currentItem, 0), count - 1);
        // A running fling and a half-scrolled offset belong to the old items, so both are dropped.
        scroller.forceFinished(true);
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * How many rows the wheel is high.
     */
    public void setVisibleItems(int count) {
        // At least one row, so the measured height is never zero rows.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item and tells the changing listeners when it differs from the
     * current one. An index outside the items is ignored.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (index < 0 || index >= count) {
            return;
        }
        // Without stopping it, a running fling would keep moving the wheel through computeScroll
        // away from the chosen index.
        scroller.forceFinished(true);
        offset = 0;
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy so a listener may add listeners during onChanged without breaking
        // the loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        int count = getItemsCount();
        // Every item is measured so the width fits the widest text; this work grows with the item
        // count.
        for (int i = 0; i < count; i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(item));
            }
        }
        if (adapter != null && adapter.getMaximumLength() > 0) {
            // A maximum length widens the column to that many widths of the digit zero, e.g. 4 for
            // four-digit numbers; zero or negative leaves the measured width alone.
            textWidth = Math.max(textWidth, adapter.getMaximumLength() * textPaint.measureText("0"));
        }
        int width = (int) Math.ceil(textWidth) + 4 * itemPadding + getPaddingLeft() + getPaddingRight();
        int height = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float getCenterY() {
        // Middle of the area inside the padding, where the current item rests.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getCenterY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // the band of the current item
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2f, linePaint);

        if (adapter == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // One row beyond half the visible count on each side, e.g. 5 visible gives i from -3 to 3,
        // so a row sliding in at an edge is already drawn; the clip above hides what falls
        // outside.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // Indices past either end return null from the adapter and are skipped, leaving blank
            // rows beyond the first and last item.
            String item = adapter.getItem(currentItem + i);
            if (item == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Fraction of the way to the outermost drawn row, capped at 1; the alpha below fades
            // from 255 at the centre to 76 there.
            float distance = Math.min(1f, Math.abs(y - centerY) / (half * itemHeight));
            // Only the row within half a row of the centre gets the darker colour, so it follows
            // the offset during a drag.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? SELECTED_COLOR : ITEM_COLOR);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(item, centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        canvas.restore();
    }

    /**
     * Moves the items by dy pixels, changing the current item each time a neighbour passes the
     * middle of the band. The items do not move past the first or the last one.
     */
    private void scrollItems(float dy) {
        int count = getItemsCount();
        offset += dy;
        // Items moved down by more than half a row bring the previous item into the band, e.g.
        // itemHeight 57 and offset 35 become offset -22 with the index one lower; the loop handles
        // jumps of several rows.
        while (offset > itemHeight / 2f && currentItem > 0) {
            offset -= itemHeight;
            changeCurrentItem(currentItem - 1);
        }
        while (offset < -itemHeight / 2f && currentItem < count - 1) {
            offset += itemHeight;
            changeCurrentItem(currentItem + 1);
        }
        // At the first item the items cannot move further down, nor at the last further up, so the
        // offset is cut to 0 and a fling reaching the end stops there.
        if ((currentItem <= 0 && offset > 0) || (currentItem >= count - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    // puts the current item back into the middle of the band
    private void settle() {
        // Snaps without animation: the remaining offset is dropped and the current index kept.
        offset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop is not applied; once dragging, each move adds
                // only the distance since the previous event, because lastY is updated on every
                // move.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollItems(y - lastY);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        lastFlingY = 0;
                        // The fling starts at 0 with bounds of plus or minus the height of all
                        // items, enough for any number of rows; scrollItems stops it earlier at
                        // the first or last item.
                        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -itemHeight * getItemsCount(),
                                itemHeight * getItemsCount());
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // a tap: the tapped row becomes the current item
                    int rows = Math.round((y - getCenterY()) / itemHeight);
                    int target = Math.min(Math.max(currentItem + rows, 0), getItemsCount() - 1);
                    setCurrentItem(target);
                    performClick();
                }
                // Each gesture gets its own tracker; the next ACTION_DOWN obtains a fresh one.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the index reached so far and drops the partial offset.
                settle();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // True while the fling still moves; this runs during drawing, which
        // postInvalidateOnAnimation keeps requesting until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollItems(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
