/*
 * Reads project rows from a Room database into SpeakerParamsExt objects in two ways. One is a
 * one-shot RxJava Single over any query the caller builds. The other is a blocking lookup of at
 * most one DBProject row by id or uuid. Both open a cursor through DBUtil.query, turn each column
 * name into an index once, and copy the columns into the matching public fields of a new
 * SpeakerParamsExt per row, closing the cursor in a finally block. The list path skips columns
 * missing from the result, while the lookup path throws if any expected column is absent. The only
 * shared state is the RoomDatabase given to the constructor.
 */
package com.ralderia.model.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.rxjava3.core.Single;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.DateConverter;
import app.model.SpeakerParamsExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the two query methods declared by SpeakerDao against one RoomDatabase. Nothing is
 * cached between calls. Each call opens its own cursor, builds new SpeakerParamsExt objects and
 * closes the cursor before its result is handed on, so objects from one call are never reused by
 * another.
 */
public final class ProjectDaoImpl extends SpeakerDao {

	/**
	 * Database handle used by both query methods. It is set once in the constructor and never
	 * reassigned, so every cursor this class opens comes from this one database.
	 */
	private final RoomDatabase database;

	/**
	 * Stores the handle without touching the database. No query runs until the Single from
	 * observeAll is subscribed or findByIdAndName is called. A null argument is not checked here
	 * and would only show up when a query method uses the field.
	 */
	public ProjectDaoImpl(RoomDatabase database) {
		this.database = database;
	}

	/**
	 * Runs a query built by the caller and maps each result row into a SpeakerParamsExt. The SQL
	 * comes from outside, so the mapper cannot know which columns exist; each column is looked up
	 * leniently and its field is filled only when that column is present. The Single emits one
	 * list and then ends, so later changes to the table produce no new emission and callers must
	 * subscribe again for fresh rows. The query object is not released here.
	 */
	@Override
	public Single<List<SpeakerParamsExt>> observeAll(final SupportSQLiteQuery query) {
		// RxRoom.createSingle defers the callable until subscription. The database is therefore
		// read only when something subscribes, not when observeAll returns, and on whatever
		// scheduler the subscriber uses. An exception thrown inside call, such as a SQL error,
		// reaches the subscriber as an error signal instead of propagating out of observeAll.
		return RxRoom.createSingle(new Callable<List<SpeakerParamsExt>>() {

			// Runs once per subscription. Two subscriptions to the same Single each execute the
			// query and each receive their own separate list of new objects.
			@Override
			public List<SpeakerParamsExt> call() {
				// With maybeCopy false, rows are read straight from the live cursor rather than a
				// copy. The null signal means the query cannot be cancelled part way. The cursor
				// stays open until the finally block below.
				final Cursor _cursor = DBUtil.query(database, query, false, null);
				// Every read of the cursor sits inside this try, so a failure in any column lookup
				// or read still reaches the finally block and closes the cursor.
				try {
					// Column positions are resolved once, before the row loop, so each row costs
					// only reads by index. CursorUtil.getColumnIndex returns -1 when the result
					// has no column of that name, and the loop uses that -1 to skip the field. For
					// example, SELECT id, name FROM DBProject yields real indices for id and name
					// only, and every other lookup here gives -1.
					final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
					final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
					final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndex(_cursor, "speakerId");
					final int _cursorIndexOfSpeakerUuid = CursorUtil.getColumnIndex(_cursor, "speakerUuid");
					final int _cursorIndexOfSpeakerSource = CursorUtil.getColumnIndex(_cursor, "speakerSource");
					final int _cursorIndexOfComputationModel = CursorUtil.getColumnIndex(_cursor, "computationModel");
					final int _cursorIndexOfParametersType = CursorUtil.getColumnIndex(_cursor, "parametersType");
					// From here on, many short column names feed differently named fields: fs
					// fills resonanceFreq, vas fills equivalentVolume, qts fills totalQ, and so
					// on. The pairing is set only by which index variable each assignment below
					// uses. Renaming a column therefore means changing its string here and in the
					// matching lookup in findByIdAndName, while the field stays the same.
					final int _cursorIndexOfResonanceFreq = CursorUtil.getColumnIndex(_cursor, "fs");
					final int _cursorIndexOfEquivalentVolume = CursorUtil.getColumnIndex(_cursor, "vas");
					final int _cursorIndexOfTotalQ = CursorUtil.getColumnIndex(_cursor, "qts");
					final int _cursorIndexOfElectricalQ = CursorUtil.getColumnIndex(_cursor, "qes");
					final int _cursorIndexOfMechanicalQ = CursorUtil.getColumnIndex(_cursor, "qms");
					final int _cursorIndexOfDisplacementVolume = CursorUtil.getColumnIndex(_cursor, "vd");
					final int _cursorIndexOfDiaphragmArea = CursorUtil.getColumnIndex(_cursor, "sd");
					final int _cursorIndexOfMaxExcursion = CursorUtil.getColumnIndex(_cursor, "xMax");
					final int _cursorIndexOfSoundPressureLevel = CursorUtil.getColumnIndex(_cursor, "spl");
					final int _cursorIndexOfForceFactor = CursorUtil.getColumnIndex(_cursor, "bl");
					final int _cursorIndexOfComplianceMs = CursorUtil.getColumnIndex(_cursor, "cms");
					final int _cursorIndexOfMovingMass = CursorUtil.getColumnIndex(_cursor, "mms");
					final int _cursorIndexOfMovingMassWithAir = CursorUtil.getColumnIndex(_cursor, "mmd");
					// re and le fill voiceCoilResistance and voiceCoilInductance. These are
					// two-letter strings that differ by one character, so a typo here would
					// quietly load one value into the other field with no error.
					final int _cursorIndexOfVoiceCoilResistance = CursorUtil.getColumnIndex(_cursor, "re");
					final int _cursorIndexOfVoiceCoilInductance = CursorUtil.getColumnIndex(_cursor, "le");
					final int _cursorIndexOfPowerRms = CursorUtil.getColumnIndex(_cursor, "rms");
					final int _cursorIndexOfPowerPeak = CursorUtil.getColumnIndex(_cursor, "powerPeak");
					final int _cursorIndexOfSurfaceDisplacement = CursorUtil.getColumnIndex(_cursor, "sdv");
					final int _cursorIndexOfCutOutFreq = CursorUtil.getColumnIndex(_cursor, "cutOut");
					final int _cursorIndexOfDepth = CursorUtil.getColumnIndex(_cursor, "depth");
					final int _cursorIndexOfMagnetDiameter = CursorUtil.getColumnIndex(_cursor, "magnetDiam");
					final int _cursorIndexOfCoilsConnection = CursorUtil.getColumnIndex(_cursor, "coilsConnection");
					final int _cursorIndexOfSpeakerNumberType = CursorUtil.getColumnIndex(_cursor, "speakerNumType");
					final int _cursorIndexOfSpeakerNumberSubType = CursorUtil.getColumnIndex(_cursor, "speakerNumSubType");
					final int _cursorIndexOfSpeakerNumberMult = CursorUtil.getColumnIndex(_cursor, "speakerNumMult");
					final int _cursorIndexOfSpeakersConnection = CursorUtil.getColumnIndex(_cursor, "speakersConnection");
					final int _cursorIndexOfParallelCount = CursorUtil.getColumnIndex(_cursor, "parallelCount");
					final int _cursorIndexOfSeriesCount = CursorUtil.getColumnIndex(_cursor, "seriesCount");
					final int _cursorIndexOfLeakageQ = CursorUtil.getColumnIndex(_cursor, "ql");
					final int _cursorIndexOfBoxType = CursorUtil.getColumnIndex(_cursor, "boxType");
					final int _cursorIndexOfBoxSubType = CursorUtil.getColumnIndex(_cursor, "boxSubType");
					final int _cursorIndexOfClosedBoxVolume = CursorUtil.getColumnIndex(_cursor, "vbClose");
					final int _cursorIndexOfVentedBoxVolume = CursorUtil.getColumnIndex(_cursor, "vbVent");
					final int _cursorIndexOfBoxTuningFreq = CursorUtil.getColumnIndex(_cursor, "fb");
					// fb1 is its own column, not another name for fb, and it fills
					// boxTuningFreqAlt. A row can therefore hold different values for
					// boxTuningFreq and boxTuningFreqAlt, and each one is read independently.
					final int _cursorIndexOfBoxTuningFreqAlt = CursorUtil.getColumnIndex(_cursor, "fb1");
					final int _cursorIndexOfVentFlushAuto = CursorUtil.getColumnIndex(_cursor, "ventFlushAuto");
					final int _cursorIndexOfVentCutSet = CursorUtil.getColumnIndex(_cursor, "ventCutSet");
					final int _cursorIndexOfFlared = CursorUtil.getColumnIndex(_cursor, "flared");
					final int _cursorIndexOfFlaredRadius0 = CursorUtil.getColumnIndex(_cursor, "flaredRad0");
					final int _cursorIndexOfFlaredRadius1 = CursorUtil.getColumnIndex(_cursor, "flaredRad1");
					final int _cursorIndexOfPortSubType = CursorUtil.getColumnIndex(_cursor, "portSubType");
					final int _cursorIndexOfPortRectType = CursorUtil.getColumnIndex(_cursor, "portRectType");
					final int _cursorIndexOfVentFlush = CursorUtil.getColumnIndex(_cursor, "ventFlush");
					final int _cursorIndexOfVentCount = CursorUtil.getColumnIndex(_cursor, "ventCnt");
					final int _cursorIndexOfLockFb = CursorUtil.getColumnIndex(_cursor, "lockFb");
					final int _cursorIndexOfCompDimPort = CursorUtil.getColumnIndex(_cursor, "compDimPort");
					final int _cursorIndexOfVentOutLength = CursorUtil.getColumnIndex(_cursor, "ventOutLength");
					final int _cursorIndexOfVentWidth = CursorUtil.getColumnIndex(_cursor, "ventWidth");
					final int _cursorIndexOfVentHeight = CursorUtil.getColumnIndex(_cursor, "ventHeight");
					final int _cursorIndexOfVentLength = CursorUtil.getColumnIndex(_cursor, "ventLength");
					// The columns from ventCutSet1 through ventLength1 fill the fields ending in
					// Alt. Each one pairs with the column of the same name without the trailing 1
					// in the group just above.
					final int _cursorIndexOfVentCutSetAlt = CursorUtil.getColumnIndex(_cursor, "ventCutSet1");
					final int _cursorIndexOfFlaredAlt = CursorUtil.getColumnIndex(_cursor, "flared1");
					final int _cursorIndexOfFlaredRadiusAlt0 = CursorUtil.getColumnIndex(_cursor, "flaredRad01");
					final int _cursorIndexOfFlaredRadiusAlt1 = CursorUtil.getColumnIndex(_cursor, "flaredRad11");
					final int _cursorIndexOfPortSubTypeAlt = CursorUtil.getColumnIndex(_cursor, "portSubType1");
					final int _cursorIndexOfPortRectTypeAlt = CursorUtil.getColumnIndex(_cursor, "portRectType1");
					final int _cursorIndexOfVentFlushAlt = CursorUtil.getColumnIndex(_cursor, "ventFlush1");
					final int _cursorIndexOfVentCountAlt = CursorUtil.getColumnIndex(_cursor, "ventCnt1");
					final int _cursorIndexOfLockFbAlt = CursorUtil.getColumnIndex(_cursor, "lockFb1");
					final int _cursorIndexOfCompDimPortAlt = CursorUtil.getColumnIndex(_cursor, "compDimPort1");
					final int _cursorIndexOfVentOutLengthAlt = CursorUtil.getColumnIndex(_cursor, "ventOutLength1");
					final int _cursorIndexOfVentWidthAlt = CursorUtil.getColumnIndex(_cursor, "ventWidth1");
					final int _cursorIndexOfVentHeightAlt = CursorUtil.getColumnIndex(_cursor, "ventHeight1");
					final int _cursorIndexOfVentLengthAlt = CursorUtil.getColumnIndex(_cursor, "ventLength1");
					final int _cursorIndexOfShapeType = CursorUtil.getColumnIndex(_cursor, "shapeType");
					final int _cursorIndexOfVentOutput = CursorUtil.getColumnIndex(_cursor, "ventOutput");
					// ventMatWidth1 feeds ventMaterialWidthAlt. It sits apart from the other
					// trailing-1 columns but follows the same pairing with ventMatWidth on the
					// line before.
					final int _cursorIndexOfVentMaterialWidth = CursorUtil.getColumnIndex(_cursor, "ventMatWidth");
					final int _cursorIndexOfVentMaterialWidthAlt = CursorUtil.getColumnIndex(_cursor, "ventMatWidth1");
					final int _cursorIndexOfBoxMaterialWidth = CursorUtil.getColumnIndex(_cursor, "boxMatWidth");
					final int _cursorIndexOfMagnetOuter = CursorUtil.getColumnIndex(_cursor, "magnetOuter");
					final int _cursorIndexOfLockVB = CursorUtil.getColumnIndex(_cursor, "lockVB");
					final int _cursorIndexOfCompDimension = CursorUtil.getColumnIndex(_cursor, "compDim");
					final int _cursorIndexOfBoundWidth = CursorUtil.getColumnIndex(_cursor, "boundWidth");
					final int _cursorIndexOfBoundHeight = CursorUtil.getColumnIndex(_cursor, "boundHeight");
					final int _cursorIndexOfBoundLength = CursorUtil.getColumnIndex(_cursor, "boundLength");
					// dw0 and dw1 fill dividerWidthA and dividerWidthB. Both are floats and
					// nothing compares them, so swapping these two strings would silently swap the
					// two widths on every loaded row.
					final int _cursorIndexOfDividerWidthA = CursorUtil.getColumnIndex(_cursor, "dw0");
					final int _cursorIndexOfDividerWidthB = CursorUtil.getColumnIndex(_cursor, "dw1");
					final int _cursorIndexOfDownSide = CursorUtil.getColumnIndex(_cursor, "downSide");
					final int _cursorIndexOfBulkheadDistance = CursorUtil.getColumnIndex(_cursor, "bulkheadDistance");
					final int _cursorIndexOfSpeakerSidesCount = CursorUtil.getColumnIndex(_cursor, "speakerSidesCount");
					// From passiveId through passiveDv, the lookups cover the columns whose fields
					// start with passive. Several of them, such as fp, vap, qmp and pd, use short
					// names that differ from their field names.
					final int _cursorIndexOfPassiveId = CursorUtil.getColumnIndex(_cursor, "passiveId");
					final int _cursorIndexOfPassiveFreq = CursorUtil.getColumnIndex(_cursor, "fp");
					final int _cursorIndexOfPassiveVolume = CursorUtil.getColumnIndex(_cursor, "vap");
					final int _cursorIndexOfPassiveMechanicalQ = CursorUtil.getColumnIndex(_cursor, "qmp");
					final int _cursorIndexOfPassiveMass = CursorUtil.getColumnIndex(_cursor, "pd");
					final int _cursorIndexOfPassiveCutOut = CursorUtil.getColumnIndex(_cursor, "passiveCutOut");
					final int _cursorIndexOfPassiveDepth = CursorUtil.getColumnIndex(_cursor, "passiveDepth");
					final int _cursorIndexOfPassiveDv = CursorUtil.getColumnIndex(_cursor, "passiveDv");
					final int _cursorIndexOfIsobaricBoxType = CursorUtil.getColumnIndex(_cursor, "isobaricBoxType");
					final int _cursorIndexOfIsobaricMatWidth = CursorUtil.getColumnIndex(_cursor, "isobaricMatWidth");
					final int _cursorIndexOfIsobaricDepth = CursorUtil.getColumnIndex(_cursor, "isobaricDepth");
					final int _cursorIndexOfIsobaricSpkMargins = CursorUtil.getColumnIndex(_cursor, "isobaricSpkMargins");
					final int _cursorIndexOfInterior = CursorUtil.getColumnIndex(_cursor, "interior");
					final int _cursorIndexOfInteriorFreq = CursorUtil.getColumnIndex(_cursor, "interiorFreq");
					final int _cursorIndexOfInteriorRise = CursorUtil.getColumnIndex(_cursor, "interiorRise");
					// The single-letter column c and the column rho fill speedOfSound and
					// airDensity. Both are read as double further down.
					final int _cursorIndexOfSpeedOfSound = CursorUtil.getColumnIndex(_cursor, "c");
					final int _cursorIndexOfAirDensity = CursorUtil.getColumnIndex(_cursor, "rho");
					final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "descr");
					final int _cursorIndexOfSharedFlag = CursorUtil.getColumnIndex(_cursor, "shared");
					final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndex(_cursor, "apiVer");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
					// dateAdd and dateEdit are the only columns in this list that go through
					// DateConverter instead of being copied straight into a field.
					final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndex(_cursor, "dateAdd");
					final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndex(_cursor, "dateEdit");
					final int _cursorIndexOfDeletedFlag = CursorUtil.getColumnIndex(_cursor, "deleted");
					final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
					final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
					// graphs, extData and addVolumes fill the fields ending in Json. They are read
					// as plain text below, and nothing in this class parses them.
					final int _cursorIndexOfGraphsJson = CursorUtil.getColumnIndex(_cursor, "graphs");
					final int _cursorIndexOfExtDataJson = CursorUtil.getColumnIndex(_cursor, "extData");
					final int _cursorIndexOfAddVolumesJson = CursorUtil.getColumnIndex(_cursor, "addVolumes");
					// syncState fills status and syncError fills statusText. The index variables
					// are named Status and Notes, so when tracing these two, search by the column
					// string, not by the variable name.
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "syncState");
					final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "syncError");
					// These six lookups exist only in this method. findByIdAndName never reads
					// speakerName, speakerManufName, posRates, negRates, viewCount or chooseCount,
					// so objects from that method keep whatever those fields start with. Here they
					// are filled only when the caller's query produces columns with these names.
					final int _cursorIndexOfExtraStringA = CursorUtil.getColumnIndex(_cursor, "speakerName");
					final int _cursorIndexOfExtraStringB = CursorUtil.getColumnIndex(_cursor, "speakerManufName");
					final int _cursorIndexOfExtraLongA = CursorUtil.getColumnIndex(_cursor, "posRates");
					final int _cursorIndexOfExtraLongB = CursorUtil.getColumnIndex(_cursor, "negRates");
					final int _cursorIndexOfExtraLongC = CursorUtil.getColumnIndex(_cursor, "viewCount");
					final int _cursorIndexOfExtraLongD = CursorUtil.getColumnIndex(_cursor, "chooseCount");
					// getCount sizes the list up front, so adding rows never has to grow its
					// backing array. For a result with 0 rows the list starts empty and is
					// returned empty, never null.
					final List<SpeakerParamsExt> _result = new ArrayList<SpeakerParamsExt>(_cursor.getCount());
					// moveToNext starts before the first row, so this loop visits every row once,
					// in cursor order. An empty result skips the loop entirely.
					while (_cursor.moveToNext()) {
						final SpeakerParamsExt _item;
						// A new object is made for each row, so rows never share an instance and
						// editing one element of the returned list leaves the others unchanged.
						// Fields whose columns are absent keep whatever values the
						// SpeakerParamsExt constructor leaves them with.
						_item = new SpeakerParamsExt();
						// Every field below is guarded by its own index check, so a column missing
						// from the result leaves that field untouched instead of throwing. id is
						// read with getLong and no NULL check; with the SQLite-backed cursor a
						// NULL comes back as 0.
						if (_cursorIndexOfId != -1) {
							final long _tmp;
							_tmp = _cursor.getLong(_cursorIndexOfId);
							_item.recordId = _tmp;
						}
						if (_cursorIndexOfName != -1) {
							// Text columns are checked with isNull first, so NULL always ends up
							// as null in the field whatever the cursor's getString would do. The
							// same pattern is used for speakerUuid, descr, uuid, graphs, extData,
							// addVolumes, syncError and the two extra name columns.
							if (_cursor.isNull(_cursorIndexOfName)) {
								_item.name = null;
							} else {
								_item.name = _cursor.getString(_cursorIndexOfName);
							}
						}
						// speakerId is a primitive long, so unlike speakerUuid just below it
						// cannot hold null. A NULL in this column comes back from the
						// SQLite-backed cursor as 0.
						if (_cursorIndexOfSpeakerId != -1) {
							final long _tmp_1;
							_tmp_1 = _cursor.getLong(_cursorIndexOfSpeakerId);
							_item.speakerId = _tmp_1;
						}
						if (_cursorIndexOfSpeakerUuid != -1) {
							if (_cursor.isNull(_cursorIndexOfSpeakerUuid)) {
								_item.speakerUuid = null;
							} else {
								_item.speakerUuid = _cursor.getString(_cursorIndexOfSpeakerUuid);
							}
						}
						// speakerSource, computationModel and parametersType are read with getInt
						// into int fields. As with every primitive read in this loop, a NULL
						// cannot be told apart from a stored 0.
						if (_cursorIndexOfSpeakerSource != -1) {
							final int _tmp_2;
							_tmp_2 = _cursor.getInt(_cursorIndexOfSpeakerSource);
							_item.speakerSource = _tmp_2;
						}
						if (_cursorIndexOfComputationModel != -1) {
							final int _tmp_3;
							_tmp_3 = _cursor.getInt(_cursorIndexOfComputationModel);
							_item.computationModel = _tmp_3;
						}
						if (_cursorIndexOfParametersType != -1) {
							final int _tmp_4;
							_tmp_4 = _cursor.getInt(_cursorIndexOfParametersType);
							_item.parametersType = _tmp_4;
						}
						// The columns from fs through rms are all read with getFloat, so a REAL
						// that SQLite stores at double precision is narrowed to float here. For
						// example, a stored 0.1 becomes 0.1f, which is about 0.10000000149 as a
						// double. Comparisons between these fields and doubles computed elsewhere
						// need to allow for that difference.
						if (_cursorIndexOfResonanceFreq != -1) {
							final float _tmp_5;
							_tmp_5 = _cursor.getFloat(_cursorIndexOfResonanceFreq);
							_item.resonanceFreq = _tmp_5;
						}
						if (_cursorIndexOfEquivalentVolume != -1) {
							final float _tmp_6;
							_tmp_6 = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
							_item.equivalentVolume = _tmp_6;
						}
						if (_cursorIndexOfTotalQ != -1) {
							final float _tmp_7;
							_tmp_7 = _cursor.getFloat(_cursorIndexOfTotalQ);
							_item.totalQ = _tmp_7;
						}
						if (_cursorIndexOfElectricalQ != -1) {
							final float _tmp_8;
							_tmp_8 = _cursor.getFloat(_cursorIndexOfElectricalQ);
							_item.electricalQ = _tmp_8;
						}
						if (_cursorIndexOfMechanicalQ != -1) {
							final float _tmp_9;
							_tmp_9 = _cursor.getFloat(_cursorIndexOfMechanicalQ);
							_item.mechanicalQ = _tmp_9;
						}
						if (_cursorIndexOfDisplacementVolume != -1) {
							final float _tmp_10;
							_tmp_10 = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
							_item.displacementVolume = _tmp_10;
						}
						if (_cursorIndexOfDiaphragmArea != -1) {
							final float _tmp_11;
							_tmp_11 = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
							_item.diaphragmArea = _tmp_11;
						}
						if (_cursorIndexOfMaxExcursion != -1) {
							final float _tmp_12;
							_tmp_12 = _cursor.getFloat(_cursorIndexOfMaxExcursion);
							_item.maxExcursion = _tmp_12;
						}
						if (_cursorIndexOfSoundPressureLevel != -1) {
							final float _tmp_13;
							_tmp_13 = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
							_item.soundPressureLevel = _tmp_13;
						}
						if (_cursorIndexOfForceFactor != -1) {
							final float _tmp_14;
							_tmp_14 = _cursor.getFloat(_cursorIndexOfForceFactor);
							_item.forceFactor = _tmp_14;
						}
						if (_cursorIndexOfComplianceMs != -1) {
							final float _tmp_15;
							_tmp_15 = _cursor.getFloat(_cursorIndexOfComplianceMs);
							_item.complianceMs = _tmp_15;
						}
						if (_cursorIndexOfMovingMass != -1) {
							final float _tmp_16;
							_tmp_16 = _cursor.getFloat(_cursorIndexOfMovingMass);
							_item.movingMass = _tmp_16;
						}
						if (_cursorIndexOfMovingMassWithAir != -1) {
							final float _tmp_17;
							_tmp_17 = _cursor.getFloat(_cursorIndexOfMovingMassWithAir);
							_item.movingMassWithAir = _tmp_17;
						}
						if (_cursorIndexOfVoiceCoilResistance != -1) {
							final float _tmp_18;
							_tmp_18 = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
							_item.voiceCoilResistance = _tmp_18;
						}
						if (_cursorIndexOfVoiceCoilInductance != -1) {
							final float _tmp_19;
							_tmp_19 = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
							_item.voiceCoilInductance = _tmp_19;
						}
						if (_cursorIndexOfPowerRms != -1) {
							final float _tmp_20;
							_tmp_20 = _cursor.getFloat(_cursorIndexOfPowerRms);
							_item.powerRms = _tmp_20;
						}
						// Unlike rms and sdv on either side, powerPeak is read with getInt. Any
						// fractional part stored in this column is dropped on load; a stored 12.7
						// arrives as 12.
						if (_cursorIndexOfPowerPeak != -1) {
							final int _tmp_21;
							_tmp_21 = _cursor.getInt(_cursorIndexOfPowerPeak);
							_item.powerPeak = _tmp_21;
						}
						if (_cursorIndexOfSurfaceDisplacement != -1) {
							final float _tmp_22;
							_tmp_22 = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
							_item.surfaceDisplacement = _tmp_22;
						}
						if (_cursorIndexOfCutOutFreq != -1) {
							final float _tmp_23;
							_tmp_23 = _cursor.getFloat(_cursorIndexOfCutOutFreq);
							_item.cutOutFreq = _tmp_23;
						}
						if (_cursorIndexOfDepth != -1) {
							final float _tmp_24;
							_tmp_24 = _cursor.getFloat(_cursorIndexOfDepth);
							_item.depth = _tmp_24;
						}
						if (_cursorIndexOfMagnetDiameter != -1) {
							final float _tmp_25;
							_tmp_25 = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
							_item.magnetDiameter = _tmp_25;
						}
						// The block from coilsConnection through seriesCount reads seven int
						// columns. Each value is copied exactly as stored, with no range check.
						if (_cursorIndexOfCoilsConnection != -1) {
							final int _tmp_26;
							_tmp_26 = _cursor.getInt(_cursorIndexOfCoilsConnection);
							_item.coilsConnection = _tmp_26;
						}
						if (_cursorIndexOfSpeakerNumberType != -1) {
							final int _tmp_27;
							_tmp_27 = _cursor.getInt(_cursorIndexOfSpeakerNumberType);
							_item.speakerNumberType = _tmp_27;
						}
						if (_cursorIndexOfSpeakerNumberSubType != -1) {
							final int _tmp_28;
							_tmp_28 = _cursor.getInt(_cursorIndexOfSpeakerNumberSubType);
							_item.speakerNumberSubType = _tmp_28;
						}
						if (_cursorIndexOfSpeakerNumberMult != -1) {
							final int _tmp_29;
							_tmp_29 = _cursor.getInt(_cursorIndexOfSpeakerNumberMult);
							_item.speakerNumberMult = _tmp_29;
						}
						if (_cursorIndexOfSpeakersConnection != -1) {
							final int _tmp_30;
							_tmp_30 = _cursor.getInt(_cursorIndexOfSpeakersConnection);
							_item.speakersConnection = _tmp_30;
						}
						if (_cursorIndexOfParallelCount != -1) {
							final int _tmp_31;
							_tmp_31 = _cursor.getInt(_cursorIndexOfParallelCount);
							_item.parallelCount = _tmp_31;
						}
						if (_cursorIndexOfSeriesCount != -1) {
							final int _tmp_32;
							_tmp_32 = _cursor.getInt(_cursorIndexOfSeriesCount);
							_item.seriesCount = _tmp_32;
						}
						// ql fills leakageQ as a float, placed between the int connection counts
						// above and the int box type codes below.
						if (_cursorIndexOfLeakageQ != -1) {
							final float _tmp_33;
							_tmp_33 = _cursor.getFloat(_cursorIndexOfLeakageQ);
							_item.leakageQ = _tmp_33;
						}
						if (_cursorIndexOfBoxType != -1) {
							final int _tmp_34;
							_tmp_34 = _cursor.getInt(_cursorIndexOfBoxType);
							_item.boxType = _tmp_34;
						}
						if (_cursorIndexOfBoxSubType != -1) {
							final int _tmp_35;
							_tmp_35 = _cursor.getInt(_cursorIndexOfBoxSubType);
							_item.boxSubType = _tmp_35;
						}
						// vbClose and vbVent fill two separate volume fields, closedBoxVolume and
						// ventedBoxVolume. Both are always read when present, whatever boxType
						// holds.
						if (_cursorIndexOfClosedBoxVolume != -1) {
							final float _tmp_36;
							_tmp_36 = _cursor.getFloat(_cursorIndexOfClosedBoxVolume);
							_item.closedBoxVolume = _tmp_36;
						}
						if (_cursorIndexOfVentedBoxVolume != -1) {
							final float _tmp_37;
							_tmp_37 = _cursor.getFloat(_cursorIndexOfVentedBoxVolume);
							_item.ventedBoxVolume = _tmp_37;
						}
						if (_cursorIndexOfBoxTuningFreq != -1) {
							final float _tmp_38;
							_tmp_38 = _cursor.getFloat(_cursorIndexOfBoxTuningFreq);
							_item.boxTuningFreq = _tmp_38;
						}
						if (_cursorIndexOfBoxTuningFreqAlt != -1) {
							final float _tmp_39;
							_tmp_39 = _cursor.getFloat(_cursorIndexOfBoxTuningFreqAlt);
							_item.boxTuningFreqAlt = _tmp_39;
						}
						if (_cursorIndexOfVentFlushAuto != -1) {
							final int _tmp_40;
							_tmp_40 = _cursor.getInt(_cursorIndexOfVentFlushAuto);
							_item.ventFlushAuto = _tmp_40;
						}
						if (_cursorIndexOfVentCutSet != -1) {
							final int _tmp_41;
							_tmp_41 = _cursor.getInt(_cursorIndexOfVentCutSet);
							_item.ventCutSet = _tmp_41;
						}
						if (_cursorIndexOfFlared != -1) {
							final int _tmp_42;
							_tmp_42 = _cursor.getInt(_cursorIndexOfFlared);
							_item.flared = _tmp_42;
						}
						// flaredRad0 and flaredRad1 are read with getDouble and keep full
						// precision, while the vent measurements around them are floats. If a
						// matching field on SpeakerParamsExt were changed to float, assigning this
						// double to it would no longer compile.
						if (_cursorIndexOfFlaredRadius0 != -1) {
							final double _tmp_43;
							_tmp_43 = _cursor.getDouble(_cursorIndexOfFlaredRadius0);
							_item.flaredRadius0 = _tmp_43;
						}
						if (_cursorIndexOfFlaredRadius1 != -1) {
							final double _tmp_44;
							_tmp_44 = _cursor.getDouble(_cursorIndexOfFlaredRadius1);
							_item.flaredRadius1 = _tmp_44;
						}
						if (_cursorIndexOfPortSubType != -1) {
							final int _tmp_45;
							_tmp_45 = _cursor.getInt(_cursorIndexOfPortSubType);
							_item.portSubType = _tmp_45;
						}
						if (_cursorIndexOfPortRectType != -1) {
							final int _tmp_46;
							_tmp_46 = _cursor.getInt(_cursorIndexOfPortRectType);
							_item.portRectType = _tmp_46;
						}
						if (_cursorIndexOfVentFlush != -1) {
							final int _tmp_47;
							_tmp_47 = _cursor.getInt(_cursorIndexOfVentFlush);
							_item.ventFlush = _tmp_47;
						}
						if (_cursorIndexOfVentCount != -1) {
							final int _tmp_48;
							_tmp_48 = _cursor.getInt(_cursorIndexOfVentCount);
							_item.ventCount = _tmp_48;
						}
						if (_cursorIndexOfLockFb != -1) {
							final int _tmp_49;
							_tmp_49 = _cursor.getInt(_cursorIndexOfLockFb);
							_item.lockFb = _tmp_49;
						}
						if (_cursorIndexOfCompDimPort != -1) {
							final int _tmp_50;
							_tmp_50 = _cursor.getInt(_cursorIndexOfCompDimPort);
							_item.compDimPort = _tmp_50;
						}
						if (_cursorIndexOfVentOutLength != -1) {
							final float _tmp_51;
							_tmp_51 = _cursor.getFloat(_cursorIndexOfVentOutLength);
							_item.ventOutLength = _tmp_51;
						}
						if (_cursorIndexOfVentWidth != -1) {
							final float _tmp_52;
							_tmp_52 = _cursor.getFloat(_cursorIndexOfVentWidth);
							_item.ventWidth = _tmp_52;
						}
						if (_cursorIndexOfVentHeight != -1) {
							final float _tmp_53;
							_tmp_53 = _cursor.getFloat(_cursorIndexOfVentHeight);
							_item.ventHeight = _tmp_53;
						}
						if (_cursorIndexOfVentLength != -1) {
							final float _tmp_54;
							_tmp_54 = _cursor.getFloat(_cursorIndexOfVentLength);
							_item.ventLength = _tmp_54;
						}
						// The Alt group mirrors the port group read above, field for field and
						// getter for getter, from columns with a trailing 1. A change to one
						// group's getter or field type has a twin in the other group that is not
						// updated automatically.
						if (_cursorIndexOfVentCutSetAlt != -1) {
							final int _tmp_55;
							_tmp_55 = _cursor.getInt(_cursorIndexOfVentCutSetAlt);
							_item.ventCutSetAlt = _tmp_55;
						}
						if (_cursorIndexOfFlaredAlt != -1) {
							final int _tmp_56;
							_tmp_56 = _cursor.getInt(_cursorIndexOfFlaredAlt);
							_item.flaredAlt = _tmp_56;
						}
						if (_cursorIndexOfFlaredRadiusAlt0 != -1) {
							final double _tmp_57;
							_tmp_57 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt0);
							_item.flaredRadiusAlt0 = _tmp_57;
						}
						if (_cursorIndexOfFlaredRadiusAlt1 != -1) {
							final double _tmp_58;
							_tmp_58 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt1);
							_item.flaredRadiusAlt1 = _tmp_58;
						}
						if (_cursorIndexOfPortSubTypeAlt != -1) {
							final int _tmp_59;
							_tmp_59 = _cursor.getInt(_cursorIndexOfPortSubTypeAlt);
							_item.portSubTypeAlt = _tmp_59;
						}
						if (_cursorIndexOfPortRectTypeAlt != -1) {
							final int _tmp_60;
							_tmp_60 = _cursor.getInt(_cursorIndexOfPortRectTypeAlt);
							_item.portRectTypeAlt = _tmp_60;
						}
						if (_cursorIndexOfVentFlushAlt != -1) {
							final int _tmp_61;
							_tmp_61 = _cursor.getInt(_cursorIndexOfVentFlushAlt);
							_item.ventFlushAlt = _tmp_61;
						}
						if (_cursorIndexOfVentCountAlt != -1) {
							final int _tmp_62;
							_tmp_62 = _cursor.getInt(_cursorIndexOfVentCountAlt);
							_item.ventCountAlt = _tmp_62;
						}
						if (_cursorIndexOfLockFbAlt != -1) {
							final int _tmp_63;
							_tmp_63 = _cursor.getInt(_cursorIndexOfLockFbAlt);
							_item.lockFbAlt = _tmp_63;
						}
						if (_cursorIndexOfCompDimPortAlt != -1) {
							final int _tmp_64;
							_tmp_64 = _cursor.getInt(_cursorIndexOfCompDimPortAlt);
							_item.compDimPortAlt = _tmp_64;
						}
						if (_cursorIndexOfVentOutLengthAlt != -1) {
							final float _tmp_65;
							_tmp_65 = _cursor.getFloat(_cursorIndexOfVentOutLengthAlt);
							_item.ventOutLengthAlt = _tmp_65;
						}
						if (_cursorIndexOfVentWidthAlt != -1) {
							final float _tmp_66;
							_tmp_66 = _cursor.getFloat(_cursorIndexOfVentWidthAlt);
							_item.ventWidthAlt = _tmp_66;
						}
						if (_cursorIndexOfVentHeightAlt != -1) {
							final float _tmp_67;
							_tmp_67 = _cursor.getFloat(_cursorIndexOfVentHeightAlt);
							_item.ventHeightAlt = _tmp_67;
						}
						if (_cursorIndexOfVentLengthAlt != -1) {
							final float _tmp_68;
							_tmp_68 = _cursor.getFloat(_cursorIndexOfVentLengthAlt);
							_item.ventLengthAlt = _tmp_68;
						}
						// shapeType and ventOutput are single int codes, copied as stored with no
						// check against a set of allowed values.
						if (_cursorIndexOfShapeType != -1) {
							final int _tmp_69;
							_tmp_69 = _cursor.getInt(_cursorIndexOfShapeType);
							_item.shapeType = _tmp_69;
						}
						if (_cursorIndexOfVentOutput != -1) {
							final int _tmp_70;
							_tmp_70 = _cursor.getInt(_cursorIndexOfVentOutput);
							_item.ventOutput = _tmp_70;
						}
						// ventMatWidth and ventMatWidth1 are read as floats, keeping their pairing
						// even though they are not next to the rest of the Alt group.
						if (_cursorIndexOfVentMaterialWidth != -1) {
							final float _tmp_71;
							_tmp_71 = _cursor.getFloat(_cursorIndexOfVentMaterialWidth);
							_item.ventMaterialWidth = _tmp_71;
						}
						if (_cursorIndexOfVentMaterialWidthAlt != -1) {
							final float _tmp_72;
							_tmp_72 = _cursor.getFloat(_cursorIndexOfVentMaterialWidthAlt);
							_item.ventMaterialWidthAlt = _tmp_72;
						}
						if (_cursorIndexOfBoxMaterialWidth != -1) {
							final float _tmp_73;
							_tmp_73 = _cursor.getFloat(_cursorIndexOfBoxMaterialWidth);
							_item.boxMaterialWidth = _tmp_73;
						}
						if (_cursorIndexOfMagnetOuter != -1) {
							final int _tmp_74;
							_tmp_74 = _cursor.getInt(_cursorIndexOfMagnetOuter);
							_item.magnetOuter = _tmp_74;
						}
						if (_cursorIndexOfLockVB != -1) {
							final int _tmp_75;
							_tmp_75 = _cursor.getInt(_cursorIndexOfLockVB);
							_item.lockVB = _tmp_75;
						}
						if (_cursorIndexOfCompDimension != -1) {
							final int _tmp_76;
							_tmp_76 = _cursor.getInt(_cursorIndexOfCompDimension);
							_item.compDimension = _tmp_76;
						}
						// boundWidth, boundHeight and boundLength are three float dimensions read
						// in that order. Swapping their column strings would swap the dimensions
						// with no error.
						if (_cursorIndexOfBoundWidth != -1) {
							final float _tmp_77;
							_tmp_77 = _cursor.getFloat(_cursorIndexOfBoundWidth);
							_item.boundWidth = _tmp_77;
						}
						if (_cursorIndexOfBoundHeight != -1) {
							final float _tmp_78;
							_tmp_78 = _cursor.getFloat(_cursorIndexOfBoundHeight);
							_item.boundHeight = _tmp_78;
						}
						if (_cursorIndexOfBoundLength != -1) {
							final float _tmp_79;
							_tmp_79 = _cursor.getFloat(_cursorIndexOfBoundLength);
							_item.boundLength = _tmp_79;
						}
						if (_cursorIndexOfDividerWidthA != -1) {
							final float _tmp_80;
							_tmp_80 = _cursor.getFloat(_cursorIndexOfDividerWidthA);
							_item.dividerWidthA = _tmp_80;
						}
						if (_cursorIndexOfDividerWidthB != -1) {
							final float _tmp_81;
							_tmp_81 = _cursor.getFloat(_cursorIndexOfDividerWidthB);
							_item.dividerWidthB = _tmp_81;
						}
						if (_cursorIndexOfDownSide != -1) {
							final int _tmp_82;
							_tmp_82 = _cursor.getInt(_cursorIndexOfDownSide);
							_item.downSide = _tmp_82;
						}
						// bulkheadDistance is a double, while the bound and divider dimensions
						// just before it are floats, so precision differs between these
						// neighbouring measurements.
						if (_cursorIndexOfBulkheadDistance != -1) {
							final double _tmp_83;
							_tmp_83 = _cursor.getDouble(_cursorIndexOfBulkheadDistance);
							_item.bulkheadDistance = _tmp_83;
						}
						if (_cursorIndexOfSpeakerSidesCount != -1) {
							final int _tmp_84;
							_tmp_84 = _cursor.getInt(_cursorIndexOfSpeakerSidesCount);
							_item.speakerSidesCount = _tmp_84;
						}
						// passiveId is read into an int, whereas recordId and speakerId are longs.
						// A value beyond the int range would not be read back intact here.
						if (_cursorIndexOfPassiveId != -1) {
							final int _tmp_85;
							_tmp_85 = _cursor.getInt(_cursorIndexOfPassiveId);
							_item.passiveId = _tmp_85;
						}
						// The passive group from fp through passiveDv is read entirely with
						// getDouble.
						if (_cursorIndexOfPassiveFreq != -1) {
							final double _tmp_86;
							_tmp_86 = _cursor.getDouble(_cursorIndexOfPassiveFreq);
							_item.passiveFreq = _tmp_86;
						}
						if (_cursorIndexOfPassiveVolume != -1) {
							final double _tmp_87;
							_tmp_87 = _cursor.getDouble(_cursorIndexOfPassiveVolume);
							_item.passiveVolume = _tmp_87;
						}
						if (_cursorIndexOfPassiveMechanicalQ != -1) {
							final double _tmp_88;
							_tmp_88 = _cursor.getDouble(_cursorIndexOfPassiveMechanicalQ);
							_item.passiveMechanicalQ = _tmp_88;
						}
						if (_cursorIndexOfPassiveMass != -1) {
							final double _tmp_89;
							_tmp_89 = _cursor.getDouble(_cursorIndexOfPassiveMass);
							_item.passiveMass = _tmp_89;
						}
						if (_cursorIndexOfPassiveCutOut != -1) {
							final double _tmp_90;
							_tmp_90 = _cursor.getDouble(_cursorIndexOfPassiveCutOut);
							_item.passiveCutOut = _tmp_90;
						}
						if (_cursorIndexOfPassiveDepth != -1) {
							final double _tmp_91;
							_tmp_91 = _cursor.getDouble(_cursorIndexOfPassiveDepth);
							_item.passiveDepth = _tmp_91;
						}
						if (_cursorIndexOfPassiveDv != -1) {
							final double _tmp_92;
							_tmp_92 = _cursor.getDouble(_cursorIndexOfPassiveDv);
							_item.passiveDv = _tmp_92;
						}
						// isobaricBoxType is the only int in the isobaric group. Its three
						// measurements, isobaricMatWidth, isobaricDepth and isobaricSpkMargins,
						// are doubles.
						if (_cursorIndexOfIsobaricBoxType != -1) {
							final int _tmp_93;
							_tmp_93 = _cursor.getInt(_cursorIndexOfIsobaricBoxType);
							_item.isobaricBoxType = _tmp_93;
						}
						if (_cursorIndexOfIsobaricMatWidth != -1) {
							final double _tmp_94;
							_tmp_94 = _cursor.getDouble(_cursorIndexOfIsobaricMatWidth);
							_item.isobaricMatWidth = _tmp_94;
						}
						if (_cursorIndexOfIsobaricDepth != -1) {
							final double _tmp_95;
							_tmp_95 = _cursor.getDouble(_cursorIndexOfIsobaricDepth);
							_item.isobaricDepth = _tmp_95;
						}
						if (_cursorIndexOfIsobaricSpkMargins != -1) {
							final double _tmp_96;
							_tmp_96 = _cursor.getDouble(_cursorIndexOfIsobaricSpkMargins);
							_item.isobaricSpkMargins = _tmp_96;
						}
						// interior and interiorRise are ints, while interiorFreq between them is a
						// float. Check which getter to use before adding another interior setting.
						if (_cursorIndexOfInterior != -1) {
							final int _tmp_97;
							_tmp_97 = _cursor.getInt(_cursorIndexOfInterior);
							_item.interior = _tmp_97;
						}
						if (_cursorIndexOfInteriorFreq != -1) {
							final float _tmp_98;
							_tmp_98 = _cursor.getFloat(_cursorIndexOfInteriorFreq);
							_item.interiorFreq = _tmp_98;
						}
						if (_cursorIndexOfInteriorRise != -1) {
							final int _tmp_99;
							_tmp_99 = _cursor.getInt(_cursorIndexOfInteriorRise);
							_item.interiorRise = _tmp_99;
						}
						// speedOfSound and airDensity come in as doubles with no NULL check. The
						// SQLite-backed cursor yields 0.0 for a NULL in either column.
						if (_cursorIndexOfSpeedOfSound != -1) {
							final double _tmp_100;
							_tmp_100 = _cursor.getDouble(_cursorIndexOfSpeedOfSound);
							_item.speedOfSound = _tmp_100;
						}
						if (_cursorIndexOfAirDensity != -1) {
							final double _tmp_101;
							_tmp_101 = _cursor.getDouble(_cursorIndexOfAirDensity);
							_item.airDensity = _tmp_101;
						}
						if (_cursorIndexOfDescription != -1) {
							if (_cursor.isNull(_cursorIndexOfDescription)) {
								_item.description = null;
							} else {
								_item.description = _cursor.getString(_cursorIndexOfDescription);
							}
						}
						// The columns shared, apiVer and userId are all read into long fields,
						// including shared, whose field is named sharedFlag.
						if (_cursorIndexOfSharedFlag != -1) {
							final long _tmp_102;
							_tmp_102 = _cursor.getLong(_cursorIndexOfSharedFlag);
							_item.sharedFlag = _tmp_102;
						}
						if (_cursorIndexOfApiVersion != -1) {
							final long _tmp_103;
							_tmp_103 = _cursor.getLong(_cursorIndexOfApiVersion);
							_item.apiVersion = _tmp_103;
						}
						if (_cursorIndexOfUserId != -1) {
							final long _tmp_104;
							_tmp_104 = _cursor.getLong(_cursorIndexOfUserId);
							_item.userId = _tmp_104;
						}
						// The boxed Long keeps NULL apart from 0: it is null when the column is
						// NULL and the stored number otherwise. That value, null or not, is handed
						// to DateConverter.millisToDate, and whatever the converter returns
						// becomes dateAdded.
						if (_cursorIndexOfDateAdded != -1) {
							final Long _tmp_105;
							if (_cursor.isNull(_cursorIndexOfDateAdded)) {
								_tmp_105 = null;
							} else {
								_tmp_105 = _cursor.getLong(_cursorIndexOfDateAdded);
							}
							_item.dateAdded = DateConverter.millisToDate(_tmp_105);
						}
						if (_cursorIndexOfDateEdited != -1) {
							final Long _tmp_106;
							if (_cursor.isNull(_cursorIndexOfDateEdited)) {
								_tmp_106 = null;
							} else {
								_tmp_106 = _cursor.getLong(_cursorIndexOfDateEdited);
							}
							_item.dateEdited = DateConverter.millisToDate(_tmp_106);
						}
						// deleted is read as a plain int, and every row is loaded whatever its
						// value. This method does no filtering of its own, so leaving deleted rows
						// out is up to the caller's query.
						if (_cursorIndexOfDeletedFlag != -1) {
							final int _tmp_107;
							_tmp_107 = _cursor.getInt(_cursorIndexOfDeletedFlag);
							_item.deletedFlag = _tmp_107;
						}
						if (_cursorIndexOfUuid != -1) {
							if (_cursor.isNull(_cursorIndexOfUuid)) {
								_item.uuid = null;
							} else {
								_item.uuid = _cursor.getString(_cursorIndexOfUuid);
							}
						}
						// version is an int field, separate from apiVer, which was read above as a
						// long.
						if (_cursorIndexOfVersion != -1) {
							final int _tmp_108;
							_tmp_108 = _cursor.getInt(_cursorIndexOfVersion);
							_item.version = _tmp_108;
						}
						// graphs, extData and addVolumes are copied as raw strings, with NULL kept
						// as null. Nothing here parses or checks their content.
						if (_cursorIndexOfGraphsJson != -1) {
							if (_cursor.isNull(_cursorIndexOfGraphsJson)) {
								_item.graphsJson = null;
							} else {
								_item.graphsJson = _cursor.getString(_cursorIndexOfGraphsJson);
							}
						}
						if (_cursorIndexOfExtDataJson != -1) {
							if (_cursor.isNull(_cursorIndexOfExtDataJson)) {
								_item.extDataJson = null;
							} else {
								_item.extDataJson = _cursor.getString(_cursorIndexOfExtDataJson);
							}
						}
						if (_cursorIndexOfAddVolumesJson != -1) {
							if (_cursor.isNull(_cursorIndexOfAddVolumesJson)) {
								_item.addVolumesJson = null;
							} else {
								_item.addVolumesJson = _cursor.getString(_cursorIndexOfAddVolumesJson);
							}
						}
						// status is an int read from syncState with no NULL check. statusText,
						// just below, keeps a NULL syncError as null.
						if (_cursorIndexOfStatus != -1) {
							final int _tmp_109;
							_tmp_109 = _cursor.getInt(_cursorIndexOfStatus);
							_item.status = _tmp_109;
						}
						if (_cursorIndexOfNotes != -1) {
							if (_cursor.isNull(_cursorIndexOfNotes)) {
								_item.statusText = null;
							} else {
								_item.statusText = _cursor.getString(_cursorIndexOfNotes);
							}
						}
						// speakerName and speakerManufName are filled only by this method, and
						// only when the caller's query returns columns with those exact names.
						if (_cursorIndexOfExtraStringA != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraStringA)) {
								_item.speakerName = null;
							} else {
								_item.speakerName = _cursor.getString(_cursorIndexOfExtraStringA);
							}
						}
						if (_cursorIndexOfExtraStringB != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraStringB)) {
								_item.speakerManufName = null;
							} else {
								_item.speakerManufName = _cursor.getString(_cursorIndexOfExtraStringB);
							}
						}
						// posRates through chooseCount are boxed Long fields, so unlike the other
						// numeric fields they can hold null. The isNull check keeps a NULL column
						// as null instead of 0. For example, a row with posRates 12 and negRates
						// NULL yields posRates 12L and negRates null.
						if (_cursorIndexOfExtraLongA != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraLongA)) {
								_item.posRates = null;
							} else {
								_item.posRates = _cursor.getLong(_cursorIndexOfExtraLongA);
							}
						}
						if (_cursorIndexOfExtraLongB != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraLongB)) {
								_item.negRates = null;
							} else {
								_item.negRates = _cursor.getLong(_cursorIndexOfExtraLongB);
							}
						}
						if (_cursorIndexOfExtraLongC != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraLongC)) {
								_item.viewCount = null;
							} else {
								_item.viewCount = _cursor.getLong(_cursorIndexOfExtraLongC);
							}
						}
						if (_cursorIndexOfExtraLongD != -1) {
							if (_cursor.isNull(_cursorIndexOfExtraLongD)) {
								_item.chooseCount = null;
							} else {
								_item.chooseCount = _cursor.getLong(_cursorIndexOfExtraLongD);
							}
						}
						// Items are appended in cursor order, so the list follows the ORDER BY in
						// the caller's query, or SQLite's unspecified order if the query has none.
						_result.add(_item);
					}
					// This returns from inside the try, but the finally block still closes the
					// cursor before the list reaches the Single. The list holds only copied
					// values, so it does not need the cursor to stay open.
					return _result;
				} finally {
					// Runs on success and on any exception alike, freeing the cursor. The caller's
					// query object is left as it is.
					_cursor.close();
				}
			}
		});
	}

	/**
	 * Blocking lookup of one project row that returns null when nothing matches. Unlike
	 * observeAll, it owns its SQL and statement, expects the full set of columns it reads, and
	 * throws at once if any is missing. It runs on the calling thread.
	 */
	@Override
	public SpeakerParamsExt findByIdAndName(final long id, final String uuid) {
		// A row matches when its id equals the id argument, or when its id is 0 or negative and
		// its uuid equals the uuid argument. For example, id 7 with uuid "u1" finds row 7, while
		// id 0 with uuid "u1" also finds a row stored with id -3 and uuid "u1". LIMIT 0,1 means
		// offset 0 and at most one row. With no ORDER BY, if the two branches match different
		// rows, SQLite decides which comes back.
		final String _sql = "SELECT * FROM DBProject WHERE id=? OR (id<=0 AND uuid=?) LIMIT 0,1";
		// acquire takes a statement from Room's pool sized for two bind arguments. It must be
		// handed back with release, which the finally block does after closing the cursor.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		// Bind positions are 1-based and follow the order of the question marks: position 1 is the
		// id and position 2 is the uuid.
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		_argIndex = 2;
		// A null uuid is bound as SQL NULL. uuid=NULL is never true in SQL, so only the id branch
		// can then match, and a null uuid with id 0 finds a row only if one has id exactly 0.
		if (uuid == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, uuid);
		}
		// Room check that throws when this blocking call is made while a suspending transaction is
		// in progress, so the query never runs in that state.
		database.assertNotSuspendingTransaction();
		// The same helper as in observeAll, with no copy and no cancellation signal. Both the
		// statement and the cursor are freed in the finally block below.
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		// The try covers the column lookups as well as the reads, so an exception for a missing
		// column still closes the cursor and releases the statement.
		try {
			// getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. A
			// result that lacks any of these 118 columns therefore fails the whole call before any
			// row is read, which is why the reads below need no -1 checks.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
			final int _cursorIndexOfSpeakerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerUuid");
			final int _cursorIndexOfSpeakerSource = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSource");
			final int _cursorIndexOfComputationModel = CursorUtil.getColumnIndexOrThrow(_cursor, "computationModel");
			final int _cursorIndexOfParametersType = CursorUtil.getColumnIndexOrThrow(_cursor, "parametersType");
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
			// Same column-to-field pairing as in observeAll: fb1 goes to the Alt tuning field here
			// too. Any rename must be made in both lookup lists.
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
			// dw0 and dw1 map to dividerWidthA and dividerWidthB, exactly as in observeAll, so
			// both methods load the two widths the same way round.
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
			// dateAdd and dateEdit are looked up here like any other column. Their conversion
			// happens where the fields are set further down.
			final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
			final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
			final int _cursorIndexOfDeletedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
			final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
			final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
			final int _cursorIndexOfGraphsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "graphs");
			final int _cursorIndexOfExtDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
			final int _cursorIndexOfAddVolumesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addVolumes");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
			// The lookups stop at syncError. The six extra columns that observeAll reads are never
			// looked up here, so speakerName, speakerManufName, posRates, negRates, viewCount and
			// chooseCount are never set by this method.
			final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "syncError");
			// Declared final with no value and assigned on exactly one of the two branches below.
			// The compiler therefore makes sure the method never returns it unset.
			final SpeakerParamsExt _result;
			// moveToFirst is false for an empty result, which sends control to the null branch.
			// With LIMIT 1 there is never a second row to consider.
			if (_cursor.moveToFirst()) {
				// Fields are filled in the same order and with the same getters as in observeAll,
				// but without -1 guards, because every index is known to be valid.
				_result = new SpeakerParamsExt();
				final long _tmp;
				// recordId comes from the id column through getLong. As elsewhere, a NULL here
				// cannot be told apart from 0.
				_tmp = _cursor.getLong(_cursorIndexOfId);
				_result.recordId = _tmp;
				// name is the first nullable column. isNull keeps a NULL as null rather than
				// turning it into an empty string.
				if (_cursor.isNull(_cursorIndexOfName)) {
					_result.name = null;
				} else {
					_result.name = _cursor.getString(_cursorIndexOfName);
				}
				final long _tmp_1;
				_tmp_1 = _cursor.getLong(_cursorIndexOfSpeakerId);
				_result.speakerId = _tmp_1;
				if (_cursor.isNull(_cursorIndexOfSpeakerUuid)) {
					_result.speakerUuid = null;
				} else {
					_result.speakerUuid = _cursor.getString(_cursorIndexOfSpeakerUuid);
				}
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfSpeakerSource);
				_result.speakerSource = _tmp_2;
				final int _tmp_3;
				_tmp_3 = _cursor.getInt(_cursorIndexOfComputationModel);
				_result.computationModel = _tmp_3;
				final int _tmp_4;
				_tmp_4 = _cursor.getInt(_cursorIndexOfParametersType);
				_result.parametersType = _tmp_4;
				final float _tmp_5;
				_tmp_5 = _cursor.getFloat(_cursorIndexOfResonanceFreq);
				_result.resonanceFreq = _tmp_5;
				final float _tmp_6;
				_tmp_6 = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
				_result.equivalentVolume = _tmp_6;
				final float _tmp_7;
				_tmp_7 = _cursor.getFloat(_cursorIndexOfTotalQ);
				_result.totalQ = _tmp_7;
				final float _tmp_8;
				_tmp_8 = _cursor.getFloat(_cursorIndexOfElectricalQ);
				_result.electricalQ = _tmp_8;
				final float _tmp_9;
				_tmp_9 = _cursor.getFloat(_cursorIndexOfMechanicalQ);
				_result.mechanicalQ = _tmp_9;
				final float _tmp_10;
				_tmp_10 = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
				_result.displacementVolume = _tmp_10;
				final float _tmp_11;
				_tmp_11 = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
				_result.diaphragmArea = _tmp_11;
				final float _tmp_12;
				_tmp_12 = _cursor.getFloat(_cursorIndexOfMaxExcursion);
				_result.maxExcursion = _tmp_12;
				final float _tmp_13;
				_tmp_13 = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
				_result.soundPressureLevel = _tmp_13;
				final float _tmp_14;
				_tmp_14 = _cursor.getFloat(_cursorIndexOfForceFactor);
				_result.forceFactor = _tmp_14;
				final float _tmp_15;
				_tmp_15 = _cursor.getFloat(_cursorIndexOfComplianceMs);
				_result.complianceMs = _tmp_15;
				final float _tmp_16;
				_tmp_16 = _cursor.getFloat(_cursorIndexOfMovingMass);
				_result.movingMass = _tmp_16;
				final float _tmp_17;
				_tmp_17 = _cursor.getFloat(_cursorIndexOfMovingMassWithAir);
				_result.movingMassWithAir = _tmp_17;
				final float _tmp_18;
				_tmp_18 = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
				_result.voiceCoilResistance = _tmp_18;
				final float _tmp_19;
				_tmp_19 = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
				_result.voiceCoilInductance = _tmp_19;
				final float _tmp_20;
				_tmp_20 = _cursor.getFloat(_cursorIndexOfPowerRms);
				_result.powerRms = _tmp_20;
				// powerPeak again uses getInt, so this method and observeAll agree on dropping any
				// fraction stored in that column.
				final int _tmp_21;
				_tmp_21 = _cursor.getInt(_cursorIndexOfPowerPeak);
				_result.powerPeak = _tmp_21;
				final float _tmp_22;
				_tmp_22 = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
				_result.surfaceDisplacement = _tmp_22;
				final float _tmp_23;
				_tmp_23 = _cursor.getFloat(_cursorIndexOfCutOutFreq);
				_result.cutOutFreq = _tmp_23;
				final float _tmp_24;
				_tmp_24 = _cursor.getFloat(_cursorIndexOfDepth);
				_result.depth = _tmp_24;
				final float _tmp_25;
				_tmp_25 = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
				_result.magnetDiameter = _tmp_25;
				final int _tmp_26;
				_tmp_26 = _cursor.getInt(_cursorIndexOfCoilsConnection);
				_result.coilsConnection = _tmp_26;
				final int _tmp_27;
				_tmp_27 = _cursor.getInt(_cursorIndexOfSpeakerNumberType);
				_result.speakerNumberType = _tmp_27;
				final int _tmp_28;
				_tmp_28 = _cursor.getInt(_cursorIndexOfSpeakerNumberSubType);
				_result.speakerNumberSubType = _tmp_28;
				final int _tmp_29;
				_tmp_29 = _cursor.getInt(_cursorIndexOfSpeakerNumberMult);
				_result.speakerNumberMult = _tmp_29;
				final int _tmp_30;
				_tmp_30 = _cursor.getInt(_cursorIndexOfSpeakersConnection);
				_result.speakersConnection = _tmp_30;
				final int _tmp_31;
				_tmp_31 = _cursor.getInt(_cursorIndexOfParallelCount);
				_result.parallelCount = _tmp_31;
				final int _tmp_32;
				_tmp_32 = _cursor.getInt(_cursorIndexOfSeriesCount);
				_result.seriesCount = _tmp_32;
				final float _tmp_33;
				_tmp_33 = _cursor.getFloat(_cursorIndexOfLeakageQ);
				_result.leakageQ = _tmp_33;
				final int _tmp_34;
				_tmp_34 = _cursor.getInt(_cursorIndexOfBoxType);
				_result.boxType = _tmp_34;
				final int _tmp_35;
				_tmp_35 = _cursor.getInt(_cursorIndexOfBoxSubType);
				_result.boxSubType = _tmp_35;
				final float _tmp_36;
				_tmp_36 = _cursor.getFloat(_cursorIndexOfClosedBoxVolume);
				_result.closedBoxVolume = _tmp_36;
				final float _tmp_37;
				_tmp_37 = _cursor.getFloat(_cursorIndexOfVentedBoxVolume);
				_result.ventedBoxVolume = _tmp_37;
				final float _tmp_38;
				_tmp_38 = _cursor.getFloat(_cursorIndexOfBoxTuningFreq);
				_result.boxTuningFreq = _tmp_38;
				final float _tmp_39;
				_tmp_39 = _cursor.getFloat(_cursorIndexOfBoxTuningFreqAlt);
				_result.boxTuningFreqAlt = _tmp_39;
				final int _tmp_40;
				_tmp_40 = _cursor.getInt(_cursorIndexOfVentFlushAuto);
				_result.ventFlushAuto = _tmp_40;
				final int _tmp_41;
				_tmp_41 = _cursor.getInt(_cursorIndexOfVentCutSet);
				_result.ventCutSet = _tmp_41;
				final int _tmp_42;
				_tmp_42 = _cursor.getInt(_cursorIndexOfFlared);
				_result.flared = _tmp_42;
				// These getDouble reads for flaredRad0 and flaredRad1 match observeAll. If one
				// method's getter changes, the other must change too, or the two paths will load
				// different values for the same row.
				final double _tmp_43;
				_tmp_43 = _cursor.getDouble(_cursorIndexOfFlaredRadius0);
				_result.flaredRadius0 = _tmp_43;
				final double _tmp_44;
				_tmp_44 = _cursor.getDouble(_cursorIndexOfFlaredRadius1);
				_result.flaredRadius1 = _tmp_44;
				final int _tmp_45;
				_tmp_45 = _cursor.getInt(_cursorIndexOfPortSubType);
				_result.portSubType = _tmp_45;
				final int _tmp_46;
				_tmp_46 = _cursor.getInt(_cursorIndexOfPortRectType);
				_result.portRectType = _tmp_46;
				final int _tmp_47;
				_tmp_47 = _cursor.getInt(_cursorIndexOfVentFlush);
				_result.ventFlush = _tmp_47;
				final int _tmp_48;
				_tmp_48 = _cursor.getInt(_cursorIndexOfVentCount);
				_result.ventCount = _tmp_48;
				final int _tmp_49;
				_tmp_49 = _cursor.getInt(_cursorIndexOfLockFb);
				_result.lockFb = _tmp_49;
				final int _tmp_50;
				_tmp_50 = _cursor.getInt(_cursorIndexOfCompDimPort);
				_result.compDimPort = _tmp_50;
				final float _tmp_51;
				_tmp_51 = _cursor.getFloat(_cursorIndexOfVentOutLength);
				_result.ventOutLength = _tmp_51;
				final float _tmp_52;
				_tmp_52 = _cursor.getFloat(_cursorIndexOfVentWidth);
				_result.ventWidth = _tmp_52;
				final float _tmp_53;
				_tmp_53 = _cursor.getFloat(_cursorIndexOfVentHeight);
				_result.ventHeight = _tmp_53;
				final float _tmp_54;
				_tmp_54 = _cursor.getFloat(_cursorIndexOfVentLength);
				_result.ventLength = _tmp_54;
				final int _tmp_55;
				_tmp_55 = _cursor.getInt(_cursorIndexOfVentCutSetAlt);
				_result.ventCutSetAlt = _tmp_55;
				final int _tmp_56;
				_tmp_56 = _cursor.getInt(_cursorIndexOfFlaredAlt);
				_result.flaredAlt = _tmp_56;
				// The Alt radii are doubles here as well, matching the port group just above and
				// the Alt group in observeAll.
				final double _tmp_57;
				_tmp_57 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt0);
				_result.flaredRadiusAlt0 = _tmp_57;
				final double _tmp_58;
				_tmp_58 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt1);
				_result.flaredRadiusAlt1 = _tmp_58;
				final int _tmp_59;
				_tmp_59 = _cursor.getInt(_cursorIndexOfPortSubTypeAlt);
				_result.portSubTypeAlt = _tmp_59;
				final int _tmp_60;
				_tmp_60 = _cursor.getInt(_cursorIndexOfPortRectTypeAlt);
				_result.portRectTypeAlt = _tmp_60;
				final int _tmp_61;
				_tmp_61 = _cursor.getInt(_cursorIndexOfVentFlushAlt);
				_result.ventFlushAlt = _tmp_61;
				final int _tmp_62;
				_tmp_62 = _cursor.getInt(_cursorIndexOfVentCountAlt);
				_result.ventCountAlt = _tmp_62;
				final int _tmp_63;
				_tmp_63 = _cursor.getInt(_cursorIndexOfLockFbAlt);
				_result.lockFbAlt = _tmp_63;
				final int _tmp_64;
				_tmp_64 = _cursor.getInt(_cursorIndexOfCompDimPortAlt);
				_result.compDimPortAlt = _tmp_64;
				final float _tmp_65;
				_tmp_65 = _cursor.getFloat(_cursorIndexOfVentOutLengthAlt);
				_result.ventOutLengthAlt = _tmp_65;
				final float _tmp_66;
				_tmp_66 = _cursor.getFloat(_cursorIndexOfVentWidthAlt);
				_result.ventWidthAlt = _tmp_66;
				final float _tmp_67;
				_tmp_67 = _cursor.getFloat(_cursorIndexOfVentHeightAlt);
				_result.ventHeightAlt = _tmp_67;
				final float _tmp_68;
				_tmp_68 = _cursor.getFloat(_cursorIndexOfVentLengthAlt);
				_result.ventLengthAlt = _tmp_68;
				final int _tmp_69;
				_tmp_69 = _cursor.getInt(_cursorIndexOfShapeType);
				_result.shapeType = _tmp_69;
				final int _tmp_70;
				_tmp_70 = _cursor.getInt(_cursorIndexOfVentOutput);
				_result.ventOutput = _tmp_70;
				final float _tmp_71;
				_tmp_71 = _cursor.getFloat(_cursorIndexOfVentMaterialWidth);
				_result.ventMaterialWidth = _tmp_71;
				final float _tmp_72;
				_tmp_72 = _cursor.getFloat(_cursorIndexOfVentMaterialWidthAlt);
				_result.ventMaterialWidthAlt = _tmp_72;
				final float _tmp_73;
				_tmp_73 = _cursor.getFloat(_cursorIndexOfBoxMaterialWidth);
				_result.boxMaterialWidth = _tmp_73;
				final int _tmp_74;
				_tmp_74 = _cursor.getInt(_cursorIndexOfMagnetOuter);
				_result.magnetOuter = _tmp_74;
				final int _tmp_75;
				_tmp_75 = _cursor.getInt(_cursorIndexOfLockVB);
				_result.lockVB = _tmp_75;
				final int _tmp_76;
				_tmp_76 = _cursor.getInt(_cursorIndexOfCompDimension);
				_result.compDimension = _tmp_76;
				final float _tmp_77;
				_tmp_77 = _cursor.getFloat(_cursorIndexOfBoundWidth);
				_result.boundWidth = _tmp_77;
				final float _tmp_78;
				_tmp_78 = _cursor.getFloat(_cursorIndexOfBoundHeight);
				_result.boundHeight = _tmp_78;
				final float _tmp_79;
				_tmp_79 = _cursor.getFloat(_cursorIndexOfBoundLength);
				_result.boundLength = _tmp_79;
				final float _tmp_80;
				_tmp_80 = _cursor.getFloat(_cursorIndexOfDividerWidthA);
				_result.dividerWidthA = _tmp_80;
				final float _tmp_81;
				_tmp_81 = _cursor.getFloat(_cursorIndexOfDividerWidthB);
				_result.dividerWidthB = _tmp_81;
				final int _tmp_82;
				_tmp_82 = _cursor.getInt(_cursorIndexOfDownSide);
				_result.downSide = _tmp_82;
				final double _tmp_83;
				_tmp_83 = _cursor.getDouble(_cursorIndexOfBulkheadDistance);
				_result.bulkheadDistance = _tmp_83;
				final int _tmp_84;
				_tmp_84 = _cursor.getInt(_cursorIndexOfSpeakerSidesCount);
				_result.speakerSidesCount = _tmp_84;
				final int _tmp_85;
				_tmp_85 = _cursor.getInt(_cursorIndexOfPassiveId);
				_result.passiveId = _tmp_85;
				final double _tmp_86;
				_tmp_86 = _cursor.getDouble(_cursorIndexOfPassiveFreq);
				_result.passiveFreq = _tmp_86;
				final double _tmp_87;
				_tmp_87 = _cursor.getDouble(_cursorIndexOfPassiveVolume);
				_result.passiveVolume = _tmp_87;
				final double _tmp_88;
				_tmp_88 = _cursor.getDouble(_cursorIndexOfPassiveMechanicalQ);
				_result.passiveMechanicalQ = _tmp_88;
				final double _tmp_89;
				_tmp_89 = _cursor.getDouble(_cursorIndexOfPassiveMass);
				_result.passiveMass = _tmp_89;
				final double _tmp_90;
				_tmp_90 = _cursor.getDouble(_cursorIndexOfPassiveCutOut);
				_result.passiveCutOut = _tmp_90;
				final double _tmp_91;
				_tmp_91 = _cursor.getDouble(_cursorIndexOfPassiveDepth);
				_result.passiveDepth = _tmp_91;
				final double _tmp_92;
				_tmp_92 = _cursor.getDouble(_cursorIndexOfPassiveDv);
				_result.passiveDv = _tmp_92;
				final int _tmp_93;
				_tmp_93 = _cursor.getInt(_cursorIndexOfIsobaricBoxType);
				_result.isobaricBoxType = _tmp_93;
				final double _tmp_94;
				_tmp_94 = _cursor.getDouble(_cursorIndexOfIsobaricMatWidth);
				_result.isobaricMatWidth = _tmp_94;
				final double _tmp_95;
				_tmp_95 = _cursor.getDouble(_cursorIndexOfIsobaricDepth);
				_result.isobaricDepth = _tmp_95;
				final double _tmp_96;
				_tmp_96 = _cursor.getDouble(_cursorIndexOfIsobaricSpkMargins);
				_result.isobaricSpkMargins = _tmp_96;
				final int _tmp_97;
				_tmp_97 = _cursor.getInt(_cursorIndexOfInterior);
				_result.interior = _tmp_97;
				final float _tmp_98;
				_tmp_98 = _cursor.getFloat(_cursorIndexOfInteriorFreq);
				_result.interiorFreq = _tmp_98;
				final int _tmp_99;
				_tmp_99 = _cursor.getInt(_cursorIndexOfInteriorRise);
				_result.interiorRise = _tmp_99;
				final double _tmp_100;
				_tmp_100 = _cursor.getDouble(_cursorIndexOfSpeedOfSound);
				_result.speedOfSound = _tmp_100;
				final double _tmp_101;
				_tmp_101 = _cursor.getDouble(_cursorIndexOfAirDensity);
				_result.airDensity = _tmp_101;
				// descr keeps NULL as null, following the same isNull pattern used for every text
				// column in this method.
				if (_cursor.isNull(_cursorIndexOfDescription)) {
					_result.description = null;
				} else {
					_result.description = _cursor.getString(_cursorIndexOfDescription);
				}
				final long _tmp_102;
				_tmp_102 = _cursor.getLong(_cursorIndexOfSharedFlag);
				_result.sharedFlag = _tmp_102;
				final long _tmp_103;
				_tmp_103 = _cursor.getLong(_cursorIndexOfApiVersion);
				_result.apiVersion = _tmp_103;
				final long _tmp_104;
				_tmp_104 = _cursor.getLong(_cursorIndexOfUserId);
				_result.userId = _tmp_104;
				// dateAdd is boxed so that a NULL reaches DateConverter.millisToDate as null,
				// exactly as in observeAll. The converter is called directly as a static method,
				// not through a converter instance.
				final Long _tmp_105;
				if (_cursor.isNull(_cursorIndexOfDateAdded)) {
					_tmp_105 = null;
				} else {
					_tmp_105 = _cursor.getLong(_cursorIndexOfDateAdded);
				}
				_result.dateAdded = DateConverter.millisToDate(_tmp_105);
				final Long _tmp_106;
				if (_cursor.isNull(_cursorIndexOfDateEdited)) {
					_tmp_106 = null;
				} else {
					_tmp_106 = _cursor.getLong(_cursorIndexOfDateEdited);
				}
				_result.dateEdited = DateConverter.millisToDate(_tmp_106);
				final int _tmp_107;
				_tmp_107 = _cursor.getInt(_cursorIndexOfDeletedFlag);
				_result.deletedFlag = _tmp_107;
				// uuid keeps NULL as null. A row found through the uuid branch of the query always
				// has a non-null uuid here, because uuid=? never matches NULL.
				if (_cursor.isNull(_cursorIndexOfUuid)) {
					_result.uuid = null;
				} else {
					_result.uuid = _cursor.getString(_cursorIndexOfUuid);
				}
				final int _tmp_108;
				_tmp_108 = _cursor.getInt(_cursorIndexOfVersion);
				_result.version = _tmp_108;
				// The three text columns graphs, extData and addVolumes are copied unparsed, with
				// NULL kept as null.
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
				// status is read as an int from syncState. statusText, just below, takes syncError
				// and is the last field this method sets.
				final int _tmp_109;
				_tmp_109 = _cursor.getInt(_cursorIndexOfStatus);
				_result.status = _tmp_109;
				if (_cursor.isNull(_cursorIndexOfNotes)) {
					_result.statusText = null;
				} else {
					_result.statusText = _cursor.getString(_cursorIndexOfNotes);
				}
			} else {
				// No match gives null rather than an exception, so callers must check the result
				// before using it.
				_result = null;
			}
			// The returned object holds only copied values, so it stays valid after the finally
			// block closes the cursor.
			return _result;
		} finally {
			// The cursor is closed before the statement is released, because release returns the
			// statement to the pool where another query may reuse it. Both steps run whether the
			// method returns a row, returns null or throws.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Lists the type converter classes this DAO needs Room to supply. The list is empty because
	 * DateConverter is only called here through a static method.
	 */
	public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
