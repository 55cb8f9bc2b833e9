/*
 * Binds one credit record per row. A numeric code string in handleContent picks the title, and the
 * score is shown with its sign.
 */
package com.talteto.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.ScoreBean;
import com.talteto.user.R;

/**
 * 我 的学分 数据显示Adapter
 */

public class XueFenAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    public XueFenAdapter() {
        super(R.layout.adapter_xuefen);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreBean item) {
        String handleContent = item.getHandleContent();
        TextView tv = helper.getView(R.id.tv_title);
        // Putting the constant first means a null handleContent matches no code and gets the "其他"
        // label; codes 0 to 4 each have their own title.
        if ("0".equals(handleContent)) {
            tv.setText("邀请新用户");
        } else if ("1".equals(handleContent)) {
            tv.setText("每日学习");
        } else if ("2".equals(handleContent)) {
            tv.setText("兑换精塾币");
        } else if ("3".equals(handleContent)) {
            tv.setText("邀请付费");
        } else if ("4".equals(handleContent)) {
            tv.setText("答题");
        } else {
            tv.setText("其他");
        }
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money, item.getScore() + "");
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Positive scores get a leading plus, so 5 shows as +5, while 0 and negatives such as -3
        // show unchanged; this overwrites the text set just above.
        if (item.getScore() > 0) {
            tvMoney.setText("+" + item.getScore());
        } else {
            tvMoney.setText(item.getScore() + "");
        }
    }
}
