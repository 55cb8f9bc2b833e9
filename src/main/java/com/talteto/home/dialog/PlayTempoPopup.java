/*
 * Bottom popup listing the playback speeds in TEMPO_LABLES. Tapping a row sets the matching
 * TEMPO_VALUES entry on the shared XmPlayerManager, refreshes the check marks, hands the label to
 * the listener and closes. onCreate builds the list once and beforeShow redraws it on every show.
 * Each row's check state comes from the player's current tempo through currentIndex, so the popup
 * stores no selection of its own.
 */
package com.talteto.home.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.talteto.home.R;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.Arrays;

/**
 * 播放倍速选择：选中后设置播放器倍速，并把倍速文字告诉页面
 */
public class PlayTempoPopup extends BottomPopupView implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 可选倍速，从小到大（页面用 Arrays.binarySearch 查当前倍速）
     */
    public static final float[] TEMPO_VALUES = new float[]{0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * 与 TEMPO_VALUES 一一对应的文字
     */
    public static final String[] TEMPO_LABLES = new String[]{"0.75倍", "1倍", "1.25倍", "1.5倍", "2倍"};

    public interface onTempoSelectedListener {
        void onTempoSelected(String tempo);
    }

    private Context mContext;
    private onTempoSelectedListener mListener;
    private TempoAdapter mTempoAdapter;

    public PlayTempoPopup(@NonNull Context context, @NonNull onTempoSelectedListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_play_tempo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTempoAdapter = new TempoAdapter();
        mTempoAdapter.bindToRecyclerView(recyclerView);
        mTempoAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        // Redraws the rows so the check mark follows a tempo that may have changed since the last
        // show.
        mTempoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes both arrays, so they must keep the same length and order; e.g. row 3
        // sets 1.5f and reports "1.5倍".
        XmPlayerManager.getInstance(mContext).setTempo(TEMPO_VALUES[position]);
        mTempoAdapter.notifyDataSetChanged();
        mListener.onTempoSelected(TEMPO_LABLES[position]);
        dismiss();
    }

    /**
     * 当前倍速在 TEMPO_VALUES 中的位置，不在其中时为 -1
     */
    private int currentIndex() {
        // binarySearch needs TEMPO_VALUES in ascending order and matches only an exact float; e.g.
        // 1.25f gives 2, while 1.1f gives a negative insertion point that becomes -1, leaving no
        // row checked.
        int index = Arrays.binarySearch(TEMPO_VALUES, XmPlayerManager.getInstance(mContext).getTempo());
        return index < 0 ? -1 : index;
    }

    private class TempoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        TempoAdapter() {
            super(R.layout.home_item_play_choice, Arrays.asList(TEMPO_LABLES));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Finds the row by its label, so the labels must be distinct.
            boolean checked = Arrays.asList(TEMPO_LABLES).indexOf(item) == currentIndex();
            helper.setText(R.id.tv_name, item)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(checked ? R.color.colorPrimary : R.color.colorText));
            helper.getView(R.id.tv_check).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
