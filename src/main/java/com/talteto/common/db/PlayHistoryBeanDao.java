/*
 * Maps PlayHistoryBean objects to rows of the PLAY_HISTORY_BEAN table and back. Writes go through
 * bindValues, which binds columns 1 to 6 by position and stores the Track and Schedule fields as
 * JSON text through the two converters. Reads go through readEntity, which uses the same column
 * order counted from a cursor offset and turns null columns into null fields. A null id on insert
 * lets SQLite assign one, and updateKeyAfterInsert writes it back. The column order in Properties,
 * createTable, bindValues and readEntity must match, or values land in the wrong fields.
 */
package com.talteto.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talteto.common.bean.PlayHistoryBean;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 播放历史表 "PLAY_HISTORY_BEAN" 的 DAO（按 greenDAO 生成代码的写法）
 */
public class PlayHistoryBeanDao extends AbstractDao<PlayHistoryBean, Long> {

    public static final String TABLENAME = "PLAY_HISTORY_BEAN";

    /**
     * 实体的各个属性，可用于 QueryBuilder 的查询条件和排序
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, matching the offsets readEntity
         * reads. Id maps to the _id column and is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kind = new Property(1, String.class, "kind", false, "KIND");
        public final static Property Percent = new Property(2, int.class, "percent", false, "PERCENT");
        public final static Property Datatime = new Property(3, long.class, "datatime", false, "DATATIME");
        public final static Property Track = new Property(4, String.class, "track", false, "TRACK");
        public final static Property Schedule = new Property(5, String.class, "schedule", false, "SCHEDULE");
    }

    /**
     * Each DAO owns one converter of each kind, and their Gson instances are reused for every row.
     */
    private final TrackConverter trackConverter = new TrackConverter();
    private final ScheduleConverter scheduleConverter = new ScheduleConverter();

    public PlayHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public PlayHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true this yields CREATE TABLE IF NOT EXISTS
        // "PLAY_HISTORY_BEAN" (...); with false it is a plain CREATE TABLE, which fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PERCENT and DATATIME are NOT NULL because the entity keeps them as primitives and always
        // binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KIND\" TEXT," + // 1: kind
                "\"PERCENT\" INTEGER NOT NULL ," + // 2: percent
                "\"DATATIME\" INTEGER NOT NULL ," + // 3: datatime
                "\"TRACK\" TEXT," + // 4: track
                "\"SCHEDULE\" TEXT);"); // 5: schedule
    }

    /**
     * 删表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayHistoryBean entity) {
        // Clearing first matters because statements are reused: a column skipped below for a null
        // field would otherwise keep the previous entity's value instead of being NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id stays NULL, so AUTOINCREMENT assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(2, kind);
        }
        stmt.bindLong(3, entity.getPercent());
        stmt.bindLong(4, entity.getDatatime());

        Track track = entity.getTrack();
        if (track != null) {
            // The whole Track is written as JSON text, so the column holds a snapshot that later
            // changes to the object do not affect.
            stmt.bindString(5, trackConverter.convertToDatabaseValue(track));
        }

        Schedule schedule = entity.getSchedule();
        if (schedule != null) {
            stmt.bindString(6, scheduleConverter.convertToDatabaseValue(schedule));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(2, kind);
        }
        stmt.bindLong(3, entity.getPercent());
        stmt.bindLong(4, entity.getDatatime());

        Track track = entity.getTrack();
        if (track != null) {
            stmt.bindString(5, trackConverter.convertToDatabaseValue(track));
        }

        Schedule schedule = entity.getSchedule();
        if (schedule != null) {
            stmt.bindString(6, scheduleConverter.convertToDatabaseValue(schedule));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is not zero when a
        // query also returns other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayHistoryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column indexes 0 to 5. A null TRACK or SCHEDULE column
        // gives a null field without calling the converter.
        PlayHistoryBean entity = new PlayHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kind
                cursor.getInt(offset + 2), // percent
                cursor.getLong(offset + 3), // datatime
                cursor.isNull(offset + 4) ? null : trackConverter.convertToEntityProperty(cursor.getString(offset + 4)), // track
                cursor.isNull(offset + 5) ? null : scheduleConverter.convertToEntityProperty(cursor.getString(offset + 5)) // schedule
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayHistoryBean entity, int offset) {
        // Refills an existing entity in place, for example on refresh, using the same column
        // mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKind(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPercent(cursor.getInt(offset + 2));
        entity.setDatatime(cursor.getLong(offset + 3));
        entity.setTrack(cursor.isNull(offset + 4) ? null : trackConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setSchedule(cursor.isNull(offset + 5) ? null : scheduleConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayHistoryBean entity, long rowId) {
        // Copies SQLite's new row id into the entity so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayHistoryBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayHistoryBean entity) {
        // Unlike getKey, this throws on a null entity. A null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() write a keyed entity's fields back to its existing row.
        return true;
    }

}
