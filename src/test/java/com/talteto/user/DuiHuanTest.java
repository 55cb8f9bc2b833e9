/*
 * Drives the redeem-code screen: a seeded code is redeemed once and then refused on a second try,
 * after which the redemption records list each card with its validity and course count, and a card
 * opens its courses. An empty code is refused before anything is sent.
 */
package com.talteto.user;

import android.widget.EditText;

import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DuiHuanTest extends AppTest {

    /**
     * Looks the input up again on each call instead of holding it, so it reads whichever screen is
     * on top at that moment.
     */
    private EditText code() {
        return (EditText) view(top(), "et_1");
    }

    @Test
    public void aCodeActivatesOnceAndItsCardListsWithItsCourses() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/duihuan");
        code().setText("SJ2026C001");
        tap("立即兑换");
        AppHost.until(() -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A success clears the input, while the refused second try below keeps the typed code in
        // place.
        assertEquals("", code().getText().toString());
        // Row 2 of the seeded cards table is the card this code belongs to, and redeeming it sets
        // that row's userId to the logged-in user 10001.
        assertEquals("10001", backend.table("cards").get(2).getAsJsonObject().get("userId").getAsString());

        code().setText("SJ2026C001");
        tap("立即兑换");
        AppHost.until(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SJ2026C001", code().getText().toString());

        tap("我的兑换记录");
        AppHost.until(() -> shows("我的兑换") && shows("诗经课程卡"));
        assertTrue(shows("年度VIP会员卡"));
        assertTrue(shows("有效期至2027-11-05 09:00:00"));
        assertTrue(shows("3门课程"));
        tap("论语课程卡");
        AppHost.until(() -> shows("论语百句"));
        assertTrue(shows("论语精读"));
        assertTrue(shows("读论语学做人"));
    }

    @Test
    public void anEmptyCodeIsRefused() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/duihuan");
        tap("立即兑换");
        // Read right after the tap with no waiting, since the refusal is shown without a request.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
    }
}
