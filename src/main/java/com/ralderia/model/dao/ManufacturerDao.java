/*
 * Maps Manufacturer objects to the fifteen columns of the DBManufacturer table and exposes only
 * writes. insert and insertAll go through an INSERT OR REPLACE adapter, and update goes through an
 * UPDATE OR ABORT adapter keyed on id, with each call run in its own transaction. String fields
 * are bound as SQL NULL when they are null, and dateAdd and dateEdit go through DateConverter,
 * with NULL bound when it yields null.
 */
package com.ralderia.model.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.Manufacturer;

import java.util.Collections;
import java.util.List;

public final class ManufacturerDao extends ManufacturerDaoBase {
  private final RoomDatabase database;

  /**
   * Binds all fifteen columns; an object whose id clashes with an existing row replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<Manufacturer> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Manufacturer> deletionAdapter;

  /**
   * Rewrites every column of the row matched by id, throwing on a constraint conflict and changing
   * nothing when no row has that id.
   */
  private final EntityDeletionOrUpdateAdapter<Manufacturer> updateAdapter;

  public ManufacturerDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Manufacturer>(database) {
      @Override
      public String createQuery() {
        // The fifteen placeholders are filled by position, so this column list and the bind
        // indexes below must stay in the same order.
        return "INSERT OR REPLACE INTO `DBManufacturer` (`id`,`textId`,`name`,`description`,`countryCode`,`countryName`,`homeURL`,`iconURL`,`dateAdd`,`dateEdit`,`userAdd`,`userEdit`,`userApprovedId`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manufacturer value) {
        stmt.bindLong(1, value.id);
        // Each String field is checked before binding because bindString rejects null; a null
        // field is stored as SQL NULL.
        if (value.textId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.textId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.countryCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.countryCode);
        }
        if (value.countryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.countryName);
        }
        if (value.homeURL == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.homeURL);
        }
        if (value.iconURL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.iconURL);
        }
        final Long _tmp;
        // dateAdd and dateEdit are converted into separate temporaries, so one can be stored as
        // NULL while the other holds a value.
        _tmp = DateConverter.dateToMillis(value.dateAdd);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToMillis(value.dateEdit);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // The user ids, version and deleted are bound directly without a null check, so these
        // columns are always given a number.
        stmt.bindLong(11, value.userAdd);
        stmt.bindLong(12, value.userEdit);
        stmt.bindLong(13, value.userApprovedId);
        stmt.bindLong(14, value.version);
        stmt.bindLong(15, value.deleted);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Manufacturer>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBManufacturer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manufacturer value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Manufacturer>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DBManufacturer` SET `id` = ?,`textId` = ?,`name` = ?,`description` = ?,`countryCode` = ?,`countryName` = ?,`homeURL` = ?,`iconURL` = ?,`dateAdd` = ?,`dateEdit` = ?,`userAdd` = ?,`userEdit` = ?,`userApprovedId` = ?,`version` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manufacturer value) {
        // The id bound here is also bound at index 16 as the WHERE key, so an update never moves a
        // row to another id.
        stmt.bindLong(1, value.id);
        if (value.textId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.textId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.countryCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.countryCode);
        }
        if (value.countryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.countryName);
        }
        if (value.homeURL == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.homeURL);
        }
        if (value.iconURL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.iconURL);
        }
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(value.dateAdd);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToMillis(value.dateEdit);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        stmt.bindLong(11, value.userAdd);
        stmt.bindLong(12, value.userEdit);
        stmt.bindLong(13, value.userApprovedId);
        stmt.bindLong(14, value.version);
        stmt.bindLong(15, value.deleted);
        // WHERE `id` = ?
        stmt.bindLong(16, value.id);
      }
    };
  }

  @Override
  public void insertAll(final List<Manufacturer> items) {
    database.assertNotSuspendingTransaction();
    // One transaction covers the list: inserting two Manufacturers where the second shares an id
    // with a stored row replaces that row, and both writes commit together or not at all.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Manufacturer entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Writes one manufacturer in its own transaction; an existing row with the same id is
      // replaced.
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Manufacturer entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The changed-row count is discarded, so an entity whose id has no row causes no error.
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
