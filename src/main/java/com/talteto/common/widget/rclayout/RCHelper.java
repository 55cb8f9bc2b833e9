/*
 * Clips a host view's drawing to a circle or a rounded rectangle configured through RCAttrs. The
 * host calls onSizeChanged to rebuild the path, then wraps its own drawing in draw, which clips
 * between save and restore. When the path is empty (not a circle and radius 0, or before the first
 * size), the drawing runs unclipped.
 */
package com.talteto.common.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.talteto.common.R;

/**
 * 圆角裁剪：按 round_corner 圆角(或 round_as_circle 圆形)算出裁剪路径，在路径内画
 */
class RCHelper {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;
    private final boolean mRoundAsCircle;

    RCHelper(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        mRadius = ta.getDimension(R.styleable.RCAttrs_round_corner, 0);
        mRoundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        ta.recycle();
    }

    void onSizeChanged(int w, int h) {
        mClipPath.reset();
        if (mRoundAsCircle) {
            // The circle's diameter is the shorter side, centred in the view. For example, 200×100
            // gives radius 50 at (100, 50).
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else if (mRadius > 0) {
            mRect.set(0, 0, w, h);
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
    }

    void draw(Canvas canvas, Runnable drawing) {
        if (mClipPath.isEmpty()) {
            drawing.run();
            return;
        }
        // The saved count is restored afterwards, so drawing that follows this call is not
        // clipped.
        int count = canvas.save();
        canvas.clipPath(mClipPath);
        drawing.run();
        canvas.restoreToCount(count);
    }
}
