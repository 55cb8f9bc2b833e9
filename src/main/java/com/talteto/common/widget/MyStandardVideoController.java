/*
 * Adds a casting overlay on top of the standard video controller. The overlay views are looked up
 * in the constructor once the superclass constructor has returned. setToupingView shows or hides
 * the overlay and records the flag that isTouping reads. The two overlay buttons report
 * CODE_CHANGE_DEVICE or CODE_EXIT_TOUPING to the listener set through setVideoTPListener, and the
 * exit button also hides the overlay itself before reporting.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.talteto.common.R;

/**
 * 视频播放控制器：在标准控制器上加了投屏中的遮罩层，
 * 显示投屏设备名称，并提供“切换设备”（回调 code 0）和“退出投屏”（回调 code 1）
 */
public class MyStandardVideoController extends StandardVideoController {

    /** 切换投屏设备 */
    public static final int CODE_CHANGE_DEVICE = 0;
    /** 退出投屏 */
    public static final int CODE_EXIT_TOUPING = 1;

    /**
     * 投屏遮罩上按钮的点击回调
     */
    public interface OnVideoTPControlListener {
        void onVideoTPControlClick(int code);
    }

    private View mToupingLayout;
    private TextView mToupingName;
    private OnVideoTPControlListener mTPListener;
    /**
     * Holds the last value given to setToupingView, whether or not the overlay view exists.
     */
    private boolean mIsTouping;

    public MyStandardVideoController(Context context) {
        this(context, null);
    }

    public MyStandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor, so the findViewById lookups search the views that
        // constructor has added.
        initTouping();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_video_controller;
    }

    private void initTouping() {
        mToupingLayout = findViewById(R.id.ly_touping);
        mToupingName = findViewById(R.id.tv_touping_name);
        findViewById(R.id.tv_touping_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the change-device tap does nothing.
                if (mTPListener != null) {
                    mTPListener.onVideoTPControlClick(CODE_CHANGE_DEVICE);
                }
            }
        });
        findViewById(R.id.tv_touping_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden and gestures are re-enabled before the listener runs, so
                // isTouping() already returns false inside the callback.
                setToupingView(false);
                if (mTPListener != null) {
                    mTPListener.onVideoTPControlClick(CODE_EXIT_TOUPING);
                }
            }
        });
    }

    /**
     * 设置投屏遮罩按钮的监听
     */
    public void setVideoTPListener(OnVideoTPControlListener listener) {
        mTPListener = listener;
    }

    /**
     * 显示或隐藏投屏中的遮罩；投屏时收起控制条并关闭手势
     */
    public void setToupingView(boolean touping) {
        mIsTouping = touping;
        // The flag is stored before this check, so isTouping stays accurate even when the layout
        // has no overlay.
        if (mToupingLayout == null) {
            return;
        }
        if (touping) {
            // The controls are collapsed first. The overlay is then raised above its siblings so
            // it receives taps, and gestures are turned off while casting.
            hide();
            mToupingLayout.setVisibility(VISIBLE);
            mToupingLayout.bringToFront();
            setGestureEnabled(false);
        } else {
            mToupingLayout.setVisibility(GONE);
            setGestureEnabled(true);
        }
    }

    /**
     * 设置正在投屏的设备名称
     */
    public void setTv_touping_name(String name) {
        if (mToupingName == null) {
            return;
        }
        // Null or an empty name falls back to the unknown-device string resource.
        if (TextUtils.isEmpty(name)) {
            mToupingName.setText(R.string.video_touping_device_unknown);
        } else {
            mToupingName.setText(name);
        }
    }

    /**
     * 是否正在投屏
     */
    public boolean isTouping() {
        return mIsTouping;
    }
}
