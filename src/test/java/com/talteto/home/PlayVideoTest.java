/*
 * Drives the video player page end to end through the shared test base. play routes to course 102
 * at a given lesson, waits for its title, presses start and blocks until the VideoView reports
 * playing. The first test seeds a paid order so playback is allowed. It then checks pausing, the
 * play record sent on pause, seeking through the control view's seek bar, switching lessons from
 * the list, and resuming at the saved position after leaving. The second test opens a lesson id
 * absent from the course's list and seeds no order, so start must lead to the payment page.
 */
package com.talteto.home;

import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.widget.MyVodControlView;
import com.talteto.home.fragment.PayFragment;
import com.talteto.home.fragment.PlayVideoFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayVideoTest extends AppTest {

    private VideoView player() {
        return (VideoView) view(top(), "video_player");
    }

    private void play(String lesson, String title) {
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video").withString("courseId", "102")
                .withString("courseSmallId", lesson).withBoolean("isHome", false));
        waitFor(title);
        view(top(), "start_play").performClick();
        AppHost.until(() -> player().isPlaying());
    }

    @Test
    public void aLessonPlaysPausesSeeksSwitchesAndResumesWhereItWas() {
        login("13800000001", "123456");
        JsonObject order = new JsonObject();
        order.addProperty("userId", "10001");
        order.addProperty("orderContentType", "0");
        order.addProperty("contentId", "102");
        order.addProperty("payStatus", "1");
        // The order row marks course 102 as paid for user 10001, the account this login uses;
        // without it start leads to the payment page, as the second test shows.
        backend.table("orders").add(order);
        play("10201", "第1讲 论语百句（导读）");

        view(top(), "iv_play").performClick();
        assertEquals(VideoView.STATE_PAUSED, player().getCurrentPlayState());
        long paused = player().getCurrentPosition();
        AppHost.run(1000);
        assertEquals(paused, player().getCurrentPosition());
        // Pausing is expected to store exactly one play record, and it must name lesson 10201.
        AppHost.until(() -> backend.table("playRecords").size() == 1);
        assertEquals("10201", backend.table("playRecords").get(0).getAsJsonObject().get("courseId").getAsString());

        SeekBar bar = (SeekBar) view(top(), "seekBar");
        android.view.ViewParent control = bar.getParent();
        // The seek callbacks live on the control view, so the loop walks up from the bar until it
        // reaches one. Calling onStartTrackingTouch and onStopTrackingTouch around setProgress
        // mimics a user drag.
        while (!(control instanceof MyVodControlView)) {
            control = control.getParent();
        }
        ((MyVodControlView) control).onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() / 2);
        ((MyVodControlView) control).onStopTrackingTouch(bar);
        AppHost.run(100);
        // Half of the bar's max is expected to land at 105000 ms, within 1000 ms, so the served
        // lesson is treated as about 210 s long.
        assertEquals(105000, player().getCurrentPosition(), 1000);
        view(top(), "iv_play").performClick();
        AppHost.until(() -> player().isPlaying());

        tap("选集");
        waitFor("播放列表(4)");
        tap("第2讲 论语百句（原文）");
        AppHost.until(() -> player().isPlaying());
        assertTrue(shows("第2讲 论语百句（原文）"));
        assertFalse(shows("第1讲 论语百句（导读）"));
        assertTrue(player().getCurrentPosition() < 5000);

        activity.onBackPressed();
        AppHost.until(() -> !(top() instanceof PlayVideoFragment));
        // Reopening lesson 10201 must resume no earlier than the 105000 ms it was seeked to before
        // leaving.
        play("10201", "第1讲 论语百句（导读）");
        assertTrue(player().getCurrentPosition() >= 105000);
    }

    @Test
    public void aLessonMissingFromTheListLeavesCommentsAloneAndPlayOffersThePayment() {
        login("13800000001", "123456");
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video").withString("courseId", "102")
                .withString("courseSmallId", "10299").withBoolean("isHome", false));
        // The page's fields are read by reflection, and the wait lasts until both the course and
        // its play list have loaded, before anything is tapped.
        AppHost.until(() -> top() instanceof PlayVideoFragment && ReflectionHelpers.getField(top(), "courseBean") != null
                && ReflectionHelpers.getField(top(), "playList") != null);
        tap("写评论...");
        assertTrue(top() instanceof PlayVideoFragment);
        view(top(), "start_play").performClick();
        AppHost.until(() -> top() instanceof PayFragment);
    }
}
