/*
 * Pull-to-refresh header made of a single centred, full-width text line that the constructor adds.
 * onStateChanged sets the text for the pull, release and refreshing states, and onFinish shows a
 * success or failure message.
 */
package com.talteto.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新的头部：显示刷新状态
 */
public class TRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView title;

    public TRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF999999);
        // The vertical padding is in raw pixels, so it is not scaled by screen density.
        title.setPadding(0, 30, 0, 30);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                title.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                title.setText("正在刷新...");
                break;
            // Other states keep the current text; after finishing, for example, the result message
            // stays until the next pull.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        title.setText(success ? "刷新完成" : "刷新失败");
        super.onFinish(refreshLayout, success);
        // The value returned is the number of milliseconds the refresh layout waits before closing
        // the header, which keeps the result text visible.
        return 300;
    }
}
