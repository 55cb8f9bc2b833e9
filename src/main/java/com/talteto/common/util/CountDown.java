/*
 * A restartable countdown driven by a main-looper Handler. start fixes an end time from
 * elapsedRealtime and posts a tick that reports the remaining time and reposts itself until the
 * end passes. Set the duration, interval and listener before calling start. cancel stops ticking
 * without calling onFinish.
 */
package com.talteto.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可设置时长和间隔的倒计时，在主线程回调
 */
public class CountDown {
    private long mMillisInFuture;
    private long mCountdownInterval = 1000;
    private long mStopTimeInFuture;
    private boolean mRunning;
    private CountDownListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // The remaining time is recomputed from the clock on each tick, so handler delays do
            // not add up. With 3000 ms and a 1000 ms interval, the ticks report about 3000, 2000
            // and 1000, then onFinish runs.
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            if (mListener != null) {
                mListener.onTick(millisLeft);
            }
            // The last delay is cut to what is left, so onFinish is not late.
            long delay = Math.min(mCountdownInterval, millisLeft);
            mHandler.postDelayed(this, delay);
        }
    };

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public void setCountdownInterval(long countdownInterval) {
        mCountdownInterval = countdownInterval > 0 ? countdownInterval : 1000;
    }

    public void setCountDownListener(CountDownListener listener) {
        mListener = listener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public synchronized void start() {
        // Removing any pending tick means a restart never runs two loops. With a duration of 0,
        // onStart is followed directly by onFinish.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        if (mListener != null) {
            mListener.onStart();
        }
        mHandler.post(mTick);
    }

    public synchronized void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public interface CountDownListener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
