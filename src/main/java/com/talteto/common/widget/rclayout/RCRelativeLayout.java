/*
 * Relative layout that routes size changes and both drawing entry points through an RCHelper, each
 * passing the stock drawing as a callback, so the helper wraps the output whether or not the
 * system calls draw for this layout.
 */
package com.talteto.common.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角RelativeLayout：按 round_corner 圆角(或 round_as_circle 圆形)裁剪背景和子View
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper mHelper;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RCHelper(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHelper.onSizeChanged(w, h);
    }

    /** 背景和子View(有背景时走这里) */
    @Override
    public void draw(Canvas canvas) {
        mHelper.draw(canvas, () -> super.draw(canvas));
    }

    /** 子View(没有背景时系统跳过draw直接走这里) */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // When draw runs, super.draw also calls this override, so children then pass through a
        // second, nested helper pass.
        mHelper.draw(canvas, () -> super.dispatchDraw(canvas));
    }
}
