/*
 * Control component with no view that writes player callbacks to the debug log under one tag.
 * attach stores the wrapper, and later callbacks query it. When the state reaches prepared, it
 * logs the duration and the video size. Each progress update logs the position, the duration, the
 * buffered percentage and the speed. The name helpers are public and static, so they turn state
 * values into readable text without an instance.
 */
package com.talteto.common.widget;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * 播放器状态监视：不显示界面，把播放状态、窗口模式、进度变化写入日志，便于排查播放问题
 */
public class PlayerMonitor implements IControlComponent {

    private static final String TAG = "PlayerMonitor";

    private ControlWrapper mControlWrapper;

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // There is no view to show, because the component only observes.
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Log.d(TAG, "onVisibilityChanged: " + isVisible);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.d(TAG, "onPlayStateChanged: " + playStateName(playState));
        // Duration and size are logged only once the player is prepared, and only after attach.
        // Before attach, only the state name is logged.
        if (playState == VideoView.STATE_PREPARED && mControlWrapper != null) {
            Log.d(TAG, "duration: " + PlayerUtils.stringForTime((int) mControlWrapper.getDuration())
                    + " videoSize: " + sizeText(mControlWrapper.getVideoSize()));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.d(TAG, "onPlayerStateChanged: " + playerStateName(playerState));
    }

    @Override
    public void setProgress(int duration, int position) {
        // Before attach nothing is logged, because the buffered percentage and the speed come from
        // the wrapper.
        if (mControlWrapper == null) {
            return;
        }
        Log.d(TAG, "setProgress: " + PlayerUtils.stringForTime(position) + "/" + PlayerUtils.stringForTime(duration)
                + " buffered: " + mControlWrapper.getBufferedPercentage() + "%"
                + " speed: " + mControlWrapper.getSpeed());
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        Log.d(TAG, "onLockStateChanged: " + isLocked);
    }

    /**
     * 播放状态的名称
     */
    public static String playStateName(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
                return "STATE_ERROR";
            case VideoView.STATE_IDLE:
                return "STATE_IDLE";
            case VideoView.STATE_PREPARING:
                return "STATE_PREPARING";
            case VideoView.STATE_PREPARED:
                return "STATE_PREPARED";
            case VideoView.STATE_PLAYING:
                return "STATE_PLAYING";
            case VideoView.STATE_PAUSED:
                return "STATE_PAUSED";
            case VideoView.STATE_PLAYBACK_COMPLETED:
                return "STATE_PLAYBACK_COMPLETED";
            case VideoView.STATE_BUFFERING:
                return "STATE_BUFFERING";
            case VideoView.STATE_BUFFERED:
                return "STATE_BUFFERED";
            case VideoView.STATE_START_ABORT:
                return "STATE_START_ABORT";
            default:
                // Unlisted values keep their number, so 42 gives "STATE_UNKNOWN(42)".
                return "STATE_UNKNOWN(" + playState + ")";
        }
    }

    /**
     * 窗口模式的名称
     */
    public static String playerStateName(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                return "PLAYER_NORMAL";
            case VideoView.PLAYER_FULL_SCREEN:
                return "PLAYER_FULL_SCREEN";
            case VideoView.PLAYER_TINY_SCREEN:
                return "PLAYER_TINY_SCREEN";
            default:
                // Unlisted window modes also keep their number, for example "PLAYER_UNKNOWN(7)".
                return "PLAYER_UNKNOWN(" + playerState + ")";
        }
    }

    private static String sizeText(int[] size) {
        // Needs both a width and a height: {1920, 1080} gives "1920x1080", while null or a single
        // element gives "unknown".
        if (size == null || size.length < 2) {
            return "unknown";
        }
        return size[0] + "x" + size[1];
    }
}
