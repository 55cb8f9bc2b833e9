/*
 * Draws a full track circle and a clockwise arc from twelve o'clock whose sweep is progress
 * percent of 360 degrees. setProgress clamps to 0 to 100 and redraws. Stroke width and radius are
 * worked out from the view size on every draw, so the ring scales with its layout size.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.talteto.common.R;

/**
 * 练习正确率圆环
 * 浅色底环上从顶部顺时针画出正确率（0 ~ 100）；答对题数等文字由布局里压在圆环上的 TextView 显示。
 */
public class ExerCircleProgressBar extends View {

    private static final int MAX = 100;

    private int progress;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ExerCircleProgressBar(Context context) {
        this(context, null);
    }

    public ExerCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.widget_track));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 100 dp square; resolveSize keeps to an exact or at-most size from the parent.
        int wanted = Math.round(100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the ring size, so it stays round in a non-square view; an area of
        // zero or less draws nothing.
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        // The stroke grows with size but is never under 4 px: a 280 px area gives a 20 px stroke.
        float stroke = Math.max(4, size / 14);
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        // Taking half the stroke off the radius keeps the stroke's outer edge inside the area:
        // size 280 and stroke 20 give r 130.
        float r = size / 2 - stroke / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // Zero progress draws no arc, so the round cap leaves no dot at the top.
        if (progress > 0) {
            // Starting at -90 degrees puts the start at the top, since 0 degrees is at three
            // o'clock; progress 75 sweeps 270 degrees.
            canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
        }
    }
}
