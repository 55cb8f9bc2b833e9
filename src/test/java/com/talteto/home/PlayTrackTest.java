/*
 * Exercises the audio player page built on the Ximalaya SDK's XmPlayerManager. It covers play and
 * pause, seeking with the seek bar, next and previous, the play list, speed and the sleep timer.
 * It also checks the reached position saved to the backend, to preferences and to the history
 * database, downloads and retrying them, and lessons not yet bought. Every test logs in first. The
 * @After clears the play list and resets the tempo, since each test takes the player from
 * XmPlayerManager.getInstance and tests change its speed and play list. Helpers route to a lesson,
 * set a one-minute sleep timer through the dialog's number pickers, drag the seek bar with
 * synthetic touches, and read the playing lesson's id.
 */
package com.talteto.home;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.db.PlayHistoryBeanDao;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.home.dialog.PlayTrackPopup;
import com.talteto.home.fragment.PayFragment;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayTrackTest extends AppTest {
    private final XmPlayerManager player = XmPlayerManager.getInstance(null);

    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    @After
    public void stopThePlayer() {
        // Stops playback and restores normal speed, since tests change both on the player obtained
        // from getInstance.
        player.setPlayList(null, 0);
        player.setTempo(1.0f);
    }

    private void open(String courseId, String lessonId, String title) {
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play").withString("courseId", courseId).withString("courseSmallId", lessonId));
        waitFor(title);
    }

    /** The sleep timer's own time: one minute. */
    private static void sleepInOneMinute() {
        tap("定时");
        waitFor("定时关闭");
        tap("自定义");
        List<NumberPicker> pickers = new ArrayList<>();
        // The pickers are collected in layout order, so index 1 is the second picker; setting it
        // to 1 gives the one-minute timer.
        pickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), pickers);
        pickers.get(1).setValue(1);
        tap("确定");
    }

    /**
     * Adds every NumberPicker in the tree in depth-first layout order; other leaf views are
     * skipped.
     */
    private static void pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Drags the seek bar's thumb to the given part of its track. */
    private void drag(float part) {
        View bar = view(top(), "bubbleSeekBar");
        // x is a fraction of the bar's width: 0.5 on a 600-pixel bar touches at 300; y stays 5,
        // inside the bar.
        float x = bar.getWidth() * part;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap that the bar turns into a seek.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private String lesson() {
        return player.getCurrSoundIgnoreKind(true).getSequenceId();
    }

    @Test
    public void openingALessonPlaysIt() {
        open("901", "90101", "第1讲 郑伯克段于鄢");
        assertTrue(shows("左传"));
        tap("播放");
        AppHost.run(3000);
        assertTrue(player.isPlaying());
        // After 3 s the clock reads 2 or 3 seconds, depending on how soon playback began.
        assertTrue(shows("00:02") || shows("00:03"));
        tap("暂停");
        assertFalse(player.isPlaying());
        tap("播放");
        assertTrue(player.isPlaying());

        drag(0.5f);
        AppHost.run(600);
        // Half of the 600 s lesson is 300 000 ms; 20 s of slack covers start-up and the time
        // played after the drag.
        assertTrue(String.valueOf(player.getPlayCurrPositon()), Math.abs(player.getPlayCurrPositon() - 300_000) < 20_000);

        tap("下一集");
        waitFor("第2讲 曹刿论战");
        AppHost.run(500);
        assertEquals("90102", lesson());
        assertTrue(player.isPlaying());
        tap("上一集");
        waitFor("第1讲 郑伯克段于鄢");
        assertEquals("90101", lesson());

        tap("列表");
        waitFor("播放列表");
        assertTrue(shows("第3讲 烛之武退秦师"));
        tap("第3讲 烛之武退秦师");
        AppHost.run(500);
        assertEquals("90103", lesson());
        assertTrue(player.isPlaying());
    }

    @Test
    public void theSpeedAndTheSleepTimerApplyToPlayback() {
        open("901", "90101", "第1讲 郑伯克段于鄢");
        tap("播放");
        tap("倍速");
        waitFor("播放速度");
        tap("1.5倍");
        assertEquals(1.5f, player.getTempo(), 0);
        assertTrue(shows("1.5倍"));

        sleepInOneMinute();
        // Fifty seconds into the one-minute timer playback goes on and the label is replaced; ten
        // seconds later playback has stopped and the label is back.
        AppHost.run(50_000);
        assertTrue(player.isPlaying());
        assertFalse(shows("定时"));
        AppHost.run(10_000);
        assertFalse(player.isPlaying());
        assertTrue(shows("定时"));
    }

    @Test
    public void aCancelledTimerLetsPlaybackGoOn() {
        open("901", "90101", "第1讲 郑伯克段于鄢");
        tap("播放");
        sleepInOneMinute();
        tap("定时");
        waitFor("定时关闭");
        tap("不开启");
        // 70 s runs past the minute the cancelled timer would have ended at.
        AppHost.run(70_000);
        assertTrue(player.isPlaying());
        assertTrue(shows("定时"));
    }

    @Test
    public void theReachedPositionIsSavedAndOfferedAgain() {
        open("901", "90101", "第1讲 郑伯克段于鄢");
        tap("播放");
        AppHost.run(500);
        drag(0.4f);
        AppHost.run(1000);
        // The position in whole seconds; 0.4 of the 600 s lesson is 240, hence more than 200.
        int second = player.getPlayCurrPositon() / 1000;
        assertTrue(String.valueOf(second), second > 200);
        tap("暂停");
        // Pausing saves the reached position; the wait requires exactly one record.
        AppHost.until(() -> backend.table("playRecords").size() == 1);
        JsonObject record = backend.table("playRecords").get(0).getAsJsonObject();
        assertEquals("90101", record.get("courseId").getAsString());
        assertEquals("901", record.get("parentId").getAsString());
        // The backend record and the preferences hold the same second as the player.
        assertEquals(second, record.get("progress").getAsInt());
        assertEquals(second, SPUtils.getXmlyProgress("901").get(0).getCourseProgress());
        PlayHistoryBeanDao histories = DBManager.getInstance().getDaoSession().getPlayHistoryBeanDao();
        long id = player.getCurrSound().getDataId();
        //the history is written on its own thread
        AppHost.until(() -> histories.load(id) != null && histories.load(id).getPercent() == second * 100 / 600);
        assertEquals("第1讲 郑伯克段于鄢", histories.load(id).getTrack().getTrackTitle());

        tap("返回");
        // Clears the play list, so the reopened page must restore the position from saved
        // progress.
        player.setPlayList(null, 0);
        open("901", "90101", "第1讲 郑伯克段于鄢");
        tap("列表");
        waitFor("已播" + second * 100 / 600 + "%");
        tap("第1讲 郑伯克段于鄢");
        AppHost.run(500);
        assertTrue(player.isPlaying());
        // Playing from the list resumes at or after the saved second.
        assertTrue(String.valueOf(player.getPlayCurrPositon()), player.getPlayCurrPositon() >= second * 1000);
    }

    @Test
    public void aDownloadedLessonIsListedInMyDownloads() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("901", "90102", "第2讲 曹刿论战");
        tap("下载");
        waitFor("已下载");
        // The download list is kept in preferences as JSON under a key that ends with the user's
        // phone number.
        DownLoadBean saved = new Gson().fromJson((String) SPUtils.readObj(App.getInstance(), "downloadLis13800000001"), DownLoadBean.class);
        File file = new File(saved.getList().get(0).getLocalPath());
        // The downloaded file must exist and be non-empty.
        assertTrue(file.getPath(), file.isFile() && file.length() > 0);

        RouterUtil.navigateTo("/user/my/download");
        waitFor("第2讲 曹刿论战");
        assertTrue(shows("古文观止选读"));
    }

    @Test
    public void lessonFilesOfTheSameNameAreSavedApart() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two lessons whose files share the name lesson.wav in different folders.
        String[][] lessons = {{"90101", "第1讲 郑伯克段于鄢", "files/a/lesson.wav"}, {"90102", "第2讲 曹刿论战", "files/b/lesson.wav"}};
        for (String[] lesson : lessons) {
            JsonObject resource = lessonRow(lesson[0]).getAsJsonObject("resourceModel");
            // Copies each lesson's bytes under its new path, so the backend serves them there.
            backend.files.put(lesson[2], backend.files.get(resource.get("resourcePath").getAsString()));
            resource.addProperty("resourcePath", lesson[2]);
        }
        for (String[] lesson : lessons) {
            open("901", lesson[0], lesson[1]);
            tap("下载");
            waitFor("已下载");
            tap("返回");
        }
        DownLoadBean saved = new Gson().fromJson((String) SPUtils.readObj(App.getInstance(), "downloadLis13800000001"), DownLoadBean.class);
        File first = new File(saved.getList().get(0).getLocalPath());
        File second = new File(saved.getList().get(1).getLocalPath());
        // The two downloads must get different local files, and the second must hold all of folder
        // b's bytes.
        assertFalse(first.equals(second));
        assertEquals(backend.files.get("files/b/lesson.wav").length, second.length());
    }

    @Test
    public void nextAtTheEndOfThePlayList() {
        open("901", "90103", "第3讲 烛之武退秦师");
        tap("下一集");
        // At the last lesson, next only toasts and lesson 90103 stays current.
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        assertEquals("90103", lesson());

        // a Ximalaya album loads its next page
        tap("返回");
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play").withString("courseId", "903")
                .withString("courseSmallId", "700110").withString("courseXmlyId", "7001").withInt("courseXmlyIndex", 9));
        waitFor("八大家第10集");
        tap("下一集");
        waitFor("八大家第11集");
        view(top(), "fl_play_pause").performClick();
        AppHost.run(500);
        assertEquals("700111", lesson());
        assertTrue(player.isPlaying());

        // the album's list reloaded after its next page still plays
        tap("列表");
        waitFor("播放列表");
        ((PlayTrackPopup) ReflectionHelpers.getField(top(), "mPlayTrackPopup")).getRefreshLayout().autoRefresh();
        AppHost.run(1000);
        // One click pauses and the next resumes, showing the reloaded list still backs the player.
        view(top(), "fl_play_pause").performClick();
        assertFalse(player.isPlaying());
        view(top(), "fl_play_pause").performClick();
        AppHost.run(500);
        assertTrue(player.isPlaying());
    }

    @Test
    public void aLessonNotBoughtDoesNotPlayAndOffersThePayment() {
        // Lesson 2 of course 902 is not bought: playing it must not start and opens the pay page.
        open("902", "90202", "第2讲 邹忌讽齐王纳谏");
        tap("播放");
        AppHost.run(500);
        assertFalse(player.isPlaying());
        assertTrue(top() instanceof PayFragment);
    }

    /** The lesson's row in the server's courses. */
    private JsonObject lessonRow(String lessonId) {
        for (JsonElement row : backend.table("courses")) {
            if (lessonId.equals(row.getAsJsonObject().get("courseId").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        // Fails the test with the id when no row matches.
        throw new AssertionError(lessonId);
    }

    @Test
    public void aLessonsDetailShowsAgainAfterALessonWithoutOne() {
        // Only lesson 90101 gets a courseInfo; lesson 90102 has none and shows the placeholder,
        // after which going back must show 90101's text again.
        lessonRow("90101").addProperty("courseInfo", "郑伯克段的始末");
        open("901", "90101", "第1讲 郑伯克段于鄢");
        waitFor("郑伯克段的始末");
        tap("播放");
        tap("下一集");
        waitFor("第2讲 曹刿论战");
        waitFor("暂无简介");
        tap("上一集");
        waitFor("第1讲 郑伯克段于鄢");
        waitFor("郑伯克段的始末");
    }

    @Test
    public void aDownloadThatBrokeOffCanBeTriedAgain() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the lesson's sound comes from a server whose first answer breaks off after a tenth
        AtomicInteger asked = new AtomicInteger();
        // Port 0 picks a free port, read back through getAddress for the resource URL.
        HttpServer sounds = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sounds.createContext("/", exchange -> {
            byte[] sound = new byte[100_000];
            exchange.sendResponseHeaders(200, sound.length);
            // The first request declares 100 000 bytes but sends only 10 000 before closing, so
            // the download fails; later requests get the full body.
            exchange.getResponseBody().write(sound, 0, asked.getAndIncrement() == 0 ? 10_000 : sound.length);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        sounds.start();
        try {
            lessonRow("90103").getAsJsonObject("resourceModel").addProperty("resourcePath",
                    "http://127.0.0.1:" + sounds.getAddress().getPort() + "/broken90103.mp3");
            open("901", "90103", "第3讲 烛之武退秦师");
            tap("下载");
            AppHost.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            tap("下载");
            waitFor("已下载");
            // Exactly two requests: the failed one and the retry.
            assertEquals(2, asked.get());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            sounds.stop(0);
        }
    }

    @Test
    public void aDownloadFinishedAfterASwitchIsKeptForItsOwnLesson() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("901", "90101", "第1讲 郑伯克段于鄢");
        // the download's answer comes on the main looper, after the switch to the next lesson
        view(top(), "ly_download").performClick();
        view(top(), "lav_next").performClick();
        waitFor("第2讲 曹刿论战");
        // Waits until the finished download has been written to preferences.
        AppHost.until(() -> SPUtils.readObj(App.getInstance(), "downloadLis13800000001") != null);
        DownLoadBean saved = new Gson().fromJson((String) SPUtils.readObj(App.getInstance(), "downloadLis13800000001"), DownLoadBean.class);
        assertEquals("90101", saved.getList().get(0).getTrack().getSequenceId());
        // The saved entry belongs to lesson 90101 at position 0, and the page now showing 90102
        // must not report it downloaded.
        assertEquals(0, saved.getList().get(0).getPosition());
        assertFalse(shows("已下载"));
    }
}
