/*
 * Stores and reads VideoInformDaoEntity rows through Room. The constructor builds three statement
 * adapters on the given database: insert-or-replace of all five columns, delete by videoId, and
 * update of all columns matched by videoId. Each public insert, delete and update wraps its
 * adapter call in a transaction, so a batch commits or rolls back as a whole. The protected do*
 * methods run a caller-supplied SupportSQLiteQuery, close the cursor in every case, and turn rows
 * into entities through the one private converter.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * VideoDao  dao的实现类
 */

public final class VideoDao_Impl extends VideoDao {

    /**
     * Database that owns the transactions; every adapter was created against it.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<VideoInformDaoEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<VideoInformDaoEntity> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<VideoInformDaoEntity> updateAdapter;


    public VideoDao_Impl(final RoomDatabase database) {
        this.db = database;
        // Binds the five columns in the order the INSERT lists them. With REPLACE, a row that
        // clashes on a unique key is replaced rather than rejected.
        this.insertionAdapter = new EntityInsertionAdapter<VideoInformDaoEntity>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final VideoInformDaoEntity entity) {
                statement.bindLong(1, entity.getVideoId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getCurrentTime());
                statement.bindLong(4, entity.getEpisodesNo());
                // extend is the only column bound with bindNull; the numeric getters are bound
                // directly.
                if (entity.getExtend() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExtend());
                }
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `VideoInformDaoEntity` (`videoId`,`userId`,`currentTime`,`episodesNo`,`extend`) VALUES (?,?,?,?,?)";
            }
        };
        // Only videoId is bound, so rows with that videoId are removed whatever the entity's other
        // fields hold.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final VideoInformDaoEntity entity) {
                statement.bindLong(1, entity.getVideoId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `VideoInformDaoEntity` WHERE `videoId` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                final VideoInformDaoEntity entity) {
                statement.bindLong(1, entity.getVideoId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getCurrentTime());
                statement.bindLong(4, entity.getEpisodesNo());
                if (entity.getExtend() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExtend());
                }
                // Parameter 6 fills the WHERE clause with the same videoId written at position 1,
                // so an update can match a row but never moves it to another videoId. UPDATE OR
                // ABORT makes a constraint clash abort the statement.
                statement.bindLong(6, entity.getVideoId());
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `VideoInformDaoEntity` SET `videoId` = ?,`userId` = ?,`currentTime` = ?,`episodesNo` = ?,`extend` = ? WHERE `videoId` = ?";
            }
        };
    }

    @Override
    public void insert(final VideoInformDaoEntity bean) {
        // Room's check that this blocking call is not made inside a suspending transaction; every
        // method here runs it first.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(bean);
            // Marked successful only after the adapter returns. If the adapter throws,
            // endTransaction in finally rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final VideoInformDaoEntity... bean) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All entities share one transaction: with three beans where the third fails, none of
            // the three is kept.
            insertionAdapter.insert(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final List<VideoInformDaoEntity> beans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(beans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final VideoInformDaoEntity bean) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle runs the delete statement for this entity; the row count it returns is
            // ignored here.
            deletionAdapter.handle(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final VideoInformDaoEntity... bean) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handleMultiple(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final List<VideoInformDaoEntity> beans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handleMultiple(beans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(final VideoInformDaoEntity bean) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows changed, for example 0 when no row has this
            // videoId and 1 when one does.
            _total += updateAdapter.handle(bean);
            db.setTransactionSuccessful();
            // Returning from inside try still runs finally, so endTransaction commits after
            // setTransactionSuccessful before the caller gets the count.
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(final VideoInformDaoEntity... bean) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple adds up the changed rows for all entities, so two beans that each
            // match a stored row give 2.
            _total += updateAdapter.handleMultiple(bean);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(final List<VideoInformDaoEntity> beans) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(beans);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected List<VideoInformDaoEntity> doFindAll(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            // getCount presizes the list; a query with no rows gives an empty list, not null.
            final List<VideoInformDaoEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoInformDaoEntity _item;
                _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected VideoInformDaoEntity doFind(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            final VideoInformDaoEntity _result;
            // Only the first row is mapped; further rows are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected int doDeleteAll(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The result is the integer in the first column of the first row the query
                // returns. A query that yields no rows gives 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected int doDeleteByParams(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        // Read the same way as doDeleteAll: the first column of the first row, or 0.
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<VideoInformDaoEntity> doQueryByLimit(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        // Every returned row is mapped, so any row limit must already be in the given query.
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            final List<VideoInformDaoEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoInformDaoEntity _item;
                _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<VideoInformDaoEntity> doQueryByOrder(final SupportSQLiteQuery sQuery) {
        db.assertNotSuspendingTransaction();
        // Any ordering comes from the given query; rows are added in cursor order.
        final Cursor _cursor = DBUtil.query(db, sQuery, false, null);
        try {
            final List<VideoInformDaoEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoInformDaoEntity _item;
                _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The entity needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Looks up each column by name on every call, so any projection works: a column absent from
     * the query (index -1) gives 0 for numbers and null for extend. For example, SELECT videoId,
     * userId yields currentTime 0, episodesNo 0 and extend null.
     */
    private VideoInformDaoEntity __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(
            final Cursor cursor) {
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "videoId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
        final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndex(cursor, "currentTime");
        final int _cursorIndexOfEpisodesNo = CursorUtil.getColumnIndex(cursor, "episodesNo");
        final int _cursorIndexOfExtend = CursorUtil.getColumnIndex(cursor, "extend");
        final VideoInformDaoEntity _res;
        final long _tmpVideoId;
        if (_cursorIndexOfVideoId == -1) {
            _tmpVideoId = 0;
        } else {
            _tmpVideoId = cursor.getLong(_cursorIndexOfVideoId);
        }
        final long _tmpUserId;
        if (_cursorIndexOfUserId == -1) {
            _tmpUserId = 0;
        } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
        }
        final long _tmpCurrentTime;
        if (_cursorIndexOfCurrentTime == -1) {
            _tmpCurrentTime = 0;
        } else {
            _tmpCurrentTime = cursor.getLong(_cursorIndexOfCurrentTime);
        }
        final int _tmpEpisodesNo;
        if (_cursorIndexOfEpisodesNo == -1) {
            _tmpEpisodesNo = 0;
        } else {
            _tmpEpisodesNo = cursor.getInt(_cursorIndexOfEpisodesNo);
        }
        final String _tmpExtend;
        // extend is null both when the column is absent and when the stored value is SQL NULL.
        // Short-circuit evaluation keeps isNull from being called with -1.
        if (_cursorIndexOfExtend == -1 || cursor.isNull(_cursorIndexOfExtend)) {
            _tmpExtend = null;
        } else {
            _tmpExtend = cursor.getString(_cursorIndexOfExtend);
        }
        // Arguments follow the column order videoId, userId, currentTime, episodesNo, extend.
        _res = new VideoInformDaoEntity(_tmpVideoId, _tmpUserId, _tmpCurrentTime, _tmpEpisodesNo,
                _tmpExtend);
        return _res;
    }
}
