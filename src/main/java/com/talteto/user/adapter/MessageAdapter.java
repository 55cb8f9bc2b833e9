/*
 * List adapter for messages: each MessageBean row shows its notice title, creation time and notice
 * content in three TextViews.
 */
package com.talteto.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.MessageBean;
import com.talteto.user.R;

/**
 * 我的消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        // Only the row layout is given here; the rows come from data set on the adapter later.
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.getNoticeTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getNoticeContent());
    }
}
