/*
 * Implements SpeakerListDao for TaggedEntry rows in the DBTask table, mapping rowId to id, label
 * to className, timestamp to entityId, source to uuid, sizeBytes to extField, count to state and
 * note to error. Write methods use adapters and shared statements built once in the constructor
 * for one RoomDatabase. Each asserts it is not in a suspending transaction, opens a transaction,
 * executes, marks success and ends the transaction in finally. The two queries bind their
 * arguments immediately and read the cursor inside a Single built by RxRoom, so the database is
 * read when the Single is subscribed.
 */
package com.ralderia.model.dao;

import io.reactivex.rxjava3.core.Single;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.TaggedEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Adapters and shared statements are created once per instance and reused by every call. A shared
 * statement must be released after each use before it can be handed out again.
 */
public final class TaskDaoImpl extends SpeakerListDao {
    private final EntityDeletionOrUpdateAdapter<TaggedEntry> __deletionAdapterOfTaggedEntry;
    private final EntityInsertionAdapter<TaggedEntry> __insertionAdapterOfTaggedEntry;
    private final SharedSQLiteStatement __preparedStmtOfClearState;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByState;
    /**
     * Database that every adapter and query runs against; also opens and ends the transactions.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<TaggedEntry> __updateAdapterOfTaggedEntry;

    public TaskDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Uses INSERT OR REPLACE, so an entity whose id already exists replaces that row instead
        // of failing.
        this.__insertionAdapterOfTaggedEntry = new EntityInsertionAdapter<TaggedEntry>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TaggedEntry taggedEntry) {
                // Parameter positions follow the createQuery column list: 1 id, 2 className, 3
                // entityId, 4 uuid, 5 extField, 6 state, 7 error. Null strings bind SQL NULL.
                statement.bindLong(1, taggedEntry.rowId);
                String label = taggedEntry.label;
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                statement.bindLong(3, taggedEntry.timestamp);
                String source = taggedEntry.source;
                if (source == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, source);
                }
                statement.bindLong(5, taggedEntry.sizeBytes);
                statement.bindLong(6, (long) taggedEntry.count);
                String note = taggedEntry.note;
                if (note == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, note);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL instead of 0. For example, rowId 0 inserts
                // without an explicit id, while rowId 12 writes or replaces row 12.
                return "INSERT OR REPLACE INTO `DBTask` (`id`,`className`,`entityId`,`uuid`,`extField`,`state`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfTaggedEntry = new EntityDeletionOrUpdateAdapter<TaggedEntry>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TaggedEntry taggedEntry) {
                statement.bindLong(1, taggedEntry.rowId);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DBTask` WHERE `id` = ?";
            }
        };
        // Rewrites every column of the row whose id equals the entity's rowId. Parameters 1 and 8
        // both take rowId, so the id column is set to its own value.
        this.__updateAdapterOfTaggedEntry = new EntityDeletionOrUpdateAdapter<TaggedEntry>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TaggedEntry taggedEntry) {
                statement.bindLong(1, taggedEntry.rowId);
                String label = taggedEntry.label;
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                statement.bindLong(3, taggedEntry.timestamp);
                String source = taggedEntry.source;
                if (source == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, source);
                }
                statement.bindLong(5, taggedEntry.sizeBytes);
                statement.bindLong(6, (long) taggedEntry.count);
                String note = taggedEntry.note;
                if (note == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, note);
                }
                statement.bindLong(8, taggedEntry.rowId);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and undo its changes. A
                // rowId that matches no row updates nothing.
                return "UPDATE OR ABORT `DBTask` SET `id` = ?,`className` = ?,`entityId` = ?,`uuid` = ?,`extField` = ?,`state` = ?,`error` = ? WHERE `id` = ?";
            }
        };
        // Parameter 1 is the new state and parameter 2 the state to match, so callers must bind
        // them in that order.
        this.__preparedStmtOfClearState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE DBTask SET state=? WHERE state=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DBTask";
            }
        };
        this.__preparedStmtOfDeleteByState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DBTask WHERE state=?";
            }
        };
    }

    @Override
    public Single<List<TaggedEntry>> findByManufacturer(int state) {
        // The 1 is the number of bind arguments. LIMIT 0,1 skips zero rows and takes one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DBTask WHERE state=? ORDER BY id ASC LIMIT 0,1", 1);
        query.bindLong(1, (long) state);
        return RxRoom.createSingle(new Callable<List<TaggedEntry>>() {
            @Override
            public List<TaggedEntry> call() {
                // Runs on each subscription, reusing the query whose arguments were bound above.
                Cursor cursor = DBUtil.query(TaskDaoImpl.this.__db, query, false, null);
                try {
                    // Looking columns up by name keeps the mapping right whatever order SELECT *
                    // returns, and a missing column throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int classNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "className");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int extFieldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extField");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
                    // Presized to the row count, which the LIMIT keeps at 0 or 1.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        TaggedEntry taggedEntry = new TaggedEntry();
                        taggedEntry.rowId = cursor.getLong(idIndex);
                        // Nullable text columns are tested with isNull so SQL NULL stays null on
                        // the entity. Numeric columns are read directly.
                        if (cursor.isNull(classNameIndex)) {
                            taggedEntry.label = null;
                        } else {
                            taggedEntry.label = cursor.getString(classNameIndex);
                        }
                        taggedEntry.timestamp = cursor.getLong(entityIdIndex);
                        if (cursor.isNull(uuidIndex)) {
                            taggedEntry.source = null;
                        } else {
                            taggedEntry.source = cursor.getString(uuidIndex);
                        }
                        taggedEntry.sizeBytes = cursor.getLong(extFieldIndex);
                        taggedEntry.count = cursor.getInt(stateIndex);
                        if (cursor.isNull(errorIndex)) {
                            taggedEntry.note = null;
                        } else {
                            taggedEntry.note = cursor.getString(errorIndex);
                        }
                        arrayList.add(taggedEntry);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
            }

            // Releases the query once the callable is collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertAll(final List<TaggedEntry> entities) {
        // Throws if called inside a suspending transaction, where this blocking call is not
        // allowed.
        this.__db.assertNotSuspendingTransaction();
        // One transaction covers the whole batch, so if any row fails none of the list is kept.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTaggedEntry.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No type converters are needed because every mapped column is a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(TaggedEntry taggedEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTaggedEntry.insert(taggedEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<List<TaggedEntry>> searchSpeakers(String className, long entityId, String uuid, int state) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DBTask WHERE className=? AND (entityId=? OR (entityId<=0 AND uuid=?)) AND state=? LIMIT 0,1", 4);
        // A null className binds NULL, and className=NULL is never true in SQL, so the result is
        // then empty. A null uuid likewise disables the uuid branch.
        if (className == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, className);
        }
        // The argument is compared as given. The test for 0 or less applies to stored rows, not to
        // the argument.
        query.bindLong(2, entityId);
        if (uuid == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, uuid);
        }
        query.bindLong(4, (long) state);
        return RxRoom.createSingle(new Callable<List<TaggedEntry>>() {
            @Override
            public List<TaggedEntry> call() {
                Cursor cursor = DBUtil.query(TaskDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int classNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "className");
                    int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int extFieldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extField");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        TaggedEntry taggedEntry = new TaggedEntry();
                        taggedEntry.rowId = cursor.getLong(idIndex);
                        if (cursor.isNull(classNameIndex)) {
                            taggedEntry.label = null;
                        } else {
                            taggedEntry.label = cursor.getString(classNameIndex);
                        }
                        taggedEntry.timestamp = cursor.getLong(entityIdIndex);
                        if (cursor.isNull(uuidIndex)) {
                            taggedEntry.source = null;
                        } else {
                            taggedEntry.source = cursor.getString(uuidIndex);
                        }
                        taggedEntry.sizeBytes = cursor.getLong(extFieldIndex);
                        taggedEntry.count = cursor.getInt(stateIndex);
                        if (cursor.isNull(errorIndex)) {
                            taggedEntry.note = null;
                        } else {
                            taggedEntry.note = cursor.getString(errorIndex);
                        }
                        arrayList.add(taggedEntry);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Releases the query once the callable is collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void updateStatus(int fromState, int toState) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearState.acquire();
        // toState fills SET state=? and fromState fills WHERE state=?. Swapping them would move
        // rows the other way.
        statement.bindLong(1, (long) toState);
        statement.bindLong(2, (long) fromState);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returning the statement in finally lets the next call reacquire it even when
            // execution throws.
            this.__preparedStmtOfClearState.release(statement);
        }
    }

    @Override
    public void update(TaggedEntry taggedEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTaggedEntry.handle(taggedEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
