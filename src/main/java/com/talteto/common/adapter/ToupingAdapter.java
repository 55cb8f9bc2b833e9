/*
 * Lists cast receivers and tracks which one is connected. onReference replaces the rows and clears
 * the mark, and setItemChange marks one position and redraws. convert colors the marked row with
 * the primary color and shows its state view. A row click reports the device, its position and
 * whether it is the marked row to the listener set by setTpAdapterListener.
 */
package com.talteto.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.talteto.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备列表
 * 点击设备回调 onTpItemClick，已连接的设备名显示为主题色并打勾。
 */
public class ToupingAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    private tpAdapterListener listener;
    /**
     * Index of the connected device. -1 means none, and no row can match it because adapter
     * positions start at 0.
     */
    private int selectPosition = -1;

    public ToupingAdapter(Context context) {
        super(R.layout.adapter_touping);
        this.mContext = context;
    }

    /**
     * 刷新设备列表
     */
    public void onReference(List<LelinkServiceInfo> list) {
        selectPosition = -1;
        // The incoming list is copied, so later edits to the caller's list do not change the rows.
        // null yields an empty list. The mark is cleared first because old indexes do not carry
        // over to new data.
        setNewData(list == null ? new ArrayList<LelinkServiceInfo>() : new ArrayList<>(list));
    }

    /**
     * 标记已连接的设备
     */
    public void setItemChange(int position) {
        selectPosition = position;
        // Every row is redrawn, not just the new one, because the previously marked row must lose
        // its color and state view.
        notifyDataSetChanged();
    }

    public void setTpAdapterListener(tpAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        boolean isSelect = helper.getAdapterPosition() == selectPosition;
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.colorPrimary : R.color.colorText));
        helper.getView(R.id.tv_state).setVisibility(isSelect ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ly_item).setOnClickListener(v -> {
            // The position is read at click time, not bind time, because the row may have moved
            // since convert ran. The range check drops clicks that give -1 or an index past the
            // current data.
            int position = helper.getAdapterPosition();
            if (listener != null && position >= 0 && position < mData.size()) {
                listener.onTpItemClick(mData.get(position), position, position == selectPosition);
            }
        });
    }

    public interface tpAdapterListener {
        /**
         * @param isSelect 点击的是否为已连接的设备
         */
        void onTpItemClick(LelinkServiceInfo info, int position, boolean isSelect);
    }
}
