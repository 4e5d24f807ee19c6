/*
 * A Room database implementation for one table, VideoInformDaoEntity, keyed by videoId.
 * createOpenHelper supplies the callback that creates, validates and drops the schema and hands
 * the opened connection to Room. createInvalidationTracker registers the table for change
 * notifications. clearAllTables empties the table and compacts the file. getVideoDao builds a
 * single VideoDao_Impl on first call and returns that same object afterwards.
 */
package com.ex.videosdk.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * VideoSdkDataBase 的实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoSdkDataBase_Impl extends VideoSdkDataBase {
    // Volatile so that the unsynchronized first read in getVideoDao sees a fully constructed DAO
    // published by another thread.
    private volatile VideoDao _videoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. Room compares it with the stored
        // version to decide whether migrations run.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the expectations in
                // onValidateSchema exactly, or opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInformDaoEntity` (`videoId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `currentTime` INTEGER NOT NULL, `episodesNo` INTEGER NOT NULL, `extend` TEXT NOT NULL, PRIMARY KEY(`videoId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps a single row, so REPLACE overwrites any previous hash. Room
                // checks the stored value against the hashes passed to RoomOpenHelper when it
                // opens the database.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ae25cd443158c9073328d59ae6735e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration. Registered callbacks are told afterwards so they
                // can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `VideoInformDaoEntity`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker and the callbacks run, so both can reach the open
                // connection through Room.
                mDatabase = _db;
                // Installs change tracking on this connection, so observers of
                // VideoInformDaoEntity are notified after writes.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text sync triggers before migrations alter tables. This schema
                // itself creates no full-text tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected schema has five NOT NULL columns with no default values. The fourth
                // Column argument is the primary-key position: 1 for videoId and 0 for the others.
                final HashMap<String, TableInfo.Column> _columnsVideoInformDaoEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsVideoInformDaoEntity.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoInformDaoEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoInformDaoEntity.put("currentTime", new TableInfo.Column("currentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoInformDaoEntity.put("episodesNo", new TableInfo.Column("episodesNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoInformDaoEntity.put("extend", new TableInfo.Column("extend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInformDaoEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoInformDaoEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoInformDaoEntity = new TableInfo("VideoInformDaoEntity", _columnsVideoInformDaoEntity, _foreignKeysVideoInformDaoEntity, _indicesVideoInformDaoEntity);
                // Reads the table as it exists on disk. equals compares its columns, foreign keys
                // and indices with the expected ones.
                final TableInfo _existingVideoInformDaoEntity = TableInfo.read(_db, "VideoInformDaoEntity");
                if (!_infoVideoInformDaoEntity.equals(_existingVideoInformDaoEntity)) {
                    // A false result makes Room refuse to open the database, with this message
                    // printing both schemas side by side.
                    return new RoomOpenHelper.ValidationResult(false, "VideoInformDaoEntity(com.ex.videosdk.dao.VideoInformDaoEntity).\n"
                            + " Expected:\n" + _infoVideoInformDaoEntity + "\n"
                            + " Found:\n" + _existingVideoInformDaoEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3ae25cd443158c9073328d59ae6735e2", "3ae25cd443158c9073328d59ae6735e2");
        // The name and the callback come from the configuration. A null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the single table named below is all that is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoInformDaoEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VideoInformDaoEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, so the deletion is committed. The checkpoint copies the
            // write-ahead log into the main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the step is skipped while an
            // enclosing transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the converter classes it needs. Room checks these against the
        // converters supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public VideoDao getVideoDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // check inside the lock stops two racing threads from each building one.
        if (_videoDao != null) {
            return _videoDao;
        } else {
            synchronized (this) {
                if (_videoDao == null) {
                    _videoDao = new VideoDao_Impl(this);
                }
                return _videoDao;
            }
        }
    }
}
