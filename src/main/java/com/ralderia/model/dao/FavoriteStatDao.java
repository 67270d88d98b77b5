/*
 * Writes view-count statistics for favorites into the DBFavoriteStat table, keyed by favoriteId.
 * The constructor builds insert, delete and update adapters on the given RoomDatabase. Each public
 * write asserts it is not in a suspending transaction, then runs one adapter inside its own
 * transaction, committing only if the adapter returns without throwing. FavoriteDao's findByCode
 * and getAll join this table on favoriteId to order favorites by viewCount.
 */
package com.ralderia.model.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.Favorite;

import java.util.Collections;
import java.util.List;

public final class FavoriteStatDao extends FavoriteStatBaseDao {
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE means storing a Favorite whose favoriteId collides with a stored key
     * replaces the old row, so a count can be written without first checking whether one exists.
     */
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

    private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

    /**
     * Rewrites viewCount and dateEdit of the row whose favoriteId matches; the fourth placeholder
     * is that WHERE key, and when no row matches nothing changes.
     */
    private final EntityDeletionOrUpdateAdapter<Favorite> __updateAdapterOfFavorite;

    public FavoriteStatDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DBFavoriteStat` (`favoriteId`,`viewCount`,`dateEdit`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.favoriteId);
                stmt.bindLong(2, value.viewCount);
                final Long _tmp;
                // A null from the converter binds SQL NULL, because bindLong takes a primitive and
                // would fail on unboxing.
                _tmp = DateConverter.dateToMillis(value.dateEdit);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
            }
        };
        this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DBFavoriteStat` WHERE `favoriteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.favoriteId);
            }
        };
        this.__updateAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DBFavoriteStat` SET `favoriteId` = ?,`viewCount` = ?,`dateEdit` = ? WHERE `favoriteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.favoriteId);
                stmt.bindLong(2, value.viewCount);
                final Long _tmp;
                _tmp = DateConverter.dateToMillis(value.dateEdit);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                stmt.bindLong(4, value.favoriteId);
            }
        };
    }

    @Override
    public void insert(final Favorite entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavorite.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The changed-row count returned by handle is ignored, so updating a favoriteId that is not
     * stored passes silently.
     */
    @Override
    public void update(final Favorite entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavorite.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one transaction, so a failing element rolls back the others; an
     * empty list changes nothing.
     */
    @Override
    public void insertAll(final List<Favorite> favorites) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavorite.insert(favorites);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
