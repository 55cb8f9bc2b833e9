/*
 * Opens the database at a fixed schema version, registers the play history DAO and builds sessions
 * that share its DAO configuration. OpenHelper creates the tables when the database file is first
 * made. DevOpenHelper handles any version change by dropping every table and recreating it, so
 * upgrading discards stored rows. createAllTables and dropAllTables must cover the same tables the
 * constructor registers, or a session could hold a DAO whose table does not exist.
 */
package com.talteto.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库入口：建表/删表，创建 DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper.onUpgrade run on existing databases, which wipes the play
     * history.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 建所有的表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets IF NOT EXISTS, so running it against an
        // existing schema does not fail.
        PlayHistoryBeanDao.createTable(db, ifNotExists);
    }

    /**
     * 删所有的表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        PlayHistoryBeanDao.dropTable(db, ifExists);
    }

    /**
     * 开发用：打开库并返回会话（升级时会删表重建）
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call opens a new helper and a new session; DBManager instead keeps one shared
        // session.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase adapter and delegates to the
        // Database constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession reads by DAO class; a DAO left out
        // here cannot be found by any session.
        registerDaoClass(PlayHistoryBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A session identity scope keeps one object per row id for the session's lifetime, so
        // loading the same row twice returns the same instance until the scope is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 首次创建库时建表
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False means a plain CREATE TABLE, since a freshly created database has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /**
     * 开发用：升级时删掉所有表再重建
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True lets the drop succeed even when a table is missing; onCreate then rebuilds
            // every table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
