package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.u0;

import app.model.TaggedEntry;

import b.s.a.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps TaggedEntry fields onto DBTask columns: rowId to id, label to className, timestamp to
 * entityId, source to uuid, sizeBytes to extField, count to state, note to error.
 */
public final class TaskDaoImpl extends SpeakerListDao {
    private final b0<TaggedEntry> __deletionAdapterOfTaggedEntry;
    private final c0<TaggedEntry> __insertionAdapterOfTaggedEntry;
    private final u0 __preparedStmtOfClearState;
    private final u0 __preparedStmtOfDeleteAll;
    private final u0 __preparedStmtOfDeleteByState;
    private final o0 __db;
    private final b0<TaggedEntry> __updateAdapterOfTaggedEntry;

    public TaskDaoImpl(o0 database) {
        this.__db = database;
        // Positions 1 to 7 follow the column list of the INSERT. Null strings take the Z branch
        // instead of q.
        this.__insertionAdapterOfTaggedEntry = new c0<TaggedEntry>(database) {
            @Override
            public void g(f_2 statement, TaggedEntry taggedEntry) {
                statement.I(1, taggedEntry.rowId);
                String label = taggedEntry.label;
                if (label == null) {
                    statement.Z(2);
                } else {
                    statement.q(2, label);
                }
                statement.I(3, taggedEntry.timestamp);
                String source = taggedEntry.source;
                if (source == null) {
                    statement.Z(4);
                } else {
                    statement.q(4, source);
                }
                statement.I(5, taggedEntry.sizeBytes);
                statement.I(6, (long) taggedEntry.count);
                String note = taggedEntry.note;
                if (note == null) {
                    statement.Z(7);
                } else {
                    statement.q(7, note);
                }
            }

            @Override
            public String d() {
                // nullif(?, 0) stores NULL in id when rowId is 0, as for a new entry. OR REPLACE
                // drops any existing row that clashes on a unique key, such as an equal id.
                return "INSERT OR REPLACE INTO `DBTask` (`id`,`className`,`entityId`,`uuid`,`extField`,`state`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfTaggedEntry = new b0<TaggedEntry>(database) {
            @Override
            public void g(f_2 statement, TaggedEntry taggedEntry) {
                // Only rowId is used, so the other fields have no effect on which row is deleted.
                statement.I(1, taggedEntry.rowId);
            }

            @Override
            public String d() {
                return "DELETE FROM `DBTask` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfTaggedEntry = new b0<TaggedEntry>(database) {
            @Override
            public void g(f_2 statement, TaggedEntry taggedEntry) {
                statement.I(1, taggedEntry.rowId);
                String label = taggedEntry.label;
                if (label == null) {
                    statement.Z(2);
                } else {
                    statement.q(2, label);
                }
                statement.I(3, taggedEntry.timestamp);
                String source = taggedEntry.source;
                if (source == null) {
                    statement.Z(4);
                } else {
                    statement.q(4, source);
                }
                statement.I(5, taggedEntry.sizeBytes);
                statement.I(6, (long) taggedEntry.count);
                String note = taggedEntry.note;
                if (note == null) {
                    statement.Z(7);
                } else {
                    statement.q(7, note);
                }
                // Position 8 fills the WHERE clause. Positions 1 and 8 both take rowId, so the row
                // is found by its id and keeps it.
                statement.I(8, taggedEntry.rowId);
            }

            @Override
            public String d() {
                // With OR ABORT, a constraint violation undoes this statement's changes and fails
                // the update instead of replacing rows.
                return "UPDATE OR ABORT `DBTask` SET `id` = ?,`className` = ?,`entityId` = ?,`uuid` = ?,`extField` = ?,`state` = ?,`error` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClearState = new u0(database) {
            @Override
            public String d() {
                // The first placeholder is the new state and the second the old one, which fixes
                // the order used in updateStatus.
                return "UPDATE DBTask SET state=? WHERE state=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new u0(database) {
            @Override
            public String d() {
                return "DELETE FROM DBTask";
            }
        };
        this.__preparedStmtOfDeleteByState = new u0(database) {
            @Override
            public String d() {
                return "DELETE FROM DBTask WHERE state=?";
            }
        };
    }

    @Override
    public e.a.a.b.i_2<List<TaggedEntry>> findByManufacturer(int state) {
        // ORDER BY id ASC with LIMIT 0,1 yields at most one entry, the lowest id in that state.
        // The list is empty when no row has that state.
        final r0 query = r0.e("SELECT * FROM DBTask WHERE state=? ORDER BY id ASC LIMIT 0,1", 1);
        query.I(1, (long) state);
        // The SELECT runs inside call(), each time it is invoked, not when this method returns.
        // The state parameter is fixed now.
        return androidx.room.x0.c_2.a(new Callable<List<TaggedEntry>>() {
            @Override
            public List<TaggedEntry> call() {
                Cursor cursor = androidx.room.y0.c_2.c(TaskDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = androidx.room.y0.b_2.e(cursor, "id");
                    int classNameIndex = androidx.room.y0.b_2.e(cursor, "className");
                    int entityIdIndex = androidx.room.y0.b_2.e(cursor, "entityId");
                    int uuidIndex = androidx.room.y0.b_2.e(cursor, "uuid");
                    int extFieldIndex = androidx.room.y0.b_2.e(cursor, "extField");
                    int stateIndex = androidx.room.y0.b_2.e(cursor, "state");
                    int errorIndex = androidx.room.y0.b_2.e(cursor, "error");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        TaggedEntry taggedEntry = new TaggedEntry();
                        taggedEntry.rowId = cursor.getLong(idIndex);
                        // Text columns are tested for NULL first, so a NULL becomes a Java null.
                        // Numeric columns are read directly.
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
                query.E();
            }
        });
    }

    /**
     * Empty because every column is read and written as a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertTask(TaggedEntry taggedEntry) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfTaggedEntry.i(taggedEntry);
            this.__db.y();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public e.a.a.b.i_2<List<TaggedEntry>> searchSpeakers(String className, long entityId, String uuid, int state) {
        // A row matches by entityId, or by uuid when its stored entityId is 0 or below. For
        // example, a stored row with entityId -1 and uuid "u1" matches a call with entityId 5 and
        // uuid "u1". A null className or uuid never equals anything in SQL, so that condition
        // cannot match.
        final r0 query = r0.e("SELECT * FROM DBTask WHERE className=? AND (entityId=? OR (entityId<=0 AND uuid=?)) AND state=? LIMIT 0,1", 4);
        if (className == null) {
            query.Z(1);
        } else {
            query.q(1, className);
        }
        query.I(2, entityId);
        if (uuid == null) {
            query.Z(3);
        } else {
            query.q(3, uuid);
        }
        query.I(4, (long) state);
        // As in findByManufacturer, all four parameters are fixed here and the query runs only
        // when call() runs.
        return androidx.room.x0.c_2.a(new Callable<List<TaggedEntry>>() {
            @Override
            public List<TaggedEntry> call() {
                Cursor cursor = androidx.room.y0.c_2.c(TaskDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = androidx.room.y0.b_2.e(cursor, "id");
                    int classNameIndex = androidx.room.y0.b_2.e(cursor, "className");
                    int entityIdIndex = androidx.room.y0.b_2.e(cursor, "entityId");
                    int uuidIndex = androidx.room.y0.b_2.e(cursor, "uuid");
                    int extFieldIndex = androidx.room.y0.b_2.e(cursor, "extField");
                    int stateIndex = androidx.room.y0.b_2.e(cursor, "state");
                    int errorIndex = androidx.room.y0.b_2.e(cursor, "error");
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
                query.E();
            }
        });
    }

    @Override
    public void updateStatus(int fromState, int toState) {
        this.__db.b();
        f_2 statement = this.__preparedStmtOfClearState.a();
        // toState goes to position 1 because the SET placeholder precedes the WHERE one. Swapping
        // them would move rows the other way. For example, updateStatus(2, 0) turns every state-2
        // row into state 0.
        statement.I(1, (long) toState);
        statement.I(2, (long) fromState);
        this.__db.c();
        try {
            statement.s();
            this.__db.y();
        } finally {
            this.__db.g();
            this.__preparedStmtOfClearState.f(statement);
        }
    }

    @Override
    public void updateTask(TaggedEntry taggedEntry) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfTaggedEntry.h(taggedEntry);
            this.__db.y();
        } finally {
            this.__db.g();
        }
    }
}
