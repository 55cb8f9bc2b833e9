/*
 * Makes the banner's height follow its pages whenever the parent does not fix it. Each page of the
 * inner pager that is not GONE is measured at the available width with unbounded height, and the
 * tallest one wins. The banner's and the pager's vertical padding are then added, and the total
 * goes to the banner's own measuring as an exact height. When the parent does give an exact
 * height, measuring goes straight to the banner unchanged.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * 高度随内容的 MZBannerView（练习页的题目翻页）
 * 高度不是固定值时，按各页内容里最高的一页测量，题目选项多少不一也能完整显示。
 */
public class MZMBannerView extends MZBannerView {

    public MZMBannerView(Context context) {
        super(context);
    }

    public MZMBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            ViewPager pager = getViewPager();
            // A page gets the banner's width minus the banner's and the pager's horizontal
            // padding; for example, 360 with 16 + 16 and 0 + 0 leaves 328.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                    - pager.getPaddingLeft() - pager.getPaddingRight();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width),
                    MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            // Unbounded height lets each page report its full content height, such as a question
            // with many options.
            int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = 0;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getVisibility() == GONE) {
                    continue;
                }
                page.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, page.getMeasuredHeight());
            }
            // If nothing measured taller than 0 (no pages yet, or all GONE or empty), the original
            // spec passes through as it came.
            if (height > 0) {
                height += getPaddingTop() + getPaddingBottom() + pager.getPaddingTop() + pager.getPaddingBottom();
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    // Under AT_MOST, the content height is capped at the parent's limit before
                    // being made exact.
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
