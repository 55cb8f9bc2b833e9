/*
 * Tests the notice list without logging in. The seeded 23 notices load ten per page, and loading
 * stops at the end. A refresh starts again from the first page, and a row opens its detail. It
 * also covers the empty status, and a failed request that hides the loading status without showing
 * the empty one.
 */
package com.talteto.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.fragment.MessageDetailFragment;
import com.talteto.user.fragment.MessageFragment;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTest {

    private RecyclerView list() {
        return (RecyclerView) view(top(), "recyclerView");
    }

    /**
     * Returns 0 while no adapter is set, so the waits can poll before the first response arrives.
     */
    private int count() {
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    @Test
    public void noticesShowAPageAtATimeAndOpenTheirDetail() {
        RouterUtil.navigateTo("/user/message");
        assertTrue(top() instanceof MessageFragment);
        // Pages of ten give 10, then 20, then the last three make 23. A fourth load adds nothing,
        // after which load more is refused.
        AppHost.until(() -> count() == 10);
        assertTrue(shows("我的消息"));
        assertTrue(shows("会员活动开始了（第23期）"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) view(top(), "refreshLayout");
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> count() == 20);
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> count() == 23);
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        assertEquals(23, count());
        assertFalse("no page is left", refresh.autoLoadMore());

        // A refresh swaps the list back to the first ten and makes loading more possible again.
        assertTrue(refresh.autoRefresh());
        AppHost.until(() -> count() == 10);
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        assertTrue("pages load again after a refresh", refresh.autoLoadMore());
        AppHost.until(() -> count() == 20);

        // The list runs newest first, so position 1 is notice 22.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.run(0);
        assertTrue(top() instanceof MessageDetailFragment);
        assertTrue(shows("消息详情"));
        assertTrue(shows("新课上线：论语精读（第22期）"));
        assertTrue(shows("这是第22条消息的内容：新课上线：论语精读，详情请在课程页查看。"));
    }

    @Test
    public void noNoticesShowTheEmptyStatus() {
        // Empties the seeded notices table before the screen asks for them.
        while (backend.table("notices").size() > 0) {
            backend.table("notices").remove(0);
        }
        RouterUtil.navigateTo("/user/message");
        AppHost.until(() -> shows("暂无数据"));
        // The empty status takes the content's place, so the refresh layout is not shown.
        assertFalse(view(top(), "refreshLayout").isShown());
    }

    @Test
    public void aFailedRequestClearsTheLoadingStatus() {
        backend.failNext("api/apiNotice/list", "500", "服务器错误");
        RouterUtil.navigateTo("/user/message");
        // The content is hidden while loading and comes back after the failure with no rows and no
        // empty status.
        View content = view(top(), "refreshLayout");
        assertFalse(content.isShown());
        AppHost.until(content::isShown);
        assertEquals(0, count());
        assertFalse(shows("暂无数据"));
    }
}
