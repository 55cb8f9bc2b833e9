/*
 * Covers what the user sees at launch, each test against a fresh backend: the welcome screen, the
 * guide pager with its privacy dialog on a first launch, and the bottom tabs. find resolves a view
 * by its resource id name. tab looks among the window's touchable view groups for one holding a
 * TextView with the exact title, and fails the test if none does. The first-launch flag and the
 * privacy agreement, read from SPUtils, show which choices were saved.
 */
package com.talteto.main;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talteto.common.App;
import com.talteto.common.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import host.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void serve() {
        AppHost.useServer(Backend.start().url());
    }

    @After
    public void close() {
        AppHost.close();
    }

    private static View find(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Matching is exact against the child's full text, and the first touchable group that matches
     * wins.
     */
    private static View tab(Activity activity, String title) {
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof TextView && title.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                        return view;
                    }
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void firstLaunchShowsTheGuideUntilThePrivacyDialogIsAgreed() {
        // One second in, the welcome screen is still up; 1.5 s later the main activity has
        // replaced it.
        Activity activity = AppHost.launch(1000);
        assertTrue(activity instanceof WelcomeActivity);
        activity = AppHost.run(1500);
        assertTrue(activity instanceof MainActivity);
        View guide = find(activity, "ry_splash");
        assertEquals(View.VISIBLE, guide.getVisibility());
        // On the first guide page only the skip button shows; on the page at index 2 only the
        // start button does.
        assertEquals(View.VISIBLE, find(activity, "iv_return").getVisibility());
        assertEquals(View.GONE, find(activity, "iv_start").getVisibility());

        ((ViewPager) find(activity, "viewpager")).setCurrentItem(2);
        AppHost.run(0);
        assertEquals(View.VISIBLE, find(activity, "iv_start").getVisibility());
        assertEquals(View.GONE, find(activity, "iv_return").getVisibility());

        find(activity, "iv_start").performClick();
        AppHost.run(0);
        assertTrue(AppHost.texts().contains("用户协议与隐私政策"));
        // Cancelling the privacy dialog leaves the guide up and the first-launch flag set, so
        // start can be pressed again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        AppHost.run(0);
        assertFalse(AppHost.texts().contains("用户协议与隐私政策"));
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(SPUtils.isFirst(App.getInstance()));

        find(activity, "iv_start").performClick();
        AppHost.run(0);
        // Agreeing hides the guide, clears the first-launch flag, saves the agreement and shows
        // the tabs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.run(0);
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(SPUtils.isFirst(App.getInstance()));
        assertTrue(SPUtils.getYinsixieyi(App.getInstance()));
        assertTrue(AppHost.texts().containsAll(java.util.Arrays.asList("听课", "我的")));
        long end = System.currentTimeMillis() + 1500;
        // Waits 1.5 s of wall time so that any late toast would already show before the check that
        // there is none.
        AppHost.until(() -> System.currentTimeMillis() > end);
        assertNull("a clean start shows no toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingTheTermsFromThePrivacyDialogDoesNotAgreeToThem() {
        Activity activity = AppHost.launch(2500);
        ((ViewPager) find(activity, "viewpager")).setCurrentItem(2);
        AppHost.run(0);
        find(activity, "iv_start").performClick();
        AppHost.run(0);
        // tv_fuwu opens the terms; the check is that doing so neither saves the agreement nor
        // closes the guide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fuwu).performClick();
        AppHost.run(0);
        assertFalse(SPUtils.getYinsixieyi(App.getInstance()));
        assertEquals(View.VISIBLE, find(activity, "ry_splash").getVisibility());
    }

    @Test
    public void skipOnTheFirstGuidePageClosesTheGuide() {
        Activity activity = AppHost.launch(2500);
        // Skip closes the guide and clears the first-launch flag without the privacy dialog being
        // answered.
        find(activity, "iv_return").performClick();
        AppHost.run(0);
        assertEquals(View.GONE, find(activity, "ry_splash").getVisibility());
        assertFalse(SPUtils.isFirst(App.getInstance()));
    }

    @Test
    public void laterLaunchGoesStraightToTheTabs() {
        // With the first-launch flag cleared beforehand, the guide never shows and the listening
        // tab starts selected; clicking the user tab moves the selection to it.
        SPUtils.setFisrt(App.getInstance());
        Activity activity = AppHost.launch(2500);
        assertTrue(activity instanceof MainActivity);
        assertEquals(View.GONE, find(activity, "ry_splash").getVisibility());
        View user = tab(activity, "我的");
        assertFalse(user.isSelected());
        assertTrue(tab(activity, "听课").isSelected());
        user.performClick();
        AppHost.run(0);
        assertTrue(user.isSelected());
        assertFalse(tab(activity, "听课").isSelected());
    }
}
