/*
 * Maps ThieleSmallParams objects to rows of the DBFilter table through statements run on one
 * RoomDatabase. The constructor builds the statement adapters once, and no SQL runs until a method
 * is called. insert and insertAll go through an INSERT OR REPLACE adapter, update goes through an
 * UPDATE OR ABORT adapter keyed on id, and findById runs a one-row SELECT and copies its columns
 * into a new object. Each write runs its single adapter call in its own transaction, and every
 * method first checks that it is not inside a suspending transaction.
 */
package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.ThieleSmallParams;

import java.util.Collections;
import java.util.List;

public final class FilterDao extends FavoriteMetaDao {
  /**
   * The database that every adapter and query runs against; it also supplies the transactions that
   * the write methods open and close.
   */
  private final RoomDatabase database;

  /**
   * Binds all fourteen DBFilter columns; because the statement is INSERT OR REPLACE, an object
   * whose id clashes with an existing row deletes that row and takes its place instead of failing.
   */
  private final EntityInsertionAdapter<ThieleSmallParams> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ThieleSmallParams> deletionAdapter;

  /**
   * Rewrites every column of the row whose id matches; OR ABORT makes a constraint conflict throw
   * and undo the statement, while an id with no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<ThieleSmallParams> updateAdapter;

  public FilterDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ThieleSmallParams>(database) {
      @Override
      public String createQuery() {
        // Placeholders are matched by position, so these fourteen column names must stay in the
        // same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `DBFilter` (`id`,`manufId`,`fsMin`,`fsMax`,`vasMin`,`vasMax`,`qtsMin`,`qtsMax`,`maxPowerMin`,`maxPowerMax`,`rmsPowerMin`,`rmsPowerMax`,`dateEdit`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThieleSmallParams value) {
        // SQLite parameter indexes start at 1, so index 1 fills the first placeholder, id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.manufId);
        // The fs, vas and qts bounds are bound as REAL with bindDouble, and the power bounds below
        // are bound as INTEGER with bindLong.
        stmt.bindDouble(3, value.fsMin);
        stmt.bindDouble(4, value.fsMax);
        stmt.bindDouble(5, value.vasMin);
        stmt.bindDouble(6, value.vasMax);
        stmt.bindDouble(7, value.qtsMin);
        stmt.bindDouble(8, value.qtsMax);
        stmt.bindLong(9, value.maxPowerMin);
        stmt.bindLong(10, value.maxPowerMax);
        stmt.bindLong(11, value.rmsPowerMin);
        stmt.bindLong(12, value.rmsPowerMax);
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(value.dateEdit);
        // A null from the converter is bound as SQL NULL explicitly, because passing a null Long
        // to bindLong would unbox it and throw NullPointerException.
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.deleted);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ThieleSmallParams>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBFilter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThieleSmallParams value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ThieleSmallParams>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DBFilter` SET `id` = ?,`manufId` = ?,`fsMin` = ?,`fsMax` = ?,`vasMin` = ?,`vasMax` = ?,`qtsMin` = ?,`qtsMax` = ?,`maxPowerMin` = ?,`maxPowerMax` = ?,`rmsPowerMin` = ?,`rmsPowerMax` = ?,`dateEdit` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThieleSmallParams value) {
        // Indexes 1 to 14 follow the SET list in the same order as the insert adapter; the id
        // bound at index 1 equals the WHERE key bound last, so the row always keeps its id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.manufId);
        stmt.bindDouble(3, value.fsMin);
        stmt.bindDouble(4, value.fsMax);
        stmt.bindDouble(5, value.vasMin);
        stmt.bindDouble(6, value.vasMax);
        stmt.bindDouble(7, value.qtsMin);
        stmt.bindDouble(8, value.qtsMax);
        stmt.bindLong(9, value.maxPowerMin);
        stmt.bindLong(10, value.maxPowerMax);
        stmt.bindLong(11, value.rmsPowerMin);
        stmt.bindLong(12, value.rmsPowerMax);
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(value.dateEdit);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.deleted);
        // WHERE `id` = ?
        stmt.bindLong(15, value.id);
      }
    };
  }

  @Override
  public void insertAll(final List<ThieleSmallParams> items) {
    // Fails fast if the caller is inside a suspending transaction, which these blocking calls must
    // not join.
    database.assertNotSuspendingTransaction();
    // All items share one transaction: if any insert throws, endTransaction runs without the
    // success mark and every row is rolled back, so a list of three whose third item fails leaves
    // none of the three stored.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      // Must stay after the insert; if the success mark came first, an exception thrown later
      // would still let endTransaction commit partial work.
      database.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed, committing only if
      // it was marked successful.
      database.endTransaction();
    }
  }

  // Looks the filter up by its manufacturer id.
  @Override
  public ThieleSmallParams findById(final long id) {
    // LIMIT 0,1 skips no rows and keeps one; with no ORDER BY, if several rows share a manufId,
    // SQLite decides which one comes back, and rows of any deleted value can match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DBFilter WHERE manufId=? LIMIT 0,1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are located by name once, so the mapping does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfManufId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufId");
      final int _cursorIndexOfFsMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fsMin");
      final int _cursorIndexOfFsMax = CursorUtil.getColumnIndexOrThrow(_cursor, "fsMax");
      final int _cursorIndexOfVasMin = CursorUtil.getColumnIndexOrThrow(_cursor, "vasMin");
      final int _cursorIndexOfVasMax = CursorUtil.getColumnIndexOrThrow(_cursor, "vasMax");
      final int _cursorIndexOfQtsMin = CursorUtil.getColumnIndexOrThrow(_cursor, "qtsMin");
      final int _cursorIndexOfQtsMax = CursorUtil.getColumnIndexOrThrow(_cursor, "qtsMax");
      final int _cursorIndexOfMaxPowerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPowerMin");
      final int _cursorIndexOfMaxPowerMax = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPowerMax");
      final int _cursorIndexOfRmsPowerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "rmsPowerMin");
      final int _cursorIndexOfRmsPowerMax = CursorUtil.getColumnIndexOrThrow(_cursor, "rmsPowerMax");
      final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ThieleSmallParams _result;
      // An empty result returns null, so callers must handle the case where no filter exists.
      if(_cursor.moveToFirst()) {
        _result = new ThieleSmallParams();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.manufId = _cursor.getLong(_cursorIndexOfManufId);
        // The range bounds are read back with getFloat, so a value written as a double returns at
        // float precision.
        _result.fsMin = _cursor.getFloat(_cursorIndexOfFsMin);
        _result.fsMax = _cursor.getFloat(_cursorIndexOfFsMax);
        _result.vasMin = _cursor.getFloat(_cursorIndexOfVasMin);
        _result.vasMax = _cursor.getFloat(_cursorIndexOfVasMax);
        _result.qtsMin = _cursor.getFloat(_cursorIndexOfQtsMin);
        _result.qtsMax = _cursor.getFloat(_cursorIndexOfQtsMax);
        _result.maxPowerMin = _cursor.getInt(_cursorIndexOfMaxPowerMin);
        _result.maxPowerMax = _cursor.getInt(_cursorIndexOfMaxPowerMax);
        _result.rmsPowerMin = _cursor.getInt(_cursorIndexOfRmsPowerMin);
        _result.rmsPowerMax = _cursor.getInt(_cursorIndexOfRmsPowerMax);
        final Long _tmp;
        // Checking isNull first keeps a NULL dateEdit distinct from 0, which getLong cannot
        // signal.
        if (_cursor.isNull(_cursorIndexOfDateEdit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateEdit);
        }
        _result.dateEdit = DateConverter.millisToDate(_tmp);
        _result.deleted = _cursor.getInt(_cursorIndexOfDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even if the mapping throws;
      // after release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ThieleSmallParams entity) {
    // Uses the same single-transaction pattern as insertAll for one entity; an existing row with
    // the same id is replaced.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final ThieleSmallParams entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so updating an entity whose id
      // has no row raises no error.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Reports an empty, immutable list of converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
