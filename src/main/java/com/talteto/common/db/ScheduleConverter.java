/*
 * Converts a Schedule to and from JSON text with one reused Gson instance, passing null through in
 * both directions so a null field becomes a NULL column and back again. Text that is not valid
 * JSON for Schedule makes fromJson throw, which fails the read.
 */
package com.talteto.common.db;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 直播节目对象和数据库文本（json）互转
 */
public class ScheduleConverter implements PropertyConverter<Schedule, String> {
    private final Gson mGson = new Gson();

    @Override
    public Schedule convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return mGson.fromJson(databaseValue, Schedule.class);
    }

    @Override
    public String convertToDatabaseValue(Schedule entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return mGson.toJson(entityProperty);
    }
}
