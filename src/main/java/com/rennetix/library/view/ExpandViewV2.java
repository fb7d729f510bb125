/*
 * Card-style collapsible section: addBodyView places the body inside the card's own container, and
 * a divider line is shown or hidden together with it. Taps on the title go through setExpandAll
 * and setCollapseAll, which keep the open state in the expander ImageView's tag (1 open, 0 or
 * unset closed), swap the less and more icons and toggle the divider. addBodyView has to run
 * before either method is called directly, since both use the body without a null check.
 */
package com.rennetix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennetix.library.R;

public class ExpandViewV2 extends RelativeLayout {

    Context mContext;

    RelativeLayout rlTitleContainer;
    TextView tvTitle;
    ImageView ivExpander;
    ImageView ivMore;

    RelativeLayout rlCardBodyContainer;

    View childView;
    View topLine;

    protected View localView;

    public ExpandViewV2(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ExpandViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * ivMore is only looked up in this class, so callers set its click handling and visibility
     * through this getter.
     */
    public ImageView getIvMore() {
        return ivMore;
    }

    public ImageView getIvExpander() {
        return ivExpander;
    }

    /**
     * Only addBodyView calls this, so each new body starts collapsed with the divider hidden.
     */
    private void setChildView(View childView) {
        this.childView = childView;
        this.childView.setVisibility(View.GONE);
        topLine.setVisibility(GONE);
    }

    private void init() {

        localView = inflate(getContext(), R.layout.expand_general_layout_v2, this);

        rlTitleContainer = (RelativeLayout) localView.findViewById(R.id.rlTitleContainer);
        rlCardBodyContainer = (RelativeLayout) localView.findViewById(R.id.rlCardBodyContainer);

        topLine = localView.findViewById(R.id.topLine);
        ivExpander = (ImageView) localView.findViewById(R.id.ivExpander);
        ivMore = (ImageView) localView.findViewById(R.id.ivMore);
        tvTitle = (TextView) localView.findViewById(R.id.tvTitle);

        rlTitleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childView != null) {
                    // An unset tag counts as closed, so the first tap expands the body.
                    if (ivExpander.getTag() != null && Integer.parseInt(ivExpander.getTag().toString()) != 0) {
                        setCollapseAll();
                    } else {
                        setExpandAll();
                    }

                }
            }
        });

    }

    /**
     * 添加card 下面的内容
     */
    public void addBodyView(View view) {
        // Hiding comes first; removeAllViews then drops any earlier body, so the container holds
        // at most one, added at full width and its own height.
        setChildView(view);
        rlCardBodyContainer.removeAllViews();
        rlCardBodyContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    public void setExpandAll() {
        ivExpander.setTag(1);
        // The divider appears together with the body and disappears with it in setCollapseAll.
        topLine.setVisibility(VISIBLE);
        childView.setVisibility(VISIBLE);
        childView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_top_in));
        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_less_grey));
    }


    public void setCollapseAll() {
        ivExpander.setTag(0);
        childView.setVisibility(GONE);
        topLine.setVisibility(GONE);
        childView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_top_in));
        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_more_grey));
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    /**
     * Hiding the expander icon does not stop title taps from expanding or collapsing the body.
     */
    public void setExpanderVisibility(int visibility) {
        ivExpander.setVisibility(visibility);
    }


    /**
     * The value goes to setTextColor as a packed color value.
     */
    public void setTextColor(int tvColorResources) {
        tvTitle.setTextColor(tvColorResources);
    }

}
