/*
 * Tests the promotion screens. The earnings totals show, and exchanged earnings become coins. An
 * empty or too large exchange is refused, and so is a withdrawal above the balance. The order,
 * earnings and invitee lists load by page. Static package-visible helpers fill the exchange
 * dialog, count a list's rows and load one more page.
 */
package com.talteto.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.fragment.TuiGuangShouYiFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TuiGuangTest extends AppTest {

    /** Types the amount into the open InputDialog and confirms. */
    static void exchange(String amount) {
        // The dialog is the newest window, so the input is looked up in the last window in the
        // host's list.
        List<View> windows = AppHost.windows();
        ((EditText) windows.get(windows.size() - 1).findViewById(com.talteto.common.R.id.et_input)).setText(amount);
        tap("确认兑换");
    }

    /**
     * Counts 0 while the list has no adapter yet.
     */
    static int count(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Loads the next page of the list under the refresh layout until it holds the given number of rows. */
    static void nextPage(View refresh, View list, int rows) {
        // Fails at once if load more is refused, then waits for the rows and for the layout to
        // settle, so calls can be chained page after page.
        assertTrue(((SmartRefreshLayout) refresh).autoLoadMore());
        AppHost.until(() -> count(list) == rows);
        AppHost.until(() -> ((SmartRefreshLayout) refresh).getState() == RefreshState.None);
    }

    @Test
    public void earningsShowAndAnExchangedAmountBecomesCoins() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/tuiguang");
        // Seeded figures: 50.00 available, 60.00 earned in total and 12 invitees.
        waitFor("50.00");
        assertTrue(shows("60.00"));
        assertEquals("12", ((android.widget.TextView) view(top(), "tv_yaoqing")).getText().toString());

        tap("兑换");
        exchange("20.5");
        // Exchanging 20.5 leaves 50.00 − 20.5 = 29.50 available, and the user row's coins read
        // 20.5.
        waitFor("29.50");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        assertEquals(20.5, user.get("coins").getAsDouble(), 0);

        RouterUtil.navigateTo("/user/jingshubi");
        tap("收入明细");
        waitFor("佣金兑换");
        // The exchange shows up as a coin income record.
        assertTrue(shows("+20.5"));
    }

    @Test
    public void anEmptyOrTooLargeAmountIsRefused() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/tuiguang");
        waitFor("50.00");
        tap("兑换");
        exchange("");
        // An empty amount is refused first; 50.01 is then one cent above the 50.00 available.
        assertEquals("请输入要兑换的收益", ShadowToast.getTextOfLatestToast());
        exchange("50.01");
        assertEquals("兑换的数额已超出最大可用收益", ShadowToast.getTextOfLatestToast());
        AppHost.run(300);
        // The table still holds its one row, so neither try reached the backend, and the dialog
        // stays open.
        assertEquals(1, backend.table("commissionExchanges").size());
        assertTrue(shows("确认兑换"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        login("13800000001", "123456");
        // The withdrawal screen takes the available balance as its tixian argument.
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/tuiguang/tixian").withString("tixian", "50.00"));
        waitFor("可用余额50.00元");
        ((EditText) view(top(), "et_1")).setText("20");
        view(top(), "tv_ok").performClick();
        AppHost.run(0);
        // 20 is within 50.00, so no refusal appears; 60 is above it and the refusal text shows.
        assertTrue(shows("可用余额50.00元"));
        ((EditText) view(top(), "et_1")).setText("60");
        view(top(), "tv_ok").performClick();
        AppHost.run(0);
        assertTrue(shows("输入金额超过零钱余额"));
    }

    @Test
    public void ordersEarningsAndInviteesShowAndPage() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/tuiguang");
        waitFor("60.00");
        view(top(), "ly_order").performClick();
        AppHost.until(() -> shows("推广佣金：弟子规"));
        assertTrue(shows("付费用户：知新"));
        assertEquals(10, count(view(top(), "recyclerView")));
        nextPage(view(top(), "refreshLayout"), view(top(), "recyclerView"), 12);
        // Twelve rows after the second page, with none naming the course of the unpaid order.
        assertFalse("the unpaid order earns nothing", AppHost.texts().stream().anyMatch(t -> t.contains("百家姓")));
        // Goes back to the earnings screen before opening the next list.
        activity.onBackPressed();

        AppHost.until(() -> shows("累计收益(元)"));
        view(top(), "ly_shouyi").performClick();
        AppHost.until(() -> top() instanceof TuiGuangShouYiFragment && shows("好友购买弟子规"));
        assertTrue(shows("60.00"));
        nextPage(view(top(), "refreshLayout"), view(top(), "recyclerView"), 12);
        activity.onBackPressed();

        AppHost.until(() -> shows("累计收益(元)"));
        view(top(), "ly_yaoqing").performClick();
        AppHost.until(() -> shows("邀请注册记录") && shows("2026-10-11"));
        assertTrue(shows("邀请2人"));
        assertTrue(shows("匿名用户"));
        assertTrue(shows("139****0012"));
        // Child 0 is the registration tab and child 1 the paid tab.
        android.support.v4.app.Fragment tab = top().getChildFragmentManager().getFragments().get(0);
        // 11 days of invitees: ten days (11 people) on the first page, the last day on the next
        AppHost.until(() -> count(view(tab, "recyclerView")) == 10 + 11);
        // The next page adds the last day and its one invitee, giving 11 + 12 = 23 rows.
        nextPage(view(tab, "refreshLayout"), view(tab, "recyclerView"), 11 + 12);
        tap("邀请付费记录");
        android.support.v4.app.Fragment paid = top().getChildFragmentManager().getFragments().get(1);
        // The paid tab shows 20 rows at first and 24 after one more page.
        AppHost.until(() -> count(view(paid, "recyclerView")) == 20);
        nextPage(view(paid, "refreshLayout"), view(paid, "recyclerView"), 24);
    }
}
