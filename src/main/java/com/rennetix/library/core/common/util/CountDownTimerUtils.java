/*
 * Counts down and writes the remaining time to a text view on each tick, as hours, minutes and
 * seconds, optionally through a format template kept in the view's tag. On finish it shows 已结束,
 * resets the stored remaining time, marks and greys out whichever extra views its constructor was
 * given, then runs an optional listener. The three constructors differ only in which views they
 * bind, and the binding decides what onFinish changes.
 */
package com.rennetix.library.core.common.util;

import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rennetix.library.R;

/**
 * CountDownTimerUtils 计时器工具类
 */

public class CountDownTimerUtils extends CountDownTimer {
    // 计时器剩余时间
    private long currentMillisUntilFinished = 0;
    // 订单剩余时间
    private TextView textView = null;
    // 订单容器
    private View mContainerLinearLayout = null;
    // 处理样式
    private View mHandleLinearLayout = null;
    // 订单状态
    private Button mTempButton = null;
    /**
     * View from the second constructor; on finish it gets tag 0 and the disabled background, but
     * only when no handle layout is set.
     */
    private View mTempView = null;

    /**
     * Optional listener called near the end of onFinish, after all views are updated; null means
     * no callback.
     */
    private CountDownTimerFinish mCountDownTimerFinish;

    /**
     * @param millisInFuture    总共的时间
     * @param countDownInterval 间隔的时间
     * @param btn               控件
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.mTempButton = btn;
        // A Button is a TextView, so the ticks rewrite the button's own label.
        this.textView = btn;
    }

    /**
     * @param millisInFuture    总共的时间
     * @param countDownInterval 间隔的时间
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView, View view) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.mTempView = view;
    }

    /**
     * @param millisInFuture       总共的时间
     * @param countDownInterval    间隔的时间
     * @param textView             剩余时间控件
     * @param containerLinearLayout 容器
     * @param handleLinearLayout   处理样式
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView, View containerLinearLayout, View handleLinearLayout) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.mContainerLinearLayout = containerLinearLayout;
        // With a handle layout set, onFinish greys out only this layout and leaves the other bound
        // views alone.
        this.mHandleLinearLayout = handleLinearLayout;
    }

    /**
     * 获取当前距离结束剩余的时间
     *
     * @return
     */
    public long getCurrentMillisUntilFinished() {
        // Holds the millis passed to the last tick; it is 0 before the first tick and after
        // finish.
        return currentMillisUntilFinished;
    }


    /**
     * 间隔剩余时间
     *
     * @param aftInterval
     */
    public void setCurrentMillisUntilFinished(long aftInterval) {
        this.currentMillisUntilFinished = aftInterval;
    }

    /**
     * 重写这个
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // 间隔剩余时间
        setCurrentMillisUntilFinished(millisUntilFinished);
        // 倒计时时间
        setTime(millisUntilFinished, textView);
    }

    /**
     * @param time 剩余时间值
     * @param view 无模板时显示时间的控件
     */
    void setTime(long time, TextView view) {
        // Works in whole seconds, dropping leftover millis: 7384999 ms is 7384 s, which gives 2
        // hours, 3 minutes and 4 seconds.
        long hi = (time / 1000) / 3600;
        long mi = (time / 1000 % 3600) / 60;
        // Subtracting the hours and minutes leaves the total seconds modulo 60.
        long se = (time / 1000) - (hi * 3600) - (mi * 60);

        String strtime = null;
        // Picks the format by whole seconds left: 3725000 ms gives 01时02分05秒, 125000 ms gives
        // 02分05秒; the last second gives 00秒.
        if (time / 1000 >= 3600) {
            strtime = String.format("%02d时%02d分%02d秒", hi, mi, se);
        } else if (time / 1000 >= 60) {
            strtime = String.format("%02d分%02d秒", mi, se);
        } else {
            strtime = String.format("%02d秒", se);
        }
        // A tag on the bound text view acts as a format template: the time string fills its
        // placeholder and the result is rendered as HTML; otherwise the plain string goes to the
        // passed view.
        if (textView.getTag() != null) {
            textView.setText(Html.fromHtml(String.format(textView.getTag().toString(), strtime)));
            LogUtils.e("Error2", Html.fromHtml(String.format(textView.getTag().toString(), strtime)).toString());
        } else {
            view.setText(strtime);
        }
        LogUtils.e("Error", strtime);
    }

    /**
     * 计时结束响应的事件
     * 定时器剩余时间结束,此时就显示剩余时间为0
     */
    @Override
    public void onFinish() {
        textView.setText("已结束");
        Log.e("OnlineOrderItemView", "已结束");
        // Resets the stored value so getCurrentMillisUntilFinished reports 0 once the countdown
        // has ended.
        setCurrentMillisUntilFinished(0);

        if (mContainerLinearLayout != null) {
            mContainerLinearLayout.setTag(0);
        }

        if (mHandleLinearLayout != null) {
            // The handle layout takes priority; the temp view and temp button are only touched
            // when it is null.
            mHandleLinearLayout.setBackgroundResource(R.drawable.background_button_single_disable);
        } else {
            if (mTempView != null) {
                mTempView.setTag(0);
                mTempView.setBackgroundResource(R.drawable.background_button_single_disable);
            }

            if (mTempButton != null) {
                mTempButton.setError("0");
                mTempButton.setBackgroundResource(R.drawable.background_button_single_disable);

            }
        }
        // 回调完成
        if (mCountDownTimerFinish != null) {
            mCountDownTimerFinish.onFinish();
        }
        // Runs after the listener so that this timer schedules no further ticks.
        cancel();
    }

    public CountDownTimerFinish getmCountDownTimerFinish() {
        return mCountDownTimerFinish;
    }

    public void setmCountDownTimerFinish(CountDownTimerFinish mCountDownTimerFinish) {
        this.mCountDownTimerFinish = mCountDownTimerFinish;
    }

    public interface CountDownTimerFinish {
        void onFinish();
    }
}
