/*
 * Hosts the root fragment and acts as the hub for app-wide events: pages post ActivityEvent codes
 * that this activity turns into navigation, share sheets or a WEIXIN authorisation, whose result
 * goes back as a FragmentEvent. initData starts three subscriptions, for the newest play history,
 * the next splash ad and a market-rating prompt. All three are collected through accept into one
 * CompositeDisposable that is cleared in onDestroy. lastHistory links the history query to the
 * later continue-playing click, and shareBean links the share sheet to onShareClick.
 */
package com.talteto.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.talteto.common.R;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.bean.NavigateBean;
import com.talteto.common.bean.PlayHistoryBean;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.db.PlayHistoryBeanDao;
import com.talteto.common.dialog.SharePopup;
import com.talteto.common.dialog.ToMarketDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.PlayHistoryEvent;
import com.talteto.common.mvvm.view.BaseActivity;
import com.talteto.common.mvvm.view.SupportFragment;
import com.talteto.common.net.NetManager;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.ToastUtil;
import com.talteto.main.dialog.SplashAdPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 主界面：页面栈的根是 MainFragment，RouterUtil 发出的跳转在这里执行；
 * 启动时显示保存的开屏广告，并取下次的开屏广告和应用市场评价提示，把最近的播放记录交给首页的继续播放提示（点击为 EventCode.Main.HINT_CLICK）；
 * 页面发来的分享（EventCode.Main.SHARE）在这里弹出分享面板
 */
public class MainActivity extends BaseActivity implements Consumer<Disposable>, SharePopup.onActionListener {
    /**
     * Receives every subscription from doOnSubscribe(this) via accept, so all three loads are
     * released together.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private SharePopup sharePopup;
    private ShareBean shareBean;
    /**
     * Newest history row; stays null until the query returns a non-empty list.
     */
    private PlayHistoryBean lastHistory;

    /**
     * Callers choose whether the splash ad shows; initView reads the flag, defaulting to false.
     */
    public static void startActivity(Context context, Uri uri, boolean isShowAd) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(uri);
        intent.putExtra("isShowAd", isShowAd);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // On recreation the fragment manager already holds the restored root fragment, so it is
        // loaded only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            loadRootFragment(R.id.fl_container, (SupportFragment) ARouter.getInstance().build("/main/main").navigation());
        }
        if (getIntent().getBooleanExtra("isShowAd", false)) {
            new XPopup.Builder(this)
                    .customAnimator(new SplashAdPopup.AlphaAnimator())
                    .asCustom(new SplashAdPopup(this))
                    .show();
        }
    }

    @Override
    public void initData() {
        //最近的本地播放记录：首页显示继续播放的提示（此时首页已创建）
        DBManager.getInstance().listDesc(PlayHistoryBean.class, 0, 0, PlayHistoryBeanDao.Properties.Datatime, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this)
                .subscribe(list -> {
                    // The first row of the descending Datatime listing is kept for the later click
                    // and posted to the home page; nothing happens when the table is empty.
                    if (!list.isEmpty()) {
                        lastHistory = list.get(0);
                        EventBus.getDefault().post(new PlayHistoryEvent(lastHistory));
                    }
                }, Throwable::printStackTrace);
        //开屏广告，下次启动时显示
        NetManager.getInstance().getCommonService().activeConfigList("9", "", "", "0", "1000", "1")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer())
                .doOnSubscribe(this)
                .subscribe(res -> SPUtils.setSplashAD(this, res.results == null || res.results.isEmpty() ? null : res.results.get(0)),
                        Throwable::printStackTrace);
        //应用市场评价，每项只提示一次
        NetManager.getInstance().getCommonService().activeConfigList("6", "", "", "0", "1000", "1")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer())
                .doOnSubscribe(this)
                .subscribe(res -> {
                    if (res.results == null || res.results.isEmpty()) {
                        return;
                    }
                    // Only the first result is considered.
                    IntentItem item = res.results.get(0);
                    // The prompt shows only when the stored id differs from this item's id; both
                    // dialog buttons store it, so each item is prompted once.
                    if (!TextUtils.equals(SPUtils.getToMarket(this), item.getAppContentId())) {
                        new MarketPromptDialog(this, this, item).show();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Called by doOnSubscribe with each new subscription.
     */
    @Override
    public void accept(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending loads so their callbacks do not reach a destroyed
        // activity.
        mCompositeDisposable.clear();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        switch (event.getCode()) {
            case EventCode.Main.NAVIGATE:
                RouterUtil.dispatcher(this, (NavigateBean) event.getData());
                break;
            case EventCode.Main.SHARE:
                share((ShareBean) event.getData());
                break;
            case EventCode.Main.HINT_CLICK://首页继续播放的提示：打开最近播放的那节课
                // Reads lastHistory as set by initData's history query; the track's radio name,
                // sequence id and source are sent as courseId, courseSmallId and trackProgress.
                Track track = lastHistory.getTrack();
                if (track == null) {//电台节目没有课程可打开
                    break;
                }
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play")
                        .withString("courseId", track.getRadioName())
                        .withString("courseSmallId", track.getSequenceId())
                        .withBoolean("trackHistory", true)
                        .withInt("trackProgress", track.getSource()));
                break;
            // Carries the same NavigateBean payload as NAVIGATE but is dispatched through
            // dispatcherPop.
            case 1022:
                RouterUtil.dispatcherPop(this, (NavigateBean) event.getData());
                break;
            case EventCode.Main.LOGIN_FAST://微信授权：验证码登录、绑定微信
                // The two login codes differ only in which User code the authorisation result is
                // posted back with.
                wxAuth(EventCode.User.WECHAR_LOGIN_FAST);
                break;
            case EventCode.Main.LOGIN_PSD://微信授权：密码登录
                wxAuth(EventCode.User.WECHAR_LOGIN_PSD);
                break;
        }
    }

    /**
     * 分享弹窗：海报（type 0、2）分享图片，链接（type 1、3）分享网页
     */
    private void share(ShareBean bean) {
        // Kept for onShareClick, which reads the web media and course type from it.
        shareBean = bean;
        sharePopup = new SharePopup(this, this);
        new XPopup.Builder(this).asCustom(sharePopup).show();
        sharePopup.setType(bean.getType(), bean.getCourseType());
        sharePopup.setViewImage(bean.getImageUrl(), bean.getEwmBitmap(), bean.getCourseName(), bean.getCourseTitle(), bean.getSharDesc());
    }

    @Override
    public void onShareClick(int channel, int type, UMImage umImage) {
        // Channel 4 with type 1 stays in the sheet and switches it to poster type 2; channels
        // below 4 share, and any other combination does nothing.
        if (channel == 4 && type == 1) {//生成海报
            sharePopup.setType(2, shareBean.getCourseType());
        } else if (channel < 4) {
            // Indexed by channel: 0 is WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ and 3 SINA, so channel 2
            // shares to QQ.
            SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
            ShareAction action = new ShareAction(this).setPlatform(platforms[channel]).setCallback(shareListener);
            // Link types 1 and 3 share the web page from shareBean; other types share the image
            // the popup built.
            if (type == 1 || type == 3) {
                action.withMedia(shareBean.getWeb());
            } else {
                action.withMedia(umImage);
            }
            action.share();
        }
    }

    /**
     * Shared by every share action and only toasts the outcome.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享取消");
        }
    };

    /**
     * 微信授权，拿到的信息（uid、name、iconurl、access_token）用 FragmentEvent 交给发起的页面
     */
    private void wxAuth(int code) {
        // Fetches the WEIXIN user profile through UMShareAPI; errors and cancellation only toast,
        // so the requesting page hears back only on success.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The map goes unchanged to the page listening for the given code.
                EventBus.getDefault().post(new FragmentEvent(code, data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * Static, so it holds the activity only through its own field; the item supplies the id to
     * record.
     */
    private static class MarketPromptDialog extends ToMarketDialog {

        final MainActivity activity;
        final IntentItem intentItem;

        MarketPromptDialog(MainActivity activity, Context context, IntentItem intentItem) {
            super(context);
            this.activity = activity;
            this.intentItem = intentItem;
        }

        @Override
        public void onOkClick() {
            super.onOkClick();
            CommonUtils.goToMarket(activity);
            // Recording the id after OK stops initData from prompting for this item again.
            SPUtils.setToMarket(activity, intentItem.getAppContentId());
        }

        @Override
        public void onClose() {
            super.onClose();
            // Closing records the id too, so a dismissed prompt is not shown again for the same
            // item.
            SPUtils.setToMarket(activity, intentItem.getAppContentId());
        }
    }
}
