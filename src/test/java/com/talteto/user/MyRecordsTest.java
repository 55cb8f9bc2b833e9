/*
 * Tests the four record lists of the user screens: history, collections, purchases and downloads.
 * Each is fed by seeding backend tables or the local store, and each is checked through its
 * adapter's data. History puts today's plays in their own list, opens the player at the stored
 * progress, and asks before clearing only the user's rows. Collections fetch again on event 5006,
 * purchases keep paid course orders of the user, and a download plays from its saved file.
 */
package com.talteto.user;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.CourseDetailFragment;
import com.talteto.home.fragment.PlayTrackFragment;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyRecordsTest extends AppTest {

    /**
     * Takes alternating keys and values, so the count must be even; every value is stored as a
     * JSON string.
     */
    private void row(String table, String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        backend.table(table).add(row);
    }

    /**
     * The parent is the first three characters of the lesson id, so lesson 10101 belongs to course
     * 101.
     */
    private void played(String userId, String lessonId, String progress, String updateTime) {
        row("playRecords", "userId", userId, "courseId", lessonId, "parentId", lessonId.substring(0, 3), "progress", progress, "updateTime", updateTime);
    }

    private BaseQuickAdapter<?, ?> adapter(String id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) view(top(), id)).getAdapter();
    }

    /**
     * Reads names from the adapter's data rather than the views, so rows not yet laid out still
     * count; any item that is not a history entry is cast to a collection bean.
     */
    private List<String> names(String id) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter(id).getData()) {
            names.add(item instanceof HistoryBean.CourseHis ? ((HistoryBean.CourseHis) item).getCourseModel().getCourseName()
                    : ((CollectBean) item).getCourseModel().getCourseName());
        }
        return names;
    }

    /**
     * Clicks the item view at that position in the main list and runs pending host work so the
     * navigation happens; the row must already be laid out.
     */
    private void tapItem(int position) {
        ((RecyclerView) view(top(), "recyclerView")).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.run(0);
    }

    @Test
    public void historyListsThePlayedCoursesAsTheServerGroupsThemAndOpensTheirPlayer() {
        login("13800000001", "123456");
        // One row per course comes back. Lessons 10102 and 10101 share course 101, so only the
        // later 10101 shows, and user 10002's row is left out. The update time in millis puts
        // 10402 under today, while the rest run newest first: 10302, then 10101.
        played("10001", "10102", "0", "2024-04-01 09:00:00");
        played("10001", "10101", "21", "2024-05-01 10:00:00");
        played("10001", "10302", "0", "2024-05-02 10:00:00");
        played("10001", "10402", "0", String.valueOf(System.currentTimeMillis()));
        played("10002", "10501", "0", "2024-05-03 10:00:00");
        RouterUtil.navigateTo("/user/my/history");
        waitFor("第1讲 论语精读（导读）");
        assertTrue(shows("今天"));
        assertEquals(Arrays.asList("第2讲 孔门弟子（原文）"), names("recyclerViewToday"));
        assertEquals(Arrays.asList("第2讲 论语与人生（原文）", "第1讲 论语精读（导读）"), names("recyclerView"));

        // Row 1 is lesson 10101, whose stored progress of 21 reaches the player along with course
        // 101.
        tapItem(1);
        PlayTrackFragment player = top();
        assertEquals("101", player.courseId);
        assertEquals("10101", player.courseSmallId);
        assertEquals(21, player.trackProgress);
    }

    @Test
    public void clearingTheHistoryAsksFirstAndEmptiesIt() {
        login("13800000001", "123456");
        played("10001", "10101", "0", "2024-05-01 10:00:00");
        played("10002", "10501", "0", "2024-05-03 10:00:00");
        RouterUtil.navigateTo("/user/my/history");
        waitFor("第1讲 论语精读（导读）");

        // iv1_right opens the clear confirmation.
        view(top(), "iv1_right").performClick();
        waitFor("是否清空全部记录？");
        tap("取消");
        assertFalse(shows("是否清空全部记录？"));
        // Cancelling leaves both backend rows and the list untouched.
        assertEquals(2, backend.table("playRecords").size());
        assertTrue(shows("第1讲 论语精读（导读）"));

        view(top(), "iv1_right").performClick();
        waitFor("是否清空全部记录？");
        tap("确定");
        waitFor("暂无历史记录");
        assertFalse(shows("第1讲 论语精读（导读）"));
        // The remaining row is user 10002's, which clearing did not touch.
        assertEquals(1, backend.table("playRecords").size());
    }

    @Test
    public void collectionsListTheCollectedCoursesAndFollowTheCourseScreen() {
        login("13800000001", "123456");
        row("collections", "userId", "10001", "courseId", "101", "createTime", "2024-05-01 10:00:00");
        row("collections", "userId", "10001", "courseId", "105", "createTime", "2024-05-02 10:00:00");
        row("collections", "userId", "10002", "courseId", "110", "createTime", "2024-05-02 10:00:00");
        RouterUtil.navigateTo("/user/my/collect");
        waitFor("论语精读");
        // User 10002's collection is left out, and the rest run newest first: 105 from May 2
        // before 101.
        assertEquals(Arrays.asList("道德经全解", "论语精读"), names("recyclerView"));

        // the course screen collects 113 and removes 105, then tells the list (5006)
        backend.table("collections").remove(1);
        row("collections", "userId", "10001", "courseId", "113", "createTime", "2024-05-03 10:00:00");
        // The fetched list orders 113 from May 3 before 101.
        EventBus.getDefault().post(new FragmentEvent(5006));
        waitFor("唐诗三百首");
        assertEquals(Arrays.asList("唐诗三百首", "论语精读"), names("recyclerView"));
    }

    @Test
    public void purchasesListTheCoursesOfPaidOrders() {
        login("13800000001", "123456");
        row("orders", "orderId", "1", "userId", "10001", "orderContentType", "0", "contentId", "101", "payStatus", "1", "createTime", "2024-05-01 10:00:00");
        row("orders", "orderId", "2", "userId", "10001", "orderContentType", "0", "contentId", "102", "payStatus", "0", "createTime", "2024-05-02 10:00:00");
        row("orders", "orderId", "3", "userId", "10001", "orderContentType", "1", "contentId", "103", "payStatus", "1", "createTime", "2024-05-02 10:00:00");
        row("orders", "orderId", "4", "userId", "10002", "orderContentType", "0", "contentId", "104", "payStatus", "1", "createTime", "2024-05-02 10:00:00");
        RouterUtil.navigateTo("/user/my/buy");
        waitFor("论语精读");
        // Only order 1 qualifies: order 2 is unpaid, order 3 has content type 1, and order 4
        // belongs to user 10002.
        assertEquals(Arrays.asList("论语精读"), names("recyclerView"));

        tapItem(0);
        // Tapping a purchase opens the detail of its course.
        assertEquals("101", ((CourseDetailFragment) top()).courseId);
    }

    @Test
    public void downloadsListTheSavedLessonsAndPlayTheSavedFile() throws Exception {
        login("13800000001", "123456");
        Gson gson = new Gson();
        CourseBean course = null;
        List<CourseBean> lessons = new ArrayList<>();
        // Rebuilds course 101 and its lessons from the seeded courses table in the shape the
        // download entry stores.
        for (JsonElement row : backend.table("courses")) {
            CourseBean one = gson.fromJson(row, CourseBean.class);
            if ("101".equals(one.getCourseId())) {
                course = one;
            } else if ("101".equals(one.getParentId())) {
                lessons.add(one);
            }
        }
        course.setMusicList(lessons);
        File saved = File.createTempFile("lesson", ".mp3");
        // The file is given a few bytes so it exists with content.
        Files.write(saved.toPath(), new byte[]{1, 2, 3});
        Track track = new Track();
        track.setKind("track");
        track.setSequenceId("10101");
        track.setTrackTitle("第1讲 论语精读（导读）");
        // The data id comes from the lesson id's hash, made non-negative.
        track.setDataId(Math.abs("10101".hashCode()));
        track.setCoverUrlLarge(backend.url() + "files/cover.png");
        DownLoadBean.DownloadItem item = new DownLoadBean.DownloadItem();
        item.setTrack(track);
        item.setCourseBean(course);
        item.setLocalPath(saved.getPath());
        DownLoadBean bean = new DownLoadBean();
        bean.getList().add(item);
        // Stores the download list under the key built from the prefix and the phone number, and
        // blocks until written so the screen finds it when it opens.
        DBManager.getInstance().putSP("downloadLis13800000001", gson.toJson(bean)).blockingFirst();

        RouterUtil.navigateTo("/user/my/download");
        waitFor("第1讲 论语精读（导读）");
        assertTrue(shows("论语精读"));

        tapItem(0);
        PlayTrackFragment player = top();
        // The player is handed the saved file's path, and the lesson is marked as downloaded.
        assertEquals(saved.getPath(), player.courseBeanDownPath);
        waitFor("已下载");
        view(player, "fl_play_pause").performClick();
        AppHost.run(0);
        // The player's current track shows the lesson was queued with the saved file as its
        // source.
        Track playing = XmPlayerManager.getInstance(App.getInstance()).getCurrSoundIgnoreKind(true);
        assertEquals("10101", playing.getSequenceId());
        assertEquals(saved.getPath(), playing.getDownloadedSaveFilePath());
    }

    @Test
    public void emptyListsShowTheirEmptyStatus() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/my/history");
        waitFor("暂无历史记录");
        // Each page is opened, checked for its empty status and popped, so each one opens from the
        // same starting screen.
        for (String page : new String[]{"/user/my/collect", "/user/my/buy", "/user/my/download"}) {
            RouterUtil.navigateTo(page);
            waitFor("暂无数据");
            activity.pop();
            AppHost.run(0);
        }
    }
}
