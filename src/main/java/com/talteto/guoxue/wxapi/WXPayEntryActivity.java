/*
 * Activity that the WeChat SDK opens with a payment response; it hands the intent to an IWXAPI,
 * and onResp posts the result code on the default EventBus and closes itself, so it never sets any
 * content of its own.
 */
package com.talteto.guoxue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talteto.common.event.FragmentEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的结果：微信把 PayResp 交给这里，errCode 用 FragmentEvent(2003) 交给等待的支付页（-2 为取消）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取微信的回应不需要 appId（下单时的 appId 来自服务器，见 WxPayUtil）
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns this newer response if the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new FragmentEvent(2003, resp.errCode));
        // Finishing right after posting means each response ends the activity.
        finish();
    }
}
