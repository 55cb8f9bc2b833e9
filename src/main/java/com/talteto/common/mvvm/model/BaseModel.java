/*
 * Base for data models. The constructor keeps the Application and the NetManager singleton for a
 * subclass's network calls. The SP and local-query helpers forward to the DBManager singleton and
 * return Observables, so callers subscribe to get a value instead of reading it synchronously.
 */
package com.talteto.common.mvvm.model;

import android.app.Application;

import com.talteto.common.db.DBManager;
import com.talteto.common.net.NetManager;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import io.reactivex.Observable;

public class BaseModel {
    protected Application mApplication;
    protected NetManager mNetManager;

    public BaseModel(Application application) {
        mApplication = application;
        // NetManager is a process-wide singleton, so every model shares one Retrofit instance and
        // its token interceptor.
        mNetManager = NetManager.getInstance();
    }

    public Observable<Boolean> putSP(String key, String value) {
        return DBManager.getInstance().putSP(key, value);
    }

    public Observable<Integer> getSPInt(String key, int defValue) {
        return DBManager.getInstance().getSPInt(key, defValue);
    }

    public Observable<Long> getSPLong(String key, long defValue) {
        return DBManager.getInstance().getSPLong(key, defValue);
    }

    /**
     * 本地数据库按属性倒序查询，pageSize 为 0 时不分页
     */
    public <T> Observable<List<T>> listDesc(Class<T> cls, int page, int pageSize, Property desc, WhereCondition cond) {
        return DBManager.getInstance().listDesc(cls, page, pageSize, desc, cond);
    }
}
