/*
 * ViewPager whose height follows the current page when its height spec is not exact; an exact spec
 * uses plain ViewPager measuring. Otherwise, the view registered for current is measured at the
 * pager's width with unbounded height. With no view registered, the tallest child that is not GONE
 * is used. Vertical padding is added, the result is capped under AT_MOST, and it is applied as an
 * exact height. Pages register through setObjectForPosition, and the host calls resetHeight after
 * a page change to measure again.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * 高度随当前页变化的 ViewPager（放在滚动布局里用）
 * 各页通过 setObjectForPosition 登记自己的视图，切页后调用 resetHeight，高度按当前页内容重新测量。
 * 当前页没有登记时取已加入的页里最高的高度。
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Maps a page position to its registered view. Registering again at the same position replaces
     * the earlier view.
     */
    private final SparseArray<View> childrenViews = new SparseArray<>();
    /**
     * Defaults to 0, so until resetHeight is called, page 0's registered view sets the height.
     */
    private int current;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记第 position 页的视图
     */
    public void setObjectForPosition(View view, int position) {
        childrenViews.put(position, view);
        // Layout is requested only when the current page registers; other pages take effect when
        // resetHeight selects them.
        if (position == current) {
            requestLayout();
        }
    }

    /**
     * 切到第 current 页后按该页重新计算高度
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The child width leaves out the pager's padding; for example, 400 with 10 + 10 measures
        // pages at exactly 380.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // −1 means nothing was measured. With no registered view and no visible child, the spec
        // passes through unchanged, but a measured height of 0 is still applied, giving just the
        // padding.
        int height = -1;
        View currentView = childrenViews.get(current);
        if (currentView != null) {
            // The registered view is measured by itself, so only its content height counts and
            // taller pages are ignored.
            currentView.measure(childWidthSpec, childHeightSpec);
            height = currentView.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height >= 0) {
            height += getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
