/*
 * Drives a verification-code button's countdown: every tick disables the TextView and shows the
 * whole seconds left, and finishing re-enables it with a retry label. Callers build it with the
 * total time and the interval, then call start.
 */
package com.talteto.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示 "60s" 且不可点，结束后显示 "重新获取"
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView == null) {
            return;
        }
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Adding 999 before dividing rounds up, so 59001 ms shows "60s", and 1 ms still shows "1s"
        // rather than "0s".
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (mTextView == null) {
            return;
        }
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
