/*
 * Drives the course comment pages through the running app, checking both what is on screen and the
 * backend's comments table. Each test opens the list for course 10101 through comments(), which
 * waits until the first seed comment is drawn. Tests tap views by their visible text and poll with
 * AppHost.until. Tests that like, reply, write or delete log in first. The logged-out test checks
 * that those actions open the login page instead and leave the stored row untouched. The seed
 * gives 13 in the list header, 10 rows on the first page and 15 rows in the table.
 */
package com.talteto.home;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.mvvm.view.SupportFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.CommentAddFragment;
import com.talteto.home.fragment.CommentDetailFragment;
import com.talteto.home.fragment.CommentFragment;
import com.talteto.user.fragment.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentTest extends AppTest {

    private CommentFragment comments() {
        // Opens the list by route with courseId 10101, waits for the page to be on top and then
        // waits for the first seed comment, so the rows are loaded before any assertion.
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/comment").withString("courseId", "10101"));
        AppHost.until(() -> top() instanceof CommentFragment);
        waitFor("打卡第一天");
        return top();
    }

    private int all(CommentFragment page) {
        // Counts the rows the adapter holds, not the number in the header.
        return ((RecyclerView) view(page, "recyclerViewQb")).getAdapter().getItemCount();
    }

    private JsonObject comment(String content) {
        // Scans the comments table by content and returns null when no row matches. Callers that
        // chain .get on the result assume the row exists.
        for (JsonElement row : backend.table("comments")) {
            if (content.equals(row.getAsJsonObject().get("courseCommentContent").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private void write(String text) {
        // The add page opens asynchronously, so its text field is looked up only once it is on
        // top.
        AppHost.until(() -> top() instanceof CommentAddFragment);
        ((EditText) view(top(), "et_content")).setText(text);
        tap("发布");
    }

    private android.view.View row(int position, int id) {
        RecyclerView list = (RecyclerView) view(top(), "recyclerViewQb");
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // rows on screen can be read.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String likes() {
        return ((TextView) row(0, R.id.tv_zan)).getText().toString();
    }

    @Test
    public void theListShowsTheSelectedCommentsAndPagesThroughAll() {
        CommentFragment page = comments();
        assertTrue(shows("精选评论"));
        // The header shows 13 while the first page holds 10 rows. Loading more must raise the row
        // count to 13.
        assertTrue(shows("全部  13"));
        assertEquals(10, all(page));
        assertTrue(shows("时习：好，互相监督"));

        ((SmartRefreshLayout) view(page, "refreshLayout")).autoLoadMore();
        AppHost.until(() -> all(page) == 13);
    }

    @Test
    public void anAddedCommentShowsAtOnceAtTheTop() {
        login("13800000001", "123456");
        comments();
        tap("写评论...");
        write("朝闻道，夕死可矣");
        AppHost.until(() -> top() instanceof CommentFragment);
        // A new comment raises the header from 13 to 14 and is placed at position 0.
        waitFor("全部  14");
        assertEquals("朝闻道，夕死可矣", ((TextView) row(0, R.id.tv_content)).getText().toString());
        // The stored row must belong to the logged-in user 10001.
        assertEquals("10001", comment("朝闻道，夕死可矣").get("userId").getAsString());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        login("13800000001", "123456");
        comments();
        tap("写评论...");
        write("");
        // An empty text is refused with a toast, and the user stays on the add page.
        assertEquals("请写下你的想法", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CommentAddFragment);
        // The table still has its 15 seed rows, so no insert of any kind happened.
        assertEquals(15, backend.table("comments").size());
    }

    @Test
    public void aReplyShowsInTheCommentsDetail() {
        login("13800000001", "123456");
        comments();
        // Opens the detail of the first comment, whose link announces 2 replies.
        tap("共2条回复 >");
        AppHost.until(() -> top() instanceof CommentDetailFragment);
        waitFor("2条评论");
        tap("写回复...");
        write("学而不思则罔");
        AppHost.until(() -> top() instanceof CommentDetailFragment);
        waitFor("学而不思则罔");
        // After the reply the detail header goes from 2 to 3.
        assertTrue(shows("3条评论"));
        // The stored reply must carry rootId 13.
        assertEquals("13", comment("学而不思则罔").get("rootId").getAsString());
    }

    @Test
    public void likingRaisesTheCount() {
        login("13800000001", "123456");
        comments();
        // The first comment starts with 0 likes in the row and in assistUserIds.
        assertEquals("0", likes());
        row(0, R.id.ly_zan).performClick();
        // The row text is polled because it changes asynchronously, and the server row must then
        // list one user.
        AppHost.until(() -> "1".equals(likes()));
        AppHost.until(() -> comment("打卡第一天").getAsJsonArray("assistUserIds").size() == 1);
    }

    @Test
    public void likingAndUnlikingTheDetailsCommentFollowTheServer() {
        login("13800000001", "123456");
        comments();
        tap("共2条回复 >");
        AppHost.until(() -> top() instanceof CommentDetailFragment);
        waitFor("2条评论");
        TextView count = (TextView) view(top(), "tv_zan");
        // The like is toggled three times, from 0 to 1, back to 0 and to 1 again.
        for (int likes : new int[]{1, 0, 1}) {
            view(top(), "ly_zan").performClick();
            // The count is asserted right after the click with no waiting, so the detail updates
            // its number synchronously. The server row is then polled until it agrees.
            assertEquals(String.valueOf(likes), count.getText().toString());
            AppHost.until(() -> comment("打卡第一天").getAsJsonArray("assistUserIds").size() == likes);
        }
    }

    @Test
    public void withoutLoginLikingAndReplyingOpenTheLogin() {
        comments();
        // While logged out, a like opens the login page instead of sending anything.
        row(0, R.id.ly_zan).performClick();
        AppHost.until(() -> top() instanceof LoginFragment);
        ((SupportFragment) top()).pop();
        AppHost.until(() -> top() instanceof CommentFragment);
        // Opening the comment and tapping reply also leads to the login page.
        tap("打卡第一天");
        tap("回复");
        AppHost.until(() -> top() instanceof LoginFragment);
        // Neither attempt reached the server, so the like list is still empty.
        assertEquals(0, comment("打卡第一天").getAsJsonArray("assistUserIds").size());
    }

    @Test
    public void deletingOnesOwnCommentRemovesItAfterTheConfirmation() {
        login("13800000001", "123456");
        comments();
        // Only one's own comment offers delete; the logged-in user owns this seed comment.
        tap("知之为知之，不知为不知");
        tap("删除");
        waitFor("是否删除该条评论？");
        tap("确定");
        // Confirming lowers the header from 13 to 12 and removes the row from the screen.
        waitFor("全部  12");
        assertFalse(shows("知之为知之，不知为不知"));
        // The row stays in the table with delFlag 1 instead of being removed, which is why
        // comment() still finds it.
        assertEquals("1", comment("知之为知之，不知为不知").get("delFlag").getAsString());
    }

    @Test
    public void aCancelledDeleteKeepsTheComment() {
        login("13800000001", "123456");
        comments();
        tap("知之为知之，不知为不知");
        tap("删除");
        // Cancelling the dialog sends nothing. The header stays at 13 and delFlag stays 0.
        tap("取消");
        assertTrue(shows("知之为知之，不知为不知"));
        assertTrue(shows("全部  13"));
        assertEquals("0", comment("知之为知之，不知为不知").get("delFlag").getAsString());
    }
}
