/*
 * Opens a hidden server-settings page by long-pressing two entries on the home screen. The page
 * must show the backend address in use. A new address set through its dialog must be saved, clear
 * the isOnLine flag, set the isCeshiOnLine flag and log the user out. The test then drops the
 * app's queued restart and relaunches, and the profile tab offers login again.
 */
package com.talteto.home;

import android.os.Looper;
import android.widget.EditText;

import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.mvvm.view.SupportActivity;
import com.talteto.common.util.SPUtils;
import com.talteto.home.fragment.HoumenFragment;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HoumenTest extends AppTest {

    @Test
    public void theServerSettingShowsTheAddressInUseAndKeepsANewOneLoggedOut() {
        login("13800000001", "123456");
        waitFor("孔子与弟子的言行");
        find("消息").performLongClick();
        find("播放历史").performLongClick();
        // Runs the pending main-looper work so the settings page is on top before it is checked.
        AppHost.run(0);
        assertTrue(top() instanceof HoumenFragment);
        assertTrue(shows(backend.url()));

        tap(backend.url());
        waitFor("配置服务器地址");
        // The dialog's field is read through Robolectric's latest dialog, since it sits outside
        // the fragment's views.
        EditText address = ShadowDialog.getLatestDialog().findViewById(com.talteto.common.R.id.et_content);
        assertEquals(backend.url(), address.getText().toString());
        address.setText("http://127.0.0.1:1/");
        tap("确定");

        App app = App.getInstance();
        assertEquals("http://127.0.0.1:1/", SPUtils.getBaseUrl(app));
        assertFalse(SPUtils.isOnLine(app));
        assertTrue(SPUtils.isCeshiOnLine(app));
        assertFalse(LoginHelper.getInstance().isLogin());

        // the app restarts itself (System.exit, not run in this JVM): its pending restart is dropped, the app started again
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        AppHost.finishAll();
        activity = (SupportActivity) AppHost.launch(2500);
        tap("我的");
        waitFor("登录/注册");
    }
}
