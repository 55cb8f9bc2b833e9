/*
 * Fills each promotion-order row of the adapter_tuiguang_order layout: convert reads an
 * OrderTgBean and writes its creation time, goods text, commission and paying user's name into
 * four text views, masking the name first when it looks like a phone number.
 */
package com.talteto.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.TimeUtils;
import com.talteto.user.R;

/**
 * 推广订单 数据显示Adapter
 */

public class TuiGuangOrderAdapter extends BaseQuickAdapter<OrderTgBean, BaseViewHolder> {
    public TuiGuangOrderAdapter() {
        super(R.layout.adapter_tuiguang_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderTgBean item) {
        // Stays empty when the order has no user model, so the user line then reads only the
        // "付费用户：" label.
        String name="";
        if (item.getAppUserModel()!=null){
            name=item.getAppUserModel().getUserName();
            // Only names of exactly 11 characters starting with "1" go through changeTel; e.g.
            // "13800001111" is changed, while "1380000111" (10 characters) is shown as is.
            if (name.startsWith("1")&&name.length()==11){
                name=CommonUtils.changeTel(name);
            }
        }
        helper.setText(R.id.tv_time, TimeUtils.stringToS7(item.getCreateTime()))
                .setText(R.id.tv_title, "推广佣金：" + item.getGoodsBody())
                .setText(R.id.tv_money, "+" + item.getCommissionMoney() + "元")
                .setText(R.id.tv_user,"付费用户："+name);
    }
}
