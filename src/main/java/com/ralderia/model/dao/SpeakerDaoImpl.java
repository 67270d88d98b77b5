/*
 * Maps speaker rows from the Room database into DriverSpecExt objects for the lookups declared by
 * SpeakerLookupDao. findById runs one fixed join that binds a speaker id, blocks the calling
 * thread, and returns the first matching row or null. observeSpeakers waits until its Single is
 * subscribed, then runs a query the caller built and maps every row into a list. Both methods
 * share only the RoomDatabase handed to the constructor, and each closes its cursor in a finally
 * block so a mapping failure does not leave it open. The fixed query requires every expected
 * column to exist, while the caller's query may leave columns out.
 */
package com.ralderia.model.dao;

import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.DateConverter;
import app.model.DriverSpecExt;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete lookup DAO whose only state between calls is the database handle passed to the
 * constructor.
 */
public final class SpeakerDaoImpl extends SpeakerLookupDao {
  /**
   * Database that every query goes through; it is assigned once in the constructor and never
   * replaced, so both methods always read the same database.
   */
  private final RoomDatabase __db;

  /**
   * The database must be non-null for later calls to work, since findById dereferences it at once
   * and both methods hand it to DBUtil.query.
   */
  public SpeakerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the shared immutable empty list from Collections, so a caller that tries to add to it
   * gets UnsupportedOperationException; it uses no instance state and needs no database.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Loads one speaker by primary key on the calling thread, together with its manufacturer name
   * and favourite marker, or returns null when no row matches.
   */
  @Override
  public DriverSpecExt findById(final long id) {
    // The LEFT JOIN keeps speakers that have no live favourite row, and ifnull turns the missing
    // favourite id into 0. So inFavor is 0 for such a speaker and the favourite row's id
    // otherwise: speaker 7 with an undeleted entityType 1 favourite of id 42 gives 42. The INNER
    // JOIN drops a speaker whose manufId matches no DBManufacturer row, so this method returns
    // null for it. LIMIT 0,1 keeps only the first row when several live favourites match the same
    // speaker.
    final String _sql = "SELECT S.*,M.name AS manufName,ifnull(F.id,0) AS inFavor FROM DBSpeaker AS S LEFT JOIN DBFavorite AS F ON F.entityType=1 AND F.entityId=S.id AND F.deleted=0 INNER JOIN DBManufacturer AS M ON S.manufId=M.id WHERE S.id=? LIMIT 0,1";
    // Takes a pooled statement sized for one bind argument; the finally block returns it to the
    // pool through release, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the single ? in the SQL is position 1; findById(7) binds 7
    // there.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's guard against running this blocking read while a suspending transaction is active; it
    // runs before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, with no copy and no cancellation signal, so every read below
    // happens while this query's cursor is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a schema change that renames or
      // drops any of these columns breaks this method before a single field is read, instead of
      // quietly leaving fields at their defaults.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfManufId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewURL");
      // Short column names feed differently named fields through these index variables: for
      // example, the column fs fills resonanceFreq and qts fills totalQ. Renaming a column means
      // changing the string here, not the variable.
      final int _cursorIndexOfResonanceFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fs");
      final int _cursorIndexOfTotalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qts");
      final int _cursorIndexOfEquivalentVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vas");
      final int _cursorIndexOfElectricalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qes");
      final int _cursorIndexOfMechanicalQ = CursorUtil.getColumnIndexOrThrow(_cursor, "qms");
      final int _cursorIndexOfDisplacementVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "vd");
      final int _cursorIndexOfDiaphragmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
      final int _cursorIndexOfMaxExcursion = CursorUtil.getColumnIndexOrThrow(_cursor, "xMax");
      final int _cursorIndexOfMechanicalExcursion = CursorUtil.getColumnIndexOrThrow(_cursor, "xMech");
      final int _cursorIndexOfSoundPressureLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "spl");
      final int _cursorIndexOfSplPerVolt = CursorUtil.getColumnIndexOrThrow(_cursor, "splv");
      final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
      final int _cursorIndexOfForceFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "bl");
      final int _cursorIndexOfComplianceMs = CursorUtil.getColumnIndexOrThrow(_cursor, "cms");
      final int _cursorIndexOfMovingMass = CursorUtil.getColumnIndexOrThrow(_cursor, "mms");
      final int _cursorIndexOfVoiceCoilResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "re");
      final int _cursorIndexOfRmsPowerWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "rms");
      final int _cursorIndexOfVoiceCoilInductance = CursorUtil.getColumnIndexOrThrow(_cursor, "le");
      final int _cursorIndexOfPowerPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "powerPeak");
      final int _cursorIndexOfPowerRmsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "powerRMS");
      // coilsNum, powerPeak, powerRMS, diam and boxman are read below with getInt, while their
      // neighbours are read with getFloat; the getter decides the Java type each field receives.
      final int _cursorIndexOfCoilsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coilsNum");
      final int _cursorIndexOfCoilResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "coilRe");
      final int _cursorIndexOfTotalDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiam");
      final int _cursorIndexOfCutOutFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "cutOut");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfMagnetDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetDiam");
      final int _cursorIndexOfDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "diam");
      final int _cursorIndexOfSurfaceDisplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv");
      final int _cursorIndexOfAvgSurfaceDisplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSDV");
      // The man and sbl column groups go to separate fields, so the two sets of volume, tuning and
      // box values never overwrite each other.
      final int _cursorIndexOfManualVolume0 = CursorUtil.getColumnIndexOrThrow(_cursor, "vb0man");
      final int _cursorIndexOfManualVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vb1man");
      final int _cursorIndexOfManualTuningFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fbman");
      final int _cursorIndexOfManualBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, "boxman");
      final int _cursorIndexOfSblVolume0 = CursorUtil.getColumnIndexOrThrow(_cursor, "vb0sbl");
      final int _cursorIndexOfSblVolume1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vb1sbl");
      final int _cursorIndexOfSblTuningFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "fbsbl");
      final int _cursorIndexOfSblBoxType = CursorUtil.getColumnIndexOrThrow(_cursor, "boxsbl");
      // dateAdd and dateEdit are stored as numbers and converted to Date while mapping, unlike the
      // user id columns that follow, which stay longs.
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
      final int _cursorIndexOfUserAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "userAdd");
      final int _cursorIndexOfUserEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "userEdit");
      final int _cursorIndexOfApprovedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userApprovedId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfManufacturerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manufStatus");
      // manufName and inFavor come from the joins rather than from DBSpeaker, and they end up in
      // the general extraText and extraNumber fields of the result.
      final int _cursorIndexOfExtraText = CursorUtil.getColumnIndexOrThrow(_cursor, "manufName");
      final int _cursorIndexOfExtraNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inFavor");
      // Declared final and assigned on exactly one branch of the moveToFirst test, so the compiler
      // guarantees the method never returns it unset.
      final DriverSpecExt _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; only the
      // first row is ever read.
      if (_cursor.moveToFirst()) {
        _result = new DriverSpecExt();
        final long _tmpDriverId;
        // Primitive columns are read without an isNull check, so a SQL NULL here arrives as the
        // cursor's zero value rather than as null.
        _tmpDriverId = _cursor.getLong(_cursorIndexOfId);
        _result.driverId = _tmpDriverId;
        // Text columns are tested with isNull first, so a SQL NULL stays a Java null instead of
        // depending on what getString returns for it.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        if (_cursor.isNull(_cursorIndexOfTextId)) {
          _result.textId = null;
        } else {
          _result.textId = _cursor.getString(_cursorIndexOfTextId);
        }
        // manufId must match a DBManufacturer row for this code to run at all, because of the
        // INNER JOIN in the query.
        final long _tmpManufacturerId;
        _tmpManufacturerId = _cursor.getLong(_cursorIndexOfManufId);
        _result.manufacturerId = _tmpManufacturerId;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _result.previewUrl = null;
        } else {
          _result.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        // Each float field is copied through a final local before assignment; the value stored is
        // exactly what getFloat returns, with no unit conversion or rounding here.
        final float _tmpResonanceFreq;
        _tmpResonanceFreq = _cursor.getFloat(_cursorIndexOfResonanceFreq);
        _result.resonanceFreq = _tmpResonanceFreq;
        final float _tmpTotalQ;
        _tmpTotalQ = _cursor.getFloat(_cursorIndexOfTotalQ);
        _result.totalQ = _tmpTotalQ;
        final float _tmpEquivalentVolume;
        _tmpEquivalentVolume = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
        _result.equivalentVolume = _tmpEquivalentVolume;
        final float _tmpElectricalQ;
        _tmpElectricalQ = _cursor.getFloat(_cursorIndexOfElectricalQ);
        _result.electricalQ = _tmpElectricalQ;
        final float _tmpMechanicalQ;
        _tmpMechanicalQ = _cursor.getFloat(_cursorIndexOfMechanicalQ);
        _result.mechanicalQ = _tmpMechanicalQ;
        final float _tmpDisplacementVolume;
        _tmpDisplacementVolume = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
        _result.displacementVolume = _tmpDisplacementVolume;
        final float _tmpDiaphragmArea;
        _tmpDiaphragmArea = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
        _result.diaphragmArea = _tmpDiaphragmArea;
        final float _tmpMaxExcursion;
        _tmpMaxExcursion = _cursor.getFloat(_cursorIndexOfMaxExcursion);
        _result.maxExcursion = _tmpMaxExcursion;
        final float _tmpMechanicalExcursion;
        _tmpMechanicalExcursion = _cursor.getFloat(_cursorIndexOfMechanicalExcursion);
        _result.mechanicalExcursion = _tmpMechanicalExcursion;
        final float _tmpSoundPressureLevel;
        _tmpSoundPressureLevel = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
        _result.soundPressureLevel = _tmpSoundPressureLevel;
        final float _tmpSplPerVolt;
        _tmpSplPerVolt = _cursor.getFloat(_cursorIndexOfSplPerVolt);
        _result.splPerVolt = _tmpSplPerVolt;
        final float _tmpEfficiency;
        _tmpEfficiency = _cursor.getFloat(_cursorIndexOfEfficiency);
        _result.efficiency = _tmpEfficiency;
        final float _tmpForceFactor;
        _tmpForceFactor = _cursor.getFloat(_cursorIndexOfForceFactor);
        _result.forceFactor = _tmpForceFactor;
        final float _tmpComplianceMs;
        _tmpComplianceMs = _cursor.getFloat(_cursorIndexOfComplianceMs);
        _result.complianceMs = _tmpComplianceMs;
        final float _tmpMovingMass;
        _tmpMovingMass = _cursor.getFloat(_cursorIndexOfMovingMass);
        _result.movingMass = _tmpMovingMass;
        final float _tmpVoiceCoilResistance;
        _tmpVoiceCoilResistance = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
        _result.voiceCoilResistance = _tmpVoiceCoilResistance;
        final float _tmpRmsPowerWatts;
        _tmpRmsPowerWatts = _cursor.getFloat(_cursorIndexOfRmsPowerWatts);
        _result.rmsPowerWatts = _tmpRmsPowerWatts;
        final float _tmpVoiceCoilInductance;
        _tmpVoiceCoilInductance = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
        _result.voiceCoilInductance = _tmpVoiceCoilInductance;
        // These two power columns become ints, unlike rms above, which is read as a float into
        // rmsPowerWatts.
        final int _tmpPowerPeak;
        _tmpPowerPeak = _cursor.getInt(_cursorIndexOfPowerPeak);
        _result.powerPeak = _tmpPowerPeak;
        final int _tmpPowerRmsRated;
        _tmpPowerRmsRated = _cursor.getInt(_cursorIndexOfPowerRmsRated);
        _result.powerRmsRated = _tmpPowerRmsRated;
        final int _tmpCoilsCount;
        _tmpCoilsCount = _cursor.getInt(_cursorIndexOfCoilsCount);
        _result.coilsCount = _tmpCoilsCount;
        final float _tmpCoilResistance;
        _tmpCoilResistance = _cursor.getFloat(_cursorIndexOfCoilResistance);
        _result.coilResistance = _tmpCoilResistance;
        final float _tmpTotalDiameter;
        _tmpTotalDiameter = _cursor.getFloat(_cursorIndexOfTotalDiameter);
        _result.totalDiameter = _tmpTotalDiameter;
        final float _tmpCutOutFreq;
        _tmpCutOutFreq = _cursor.getFloat(_cursorIndexOfCutOutFreq);
        _result.cutOutFreq = _tmpCutOutFreq;
        final float _tmpDepth;
        _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
        _result.depth = _tmpDepth;
        final float _tmpMagnetDiameter;
        _tmpMagnetDiameter = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
        _result.magnetDiameter = _tmpMagnetDiameter;
        // diam is read as an int, while totalDiam and magnetDiam above are read as floats.
        final int _tmpDiameter;
        _tmpDiameter = _cursor.getInt(_cursorIndexOfDiameter);
        _result.diameter = _tmpDiameter;
        final float _tmpSurfaceDisplacement;
        _tmpSurfaceDisplacement = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
        _result.surfaceDisplacement = _tmpSurfaceDisplacement;
        final float _tmpAvgSurfaceDisplacement;
        _tmpAvgSurfaceDisplacement = _cursor.getFloat(_cursorIndexOfAvgSurfaceDisplacement);
        _result.avgSurfaceDisplacement = _tmpAvgSurfaceDisplacement;
        // The manual volume, tuning frequency and box type values map one column to one field,
        // with no check that volumes or frequency are positive.
        final float _tmpManualVolume0;
        _tmpManualVolume0 = _cursor.getFloat(_cursorIndexOfManualVolume0);
        _result.manualVolume0 = _tmpManualVolume0;
        final float _tmpManualVolume1;
        _tmpManualVolume1 = _cursor.getFloat(_cursorIndexOfManualVolume1);
        _result.manualVolume1 = _tmpManualVolume1;
        final float _tmpManualTuningFreq;
        _tmpManualTuningFreq = _cursor.getFloat(_cursorIndexOfManualTuningFreq);
        _result.manualTuningFreq = _tmpManualTuningFreq;
        final int _tmpManualBoxType;
        _tmpManualBoxType = _cursor.getInt(_cursorIndexOfManualBoxType);
        _result.manualBoxType = _tmpManualBoxType;
        final float _tmpSblVolume0;
        _tmpSblVolume0 = _cursor.getFloat(_cursorIndexOfSblVolume0);
        _result.sblVolume0 = _tmpSblVolume0;
        final float _tmpSblVolume1;
        _tmpSblVolume1 = _cursor.getFloat(_cursorIndexOfSblVolume1);
        _result.sblVolume1 = _tmpSblVolume1;
        final float _tmpSblTuningFreq;
        _tmpSblTuningFreq = _cursor.getFloat(_cursorIndexOfSblTuningFreq);
        _result.sblTuningFreq = _tmpSblTuningFreq;
        final float _tmpSblBoxType;
        _tmpSblBoxType = _cursor.getFloat(_cursorIndexOfSblBoxType);
        _result.sblBoxType = _tmpSblBoxType;
        // The date is first read into a nullable Long, so a SQL NULL stays distinct from 0
        // milliseconds. DateConverter.millisToDate then turns that value, null included, into the
        // Date stored on the result.
        final Date _tmpDateAdded;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDateAdded = DateConverter.millisToDate(_tmp);
        _result.dateAdded = _tmpDateAdded;
        // Same null-preserving read and conversion as dateAdd, using a separate temporary so the
        // two dates never share a value.
        final Date _tmpDateEdited;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateEdited)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdited);
        }
        _tmpDateEdited = DateConverter.millisToDate(_tmp_1);
        _result.dateEdited = _tmpDateEdited;
        // User ids and the approval id are plain longs, so an empty column shows up as 0 rather
        // than null.
        final long _tmpUserAdded;
        _tmpUserAdded = _cursor.getLong(_cursorIndexOfUserAdded);
        _result.userAdded = _tmpUserAdded;
        final long _tmpUserEdited;
        _tmpUserEdited = _cursor.getLong(_cursorIndexOfUserEdited);
        _result.userEdited = _tmpUserEdited;
        final long _tmpApprovedByUserId;
        _tmpApprovedByUserId = _cursor.getLong(_cursorIndexOfApprovedByUserId);
        _result.approvedByUserId = _tmpApprovedByUserId;
        // deleted is copied as an int without filtering, because this query excludes only deleted
        // favourites, not deleted speakers.
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmpDeleted;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.version = _tmpVersion;
        // rating and checked are copied exactly as stored; no range is enforced here.
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _result.rating = _tmpRating;
        final int _tmpChecked;
        _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        _result.checked = _tmpChecked;
        final int _tmpManufacturerStatus;
        _tmpManufacturerStatus = _cursor.getInt(_cursorIndexOfManufacturerStatus);
        _result.manufacturerStatus = _tmpManufacturerStatus;
        // extraText is null only when the joined manufacturer name itself is NULL, since the INNER
        // JOIN guarantees a manufacturer row exists.
        if (_cursor.isNull(_cursorIndexOfExtraText)) {
          _result.extraText = null;
        } else {
          _result.extraText = _cursor.getString(_cursorIndexOfExtraText);
        }
        // With ifnull in the SQL, inFavor is never NULL for this query, so the null branch is not
        // reached here; a speaker without a live favourite gets 0.
        if (_cursor.isNull(_cursorIndexOfExtraNumber)) {
          _result.extraNumber = null;
        } else {
          _result.extraNumber = _cursor.getInt(_cursorIndexOfExtraNumber);
        }
      } else {
        // No matching row, including a speaker with no manufacturer row, yields null rather than
        // an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing the cursor keeps the statement out of the pool until nothing reads
      // from it any more.
      _statement.release();
    }
  }

  /**
   * Wraps a query built by the caller in a Single. Nothing runs until the Single is subscribed,
   * and each subscription runs the query again. The caller owns the query object, so this method
   * never releases it.
   */
  @Override
  public Single<List<DriverSpecExt>> observeSpeakers(final SupportSQLiteQuery query) {
    // The callable's list becomes the Single's success value, and an exception it throws becomes
    // its error. Because the list returned below is never null, an empty result succeeds with an
    // empty list.
    return RxRoom.createSingle(new Callable<List<DriverSpecExt>>() {
      @Override
      public List<DriverSpecExt> call() {
        // The query runs exactly as given, so its projection decides which fields below get
        // filled; DBUtil.query is called without a copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // getColumnIndex returns -1 for a missing column instead of throwing. That lets a
          // narrower projection such as SELECT id, name FROM DBSpeaker still map: only driverId
          // and name are set, and every other field keeps whatever DriverSpecExt's own
          // initialisation gives it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndex(_cursor, "textId");
          final int _cursorIndexOfManufId = CursorUtil.getColumnIndex(_cursor, "manufId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndex(_cursor, "previewURL");
          // As in findById, short column names feed longer field names, so fs goes to
          // resonanceFreq and le goes to voiceCoilInductance.
          final int _cursorIndexOfResonanceFreq = CursorUtil.getColumnIndex(_cursor, "fs");
          final int _cursorIndexOfTotalQ = CursorUtil.getColumnIndex(_cursor, "qts");
          final int _cursorIndexOfEquivalentVolume = CursorUtil.getColumnIndex(_cursor, "vas");
          final int _cursorIndexOfElectricalQ = CursorUtil.getColumnIndex(_cursor, "qes");
          final int _cursorIndexOfMechanicalQ = CursorUtil.getColumnIndex(_cursor, "qms");
          final int _cursorIndexOfDisplacementVolume = CursorUtil.getColumnIndex(_cursor, "vd");
          final int _cursorIndexOfDiaphragmArea = CursorUtil.getColumnIndex(_cursor, "sd");
          final int _cursorIndexOfMaxExcursion = CursorUtil.getColumnIndex(_cursor, "xMax");
          final int _cursorIndexOfMechanicalExcursion = CursorUtil.getColumnIndex(_cursor, "xMech");
          final int _cursorIndexOfSoundPressureLevel = CursorUtil.getColumnIndex(_cursor, "spl");
          final int _cursorIndexOfSplPerVolt = CursorUtil.getColumnIndex(_cursor, "splv");
          final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndex(_cursor, "eff");
          final int _cursorIndexOfForceFactor = CursorUtil.getColumnIndex(_cursor, "bl");
          final int _cursorIndexOfComplianceMs = CursorUtil.getColumnIndex(_cursor, "cms");
          final int _cursorIndexOfMovingMass = CursorUtil.getColumnIndex(_cursor, "mms");
          final int _cursorIndexOfVoiceCoilResistance = CursorUtil.getColumnIndex(_cursor, "re");
          final int _cursorIndexOfRmsPowerWatts = CursorUtil.getColumnIndex(_cursor, "rms");
          final int _cursorIndexOfVoiceCoilInductance = CursorUtil.getColumnIndex(_cursor, "le");
          final int _cursorIndexOfPowerPeak = CursorUtil.getColumnIndex(_cursor, "powerPeak");
          final int _cursorIndexOfPowerRmsRated = CursorUtil.getColumnIndex(_cursor, "powerRMS");
          final int _cursorIndexOfCoilsCount = CursorUtil.getColumnIndex(_cursor, "coilsNum");
          final int _cursorIndexOfCoilResistance = CursorUtil.getColumnIndex(_cursor, "coilRe");
          final int _cursorIndexOfTotalDiameter = CursorUtil.getColumnIndex(_cursor, "totalDiam");
          final int _cursorIndexOfCutOutFreq = CursorUtil.getColumnIndex(_cursor, "cutOut");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndex(_cursor, "depth");
          final int _cursorIndexOfMagnetDiameter = CursorUtil.getColumnIndex(_cursor, "magnetDiam");
          final int _cursorIndexOfDiameter = CursorUtil.getColumnIndex(_cursor, "diam");
          final int _cursorIndexOfSurfaceDisplacement = CursorUtil.getColumnIndex(_cursor, "sdv");
          final int _cursorIndexOfAvgSurfaceDisplacement = CursorUtil.getColumnIndex(_cursor, "avgSDV");
          // These 55 lookups run once per query, not once per row, so a 500-row result still costs
          // only these lookups plus the per-row reads.
          final int _cursorIndexOfManualVolume0 = CursorUtil.getColumnIndex(_cursor, "vb0man");
          final int _cursorIndexOfManualVolume1 = CursorUtil.getColumnIndex(_cursor, "vb1man");
          final int _cursorIndexOfManualTuningFreq = CursorUtil.getColumnIndex(_cursor, "fbman");
          final int _cursorIndexOfManualBoxType = CursorUtil.getColumnIndex(_cursor, "boxman");
          final int _cursorIndexOfSblVolume0 = CursorUtil.getColumnIndex(_cursor, "vb0sbl");
          final int _cursorIndexOfSblVolume1 = CursorUtil.getColumnIndex(_cursor, "vb1sbl");
          final int _cursorIndexOfSblTuningFreq = CursorUtil.getColumnIndex(_cursor, "fbsbl");
          final int _cursorIndexOfSblBoxType = CursorUtil.getColumnIndex(_cursor, "boxsbl");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndex(_cursor, "dateAdd");
          final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndex(_cursor, "dateEdit");
          final int _cursorIndexOfUserAdded = CursorUtil.getColumnIndex(_cursor, "userAdd");
          final int _cursorIndexOfUserEdited = CursorUtil.getColumnIndex(_cursor, "userEdit");
          final int _cursorIndexOfApprovedByUserId = CursorUtil.getColumnIndex(_cursor, "userApprovedId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndex(_cursor, "checked");
          final int _cursorIndexOfManufacturerStatus = CursorUtil.getColumnIndex(_cursor, "manufStatus");
          // manufName and inFavor exist only if the caller's SQL selects or aliases them;
          // otherwise extraText and extraNumber are left as DriverSpecExt initialises them.
          final int _cursorIndexOfExtraText = CursorUtil.getColumnIndex(_cursor, "manufName");
          final int _cursorIndexOfExtraNumber = CursorUtil.getColumnIndex(_cursor, "inFavor");
          // Sized from getCount, so a result of 25 rows fills the list without it having to grow.
          final List<DriverSpecExt> _result = new ArrayList<DriverSpecExt>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once in query
          // order, and an empty result skips the loop.
          while (_cursor.moveToNext()) {
            final DriverSpecExt _item;
            // A new object per row, so rows never share field values.
            _item = new DriverSpecExt();
            // Each field has its own index test, so any subset of columns can be missing without
            // affecting the others.
            if (_cursorIndexOfId != -1) {
              final long _tmpDriverId;
              _tmpDriverId = _cursor.getLong(_cursorIndexOfId);
              _item.driverId = _tmpDriverId;
            }
            if (_cursorIndexOfUuid != -1) {
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
            }
            if (_cursorIndexOfTextId != -1) {
              if (_cursor.isNull(_cursorIndexOfTextId)) {
                _item.textId = null;
              } else {
                _item.textId = _cursor.getString(_cursorIndexOfTextId);
              }
            }
            // When manufId is absent from the projection, manufacturerId is not touched, so its
            // value then comes only from DriverSpecExt's own initialisation, not from the row.
            if (_cursorIndexOfManufId != -1) {
              final long _tmpManufacturerId;
              _tmpManufacturerId = _cursor.getLong(_cursorIndexOfManufId);
              _item.manufacturerId = _tmpManufacturerId;
            }
            if (_cursorIndexOfName != -1) {
              if (_cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = _cursor.getString(_cursorIndexOfName);
              }
            }
            if (_cursorIndexOfPreviewUrl != -1) {
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _item.previewUrl = null;
              } else {
                _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
            }
            // Float columns are read with getFloat and no null test, so a NULL in a selected
            // column becomes the cursor's zero value rather than the missing-column default.
            if (_cursorIndexOfResonanceFreq != -1) {
              final float _tmpResonanceFreq;
              _tmpResonanceFreq = _cursor.getFloat(_cursorIndexOfResonanceFreq);
              _item.resonanceFreq = _tmpResonanceFreq;
            }
            if (_cursorIndexOfTotalQ != -1) {
              final float _tmpTotalQ;
              _tmpTotalQ = _cursor.getFloat(_cursorIndexOfTotalQ);
              _item.totalQ = _tmpTotalQ;
            }
            if (_cursorIndexOfEquivalentVolume != -1) {
              final float _tmpEquivalentVolume;
              _tmpEquivalentVolume = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
              _item.equivalentVolume = _tmpEquivalentVolume;
            }
            if (_cursorIndexOfElectricalQ != -1) {
              final float _tmpElectricalQ;
              _tmpElectricalQ = _cursor.getFloat(_cursorIndexOfElectricalQ);
              _item.electricalQ = _tmpElectricalQ;
            }
            if (_cursorIndexOfMechanicalQ != -1) {
              final float _tmpMechanicalQ;
              _tmpMechanicalQ = _cursor.getFloat(_cursorIndexOfMechanicalQ);
              _item.mechanicalQ = _tmpMechanicalQ;
            }
            if (_cursorIndexOfDisplacementVolume != -1) {
              final float _tmpDisplacementVolume;
              _tmpDisplacementVolume = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
              _item.displacementVolume = _tmpDisplacementVolume;
            }
            if (_cursorIndexOfDiaphragmArea != -1) {
              final float _tmpDiaphragmArea;
              _tmpDiaphragmArea = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
              _item.diaphragmArea = _tmpDiaphragmArea;
            }
            if (_cursorIndexOfMaxExcursion != -1) {
              final float _tmpMaxExcursion;
              _tmpMaxExcursion = _cursor.getFloat(_cursorIndexOfMaxExcursion);
              _item.maxExcursion = _tmpMaxExcursion;
            }
            if (_cursorIndexOfMechanicalExcursion != -1) {
              final float _tmpMechanicalExcursion;
              _tmpMechanicalExcursion = _cursor.getFloat(_cursorIndexOfMechanicalExcursion);
              _item.mechanicalExcursion = _tmpMechanicalExcursion;
            }
            if (_cursorIndexOfSoundPressureLevel != -1) {
              final float _tmpSoundPressureLevel;
              _tmpSoundPressureLevel = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
              _item.soundPressureLevel = _tmpSoundPressureLevel;
            }
            if (_cursorIndexOfSplPerVolt != -1) {
              final float _tmpSplPerVolt;
              _tmpSplPerVolt = _cursor.getFloat(_cursorIndexOfSplPerVolt);
              _item.splPerVolt = _tmpSplPerVolt;
            }
            if (_cursorIndexOfEfficiency != -1) {
              final float _tmpEfficiency;
              _tmpEfficiency = _cursor.getFloat(_cursorIndexOfEfficiency);
              _item.efficiency = _tmpEfficiency;
            }
            if (_cursorIndexOfForceFactor != -1) {
              final float _tmpForceFactor;
              _tmpForceFactor = _cursor.getFloat(_cursorIndexOfForceFactor);
              _item.forceFactor = _tmpForceFactor;
            }
            if (_cursorIndexOfComplianceMs != -1) {
              final float _tmpComplianceMs;
              _tmpComplianceMs = _cursor.getFloat(_cursorIndexOfComplianceMs);
              _item.complianceMs = _tmpComplianceMs;
            }
            if (_cursorIndexOfMovingMass != -1) {
              final float _tmpMovingMass;
              _tmpMovingMass = _cursor.getFloat(_cursorIndexOfMovingMass);
              _item.movingMass = _tmpMovingMass;
            }
            if (_cursorIndexOfVoiceCoilResistance != -1) {
              final float _tmpVoiceCoilResistance;
              _tmpVoiceCoilResistance = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
              _item.voiceCoilResistance = _tmpVoiceCoilResistance;
            }
            if (_cursorIndexOfRmsPowerWatts != -1) {
              final float _tmpRmsPowerWatts;
              _tmpRmsPowerWatts = _cursor.getFloat(_cursorIndexOfRmsPowerWatts);
              _item.rmsPowerWatts = _tmpRmsPowerWatts;
            }
            if (_cursorIndexOfVoiceCoilInductance != -1) {
              final float _tmpVoiceCoilInductance;
              _tmpVoiceCoilInductance = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
              _item.voiceCoilInductance = _tmpVoiceCoilInductance;
            }
            // powerPeak, powerRMS and coilsNum are read as ints here, as in findById, so both
            // methods give each field the same Java type.
            if (_cursorIndexOfPowerPeak != -1) {
              final int _tmpPowerPeak;
              _tmpPowerPeak = _cursor.getInt(_cursorIndexOfPowerPeak);
              _item.powerPeak = _tmpPowerPeak;
            }
            if (_cursorIndexOfPowerRmsRated != -1) {
              final int _tmpPowerRmsRated;
              _tmpPowerRmsRated = _cursor.getInt(_cursorIndexOfPowerRmsRated);
              _item.powerRmsRated = _tmpPowerRmsRated;
            }
            if (_cursorIndexOfCoilsCount != -1) {
              final int _tmpCoilsCount;
              _tmpCoilsCount = _cursor.getInt(_cursorIndexOfCoilsCount);
              _item.coilsCount = _tmpCoilsCount;
            }
            if (_cursorIndexOfCoilResistance != -1) {
              final float _tmpCoilResistance;
              _tmpCoilResistance = _cursor.getFloat(_cursorIndexOfCoilResistance);
              _item.coilResistance = _tmpCoilResistance;
            }
            if (_cursorIndexOfTotalDiameter != -1) {
              final float _tmpTotalDiameter;
              _tmpTotalDiameter = _cursor.getFloat(_cursorIndexOfTotalDiameter);
              _item.totalDiameter = _tmpTotalDiameter;
            }
            if (_cursorIndexOfCutOutFreq != -1) {
              final float _tmpCutOutFreq;
              _tmpCutOutFreq = _cursor.getFloat(_cursorIndexOfCutOutFreq);
              _item.cutOutFreq = _tmpCutOutFreq;
            }
            if (_cursorIndexOfDepth != -1) {
              final float _tmpDepth;
              _tmpDepth = _cursor.getFloat(_cursorIndexOfDepth);
              _item.depth = _tmpDepth;
            }
            if (_cursorIndexOfMagnetDiameter != -1) {
              final float _tmpMagnetDiameter;
              _tmpMagnetDiameter = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
              _item.magnetDiameter = _tmpMagnetDiameter;
            }
            if (_cursorIndexOfDiameter != -1) {
              final int _tmpDiameter;
              _tmpDiameter = _cursor.getInt(_cursorIndexOfDiameter);
              _item.diameter = _tmpDiameter;
            }
            if (_cursorIndexOfSurfaceDisplacement != -1) {
              final float _tmpSurfaceDisplacement;
              _tmpSurfaceDisplacement = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
              _item.surfaceDisplacement = _tmpSurfaceDisplacement;
            }
            if (_cursorIndexOfAvgSurfaceDisplacement != -1) {
              final float _tmpAvgSurfaceDisplacement;
              _tmpAvgSurfaceDisplacement = _cursor.getFloat(_cursorIndexOfAvgSurfaceDisplacement);
              _item.avgSurfaceDisplacement = _tmpAvgSurfaceDisplacement;
            }
            // The manual and sbl groups are guarded column by column, so a query may select one
            // group and not the other.
            if (_cursorIndexOfManualVolume0 != -1) {
              final float _tmpManualVolume0;
              _tmpManualVolume0 = _cursor.getFloat(_cursorIndexOfManualVolume0);
              _item.manualVolume0 = _tmpManualVolume0;
            }
            if (_cursorIndexOfManualVolume1 != -1) {
              final float _tmpManualVolume1;
              _tmpManualVolume1 = _cursor.getFloat(_cursorIndexOfManualVolume1);
              _item.manualVolume1 = _tmpManualVolume1;
            }
            if (_cursorIndexOfManualTuningFreq != -1) {
              final float _tmpManualTuningFreq;
              _tmpManualTuningFreq = _cursor.getFloat(_cursorIndexOfManualTuningFreq);
              _item.manualTuningFreq = _tmpManualTuningFreq;
            }
            if (_cursorIndexOfManualBoxType != -1) {
              final int _tmpManualBoxType;
              _tmpManualBoxType = _cursor.getInt(_cursorIndexOfManualBoxType);
              _item.manualBoxType = _tmpManualBoxType;
            }
            if (_cursorIndexOfSblVolume0 != -1) {
              final float _tmpSblVolume0;
              _tmpSblVolume0 = _cursor.getFloat(_cursorIndexOfSblVolume0);
              _item.sblVolume0 = _tmpSblVolume0;
            }
            if (_cursorIndexOfSblVolume1 != -1) {
              final float _tmpSblVolume1;
              _tmpSblVolume1 = _cursor.getFloat(_cursorIndexOfSblVolume1);
              _item.sblVolume1 = _tmpSblVolume1;
            }
            if (_cursorIndexOfSblTuningFreq != -1) {
              final float _tmpSblTuningFreq;
              _tmpSblTuningFreq = _cursor.getFloat(_cursorIndexOfSblTuningFreq);
              _item.sblTuningFreq = _tmpSblTuningFreq;
            }
            if (_cursorIndexOfSblBoxType != -1) {
              final float _tmpSblBoxType;
              _tmpSblBoxType = _cursor.getFloat(_cursorIndexOfSblBoxType);
              _item.sblBoxType = _tmpSblBoxType;
            }
            // A missing dateAdd column skips conversion entirely, while a column that is present
            // but NULL still calls DateConverter.millisToDate with null.
            if (_cursorIndexOfDateAdded != -1) {
              final Date _tmpDateAdded;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDateAdded)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
              }
              _tmpDateAdded = DateConverter.millisToDate(_tmp);
              _item.dateAdded = _tmpDateAdded;
            }
            // Same rule for dateEdit, with its own temporary.
            if (_cursorIndexOfDateEdited != -1) {
              final Date _tmpDateEdited;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfDateEdited);
              }
              _tmpDateEdited = DateConverter.millisToDate(_tmp_1);
              _item.dateEdited = _tmpDateEdited;
            }
            // Id and version columns are read as longs, as in findById, so both methods fill these
            // fields the same way when the column is present.
            if (_cursorIndexOfUserAdded != -1) {
              final long _tmpUserAdded;
              _tmpUserAdded = _cursor.getLong(_cursorIndexOfUserAdded);
              _item.userAdded = _tmpUserAdded;
            }
            if (_cursorIndexOfUserEdited != -1) {
              final long _tmpUserEdited;
              _tmpUserEdited = _cursor.getLong(_cursorIndexOfUserEdited);
              _item.userEdited = _tmpUserEdited;
            }
            if (_cursorIndexOfApprovedByUserId != -1) {
              final long _tmpApprovedByUserId;
              _tmpApprovedByUserId = _cursor.getLong(_cursorIndexOfApprovedByUserId);
              _item.approvedByUserId = _tmpApprovedByUserId;
            }
            if (_cursorIndexOfDeleted != -1) {
              final int _tmpDeleted;
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
              _item.deleted = _tmpDeleted;
            }
            if (_cursorIndexOfVersion != -1) {
              final long _tmpVersion;
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
              _item.version = _tmpVersion;
            }
            if (_cursorIndexOfRating != -1) {
              final float _tmpRating;
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
              _item.rating = _tmpRating;
            }
            if (_cursorIndexOfChecked != -1) {
              final int _tmpChecked;
              _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
              _item.checked = _tmpChecked;
            }
            if (_cursorIndexOfManufacturerStatus != -1) {
              final int _tmpManufacturerStatus;
              _tmpManufacturerStatus = _cursor.getInt(_cursorIndexOfManufacturerStatus);
              _item.manufacturerStatus = _tmpManufacturerStatus;
            }
            // A manufName that is present but NULL stores null here; the SQL belongs to the
            // caller, so nothing here requires a manufacturer row to exist.
            if (_cursorIndexOfExtraText != -1) {
              if (_cursor.isNull(_cursorIndexOfExtraText)) {
                _item.extraText = null;
              } else {
                _item.extraText = _cursor.getString(_cursorIndexOfExtraText);
              }
            }
            // extraNumber is nullable, so a NULL inFavor stays null here; a caller that wants 0
            // for speakers without a favourite must apply ifnull in its own SQL, as findById does.
            if (_cursorIndexOfExtraNumber != -1) {
              if (_cursor.isNull(_cursorIndexOfExtraNumber)) {
                _item.extraNumber = null;
              } else {
                _item.extraNumber = _cursor.getInt(_cursorIndexOfExtraNumber);
              }
            }
            // Items are added in cursor order, so the caller's ORDER BY decides the order of the
            // list.
            _result.add(_item);
          }
          // Always a non-null list, which is empty when no row matched.
          return _result;
        } finally {
          // Only the cursor is closed here, since the query object belongs to the caller. An
          // exception while mapping still closes the cursor before it reaches the Single as an
          // error.
          _cursor.close();
        }
      }
    });
  }
}
