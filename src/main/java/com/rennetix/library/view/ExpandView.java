/*
 * Collapsible section in which a title row with an arrow icon shows or hides a separately supplied
 * child view. The arrow ImageView's tag holds the open state, 1 for open and 0 or unset for
 * closed, and the click handler, setExpandAll and setCollapseAll all read or write that same flag.
 * setChildView has to run before setExpandAll or setCollapseAll, which use the child without a
 * null check, while the click handler simply ignores taps until a child exists.
 */
package com.rennetix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennetix.library.R;

public class ExpandView extends RelativeLayout{

    Context mContext;

    RelativeLayout rlTitleContainer;
    TextView tvTitle;
    ImageView ivExpander;

    View childView;

    protected View localView;

    public ExpandView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * The child is not added to this layout; it stays where the caller placed it, and this view
     * only toggles its visibility.
     */
    public void setChildView(View childView) {
        this.childView = childView;
        this.childView.setVisibility(View.GONE);
    }

    private void init() {

        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the lookups below search inside it.
        localView = inflate(getContext(), R.layout.expand_general_layout, this);

        rlTitleContainer = (RelativeLayout) localView.findViewById(R.id.rlTitleContainer);
        ivExpander = (ImageView) localView.findViewById(R.id.ivExpander);
        tvTitle = (TextView) localView.findViewById(R.id.tvTitle);

        rlTitleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childView != null) {
                    // An unset tag counts as closed, so the first tap opens the child.
                    if (ivExpander.getTag() != null && Integer.parseInt(ivExpander.getTag().toString()) != 0) {
                        ivExpander.setTag(0);
                        childView.setVisibility(GONE);
                        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expander_close_holo_light));
                    } else {
                        ivExpander.setTag(1);
                        childView.setVisibility(VISIBLE);
                        // setAnimation attaches the slide-in animation to run when the child is
                        // next drawn.
                        childView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_top_in));
                        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expander_open_holo_light));
                    }

                }
            }
        });

    }

    public void setExpandAll() {
        ivExpander.setTag(1);
        childView.setVisibility(VISIBLE);
        childView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_top_in));
        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expander_open_holo_light));
    }


    public void setCollapseAll() {
        ivExpander.setTag(0);
        childView.setVisibility(GONE);
        childView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_top_in));
        ivExpander.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expander_close_holo_light));
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);

    }

    /**
     * The value goes to setTextColor as a packed color value.
     */
    public void setText(int tvColorResources) {
        tvTitle.setTextColor(tvColorResources);
    }

}
