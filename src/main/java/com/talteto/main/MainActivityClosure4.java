package com.talteto.main;

import android.content.Context;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.dialog.ToMarketDialog;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.SPUtils;

class MainActivityClosure4 extends ToMarketDialog {

    final MainActivity activity;
    final IntentItem intentItem;

    MainActivityClosure4(MainActivity activity, Context context, IntentItem intentItem) {
        super(context);
        this.activity = activity;
        this.intentItem = intentItem;
    }

    @Override
    public void onOkClick() {
        super.onOkClick();
        CommonUtils.goToMarket(activity);
        SPUtils.setToMarket(activity, intentItem.getAppContentId());
    }

    @Override
    public void onClose() {
        super.onClose();
        SPUtils.setToMarket(activity, intentItem.getAppContentId());
    }
}
