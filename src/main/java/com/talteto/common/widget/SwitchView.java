/*
 * Draws a rounded track with a circular knob and holds the opened state. A click with no listener
 * flips the state directly. With a listener, the click only asks toggleToOn or toggleToOff, and
 * the state stays as it is until the listener calls toggleSwitch or setOpened, both of which
 * redraw.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击时告诉监听者要打开还是关闭，由监听者调用 toggleSwitch 真正切换
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The request follows the current state: an opened switch asks for off, a closed one asks
        // for on.
        setOnClickListener(v -> {
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the state and redraws without calling the listener, so code can set it without
     * causing a callback loop.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean open) {
        setOpened(open);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(opened ? 0xFF4CD864 : 0xFFE3E3E3);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's radius is h/2 − 2, which leaves a 2px rim. For example, at 100×40 the track
        // has corner radius 20 and the knob has radius 18, centred at x 20 when closed or x 80
        // when opened.
        canvas.drawCircle(opened ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
