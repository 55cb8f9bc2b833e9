/*
 * Checks the home tab and the category pages against the test backend. It covers the server's
 * sections and banner, pull-to-refresh picking up edited backend rows, category lists paged ten at
 * a time, a feed ad, the last played lesson offered after a restart, an empty catalogue, and lone
 * lessons opening the right player. Several tests finish every activity, edit backend tables and
 * launch again, so the home screen reads the edited data on its first load. home() digs the home
 * fragment out of the first fragment's child manager, and pagerIn finds the ViewPager inside the
 * banner.
 */
package com.talteto.home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.CategoryFragment;
import com.talteto.home.fragment.CategoryMainFragment;
import com.talteto.home.fragment.CourseDetailFragment;
import com.talteto.home.fragment.MainHomeFragment;
import com.talteto.home.fragment.PlayTrackFragment;
import com.talteto.home.fragment.PlayVideoFragment;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    private MainHomeFragment home() {
        // Assumes the first top-level fragment hosts the home tab as its own first child fragment.
        return (MainHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Depth-first search that returns the first ViewPager found, the view itself included, or null
     * when the subtree holds none.
     */
    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theListenTabShowsTheServersSectionsAndBanner() {
        waitFor("孔子与弟子的言行");
        for (String section : new String[]{"论语", "道德经", "诗经", "史记", "唐诗宋词", "国学启蒙"}) {
            assertTrue(section, shows(section));
        }
        assertTrue(shows("八十一章逐句讲"));
        PagerAdapter banner = pagerIn(view(home(), "banner")).getAdapter();
        // The banner's adapter fills in after the request returns; 3 or more pages means the
        // server's banners arrived.
        AppHost.until(() -> banner.getCount() >= 3);

        // Renames the first course class on the backend before refreshing, so seeing the new name
        // proves the sections are fetched again.
        backend.table("courseClasses").get(0).getAsJsonObject().addProperty("courseClassName", "论语新读");
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(home(), "refreshLayout");
        assertTrue(refresh.autoRefresh());
        waitFor("论语新读");
    }

    @Test
    public void categoriesListTheCoursesOfAClassAPageAtATime() {
        waitFor("国学启蒙");
        tap("更多 >");
        AppHost.until(() -> top() instanceof CategoryMainFragment);
        waitFor("唐诗宋词");
        assertTrue(shows("课程分类"));
        waitFor("孔子与弟子的言行");

        ViewPager pager = (ViewPager) view(top(), "viewpager");
        pager.setCurrentItem(5);
        // Gives the pager 100 ms to settle on its sixth page before that page's fragment is
        // fetched.
        AppHost.run(100);
        CategoryFragment category = (CategoryFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(5);
        RecyclerView list = (RecyclerView) view(category, "recyclerView");
        // The first page holds 10 courses; loading more must bring the list to 13, so the next
        // page adds 3.
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(category, "refreshLayout");
        // Loading more is started only once the list's own first load has returned to idle.
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aCourseRowShowsItsFeedAdWhichOpensItsTarget() {
        waitFor("国学启蒙");
        tap("更多 >");
        AppHost.until(() -> top() instanceof CategoryMainFragment);
        waitFor("诗经");
        ((ViewPager) view(top(), "viewpager")).setCurrentItem(2);
        waitFor("诗经三百");
        tap("信息流广告");
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        // The ad on the third category page opens course 108.
        assertEquals("108", ((CourseDetailFragment) top()).courseId);
    }

    @Test
    public void theLastLessonPlayedIsOfferedAtTheNextStartAndOpensThePlayer() {
        // With nothing played yet, the hint bar is hidden.
        assertFalse(view(home(), "ly_hint").isShown());
        login("13800000001", "123456");
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play").withString("courseId", "901").withString("courseSmallId", "90101"));
        waitFor("第1讲 郑伯克段于鄢");
        XmPlayerManager player = XmPlayerManager.getInstance(null);
        tap("播放");
        AppHost.until(player::isPlaying);
        // Four 15-second skips move the position to 60 s, which the hint later shows as 01:00 of
        // the 10:00 lesson.
        for (int i = 0; i < 4; i++) {
            tap("前进15秒");
        }
        tap("暂停");
        // Clears the play list so the relaunch has no live playback and must rely on the saved
        // position.
        player.setPlayList(null, 0);
        AppHost.finishAll();

        activity = (com.talteto.common.mvvm.view.SupportActivity) AppHost.launch(2500);
        waitFor("第1讲 郑伯克段于鄢");
        assertTrue(shows("01:00 / 10:00"));
        tap("第1讲 郑伯克段于鄢");
        AppHost.until(() -> top() instanceof PlayTrackFragment);
        waitFor("10:00");
        tap("播放");
        AppHost.until(player::isPlaying);
        // Opening from the hint plays lesson 90101 again, resuming at the saved 60 000 ms or
        // later.
        assertEquals("90101", player.getCurrSoundIgnoreKind(true).getSequenceId());
        assertTrue(player.getPlayCurrPositon() >= 60_000);
        player.setPlayList(null, 0);
    }

    @Test
    public void anEmptyCatalogueClearsTheSkeletonAndShowsNoSection() {
        // Finishes the app first, so the emptied tables are what the fresh launch loads.
        AppHost.finishAll();
        for (String table : new String[]{"courseClasses", "contents"}) {
            while (backend.table(table).size() > 0) {
                // Removes from the front until the table is empty, clearing it in place.
                backend.table(table).remove(0);
            }
        }
        activity = (com.talteto.common.mvvm.view.SupportActivity) AppHost.launch(2500);
        View content = view(home(), "refreshLayout");
        // Once the refresh layout shows, the loading skeleton is gone; no section title or more
        // link may remain.
        AppHost.until(content::isShown);
        assertFalse(shows("论语"));
        assertFalse(shows("更多 >"));
    }

    @Test
    public void aSingleLessonWithoutItsResourceOrCourseOpensThePlayerInEverySectionStyle() {
        login("13800000001", "123456");
        AppHost.finishAll();
        JsonArray courses = backend.table("courses");
        // Keeps a copy of the seeded courses, which are appended after the new lessons.
        JsonArray old = courses.deepCopy();
        while (courses.size() > 0) {
            courses.remove(0);
        }
        for (int klass = 1; klass <= 5; klass++) {
            // A null type adds no resourceModel and must open the audio player; type "1" must open
            // the video player.
            for (String type : new String[]{null, "1"}) {
                JsonObject lesson = new JsonObject();
                // Ids join 99, the class number and 0 or 1: class 3 gives 9930 for audio and 9931
                // for video.
                lesson.addProperty("courseId", "99" + klass + (type == null ? 0 : 1));
                // parentId 0 gives each lesson no parent course.
                lesson.addProperty("parentId", "0");
                lesson.addProperty("courseClassId", String.valueOf(klass));
                lesson.addProperty("courseName", (type == null ? "单听" : "单看") + klass);
                lesson.addProperty("courseType", "1");
                lesson.addProperty("source", "0");
                if (type != null) {
                    JsonObject resource = new JsonObject();
                    resource.addProperty("resourceType", type);
                    lesson.add("resourceModel", resource);
                }
                courses.add(lesson);
            }
        }
        courses.addAll(old);
        activity = (com.talteto.common.mvvm.view.SupportActivity) AppHost.launch(2500);
        // Classes 1 to 5 each lay out their section in a different style; each lesson is tapped
        // and its player popped before the next.
        for (int klass = 1; klass <= 5; klass++) {
            waitFor("单听" + klass);
            tap("单听" + klass);
            AppHost.until(() -> top() instanceof PlayTrackFragment);
            ((com.talteto.common.mvvm.view.SupportFragment) top()).pop();
            waitFor("单看" + klass);
            tap("单看" + klass);
            AppHost.until(() -> top() instanceof PlayVideoFragment);
            ((com.talteto.common.mvvm.view.SupportFragment) top()).pop();
        }
    }
}
