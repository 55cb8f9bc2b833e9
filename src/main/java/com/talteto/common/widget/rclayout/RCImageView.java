/*
 * Image view that hands both its size changes and its whole draw pass to an RCHelper built from
 * the same XML attributes; the helper receives the stock drawing as a callback and wraps whatever
 * it produces.
 */
package com.talteto.common.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角ImageView：按 round_corner 圆角(或 round_as_circle 圆形)裁剪背景和图片
 */
public class RCImageView extends ImageView {
    private final RCHelper mHelper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RCHelper(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super, so the helper is told the final width and height.
        mHelper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        mHelper.draw(canvas, () -> super.draw(canvas));
    }
}
