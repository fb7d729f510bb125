/*
 * Subclass that makes UserAddressItemView usable. The constructor injects appContext and registers
 * the instance for view-change callbacks. The first onFinishInflate inflates
 * item_aboutmine_useraddress into the row and runs onViewChanged, which fills the text views and
 * the shemoren button and attaches click listeners that call shanchu, shemoren and bianji on the
 * parent. Create rows in code through build, so that the views exist before bind touches them.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserAddressItemView_ extends UserAddressItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a second call from build or the framework does not
     * inflate the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserAddressItemView_(Context context) {
        super(context);
        init_();
    }

    public static UserAddressItemView build(Context context) {
        UserAddressItemView_ instance = new UserAddressItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_aboutmine_useraddress, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved and restored around registration, so this listener is
        // tied only to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appContext = AppContext_ .getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvNameAndMobile = (TextView) hasViews.findViewById(R.id.tvNameAndMobile);
        // shemoren is both a looked-up Button and a click target, so the reference that bind shows
        // or hides is the same one wired here.
        shemoren = (Button) hasViews.findViewById(R.id.shemoren);
        showMoRen = (TextView) hasViews.findViewById(R.id.showMoRen);
        tvCityName = (TextView) hasViews.findViewById(R.id.tvCityName);
        View view_shanchu = hasViews.findViewById(R.id.shanchu);
        // Listeners are set only when the id exists in the layout; an absent view leaves that
        // action unwired.
        if (view_shanchu!= null) {
            view_shanchu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserAddressItemView_.this.shanchu();
                }

            }
            );
        }
        if (shemoren!= null) {
            shemoren.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserAddressItemView_.this.shemoren();
                }

            }
            );
        }
        View view_bianji = hasViews.findViewById(R.id.bianji);
        if (view_bianji!= null) {
            view_bianji.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserAddressItemView_.this.bianji();
                }

            }
            );
        }
    }

}
