/*
 * Keeps every behaviour of the stock on-demand control bar (play and pause, progress, time, full
 * screen). The only change is the layout resource returned by getLayoutId, so the bar is built
 * from the app's own layout.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.VodControlView;
import com.talteto.common.R;

/**
 * 点播控制条：与默认控制条功能相同（播放/暂停、进度、时间、全屏），
 * 使用应用自己的布局，进度条为应用主题色
 */
public class MyVodControlView extends VodControlView {

    public MyVodControlView(Context context) {
        super(context);
    }

    public MyVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_video_vod_control_view;
    }
}
