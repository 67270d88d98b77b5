/*
 * Stores FilterSetting objects in the DBFilterEnum table, where each row holds a filterId, an
 * integer type and one float value. Writes use the same adapter-plus-transaction pattern as
 * FilterDao: INSERT OR REPLACE for insert and insertAll, and UPDATE OR ABORT keyed on id for
 * update. getEnumsByFilterId instead works lazily: it acquires and binds its statement when
 * called, but it only touches the database when the returned Single is subscribed, and it skips
 * rows whose deleted flag is not zero.
 */
package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.FilterSetting;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FilterEnumDao extends FilterEnumDaoBase {
  private final RoomDatabase database;

  /**
   * Writes all six columns; an object whose id clashes with an existing row replaces that row
   * instead of being rejected.
   */
  private final EntityInsertionAdapter<FilterSetting> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FilterSetting> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<FilterSetting> updateAdapter;

  public FilterEnumDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FilterSetting>(database) {
      @Override
      public String createQuery() {
        // The six placeholders follow this column list by position, so bind below must fill them
        // in the same order.
        return "INSERT OR REPLACE INTO `DBFilterEnum` (`id`,`filterId`,`type`,`value`,`dateEdit`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterSetting value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.filterId);
        stmt.bindLong(3, value.type);
        // The value is written with bindDouble but read back with getFloat, so it round-trips at
        // float precision.
        stmt.bindDouble(4, value.value);
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(value.dateEdit);
        // A null converter result is bound as SQL NULL instead of being unboxed into bindLong,
        // which would throw.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.deleted);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FilterSetting>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBFilterEnum` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterSetting value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FilterSetting>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DBFilterEnum` SET `id` = ?,`filterId` = ?,`type` = ?,`value` = ?,`dateEdit` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterSetting value) {
        // Index 7 binds the same id as index 1, so the matched row keeps its id and only the other
        // five columns can change.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.filterId);
        stmt.bindLong(3, value.type);
        stmt.bindDouble(4, value.value);
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(value.dateEdit);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.deleted);
        // WHERE `id` = ?
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public void insertAll(final List<FilterSetting> items) {
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any item rolls back every item in the
    // call.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<FilterSetting>> getEnumsByFilterId(final long filterId) {
    // Only rows with deleted=0 are returned. The statement is acquired and bound now, when the
    // Single is built, and not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DBFilterEnum WHERE filterId=? AND deleted=0", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filterId);
    // The callable runs only when the Single is subscribed, so building the Single performs no
    // database work.
    return RxRoom.createSingle(new Callable<List<FilterSetting>>() {
      @Override
      public List<FilterSetting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is pre-sized to the number of matched rows; no match yields an empty list,
          // never null.
          final List<FilterSetting> _result = new ArrayList<FilterSetting>(_cursor.getCount());
          // A fresh cursor sits before its first row, so moveToNext visits each row exactly once,
          // including the first.
          while(_cursor.moveToNext()) {
            final FilterSetting _item;
            _item = new FilterSetting();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.filterId = _cursor.getLong(_cursorIndexOfFilterId);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.value = _cursor.getFloat(_cursorIndexOfValue);
            final Long _tmp;
            // Checking isNull first keeps a NULL dateEdit distinct from 0 before it reaches the
            // converter.
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _item.dateEdit = DateConverter.millisToDate(_tmp);
            _item.deleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound statement stays held, so each new
          // subscription to the same Single can run it again.
          _cursor.close();
        }
      }

      // The query is released only once the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final FilterSetting entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Writes one setting in its own transaction; an existing row with the same id is replaced.
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final FilterSetting entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The changed-row count is discarded, so an id with no matching row is silently ignored.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports an empty, immutable list of converter classes for this DAO.
    return Collections.emptyList();
  }
}
