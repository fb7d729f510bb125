/*
 * Draws a translucent black circle over the children that grows from each touch-down point for 300
 * ms, then disappears. dispatchTouchEvent starts the animator and always passes the event on. Each
 * animator update stores the radius and invalidates. dispatchDraw paints the circle after the
 * children while the radius is above zero. A new touch cancels a running ripple, and so does
 * detaching from the window.
 */
package com.rennetix.library.view.materialripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * MaterialRippleLayout: a FrameLayout that draws a spreading ripple from the touch point over its
 * children. Touches are passed on unchanged, so clicks reach the children or this layout as usual.
 */
public class MaterialRippleLayout extends FrameLayout {

    /**
     * ARGB black with alpha 0x33, about 20% opaque.
     */
    private static final int RIPPLE_COLOR = 0x33000000;
    private static final long RIPPLE_DURATION = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRippleX;
    private float mRippleY;
    private float mRadius;
    private ValueAnimator mAnimator;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(RIPPLE_COLOR);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN on an enabled layout starts a ripple. The event is not consumed here,
        // so children still receive it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            startRipple(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRipple(float x, float y) {
        if (mAnimator != null) {
            // Cancelling a running animator fires its end listener, which resets the radius to 0
            // before the new ripple starts.
            mAnimator.cancel();
        }
        mRippleX = x;
        mRippleY = y;
        // far enough to cover the farthest corner
        float dx = Math.max(x, getWidth() - x);
        float dy = Math.max(y, getHeight() - y);
        // Radius to the farthest corner, so the circle covers the whole view. For example, a touch
        // at (30, 40) in a 100×80 view gives dx 70 and dy 40, a radius of about 80.6.
        float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);
        mAnimator = ValueAnimator.ofFloat(0f, maxRadius);
        mAnimator.setDuration(RIPPLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A radius of 0 makes dispatchDraw skip the circle, clearing the ripple once the
                // animation ends or is cancelled.
                mRadius = 0;
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRadius > 0) {
            canvas.save();
            // The clip keeps the circle inside the layout's bounds. save and restore stop the clip
            // from affecting later drawing.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.drawCircle(mRippleX, mRippleY, mRadius, mPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
