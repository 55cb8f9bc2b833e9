/*
 * Round-trips a Track through JSON text with a reused Gson instance, mapping null to null in each
 * direction. Gson skips transient fields, so those come back empty after a save and load.
 */
package com.talteto.common.db;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 声音对象和数据库文本（json）互转
 */
public class TrackConverter implements PropertyConverter<Track, String> {
    private final Gson mGson = new Gson();

    @Override
    public Track convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return mGson.fromJson(databaseValue, Track.class);
    }

    @Override
    public String convertToDatabaseValue(Track entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return mGson.toJson(entityProperty);
    }
}
