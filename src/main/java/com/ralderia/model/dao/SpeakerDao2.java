/*
 * Maps DriverSpec objects to rows of the DBSpeaker table through Room statement adapters. The
 * constructor builds one adapter per write kind, each pairing an SQL text with a bind method that
 * fills its placeholders from the entity's fields in column order. insert, insertAll and update
 * each wrap a single adapter call in a transaction on the shared database, so a write that throws
 * leaves nothing committed. Null strings and null converted dates become SQL NULL, and numeric
 * fields are bound directly.
 */
package com.ralderia.model.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.model.DateConverter;
import app.model.DriverSpec;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link EntityDao} for the DBSpeaker table.
 */
public final class SpeakerDao2 extends EntityDao {
    /**
     * Shared by the adapters and the write methods; every transaction begins and ends on this
     * instance.
     */
    private final RoomDatabase database;

    /**
     * Used by both insert and insertAll, so single and bulk inserts share the same SQL and
     * binding.
     */
    private final EntityInsertionAdapter<DriverSpec> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<DriverSpec> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<DriverSpec> updateAdapter;

    /**
     * Only stores the database and creates the adapters; no rows are written until a write method
     * is called.
     */
    public SpeakerDao2(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<DriverSpec>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that conflicts with a uniqueness constraint,
                // such as the same id, and writes the new one instead of failing, so re-inserting
                // a speaker with an existing id overwrites it. The order of these 53 columns must
                // match the indexes used in bind.
                return "INSERT OR REPLACE INTO `DBSpeaker` (`id`,`uuid`,`textId`,`manufId`,`name`,`previewURL`,`fs`,`qts`,`vas`,`qes`,`qms`,`vd`,`sd`,`xMax`,`xMech`,`spl`,`splv`,`eff`,`bl`,`cms`,`mms`,`re`,`rms`,`le`,`powerPeak`,`powerRMS`,`coilsNum`,`coilRe`,`totalDiam`,`cutOut`,`depth`,`magnetDiam`,`diam`,`sdv`,`avgSDV`,`vb0man`,`vb1man`,`fbman`,`boxman`,`vb0sbl`,`vb1sbl`,`fbsbl`,`boxsbl`,`dateAdd`,`dateEdit`,`userAdd`,`userEdit`,`userApprovedId`,`deleted`,`version`,`rating`,`checked`,`manufStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DriverSpec entity) {
                statement.bindLong(1, entity.driverId);
                // Nullable strings are checked first because bindString rejects null, so a missing
                // value is stored as NULL instead.
                if (entity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uuid);
                }
                if (entity.textId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.textId);
                }
                statement.bindLong(4, entity.manufacturerId);
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                if (entity.previewUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.previewUrl);
                }
                statement.bindDouble(7, entity.resonanceFreq);
                statement.bindDouble(8, entity.totalQ);
                statement.bindDouble(9, entity.equivalentVolume);
                statement.bindDouble(10, entity.electricalQ);
                statement.bindDouble(11, entity.mechanicalQ);
                statement.bindDouble(12, entity.displacementVolume);
                statement.bindDouble(13, entity.diaphragmArea);
                statement.bindDouble(14, entity.maxExcursion);
                statement.bindDouble(15, entity.mechanicalExcursion);
                statement.bindDouble(16, entity.soundPressureLevel);
                statement.bindDouble(17, entity.splPerVolt);
                statement.bindDouble(18, entity.efficiency);
                statement.bindDouble(19, entity.forceFactor);
                statement.bindDouble(20, entity.complianceMs);
                statement.bindDouble(21, entity.movingMass);
                statement.bindDouble(22, entity.voiceCoilResistance);
                statement.bindDouble(23, entity.rmsPowerWatts);
                statement.bindDouble(24, entity.voiceCoilInductance);
                statement.bindLong(25, entity.powerPeak);
                statement.bindLong(26, entity.powerRmsRated);
                statement.bindLong(27, entity.coilsCount);
                statement.bindDouble(28, entity.coilResistance);
                statement.bindDouble(29, entity.totalDiameter);
                statement.bindDouble(30, entity.cutOutFreq);
                statement.bindDouble(31, entity.depth);
                statement.bindDouble(32, entity.magnetDiameter);
                statement.bindLong(33, entity.diameter);
                statement.bindDouble(34, entity.surfaceDisplacement);
                statement.bindDouble(35, entity.avgSurfaceDisplacement);
                statement.bindDouble(36, entity.manualVolume0);
                statement.bindDouble(37, entity.manualVolume1);
                statement.bindDouble(38, entity.manualTuningFreq);
                statement.bindLong(39, entity.manualBoxType);
                statement.bindDouble(40, entity.sblVolume0);
                statement.bindDouble(41, entity.sblVolume1);
                statement.bindDouble(42, entity.sblTuningFreq);
                statement.bindDouble(43, entity.sblBoxType);
                final Long _tmp;
                // Dates are stored as epoch milliseconds. When the converter returns null, column
                // 44 is set to NULL. A result of 1000 binds the long 1000.
                _tmp = DateConverter.dateToMillis(entity.dateAdded);
                if (_tmp == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, _tmp);
                }
                final Long _tmp_1;
                // The edit date follows the same null rule as the add date, but it binds to column
                // 45.
                _tmp_1 = DateConverter.dateToMillis(entity.dateEdited);
                if (_tmp_1 == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, _tmp_1);
                }
                statement.bindLong(46, entity.userAdded);
                statement.bindLong(47, entity.userEdited);
                statement.bindLong(48, entity.approvedByUserId);
                statement.bindLong(49, entity.deleted);
                statement.bindLong(50, entity.version);
                statement.bindDouble(51, entity.rating);
                statement.bindLong(52, entity.checked);
                statement.bindLong(53, entity.manufacturerStatus);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DriverSpec>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so every other field of the passed entity is ignored
                // when deleting.
                return "DELETE FROM `DBSpeaker` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DriverSpec entity) {
                statement.bindLong(1, entity.driverId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DriverSpec>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation stop this statement with an error
                // instead of replacing rows. The 54th placeholder is the WHERE key, so an entity
                // whose id matches no row changes nothing.
                return "UPDATE OR ABORT `DBSpeaker` SET `id` = ?,`uuid` = ?,`textId` = ?,`manufId` = ?,`name` = ?,`previewURL` = ?,`fs` = ?,`qts` = ?,`vas` = ?,`qes` = ?,`qms` = ?,`vd` = ?,`sd` = ?,`xMax` = ?,`xMech` = ?,`spl` = ?,`splv` = ?,`eff` = ?,`bl` = ?,`cms` = ?,`mms` = ?,`re` = ?,`rms` = ?,`le` = ?,`powerPeak` = ?,`powerRMS` = ?,`coilsNum` = ?,`coilRe` = ?,`totalDiam` = ?,`cutOut` = ?,`depth` = ?,`magnetDiam` = ?,`diam` = ?,`sdv` = ?,`avgSDV` = ?,`vb0man` = ?,`vb1man` = ?,`fbman` = ?,`boxman` = ?,`vb0sbl` = ?,`vb1sbl` = ?,`fbsbl` = ?,`boxsbl` = ?,`dateAdd` = ?,`dateEdit` = ?,`userAdd` = ?,`userEdit` = ?,`userApprovedId` = ?,`deleted` = ?,`version` = ?,`rating` = ?,`checked` = ?,`manufStatus` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DriverSpec entity) {
                // Indexes 1 to 53 repeat the insert binding one for one; change both methods
                // together when a column changes.
                statement.bindLong(1, entity.driverId);
                if (entity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uuid);
                }
                if (entity.textId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.textId);
                }
                statement.bindLong(4, entity.manufacturerId);
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                if (entity.previewUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.previewUrl);
                }
                statement.bindDouble(7, entity.resonanceFreq);
                statement.bindDouble(8, entity.totalQ);
                statement.bindDouble(9, entity.equivalentVolume);
                statement.bindDouble(10, entity.electricalQ);
                statement.bindDouble(11, entity.mechanicalQ);
                statement.bindDouble(12, entity.displacementVolume);
                statement.bindDouble(13, entity.diaphragmArea);
                statement.bindDouble(14, entity.maxExcursion);
                statement.bindDouble(15, entity.mechanicalExcursion);
                statement.bindDouble(16, entity.soundPressureLevel);
                statement.bindDouble(17, entity.splPerVolt);
                statement.bindDouble(18, entity.efficiency);
                statement.bindDouble(19, entity.forceFactor);
                statement.bindDouble(20, entity.complianceMs);
                statement.bindDouble(21, entity.movingMass);
                statement.bindDouble(22, entity.voiceCoilResistance);
                statement.bindDouble(23, entity.rmsPowerWatts);
                statement.bindDouble(24, entity.voiceCoilInductance);
                statement.bindLong(25, entity.powerPeak);
                statement.bindLong(26, entity.powerRmsRated);
                statement.bindLong(27, entity.coilsCount);
                statement.bindDouble(28, entity.coilResistance);
                statement.bindDouble(29, entity.totalDiameter);
                statement.bindDouble(30, entity.cutOutFreq);
                statement.bindDouble(31, entity.depth);
                statement.bindDouble(32, entity.magnetDiameter);
                statement.bindLong(33, entity.diameter);
                statement.bindDouble(34, entity.surfaceDisplacement);
                statement.bindDouble(35, entity.avgSurfaceDisplacement);
                statement.bindDouble(36, entity.manualVolume0);
                statement.bindDouble(37, entity.manualVolume1);
                statement.bindDouble(38, entity.manualTuningFreq);
                statement.bindLong(39, entity.manualBoxType);
                statement.bindDouble(40, entity.sblVolume0);
                statement.bindDouble(41, entity.sblVolume1);
                statement.bindDouble(42, entity.sblTuningFreq);
                statement.bindDouble(43, entity.sblBoxType);
                final Long _tmp;
                _tmp = DateConverter.dateToMillis(entity.dateAdded);
                if (_tmp == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.dateToMillis(entity.dateEdited);
                if (_tmp_1 == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, _tmp_1);
                }
                statement.bindLong(46, entity.userAdded);
                statement.bindLong(47, entity.userEdited);
                statement.bindLong(48, entity.approvedByUserId);
                statement.bindLong(49, entity.deleted);
                statement.bindLong(50, entity.version);
                statement.bindDouble(51, entity.rating);
                statement.bindLong(52, entity.checked);
                statement.bindLong(53, entity.manufacturerStatus);
                // SET id and WHERE id both take driverId, so the entity's own id locates the row
                // and the id never changes. For example, driverId 7 gives SET `id` = 7 … WHERE
                // `id` = 7.
                statement.bindLong(54, entity.driverId);
            }
        };
    }

    /**
     * Writes one speaker. Through OR REPLACE, it overwrites any row that has the same id.
     */
    @Override
    public void insert(final DriverSpec entity) {
        // Fails immediately when called from inside a suspending transaction, before a blocking
        // one is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            // Reached only if the adapter did not throw. Without this mark, endTransaction rolls
            // the write back.
            database.setTransactionSuccessful();
        } finally {
            // Runs even on failure, so the transaction is always closed. An exception from the
            // adapter still propagates after the rollback.
            database.endTransaction();
        }
    }

    @Override
    public void update(final DriverSpec entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of updated rows. That number is dropped here, so callers
            // cannot tell whether any row matched.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reports no type converters. Date fields are converted by the adapters calling DateConverter
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<DriverSpec> speakers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(speakers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
