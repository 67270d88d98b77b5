/*
 * Reads manufacturer rows from a Room database into ManufacturerDetail objects in three ways: by
 * id on the calling thread, as a name-filtered list of not-deleted rows, or through a query the
 * caller supplies. The two list methods return RxJava Singles whose callables open the cursor only
 * when the Single is subscribed. All three read from the database handed to the constructor and
 * map columns by name onto ManufacturerDetail fields. Dates stored as epoch-millisecond longs pass
 * through DateConverter.millisToDate. inFavor is filled by findById and getByQuery, and
 * speakersCount only by getByQuery, when the query returns those columns.
 */
package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.DateConverter;
import app.model.ManufacturerDetail;

import com.ralderia.classes.TextHelper;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each override maps cursor rows field by field onto ManufacturerDetail, so a new column has to be
 * added in every mapping block where it should be filled.
 */
public final class ManufacturerDao2 extends GenericDaoBase {
  /**
   * Set once in the constructor and shared by every query method; nothing here opens or closes it.
   */
  private final RoomDatabase database;

  public ManufacturerDao2(final RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Returns the manufacturer with this id, or null when no row matches, reading synchronously on
   * the caller's thread; unlike getInRange it does not skip rows with deleted set.
   */
  @Override
  public ManufacturerDetail findById(final long id) {
    // The LEFT JOIN keeps the manufacturer even when no live favorite of entityType 0 points at
    // it, and ifnull turns the missing F.id into 0, so inFavor is 0 for "not a favorite" and the
    // favorite's id otherwise; LIMIT 0,1 keeps only the first row if several favorites match.
    final String sql = "SELECT M.*, ifnull(F.id,0) AS inFavor FROM DBManufacturer AS M LEFT JOIN DBFavorite AS F ON F.entityType=0 AND F.entityId=M.id AND F.deleted=0 WHERE M.id=? LIMIT 0,1";
    // The statement comes from Room's shared pool with one bind slot and must be returned, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if the current thread is inside a suspending transaction, since a blocking
    // query there could deadlock it.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up once before reading, and getColumnIndexOrThrow fails at once if the
      // result lacks a column, as it would if the table and these names drifted apart.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeURL");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
      final int _cursorIndexOfUserAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "userAdd");
      final int _cursorIndexOfUserEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "userEdit");
      final int _cursorIndexOfUserApprovedId = CursorUtil.getColumnIndexOrThrow(_cursor, "userApprovedId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfInFavor = CursorUtil.getColumnIndexOrThrow(_cursor, "inFavor");
      final ManufacturerDetail _result;
      // moveToFirst is false on an empty result, which is the path that yields null.
      if (_cursor.moveToFirst()) {
        _result = new ManufacturerDetail();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // Text columns are checked with isNull first so a SQL NULL stays a Java null rather than
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfTextId)) {
          _result.textId = null;
        } else {
          _result.textId = _cursor.getString(_cursorIndexOfTextId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _result.countryCode = null;
        } else {
          _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _result.countryName = null;
        } else {
          _result.countryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
          _result.homeURL = null;
        } else {
          _result.homeURL = _cursor.getString(_cursorIndexOfHomeUrl);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.iconURL = null;
        } else {
          _result.iconURL = _cursor.getString(_cursorIndexOfIconUrl);
        }
        // Dates are stored as millisecond longs; a NULL column is passed on as a null Long and
        // millisToDate decides the resulting Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdd);
        }
        _result.dateAdd = DateConverter.millisToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateEdit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdit);
        }
        _result.dateEdit = DateConverter.millisToDate(_tmp_1);
        // These numeric columns are read without a null check, so on Android a NULL in any of them
        // arrives as 0.
        _result.userAdd = _cursor.getLong(_cursorIndexOfUserAdd);
        _result.userEdit = _cursor.getLong(_cursorIndexOfUserEdit);
        _result.userApprovedId = _cursor.getLong(_cursorIndexOfUserApprovedId);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        _result.deleted = _cursor.getInt(_cursorIndexOfDeleted);
        // The ifnull in the query keeps inFavor from ever being NULL here, so this branch reads
        // the integer in practice.
        if (_cursor.isNull(_cursorIndexOfInFavor)) {
          _result.inFavor = null;
        } else {
          _result.inFavor = _cursor.getInt(_cursorIndexOfInFavor);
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
   * Returns not-deleted manufacturers whose name contains filter, sorted by orderBy and cut by the
   * limit and offset values; inFavor and speakersCount are not read, so they keep whatever
   * ManufacturerDetail sets by default.
   */
  @Override
  public Single<List<ManufacturerDetail>> getInRange(final String filter,
      final String orderBy, final long limit, final long offset) {
    // filter is bound, not spliced into the SQL, so % and _ inside it still act as LIKE wildcards.
    // With a null filter, '%' || NULL || '%' is NULL, and the query matches no row.
    // orderBy is a column and direction, which SQL cannot bind, so it is formatted in as the
    // repositories do with their sort fields.
    final String sql = TextHelper.formatUs("SELECT * FROM DBManufacturer WHERE name LIKE '%%' || ? || '%%' AND deleted=0 ORDER BY %s LIMIT ?,?", orderBy);
    // There are three bind slots, filled in the order the ? marks appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
    int _argIndex = 1;
    // A null filter is bound as SQL NULL rather than skipped, keeping the three slot positions
    // fixed.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The statement is bound now but executed only on subscription, and because the same bound
    // statement is reused, each subscription re-runs the query with these same arguments.
    return RxRoom.createSingle(new Callable<List<ManufacturerDetail>>() {
      // The statement is released once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ManufacturerDetail> call() {
        // No transaction check is made here; the query runs on whichever thread subscribes to the
        // Single.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeURL");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
          final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
          final int _cursorIndexOfUserAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "userAdd");
          final int _cursorIndexOfUserEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "userEdit");
          final int _cursorIndexOfUserApprovedId = CursorUtil.getColumnIndexOrThrow(_cursor, "userApprovedId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is presized to the row count, and an empty result gives an empty list, never
          // null.
          final List<ManufacturerDetail> _result = new ArrayList<ManufacturerDetail>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while (_cursor.moveToNext()) {
            final ManufacturerDetail _item;
            _item = new ManufacturerDetail();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _item.textId = null;
            } else {
              _item.textId = _cursor.getString(_cursorIndexOfTextId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _item.countryCode = null;
            } else {
              _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _item.countryName = null;
            } else {
              _item.countryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
              _item.homeURL = null;
            } else {
              _item.homeURL = _cursor.getString(_cursorIndexOfHomeUrl);
            }
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _item.iconURL = null;
            } else {
              _item.iconURL = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateAdd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateAdd);
            }
            _item.dateAdd = DateConverter.millisToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateEdit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdit);
            }
            _item.dateEdit = DateConverter.millisToDate(_tmp_1);
            _item.userAdd = _cursor.getLong(_cursorIndexOfUserAdd);
            _item.userEdit = _cursor.getLong(_cursorIndexOfUserEdit);
            _item.userApprovedId = _cursor.getLong(_cursorIndexOfUserApprovedId);
            _item.version = _cursor.getLong(_cursorIndexOfVersion);
            _item.deleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs a query built by the caller and maps whatever columns it returns; this method neither
   * builds nor releases the query. For example, "SELECT id, name FROM DBManufacturer" fills only
   * id and name, and every other field keeps its default.
   */
  @Override
  public Single<List<ManufacturerDetail>> getByQuery(final SupportSQLiteQuery query) {
    return RxRoom.createSingle(new Callable<List<ManufacturerDetail>>() {
      @Override
      public List<ManufacturerDetail> call() {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          // A raw query may leave out any column, so missing ones are skipped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndex(_cursor, "textId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndex(_cursor, "countryName");
          final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndex(_cursor, "homeURL");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(_cursor, "iconURL");
          final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndex(_cursor, "dateAdd");
          final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndex(_cursor, "dateEdit");
          final int _cursorIndexOfUserAdd = CursorUtil.getColumnIndex(_cursor, "userAdd");
          final int _cursorIndexOfUserEdit = CursorUtil.getColumnIndex(_cursor, "userEdit");
          final int _cursorIndexOfUserApprovedId = CursorUtil.getColumnIndex(_cursor, "userApprovedId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
          // speakersCount and inFavor are filled only when the query returns columns with exactly
          // these names, for example via an alias on a computed count.
          final int _cursorIndexOfSpeakersCount = CursorUtil.getColumnIndex(_cursor, "speakersCount");
          final int _cursorIndexOfInFavor = CursorUtil.getColumnIndex(_cursor, "inFavor");
          final List<ManufacturerDetail> _result = new ArrayList<ManufacturerDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ManufacturerDetail _item;
            _item = new ManufacturerDetail();
            final long _tmpId;
            // getColumnIndex yields -1 for an absent column, and each field is written only when
            // its column is present.
            if (_cursorIndexOfId != -1) {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
            }
            if (_cursorIndexOfTextId != -1) {
              if (_cursor.isNull(_cursorIndexOfTextId)) {
                _item.textId = null;
              } else {
                _item.textId = _cursor.getString(_cursorIndexOfTextId);
              }
            }
            if (_cursorIndexOfName != -1) {
              if (_cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = _cursor.getString(_cursorIndexOfName);
              }
            }
            if (_cursorIndexOfDescription != -1) {
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _item.description = null;
              } else {
                _item.description = _cursor.getString(_cursorIndexOfDescription);
              }
            }
            if (_cursorIndexOfCountryCode != -1) {
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _item.countryCode = null;
              } else {
                _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
            }
            if (_cursorIndexOfCountryName != -1) {
              if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _item.countryName = null;
              } else {
                _item.countryName = _cursor.getString(_cursorIndexOfCountryName);
              }
            }
            if (_cursorIndexOfHomeUrl != -1) {
              if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
                _item.homeURL = null;
              } else {
                _item.homeURL = _cursor.getString(_cursorIndexOfHomeUrl);
              }
            }
            if (_cursorIndexOfIconUrl != -1) {
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _item.iconURL = null;
              } else {
                _item.iconURL = _cursor.getString(_cursorIndexOfIconUrl);
              }
            }
            final Date _tmpDateAdd;
            if (_cursorIndexOfDateAdd != -1) {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDateAdd)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDateAdd);
              }
              _tmpDateAdd = DateConverter.millisToDate(_tmp);
              _item.dateAdd = _tmpDateAdd;
            }
            final Date _tmpDateEdit;
            if (_cursorIndexOfDateEdit != -1) {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDateEdit)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdit);
              }
              _tmpDateEdit = DateConverter.millisToDate(_tmp_1);
              _item.dateEdit = _tmpDateEdit;
            }
            final long _tmpUserAdd;
            if (_cursorIndexOfUserAdd != -1) {
              _tmpUserAdd = _cursor.getLong(_cursorIndexOfUserAdd);
              _item.userAdd = _tmpUserAdd;
            }
            final long _tmpUserEdit;
            if (_cursorIndexOfUserEdit != -1) {
              _tmpUserEdit = _cursor.getLong(_cursorIndexOfUserEdit);
              _item.userEdit = _tmpUserEdit;
            }
            final long _tmpUserApprovedId;
            if (_cursorIndexOfUserApprovedId != -1) {
              _tmpUserApprovedId = _cursor.getLong(_cursorIndexOfUserApprovedId);
              _item.userApprovedId = _tmpUserApprovedId;
            }
            final long _tmpVersion;
            if (_cursorIndexOfVersion != -1) {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
              _item.version = _tmpVersion;
            }
            final int _tmpDeleted;
            if (_cursorIndexOfDeleted != -1) {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
              _item.deleted = _tmpDeleted;
            }
            // speakersCount is read as a nullable Long, so a NULL count stays null instead of
            // becoming 0.
            if (_cursorIndexOfSpeakersCount != -1) {
              if (_cursor.isNull(_cursorIndexOfSpeakersCount)) {
                _item.speakersCount = null;
              } else {
                _item.speakersCount = _cursor.getLong(_cursorIndexOfSpeakersCount);
              }
            }
            if (_cursorIndexOfInFavor != -1) {
              if (_cursor.isNull(_cursorIndexOfInFavor)) {
                _item.inFavor = null;
              } else {
                _item.inFavor = _cursor.getInt(_cursorIndexOfInFavor);
              }
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Lists no converter classes, since the date mapping above calls DateConverter directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
