/*
 * Writes SpeakerRating rows to the DBProjectStat table keyed by projectId, using three Room
 * statement adapters built once in the constructor. insert and insertAll use INSERT OR REPLACE, so
 * an entity whose projectId already exists replaces the stored row. update rewrites the row whose
 * projectId matches and changes nothing when none does. Each public write runs in its own
 * transaction, which commits only if the adapter call returns without throwing.
 */
package com.ralderia.model.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.SpeakerRating;

import java.util.Collections;
import java.util.List;

public final class ProjectStatDaoImpl extends ProjectStatDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SpeakerRating> insertionAdapter;

  /**
   * Deletes by the entity's projectId alone; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<SpeakerRating> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpeakerRating> updateAdapter;

  public ProjectStatDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SpeakerRating>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used below, so adding a column means
        // updating both together.
        return "INSERT OR REPLACE INTO `DBProjectStat` (`projectId`,`posRates`,`negRates`,`viewCount`,`chooseCount`,`dateEdit`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SpeakerRating entity) {
        statement.bindLong(1, entity.projectId);
        statement.bindLong(2, entity.posRates);
        statement.bindLong(3, entity.negRates);
        statement.bindLong(4, entity.viewCount);
        statement.bindLong(5, entity.chooseCount);
        final Long _tmp;
        // A null converted date is bound as SQL NULL so the statement never receives a null long.
        _tmp = DateConverter.dateToMillis(entity.dateEdit);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SpeakerRating>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBProjectStat` WHERE `projectId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SpeakerRating entity) {
        statement.bindLong(1, entity.projectId);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpeakerRating>(__db) {
      @Override
      public String createQuery() {
        // projectId is bound twice, as the new value at index 1 and as the WHERE key at index 7,
        // so the key is rewritten to itself; OR ABORT makes a constraint failure throw and undo
        // this statement.
        return "UPDATE OR ABORT `DBProjectStat` SET `projectId` = ?,`posRates` = ?,`negRates` = ?,`viewCount` = ?,`chooseCount` = ?,`dateEdit` = ? WHERE `projectId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SpeakerRating entity) {
        statement.bindLong(1, entity.projectId);
        statement.bindLong(2, entity.posRates);
        statement.bindLong(3, entity.negRates);
        statement.bindLong(4, entity.viewCount);
        statement.bindLong(5, entity.chooseCount);
        final Long _tmp;
        _tmp = DateConverter.dateToMillis(entity.dateEdit);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.projectId);
      }
    };
  }

  @Override
  public void insertAll(final List<SpeakerRating> entities) {
    database.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // in insertAll one failing entity discards the whole batch.
    database.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final SpeakerRating entity) {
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
  public void update(final SpeakerRating entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an update that
      // matched no row goes unnoticed.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
