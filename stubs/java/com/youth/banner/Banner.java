// Stand-in for youth banner 1.x (com.youth.banner, not served): Banner, an auto-playing image carousel with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 每页一张图（经 ImageLoader 显示），首尾相接循环，按 delayTime 自动翻页，
 * 底部一排圆点指示当前页；触摸时暂停自动翻页
 */
public class Banner extends FrameLayout {
    /** 指示器位置：5 靠左，7 靠右，其余（如 6）居中 */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private boolean mStarted;
    private final float mDensity;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                int current = mViewPager.getCurrentItem();
                // 还停在补位页上时先跳回对应的真实页
                if (current >= count + 1) {
                    current = 1;
                    mViewPager.setCurrentItem(current, false);
                } else if (current <= 0) {
                    current = count;
                    mViewPager.setCurrentItem(current, false);
                }
                mViewPager.setCurrentItem(current + 1, true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are passed only to FrameLayout, so settings that youth banner reads from its
     * own XML attributes (delay time, auto play, indicator size and drawables) are ignored in this
     * stub and keep the defaults set in the fields.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(10);
        mIndicator.setPadding(padding, padding, padding, padding);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 停在首尾的补位页时，无动画跳回对应的真实页
                if (state == ViewPager.SCROLL_STATE_IDLE && mImages.size() > 1) {
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(mImages.size(), false);
                    } else if (current == mImages.size() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        if (type == GRAVITY_LEFT) {
            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else if (type == GRAVITY_RIGHT) {
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** 按已设置的图片和加载器（重新）生成页面并开始自动翻页 */
    public Banner start() {
        mStarted = true;
        stopAutoPlay();
        buildDots();
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mImages.size() > 1) {
            mViewPager.setCurrentItem(1, false);
        }
        updateDots(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mPlayTask);
        if (mImages.size() > 1) {
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mStarted) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        int count = mImages.size();
        if (count <= 1) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildDots() {
        mIndicator.removeAllViews();
        mDots.clear();
        if (mImages.size() <= 1) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            mIndicator.addView(dot, lp);
            mDots.add(dot);
        }
    }

    /**
     * Dots here are always white ovals drawn in code, opaque for the selected page and translucent
     * for the others, whereas youth banner uses drawable resources that can be changed by
     * attribute.
     */
    private void updateDots(int selected) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            mDots.get(i).setBackground(drawable);
        }
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    /** 多于一张时前后各补一页：[末张, 0..n-1, 首张] */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = mImages.size();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            ImageView imageView;
            if (mImageLoader != null) {
                imageView = mImageLoader.createImageView(getContext());
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                }
                mImageLoader.displayImage(getContext(), mImages.get(realPosition), imageView);
            } else {
                imageView = new ImageView(getContext());
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(realPosition);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
