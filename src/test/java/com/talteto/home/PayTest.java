/*
 * Covers the order screen for course 102, paid with the app's coins or through the WeChat SDK. pay
 * logs in, optionally credits coins on the backend, and routes to the pay page with the course row
 * converted to CourseNewBean. weChatAnswers imitates WeChat's reply by sending a PayResp through
 * the SDK's message channel to the app's WXPayEntryActivity. Assertions read the single order, the
 * user's coins and the bought state from the backend. The last test checks the VIP price under a
 * comma decimal mark.
 */
package com.talteto.home;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.PayFragment;
import com.talteto.home.fragment.PayResultFragment;
import com.talteto.user.fragment.TalteToBiChongZhiFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import host.AppHost;
import host.OrderEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTest {

    /** Opens the order screen for 论语百句 (19.9 元) as the course detail does. */
    private void pay(double coins) {
        login("13800000001", "123456");
        if (coins > 0) {
            // Whenever coins are credited, the expected balance label is fixed at 50, so callers
            // pass 50 or 0.
            OrderEndpoints.addCoins(backend, "13800000001", coins, "-1", "赠送");
        }
        JsonObject course = null;
        for (JsonElement row : backend.table("courses")) {
            // course stays null if no row has id 102; with several matches the last one wins.
            if ("102".equals(row.getAsJsonObject().get("courseId").getAsString())) {
                course = row.getAsJsonObject();
            }
        }
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/pay").withSerializable("course", new Gson().fromJson(course, CourseNewBean.class)));
        waitFor("(余额:" + (coins > 0 ? "50" : "0") + ")");
        assertTrue(top() instanceof PayFragment);
    }

    private JsonObject order() {
        // Exactly one order must exist for the logged-in user.
        assertEquals(1, myOrders().size());
        return myOrders().get(0).getAsJsonObject();
    }

    /** The order went to the WeChat SDK, which finds no WeChat here. */
    public static void noWeChat() {
        AppHost.until(() -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat answers the payment as it does: its channel starts the app's WXPayEntryActivity with a PayResp. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addresses the app's own entry activity by package name and class.
        args.targetPkgName = App.getInstance().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        MMessageActV2.send(App.getInstance(), args);
    }

    @Test
    public void coinsPayTheCourseAtOnce() {
        pay(50);
        tap("精塾币支付");
        tap("确认付款19.9精塾币");
        waitFor("您已购买成功");
        assertTrue(top() instanceof PayResultFragment);
        assertTrue(shows("论语百句"));
        // Paying 19.9 from 50 coins leaves 30.1, marks the order payStatus 1 and records the
        // course as bought.
        assertEquals("1", order().get("payStatus").getAsString());
        assertEquals("30.1", backend.table("users").get(0).getAsJsonObject().get("coins").getAsString());
        assertTrue(OrderEndpoints.bought(backend, "10001", "0", "102"));
    }

    @Test
    public void tooFewCoinsOfferRecharge() {
        pay(0);
        assertTrue(shows("去充值"));
        tap("精塾币支付");
        // The toast appears at once; half a second later the recharge page is on top and no order
        // exists.
        assertEquals("精塾币不足,请充值", ShadowToast.getTextOfLatestToast());
        AppHost.run(500);
        assertTrue(top() instanceof TalteToBiChongZhiFragment);
        assertEquals(0, myOrders().size());
    }

    @Test
    public void weChatLeavesTheOrderUnpaid() {
        pay(0);
        tap("确认付款19.9元");
        noWeChat();
        // 微信的回应：用户在微信里付完了，结果页去问服务器
        weChatAnswers(0);
        AppHost.run(500);
        assertTrue(top() instanceof PayResultFragment);
        waitFor("付款要求已提交，请耐心等待结果");
        AppHost.run(500);
        assertTrue(shows("正在支付中"));
        // WeChat's success reply alone leaves the order at payStatus 0, with payType 1 for WeChat.
        assertEquals("0", order().get("payStatus").getAsString());
        assertEquals("1", order().get("payType").getAsString());
        // 只有微信的支付通知才让它成为已付，结果页一直在问
        OrderEndpoints.paid(backend, order().get("orderId").getAsString());
        waitFor("您已购买成功");
    }

    @Test
    public void aCancelledPaymentStaysOnTheOrder() {
        pay(0);
        tap("确认付款19.9元");
        noWeChat();
        // -2 is the SDK's user-cancel code; the app toasts and stays on the order screen.
        weChatAnswers(-2);
        AppHost.run(500);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof PayFragment);
    }

    @Test
    public void aVipSeesTheVipPriceWhereTheDecimalMarkIsAComma() {
        JsonObject card = new JsonObject();
        // A card with isExpire 0 makes this user a VIP.
        card.addProperty("isExpire", "0");
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        cards.add(card);
        backend.table("users").get(0).getAsJsonObject().add("cardModels", cards);
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma; the VIP price must still read as 1 元, and finally
        // restores the default locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            pay(0);
            assertTrue(shows("确认付款1元"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
