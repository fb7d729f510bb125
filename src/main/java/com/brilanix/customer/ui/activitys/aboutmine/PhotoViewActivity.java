/*
 * Shows a swipeable gallery of images whose ids arrive in the launching Intent. onCreate reads the
 * start index and the id list, sets up the pager, then jumps to that index. Each page is a
 * zoomable PhotoView loaded from the API image base URL plus the id, and pages to the right are
 * stacked behind the current one.
 */
package com.brilanix.customer.ui.activitys.aboutmine;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.brilanix.customer.R;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.ImageLoader;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.wuxiaolong.androidutils.library.LogUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity{

    @Bind(R.id.mViewPager) ViewPager mViewPager;
    private List<String> imageIdList;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        position = getIntent().getIntExtra("position",0);
        // If this extra is missing, the adapter reports zero pages.
        imageIdList = (List<String>) getIntent().getSerializableExtra("imageIdList");
        // True draws pages from last to first, so the current page covers the shrunken pages
        // stacked behind it.
        mViewPager.setPageTransformer(true, new CardTransformer(0.8f));
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.setCurrentItem(position);
        LogUtil.d("imageUrl="+ApiStores.API_IMAGE_URL+imageIdList.get(0));
    }

    private static class CardTransformer implements ViewPager.PageTransformer {
        private final float scaleAmount;

        /**
         * With 0.8 passed in, scaleAmount is 0.2, so a page one slot to the right is drawn at 80%
         * size.
         */
        public CardTransformer(float reduceAmount) {
            scaleAmount = 1.0f - reduceAmount;
        }

        @Override
        public void transformPage(View view, float position) {
            //右侧的页面叠在当前页后面，按位置缩小并淡出
            if (position >= 0) {
                // For position 0.5 and width w: scale 0.9, alpha 0.5 and translation -0.5w, which
                // cancels the pager's own offset so the page stays under the current one.
                int w = view.getWidth();
                float scale_f = 1.0f - scaleAmount * position;
                view.setAlpha(1.0f - position);
                view.setScaleX(scale_f);
                view.setScaleY(scale_f);
                view.setTranslationX(w * (1.0f - position) - w);
            }
        }
    }
    private class ImageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = imageIdList.get(position);
            // Inflated unattached and then added explicitly, so the returned view is the page
            // itself, which isViewFromObject matches by identity.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.photo_view_item,container,false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            ImageLoader.load(mActivity, ApiStores.API_IMAGE_URL+imageUrl,R.mipmap.default_image,photoView);
            container.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageIdList != null ?imageIdList.size():0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }
}
