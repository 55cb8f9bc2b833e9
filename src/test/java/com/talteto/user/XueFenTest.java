/*
 * Drives the credit page against the in-memory backend: the shown balance and signed records, a
 * 30-credit exchange into coins checked in the backend and in the coin income list, and refused
 * amounts that leave the backend unchanged.
 */
package com.talteto.user;

import com.google.gson.JsonObject;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.talteto.user.TuiGuangTest.exchange;
import static com.talteto.user.TuiGuangTest.nextPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class XueFenTest extends AppTest {

    /**
     * The first seeded users row, read live from the backend and taken to be the logged-in
     * account.
     */
    private JsonObject user() {
        return backend.table("users").get(0).getAsJsonObject();
    }

    @Test
    public void pointsAndTheirRecordsShowAndPointsBecomeCoins() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/xuefen");
        AppHost.until(() -> shows("120") && shows("兑换精塾币"));
        assertTrue(shows("-10"));
        assertTrue(shows("+20"));
        nextPage(view(top(), "refreshLayout"), view(top(), "recyclerView"), 13);

        tap("学分兑换");
        exchange("30");
        // Polled because the exchange reaches the backend over HTTP; 120 minus 30 leaves 90, and
        // one new record takes the credits table from 13 to 14.
        AppHost.until(() -> "90".equals(user().get("creditScore").getAsString()));
        assertEquals(30, user().get("coins").getAsInt());
        assertEquals(14, backend.table("credits").size());

        waitFor("查看我的精塾币");
        tap("查看我的精塾币");
        waitFor("收入明细");
        tap("收入明细");
        waitFor("学分兑换");
        assertTrue(shows("+30"));
    }

    @Test
    public void anEmptyOrTooLargeAmountIsRefused() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/xuefen");
        waitFor("120");
        tap("学分兑换");
        exchange("");
        assertEquals("请输入要兑换的学分", ShadowToast.getTextOfLatestToast());
        // One more than the 120 balance.
        exchange("121");
        assertEquals("兑换的数额已超出最大可用学分", ShadowToast.getTextOfLatestToast());
        // Runs the looper 300 ms so that any request sent anyway would land before the unchanged
        // state is checked.
        AppHost.run(300);
        assertEquals("120", user().get("creditScore").getAsString());
        assertEquals(13, backend.table("credits").size());
    }
}
