package com.talteto.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.R;
import com.talteto.common.bean.NavigateBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.mvvm.view.BaseActivity;
import com.talteto.common.mvvm.view.SupportFragment;
import com.talteto.common.util.RouterUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：页面栈的根是 MainFragment，RouterUtil 发出的跳转在这里执行
 */
public class MainActivity extends BaseActivity {

    public static void startActivity(Context context, Uri uri, boolean isShowAd) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(uri);
        intent.putExtra("isShowAd", isShowAd);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (findFragment() == null) {
            loadRootFragment(R.id.fl_container, (SupportFragment) ARouter.getInstance().build("/main/main").navigation());
        }
    }

    private SupportFragment findFragment() {
        return (SupportFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Override
    public void initData() {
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
