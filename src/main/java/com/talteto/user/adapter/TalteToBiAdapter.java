/*
 * Binds one coin-account record per row: its creation time, a signed amount formatted by
 * CommonUtils.changeMoney, and a title picked from the handleContent code.
 */
package com.talteto.user.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.TalteToBiBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.user.R;

public class TalteToBiAdapter extends BaseQuickAdapter<TalteToBiBean, BaseViewHolder> {


    public TalteToBiAdapter() {
        super(R.layout.adapter_jingshubi);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalteToBiBean item) {
        helper.setText(R.id.tv_time, item.getCreateTime());

        TextView tv_money = helper.getView(R.id.tv_money);

        if (!TextUtils.isEmpty(item.getNumber())) {

            // Only amounts above zero get an explicit plus sign. Zero and negative values are
            // shown as the formatter returns them. The string must parse as a double.
            if (Double.valueOf(item.getNumber()) > 0) {
                tv_money.setText("+" + CommonUtils.changeMoney(item.getNumber()));
            } else {
                tv_money.setText(CommonUtils.changeMoney(item.getNumber()));
            }
        } else {
            tv_money.setText("0");
        }


        TextView tv_title = helper.getView(R.id.tv_title);
        // Codes -1, 0, 1 and 2 map to fixed labels, while 3 and 4 use the record's remark. Any
        // other code leaves whatever title the recycled view had.
        if ("-1".equals(item.getHandleContent())) {
            tv_title.setText("赠送精塾币");
        } else if ("0".equals(item.getHandleContent())) {
            tv_title.setText("充值");
        } else if ("1".equals(item.getHandleContent())) {
            tv_title.setText("学分兑换");
        } else if ("2".equals(item.getHandleContent())) {
            tv_title.setText("佣金兑换");
        } else if ("3".equals(item.getHandleContent())) {
            tv_title.setText(item.getRemark());
        } else if ("4".equals(item.getHandleContent())) {
            tv_title.setText(item.getRemark());
        }
    }
}
