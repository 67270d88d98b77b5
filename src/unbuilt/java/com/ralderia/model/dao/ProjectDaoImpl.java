package com.ralderia.model.dao;

import android.database.Cursor;

import androidx.room.o0;
import androidx.room.r0;

import app.model.DateConverter;
import app.model.SpeakerParamsExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps rows of the DBProject table onto SpeakerParamsExt by hand. Each column name string here
 * must match the table's column names exactly, because lookups are by name.
 */
public final class ProjectDaoImpl extends SpeakerDao {

	/**
	 * Every query in this class runs against this handle. It is set once in the constructor and
	 * never replaced.
	 */
	private final o0 database;

	/**
	 * The handle is stored as given. It is not checked or opened here.
	 */
	public ProjectDaoImpl(o0 database) {
		this.database = database;
	}

	/**
	 * Wraps the caller's query so that it runs each time the returned wrapper invokes call(). A
	 * new list is built from a fresh cursor on every run. Items are never shared between runs.
	 */
	@Override
	public e.a.a.b.i_2<List<SpeakerParamsExt>> observeAll(final b.s.a.e_2 query) {
		// The Callable holds only the query and the database field. No rows are read until call()
		// runs.
		return androidx.room.x0.c_2.a(new Callable<List<SpeakerParamsExt>>() {

			@Override
			public List<SpeakerParamsExt> call() {
				// The query object passed in is executed as given. Its SQL and its bound arguments
				// decide which rows and columns come back.
				final Cursor _cursor = androidx.room.y0.c_2.c(database, query, false, null);
				try {
					// Each index is looked up once per cursor, before the loop, not once per row.
					// Every use below compares it with -1 first. A column missing from the query's
					// result therefore leaves its field at the constructor's value instead of
					// failing, so the passed-in query may select any subset of columns.
					final int _cursorIndexOfId = androidx.room.y0.b_2.d(_cursor, "id");
					final int _cursorIndexOfName = androidx.room.y0.b_2.d(_cursor, "name");
					final int _cursorIndexOfSpeakerId = androidx.room.y0.b_2.d(_cursor, "speakerId");
					final int _cursorIndexOfSpeakerUuid = androidx.room.y0.b_2.d(_cursor, "speakerUuid");
					final int _cursorIndexOfSpeakerSource = androidx.room.y0.b_2.d(_cursor, "speakerSource");
					final int _cursorIndexOfComputationModel = androidx.room.y0.b_2.d(_cursor, "computationModel");
					final int _cursorIndexOfParametersType = androidx.room.y0.b_2.d(_cursor, "parametersType");
					final int _cursorIndexOfResonanceFreq = androidx.room.y0.b_2.d(_cursor, "fs");
					final int _cursorIndexOfEquivalentVolume = androidx.room.y0.b_2.d(_cursor, "vas");
					final int _cursorIndexOfTotalQ = androidx.room.y0.b_2.d(_cursor, "qts");
					final int _cursorIndexOfElectricalQ = androidx.room.y0.b_2.d(_cursor, "qes");
					final int _cursorIndexOfMechanicalQ = androidx.room.y0.b_2.d(_cursor, "qms");
					final int _cursorIndexOfDisplacementVolume = androidx.room.y0.b_2.d(_cursor, "vd");
					final int _cursorIndexOfDiaphragmArea = androidx.room.y0.b_2.d(_cursor, "sd");
					final int _cursorIndexOfMaxExcursion = androidx.room.y0.b_2.d(_cursor, "xMax");
					final int _cursorIndexOfSoundPressureLevel = androidx.room.y0.b_2.d(_cursor, "spl");
					final int _cursorIndexOfForceFactor = androidx.room.y0.b_2.d(_cursor, "bl");
					final int _cursorIndexOfComplianceMs = androidx.room.y0.b_2.d(_cursor, "cms");
					final int _cursorIndexOfMovingMass = androidx.room.y0.b_2.d(_cursor, "mms");
					final int _cursorIndexOfMovingMassWithAir = androidx.room.y0.b_2.d(_cursor, "mmd");
					final int _cursorIndexOfVoiceCoilResistance = androidx.room.y0.b_2.d(_cursor, "re");
					final int _cursorIndexOfVoiceCoilInductance = androidx.room.y0.b_2.d(_cursor, "le");
					final int _cursorIndexOfPowerRms = androidx.room.y0.b_2.d(_cursor, "rms");
					final int _cursorIndexOfPowerPeak = androidx.room.y0.b_2.d(_cursor, "powerPeak");
					final int _cursorIndexOfSurfaceDisplacement = androidx.room.y0.b_2.d(_cursor, "sdv");
					final int _cursorIndexOfCutOutFreq = androidx.room.y0.b_2.d(_cursor, "cutOut");
					final int _cursorIndexOfDepth = androidx.room.y0.b_2.d(_cursor, "depth");
					final int _cursorIndexOfMagnetDiameter = androidx.room.y0.b_2.d(_cursor, "magnetDiam");
					final int _cursorIndexOfCoilsConnection = androidx.room.y0.b_2.d(_cursor, "coilsConnection");
					final int _cursorIndexOfSpeakerNumberType = androidx.room.y0.b_2.d(_cursor, "speakerNumType");
					final int _cursorIndexOfSpeakerNumberSubType = androidx.room.y0.b_2.d(_cursor, "speakerNumSubType");
					final int _cursorIndexOfSpeakerNumberMult = androidx.room.y0.b_2.d(_cursor, "speakerNumMult");
					final int _cursorIndexOfSpeakersConnection = androidx.room.y0.b_2.d(_cursor, "speakersConnection");
					final int _cursorIndexOfParallelCount = androidx.room.y0.b_2.d(_cursor, "parallelCount");
					final int _cursorIndexOfSeriesCount = androidx.room.y0.b_2.d(_cursor, "seriesCount");
					final int _cursorIndexOfLeakageQ = androidx.room.y0.b_2.d(_cursor, "ql");
					final int _cursorIndexOfBoxType = androidx.room.y0.b_2.d(_cursor, "boxType");
					final int _cursorIndexOfBoxSubType = androidx.room.y0.b_2.d(_cursor, "boxSubType");
					final int _cursorIndexOfClosedBoxVolume = androidx.room.y0.b_2.d(_cursor, "vbClose");
					final int _cursorIndexOfVentedBoxVolume = androidx.room.y0.b_2.d(_cursor, "vbVent");
					final int _cursorIndexOfBoxTuningFreq = androidx.room.y0.b_2.d(_cursor, "fb");
					final int _cursorIndexOfBoxTuningFreqAlt = androidx.room.y0.b_2.d(_cursor, "fb1");
					final int _cursorIndexOfVentFlushAuto = androidx.room.y0.b_2.d(_cursor, "ventFlushAuto");
					final int _cursorIndexOfVentCutSet = androidx.room.y0.b_2.d(_cursor, "ventCutSet");
					final int _cursorIndexOfFlared = androidx.room.y0.b_2.d(_cursor, "flared");
					final int _cursorIndexOfFlaredRadius0 = androidx.room.y0.b_2.d(_cursor, "flaredRad0");
					final int _cursorIndexOfFlaredRadius1 = androidx.room.y0.b_2.d(_cursor, "flaredRad1");
					final int _cursorIndexOfPortSubType = androidx.room.y0.b_2.d(_cursor, "portSubType");
					final int _cursorIndexOfPortRectType = androidx.room.y0.b_2.d(_cursor, "portRectType");
					final int _cursorIndexOfVentFlush = androidx.room.y0.b_2.d(_cursor, "ventFlush");
					final int _cursorIndexOfVentCount = androidx.room.y0.b_2.d(_cursor, "ventCnt");
					final int _cursorIndexOfLockFb = androidx.room.y0.b_2.d(_cursor, "lockFb");
					final int _cursorIndexOfCompDimPort = androidx.room.y0.b_2.d(_cursor, "compDimPort");
					final int _cursorIndexOfVentOutLength = androidx.room.y0.b_2.d(_cursor, "ventOutLength");
					final int _cursorIndexOfVentWidth = androidx.room.y0.b_2.d(_cursor, "ventWidth");
					final int _cursorIndexOfVentHeight = androidx.room.y0.b_2.d(_cursor, "ventHeight");
					final int _cursorIndexOfVentLength = androidx.room.y0.b_2.d(_cursor, "ventLength");
					final int _cursorIndexOfVentCutSetAlt = androidx.room.y0.b_2.d(_cursor, "ventCutSet1");
					final int _cursorIndexOfFlaredAlt = androidx.room.y0.b_2.d(_cursor, "flared1");
					final int _cursorIndexOfFlaredRadiusAlt0 = androidx.room.y0.b_2.d(_cursor, "flaredRad01");
					final int _cursorIndexOfFlaredRadiusAlt1 = androidx.room.y0.b_2.d(_cursor, "flaredRad11");
					final int _cursorIndexOfPortSubTypeAlt = androidx.room.y0.b_2.d(_cursor, "portSubType1");
					final int _cursorIndexOfPortRectTypeAlt = androidx.room.y0.b_2.d(_cursor, "portRectType1");
					final int _cursorIndexOfVentFlushAlt = androidx.room.y0.b_2.d(_cursor, "ventFlush1");
					final int _cursorIndexOfVentCountAlt = androidx.room.y0.b_2.d(_cursor, "ventCnt1");
					final int _cursorIndexOfLockFbAlt = androidx.room.y0.b_2.d(_cursor, "lockFb1");
					final int _cursorIndexOfCompDimPortAlt = androidx.room.y0.b_2.d(_cursor, "compDimPort1");
					final int _cursorIndexOfVentOutLengthAlt = androidx.room.y0.b_2.d(_cursor, "ventOutLength1");
					final int _cursorIndexOfVentWidthAlt = androidx.room.y0.b_2.d(_cursor, "ventWidth1");
					final int _cursorIndexOfVentHeightAlt = androidx.room.y0.b_2.d(_cursor, "ventHeight1");
					final int _cursorIndexOfVentLengthAlt = androidx.room.y0.b_2.d(_cursor, "ventLength1");
					final int _cursorIndexOfShapeType = androidx.room.y0.b_2.d(_cursor, "shapeType");
					final int _cursorIndexOfVentOutput = androidx.room.y0.b_2.d(_cursor, "ventOutput");
					final int _cursorIndexOfVentMaterialWidth = androidx.room.y0.b_2.d(_cursor, "ventMatWidth");
					final int _cursorIndexOfVentMaterialWidthAlt = androidx.room.y0.b_2.d(_cursor, "ventMatWidth1");
					final int _cursorIndexOfBoxMaterialWidth = androidx.room.y0.b_2.d(_cursor, "boxMatWidth");
					final int _cursorIndexOfMagnetOuter = androidx.room.y0.b_2.d(_cursor, "magnetOuter");
					final int _cursorIndexOfLockVB = androidx.room.y0.b_2.d(_cursor, "lockVB");
					final int _cursorIndexOfCompDimension = androidx.room.y0.b_2.d(_cursor, "compDim");
					final int _cursorIndexOfBoundWidth = androidx.room.y0.b_2.d(_cursor, "boundWidth");
					final int _cursorIndexOfBoundHeight = androidx.room.y0.b_2.d(_cursor, "boundHeight");
					final int _cursorIndexOfBoundLength = androidx.room.y0.b_2.d(_cursor, "boundLength");
					final int _cursorIndexOfDividerWidthA = androidx.room.y0.b_2.d(_cursor, "dw0");
					final int _cursorIndexOfDividerWidthB = androidx.room.y0.b_2.d(_cursor, "dw1");
					final int _cursorIndexOfDownSide = androidx.room.y0.b_2.d(_cursor, "downSide");
					final int _cursorIndexOfBulkheadDistance = androidx.room.y0.b_2.d(_cursor, "bulkheadDistance");
					final int _cursorIndexOfSpeakerSidesCount = androidx.room.y0.b_2.d(_cursor, "speakerSidesCount");
					final int _cursorIndexOfPassiveId = androidx.room.y0.b_2.d(_cursor, "passiveId");
					final int _cursorIndexOfPassiveFreq = androidx.room.y0.b_2.d(_cursor, "fp");
					final int _cursorIndexOfPassiveVolume = androidx.room.y0.b_2.d(_cursor, "vap");
					final int _cursorIndexOfPassiveMechanicalQ = androidx.room.y0.b_2.d(_cursor, "qmp");
					final int _cursorIndexOfPassiveMass = androidx.room.y0.b_2.d(_cursor, "pd");
					final int _cursorIndexOfPassiveCutOut = androidx.room.y0.b_2.d(_cursor, "passiveCutOut");
					final int _cursorIndexOfPassiveDepth = androidx.room.y0.b_2.d(_cursor, "passiveDepth");
					final int _cursorIndexOfPassiveDv = androidx.room.y0.b_2.d(_cursor, "passiveDv");
					final int _cursorIndexOfIsobaricBoxType = androidx.room.y0.b_2.d(_cursor, "isobaricBoxType");
					final int _cursorIndexOfIsobaricMatWidth = androidx.room.y0.b_2.d(_cursor, "isobaricMatWidth");
					final int _cursorIndexOfIsobaricDepth = androidx.room.y0.b_2.d(_cursor, "isobaricDepth");
					final int _cursorIndexOfIsobaricSpkMargins = androidx.room.y0.b_2.d(_cursor, "isobaricSpkMargins");
					final int _cursorIndexOfInterior = androidx.room.y0.b_2.d(_cursor, "interior");
					final int _cursorIndexOfInteriorFreq = androidx.room.y0.b_2.d(_cursor, "interiorFreq");
					final int _cursorIndexOfInteriorRise = androidx.room.y0.b_2.d(_cursor, "interiorRise");
					final int _cursorIndexOfSpeedOfSound = androidx.room.y0.b_2.d(_cursor, "c");
					final int _cursorIndexOfAirDensity = androidx.room.y0.b_2.d(_cursor, "rho");
					final int _cursorIndexOfDescription = androidx.room.y0.b_2.d(_cursor, "descr");
					final int _cursorIndexOfSharedFlag = androidx.room.y0.b_2.d(_cursor, "shared");
					final int _cursorIndexOfApiVersion = androidx.room.y0.b_2.d(_cursor, "apiVer");
					final int _cursorIndexOfUserId = androidx.room.y0.b_2.d(_cursor, "userId");
					final int _cursorIndexOfDateAdded = androidx.room.y0.b_2.d(_cursor, "dateAdd");
					final int _cursorIndexOfDateEdited = androidx.room.y0.b_2.d(_cursor, "dateEdit");
					final int _cursorIndexOfDeletedFlag = androidx.room.y0.b_2.d(_cursor, "deleted");
					final int _cursorIndexOfUuid = androidx.room.y0.b_2.d(_cursor, "uuid");
					final int _cursorIndexOfVersion = androidx.room.y0.b_2.d(_cursor, "version");
					final int _cursorIndexOfGraphsJson = androidx.room.y0.b_2.d(_cursor, "graphs");
					final int _cursorIndexOfExtDataJson = androidx.room.y0.b_2.d(_cursor, "extData");
					final int _cursorIndexOfAddVolumesJson = androidx.room.y0.b_2.d(_cursor, "addVolumes");
					final int _cursorIndexOfStatus = androidx.room.y0.b_2.d(_cursor, "syncState");
					final int _cursorIndexOfNotes = androidx.room.y0.b_2.d(_cursor, "syncError");
					final int _cursorIndexOfExtraStringA = androidx.room.y0.b_2.d(_cursor, "speakerName");
					final int _cursorIndexOfExtraStringB = androidx.room.y0.b_2.d(_cursor, "speakerManufName");
					final int _cursorIndexOfExtraLongA = androidx.room.y0.b_2.d(_cursor, "posRates");
					final int _cursorIndexOfExtraLongB = androidx.room.y0.b_2.d(_cursor, "negRates");
					final int _cursorIndexOfExtraLongC = androidx.room.y0.b_2.d(_cursor, "viewCount");
					final int _cursorIndexOfExtraLongD = androidx.room.y0.b_2.d(_cursor, "chooseCount");
					// The list is presized to the row count. A query with no rows yields an empty
					// list, never null.
					final List<SpeakerParamsExt> _result = new ArrayList<SpeakerParamsExt>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final SpeakerParamsExt _item;
						_item = new SpeakerParamsExt();
						// This guard repeats for every column below. Remove it only if every query
						// passed to observeAll is known to select that column.
						if (_cursorIndexOfId != -1) {
							final long _tmp;
							_tmp = _cursor.getLong(_cursorIndexOfId);
							_item.id = _tmp;
						}
						if (_cursorIndexOfName != -1) {
							// Text columns are checked with isNull first so that SQL NULL becomes
							// a Java null field rather than going through getString.
							if (_cursor.isNull(_cursorIndexOfName)) {
								_item.name = null;
							} else {
								_item.name = _cursor.getString(_cursorIndexOfName);
							}
						}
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
						// Numeric columns like this one are read without an isNull check. A SQL
						// NULL here cannot reach the field as null; the field is always a
						// primitive value.
						if (_cursorIndexOfResonanceFreq != -1) {
							final float _tmp_5;
							_tmp_5 = _cursor.getFloat(_cursorIndexOfResonanceFreq);
							_item.fs = _tmp_5;
						}
						if (_cursorIndexOfEquivalentVolume != -1) {
							final float _tmp_6;
							_tmp_6 = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
							_item.vas = _tmp_6;
						}
						if (_cursorIndexOfTotalQ != -1) {
							final float _tmp_7;
							_tmp_7 = _cursor.getFloat(_cursorIndexOfTotalQ);
							_item.qts = _tmp_7;
						}
						if (_cursorIndexOfElectricalQ != -1) {
							final float _tmp_8;
							_tmp_8 = _cursor.getFloat(_cursorIndexOfElectricalQ);
							_item.qes = _tmp_8;
						}
						if (_cursorIndexOfMechanicalQ != -1) {
							final float _tmp_9;
							_tmp_9 = _cursor.getFloat(_cursorIndexOfMechanicalQ);
							_item.qms = _tmp_9;
						}
						if (_cursorIndexOfDisplacementVolume != -1) {
							final float _tmp_10;
							_tmp_10 = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
							_item.vd = _tmp_10;
						}
						if (_cursorIndexOfDiaphragmArea != -1) {
							final float _tmp_11;
							_tmp_11 = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
							_item.sd = _tmp_11;
						}
						if (_cursorIndexOfMaxExcursion != -1) {
							final float _tmp_12;
							_tmp_12 = _cursor.getFloat(_cursorIndexOfMaxExcursion);
							_item.xMax = _tmp_12;
						}
						if (_cursorIndexOfSoundPressureLevel != -1) {
							final float _tmp_13;
							_tmp_13 = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
							_item.spl = _tmp_13;
						}
						if (_cursorIndexOfForceFactor != -1) {
							final float _tmp_14;
							_tmp_14 = _cursor.getFloat(_cursorIndexOfForceFactor);
							_item.bl = _tmp_14;
						}
						if (_cursorIndexOfComplianceMs != -1) {
							final float _tmp_15;
							_tmp_15 = _cursor.getFloat(_cursorIndexOfComplianceMs);
							_item.cms = _tmp_15;
						}
						if (_cursorIndexOfMovingMass != -1) {
							final float _tmp_16;
							_tmp_16 = _cursor.getFloat(_cursorIndexOfMovingMass);
							_item.mms = _tmp_16;
						}
						if (_cursorIndexOfMovingMassWithAir != -1) {
							final float _tmp_17;
							_tmp_17 = _cursor.getFloat(_cursorIndexOfMovingMassWithAir);
							_item.mmd = _tmp_17;
						}
						if (_cursorIndexOfVoiceCoilResistance != -1) {
							final float _tmp_18;
							_tmp_18 = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
							_item.re = _tmp_18;
						}
						if (_cursorIndexOfVoiceCoilInductance != -1) {
							final float _tmp_19;
							_tmp_19 = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
							_item.le = _tmp_19;
						}
						if (_cursorIndexOfPowerRms != -1) {
							final float _tmp_20;
							_tmp_20 = _cursor.getFloat(_cursorIndexOfPowerRms);
							_item.rms = _tmp_20;
						}
						// powerPeak is read as an int while rms beside it is read as a float. A
						// stored fractional value is not kept here.
						if (_cursorIndexOfPowerPeak != -1) {
							final int _tmp_21;
							_tmp_21 = _cursor.getInt(_cursorIndexOfPowerPeak);
							_item.powerPeak = _tmp_21;
						}
						if (_cursorIndexOfSurfaceDisplacement != -1) {
							final float _tmp_22;
							_tmp_22 = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
							_item.sdv = _tmp_22;
						}
						if (_cursorIndexOfCutOutFreq != -1) {
							final float _tmp_23;
							_tmp_23 = _cursor.getFloat(_cursorIndexOfCutOutFreq);
							_item.cutOut = _tmp_23;
						}
						if (_cursorIndexOfDepth != -1) {
							final float _tmp_24;
							_tmp_24 = _cursor.getFloat(_cursorIndexOfDepth);
							_item.depth = _tmp_24;
						}
						if (_cursorIndexOfMagnetDiameter != -1) {
							final float _tmp_25;
							_tmp_25 = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
							_item.magnetDiam = _tmp_25;
						}
						if (_cursorIndexOfCoilsConnection != -1) {
							final int _tmp_26;
							_tmp_26 = _cursor.getInt(_cursorIndexOfCoilsConnection);
							_item.coilsConnection = _tmp_26;
						}
						if (_cursorIndexOfSpeakerNumberType != -1) {
							final int _tmp_27;
							_tmp_27 = _cursor.getInt(_cursorIndexOfSpeakerNumberType);
							_item.speakerNumType = _tmp_27;
						}
						if (_cursorIndexOfSpeakerNumberSubType != -1) {
							final int _tmp_28;
							_tmp_28 = _cursor.getInt(_cursorIndexOfSpeakerNumberSubType);
							_item.speakerNumSubType = _tmp_28;
						}
						if (_cursorIndexOfSpeakerNumberMult != -1) {
							final int _tmp_29;
							_tmp_29 = _cursor.getInt(_cursorIndexOfSpeakerNumberMult);
							_item.speakerNumMult = _tmp_29;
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
						if (_cursorIndexOfLeakageQ != -1) {
							final float _tmp_33;
							_tmp_33 = _cursor.getFloat(_cursorIndexOfLeakageQ);
							_item.ql = _tmp_33;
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
						if (_cursorIndexOfClosedBoxVolume != -1) {
							final float _tmp_36;
							_tmp_36 = _cursor.getFloat(_cursorIndexOfClosedBoxVolume);
							_item.vbClose = _tmp_36;
						}
						if (_cursorIndexOfVentedBoxVolume != -1) {
							final float _tmp_37;
							_tmp_37 = _cursor.getFloat(_cursorIndexOfVentedBoxVolume);
							_item.vbVent = _tmp_37;
						}
						if (_cursorIndexOfBoxTuningFreq != -1) {
							final float _tmp_38;
							_tmp_38 = _cursor.getFloat(_cursorIndexOfBoxTuningFreq);
							_item.fb = _tmp_38;
						}
						if (_cursorIndexOfBoxTuningFreqAlt != -1) {
							final float _tmp_39;
							_tmp_39 = _cursor.getFloat(_cursorIndexOfBoxTuningFreqAlt);
							_item.fb1 = _tmp_39;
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
						// flaredRad0, flaredRad1 and their alternates, bulkheadDistance, the
						// passive and isobaric values, c and rho are read with getDouble. Most
						// other measures are read with getFloat. Switching these to getFloat would
						// round them to float precision.
						if (_cursorIndexOfFlaredRadius0 != -1) {
							final double _tmp_43;
							_tmp_43 = _cursor.getDouble(_cursorIndexOfFlaredRadius0);
							_item.flaredRad0 = _tmp_43;
						}
						if (_cursorIndexOfFlaredRadius1 != -1) {
							final double _tmp_44;
							_tmp_44 = _cursor.getDouble(_cursorIndexOfFlaredRadius1);
							_item.flaredRad1 = _tmp_44;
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
							_item.ventCnt = _tmp_48;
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
						if (_cursorIndexOfVentCutSetAlt != -1) {
							final int _tmp_55;
							_tmp_55 = _cursor.getInt(_cursorIndexOfVentCutSetAlt);
							_item.ventCutSet1 = _tmp_55;
						}
						if (_cursorIndexOfFlaredAlt != -1) {
							final int _tmp_56;
							_tmp_56 = _cursor.getInt(_cursorIndexOfFlaredAlt);
							_item.flared1 = _tmp_56;
						}
						if (_cursorIndexOfFlaredRadiusAlt0 != -1) {
							final double _tmp_57;
							_tmp_57 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt0);
							_item.flaredRad01 = _tmp_57;
						}
						if (_cursorIndexOfFlaredRadiusAlt1 != -1) {
							final double _tmp_58;
							_tmp_58 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt1);
							_item.flaredRad11 = _tmp_58;
						}
						if (_cursorIndexOfPortSubTypeAlt != -1) {
							final int _tmp_59;
							_tmp_59 = _cursor.getInt(_cursorIndexOfPortSubTypeAlt);
							_item.portSubType1 = _tmp_59;
						}
						if (_cursorIndexOfPortRectTypeAlt != -1) {
							final int _tmp_60;
							_tmp_60 = _cursor.getInt(_cursorIndexOfPortRectTypeAlt);
							_item.portRectType1 = _tmp_60;
						}
						if (_cursorIndexOfVentFlushAlt != -1) {
							final int _tmp_61;
							_tmp_61 = _cursor.getInt(_cursorIndexOfVentFlushAlt);
							_item.ventFlush1 = _tmp_61;
						}
						if (_cursorIndexOfVentCountAlt != -1) {
							final int _tmp_62;
							_tmp_62 = _cursor.getInt(_cursorIndexOfVentCountAlt);
							_item.ventCnt1 = _tmp_62;
						}
						if (_cursorIndexOfLockFbAlt != -1) {
							final int _tmp_63;
							_tmp_63 = _cursor.getInt(_cursorIndexOfLockFbAlt);
							_item.lockFb1 = _tmp_63;
						}
						if (_cursorIndexOfCompDimPortAlt != -1) {
							final int _tmp_64;
							_tmp_64 = _cursor.getInt(_cursorIndexOfCompDimPortAlt);
							_item.compDimPort1 = _tmp_64;
						}
						if (_cursorIndexOfVentOutLengthAlt != -1) {
							final float _tmp_65;
							_tmp_65 = _cursor.getFloat(_cursorIndexOfVentOutLengthAlt);
							_item.ventOutLength1 = _tmp_65;
						}
						if (_cursorIndexOfVentWidthAlt != -1) {
							final float _tmp_66;
							_tmp_66 = _cursor.getFloat(_cursorIndexOfVentWidthAlt);
							_item.ventWidth1 = _tmp_66;
						}
						if (_cursorIndexOfVentHeightAlt != -1) {
							final float _tmp_67;
							_tmp_67 = _cursor.getFloat(_cursorIndexOfVentHeightAlt);
							_item.ventHeight1 = _tmp_67;
						}
						if (_cursorIndexOfVentLengthAlt != -1) {
							final float _tmp_68;
							_tmp_68 = _cursor.getFloat(_cursorIndexOfVentLengthAlt);
							_item.ventLength1 = _tmp_68;
						}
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
						if (_cursorIndexOfVentMaterialWidth != -1) {
							final float _tmp_71;
							_tmp_71 = _cursor.getFloat(_cursorIndexOfVentMaterialWidth);
							_item.ventMatWidth = _tmp_71;
						}
						if (_cursorIndexOfVentMaterialWidthAlt != -1) {
							final float _tmp_72;
							_tmp_72 = _cursor.getFloat(_cursorIndexOfVentMaterialWidthAlt);
							_item.ventMatWidth1 = _tmp_72;
						}
						if (_cursorIndexOfBoxMaterialWidth != -1) {
							final float _tmp_73;
							_tmp_73 = _cursor.getFloat(_cursorIndexOfBoxMaterialWidth);
							_item.boxMatWidth = _tmp_73;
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
							_item.compDim = _tmp_76;
						}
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
							_item.dw0 = _tmp_80;
						}
						if (_cursorIndexOfDividerWidthB != -1) {
							final float _tmp_81;
							_tmp_81 = _cursor.getFloat(_cursorIndexOfDividerWidthB);
							_item.dw1 = _tmp_81;
						}
						if (_cursorIndexOfDownSide != -1) {
							final int _tmp_82;
							_tmp_82 = _cursor.getInt(_cursorIndexOfDownSide);
							_item.downSide = _tmp_82;
						}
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
						if (_cursorIndexOfPassiveId != -1) {
							final int _tmp_85;
							_tmp_85 = _cursor.getInt(_cursorIndexOfPassiveId);
							_item.passiveId = _tmp_85;
						}
						if (_cursorIndexOfPassiveFreq != -1) {
							final double _tmp_86;
							_tmp_86 = _cursor.getDouble(_cursorIndexOfPassiveFreq);
							_item.fp = _tmp_86;
						}
						if (_cursorIndexOfPassiveVolume != -1) {
							final double _tmp_87;
							_tmp_87 = _cursor.getDouble(_cursorIndexOfPassiveVolume);
							_item.vap = _tmp_87;
						}
						if (_cursorIndexOfPassiveMechanicalQ != -1) {
							final double _tmp_88;
							_tmp_88 = _cursor.getDouble(_cursorIndexOfPassiveMechanicalQ);
							_item.qmp = _tmp_88;
						}
						if (_cursorIndexOfPassiveMass != -1) {
							final double _tmp_89;
							_tmp_89 = _cursor.getDouble(_cursorIndexOfPassiveMass);
							_item.pd = _tmp_89;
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
						if (_cursorIndexOfSpeedOfSound != -1) {
							final double _tmp_100;
							_tmp_100 = _cursor.getDouble(_cursorIndexOfSpeedOfSound);
							_item.c = _tmp_100;
						}
						if (_cursorIndexOfAirDensity != -1) {
							final double _tmp_101;
							_tmp_101 = _cursor.getDouble(_cursorIndexOfAirDensity);
							_item.rho = _tmp_101;
						}
						if (_cursorIndexOfDescription != -1) {
							if (_cursor.isNull(_cursorIndexOfDescription)) {
								_item.descr = null;
							} else {
								_item.descr = _cursor.getString(_cursorIndexOfDescription);
							}
						}
						// shared, apiVer and userId are read as long, while deleted and version
						// are read as int. Keep the getter in step with the field type if either
						// changes.
						if (_cursorIndexOfSharedFlag != -1) {
							final long _tmp_102;
							_tmp_102 = _cursor.getLong(_cursorIndexOfSharedFlag);
							_item.shared = _tmp_102;
						}
						if (_cursorIndexOfApiVersion != -1) {
							final long _tmp_103;
							_tmp_103 = _cursor.getLong(_cursorIndexOfApiVersion);
							_item.apiVer = _tmp_103;
						}
						if (_cursorIndexOfUserId != -1) {
							final long _tmp_104;
							_tmp_104 = _cursor.getLong(_cursorIndexOfUserId);
							_item.userId = _tmp_104;
						}
						// The value is boxed into a Long so that a NULL column reaches
						// millisToDate as null rather than as 0.
						if (_cursorIndexOfDateAdded != -1) {
							final Long _tmp_105;
							if (_cursor.isNull(_cursorIndexOfDateAdded)) {
								_tmp_105 = null;
							} else {
								_tmp_105 = _cursor.getLong(_cursorIndexOfDateAdded);
							}
							// The conversion happens here through a direct static call. It is not
							// a registered converter, which is why getRequiredConverters returns
							// an empty list.
							_item.dateAdd = DateConverter.millisToDate(_tmp_105);
						}
						if (_cursorIndexOfDateEdited != -1) {
							final Long _tmp_106;
							if (_cursor.isNull(_cursorIndexOfDateEdited)) {
								_tmp_106 = null;
							} else {
								_tmp_106 = _cursor.getLong(_cursorIndexOfDateEdited);
							}
							_item.dateEdit = DateConverter.millisToDate(_tmp_106);
						}
						if (_cursorIndexOfDeletedFlag != -1) {
							final int _tmp_107;
							_tmp_107 = _cursor.getInt(_cursorIndexOfDeletedFlag);
							_item.deleted = _tmp_107;
						}
						if (_cursorIndexOfUuid != -1) {
							if (_cursor.isNull(_cursorIndexOfUuid)) {
								_item.uuid = null;
							} else {
								_item.uuid = _cursor.getString(_cursorIndexOfUuid);
							}
						}
						if (_cursorIndexOfVersion != -1) {
							final int _tmp_108;
							_tmp_108 = _cursor.getInt(_cursorIndexOfVersion);
							_item.version = _tmp_108;
						}
						// graphs, extData and addVolumes are copied as raw strings. No parsing or
						// checking of their content happens here.
						if (_cursorIndexOfGraphsJson != -1) {
							if (_cursor.isNull(_cursorIndexOfGraphsJson)) {
								_item.graphs = null;
							} else {
								_item.graphs = _cursor.getString(_cursorIndexOfGraphsJson);
							}
						}
						if (_cursorIndexOfExtDataJson != -1) {
							if (_cursor.isNull(_cursorIndexOfExtDataJson)) {
								_item.extData = null;
							} else {
								_item.extData = _cursor.getString(_cursorIndexOfExtDataJson);
							}
						}
						if (_cursorIndexOfAddVolumesJson != -1) {
							if (_cursor.isNull(_cursorIndexOfAddVolumesJson)) {
								_item.addVolumes = null;
							} else {
								_item.addVolumes = _cursor.getString(_cursorIndexOfAddVolumesJson);
							}
						}
						// The local name does not follow the column name. The string literal is
						// what ties this index to the syncState column, and the same holds for
						// syncError below.
						if (_cursorIndexOfStatus != -1) {
							final int _tmp_109;
							_tmp_109 = _cursor.getInt(_cursorIndexOfStatus);
							_item.syncState = _tmp_109;
						}
						if (_cursorIndexOfNotes != -1) {
							if (_cursor.isNull(_cursorIndexOfNotes)) {
								_item.syncError = null;
							} else {
								_item.syncError = _cursor.getString(_cursorIndexOfNotes);
							}
						}
						// speakerName and speakerManufName are read only in this method. The guard
						// lets queries that do not select them still map cleanly.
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
						// posRates, negRates, viewCount and chooseCount keep SQL NULL as a null
						// field. Unlike the long columns above, a missing count stays
						// distinguishable from 0.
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
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed in finally, so it is released even when mapping a row
					// throws partway through the list.
					_cursor.close();
				}
			}
		});
	}

	/**
	 * Returns the single DBProject row found by id, or by uuid when that row's id is zero or
	 * below. Returns null when nothing matches. Unlike observeAll, this reads every column
	 * unconditionally.
	 */
	@Override
	public SpeakerParamsExt findByIdAndName(final long id, final String uuid) {
		// The WHERE clause matches the row whose id equals the given id. It also matches any row
		// whose id is zero or below and whose uuid equals the given uuid. The name column plays no
		// part in the match. LIMIT 0,1 skips no rows and keeps one. There is no ORDER BY, so
		// SQLite does not fix which row comes back when several match. Example: for id 0 and uuid
		// U, a row with id 0 matches through the first branch whatever its uuid, and a row with id
		// -3 and uuid U matches through the second.
		final String _sql = "SELECT * FROM DBProject WHERE id=? OR (id<=0 AND uuid=?) LIMIT 0,1";
		// The 2 is the number of ? placeholders in _sql. Keep them in step if the SQL changes.
		final r0 _statement = r0.e(_sql, 2);
		int _argIndex = 1;
		// Slot 1 is the id placeholder and slot 2 is the uuid placeholder, in the order they
		// appear in _sql.
		_statement.I(_argIndex, id);
		_argIndex = 2;
		// A null uuid goes through a separate call on the statement instead of q. Whatever ends up
		// in slot 2, a row whose uuid column is NULL never satisfies uuid=?, because SQL equality
		// with NULL is not true.
		if (uuid == null) {
			_statement.Z(_argIndex);
		} else {
			_statement.q(_argIndex, uuid);
		}
		database.b();
		final Cursor _cursor = androidx.room.y0.c_2.c(database, _statement, false, null);
		try {
			// These indices go straight into cursor reads without the -1 guard that observeAll
			// uses. Every name listed here must therefore be a column of DBProject, or the reads
			// below fail.
			final int _cursorIndexOfId = androidx.room.y0.b_2.e(_cursor, "id");
			final int _cursorIndexOfName = androidx.room.y0.b_2.e(_cursor, "name");
			final int _cursorIndexOfSpeakerId = androidx.room.y0.b_2.e(_cursor, "speakerId");
			final int _cursorIndexOfSpeakerUuid = androidx.room.y0.b_2.e(_cursor, "speakerUuid");
			final int _cursorIndexOfSpeakerSource = androidx.room.y0.b_2.e(_cursor, "speakerSource");
			final int _cursorIndexOfComputationModel = androidx.room.y0.b_2.e(_cursor, "computationModel");
			final int _cursorIndexOfParametersType = androidx.room.y0.b_2.e(_cursor, "parametersType");
			final int _cursorIndexOfResonanceFreq = androidx.room.y0.b_2.e(_cursor, "fs");
			final int _cursorIndexOfEquivalentVolume = androidx.room.y0.b_2.e(_cursor, "vas");
			final int _cursorIndexOfTotalQ = androidx.room.y0.b_2.e(_cursor, "qts");
			final int _cursorIndexOfElectricalQ = androidx.room.y0.b_2.e(_cursor, "qes");
			final int _cursorIndexOfMechanicalQ = androidx.room.y0.b_2.e(_cursor, "qms");
			final int _cursorIndexOfDisplacementVolume = androidx.room.y0.b_2.e(_cursor, "vd");
			final int _cursorIndexOfDiaphragmArea = androidx.room.y0.b_2.e(_cursor, "sd");
			final int _cursorIndexOfMaxExcursion = androidx.room.y0.b_2.e(_cursor, "xMax");
			final int _cursorIndexOfSoundPressureLevel = androidx.room.y0.b_2.e(_cursor, "spl");
			final int _cursorIndexOfForceFactor = androidx.room.y0.b_2.e(_cursor, "bl");
			final int _cursorIndexOfComplianceMs = androidx.room.y0.b_2.e(_cursor, "cms");
			final int _cursorIndexOfMovingMass = androidx.room.y0.b_2.e(_cursor, "mms");
			final int _cursorIndexOfMovingMassWithAir = androidx.room.y0.b_2.e(_cursor, "mmd");
			final int _cursorIndexOfVoiceCoilResistance = androidx.room.y0.b_2.e(_cursor, "re");
			final int _cursorIndexOfVoiceCoilInductance = androidx.room.y0.b_2.e(_cursor, "le");
			final int _cursorIndexOfPowerRms = androidx.room.y0.b_2.e(_cursor, "rms");
			final int _cursorIndexOfPowerPeak = androidx.room.y0.b_2.e(_cursor, "powerPeak");
			final int _cursorIndexOfSurfaceDisplacement = androidx.room.y0.b_2.e(_cursor, "sdv");
			final int _cursorIndexOfCutOutFreq = androidx.room.y0.b_2.e(_cursor, "cutOut");
			final int _cursorIndexOfDepth = androidx.room.y0.b_2.e(_cursor, "depth");
			final int _cursorIndexOfMagnetDiameter = androidx.room.y0.b_2.e(_cursor, "magnetDiam");
			final int _cursorIndexOfCoilsConnection = androidx.room.y0.b_2.e(_cursor, "coilsConnection");
			final int _cursorIndexOfSpeakerNumberType = androidx.room.y0.b_2.e(_cursor, "speakerNumType");
			final int _cursorIndexOfSpeakerNumberSubType = androidx.room.y0.b_2.e(_cursor, "speakerNumSubType");
			final int _cursorIndexOfSpeakerNumberMult = androidx.room.y0.b_2.e(_cursor, "speakerNumMult");
			final int _cursorIndexOfSpeakersConnection = androidx.room.y0.b_2.e(_cursor, "speakersConnection");
			final int _cursorIndexOfParallelCount = androidx.room.y0.b_2.e(_cursor, "parallelCount");
			final int _cursorIndexOfSeriesCount = androidx.room.y0.b_2.e(_cursor, "seriesCount");
			final int _cursorIndexOfLeakageQ = androidx.room.y0.b_2.e(_cursor, "ql");
			final int _cursorIndexOfBoxType = androidx.room.y0.b_2.e(_cursor, "boxType");
			final int _cursorIndexOfBoxSubType = androidx.room.y0.b_2.e(_cursor, "boxSubType");
			final int _cursorIndexOfClosedBoxVolume = androidx.room.y0.b_2.e(_cursor, "vbClose");
			final int _cursorIndexOfVentedBoxVolume = androidx.room.y0.b_2.e(_cursor, "vbVent");
			final int _cursorIndexOfBoxTuningFreq = androidx.room.y0.b_2.e(_cursor, "fb");
			final int _cursorIndexOfBoxTuningFreqAlt = androidx.room.y0.b_2.e(_cursor, "fb1");
			final int _cursorIndexOfVentFlushAuto = androidx.room.y0.b_2.e(_cursor, "ventFlushAuto");
			final int _cursorIndexOfVentCutSet = androidx.room.y0.b_2.e(_cursor, "ventCutSet");
			final int _cursorIndexOfFlared = androidx.room.y0.b_2.e(_cursor, "flared");
			final int _cursorIndexOfFlaredRadius0 = androidx.room.y0.b_2.e(_cursor, "flaredRad0");
			final int _cursorIndexOfFlaredRadius1 = androidx.room.y0.b_2.e(_cursor, "flaredRad1");
			final int _cursorIndexOfPortSubType = androidx.room.y0.b_2.e(_cursor, "portSubType");
			final int _cursorIndexOfPortRectType = androidx.room.y0.b_2.e(_cursor, "portRectType");
			final int _cursorIndexOfVentFlush = androidx.room.y0.b_2.e(_cursor, "ventFlush");
			final int _cursorIndexOfVentCount = androidx.room.y0.b_2.e(_cursor, "ventCnt");
			final int _cursorIndexOfLockFb = androidx.room.y0.b_2.e(_cursor, "lockFb");
			final int _cursorIndexOfCompDimPort = androidx.room.y0.b_2.e(_cursor, "compDimPort");
			final int _cursorIndexOfVentOutLength = androidx.room.y0.b_2.e(_cursor, "ventOutLength");
			final int _cursorIndexOfVentWidth = androidx.room.y0.b_2.e(_cursor, "ventWidth");
			final int _cursorIndexOfVentHeight = androidx.room.y0.b_2.e(_cursor, "ventHeight");
			final int _cursorIndexOfVentLength = androidx.room.y0.b_2.e(_cursor, "ventLength");
			final int _cursorIndexOfVentCutSetAlt = androidx.room.y0.b_2.e(_cursor, "ventCutSet1");
			final int _cursorIndexOfFlaredAlt = androidx.room.y0.b_2.e(_cursor, "flared1");
			final int _cursorIndexOfFlaredRadiusAlt0 = androidx.room.y0.b_2.e(_cursor, "flaredRad01");
			final int _cursorIndexOfFlaredRadiusAlt1 = androidx.room.y0.b_2.e(_cursor, "flaredRad11");
			final int _cursorIndexOfPortSubTypeAlt = androidx.room.y0.b_2.e(_cursor, "portSubType1");
			final int _cursorIndexOfPortRectTypeAlt = androidx.room.y0.b_2.e(_cursor, "portRectType1");
			final int _cursorIndexOfVentFlushAlt = androidx.room.y0.b_2.e(_cursor, "ventFlush1");
			final int _cursorIndexOfVentCountAlt = androidx.room.y0.b_2.e(_cursor, "ventCnt1");
			final int _cursorIndexOfLockFbAlt = androidx.room.y0.b_2.e(_cursor, "lockFb1");
			final int _cursorIndexOfCompDimPortAlt = androidx.room.y0.b_2.e(_cursor, "compDimPort1");
			final int _cursorIndexOfVentOutLengthAlt = androidx.room.y0.b_2.e(_cursor, "ventOutLength1");
			final int _cursorIndexOfVentWidthAlt = androidx.room.y0.b_2.e(_cursor, "ventWidth1");
			final int _cursorIndexOfVentHeightAlt = androidx.room.y0.b_2.e(_cursor, "ventHeight1");
			final int _cursorIndexOfVentLengthAlt = androidx.room.y0.b_2.e(_cursor, "ventLength1");
			final int _cursorIndexOfShapeType = androidx.room.y0.b_2.e(_cursor, "shapeType");
			final int _cursorIndexOfVentOutput = androidx.room.y0.b_2.e(_cursor, "ventOutput");
			final int _cursorIndexOfVentMaterialWidth = androidx.room.y0.b_2.e(_cursor, "ventMatWidth");
			final int _cursorIndexOfVentMaterialWidthAlt = androidx.room.y0.b_2.e(_cursor, "ventMatWidth1");
			final int _cursorIndexOfBoxMaterialWidth = androidx.room.y0.b_2.e(_cursor, "boxMatWidth");
			final int _cursorIndexOfMagnetOuter = androidx.room.y0.b_2.e(_cursor, "magnetOuter");
			final int _cursorIndexOfLockVB = androidx.room.y0.b_2.e(_cursor, "lockVB");
			final int _cursorIndexOfCompDimension = androidx.room.y0.b_2.e(_cursor, "compDim");
			final int _cursorIndexOfBoundWidth = androidx.room.y0.b_2.e(_cursor, "boundWidth");
			final int _cursorIndexOfBoundHeight = androidx.room.y0.b_2.e(_cursor, "boundHeight");
			final int _cursorIndexOfBoundLength = androidx.room.y0.b_2.e(_cursor, "boundLength");
			final int _cursorIndexOfDividerWidthA = androidx.room.y0.b_2.e(_cursor, "dw0");
			final int _cursorIndexOfDividerWidthB = androidx.room.y0.b_2.e(_cursor, "dw1");
			final int _cursorIndexOfDownSide = androidx.room.y0.b_2.e(_cursor, "downSide");
			final int _cursorIndexOfBulkheadDistance = androidx.room.y0.b_2.e(_cursor, "bulkheadDistance");
			final int _cursorIndexOfSpeakerSidesCount = androidx.room.y0.b_2.e(_cursor, "speakerSidesCount");
			final int _cursorIndexOfPassiveId = androidx.room.y0.b_2.e(_cursor, "passiveId");
			final int _cursorIndexOfPassiveFreq = androidx.room.y0.b_2.e(_cursor, "fp");
			final int _cursorIndexOfPassiveVolume = androidx.room.y0.b_2.e(_cursor, "vap");
			final int _cursorIndexOfPassiveMechanicalQ = androidx.room.y0.b_2.e(_cursor, "qmp");
			final int _cursorIndexOfPassiveMass = androidx.room.y0.b_2.e(_cursor, "pd");
			final int _cursorIndexOfPassiveCutOut = androidx.room.y0.b_2.e(_cursor, "passiveCutOut");
			final int _cursorIndexOfPassiveDepth = androidx.room.y0.b_2.e(_cursor, "passiveDepth");
			final int _cursorIndexOfPassiveDv = androidx.room.y0.b_2.e(_cursor, "passiveDv");
			final int _cursorIndexOfIsobaricBoxType = androidx.room.y0.b_2.e(_cursor, "isobaricBoxType");
			final int _cursorIndexOfIsobaricMatWidth = androidx.room.y0.b_2.e(_cursor, "isobaricMatWidth");
			final int _cursorIndexOfIsobaricDepth = androidx.room.y0.b_2.e(_cursor, "isobaricDepth");
			final int _cursorIndexOfIsobaricSpkMargins = androidx.room.y0.b_2.e(_cursor, "isobaricSpkMargins");
			final int _cursorIndexOfInterior = androidx.room.y0.b_2.e(_cursor, "interior");
			final int _cursorIndexOfInteriorFreq = androidx.room.y0.b_2.e(_cursor, "interiorFreq");
			final int _cursorIndexOfInteriorRise = androidx.room.y0.b_2.e(_cursor, "interiorRise");
			final int _cursorIndexOfSpeedOfSound = androidx.room.y0.b_2.e(_cursor, "c");
			final int _cursorIndexOfAirDensity = androidx.room.y0.b_2.e(_cursor, "rho");
			final int _cursorIndexOfDescription = androidx.room.y0.b_2.e(_cursor, "descr");
			final int _cursorIndexOfSharedFlag = androidx.room.y0.b_2.e(_cursor, "shared");
			final int _cursorIndexOfApiVersion = androidx.room.y0.b_2.e(_cursor, "apiVer");
			final int _cursorIndexOfUserId = androidx.room.y0.b_2.e(_cursor, "userId");
			final int _cursorIndexOfDateAdded = androidx.room.y0.b_2.e(_cursor, "dateAdd");
			final int _cursorIndexOfDateEdited = androidx.room.y0.b_2.e(_cursor, "dateEdit");
			final int _cursorIndexOfDeletedFlag = androidx.room.y0.b_2.e(_cursor, "deleted");
			final int _cursorIndexOfUuid = androidx.room.y0.b_2.e(_cursor, "uuid");
			final int _cursorIndexOfVersion = androidx.room.y0.b_2.e(_cursor, "version");
			final int _cursorIndexOfGraphsJson = androidx.room.y0.b_2.e(_cursor, "graphs");
			final int _cursorIndexOfExtDataJson = androidx.room.y0.b_2.e(_cursor, "extData");
			final int _cursorIndexOfAddVolumesJson = androidx.room.y0.b_2.e(_cursor, "addVolumes");
			final int _cursorIndexOfStatus = androidx.room.y0.b_2.e(_cursor, "syncState");
			final int _cursorIndexOfNotes = androidx.room.y0.b_2.e(_cursor, "syncError");
			// This method reads columns only up to syncError. speakerName, speakerManufName,
			// posRates, negRates, viewCount and chooseCount are never read here, so on the
			// returned object they keep whatever the no-arg constructor gives them.
			final SpeakerParamsExt _result;
			// Only the first row is read. The cursor is never advanced past it.
			if (_cursor.moveToFirst()) {
				_result = new SpeakerParamsExt();
				final long _tmp;
				// The id column is read directly as a long. A row found through the uuid branch
				// carries an id of zero or below here.
				_tmp = _cursor.getLong(_cursorIndexOfId);
				_result.id = _tmp;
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
				_result.fs = _tmp_5;
				final float _tmp_6;
				_tmp_6 = _cursor.getFloat(_cursorIndexOfEquivalentVolume);
				_result.vas = _tmp_6;
				final float _tmp_7;
				_tmp_7 = _cursor.getFloat(_cursorIndexOfTotalQ);
				_result.qts = _tmp_7;
				final float _tmp_8;
				_tmp_8 = _cursor.getFloat(_cursorIndexOfElectricalQ);
				_result.qes = _tmp_8;
				final float _tmp_9;
				_tmp_9 = _cursor.getFloat(_cursorIndexOfMechanicalQ);
				_result.qms = _tmp_9;
				final float _tmp_10;
				_tmp_10 = _cursor.getFloat(_cursorIndexOfDisplacementVolume);
				_result.vd = _tmp_10;
				final float _tmp_11;
				_tmp_11 = _cursor.getFloat(_cursorIndexOfDiaphragmArea);
				_result.sd = _tmp_11;
				final float _tmp_12;
				_tmp_12 = _cursor.getFloat(_cursorIndexOfMaxExcursion);
				_result.xMax = _tmp_12;
				final float _tmp_13;
				_tmp_13 = _cursor.getFloat(_cursorIndexOfSoundPressureLevel);
				_result.spl = _tmp_13;
				final float _tmp_14;
				_tmp_14 = _cursor.getFloat(_cursorIndexOfForceFactor);
				_result.bl = _tmp_14;
				final float _tmp_15;
				_tmp_15 = _cursor.getFloat(_cursorIndexOfComplianceMs);
				_result.cms = _tmp_15;
				final float _tmp_16;
				_tmp_16 = _cursor.getFloat(_cursorIndexOfMovingMass);
				_result.mms = _tmp_16;
				final float _tmp_17;
				_tmp_17 = _cursor.getFloat(_cursorIndexOfMovingMassWithAir);
				_result.mmd = _tmp_17;
				final float _tmp_18;
				_tmp_18 = _cursor.getFloat(_cursorIndexOfVoiceCoilResistance);
				_result.re = _tmp_18;
				final float _tmp_19;
				_tmp_19 = _cursor.getFloat(_cursorIndexOfVoiceCoilInductance);
				_result.le = _tmp_19;
				final float _tmp_20;
				_tmp_20 = _cursor.getFloat(_cursorIndexOfPowerRms);
				_result.rms = _tmp_20;
				final int _tmp_21;
				_tmp_21 = _cursor.getInt(_cursorIndexOfPowerPeak);
				_result.powerPeak = _tmp_21;
				final float _tmp_22;
				_tmp_22 = _cursor.getFloat(_cursorIndexOfSurfaceDisplacement);
				_result.sdv = _tmp_22;
				final float _tmp_23;
				_tmp_23 = _cursor.getFloat(_cursorIndexOfCutOutFreq);
				_result.cutOut = _tmp_23;
				final float _tmp_24;
				_tmp_24 = _cursor.getFloat(_cursorIndexOfDepth);
				_result.depth = _tmp_24;
				final float _tmp_25;
				_tmp_25 = _cursor.getFloat(_cursorIndexOfMagnetDiameter);
				_result.magnetDiam = _tmp_25;
				final int _tmp_26;
				_tmp_26 = _cursor.getInt(_cursorIndexOfCoilsConnection);
				_result.coilsConnection = _tmp_26;
				final int _tmp_27;
				_tmp_27 = _cursor.getInt(_cursorIndexOfSpeakerNumberType);
				_result.speakerNumType = _tmp_27;
				final int _tmp_28;
				_tmp_28 = _cursor.getInt(_cursorIndexOfSpeakerNumberSubType);
				_result.speakerNumSubType = _tmp_28;
				final int _tmp_29;
				_tmp_29 = _cursor.getInt(_cursorIndexOfSpeakerNumberMult);
				_result.speakerNumMult = _tmp_29;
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
				_result.ql = _tmp_33;
				final int _tmp_34;
				_tmp_34 = _cursor.getInt(_cursorIndexOfBoxType);
				_result.boxType = _tmp_34;
				final int _tmp_35;
				_tmp_35 = _cursor.getInt(_cursorIndexOfBoxSubType);
				_result.boxSubType = _tmp_35;
				final float _tmp_36;
				_tmp_36 = _cursor.getFloat(_cursorIndexOfClosedBoxVolume);
				_result.vbClose = _tmp_36;
				final float _tmp_37;
				_tmp_37 = _cursor.getFloat(_cursorIndexOfVentedBoxVolume);
				_result.vbVent = _tmp_37;
				final float _tmp_38;
				_tmp_38 = _cursor.getFloat(_cursorIndexOfBoxTuningFreq);
				_result.fb = _tmp_38;
				final float _tmp_39;
				_tmp_39 = _cursor.getFloat(_cursorIndexOfBoxTuningFreqAlt);
				_result.fb1 = _tmp_39;
				final int _tmp_40;
				_tmp_40 = _cursor.getInt(_cursorIndexOfVentFlushAuto);
				_result.ventFlushAuto = _tmp_40;
				final int _tmp_41;
				_tmp_41 = _cursor.getInt(_cursorIndexOfVentCutSet);
				_result.ventCutSet = _tmp_41;
				final int _tmp_42;
				_tmp_42 = _cursor.getInt(_cursorIndexOfFlared);
				_result.flared = _tmp_42;
				final double _tmp_43;
				_tmp_43 = _cursor.getDouble(_cursorIndexOfFlaredRadius0);
				_result.flaredRad0 = _tmp_43;
				final double _tmp_44;
				_tmp_44 = _cursor.getDouble(_cursorIndexOfFlaredRadius1);
				_result.flaredRad1 = _tmp_44;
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
				_result.ventCnt = _tmp_48;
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
				_result.ventCutSet1 = _tmp_55;
				final int _tmp_56;
				_tmp_56 = _cursor.getInt(_cursorIndexOfFlaredAlt);
				_result.flared1 = _tmp_56;
				final double _tmp_57;
				_tmp_57 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt0);
				_result.flaredRad01 = _tmp_57;
				final double _tmp_58;
				_tmp_58 = _cursor.getDouble(_cursorIndexOfFlaredRadiusAlt1);
				_result.flaredRad11 = _tmp_58;
				final int _tmp_59;
				_tmp_59 = _cursor.getInt(_cursorIndexOfPortSubTypeAlt);
				_result.portSubType1 = _tmp_59;
				final int _tmp_60;
				_tmp_60 = _cursor.getInt(_cursorIndexOfPortRectTypeAlt);
				_result.portRectType1 = _tmp_60;
				final int _tmp_61;
				_tmp_61 = _cursor.getInt(_cursorIndexOfVentFlushAlt);
				_result.ventFlush1 = _tmp_61;
				final int _tmp_62;
				_tmp_62 = _cursor.getInt(_cursorIndexOfVentCountAlt);
				_result.ventCnt1 = _tmp_62;
				final int _tmp_63;
				_tmp_63 = _cursor.getInt(_cursorIndexOfLockFbAlt);
				_result.lockFb1 = _tmp_63;
				final int _tmp_64;
				_tmp_64 = _cursor.getInt(_cursorIndexOfCompDimPortAlt);
				_result.compDimPort1 = _tmp_64;
				final float _tmp_65;
				_tmp_65 = _cursor.getFloat(_cursorIndexOfVentOutLengthAlt);
				_result.ventOutLength1 = _tmp_65;
				final float _tmp_66;
				_tmp_66 = _cursor.getFloat(_cursorIndexOfVentWidthAlt);
				_result.ventWidth1 = _tmp_66;
				final float _tmp_67;
				_tmp_67 = _cursor.getFloat(_cursorIndexOfVentHeightAlt);
				_result.ventHeight1 = _tmp_67;
				final float _tmp_68;
				_tmp_68 = _cursor.getFloat(_cursorIndexOfVentLengthAlt);
				_result.ventLength1 = _tmp_68;
				final int _tmp_69;
				_tmp_69 = _cursor.getInt(_cursorIndexOfShapeType);
				_result.shapeType = _tmp_69;
				final int _tmp_70;
				_tmp_70 = _cursor.getInt(_cursorIndexOfVentOutput);
				_result.ventOutput = _tmp_70;
				final float _tmp_71;
				_tmp_71 = _cursor.getFloat(_cursorIndexOfVentMaterialWidth);
				_result.ventMatWidth = _tmp_71;
				final float _tmp_72;
				_tmp_72 = _cursor.getFloat(_cursorIndexOfVentMaterialWidthAlt);
				_result.ventMatWidth1 = _tmp_72;
				final float _tmp_73;
				_tmp_73 = _cursor.getFloat(_cursorIndexOfBoxMaterialWidth);
				_result.boxMatWidth = _tmp_73;
				final int _tmp_74;
				_tmp_74 = _cursor.getInt(_cursorIndexOfMagnetOuter);
				_result.magnetOuter = _tmp_74;
				final int _tmp_75;
				_tmp_75 = _cursor.getInt(_cursorIndexOfLockVB);
				_result.lockVB = _tmp_75;
				final int _tmp_76;
				_tmp_76 = _cursor.getInt(_cursorIndexOfCompDimension);
				_result.compDim = _tmp_76;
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
				_result.dw0 = _tmp_80;
				final float _tmp_81;
				_tmp_81 = _cursor.getFloat(_cursorIndexOfDividerWidthB);
				_result.dw1 = _tmp_81;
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
				_result.fp = _tmp_86;
				final double _tmp_87;
				_tmp_87 = _cursor.getDouble(_cursorIndexOfPassiveVolume);
				_result.vap = _tmp_87;
				final double _tmp_88;
				_tmp_88 = _cursor.getDouble(_cursorIndexOfPassiveMechanicalQ);
				_result.qmp = _tmp_88;
				final double _tmp_89;
				_tmp_89 = _cursor.getDouble(_cursorIndexOfPassiveMass);
				_result.pd = _tmp_89;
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
				_result.c = _tmp_100;
				final double _tmp_101;
				_tmp_101 = _cursor.getDouble(_cursorIndexOfAirDensity);
				_result.rho = _tmp_101;
				if (_cursor.isNull(_cursorIndexOfDescription)) {
					_result.descr = null;
				} else {
					_result.descr = _cursor.getString(_cursorIndexOfDescription);
				}
				final long _tmp_102;
				_tmp_102 = _cursor.getLong(_cursorIndexOfSharedFlag);
				_result.shared = _tmp_102;
				final long _tmp_103;
				_tmp_103 = _cursor.getLong(_cursorIndexOfApiVersion);
				_result.apiVer = _tmp_103;
				final long _tmp_104;
				_tmp_104 = _cursor.getLong(_cursorIndexOfUserId);
				_result.userId = _tmp_104;
				final Long _tmp_105;
				if (_cursor.isNull(_cursorIndexOfDateAdded)) {
					_tmp_105 = null;
				} else {
					_tmp_105 = _cursor.getLong(_cursorIndexOfDateAdded);
				}
				// As in observeAll, a NULL date column is passed on as null rather than 0.
				_result.dateAdd = DateConverter.millisToDate(_tmp_105);
				final Long _tmp_106;
				if (_cursor.isNull(_cursorIndexOfDateEdited)) {
					_tmp_106 = null;
				} else {
					_tmp_106 = _cursor.getLong(_cursorIndexOfDateEdited);
				}
				_result.dateEdit = DateConverter.millisToDate(_tmp_106);
				final int _tmp_107;
				_tmp_107 = _cursor.getInt(_cursorIndexOfDeletedFlag);
				_result.deleted = _tmp_107;
				if (_cursor.isNull(_cursorIndexOfUuid)) {
					_result.uuid = null;
				} else {
					_result.uuid = _cursor.getString(_cursorIndexOfUuid);
				}
				final int _tmp_108;
				_tmp_108 = _cursor.getInt(_cursorIndexOfVersion);
				_result.version = _tmp_108;
				// These JSON-named fields are returned as the stored text, without any parsing.
				if (_cursor.isNull(_cursorIndexOfGraphsJson)) {
					_result.graphs = null;
				} else {
					_result.graphs = _cursor.getString(_cursorIndexOfGraphsJson);
				}
				if (_cursor.isNull(_cursorIndexOfExtDataJson)) {
					_result.extData = null;
				} else {
					_result.extData = _cursor.getString(_cursorIndexOfExtDataJson);
				}
				if (_cursor.isNull(_cursorIndexOfAddVolumesJson)) {
					_result.addVolumes = null;
				} else {
					_result.addVolumes = _cursor.getString(_cursorIndexOfAddVolumesJson);
				}
				final int _tmp_109;
				_tmp_109 = _cursor.getInt(_cursorIndexOfStatus);
				_result.syncState = _tmp_109;
				if (_cursor.isNull(_cursorIndexOfNotes)) {
					_result.syncError = null;
				} else {
					_result.syncError = _cursor.getString(_cursorIndexOfNotes);
				}
			} else {
				// No matching row gives null, not an empty object, so callers must check for null.
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the statement is finished inside finally, so both run even
			// when a read above throws. Keep any new reads inside the try.
			_cursor.close();
			_statement.E();
		}
	}

	/**
	 * No type converters are declared for this class. Date conversion is done by the direct
	 * DateConverter calls inside the mapping code.
	 */
	public static List<Class<?>> getRequiredConverters() {
    // The empty list from Collections.emptyList is immutable, so callers cannot add converters to
    // it.
    return Collections.emptyList();
  }
}
