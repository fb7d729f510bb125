/*
 * Title bar with centred title text and a back icon, inflated from a layout into itself. A tap on
 * back goes to the listener set through setOnBackOnClickListener, and with none set the context is
 * finished as an Activity. init is protected and localView is kept so that subclasses can find
 * further views in the same layout.
 */
package com.rennetix.library.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennetix.library.R;

public class GeneralTitleView extends RelativeLayout {
    private TextView mTitleName;

    private ImageView mLeftImageButton;
    private OnBackOnClickListener mOnBackOnClickListener;

    private Context mContext;

    protected View localView;

    public void setOnBackOnClickListener(OnBackOnClickListener onBackOnClickListener) {
        this.mOnBackOnClickListener = onBackOnClickListener;
    }

    public GeneralTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }


    public void setCenterTitle(CharSequence titleName) {
        // A null title keeps the previous text, while an empty string clears it.
        if (titleName != null) {
            mTitleName.setText(titleName);
        }
    }


    /**
     * GONE frees the icon's space in the bar, unlike INVISIBLE.
     */
    public void setBackDisable(boolean disable) {
        if (disable) {
            mLeftImageButton.setVisibility(View.GONE);
        } else {
            mLeftImageButton.setVisibility(View.VISIBLE);
        }
    }

    protected void init() {
        localView = inflate(getContext(), R.layout.title_general_layout, this);
        mTitleName = (TextView) localView.findViewById(R.id.tvTitleName);
        mLeftImageButton = (ImageView) localView.findViewById(R.id.ivBack);
        mLeftImageButton.setOnClickListener(new BackOnClickListener());
    }

    private class BackOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The fallback casts the context to Activity, so a view created with any other context
            // throws ClassCastException here.
            if (mOnBackOnClickListener != null) {
                mOnBackOnClickListener.onClick(v);
            } else {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Single-method callback that receives the tapped back icon.
     */
    public interface OnBackOnClickListener {
        void onClick(View v);
    }
}
