/*
 * Title bar that adds a cast button and keeps it reachable outside full screen. The cast layout is
 * inflated into the title container just before the battery view, or at the end if there is none.
 * The back, battery and time views are shown only in full screen. The last play state is cached in
 * mPlayState. In the idle, aborted and completed states the bar is forced visible and raised above
 * its siblings, while preparing, prepared and error hide it. During playback the bar follows the
 * controller's show and hide calls. In full screen, or before attach, visibility is left to the
 * superclass.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.talteto.common.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * 播放器标题栏：在默认标题栏上加了投屏按钮（iv_touping）。
 * 竖屏时也显示（只有标题和投屏按钮，返回、电量、时间只在全屏时显示），
 * 未开始播放和播放完成时常驻，方便直接投屏；播放中跟随控制器一起显示/隐藏
 */
public class MyTitleView extends TitleView {

    /**
     * Stays null until attach. While it is null, visibility calls go to the superclass, and after
     * a window-mode change during playback the bar is set to GONE.
     */
    private ControlWrapper mWrapper;
    private View mBack;
    private View mBattery;
    private View mSysTimeView;
    private ImageView mTouping;
    /**
     * Starts at idle, so until the first state callback the bar counts as outside playback.
     */
    private int mPlayState = VideoView.STATE_IDLE;

    public MyTitleView(Context context) {
        super(context);
        initTouping();
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouping();
    }

    public MyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouping();
    }

    private void initTouping() {
        mBack = findViewById(R.id.back);
        mBattery = findViewById(R.id.iv_battery);
        mSysTimeView = findViewById(R.id.sys_time);
        LinearLayout container = findViewById(R.id.title_container);
        View touping = LayoutInflater.from(getContext()).inflate(R.layout.common_video_title_touping, container, false);
        // The cast view takes the battery's index and pushes the battery back. For example, with
        // the battery at index 2, the cast view becomes child 2 and the battery becomes child 3.
        int index = mBattery != null ? container.indexOfChild(mBattery) : container.getChildCount();
        container.addView(touping, index);
        mTouping = findViewById(R.id.iv_touping);
        // Starts in the windowed layout, with back, battery and time hidden.
        updateFullScreenViews(false);
        // 未播放时常驻，可直接投屏
        setVisibility(VISIBLE);
    }

    /**
     * 投屏按钮
     */
    public ImageView getToupingView() {
        return mTouping;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        mWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mWrapper == null || mWrapper.isFullScreen()) {
            super.onVisibilityChanged(isVisible, anim);
            return;
        }
        // Outside playback the controller's show and hide calls are ignored, so the bar stays over
        // the cover or the completion screen.
        if (!isInPlayback()) {
            return;
        }
        if (isVisible) {
            // It acts and animates only when visibility actually changes, so repeated show or hide
            // calls do not restart the animation.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Stored before the full-screen return, so a later switch back to the window in
        // onPlayerStateChanged uses the current state.
        mPlayState = playState;
        super.onPlayStateChanged(playState);
        if (mWrapper != null && mWrapper.isFullScreen()) {
            return;
        }
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // 封面或播放完成界面上保留标题和投屏
                showAboveCover();
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        boolean fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        updateFullScreenViews(fullScreen);
        if (!fullScreen) {
            // Leaving full screen repeats the same split as onPlayStateChanged. During playback
            // the bar mirrors whether the controller is currently showing.
            if (mPlayState == VideoView.STATE_ERROR || mPlayState == VideoView.STATE_PREPARING
                    || mPlayState == VideoView.STATE_PREPARED) {
                setVisibility(GONE);
            } else if (!isInPlayback()) {
                showAboveCover();
            } else {
                setVisibility(mWrapper != null && mWrapper.isShowing() ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInPlayback() && getVisibility() == VISIBLE) {
            // The raise is posted, so it runs on a later pass of the message queue after this
            // attach callback has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    showAboveCover();
                }
            });
        }
    }

    /**
     * 显示在封面（PrepareView）、播放完成界面之上，保证投屏按钮可点
     */
    private void showAboveCover() {
        setVisibility(VISIBLE);
        // bringToFront needs a parent; without one, only the visibility is set.
        if (getParent() != null) {
            bringToFront();
        }
    }

    /**
     * 返回、电量、系统时间只在全屏时显示
     */
    private void updateFullScreenViews(boolean fullScreen) {
        int visibility = fullScreen ? VISIBLE : GONE;
        if (mBack != null) {
            mBack.setVisibility(visibility);
        }
        if (mBattery != null) {
            mBattery.setVisibility(visibility);
        }
        if (mSysTimeView != null) {
            mSysTimeView.setVisibility(visibility);
        }
    }

    private boolean isInPlayback() {
        // Playing, paused, buffering and buffered count as playback. Idle, preparing, prepared,
        // completed, error, aborted and unknown states count as outside it.
        return mPlayState == VideoView.STATE_PLAYING
                || mPlayState == VideoView.STATE_PAUSED
                || mPlayState == VideoView.STATE_BUFFERING
                || mPlayState == VideoView.STATE_BUFFERED;
    }
}
