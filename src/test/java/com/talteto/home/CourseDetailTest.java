/*
 * Drives the course detail screen under Robolectric against the backend from AppTest. Each test
 * reaches the page either by tapping a course on the home list or by routing to it through
 * ARouter, sometimes after logging in. It then waits for the server's text to render, acts on
 * lessons, collect, share or load-more, and checks the top fragment, the backend tables or the
 * latest toast. The tests share only the AppTest fixtures (backend, activity, top()) and rely on
 * the backend's seeded courses 101, 103 and 903.
 */
package com.talteto.home;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.CourseDetailFragment;
import com.talteto.home.fragment.PayFragment;
import com.talteto.home.fragment.PlayTrackFragment;
import com.talteto.home.fragment.PlayVideoFragment;
import com.talteto.user.fragment.LoginFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CourseDetailTest extends AppTest {

    /**
     * Routes straight to one course's detail page, skipping the home list, and returns only once
     * that fragment is on top, so later waitFor and tap calls land on it.
     */
    private void open(String courseId) {
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId", courseId));
        AppHost.until(() -> top() instanceof CourseDetailFragment);
    }

    @Test
    public void aCourseOnTheListenTabShowsTheServersDetailAndAVideoLessonOpensTheVideoPlayer() {
        login("13800000001", "123456");
        waitFor("论语百句");
        tap("论语百句");
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        waitFor("《论语百句》：一日一句论语。本课程共4讲，带你读懂经典。");
        assertTrue(shows("19.9"));
        assertTrue(shows("¥39.8"));
        assertTrue(shows("更新4期/共4期"));

        tap("看视频");
        waitFor("第1讲 论语百句（导读）");
        tap("第1讲 论语百句（导读）");
        AppHost.until(() -> top() instanceof PlayVideoFragment);
    }

    @Test
    public void anAudioLessonOpensTheAudioPlayerAndALockedOneThePayPage() {
        login("13800000001", "123456");
        open("103");
        waitFor("第2讲 论语与人生（原文）");
        tap("第2讲 论语与人生（原文）");
        // Lesson 2 of course 103 is not open to this user, so the tap lands on the pay page;
        // popping it brings back the detail page before lesson 1 is tried.
        AppHost.until(() -> top() instanceof PayFragment);
        ((com.talteto.common.mvvm.view.SupportFragment) top()).pop();
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        tap("第1讲 论语与人生（导读）");
        AppHost.until(() -> top() instanceof PlayTrackFragment);
    }

    @Test
    public void aSharersIdGoesOnlyWithTheNavigationItCameWith() {
        // The third argument to navigateToType carries a sharer id; the later navigation without
        // one must leave the new fragment's shareUserId null.
        RouterUtil.navigateToType("0", "101", "10002");
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        assertEquals("10002", ((CourseDetailFragment) top()).shareUserId);
        RouterUtil.navigateToType("0", "103");
        // Waits on courseId rather than on the fragment type, because a detail fragment for course
        // 101 is already on top from the first navigation.
        AppHost.until(() -> "103".equals(((CourseDetailFragment) top()).courseId));
        assertNull(((CourseDetailFragment) top()).shareUserId);
    }

    @Test
    public void collectTogglesOnTheServer() {
        login("13800000001", "123456");
        open("101");
        waitFor("收藏");
        tap("收藏");
        waitFor("已收藏");
        // The collection row is stored under the course id; tapping the collected label again must
        // delete it, leaving the table empty.
        assertEquals("101", backend.table("collections").get(0).getAsJsonObject().get("courseId").getAsString());

        tap("已收藏");
        waitFor("收藏");
        assertEquals(0, backend.table("collections").size());
    }

    @Test
    public void collectingWithoutLoginOpensTheLogin() {
        open("101");
        waitFor("收藏");
        tap("收藏");
        AppHost.until(() -> top() instanceof LoginFragment);
        // The tap is diverted to login before any request, so no row is written.
        assertEquals(0, backend.table("collections").size());
    }

    @Test
    public void shareOpensTheSharePanel() {
        login("13800000001", "123456");
        open("101");
        waitFor("第1讲 论语精读（导读）");
        // The share icon carries no text to tap, so it is clicked through its view id.
        view(top(), "iv1_right").performClick();
        waitFor("分享到");
        tap("微信好友");
        // Robolectric has no WeChat installed, so picking that target ends in this toast, and the
        // panel must be closed afterwards.
        AppHost.until(() -> "微信未安装，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows("分享到"));
    }

    @Test
    public void aFailedPageOfAXimalayaAlbumEndsItsLoading() {
        // Passing courseXmlyId makes the lesson list page through Ximalaya album 7001 for course
        // 903.
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId", "903").withString("courseXmlyId", "7001"));
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        waitFor("八大家第1集");
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(((CourseDetailFragment) top()).courseDetailListFragment, "refreshLayout");
        // The first page must finish loading before the SDK's base URL is pointed at an
        // unreachable port, so that only the next page fails.
        AppHost.until(() -> refresh.getState() == RefreshState.None);
        CommonRequest.setBaseUrl("http://127.0.0.1:1/");
        // autoLoadMore returns true when a load starts; the final wait proves the failed page
        // still returns the layout to None instead of leaving it loading.
        assertTrue(refresh.autoLoadMore());
        AppHost.until(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aLoginBeforeTheCourseCameStillBuildsItsPages() {
        // The first course info request answers 500, so the page opens without its course.
        backend.failNext("api/apiCourse/courseInfoSelf", "500", "服务器繁忙");
        open("101");
        // Gives the failed request half a second to come back before the app leaves for login.
        AppHost.run(500);
        // 课程没来时去登录（如 LoginHelper.login），登录后这页重新取课程
        RouterUtil.navigateTo("/user/login");
        AppHost.until(() -> top() instanceof LoginFragment);
        ((EditText) view(top(), "et_phone")).setText("13800000001");
        tap("同意协议");
        tap("同意");
        tap("获取验证码");
        AppHost.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) view(top(), "et_vercode")).setText(backend.codes().get("13800000001").getAsString());
        tap("登录");
        // After logging in the app returns to the detail page, which must now fetch the course and
        // build its lesson list.
        AppHost.until(() -> top() instanceof CourseDetailFragment);
        waitFor("第1讲 论语精读（导读）");
    }
}
