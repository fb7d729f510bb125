package com.rennetix.library.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * PullToRefreshBase: wraps a scrolling view T between a header and a footer. Pulling down while T
 * is at its start shows the header, pulling up while T is at its end (Mode.BOTH only) shows the
 * footer; letting go after pulling far enough keeps it shown as "refreshing" and calls the
 * OnRefreshListener, until onRefreshComplete() hides it again. Views are built in code.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends can be pulled.
     */
    public enum Mode {
        // only the start (pull down, header)
        PULL_FROM_START,
        // the start and the end (pull up, footer)
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Sets things shown on both the header and the footer.
     */
    public interface LoadingLayoutProxy {
        void setLastUpdatedLabel(CharSequence label);
    }

    /**
     * RESET shows nothing. PULLING lets one layout follow the finger. REFRESHING holds that layout
     * at mRefreshDistance, and all touches are ignored until onRefreshComplete().
     */
    private enum State {
        RESET, PULLING, REFRESHING
    }

    // the pull moves the header half as far as the finger
    private static final float FRICTION = 2.0f;

    protected final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mRefreshDistance;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;

    private float mDownY;
    private float mDragStartY;
    private boolean mBeingDragged;
    private boolean mPullFromStart;
    private int mPullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels is the pull (after FRICTION) needed for a release to refresh. At density
        // 2 this is 120 px, so the finger must travel 240 px past the drag start.
        mRefreshDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooterLayout = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);

        // Header and footer start at height 0 and only grow through show(). The wrapped view takes
        // the rest by weight 1, so a growing header pushes it down.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // This must come after addView: show() only sets the height once layout params exist. It
        // also leaves the state RESET.
        hideLoadingLayouts();
    }

    /**
     * Creates the wrapped scrolling view.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its first content, so a pull down starts a refresh.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the wrapped view shows its last content, so a pull up starts a refresh.
     */
    protected abstract boolean isReadyForPullEnd();

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return new LoadingLayoutProxy() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    /**
     * True while the header is out (being pulled or refreshing).
     */
    public boolean isHeaderShown() {
        return mHeaderLayout.getVisibility() == VISIBLE;
    }

    /**
     * True while the footer is out (being pulled or refreshing).
     */
    public boolean isFooterShown() {
        return mFooterLayout.getVisibility() == VISIBLE;
    }

    /**
     * Ends the refresh: the header and the footer go away.
     */
    public void onRefreshComplete() {
        // Clears the drag, so a new pull needs another move past the slop.
        mBeingDragged = false;
        hideLoadingLayouts();
    }

    private void hideLoadingLayouts() {
        mState = State.RESET;
        mPullDistance = 0;
        mHeaderLayout.show(false, 0);
        mFooterLayout.show(false, 0);
    }

    // starts a pull when the finger has moved past the slop towards a pullable end
    private boolean startDragIfPossible(float y) {
        // dy is measured from ACTION_DOWN and is positive downwards. A pull up needs Mode.BOTH as
        // well as the end being reached.
        float dy = y - mDownY;
        if (dy > mTouchSlop && isReadyForPullStart()) {
            mPullFromStart = true;
        } else if (dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
            mPullFromStart = false;
        } else {
            return false;
        }
        mBeingDragged = true;
        // The pull is measured from where the slop was crossed, so the header starts at 0 instead
        // of jumping by the slop.
        mDragStartY = y;
        mState = State.PULLING;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing nothing is intercepted, so the wrapped view keeps scrolling normally.
        if (!isEnabled() || mState == State.REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    startDragIfPossible(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the wrapped view; later moves arrive
        // in onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == State.REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                // Claims the gesture when no child took the down, so the moves still reach this
                // method.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged && !startDragIfPossible(ev.getY())) {
                    return true;
                }
                // moved is positive towards the pulled end. Moving back past the start clamps to
                // 0, and FRICTION halves the rest: 150 px gives a pull of 75.
                float moved = mPullFromStart ? ev.getY() - mDragStartY : mDragStartY - ev.getY();
                updatePull((int) (Math.max(0f, moved) / FRICTION));
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // Only a release can refresh; ACTION_CANCEL always hides.
                    if (mPullDistance >= mRefreshDistance) {
                        startRefreshing();
                    } else {
                        hideLoadingLayouts();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    hideLoadingLayouts();
                }
                return true;
            default:
                return true;
        }
    }

    private void updatePull(int distance) {
        mPullDistance = distance;
        LoadingLayout layout = mPullFromStart ? mHeaderLayout : mFooterLayout;
        layout.show(true, distance);
        // The text switches to the release text once the pull reaches mRefreshDistance, and back
        // again if the finger returns.
        layout.setStateText(distance >= mRefreshDistance ? LoadingLayout.RELEASE : LoadingLayout.PULL);
    }

    private void startRefreshing() {
        mState = State.REFRESHING;
        LoadingLayout layout = mPullFromStart ? mHeaderLayout : mFooterLayout;
        // The layout snaps to exactly mRefreshDistance, however far it was pulled.
        layout.show(true, mRefreshDistance);
        layout.setStateText(LoadingLayout.REFRESHING);
        // The state is already REFRESHING, so touches stay ignored until onRefreshComplete().
        // Without a listener the layout stays out until that call.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    /**
     * The header or footer: a spinner, what letting go will do, and the last update label.
     */
    private static class LoadingLayout extends LinearLayout {
        /**
         * Indexes into mTexts, in the order the constructor stores them.
         */
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int REFRESHING = 2;

        private final String[] mTexts;
        private final ProgressBar mProgressBar;
        private final TextView mStateText;
        private final TextView mLastUpdatedText;

        LoadingLayout(Context context, String pullText, String releaseText, String refreshingText) {
            super(context);
            mTexts = new String[]{pullText, releaseText, refreshingText};
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);

            mProgressBar = new ProgressBar(context);
            mProgressBar.setIndeterminate(true);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            LayoutParams progressParams = new LayoutParams(size, size);
            progressParams.rightMargin = size / 2;
            addView(mProgressBar, progressParams);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            mStateText = new TextView(context);
            mStateText.setTextColor(Color.DKGRAY);
            mStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            texts.addView(mStateText);
            mLastUpdatedText = new TextView(context);
            mLastUpdatedText.setTextColor(Color.GRAY);
            mLastUpdatedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mLastUpdatedText.setVisibility(GONE);
            texts.addView(mLastUpdatedText);
            addView(texts);
            setStateText(PULL);
        }

        void setStateText(int state) {
            mStateText.setText(mTexts[state]);
            mProgressBar.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        }

        void setLastUpdatedLabel(CharSequence label) {
            mLastUpdatedText.setText("最后更新：" + label);
            // A null or empty label hides the line, even though the prefixed text is still set.
            mLastUpdatedText.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        void show(boolean shown, int height) {
            setVisibility(shown ? VISIBLE : GONE);
            if (!shown) {
                // Hiding resets the text, so the next pull starts with the pull text.
                setStateText(PULL);
            }
            android.view.ViewGroup.LayoutParams params = getLayoutParams();
            // setLayoutParams requests a new layout, so it only runs when the height changes.
            // Before addView the params are null and nothing is resized.
            if (params != null && params.height != height) {
                params.height = height;
                setLayoutParams(params);
            }
        }
    }
}
