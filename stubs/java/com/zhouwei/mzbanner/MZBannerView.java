// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): the banner view, a ViewPager of holder-made pages with dot indicators.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager whose pages are made by the holders of an MZHolderCreator,
 * with a row of dots at the bottom showing the current page.
 * The pager's item index is the index in the list given to setPages.
 */
public class MZBannerView extends FrameLayout {

    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_GAP_DP = 3;
    private static final int INDICATOR_MARGIN_DP = 10;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<View> mDots = new ArrayList<>();
    private int mUnselectedRes = -1;
    private int mSelectedRes = -1;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(INDICATOR_MARGIN_DP);
        addView(mIndicatorContainer, indicatorParams);
        mIndicatorContainer.setVisibility(GONE);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /** The pager holding the pages; its current item is the index of the shown item. */
    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Sets the drawables of the dots: one for the other pages, one for the current page.
     * A 0 means no drawable, so setIndicatorRes(0, 0) leaves the dots blank.
     */
    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        mUnselectedRes = unselectedRes;
        mSelectedRes = selectedRes;
        updateDots(mViewPager.getCurrentItem());
    }

    /**
     * Fills the banner: for each item, a new holder from the creator makes the page
     * (createView) and fills it (onBind with the item's index). Shows the first page.
     */
    public <T> void setPages(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        List<View> pages = new ArrayList<>();
        if (data != null && creator != null) {
            Context context = getContext();
            for (int i = 0; i < data.size(); i++) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(context);
                holder.onBind(context, i, data.get(i));
                pages.add(page);
            }
        }
        mViewPager.setAdapter(new PageAdapter(pages));
        mViewPager.setCurrentItem(0, false);
        buildDots(pages.size());
    }

    private void buildDots(int count) {
        mIndicatorContainer.removeAllViews();
        mDots.clear();
        int size = dp(DOT_SIZE_DP);
        int gap = dp(DOT_GAP_DP);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = gap;
            params.rightMargin = gap;
            mIndicatorContainer.addView(dot, params);
            mDots.add(dot);
        }
        mIndicatorContainer.setVisibility(count > 1 ? VISIBLE : GONE);
        updateDots(mViewPager.getCurrentItem());
    }

    private void updateDots(int current) {
        for (int i = 0; i < mDots.size(); i++) {
            boolean selected = i == current;
            mDots.get(i).setBackground(dotDrawable(selected ? mSelectedRes : mUnselectedRes, selected));
        }
    }

    /** The drawable for a dot: the given resource, none for 0, a plain circle if none was ever set. */
    private Drawable dotDrawable(int res, boolean selected) {
        if (res == 0) {
            return null;
        }
        if (res > 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
        return circle;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Shows the pages made in setPages; each page view is made once and kept. */
    private static class PageAdapter extends PagerAdapter {

        private final List<View> mPages;

        PageAdapter(List<View> pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mPages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
