/*
 * Binds each OrderTgBean into a row of the shouyi layout showing its time, purchased goods and
 * commission.
 */
package com.talteto.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.util.TimeUtils;
import com.talteto.user.R;

public class ShouYiAdapter extends BaseQuickAdapter<OrderTgBean, BaseViewHolder> {

    public ShouYiAdapter() {
        super(R.layout.adapter_shouyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTgBean item) {
        // The raw creation time is reformatted by TimeUtils.stringToS7, and the money gets a
        // leading plus sign, so 12.5 shows as +12.5.
        helper.setText(R.id.tv_time, TimeUtils.stringToS7(item.getCreateTime()))
                .setText(R.id.tv_title, "好友购买" + item.getGoodsBody())
                .setText(R.id.tv_money, "+" + item.getCommissionMoney());
    }
}
