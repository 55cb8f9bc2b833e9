package com.talteto.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.guoxue.BuildConfig;

public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }
}
