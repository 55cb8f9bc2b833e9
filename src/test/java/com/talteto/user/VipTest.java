/*
 * Tests buying the VIP year card. openVip logs in and gifts coins when asked. It waits for the
 * prices, the gift line and the pay popup, then opens the popup. Paying with coins makes the user
 * a VIP. With the first card type's remark blanked the popup stays closed. Choosing WeChat without
 * the app leaves an unpaid card order and no card.
 */
package com.talteto.user;

import com.google.gson.JsonObject;
import com.talteto.AppTest;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.PayResultFragment;
import com.talteto.user.fragment.VipFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import host.AppHost;
import host.OrderEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VipTest extends AppTest {

    /**
     * Coins are gifted only for a positive amount, and before the screen opens so the balance it
     * fetches includes them.
     */
    private void openVip(double coins) {
        login("13800000001", "123456");
        if (coins > 0) {
            OrderEndpoints.addCoins(backend, "13800000001", coins, "-1", "赠送");
        }
        RouterUtil.navigateTo("/user/vip");
        assertTrue(top() instanceof VipFragment);
        waitFor("¥198");
        assertTrue(shows("¥365"));
        waitFor("开通年卡会员加赠100精塾币");
        assertTrue(shows("尚未开通VIP"));
        // the pay popup is made when the coin balance has come
        AppHost.until(() -> ReflectionHelpers.getField(top(), "payPopup") != null);
        tap("立即开通");
        waitFor("确认支付198元");
    }

    private JsonObject user() {
        return backend.table("users").get(0).getAsJsonObject();
    }

    @Test
    public void coinsMakeTheUserAVip() {
        openVip(200);
        tap("精塾币支付");
        tap("确认支付198精塾币");
        waitFor("您已购买成功");
        assertTrue(top() instanceof PayResultFragment);
        // 198 taken, 100 given by the buy-give activity
        assertEquals("102", user().get("coins").getAsString());
        // isExpire 0 marks the new card as current.
        assertEquals("0", user().getAsJsonArray("cardModels").get(0).getAsJsonObject().get("isExpire").getAsString());

        tap("完成");
        tap("返回");
        tap("我的");
        // Back on the profile tab, the login state turns VIP and the card's endTime shows with the
        // expiry label.
        AppHost.until(() -> LoginHelper.getInstance().isVip() == 1);
        String end = user().getAsJsonArray("cardModels").get(0).getAsJsonObject().get("endTime").getAsString();
        waitFor(end + "  VIP到期");
    }

    @Test
    public void withoutTheYearCardThePayPopupStaysClosed() {
        login("13800000001", "123456");
        // Blanks the remark of the first card type; tapping open then shows no pay dialog and the
        // VIP screen stays on top.
        backend.table("cardTypes").get(0).getAsJsonObject().addProperty("remark", "");
        RouterUtil.navigateTo("/user/vip");
        AppHost.until(() -> ReflectionHelpers.getField(top(), "payPopup") != null);
        tap("立即开通");
        AppHost.run(300);
        assertFalse(AppHost.texts().stream().anyMatch(text -> text.startsWith("确认支付")));
        assertTrue(top() instanceof VipFragment);
    }

    @Test
    public void weChatLeavesTheCardUnpaid() {
        openVip(0);
        tap("确认支付198元");
        com.talteto.home.PayTest.noWeChat();
        JsonObject order = myOrders().get(0).getAsJsonObject();
        assertEquals("1", order.get("orderContentType").getAsString());
        assertEquals("0", order.get("payStatus").getAsString());
        // The order carries buy-give activity 1, and no card is issued while it is unpaid.
        assertEquals("1", order.get("buyGiveActiveId").getAsString());
        assertEquals(0, user().getAsJsonArray("cardModels").size());
    }
}
