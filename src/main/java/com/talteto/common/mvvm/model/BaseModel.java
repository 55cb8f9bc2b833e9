package com.talteto.common.mvvm.model;

import android.app.Application;

import com.talteto.common.db.DBManager;
import com.talteto.common.net.NetManager;

import io.reactivex.Observable;

public class BaseModel {
    protected Application mApplication;
    protected NetManager mNetManager;

    public BaseModel(Application application) {
        mApplication = application;
        mNetManager = NetManager.getInstance();
    }

    public Observable<Boolean> putSP(String key, String value) {
        return DBManager.getInstance().putSP(key, value);
    }
}
