/*
 * Checks content the server hands out at launch, without the shared test base. Each test starts a
 * fresh backend, points the app at it and marks the first launch as done, so the guide is skipped.
 * content adds a row to the backend's contents table with an id, a view region, a picture path and
 * a jump type. One test checks that a splash ad fetched on one launch is saved and shown, with a
 * skip countdown, only on the next launch. The other checks that the market prompt shows once per
 * item.
 */
package com.talteto.main;

import com.google.gson.JsonObject;
import com.talteto.common.App;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static com.talteto.AppTest.shows;
import host.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchExtrasTest {
    private Backend backend;

    @Before
    public void serve() {
        backend = Backend.start();
        AppHost.useServer(backend.url());
        SPUtils.setFisrt(App.getInstance());
    }

    @After
    public void close() {
        AppHost.close();
    }

    private void content(String id, String region) {
        JsonObject item = new JsonObject();
        item.addProperty("appContentId", id);
        item.addProperty("viewRegion", region);
        item.addProperty("pic", "files/" + id + ".png");
        item.addProperty("jumpType", "1");
        backend.table("contents").add(item);
    }

    @Test
    public void theSplashAdTheServerGaveShowsAtTheNextLaunch() {
        content("splash1", "9");
        AppHost.launch(2500);
        // The first launch only saves the ad, so its countdown must not show yet.
        AppHost.until(() -> SPUtils.getSplashAD(App.getInstance()) != null);
        assertFalse(shows("跳过广告 5"));
        IntentItem saved = SPUtils.getSplashAD(App.getInstance());
        assertEquals("splash1", saved.getAppContentId());
        AppHost.finishAll();

        AppHost.launch(0);
        AppHost.until(() -> AppHost.texts().stream().anyMatch(text -> text.startsWith("跳过广告")));
        // The skip countdown is looked for in every window, and clicking it must close the ad
        // within 400 ms.
        for (android.view.View window : AppHost.windows()) {
            android.view.View skip = window.findViewById(R.id.tv_time);
            if (skip != null && skip.isShown()) {
                skip.performClick();
            }
        }
        AppHost.run(400);
        assertFalse(AppHost.texts().stream().anyMatch(text -> text.startsWith("跳过广告")));
    }

    @Test
    public void theMarketPromptShowsOnceForAnItem() {
        content("market1", "6");
        AppHost.launch(2500);
        AppHost.until(() -> shows("以后再说"));
        assertTrue(shows("喜欢我们吗？"));
        com.talteto.AppTest.tap("以后再说");
        // Choosing later stores the item's id, and the second launch then shows no prompt for that
        // item.
        assertEquals("market1", SPUtils.getToMarket(App.getInstance()));
        assertFalse(shows("以后再说"));
        AppHost.finishAll();

        AppHost.launch(2500);
        long end = System.currentTimeMillis() + 1500;
        // Waits 1.5 s of wall time so that a prompt would have had time to appear.
        AppHost.until(() -> System.currentTimeMillis() > end);
        assertFalse(shows("以后再说"));
        assertNotNull(AppHost.current());
    }
}
