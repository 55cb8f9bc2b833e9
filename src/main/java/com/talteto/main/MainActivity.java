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
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.mvvm.view.BaseActivity;
import com.talteto.common.mvvm.view.SupportFragment;
import com.talteto.common.net.NetManager;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.main.dialog.SplashAdPopup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 主界面：页面栈的根是 MainFragment，RouterUtil 发出的跳转在这里执行；
 * 启动时显示保存的开屏广告，并取下次的开屏广告和应用市场评价提示
 */
public class MainActivity extends BaseActivity implements Consumer<Disposable> {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static void startActivity(Context context, Uri uri, boolean isShowAd) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(uri);
        intent.putExtra("isShowAd", isShowAd);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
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
                    IntentItem item = res.results.get(0);
                    if (!TextUtils.equals(SPUtils.getToMarket(this), item.getAppContentId())) {
                        new MainActivityClosure4(this, this, item).show();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void accept(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        switch (event.getCode()) {
            case 1001:
                RouterUtil.dispatcher(this, (NavigateBean) event.getData());
                break;
            case 1022:
                RouterUtil.dispatcherPop(this, (NavigateBean) event.getData());
                break;
        }
    }
}
