/*
 * Shows a first-run guide of four full-page images in a ViewPager, then hands over to
 * LoginActivity. A stored boolean flag, read with default true, decides whether the guide appears
 * at all. Tapping the last page writes the flag false and opens login, so later launches skip
 * straight there.
 */
package com.brilanix.customer.ui.activitys.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.brilanix.customer.R;
import com.brilanix.customer.ui.activitys.account.LoginActivity;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.ImageLoader;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

/**
 * 闪屏引导页
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Page order of the guide; the last entry is the page whose tap ends the guide.
     */
    private static final int[] guidePics = new int[]{
            R.mipmap.ic_welcome_one,
            R.mipmap.ic_welcome_two,
            R.mipmap.ic_welcome_three,
            R.mipmap.ic_welcome_four,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored value the default true shows the guide; returning before setContentView
        // means no layout is inflated for returning users.
        if (!SharedPreferencesUtil.getBoolean(mActivity, AppConstants.ISFRIST, true)) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
        // Keeps two pages on each side alive, so from index 1 or 2 all four pages stay created.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new ImageAdapter());
    }


    private class ImageAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int imageUrl = guidePics[position];
            View view = LayoutInflater.from(mActivity).inflate(R.layout.guide_item, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            ImageLoader.load(mActivity, imageUrl, imageUrl, imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a tap on the final page, index 3 for four images, ends the guide; taps
                    // on other pages do nothing.
                    if (mViewPager.getCurrentItem() == guidePics.length - 1) {

                        SharedPreferencesUtil.setBoolean(mActivity, AppConstants.ISFRIST, false);
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        finish();
                    }

                }
            });
            // Both -1 values are MATCH_PARENT for width and height, so each page fills the pager.
            container.addView(view, -1, -1);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guidePics != null ? guidePics.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
