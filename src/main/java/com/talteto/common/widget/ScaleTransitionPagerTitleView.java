/*
 * Indicator title that changes its scale along with the superclass's colour fade. A selected title
 * sits at scale 1.0 and a deselected one at mMinScale (0.8). During a swipe the scale is
 * interpolated linearly from the progress the indicator reports.
 */
package com.talteto.common.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题：颜色渐变的同时，选中放大、未选中缩小
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * The smallest scale, reached by fully deselected titles; the X and Y axes always scale
     * together.
     */
    private float mMinScale = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Entering grows the title from the minimum to 1. For example, enterPercent 0.5 gives 0.8
        // + 0.2 × 0.5 = 0.9.
        setScale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Leaving shrinks the title from 1 to the minimum. For example, leavePercent 0.25 gives 1
        // − 0.2 × 0.25 = 0.95.
        setScale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
