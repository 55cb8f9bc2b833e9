/*
 * Covers the coin screens: the balance with its spend and income tabs, paged ten rows at a time. A
 * recharge with WeChat absent creates an order that stays unpaid. A recharge with no amount chosen
 * is refused and no order is made.
 */
package com.talteto.user;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.PayTest;
import com.talteto.user.fragment.TalteToBiChongZhiFragment;
import com.talteto.user.fragment.TalteToBiFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import host.OrderEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JingShuBiTest extends AppTest {

    /** The records list of the tab (type 1 支出, 2 收入). */
    private RecyclerView list(int type) {
        for (Fragment child : top().getChildFragmentManager().getFragments()) {
            // Expects each child fragment to carry arguments with a type value.
            if (child.getArguments().getInt("type") == type) {
                return (RecyclerView) view(child, "recyclerView");
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void theBalanceAndItsRecordsShowPaged() {
        login("13800000001", "123456");
        // Twelve gifts of 10 and one spend of 5 give 120 − 5 = 115, and twelve income rows make
        // the income tab need a second page.
        for (int i = 0; i < 12; i++) {
            OrderEndpoints.addCoins(backend, "13800000001", 10, "-1", "赠送");
        }
        OrderEndpoints.addCoins(backend, "13800000001", -5, "3", "购买课程：论语百句");
        RouterUtil.navigateTo("/user/jingshubi");
        assertTrue(top() instanceof TalteToBiFragment);
        waitFor("115");
        waitFor("购买课程：论语百句");
        assertTrue(shows("-5"));
        // The spend tab holds just the one purchase record.
        assertEquals(1, list(1).getAdapter().getItemCount());

        tap("收入明细");
        waitFor("赠送精塾币");
        assertTrue(shows("+10"));
        // The first page brings ten of the twelve income rows, and loading more brings the other
        // two.
        AppHost.until(() -> list(2).getAdapter().getItemCount() == 10);
        // Here the refresh layout is reached as the list's direct parent rather than looked up by
        // id.
        SmartRefreshLayout refresh = (SmartRefreshLayout) ((android.view.View) list(2).getParent());
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> list(2).getAdapter().getItemCount() == 12);
        // Waiting for the None state lets the load-more finish before the test ends.
        AppHost.until(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aChosenRechargeGoesToWeChatAndStaysUnpaid() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/jingshubi/chongzhi");
        assertTrue(top() instanceof TalteToBiChongZhiFragment);
        waitFor("70精塾币");
        // Six recharge amounts are offered.
        assertEquals(6, ((RecyclerView) view(top(), "recyclerView")).getAdapter().getItemCount());
        tap("68");
        tap("确认支付 68元");
        PayTest.noWeChat();
        // The new order is unpaid, and content type 2 is the recharge kind; VipTest sees 1 for a
        // card and MyRecordsTest uses 0 for a course.
        assertEquals("0", myOrders().get(0).getAsJsonObject().get("payStatus").getAsString());
        assertEquals("2", myOrders().get(0).getAsJsonObject().get("orderContentType").getAsString());
        assertTrue(shows("0"));
    }

    @Test
    public void aRechargeWithNothingChosenIsRefused() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/jingshubi/chongzhi");
        waitFor("70精塾币");
        tap("确认支付");
        // Refused on the spot; even after host time passes, no order exists.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        AppHost.run(200);
        assertEquals(0, myOrders().size());
    }
}
