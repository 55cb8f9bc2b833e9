/*
 * Shows a course list in a bottom popup, with a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh, load-more and row taps go to the onActionListener given at construction. The
 * caller fills the list with setData and marks the current track with setPosition. The getters
 * expose the views so the caller can turn on paging or change the sort label.
 */
package com.talteto.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.bean.CourseBean;
import com.talteto.home.R;
import com.talteto.home.adapter.PlayVideoAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PlayVideoPopup extends BottomPopupView implements View.OnClickListener
        , OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Receives every refresh, load-more and row-click event this popup gets.
     */
    private onActionListener mActionListener;
    private Context mContext;
    private PlayVideoAdapter mTrackAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView tvShunxu;

    public interface onActionListener {
        void onRefresh();

        void onLoadMore();

        void onSort();

        void onTrackItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * The context is kept for the layout manager and for reading colors in setPosition.
     */
    public PlayVideoPopup(@NonNull Context context, @NonNull onActionListener listener) {
        super(context);
        mContext = context;
        mActionListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_play_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTrackAdapter = new PlayVideoAdapter();
        mTrackAdapter.bindToRecyclerView(recyclerView);
        mTrackAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures start off, so onRefresh and onLoadMore fire only after the caller enables
        // them through getRefreshLayout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvShunxu = findViewById(R.id.tv_shunxu);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mActionListener.onLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mActionListener.onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mActionListener.onTrackItemClick(adapter, view, position);
    }

    public PlayVideoAdapter getTrackAdapter() {
        return mTrackAdapter;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTvShunxu() {
        return tvShunxu;
    }

    /**
     * Replaces the whole list, and it needs onCreate to have run first, since mTrackAdapter is
     * created there.
     */
    public void setData(List<CourseBean> data) {
        mTrackAdapter.setNewData(data);
    }

    /**
     * Restyles every row: the row at position is highlighted, and all other rows are reset. A
     * position of -1 leaves every row as it is.
     */
    public void setPosition(int position, boolean playing) {
        if (mTrackAdapter == null) {
            return;
        }
        if (position == -1) {
            return;
        }
        TextView playView;
        TextView textView;
        List<CourseBean> data = mTrackAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // getViewByPosition returns views only for rows that are currently bound, so rows
            // scrolled off screen give null.
            playView = ((TextView) mTrackAdapter.getViewByPosition(i, R.id.lav_playing));
            textView = ((TextView) mTrackAdapter.getViewByPosition(i, R.id.tv_title));
            if (playView != null && textView != null) {

                // For example, with five visible rows, position 2 and playing true, row 2 gets the
                // grey background, the highlight color and the playing label. Rows 0, 1, 3 and 4
                // get the dark background, the plain label and c333 text.
                if (position == i) {
                    playView.setBackgroundResource(R.drawable.round_tips_course_grey);
                    textView.setTextColor(Color.parseColor("#E3A94C"));
                    if (playing) {
                        playView.setText("正在播放");
                    } else {
                        playView.setText("暂停播放");
                    }

                } else {
                    playView.setText("播放");
                    playView.setBackgroundResource(R.drawable.round_tips_course_dark);
                    textView.setTextColor(mContext.getResources().getColor(R.color.c333));
                }
            } else {
                // This row has no bound views to style here, so it asks the adapter to rebind it
                // instead.
                mTrackAdapter.notifyItemChanged(i);
            }
        }
    }
}
