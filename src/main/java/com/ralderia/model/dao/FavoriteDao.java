/*
 * Stores SyncRecord rows in the DBFavorite table through Room and reads them back. The constructor
 * builds one insertion adapter, one delete adapter, one update adapter and five shared UPDATE
 * statements on the given RoomDatabase. Every write method first asserts it is not inside a
 * suspending transaction, then runs its statement in its own transaction and hands back any shared
 * statement afterwards. The three single-row finders map the first cursor row to a new SyncRecord
 * or return null. getAll and observeCount return RxJava Singles that run their query on
 * subscription, and rows of DBFavoriteStat, joined on favoriteId, supply the view counts that
 * order some results.
 */
package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.SyncRecord;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract EventDao operations with hand-bound SQL; all fields are final and
 * assigned once in the constructor.
 */
public final class FavoriteDao extends EventDao {
    /**
     * Database that every statement and query runs against; its transaction calls bracket each
     * write below.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole records with INSERT OR REPLACE, so a record that collides with a stored row's
     * key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<SyncRecord> __insertionAdapterOfSyncRecord;

    private final EntityDeletionOrUpdateAdapter<SyncRecord> __deletionAdapterOfSyncRecord;

    /**
     * Rewrites every column of the row whose id equals the record's id; OR ABORT makes a
     * constraint violation fail the statement, and a record with no matching id changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<SyncRecord> __updateAdapterOfSyncRecord;

    /**
     * Shared statements are handed out by acquire and must be given back with release after each
     * use, so that later calls can reuse them.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFields;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNames;

    /**
     * Sets syncState by id, falling back to a uuid match only when the id argument is negative.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkSync;

    /**
     * Sets the deleted flag on the row found by uuid.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

    private final SharedSQLiteStatement __preparedStmtOfMarkDeleted_1;

    /**
     * Only stores the database and builds the adapters and shared statements; no SQL runs here.
     */
    public FavoriteDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSyncRecord = new EntityInsertionAdapter<SyncRecord>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders, bound in column order by bind below; the Java fields
                // syncStatus and payload fill the syncState and syncError columns.
                return "INSERT OR REPLACE INTO `DBFavorite` (`id`,`entityType`,`entityId`,`userId`,`dateEdit`,`deleted`,`uuid`,`version`,`syncState`,`syncError`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.entityType);
                stmt.bindLong(3, value.entityId);
                stmt.bindLong(4, value.userId);
                final Long _tmp;
                // Dates are stored as epoch milliseconds; when the converter yields null, bindNull
                // stores SQL NULL, because bindLong takes a primitive and would fail on unboxing.
                _tmp = DateConverter.dateToMillis(value.dateEdit);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                stmt.bindLong(6, value.deleted);
                // bindString rejects null on Android, so null strings go through bindNull instead.
                if (value.uuid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.uuid);
                }
                stmt.bindLong(8, value.version);
                stmt.bindLong(9, value.syncStatus);
                if (value.payload == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.payload);
                }
            }
        };
        // Hard delete by id. The deleteById and deleteByName methods below only set the deleted flag and leave the
        // row in place.
        this.__deletionAdapterOfSyncRecord = new EntityDeletionOrUpdateAdapter<SyncRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DBFavorite` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfSyncRecord = new EntityDeletionOrUpdateAdapter<SyncRecord>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DBFavorite` SET `id` = ?,`entityType` = ?,`entityId` = ?,`userId` = ?,`dateEdit` = ?,`deleted` = ?,`uuid` = ?,`version` = ?,`syncState` = ?,`syncError` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.entityType);
                stmt.bindLong(3, value.entityId);
                stmt.bindLong(4, value.userId);
                final Long _tmp;
                _tmp = DateConverter.dateToMillis(value.dateEdit);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                stmt.bindLong(6, value.deleted);
                if (value.uuid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.uuid);
                }
                stmt.bindLong(8, value.version);
                stmt.bindLong(9, value.syncStatus);
                if (value.payload == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.payload);
                }
                // The eleventh placeholder is the WHERE id, so the record's id both selects the
                // row and is written back unchanged.
                stmt.bindLong(11, value.id);
            }
        };
        this.__preparedStmtOfUpdateFields = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 are the new id, dateEdit, userId and version; 5 and 6 both
                // take the same uuid, once for the non-empty guard and once for the match. A null
                // uuid fails the guard because comparing NULL yields NULL, and an empty one fails
                // it directly, so either updates no row. A row can thus receive a new id while
                // being found by uuid.
                final String _query = "UPDATE DBFavorite SET id=?,dateEdit=?,userId=?,version=? WHERE ?!='' AND uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNames = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets syncError on the row found by uuid; the uuid fills placeholders 2 and 3
                // under the same guard.
                final String _query = "UPDATE DBFavorite SET syncError=? WHERE ?!='' AND uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // For example, id -3 with uuid u updates the row with id -3 and any row with uuid
                // u, while id 7 updates only row 7 whatever the uuid, because 7<0 is false.
                final String _query = "UPDATE DBFavorite SET syncState=? WHERE id=? OR (?<0 AND ?!='' AND uuid=?)";
                return _query;
            }
        };
        this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE DBFavorite SET deleted=1 WHERE ?!='' AND uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkDeleted_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only sets the flag, so the row stays; findByCode, getAll and observeCount filter
                // on deleted=0 and stop returning it.
                final String _query = "UPDATE DBFavorite SET deleted=1 WHERE id=?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any element rolls back the
     * elements before it; an empty list commits nothing.
     */
    @Override
    public void insertAll(final List<SyncRecord> entities) {
        // Fails fast when the calling thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSyncRecord.insert(entities);
            // endTransaction in the finally block commits only when this line was reached and
            // otherwise rolls back, so an exception from the adapter leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reports that this DAO needs no extra type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Single-record form of insertAll, with the same replace-on-conflict behaviour.
     */
    @Override
    public void insert(final SyncRecord event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSyncRecord.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies the update adapter to one record; the changed-row count it returns is discarded, so
     * updating an id that is not stored passes silently.
     */
    @Override
    public void update(final SyncRecord event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSyncRecord.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Finds the row by the uuid passed as extra and overwrites its id, dateEdit, userId and
     * version, leaving the other columns as they were.
     */
    @Override
    public void updateEvent(final long id, final Date dateEdit, final long userId, final long version,
            final String extra) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFields.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(dateEdit);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, version);
        _argIndex = 5;
        // extra is bound twice because the SQL names it twice, first for the guard and then for
        // the match.
        if (extra == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, extra);
        }
        _argIndex = 6;
        if (extra == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, extra);
        }
        // Binding happens before the transaction opens; the statement is released in finally after
        // endTransaction, so it goes back for reuse even when the update throws.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFields.release(_stmt);
        }
    }

    /**
     * Writes only the syncError column of the row with the given uuid; a null syncError sets it to
     * NULL, and a null or empty uuid matches no row.
     */
    @Override
    public void updateNames(final String syncError, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNames.acquire();
        int _argIndex = 1;
        if (syncError == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, syncError);
        }
        _argIndex = 2;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 3;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNames.release(_stmt);
        }
    }

    /**
     * Sets syncState through the MarkSync statement; id fills placeholders 2 and 3 and uuid fills
     * 4 and 5, matching their order in the SQL.
     */
    @Override
    public void updateDetails(final int syncState, final long id, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSync.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 4;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 5;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkSync.release(_stmt);
        }
    }

    /**
     * Soft-deletes by uuid: extra is compared with the uuid column, and a null or empty value
     * marks nothing.
     */
    @Override
    public void deleteByName(final String extra) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
        int _argIndex = 1;
        if (extra == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, extra);
        }
        _argIndex = 2;
        if (extra == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, extra);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkDeleted.release(_stmt);
        }
    }

    /**
     * Sets deleted to 1 on the row whose id equals extra; an id that is not stored marks nothing.
     */
    @Override
    public void deleteById(final long extra) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, extra);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkDeleted_1.release(_stmt);
        }
    }

    /**
     * Matches the row with this id and also any row whose own id is zero or negative and whose
     * uuid equals the argument. For example, id 12 with uuid u can return row 12 or a row with id
     * -4 and uuid u, but never a row with id 5 and uuid u. With no ORDER BY, which of several
     * matches comes first is left to SQLite.
     */
    @Override
    public SyncRecord findByKey(final long id, final String uuid) {
        final String _sql = "SELECT * FROM DBFavorite WHERE id=? OR (id<=0 AND uuid=?) LIMIT 0,1";
        // Room pools these query objects; 2 is the argument count, and release in the finally
        // block returns this one to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once per query, and a missing column throws
            // rather than filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
            final SyncRecord _result;
            // Only the first row is read; an empty result gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new SyncRecord();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.entityType = _cursor.getInt(_cursorIndexOfEntityType);
                _result.entityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                final Long _tmp;
                // A NULL dateEdit becomes a null Long before conversion, because getLong reads
                // NULL as 0.
                if (_cursor.isNull(_cursorIndexOfDateEdit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
                }
                _result.dateEdit = DateConverter.millisToDate(_tmp);
                _result.deleted = _cursor.getInt(_cursorIndexOfDeleted);
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _result.uuid = null;
                } else {
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _result.payload = null;
                } else {
                    _result.payload = _cursor.getString(_cursorIndexOfPayload);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The first argument is compared with entityType and the second with entityId; the first
     * matching row, in no set order, is returned, or null when none matches.
     */
    @Override
    public SyncRecord findByRange(final long entityId, final long userId) {
        final String _sql = "SELECT * FROM DBFavorite WHERE entityType=? AND entityId=? LIMIT 0,1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
            final SyncRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new SyncRecord();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.entityType = _cursor.getInt(_cursorIndexOfEntityType);
                _result.entityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateEdit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
                }
                _result.dateEdit = DateConverter.millisToDate(_tmp);
                _result.deleted = _cursor.getInt(_cursorIndexOfDeleted);
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _result.uuid = null;
                } else {
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _result.payload = null;
                } else {
                    _result.payload = _cursor.getString(_cursorIndexOfPayload);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks one non-deleted record of the given entityType with the fewest views, the oldest
     * dateEdit breaking ties. The LEFT JOIN keeps records that have no DBFavoriteStat row; their
     * viewCount is NULL, which SQLite sorts before any number in ascending order, so they win. For
     * example, with counts NULL, 0 and 5 the NULL record is returned.
     */
    @Override
    public SyncRecord findByCode(final int eventType) {
        final String _sql = "SELECT F.* FROM DBFavorite AS F LEFT JOIN DBFavoriteStat AS FS ON FS.favoriteId=F.id WHERE F.entityType=? AND F.deleted=0 ORDER BY FS.viewCount ASC, F.dateEdit ASC LIMIT 0,1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
            final SyncRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new SyncRecord();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.entityType = _cursor.getInt(_cursorIndexOfEntityType);
                _result.entityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateEdit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
                }
                _result.dateEdit = DateConverter.millisToDate(_tmp);
                _result.deleted = _cursor.getInt(_cursorIndexOfDeleted);
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _result.uuid = null;
                } else {
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _result.payload = null;
                } else {
                    _result.payload = _cursor.getString(_cursorIndexOfPayload);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists up to 1000 non-deleted records, most viewed first and newest dateEdit next. ifnull
     * turns a missing stat row into 0, so those records sort with zero views; otherwise NULL would
     * sort last in descending order. The viewCount column only drives ordering and is not copied
     * into the records.
     */
    @Override
    public Single<List<SyncRecord>> getAll() {
        final String _sql = "SELECT F.*, ifnull(FS.viewCount,0) AS viewCount FROM DBFavorite AS F LEFT JOIN DBFavoriteStat AS FS ON FS.favoriteId=F.id WHERE F.deleted=0 ORDER BY viewCount DESC, F.dateEdit DESC LIMIT 0,1000";
        // Built once per call to getAll and reused on each subscription; the query takes no
        // arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle defers the query until subscription and emits the list; each run closes its
        // own cursor, while the pooled statement is released only when the Callable is finalized.
        return RxRoom.createSingle(new Callable<List<SyncRecord>>() {
            @Override
            public List<SyncRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
                    // An empty result yields an empty list, not an error.
                    final List<SyncRecord> _result = new ArrayList<SyncRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SyncRecord _item;
                        _item = new SyncRecord();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.entityType = _cursor.getInt(_cursorIndexOfEntityType);
                        _item.entityId = _cursor.getLong(_cursorIndexOfEntityId);
                        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDateEdit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
                        }
                        _item.dateEdit = DateConverter.millisToDate(_tmp);
                        _item.deleted = _cursor.getInt(_cursorIndexOfDeleted);
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _item.uuid = null;
                        } else {
                            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        if (_cursor.isNull(_cursorIndexOfPayload)) {
                            _item.payload = null;
                        } else {
                            _item.payload = _cursor.getString(_cursorIndexOfPayload);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts the non-deleted records whose entityType equals the argument, as a Single that
     * queries on subscription. COUNT yields one row, so the value is the count, 0 when nothing
     * matches; the EmptyResultSetException branch is taken only if that row is missing or NULL.
     */
    @Override
    public Single<Long> observeCount(final long eventType) {
        final String _sql = "SELECT COUNT(1) AS count_ FROM DBFavorite WHERE entityType=? AND deleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventType);
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
