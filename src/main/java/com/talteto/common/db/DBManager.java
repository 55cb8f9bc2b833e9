/*
 * Single shared access point for local storage: small settings go through two preference helpers,
 * and the play history database goes through a greenDAO session opened lazily. Every method wraps
 * its work in an RxJava Observable built with fromCallable, so nothing runs until something
 * subscribes. listDesc moves its query onto the io scheduler, while the preference methods run on
 * whatever thread subscribes. The session is created once under double-checked locking and then
 * reused by every query.
 */
package com.talteto.common.db;


import com.blankj.utilcode.util.SPUtils;
import com.talteto.common.App;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地存储：键值（SPUtils）和数据库（greenDAO）
 */
public class DBManager {
    private static final String DB_NAME = "talteto.db";
    private static final DBManager INSTANCE = new DBManager();

    /**
     * Volatile, so a session published by one thread is fully visible to other threads that read
     * it outside the lock.
     */
    private volatile DaoSession mDaoSession;

    public static DBManager getInstance() {
        return INSTANCE;
    }

    /**
     * 数据库会话，第一次用到时打开数据库
     */
    public DaoSession getDaoSession() {
        // The first check skips locking once the database is open; the second check, inside the
        // lock, stops two threads that both saw null from opening the database twice.
        if (mDaoSession == null) {
            synchronized (this) {
                if (mDaoSession == null) {
                    // DevOpenHelper drops and recreates all tables on a schema upgrade, so stored
                    // history is lost whenever SCHEMA_VERSION rises.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), DB_NAME);
                    mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
                }
            }
        }
        return mDaoSession;
    }

    public Observable<Boolean> putSP(String key, String value) {
        return Observable.fromCallable(() -> {
            // Note the argument order: saveObj takes the value before the key. The stream always
            // emits true; if saveObj throws, the stream ends with an error instead.
            com.talteto.common.util.SPUtils.saveObj(App.getInstance(), value, key);
            return true;
        });
    }

    /**
     * 读 putSP 存的字符串，没有存过时发出空串
     */
    public Observable<String> getSPString(String key) {
        return Observable.fromCallable(() -> {
            // A value stored under this key that is not a String makes the cast throw, which
            // reaches the subscriber as onError.
            String value = (String) com.talteto.common.util.SPUtils.readObj(App.getInstance(), key);
            return value == null ? "" : value;
        });
    }

    /**
     * 读整数设置（与 SPUtils.getInstance() 同一份，如播放定时类型），没有时给默认值
     */
    public Observable<Integer> getSPInt(String key, int defValue) {
        return Observable.fromCallable(() -> SPUtils.getInstance().getInt(key, defValue));
    }

    /**
     * 读长整数设置（与 SPUtils.getInstance() 同一份，如播放定时结束时间），没有时给默认值
     */
    public Observable<Long> getSPLong(String key, long defValue) {
        return Observable.fromCallable(() -> SPUtils.getInstance().getLong(key, defValue));
    }

    /**
     * 按某个属性倒序查询，pageSize 为 0 时不分页
     *
     * @param page     页码，从 0 开始
     * @param pageSize 每页条数
     * @param desc     倒序的属性，可为 null
     * @param cond     查询条件，可为 null
     */
    public <T> Observable<List<T>> listDesc(Class<T> cls, int page, int pageSize, Property desc, WhereCondition cond) {
        return Observable.fromCallable(() -> {
            // getDaoSession runs here on the io thread, so the first query also opens the database
            // off the caller's thread.
            QueryBuilder<T> builder = getDaoSession().queryBuilder(cls);
            if (cond != null) {
                builder.where(cond);
            }
            if (desc != null) {
                builder.orderDesc(desc);
            }
            if (pageSize > 0) {
                // Example: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60. A zero
                // or negative pageSize returns every match.
                builder.offset(page * pageSize).limit(pageSize);
            }
            return builder.list();
        }).subscribeOn(Schedulers.io());
    }
}
