/*
 * Bottom popup holding the audio play list: it owns the views and the adapter, and sends refresh,
 * load-more, sort and row taps to the onActionListener given at construction. The page fills and
 * scrolls the list through the getters, so the layout is inflated in the constructor. The popup
 * keeps only the sort direction for its label. Loading data and ending the refresh or load-more
 * state are left to the listener, which reaches the layout through getRefreshLayout().
 */
package com.talteto.home.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talteto.home.R;
import com.talteto.home.adapter.PlayTrackAdapter;

/**
 * 音频播放页的节目单（播放列表）：下拉刷新、上拉加载、排序、点选节目都交给页面处理
 */
public class PlayTrackPopup extends BottomPopupView implements View.OnClickListener,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private onActionListener mActionListener;
    private PlayTrackAdapter mTrackAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNo;
    private TextView tvSort;
    /**
     * Sort direction shown on tvSort; it starts false and flips on each sort tap.
     */
    private boolean isReverse = false;

    public interface onActionListener {
        void onRefresh();

        void onLoadMore();

        void onSort();

        void onTrackItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public PlayTrackPopup(@NonNull Context context, @NonNull onActionListener listener) {
        super(context);
        mActionListener = listener;
        //页面在弹窗第一次显示前就会设置列表、滚动位置，所以视图在这里就建好（getImplLayoutId 不再给布局）
        LayoutInflater.from(context).inflate(R.layout.home_dialog_play_track, this, true);
        findViewById(R.id.tv_close).setOnClickListener(this);
        tvNo = findViewById(R.id.tv_no);
        tvSort = findViewById(R.id.tv_sort);
        tvSort.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTrackAdapter = new PlayTrackAdapter(0);
        mTrackAdapter.bindToRecyclerView(recyclerView);
        mTrackAdapter.setOnItemClickListener(this);
        // Both gestures only call the listener; nothing here stops the spinner, so the page must
        // finish it.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();
        } else if (id == R.id.tv_sort) {
            // The label flips before onSort runs, e.g. the first tap shows "倒序" and the second
            // returns to "正序".
            isReverse = !isReverse;
            tvSort.setText(isReverse ? "倒序" : "正序");
            mActionListener.onSort();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mActionListener.onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mActionListener.onLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the adapter along so the listener can read the tapped item from it.
        mActionListener.onTrackItemClick(adapter, view, position);
    }

    public PlayTrackAdapter getTrackAdapter() {
        return mTrackAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 标题后的课程期数
     */
    public TextView getTvNo() {
        return tvNo;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
