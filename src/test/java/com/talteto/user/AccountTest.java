/*
 * Drives the account features through the shared test base against the test backend. It covers
 * code and password login, a WeChat login posted as an event, password reset, and profile edits,
 * including a new avatar from the camera or the album through the crop step. It also covers
 * settings, logout, feedback and the web screens. Outgoing intents such as the camera, album and
 * crop requests are taken from AppHost.outside and answered with receiveResult, so each test plays
 * the other app's side. Toasts are awaited by their exact text, and backend.codes() supplies the
 * code sent to each phone. loggedIn logs in, closes every activity and relaunches, so a test
 * starts on the 我的 tab as a returning user.
 */
package com.talteto.user;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.SupportActivity;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.CourseDetailFragment;
import com.talteto.common.util.SPUtils;
import com.talteto.main.fragment.MyWebFragment;
import com.talteto.user.fragment.AboutFragment;
import com.talteto.user.fragment.FeedBackFragment;
import com.talteto.user.fragment.LoginFragment;
import com.talteto.user.fragment.LoginPwdForgetFragment;
import com.talteto.user.fragment.LoginPwdFragment;
import com.talteto.user.fragment.LoginVercodeFragment;
import com.talteto.user.fragment.MyInfoFragment;
import com.talteto.user.fragment.PeopleCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Sets the text of the EditText on the top page whose id name is given.
     */
    private void type(String id, String text) {
        ((EditText) view(top(), id)).setText(text);
    }

    private static void toasted(String text) {
        // Blocks until the latest toast has exactly this text; a still-latest earlier toast with
        // the same text also satisfies it.
        AppHost.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void back() {
        // run(0) flushes the work the back press posts before the test looks at the page.
        activity.onBackPressed();
        AppHost.run(0);
    }

    /** The picture the 我的 tab's avatar shows (its placeholder shape is drawn from a 2x2 bitmap). */
    private static Bitmap avatar() {
        // Unwraps the rounded drawable to its source bitmap so its size and pixels can be checked.
        return ((RoundedDrawable) ((ImageView) find("头像")).getDrawable()).getSourceBitmap();
    }

    private void openLogin() {
        tap("我的");
        waitFor("登录/注册");
        tap("登录/注册");
        assertTrue(top() instanceof LoginFragment);
    }

    /** 头像 → 拍照: the camera the app starts writes its picture to the file behind the Uri it was given. */
    private Intent takePhoto() throws java.io.IOException {
        // The camera permission is granted first, so tapping 拍照 leads straight to the capture
        // intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap("头像");
        tap("拍照");
        // The capture intent is the first outgoing one recorded; removing it lets later checks
        // read the next one at index 0.
        Intent capture = AppHost.outside.remove(0);
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 64x64 PNG into the external pictures directory, named by the Uri's last path
        // segment, as a camera writing to that Uri would.
        try (java.io.OutputStream camera = new java.io.FileOutputStream(
                new java.io.File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, camera);
        }
        return capture;
    }

    private void agree() {
        // The agreement box must be ticked and then confirmed with 同意; without it, asking for a
        // code is refused.
        tap("同意协议");
        tap("同意");
    }

    /** 学而 logged in earlier and opens the app on the 我的 tab. */
    private void loggedIn() {
        login("13800000001", "123456");
        AppHost.finishAll();
        // Relaunching after finishAll starts a fresh activity that already holds the login; the
        // field is reassigned so that later helpers act on it.
        activity = (SupportActivity) AppHost.launch(2500);
        tap("我的");
        waitFor("学而");
    }

    @Test
    public void aCodeSentToThePhoneLogsIn() {
        openLogin();
        type("et_phone", "13800000003");
        agree();
        tap("获取验证码");
        assertTrue(top() instanceof LoginVercodeFragment);
        toasted("验证码发送成功");
        TextView send = (TextView) view(top(), "tv_send");
        // The send button counts down as a number of seconds and stays disabled meanwhile.
        assertTrue(send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());

        // The code is read back from what the backend recorded as sent to this phone.
        type("et_vercode", backend.codes().get("13800000003").getAsString());
        tap("登录");
        waitFor("温故");
        toasted("登录成功");
        assertEquals("10003", LoginHelper.getInstance().getUserId());
        // A width above 2 shows that the account's avatar has replaced the 2x2 placeholder.
        AppHost.until(() -> avatar().getWidth() > 2);
    }

    @Test
    public void aWeChatLoginOfAnAccountWithNameAndAvatarReachesTheUserTab() {
        // The second user row gets the WeChat id and a face picture, so the login maps wx-2 to
        // that account, and the account's own name shows.
        JsonObject user = backend.table("users").get(1).getAsJsonObject();
        user.addProperty("openId", "wx-2");
        user.addProperty("face", "files/face.png");
        openLogin();
        tap("密码登录");
        view(top(), "iv_wechar").performClick();
        // WeChat's answer to the sign-in, as MainActivity hands it on
        java.util.Map<String, String> wx = new java.util.HashMap<>();
        wx.put("uid", "wx-2");
        wx.put("iconurl", "");
        wx.put("name", "");
        wx.put("access_token", "t");
        // The event with code 5003 carries the WeChat answer map, with an empty name and icon, and
        // the login page takes it as the sign-in result.
        EventBus.getDefault().post(new FragmentEvent(5003, wx));
        toasted("登录成功");
        waitFor("时习");
    }

    @Test
    public void theLoginRefusesABadPhoneAnUntickedAgreementAndAWrongCode() {
        openLogin();
        assertTrue(view(top(), "tv_login").isEnabled());
        // A ten-digit number is refused before the agreement is checked; the agreement message
        // comes only once the number is valid.
        type("et_phone", "1380000000");
        tap("获取验证码");
        toasted("手机号码格式不正确");
        type("et_phone", "13800000001");
        tap("获取验证码");
        toasted("请点击同意协议！");
        // In the test host WeChat is not installed, so that login is refused with a toast.
        tap("微信登录");
        toasted("微信未安装，无法登录");
        tap("《隐私政策》");
        assertTrue(top() instanceof MyWebFragment);
        assertEquals("http://share.app.example/user_ys.html", shadowOf((WebView) view(top(), "webView")).getLastLoadedUrl());
        back();

        agree();
        tap("获取验证码");
        toasted("验证码发送成功");
        String sent = backend.codes().get("13800000001").getAsString();
        // Picks a code sure to differ from the sent one: 111111 if 000000 was sent, else 000000.
        type("et_vercode", sent.equals("000000") ? "111111" : "000000");
        tap("登录");
        toasted("验证码错误");
        assertFalse(LoginHelper.getInstance().isLogin());
        assertTrue(top() instanceof LoginVercodeFragment);
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeThenLogsIn() {
        openLogin();
        tap("密码登录");
        assertTrue(top() instanceof LoginPwdFragment);
        tap("忘记密码");
        assertTrue(top() instanceof LoginPwdForgetFragment);
        type("et_phone", "13800000002");
        tap("获取验证码");
        toasted("验证码发送成功");
        type("et_varcode", backend.codes().get("13800000002").getAsString());
        // Five characters are refused, since the minimum is six.
        type("et_pwd", "12345");
        tap("确定");
        toasted("密码不能小于6位");
        type("et_pwd", "newpass");
        tap("确定");
        toasted("密码设置成功");

        // After a reset the page returns to password login with the phone already filled in.
        assertTrue(top() instanceof LoginPwdFragment);
        assertEquals("13800000002", ((EditText) view(top(), "et_phone")).getText().toString());
        agree();
        tap("登录");
        waitFor("时习");
        assertEquals("10002", LoginHelper.getInstance().getUserId());
        // The backend's recorded queries for the reset and for the login must not contain the new
        // password as typed.
        assertFalse(backend.queries.get("api/apiAuth/forgetPaw").contains("newpass"));
        assertFalse(backend.queries.get("api/apiAuth/loginPassword").contains("newpass"));
    }

    @Test
    public void theProfileChangesTheNameTheEmailAndTheAvatar() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loggedIn();
        // The user tab shows the study times the backend serves for this account.
        assertTrue(shows("15分钟"));
        assertTrue(shows("5小时0分钟"));
        tap("学而");
        assertTrue(top() instanceof MyInfoFragment);
        assertTrue(shows("xuer@example.com"));

        tap("昵称");
        type("et_1", "学而时习");
        tap("保存");
        toasted("修改成功");
        waitFor("学而时习");

        tap("邮箱");
        type("et_1", "xuer@");
        tap("保存");
        // An address without a domain is refused before any save.
        toasted("请输入正确邮箱");
        type("et_1", "new@example.com");
        tap("保存");
        waitFor("new@example.com");

        Intent capture = takePhoto();
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content Uri from the app's FileProvider, not a file path.
        assertEquals("content://com.talteto.guoxue.fileprovider", photo.getScheme() + "://" + photo.getAuthority());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        AppHost.run(0);
        // After the camera result the app sends the photo's Uri on to the crop step, as the data
        // of the next outgoing intent.
        assertEquals(photo, AppHost.outside.remove(0).getData());

        tap("头像");
        tap("从相册选择");
        Intent pick = AppHost.outside.remove(0);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The Uri picked from the album is passed unchanged to the crop intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppHost.run(0);
        Intent crop = AppHost.outside.remove(0);
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
        //the crop app answers with the picture at the avatar's size, so that the tab shows its pixels unscaled
        Bitmap cropped = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The cropped bitmap is uploaded; the stored head URL then points under the backend's
        // files/upload path with the 10001- prefix.
        AppHost.until(() -> String.valueOf(LoginHelper.getInstance().getUserHeadUrl()).startsWith(backend.url() + "files/upload/10001-"));

        back();
        waitFor("学而时习");
        // The 64x64 red crop is drawn unscaled, so a red pixel at (32, 32) proves that the new
        // avatar shows.
        AppHost.until(() -> avatar().getWidth() == 64 && avatar().getPixel(32, 32) == Color.RED);//the old face shows until the new one loads
    }

    @Test
    public void aPhotoTakenWhileThePageWasRecreatedGoesToTheCrop() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loggedIn();
        tap("学而");
        Intent capture = takePhoto();
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // while the camera is in front the system ends the activity; it comes back from its saved state
        java.util.List<ActivityController<?>> controllers = ReflectionHelpers.getStaticField(AppHost.class, "controllers");
        // The last controller in AppHost's static list is the activity in front; recreate ends it
        // and rebuilds it from its saved state.
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        controller.recreate();
        activity = (SupportActivity) controller.get();
        AppHost.run(0);
        assertTrue(shows("个人信息"));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        AppHost.run(0);
        // The capture result after recreation must still reach the crop with the same photo Uri,
        // so the pending Uri has to survive in the saved state.
        assertEquals(photo, AppHost.outside.remove(0).getData());
    }

    @Test
    public void longPressingTheMessageIconLeavesTheTokenOffTheClipboard() {
        loggedIn();
        find("消息").performLongClick();
        // Long pressing the message icon must put nothing on the clipboard.
        assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void settingsKeepTheMessageSwitchAndLogOut() {
        loggedIn();
        tap("设置");
        assertTrue(top() instanceof PeopleCenterFragment);
        // Turning the switch off is saved at once. After leaving settings and coming back, one
        // more click must turn it on, which shows the off state was kept.
        view(top(), "switchview").performClick();
        assertFalse(SPUtils.isMsgOpen(App.getInstance()));
        tap("版本更新");//Bugly 在宿主下不启动升级模块（取不到进程名）：检查更新什么也不显示
        back();
        tap("设置");
        view(top(), "switchview").performClick();
        assertTrue("the switch came back off", SPUtils.isMsgOpen(App.getInstance()));

        tap("退出登录");
        assertTrue(shows("是否退出登录？"));
        tap("取消");
        // Cancelling the dialog keeps both the login and the settings page.
        assertTrue(LoginHelper.getInstance().isLogin());
        assertTrue(top() instanceof PeopleCenterFragment);

        tap("退出登录");
        tap("确定");
        toasted("退出登录成功");
        waitFor("登录/注册");
        assertFalse(shows("学而"));
        assertFalse(LoginHelper.getInstance().isLogin());
        // After logout the token reads as an empty string.
        assertEquals("", LoginHelper.getInstance().getToken());
    }

    @Test
    public void feedbackNeedsADescriptionAndIsThanked() {
        loggedIn();
        tap("意见反馈");
        assertTrue(top() instanceof FeedBackFragment);
        tap("提交");
        toasted("请描述完整问题");
        type("et_1", "播放时希望能调速");
        tap("提交");
        toasted("感谢反馈\n客服将在1-3个工作日进行回复");
        // The row the backend stores carries the user id and the typed text, and the page closes
        // after thanking.
        JsonObject feedback = backend.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("10001", feedback.get("userId").getAsString());
        assertEquals("播放时希望能调速", feedback.get("content").getAsString());
        assertFalse(top() instanceof FeedBackFragment);
    }

    @Test
    public void aboutOpensTheAgreementsInTheWebScreen() {
        loggedIn();
        tap("设置");
        tap("关于我们");
        assertTrue(top() instanceof AboutFragment);
        tap("用户协议");
        assertTrue(top() instanceof MyWebFragment);
        // Each link loads its fixed agreement page in the web screen's WebView.
        assertEquals("http://share.example/user_sy.html", shadowOf((WebView) view(top(), "webView")).getLastLoadedUrl());
        back();
        tap("隐私政策");
        assertEquals("http://share.example/user_ys.html", shadowOf((WebView) view(top(), "webView")).getLastLoadedUrl());
    }

    @Test
    public void theWebScreensBridgeServesTheAppsOwnPagesOnlyAndADownloadNothingOpensIsLeft() {
        RouterUtil.navigateTo(ARouter.getInstance().build("/main/web").withString("path", "http://cdn.hpplay.com.cn/h5/app/helpGuide.html"));
        MyWebFragment web = top();
        // changePage on a page from outside the app's share URL opens nothing.
        web.changePage("0", "101");
        AppHost.run(0);
        assertTrue(top() instanceof MyWebFragment);

        // checkActivities makes starting an intent that nothing can handle throw, so the page
        // staying up shows that the download is left alone.
        shadowOf(App.getInstance()).checkActivities(true);
        shadowOf((WebView) view(web, "webView")).getDownloadListener()
                .onDownloadStart("http://cdn.hpplay.com.cn/a.apk", "", "", "application/vnd.android.package-archive", 1);
        AppHost.run(0);
        assertTrue(top() instanceof MyWebFragment);

        ((WebView) view(web, "webView")).loadUrl(Api.SHARE_URL + "pages/index/index");
        // Once a page under Api.SHARE_URL is loaded, the same call opens the course detail page.
        web.changePage("0", "101");
        AppHost.until(() -> top() instanceof CourseDetailFragment);
    }
}
