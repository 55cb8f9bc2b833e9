/*
 * Binds each TalteToBiItemBean into an option tile whose selected state, price and amount all come
 * from the item.
 */
package com.talteto.user.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.TalteToBiItemBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.user.R;

public class TalteToBiChongZhiAdapter extends BaseQuickAdapter<TalteToBiItemBean, BaseViewHolder> {

    public TalteToBiChongZhiAdapter() {
        super(R.layout.adapter_jingshubi_chongzhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalteToBiItemBean item) {
        LinearLayout ly_item = helper.getView(R.id.ly_item);
        // Selection is reset on every bind, so a recycled view never keeps an old highlight;
        // changing the checked item needs an adapter refresh.
        ly_item.setSelected(item.isChecked());

        // The price is turned into a string before CommonUtils.changeMoney formats it.
        helper.setText(R.id.tv_money, CommonUtils.changeMoney("" + item.getPrice()))
                .setText(R.id.tv_desc, item.getNum() + "精塾币");
    }
}
