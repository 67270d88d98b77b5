/*
 * Moves whole SpeakerParams rows into and out of the DBProject table and also changes single
 * columns of those rows. Two Room adapters, built once in the constructor, write all 118 values of
 * a project: insert and insertAll use INSERT OR REPLACE, and update uses UPDATE OR ABORT matched
 * on id. The flag, sync and date changes each reuse one shared prepared statement, which is
 * acquired, bound, executed and released on every call. Every write runs in a transaction of its
 * own and commits only when no exception is thrown, and findById maps one row back into a new
 * SpeakerParams or returns null.
 */
package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DateConverter;
import app.model.SpeakerParams;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO that writes SpeakerParams rows to the DBProject table. Deletes only set the deleted
 * flag, so a removed project stays readable until its sync has been sent. Rows are matched by id,
 * or by uuid while the id is still a negative, offline one.
 */
public final class SpeakerStatDaoImpl extends ProjectDao {
    /**
     * The database that every statement and transaction here runs against, held for the DAO's
     * lifetime.
     */
    private final RoomDatabase __db;

    /**
     * Full-row writer built once: its SQL lists the columns and its bind fills parameters 1 to 118
     * in that same order.
     */
    private final EntityInsertionAdapter<SpeakerParams> __insertionAdapterOfSpeakerParams;

    /**
     * Full-row updater that binds the same 118 values as the insert, plus the id again as
     * parameter 119 for its WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<SpeakerParams> __updateAdapterOfSpeakerParams;

    /**
     * Each shared statement below is compiled when first needed and reused by later calls, so a
     * caller must release what it acquires.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    /**
     * Serves updateStatus, which writes syncState.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Serves updateDates.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDates;

    /**
     * Serves updateByName, which writes syncError.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateByName;

    /**
     * Builds only the statement objects, and nothing touches the database until a method runs.
     */
    public SpeakerStatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter is tied to this database, and its insert calls bind and then execute the SQL
        // below once per object.
        this.__insertionAdapterOfSpeakerParams = new EntityInsertionAdapter<SpeakerParams>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: when the new row clashes with an existing row on a unique key,
                // SQLite deletes the old row and writes this one, so insert also overwrites a
                // stored project with the same key.
                return "INSERT OR REPLACE INTO `DBProject` (`id`,`name`,`speakerId`,`speakerUuid`,`speakerSource`,`computationModel`,`parametersType`,`fs`,`vas`,`qts`,`qes`,`qms`,`vd`,`sd`,`xMax`,`spl`,`bl`,`cms`,`mms`,`mmd`,`re`,`le`,`rms`,`powerPeak`,`sdv`,`cutOut`,`depth`,`magnetDiam`,`coilsConnection`,`speakerNumType`,`speakerNumSubType`,`speakerNumMult`,`speakersConnection`,`parallelCount`,`seriesCount`,`ql`,`boxType`,`boxSubType`,`vbClose`,`vbVent`,`fb`,`fb1`,`ventFlushAuto`,`ventCutSet`,`flared`,`flaredRad0`,`flaredRad1`,`portSubType`,`portRectType`,`ventFlush`,`ventCnt`,`lockFb`,`compDimPort`,`ventOutLength`,`ventWidth`,`ventHeight`,`ventLength`,`ventCutSet1`,`flared1`,`flaredRad01`,`flaredRad11`,`portSubType1`,`portRectType1`,`ventFlush1`,`ventCnt1`,`lockFb1`,`compDimPort1`,`ventOutLength1`,`ventWidth1`,`ventHeight1`,`ventLength1`,`shapeType`,`ventOutput`,`ventMatWidth`,`ventMatWidth1`,`boxMatWidth`,`magnetOuter`,`lockVB`,`compDim`,`boundWidth`,`boundHeight`,`boundLength`,`dw0`,`dw1`,`downSide`,`bulkheadDistance`,`speakerSidesCount`,`passiveId`,`fp`,`vap`,`qmp`,`pd`,`passiveCutOut`,`passiveDepth`,`passiveDv`,`isobaricBoxType`,`isobaricMatWidth`,`isobaricDepth`,`isobaricSpkMargins`,`interior`,`interiorFreq`,`interiorRise`,`c`,`rho`,`descr`,`shared`,`apiVer`,`userId`,`dateAdd`,`dateEdit`,`deleted`,`uuid`,`version`,`graphs`,`extData`,`addVolumes`,`syncState`,`syncError`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // bind is called once per object, and its parameter numbers must follow the column
            // order in createQuery.
            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerParams value) {
                // recordId goes into id unchanged, so a negative offline id is stored exactly as
                // it is.
                stmt.bindLong(1, value.recordId);
                // Nullable strings get an explicit NULL, while fields bound without such a check
                // are written as plain numbers.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.speakerId);
                if (value.speakerUuid == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.speakerUuid);
                }
                // Small codes such as source, model and parameter type are bound with bindLong
                // whatever their Java type, and SQLite keeps them as integers.
                stmt.bindLong(5, value.speakerSource);
                stmt.bindLong(6, value.computationModel);
                stmt.bindLong(7, value.parametersType);
                // The driver parameters from here to parameter 28 are bound as doubles, so float
                // fields widen without loss, and findById reads most of them back with getFloat.
                stmt.bindDouble(8, value.resonanceFreq);
                stmt.bindDouble(9, value.equivalentVolume);
                stmt.bindDouble(10, value.totalQ);
                stmt.bindDouble(11, value.electricalQ);
                stmt.bindDouble(12, value.mechanicalQ);
                stmt.bindDouble(13, value.displacementVolume);
                stmt.bindDouble(14, value.diaphragmArea);
                stmt.bindDouble(15, value.maxExcursion);
                stmt.bindDouble(16, value.soundPressureLevel);
                stmt.bindDouble(17, value.forceFactor);
                stmt.bindDouble(18, value.complianceMs);
                stmt.bindDouble(19, value.movingMass);
                stmt.bindDouble(20, value.movingMassWithAir);
                stmt.bindDouble(21, value.voiceCoilResistance);
                stmt.bindDouble(22, value.voiceCoilInductance);
                stmt.bindDouble(23, value.powerRms);
                // powerPeak is the only value in this driver block that is bound as an integer.
                stmt.bindLong(24, value.powerPeak);
                stmt.bindDouble(25, value.surfaceDisplacement);
                stmt.bindDouble(26, value.cutOutFreq);
                stmt.bindDouble(27, value.depth);
                stmt.bindDouble(28, value.magnetDiameter);
                stmt.bindLong(29, value.coilsConnection);
                stmt.bindLong(30, value.speakerNumberType);
                stmt.bindLong(31, value.speakerNumberSubType);
                stmt.bindLong(32, value.speakerNumberMult);
                stmt.bindLong(33, value.speakersConnection);
                stmt.bindLong(34, value.parallelCount);
                stmt.bindLong(35, value.seriesCount);
                stmt.bindDouble(36, value.leakageQ);
                // The box and vent settings follow. The columns whose names end in 1, such as fb1
                // and ventCutSet1, take the fields whose names end in Alt.
                stmt.bindLong(37, value.boxType);
                stmt.bindLong(38, value.boxSubType);
                // vbClose and vbVent are both stored in every row, whatever boxType holds.
                stmt.bindDouble(39, value.closedBoxVolume);
                stmt.bindDouble(40, value.ventedBoxVolume);
                stmt.bindDouble(41, value.boxTuningFreq);
                stmt.bindDouble(42, value.boxTuningFreqAlt);
                stmt.bindLong(43, value.ventFlushAuto);
                stmt.bindLong(44, value.ventCutSet);
                stmt.bindLong(45, value.flared);
                stmt.bindDouble(46, value.flaredRadius0);
                stmt.bindDouble(47, value.flaredRadius1);
                stmt.bindLong(48, value.portSubType);
                stmt.bindLong(49, value.portRectType);
                stmt.bindLong(50, value.ventFlush);
                stmt.bindLong(51, value.ventCount);
                stmt.bindLong(52, value.lockFb);
                stmt.bindLong(53, value.compDimPort);
                stmt.bindDouble(54, value.ventOutLength);
                stmt.bindDouble(55, value.ventWidth);
                stmt.bindDouble(56, value.ventHeight);
                stmt.bindDouble(57, value.ventLength);
                // Parameters 58 to 71 repeat the vent settings of parameters 44 to 57 for the Alt
                // fields, in the same order.
                stmt.bindLong(58, value.ventCutSetAlt);
                stmt.bindLong(59, value.flaredAlt);
                stmt.bindDouble(60, value.flaredRadiusAlt0);
                stmt.bindDouble(61, value.flaredRadiusAlt1);
                stmt.bindLong(62, value.portSubTypeAlt);
                stmt.bindLong(63, value.portRectTypeAlt);
                stmt.bindLong(64, value.ventFlushAlt);
                stmt.bindLong(65, value.ventCountAlt);
                stmt.bindLong(66, value.lockFbAlt);
                stmt.bindLong(67, value.compDimPortAlt);
                stmt.bindDouble(68, value.ventOutLengthAlt);
                stmt.bindDouble(69, value.ventWidthAlt);
                stmt.bindDouble(70, value.ventHeightAlt);
                stmt.bindDouble(71, value.ventLengthAlt);
                stmt.bindLong(72, value.shapeType);
                stmt.bindLong(73, value.ventOutput);
                stmt.bindDouble(74, value.ventMaterialWidth);
                stmt.bindDouble(75, value.ventMaterialWidthAlt);
                stmt.bindDouble(76, value.boxMaterialWidth);
                stmt.bindLong(77, value.magnetOuter);
                stmt.bindLong(78, value.lockVB);
                stmt.bindLong(79, value.compDimension);
                stmt.bindDouble(80, value.boundWidth);
                stmt.bindDouble(81, value.boundHeight);
                stmt.bindDouble(82, value.boundLength);
                // dw0 and dw1 take dividerWidthA and dividerWidthB. Column names differ from field
                // names in many places, so here a value reaches its column only by its position in
                // the list.
                stmt.bindDouble(83, value.dividerWidthA);
                stmt.bindDouble(84, value.dividerWidthB);
                stmt.bindLong(85, value.downSide);
                stmt.bindDouble(86, value.bulkheadDistance);
                stmt.bindLong(87, value.speakerSidesCount);
                stmt.bindLong(88, value.passiveId);
                stmt.bindDouble(89, value.passiveFreq);
                stmt.bindDouble(90, value.passiveVolume);
                stmt.bindDouble(91, value.passiveMechanicalQ);
                stmt.bindDouble(92, value.passiveMass);
                stmt.bindDouble(93, value.passiveCutOut);
                stmt.bindDouble(94, value.passiveDepth);
                stmt.bindDouble(95, value.passiveDv);
                stmt.bindLong(96, value.isobaricBoxType);
                stmt.bindDouble(97, value.isobaricMatWidth);
                stmt.bindDouble(98, value.isobaricDepth);
                stmt.bindDouble(99, value.isobaricSpkMargins);
                stmt.bindLong(100, value.interior);
                stmt.bindDouble(101, value.interiorFreq);
                stmt.bindLong(102, value.interiorRise);
                // c and rho take speedOfSound and airDensity.
                stmt.bindDouble(103, value.speedOfSound);
                stmt.bindDouble(104, value.airDensity);
                // description is written to the descr column and, like name, may be NULL.
                if (value.description == null) {
                    stmt.bindNull(105);
                } else {
                    stmt.bindString(105, value.description);
                }
                // sharedFlag, apiVersion and userId are bound as longs, and findById reads them
                // back with getLong, so their full range is kept.
                stmt.bindLong(106, value.sharedFlag);
                stmt.bindLong(107, value.apiVersion);
                stmt.bindLong(108, value.userId);
                final Long _tmp;
                // Dates are stored as the millisecond numbers that DateConverter returns, and a
                // null from it is written as NULL.
                _tmp = DateConverter.dateToMillis(value.dateAdded);
                if (_tmp == null) {
                    stmt.bindNull(109);
                } else {
                    stmt.bindLong(109, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.dateToMillis(value.dateEdited);
                if (_tmp_1 == null) {
                    stmt.bindNull(110);
                } else {
                    stmt.bindLong(110, _tmp_1);
                }
                // The deleted flag is written as the object holds it, so inserting or updating a
                // project whose flag is 0 clears an earlier soft delete of that row.
                stmt.bindLong(111, value.deletedFlag);
                if (value.uuid == null) {
                    stmt.bindNull(112);
                } else {
                    stmt.bindString(112, value.uuid);
                }
                // version is written as given, and among the narrow statements only updateDates
                // sets it.
                stmt.bindLong(113, value.version);
                // graphs, extData and addVolumes are stored as the text strings the object holds,
                // and this DAO does not parse them.
                if (value.graphsJson == null) {
                    stmt.bindNull(114);
                } else {
                    stmt.bindString(114, value.graphsJson);
                }
                if (value.extDataJson == null) {
                    stmt.bindNull(115);
                } else {
                    stmt.bindString(115, value.extDataJson);
                }
                if (value.addVolumesJson == null) {
                    stmt.bindNull(116);
                } else {
                    stmt.bindString(116, value.addVolumesJson);
                }
                // status goes to syncState and statusText goes to syncError, the same columns that
                // updateStatus and updateByName change on their own.
                stmt.bindLong(117, value.status);
                if (value.statusText == null) {
                    stmt.bindNull(118);
                } else {
                    stmt.bindString(118, value.statusText);
                }
            }
        };
        // Binds the same values as the insert adapter but targets an existing row only, so it
        // never creates one.
        this.__updateAdapterOfSpeakerParams = new EntityDeletionOrUpdateAdapter<SpeakerParams>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a constraint failure stops this statement with an exception, and
                // update then ends its transaction without marking it successful.
                return "UPDATE OR ABORT `DBProject` SET `id` = ?,`name` = ?,`speakerId` = ?,`speakerUuid` = ?,`speakerSource` = ?,`computationModel` = ?,`parametersType` = ?,`fs` = ?,`vas` = ?,`qts` = ?,`qes` = ?,`qms` = ?,`vd` = ?,`sd` = ?,`xMax` = ?,`spl` = ?,`bl` = ?,`cms` = ?,`mms` = ?,`mmd` = ?,`re` = ?,`le` = ?,`rms` = ?,`powerPeak` = ?,`sdv` = ?,`cutOut` = ?,`depth` = ?,`magnetDiam` = ?,`coilsConnection` = ?,`speakerNumType` = ?,`speakerNumSubType` = ?,`speakerNumMult` = ?,`speakersConnection` = ?,`parallelCount` = ?,`seriesCount` = ?,`ql` = ?,`boxType` = ?,`boxSubType` = ?,`vbClose` = ?,`vbVent` = ?,`fb` = ?,`fb1` = ?,`ventFlushAuto` = ?,`ventCutSet` = ?,`flared` = ?,`flaredRad0` = ?,`flaredRad1` = ?,`portSubType` = ?,`portRectType` = ?,`ventFlush` = ?,`ventCnt` = ?,`lockFb` = ?,`compDimPort` = ?,`ventOutLength` = ?,`ventWidth` = ?,`ventHeight` = ?,`ventLength` = ?,`ventCutSet1` = ?,`flared1` = ?,`flaredRad01` = ?,`flaredRad11` = ?,`portSubType1` = ?,`portRectType1` = ?,`ventFlush1` = ?,`ventCnt1` = ?,`lockFb1` = ?,`compDimPort1` = ?,`ventOutLength1` = ?,`ventWidth1` = ?,`ventHeight1` = ?,`ventLength1` = ?,`shapeType` = ?,`ventOutput` = ?,`ventMatWidth` = ?,`ventMatWidth1` = ?,`boxMatWidth` = ?,`magnetOuter` = ?,`lockVB` = ?,`compDim` = ?,`boundWidth` = ?,`boundHeight` = ?,`boundLength` = ?,`dw0` = ?,`dw1` = ?,`downSide` = ?,`bulkheadDistance` = ?,`speakerSidesCount` = ?,`passiveId` = ?,`fp` = ?,`vap` = ?,`qmp` = ?,`pd` = ?,`passiveCutOut` = ?,`passiveDepth` = ?,`passiveDv` = ?,`isobaricBoxType` = ?,`isobaricMatWidth` = ?,`isobaricDepth` = ?,`isobaricSpkMargins` = ?,`interior` = ?,`interiorFreq` = ?,`interiorRise` = ?,`c` = ?,`rho` = ?,`descr` = ?,`shared` = ?,`apiVer` = ?,`userId` = ?,`dateAdd` = ?,`dateEdit` = ?,`deleted` = ?,`uuid` = ?,`version` = ?,`graphs` = ?,`extData` = ?,`addVolumes` = ?,`syncState` = ?,`syncError` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakerParams value) {
                // Parameters 1 to 118 match the insert adapter exactly, so both bind methods have
                // to change together when a column is added.
                stmt.bindLong(1, value.recordId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.speakerId);
                if (value.speakerUuid == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.speakerUuid);
                }
                stmt.bindLong(5, value.speakerSource);
                stmt.bindLong(6, value.computationModel);
                stmt.bindLong(7, value.parametersType);
                stmt.bindDouble(8, value.resonanceFreq);
                stmt.bindDouble(9, value.equivalentVolume);
                stmt.bindDouble(10, value.totalQ);
                stmt.bindDouble(11, value.electricalQ);
                stmt.bindDouble(12, value.mechanicalQ);
                stmt.bindDouble(13, value.displacementVolume);
                stmt.bindDouble(14, value.diaphragmArea);
                stmt.bindDouble(15, value.maxExcursion);
                stmt.bindDouble(16, value.soundPressureLevel);
                stmt.bindDouble(17, value.forceFactor);
                stmt.bindDouble(18, value.complianceMs);
                stmt.bindDouble(19, value.movingMass);
                stmt.bindDouble(20, value.movingMassWithAir);
                stmt.bindDouble(21, value.voiceCoilResistance);
                stmt.bindDouble(22, value.voiceCoilInductance);
                stmt.bindDouble(23, value.powerRms);
                stmt.bindLong(24, value.powerPeak);
                stmt.bindDouble(25, value.surfaceDisplacement);
                stmt.bindDouble(26, value.cutOutFreq);
                stmt.bindDouble(27, value.depth);
                stmt.bindDouble(28, value.magnetDiameter);
                stmt.bindLong(29, value.coilsConnection);
                stmt.bindLong(30, value.speakerNumberType);
                stmt.bindLong(31, value.speakerNumberSubType);
                stmt.bindLong(32, value.speakerNumberMult);
                stmt.bindLong(33, value.speakersConnection);
                stmt.bindLong(34, value.parallelCount);
                stmt.bindLong(35, value.seriesCount);
                stmt.bindDouble(36, value.leakageQ);
                stmt.bindLong(37, value.boxType);
                stmt.bindLong(38, value.boxSubType);
                stmt.bindDouble(39, value.closedBoxVolume);
                stmt.bindDouble(40, value.ventedBoxVolume);
                stmt.bindDouble(41, value.boxTuningFreq);
                stmt.bindDouble(42, value.boxTuningFreqAlt);
                stmt.bindLong(43, value.ventFlushAuto);
                stmt.bindLong(44, value.ventCutSet);
                stmt.bindLong(45, value.flared);
                stmt.bindDouble(46, value.flaredRadius0);
                stmt.bindDouble(47, value.flaredRadius1);
                stmt.bindLong(48, value.portSubType);
                stmt.bindLong(49, value.portRectType);
                stmt.bindLong(50, value.ventFlush);
                stmt.bindLong(51, value.ventCount);
                stmt.bindLong(52, value.lockFb);
                stmt.bindLong(53, value.compDimPort);
                stmt.bindDouble(54, value.ventOutLength);
                stmt.bindDouble(55, value.ventWidth);
                stmt.bindDouble(56, value.ventHeight);
                stmt.bindDouble(57, value.ventLength);
                stmt.bindLong(58, value.ventCutSetAlt);
                stmt.bindLong(59, value.flaredAlt);
                stmt.bindDouble(60, value.flaredRadiusAlt0);
                stmt.bindDouble(61, value.flaredRadiusAlt1);
                stmt.bindLong(62, value.portSubTypeAlt);
                stmt.bindLong(63, value.portRectTypeAlt);
                stmt.bindLong(64, value.ventFlushAlt);
                stmt.bindLong(65, value.ventCountAlt);
                stmt.bindLong(66, value.lockFbAlt);
                stmt.bindLong(67, value.compDimPortAlt);
                stmt.bindDouble(68, value.ventOutLengthAlt);
                stmt.bindDouble(69, value.ventWidthAlt);
                stmt.bindDouble(70, value.ventHeightAlt);
                stmt.bindDouble(71, value.ventLengthAlt);
                stmt.bindLong(72, value.shapeType);
                stmt.bindLong(73, value.ventOutput);
                stmt.bindDouble(74, value.ventMaterialWidth);
                stmt.bindDouble(75, value.ventMaterialWidthAlt);
                stmt.bindDouble(76, value.boxMaterialWidth);
                stmt.bindLong(77, value.magnetOuter);
                stmt.bindLong(78, value.lockVB);
                stmt.bindLong(79, value.compDimension);
                stmt.bindDouble(80, value.boundWidth);
                stmt.bindDouble(81, value.boundHeight);
                stmt.bindDouble(82, value.boundLength);
                stmt.bindDouble(83, value.dividerWidthA);
                stmt.bindDouble(84, value.dividerWidthB);
                stmt.bindLong(85, value.downSide);
                stmt.bindDouble(86, value.bulkheadDistance);
                stmt.bindLong(87, value.speakerSidesCount);
                stmt.bindLong(88, value.passiveId);
                stmt.bindDouble(89, value.passiveFreq);
                stmt.bindDouble(90, value.passiveVolume);
                stmt.bindDouble(91, value.passiveMechanicalQ);
                stmt.bindDouble(92, value.passiveMass);
                stmt.bindDouble(93, value.passiveCutOut);
                stmt.bindDouble(94, value.passiveDepth);
                stmt.bindDouble(95, value.passiveDv);
                stmt.bindLong(96, value.isobaricBoxType);
                stmt.bindDouble(97, value.isobaricMatWidth);
                stmt.bindDouble(98, value.isobaricDepth);
                stmt.bindDouble(99, value.isobaricSpkMargins);
                stmt.bindLong(100, value.interior);
                stmt.bindDouble(101, value.interiorFreq);
                stmt.bindLong(102, value.interiorRise);
                stmt.bindDouble(103, value.speedOfSound);
                stmt.bindDouble(104, value.airDensity);
                if (value.description == null) {
                    stmt.bindNull(105);
                } else {
                    stmt.bindString(105, value.description);
                }
                stmt.bindLong(106, value.sharedFlag);
                stmt.bindLong(107, value.apiVersion);
                stmt.bindLong(108, value.userId);
                final Long _tmp;
                _tmp = DateConverter.dateToMillis(value.dateAdded);
                if (_tmp == null) {
                    stmt.bindNull(109);
                } else {
                    stmt.bindLong(109, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.dateToMillis(value.dateEdited);
                if (_tmp_1 == null) {
                    stmt.bindNull(110);
                } else {
                    stmt.bindLong(110, _tmp_1);
                }
                stmt.bindLong(111, value.deletedFlag);
                if (value.uuid == null) {
                    stmt.bindNull(112);
                } else {
                    stmt.bindString(112, value.uuid);
                }
                stmt.bindLong(113, value.version);
                if (value.graphsJson == null) {
                    stmt.bindNull(114);
                } else {
                    stmt.bindString(114, value.graphsJson);
                }
                if (value.extDataJson == null) {
                    stmt.bindNull(115);
                } else {
                    stmt.bindString(115, value.extDataJson);
                }
                if (value.addVolumesJson == null) {
                    stmt.bindNull(116);
                } else {
                    stmt.bindString(116, value.addVolumesJson);
                }
                stmt.bindLong(117, value.status);
                if (value.statusText == null) {
                    stmt.bindNull(118);
                } else {
                    stmt.bindString(118, value.statusText);
                }
                // The id bound a second time fills the WHERE clause, so the row written is the one
                // whose id equals recordId, and its id is rewritten to the same value. If no row
                // has that id, nothing changes.
                stmt.bindLong(119, value.recordId);
            }
        };
        // The SQL of each shared statement is fixed text, and values reach it only through bound
        // parameters.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The row keeps all its other columns, and findById still returns it, flag
                // included.
                final String _query = "UPDATE DBProject SET deleted=1 WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both parameters get the same uuid. The first makes an empty uuid match nothing,
                // and a null uuid also matches nothing, because a comparison with NULL is never
                // true in SQL.
                final String _query = "UPDATE DBProject SET deleted=1 WHERE ?!='' AND uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Example: id 42 with uuid u changes only the row with id 42, since 42<0 is false.
                // Id -3 with uuid u changes the row with id -3 and also any row whose uuid is u.
                final String _query = "UPDATE DBProject SET syncState=? WHERE id=? OR (?<0 AND ?!='' AND uuid=?)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDates = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The only narrow statement that rewrites id. It finds the row by uuid alone, so
                // it reaches the row whatever id the row had before, including a negative one.
                final String _query = "UPDATE DBProject SET id=?,dateAdd=?,dateEdit=?,userId=?,version=? WHERE ?!='' AND uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses the same matching rule as updateStatus, but writes the text into syncError.
                final String _query = "UPDATE DBProject SET syncError=? WHERE id=? OR (?<0 AND ?!='' AND uuid=?)";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SpeakerParams project) {
        // Throws when called inside a suspending transaction, where this blocking form must not
        // run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure in the adapter skips setTransactionSuccessful, so endTransaction rolls the
            // write back.
            __insertionAdapterOfSpeakerParams.insert(project);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<SpeakerParams> projects) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any row fails, none of them is kept, and
            // an empty list commits nothing.
            __insertionAdapterOfSpeakerParams.insert(projects);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SpeakerParams project) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the changed-row count, which is ignored here, so updating a project
            // whose id is not stored does nothing and raises no error.
            __updateAdapterOfSpeakerParams.handle(project);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement for this call, and the finally block releases it even when
        // the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The single parameter is the id of the row to flag.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The changed-row count is ignored, so flagging an unknown id passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteByName(final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        int _argIndex = 1;
        // uuid is bound twice, once to the guard and once to the match, and a null uuid binds NULL
        // to both.
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 2;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        // Binding happens before the transaction starts, and only the execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByName.release(_stmt);
        }
    }

    @Override
    public void updateStatus(final int syncState, final long id, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // syncState is written as given, with no range check here.
        _stmt.bindLong(_argIndex, syncState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        // id is bound again as parameter 3 for the negative-id test, and uuid as parameters 4 and
        // 5, because each ? in the SQL needs its own value.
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
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public void updateDates(final long id, final Date dateAdd, final Date dateEdit, final long userId,
            final long version, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDates.acquire();
        int _argIndex = 1;
        // Parameter 1 is the new id that the row carries from now on.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        final Long _tmp;
        // Dates are handled as in the adapters: a null from the converter is written as NULL.
        _tmp = DateConverter.dateToMillis(dateAdd);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToMillis(dateEdit);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, version);
        // Parameters 6 and 7 are both the uuid, the first for the empty-value guard and the second
        // to find the row.
        _argIndex = 6;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 7;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            // If no row has that uuid, nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDates.release(_stmt);
        }
    }

    @Override
    public void updateByName(final String syncError, final long id, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByName.acquire();
        int _argIndex = 1;
        // A null syncError is written as NULL, which clears any stored error text.
        if (syncError == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, syncError);
        }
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
            __preparedStmtOfUpdateByName.release(_stmt);
        }
    }

    @Override
    public SpeakerParams findById(final long id) {
        // LIMIT 0,1 reads at most one row from offset 0, and the query does not look at the
        // deleted flag.
        final String _sql = "SELECT * FROM DBProject WHERE id=? LIMIT 0,1";
        // Taken from Room's shared query pool and given back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // The read runs without a transaction of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name, so the table's column order does not matter
            // here, and a missing column makes the lookup throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
            final int _cursorIndexOfSpeakerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerUuid");
            final int _cursorIndexOfSpeakerSource = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSource");
            final int _cursorIndexOfComputationModel = CursorUtil.getColumnIndexOrThrow(_cursor, "computationModel");
            final int _cursorIndexOfParametersType = CursorUtil.getColumnIndexOrThrow(_cursor, "parametersType");
            // The read uses the same column and field pairs as the writers: fs goes to
            // resonanceFreq, vas to equivalentVolume, and so on.
            final int _cursorIndexOfResonanceFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fs");
            final int _cursorIndexOfEquivalentVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vas");
            final int _cursorIndexOfTotalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qts");
            final int _cursorIndexOfElectricalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qes");
            final int _cursorIndexOfMechanicalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qms");
            final int _cursorIndexOfDisplacementVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vd");
            final int _cursorIndexOfDiaphragmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
            final int _cursorIndexOfMaxExcursion = CursorUtil.getColumnIndexOrThrow(_cursor, "xMax");
            final int _cursorIndexOfSoundPressureLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "spl");
            final int _cursorIndexOfForceFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "bl");
            final int _cursorIndexOfComplianceMs = CursorUtil.getColumnIndexOrThrow(_cursor, "cms");
            final int _cursorIndexOfMovingMass = CursorUtil.getColumnIndexOrThrow(_cursor, "mms");
            final int _cursorIndexOfMovingMassWithAir = CursorUtil.getColumnIndexOrThrow(_cursor, "mmd");
            final int _cursorIndexOfVoiceCoilResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "re");
            final int _cursorIndexOfVoiceCoilInductance = CursorUtil.getColumnIndexOrThrow(_cursor, "le");
            final int _cursorIndexOfPowerRms = CursorUtil.getColumnIndexOrThrow(_cursor, "rms");
            final int _cursorIndexOfPowerPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "powerPeak");
            final int _cursorIndexOfSurfaceDisplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv");
            final int _cursorIndexOfCutOutFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "cutOut");
            final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            final int _cursorIndexOfMagnetDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetDiam");
            final int _cursorIndexOfCoilsConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "coilsConnection");
            final int _cursorIndexOfSpeakerNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerNumType");
            final int _cursorIndexOfSpeakerNumberSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerNumSubType");
            final int _cursorIndexOfSpeakerNumberMult = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerNumMult");
            final int _cursorIndexOfSpeakersConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "speakersConnection");
            final int _cursorIndexOfParallelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "parallelCount");
            final int _cursorIndexOfSeriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesCount");
            final int _cursorIndexOfLeakageQ = CursorUtil.getColumnIndexOrThrow(_cursor, "ql");
            final int _cursorIndexOfBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, "boxType");
            final int _cursorIndexOfBoxSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "boxSubType");
            final int _cursorIndexOfClosedBoxVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vbClose");
            final int _cursorIndexOfVentedBoxVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vbVent");
            final int _cursorIndexOfBoxTuningFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fb");
            final int _cursorIndexOfBoxTuningFreqAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fb1");
            final int _cursorIndexOfVentFlushAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "ventFlushAuto");
            final int _cursorIndexOfVentCutSet = CursorUtil.getColumnIndexOrThrow(_cursor, "ventCutSet");
            final int _cursorIndexOfFlared = CursorUtil.getColumnIndexOrThrow(_cursor, "flared");
            final int _cursorIndexOfFlaredRadius0 = CursorUtil.getColumnIndexOrThrow(_cursor, "flaredRad0");
            final int _cursorIndexOfFlaredRadius1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flaredRad1");
            final int _cursorIndexOfPortSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "portSubType");
            final int _cursorIndexOfPortRectType = CursorUtil.getColumnIndexOrThrow(_cursor, "portRectType");
            final int _cursorIndexOfVentFlush = CursorUtil.getColumnIndexOrThrow(_cursor, "ventFlush");
            final int _cursorIndexOfVentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ventCnt");
            final int _cursorIndexOfLockFb = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFb");
            final int _cursorIndexOfCompDimPort = CursorUtil.getColumnIndexOrThrow(_cursor, "compDimPort");
            final int _cursorIndexOfVentOutLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ventOutLength");
            final int _cursorIndexOfVentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ventWidth");
            final int _cursorIndexOfVentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ventHeight");
            final int _cursorIndexOfVentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ventLength");
            final int _cursorIndexOfVentCutSetAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventCutSet1");
            final int _cursorIndexOfFlaredAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "flared1");
            final int _cursorIndexOfFlaredRadiusAlt0 = CursorUtil.getColumnIndexOrThrow(_cursor, "flaredRad01");
            final int _cursorIndexOfFlaredRadiusAlt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flaredRad11");
            final int _cursorIndexOfPortSubTypeAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "portSubType1");
            final int _cursorIndexOfPortRectTypeAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "portRectType1");
            final int _cursorIndexOfVentFlushAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventFlush1");
            final int _cursorIndexOfVentCountAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventCnt1");
            final int _cursorIndexOfLockFbAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFb1");
            final int _cursorIndexOfCompDimPortAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "compDimPort1");
            final int _cursorIndexOfVentOutLengthAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventOutLength1");
            final int _cursorIndexOfVentWidthAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventWidth1");
            final int _cursorIndexOfVentHeightAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventHeight1");
            final int _cursorIndexOfVentLengthAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventLength1");
            final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shapeType");
            final int _cursorIndexOfVentOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "ventOutput");
            final int _cursorIndexOfVentMaterialWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ventMatWidth");
            final int _cursorIndexOfVentMaterialWidthAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "ventMatWidth1");
            final int _cursorIndexOfBoxMaterialWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "boxMatWidth");
            final int _cursorIndexOfMagnetOuter = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetOuter");
            final int _cursorIndexOfLockVB = CursorUtil.getColumnIndexOrThrow(_cursor, "lockVB");
            final int _cursorIndexOfCompDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "compDim");
            final int _cursorIndexOfBoundWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "boundWidth");
            final int _cursorIndexOfBoundHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "boundHeight");
            final int _cursorIndexOfBoundLength = CursorUtil.getColumnIndexOrThrow(_cursor, "boundLength");
            final int _cursorIndexOfDividerWidthA = CursorUtil.getColumnIndexOrThrow(_cursor, "dw0");
            final int _cursorIndexOfDividerWidthB = CursorUtil.getColumnIndexOrThrow(_cursor, "dw1");
            final int _cursorIndexOfDownSide = CursorUtil.getColumnIndexOrThrow(_cursor, "downSide");
            final int _cursorIndexOfBulkheadDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "bulkheadDistance");
            final int _cursorIndexOfSpeakerSidesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSidesCount");
            final int _cursorIndexOfPassiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveId");
            final int _cursorIndexOfPassiveFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
            final int _cursorIndexOfPassiveVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vap");
            final int _cursorIndexOfPassiveMechanicalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qmp");
            final int _cursorIndexOfPassiveMass = CursorUtil.getColumnIndexOrThrow(_cursor, "pd");
            final int _cursorIndexOfPassiveCutOut = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveCutOut");
            final int _cursorIndexOfPassiveDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveDepth");
            final int _cursorIndexOfPassiveDv = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveDv");
            final int _cursorIndexOfIsobaricBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, "isobaricBoxType");
            final int _cursorIndexOfIsobaricMatWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "isobaricMatWidth");
            final int _cursorIndexOfIsobaricDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "isobaricDepth");
            final int _cursorIndexOfIsobaricSpkMargins = CursorUtil.getColumnIndexOrThrow(_cursor, "isobaricSpkMargins");
            final int _cursorIndexOfInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "interior");
            final int _cursorIndexOfInteriorFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorFreq");
            final int _cursorIndexOfInteriorRise = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorRise");
            final int _cursorIndexOfSpeedOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
            final int _cursorIndexOfAirDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rho");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfSharedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVer");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
            final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final int _cursorIndexOfDeletedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfGraphsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "graphs");
            final int _cursorIndexOfExtDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
            final int _cursorIndexOfAddVolumesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addVolumes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            // syncError is read into statusText, and syncState into status.
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
            final SpeakerParams _result;
            // A missing row gives null, not an empty SpeakerParams.
            if (_cursor.moveToFirst()) {
                _result = new SpeakerParams();
                // Only name, speakerUuid, description, the two dates, uuid, the three text
                // payloads and syncError are checked for NULL, and every other column is read
                // straight as a number.
                _result.recordId = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.speakerId = _cursor.getLong(_cursorIndexOfSpeakerId);
                if (_cursor.isNull(_cursorIndexOfSpeakerUuid)) {
                    _result.speakerUuid = null;
                } else {
                    _result.speakerUuid = _cursor.getString(_cursorIndexOfSpeakerUuid);
                }
                _result.speakerSource = _cursor.getInt(_cursorIndexOfSpeakerSource);
                _result.computationModel = _cursor.getInt(_cursorIndexOfComputationModel);
                _result.parametersType = _cursor.getInt(_cursorIndexOfParametersType);
                // Float fields are read with getFloat, so values stored as doubles come back at
                // float precision.
                _result.resonanceFreq = _cursor.getFloat(_cursorIndexOfResonanceFreq);
                _result.equivalentVolume = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
                _result.totalQ = _cursor.getFloat(_cursorIndexOfTotalQ);
                _result.electricalQ = _cursor.getFloat(_cursorIndexOfElectricalQ);
                _result.mechanicalQ = _cursor.getFloat(_cursorIndexOfMechanicalQ);
                _result.displacementVolume = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
                _result.diaphragmArea = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
                _result.maxExcursion = _cursor.getFloat(_cursorIndexOfMaxExcursion);
                _result.soundPressureLevel = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
                _result.forceFactor = _cursor.getFloat(_cursorIndexOfForceFactor);
                _result.complianceMs = _cursor.getFloat(_cursorIndexOfComplianceMs);
                _result.movingMass = _cursor.getFloat(_cursorIndexOfMovingMass);
                _result.movingMassWithAir = _cursor.getFloat(_cursorIndexOfMovingMassWithAir);
                _result.voiceCoilResistance = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
                _result.voiceCoilInductance = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
                _result.powerRms = _cursor.getFloat(_cursorIndexOfPowerRms);
                _result.powerPeak = _cursor.getInt(_cursorIndexOfPowerPeak);
                _result.surfaceDisplacement = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
                _result.cutOutFreq = _cursor.getFloat(_cursorIndexOfCutOutFreq);
                _result.depth = _cursor.getFloat(_cursorIndexOfDepth);
                _result.magnetDiameter = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
                _result.coilsConnection = _cursor.getInt(_cursorIndexOfCoilsConnection);
                _result.speakerNumberType = _cursor.getInt(_cursorIndexOfSpeakerNumberType);
                _result.speakerNumberSubType = _cursor.getInt(_cursorIndexOfSpeakerNumberSubType);
                _result.speakerNumberMult = _cursor.getInt(_cursorIndexOfSpeakerNumberMult);
                _result.speakersConnection = _cursor.getInt(_cursorIndexOfSpeakersConnection);
                _result.parallelCount = _cursor.getInt(_cursorIndexOfParallelCount);
                _result.seriesCount = _cursor.getInt(_cursorIndexOfSeriesCount);
                _result.leakageQ = _cursor.getFloat(_cursorIndexOfLeakageQ);
                _result.boxType = _cursor.getInt(_cursorIndexOfBoxType);
                _result.boxSubType = _cursor.getInt(_cursorIndexOfBoxSubType);
                _result.closedBoxVolume = _cursor.getFloat(_cursorIndexOfClosedBoxVolume);
                _result.ventedBoxVolume = _cursor.getFloat(_cursorIndexOfVentedBoxVolume);
                _result.boxTuningFreq = _cursor.getFloat(_cursorIndexOfBoxTuningFreq);
                _result.boxTuningFreqAlt = _cursor.getFloat(_cursorIndexOfBoxTuningFreqAlt);
                _result.ventFlushAuto = _cursor.getInt(_cursorIndexOfVentFlushAuto);
                _result.ventCutSet = _cursor.getInt(_cursorIndexOfVentCutSet);
                _result.flared = _cursor.getInt(_cursorIndexOfFlared);
                // Double fields such as flaredRadius0 use getDouble and keep the full stored
                // value.
                _result.flaredRadius0 = _cursor.getDouble(_cursorIndexOfFlaredRadius0);
                _result.flaredRadius1 = _cursor.getDouble(_cursorIndexOfFlaredRadius1);
                _result.portSubType = _cursor.getInt(_cursorIndexOfPortSubType);
                _result.portRectType = _cursor.getInt(_cursorIndexOfPortRectType);
                _result.ventFlush = _cursor.getInt(_cursorIndexOfVentFlush);
                _result.ventCount = _cursor.getInt(_cursorIndexOfVentCount);
                _result.lockFb = _cursor.getInt(_cursorIndexOfLockFb);
                _result.compDimPort = _cursor.getInt(_cursorIndexOfCompDimPort);
                _result.ventOutLength = _cursor.getFloat(_cursorIndexOfVentOutLength);
                _result.ventWidth = _cursor.getFloat(_cursorIndexOfVentWidth);
                _result.ventHeight = _cursor.getFloat(_cursorIndexOfVentHeight);
                _result.ventLength = _cursor.getFloat(_cursorIndexOfVentLength);
                _result.ventCutSetAlt = _cursor.getInt(_cursorIndexOfVentCutSetAlt);
                _result.flaredAlt = _cursor.getInt(_cursorIndexOfFlaredAlt);
                _result.flaredRadiusAlt0 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt0);
                _result.flaredRadiusAlt1 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt1);
                _result.portSubTypeAlt = _cursor.getInt(_cursorIndexOfPortSubTypeAlt);
                _result.portRectTypeAlt = _cursor.getInt(_cursorIndexOfPortRectTypeAlt);
                _result.ventFlushAlt = _cursor.getInt(_cursorIndexOfVentFlushAlt);
                _result.ventCountAlt = _cursor.getInt(_cursorIndexOfVentCountAlt);
                _result.lockFbAlt = _cursor.getInt(_cursorIndexOfLockFbAlt);
                _result.compDimPortAlt = _cursor.getInt(_cursorIndexOfCompDimPortAlt);
                _result.ventOutLengthAlt = _cursor.getFloat(_cursorIndexOfVentOutLengthAlt);
                _result.ventWidthAlt = _cursor.getFloat(_cursorIndexOfVentWidthAlt);
                _result.ventHeightAlt = _cursor.getFloat(_cursorIndexOfVentHeightAlt);
                _result.ventLengthAlt = _cursor.getFloat(_cursorIndexOfVentLengthAlt);
                _result.shapeType = _cursor.getInt(_cursorIndexOfShapeType);
                _result.ventOutput = _cursor.getInt(_cursorIndexOfVentOutput);
                _result.ventMaterialWidth = _cursor.getFloat(_cursorIndexOfVentMaterialWidth);
                _result.ventMaterialWidthAlt = _cursor.getFloat(_cursorIndexOfVentMaterialWidthAlt);
                _result.boxMaterialWidth = _cursor.getFloat(_cursorIndexOfBoxMaterialWidth);
                _result.magnetOuter = _cursor.getInt(_cursorIndexOfMagnetOuter);
                _result.lockVB = _cursor.getInt(_cursorIndexOfLockVB);
                _result.compDimension = _cursor.getInt(_cursorIndexOfCompDimension);
                _result.boundWidth = _cursor.getFloat(_cursorIndexOfBoundWidth);
                _result.boundHeight = _cursor.getFloat(_cursorIndexOfBoundHeight);
                _result.boundLength = _cursor.getFloat(_cursorIndexOfBoundLength);
                _result.dividerWidthA = _cursor.getFloat(_cursorIndexOfDividerWidthA);
                _result.dividerWidthB = _cursor.getFloat(_cursorIndexOfDividerWidthB);
                _result.downSide = _cursor.getInt(_cursorIndexOfDownSide);
                _result.bulkheadDistance = _cursor.getDouble(_cursorIndexOfBulkheadDistance);
                _result.speakerSidesCount = _cursor.getInt(_cursorIndexOfSpeakerSidesCount);
                _result.passiveId = _cursor.getInt(_cursorIndexOfPassiveId);
                _result.passiveFreq = _cursor.getDouble(_cursorIndexOfPassiveFreq);
                _result.passiveVolume = _cursor.getDouble(_cursorIndexOfPassiveVolume);
                _result.passiveMechanicalQ = _cursor.getDouble(_cursorIndexOfPassiveMechanicalQ);
                _result.passiveMass = _cursor.getDouble(_cursorIndexOfPassiveMass);
                _result.passiveCutOut = _cursor.getDouble(_cursorIndexOfPassiveCutOut);
                _result.passiveDepth = _cursor.getDouble(_cursorIndexOfPassiveDepth);
                _result.passiveDv = _cursor.getDouble(_cursorIndexOfPassiveDv);
                _result.isobaricBoxType = _cursor.getInt(_cursorIndexOfIsobaricBoxType);
                _result.isobaricMatWidth = _cursor.getDouble(_cursorIndexOfIsobaricMatWidth);
                _result.isobaricDepth = _cursor.getDouble(_cursorIndexOfIsobaricDepth);
                _result.isobaricSpkMargins = _cursor.getDouble(_cursorIndexOfIsobaricSpkMargins);
                _result.interior = _cursor.getInt(_cursorIndexOfInterior);
                _result.interiorFreq = _cursor.getFloat(_cursorIndexOfInteriorFreq);
                _result.interiorRise = _cursor.getInt(_cursorIndexOfInteriorRise);
                _result.speedOfSound = _cursor.getDouble(_cursorIndexOfSpeedOfSound);
                _result.airDensity = _cursor.getDouble(_cursorIndexOfAirDensity);
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                // shared, apiVer and userId come back as longs.
                _result.sharedFlag = _cursor.getLong(_cursorIndexOfSharedFlag);
                _result.apiVersion = _cursor.getLong(_cursorIndexOfApiVersion);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                // A NULL date column becomes a null Long, which is passed on to
                // DateConverter.millisToDate.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
                }
                _result.dateAdded = DateConverter.millisToDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdited);
                }
                _result.dateEdited = DateConverter.millisToDate(_tmp_1);
                // The deleted flag is returned as stored, so a row flagged through deleteById
                // comes back with 1.
                _result.deletedFlag = _cursor.getInt(_cursorIndexOfDeletedFlag);
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _result.uuid = null;
                } else {
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                if (_cursor.isNull(_cursorIndexOfGraphsJson)) {
                    _result.graphsJson = null;
                } else {
                    _result.graphsJson = _cursor.getString(_cursorIndexOfGraphsJson);
                }
                if (_cursor.isNull(_cursorIndexOfExtDataJson)) {
                    _result.extDataJson = null;
                } else {
                    _result.extDataJson = _cursor.getString(_cursorIndexOfExtDataJson);
                }
                if (_cursor.isNull(_cursorIndexOfAddVolumesJson)) {
                    _result.addVolumesJson = null;
                } else {
                    _result.addVolumesJson = _cursor.getString(_cursorIndexOfAddVolumesJson);
                }
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _result.statusText = null;
                } else {
                    _result.statusText = _cursor.getString(_cursorIndexOfNotes);
                }
            } else {
                // An id with no row, including one never inserted, yields null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether a row was read, none was found
            // or a read threw.
            _cursor.close();
            // Releasing the query returns it to Room's pool, so it must not be used after this
            // call.
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the DAO reaches DateConverter through static calls, so Room
     * need not supply any converter instance.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
