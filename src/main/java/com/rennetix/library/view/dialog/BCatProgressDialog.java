/*
 * A loading dialog whose views are built in code: a white rounded panel with an indeterminate
 * spinner and a message. Touches outside do not close it. setMessage only swaps the text, so one
 * instance can be shown again with different messages.
 */
package com.rennetix.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * BCatProgressDialog 加载对话框: a spinner with a message, views built in code.
 */
public class BCatProgressDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";

    private final TextView mMessageView;

    public BCatProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 6));
        // The panel draws its own white rounded background. The window background is made
        // transparent further down so that only this panel shows.
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.DKGRAY);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mMessageView.setText(DEFAULT_MESSAGE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half the panel padding, so 10 dp, separates the text from the spinner.
        textParams.leftMargin = padding / 2;
        content.addView(mMessageView, textParams);

        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Sets the text beside the spinner; returns this dialog so the call can be chained with show().
     */
    public BCatProgressDialog setMessage(String message) {
        mMessageView.setText(message);
        return this;
    }

    /**
     * Converts dp to whole pixels by truncating: 20 dp at density 1.5 gives 30 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
