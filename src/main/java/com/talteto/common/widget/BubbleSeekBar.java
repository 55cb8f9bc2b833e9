/*
 * A horizontal seek bar drawn entirely in onDraw: a track line, a filled part up to the thumb, and
 * a pill-shaped thumb that widens to fit its text. A touch x is mapped to a float progress by
 * progressAt, then clamped, stored and reported by setProgressInternal. While a drag is in
 * progress, a PopupWindow holding bubbleFL follows the thumb. setProgress also notifies the
 * listener, with fromUserTouch false, and never moves the bubble. Because the thumb width depends
 * on thumbText, track ends and thumb positions are recomputed on every draw and touch.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.talteto.common.R;

/**
 * 带气泡的进度条（播放页拖动进度）
 * 滑块上显示文字（如 "01:20/10:00"，由 updateThumbText 设置），拖动时在滑块上方弹出气泡，
 * 气泡里的内容由 addBubbleFL 加入。进度为浮点数，范围 0 ~ max。
 */
public class BubbleSeekBar extends View {

    /**
     * 进度变化监听
     */
    public interface OnProgressChangedListener {
        /**
         * 进度变化
         *
         * @param fromUserTouch 是否为用户拖动
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUserTouch);

        void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar);

        void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar);
    }

    private static final int BUBBLE_WIDTH_DP = 110;
    private static final int BUBBLE_HEIGHT_DP = 34;
    private static final int BUBBLE_GAP_DP = 6;

    /**
     * Never negative after setMax; progress is kept within 0 to max.
     */
    private float max = 100;
    private float progress;
    private String thumbText = "";
    /**
     * True from ACTION_DOWN until the matching UP or CANCEL; MOVE and UP do nothing without it.
     */
    private boolean isTouching;

    private OnProgressChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();

    private final float trackHeight;
    private final float thumbHeight;
    private final float thumbPadding;

    /**
     * Created once and reused as the popup's content; bubbleWindow is created on the first
     * showBubble that has content and a window.
     */
    private final FrameLayout bubbleFL;
    private PopupWindow bubbleWindow;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp to px once, here, and used by measure, draw and touch code.
        trackHeight = dp(2);
        thumbHeight = dp(18);
        thumbPadding = dp(8);

        trackPaint.setColor(ContextCompat.getColor(context, R.color.widget_track));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(trackHeight);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The container exists from the start, so addBubbleFL can be called before the bubble is
        // ever shown.
        bubbleFL = new FrameLayout(context);
        setClickable(true);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return max;
    }

    /**
     * 最大值（如音频时长，秒）
     */
    public void setMax(float max) {
        // A max of zero or less becomes 0, which pins progress at 0 and keeps the thumb at the
        // left end.
        this.max = max > 0 ? max : 0;
        // Lowering max pulls progress down with it: progress 80 after setMax(50) becomes 50, and
        // the listener is not told.
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgressInternal(progress, false);
    }

    /**
     * 滑块上的文字
     */
    public void updateThumbText(String text) {
        thumbText = text == null ? "" : text;
        invalidate();
    }

    /**
     * 拖动时弹出的气泡内容
     */
    public void addBubbleFL(View view) {
        // A view can have only one parent, so it is first detached from its current one; each call
        // adds another child rather than replacing earlier ones.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bubbleFL.addView(view);
    }

    /**
     * Runs clamp, store, redraw, notify, then bubble move. The listener is called even when the
     * value did not change.
     */
    private void setProgressInternal(float value, boolean fromUser) {
        if (value < 0) {
            value = 0;
        } else if (value > max) {
            value = max;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        if (fromUser) {
            updateBubble();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for the thumb height plus vertical padding; width takes whatever the parent
        // offers.
        int wanted = (int) Math.ceil(thumbHeight) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float thumbWidth() {
        // The thumb is at least as wide as it is tall, so it is a circle with no text. Otherwise
        // it is the text width plus thumbPadding on each side.
        return Math.max(thumbHeight, textPaint.measureText(thumbText) + thumbPadding * 2);
    }

    /**
     * 滑块中心可移动的范围：[left, right]
     */
    private float trackLeft() {
        // The thumb centre is kept half a thumb width inside the padding, so the thumb never
        // overflows the content area.
        return getPaddingLeft() + thumbWidth() / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbWidth() / 2;
    }

    private float thumbCenterX() {
        float left = trackLeft();
        float right = trackRight();
        // For example, progress 30 of max 120 gives ratio 0.25, which puts the centre a quarter of
        // the way from left to right.
        float ratio = max > 0 ? progress / max : 0;
        return left + (right - left) * ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the area inside the padding; track, thumb and text are all drawn on
        // it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = trackLeft();
        float right = trackRight();
        float x = thumbCenterX();
        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        // The filled part is drawn only when the thumb has left the start, so no round-capped dot
        // appears at zero.
        if (x > left) {
            canvas.drawLine(left, centerY, x, centerY, progressPaint);
        }
        float halfW = thumbWidth() / 2;
        float halfH = thumbHeight / 2;
        thumbRect.set(x - halfW, centerY - halfH, x + halfW, centerY + halfH);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(thumbRect, halfH, halfH, thumbPaint);
        if (thumbText.length() > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifting by the middle of ascent and descent centres the text vertically on centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(thumbText, x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, so they pass to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture while the thumb is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Shown before the first update: showBubble places it at the old progress, and
                // updateBubble, which only moves a visible window, then moves it to the touched
                // point.
                showBubble();
                setProgressInternal(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isTouching) {
                    setProgressInternal(progressAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isTouching) {
                    // CANCEL skips the final update, so the last MOVE value stands; both actions
                    // end tracking and hide the bubble.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        setProgressInternal(progressAt(event.getX()), true);
                    }
                    isTouching = false;
                    hideBubble();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, get the default View handling.
                return super.onTouchEvent(event);
        }
    }

    private float progressAt(float x) {
        float left = trackLeft();
        float right = trackRight();
        // When the view is narrower than the thumb, the track has no length; returning 0 avoids
        // dividing by zero or a negative width.
        if (right <= left) {
            return 0;
        }
        // With left 20, right 220 and x 120, ratio is 0.5, which gives 300 for max 600; touches
        // beyond either end clamp to 0 or max.
        float ratio = (x - left) / (right - left);
        ratio = Math.max(0, Math.min(1, ratio));
        return ratio * max;
    }

    /*start--气泡*/
    private void showBubble() {
        // Nothing is shown until content has been added and the view is attached, since the popup
        // needs this view's window token.
        if (bubbleFL.getChildCount() == 0 || getWindowToken() == null) {
            return;
        }
        if (bubbleWindow == null) {
            // The popup can't be touched, so drag events stay with the seek bar; disabling
            // clipping lets it sit above the bar even near screen edges.
            bubbleWindow = new PopupWindow(bubbleFL, dp(BUBBLE_WIDTH_DP), dp(BUBBLE_HEIGHT_DP), false);
            bubbleWindow.setTouchable(false);
            bubbleWindow.setClippingEnabled(false);
        }
        int[] pos = bubblePosition();
        if (bubbleWindow.isShowing()) {
            // The -1 values keep the popup's current width and height.
            bubbleWindow.update(pos[0], pos[1], -1, -1);
        } else {
            bubbleWindow.showAtLocation(this, Gravity.NO_GRAVITY, pos[0], pos[1]);
        }
    }

    private void updateBubble() {
        if (bubbleWindow != null && bubbleWindow.isShowing()) {
            int[] pos = bubblePosition();
            bubbleWindow.update(pos[0], pos[1], -1, -1);
        }
    }

    private void hideBubble() {
        if (bubbleWindow != null && bubbleWindow.isShowing()) {
            bubbleWindow.dismiss();
        }
    }

    /**
     * 气泡在屏幕上的位置：滑块正上方
     */
    private int[] bubblePosition() {
        int[] location = new int[2];
        getLocationInWindow(location);
        // The view's window position plus the thumb centre, minus half the bubble width, centres
        // the bubble on the thumb; y puts the bubble's bottom BUBBLE_GAP_DP above the view's top.
        int x = location[0] + (int) thumbCenterX() - dp(BUBBLE_WIDTH_DP) / 2;
        int y = location[1] - dp(BUBBLE_HEIGHT_DP) - dp(BUBBLE_GAP_DP);
        return new int[]{x, y};
    }
    /*end--气泡*/

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses a visible bubble before the view leaves its window, so the popup isn't left
        // showing.
        hideBubble();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel at the current display density.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
