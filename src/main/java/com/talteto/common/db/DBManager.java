package com.talteto.common.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.talteto.common.App;

import io.reactivex.Observable;

/**
 * 本地存储：键值
 */
public class DBManager {
    private static final DBManager INSTANCE = new DBManager();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("talteto_db", Context.MODE_PRIVATE);
    }

    public Observable<Boolean> putSP(String key, String value) {
        return Observable.fromCallable(() -> sp().edit().putString(key, value).commit());
    }
}
