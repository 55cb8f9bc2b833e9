/*
 * Hands a prepaid WeChat Pay order to the WeChat app. It creates and registers the SDK client with
 * the order's app id, tells the user when WeChat is not installed, and otherwise copies the order
 * fields into a PayReq and sends it.
 */
package com.talteto.common.util;

import android.app.Activity;

import com.talteto.common.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器下的预支付订单交给微信
 */
public class WxPayUtil {
    public static void wxPay(Activity activity, WXPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppId());
        api.registerApp(bean.getAppId());
        // Checked after registering; when WeChat is missing, a toast is shown and no request is
        // built.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("未安装微信，无法支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
