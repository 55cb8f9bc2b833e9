/*
 * Sets up process-wide state once when the app starts. The static block runs when the class loads,
 * which is before any SmartRefreshLayout is inflated, so every list gets the classic header and
 * footer without per-screen setup. onCreate then publishes the instance for static access,
 * initializes the router, and starts the crash and upgrade service. Router logging and debug mode
 * are switched on only in debug builds.
 */
package com.talteto.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.guoxue.BuildConfig;
import com.tencent.bugly.Bugly;

public class App extends Application {
    /**
     * Assigned in onCreate. getInstance returns null to any caller that runs before that.
     */
    private static App sInstance;

    static {
        //列表默认的下拉刷新头和上拉加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // openLog and openDebug are called before ARouter.init so that the debug settings apply to
        // the router that init creates.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        //Bugly：崩溃上报和应用升级（设置里的版本更新）
        Bugly.init(this, "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
    }
}
