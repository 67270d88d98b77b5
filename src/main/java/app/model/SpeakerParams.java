/*
 * Carries one saved speaker design, plus sync and audit fields. The design covers driver
 * parameters, multi-speaker wiring, the enclosure with two port variants, a passive radiator,
 * isobaric and interior settings, air constants and three JSON blobs. The MapReader constructor
 * reads the audit fields, then calls loadFrom for everything else. loadFrom can also be called on
 * its own to refresh a design without touching id, owner, dates or deleted flag. toMap writes the
 * same key names back as one flat map, and the status pair is neither read nor written by these
 * methods.
 */
package app.model;

import app.model2.SyncStatus;
import com.google.gson.Gson;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.MapReader;

import java.util.Date;
import java.util.Map;

public class SpeakerParams extends BaseEntity {

    /**
     * Sync state code, starting at SyncStatus.Done; neither loadFrom nor toMap reads or writes it
     * or statusText, so callers set both directly.
     */
    public int status = SyncStatus.Done.code;
    public String statusText = "";

    /**
     * Apart from uuid and version, the fields from recordId to deletedFlag are filled only by the
     * MapReader constructor. loadFrom leaves them as they were, while toMap writes all of them.
     */
    public long recordId; // id
    public String uuid; // uuid
    public long userId; // userId
    public Date dateAdded; // dateAdd
    public Date dateEdited; // dateEdit
    public int deletedFlag; // deleted
    public int version; // version

    /**
     * Assigns every design field under the same key names toMap writes, plus uuid and version. It
     * never touches recordId, userId, the dates or deletedFlag, so it can refresh an existing
     * record in place. Each getter matches the field type, for example getDouble for flare radii
     * and getFloat for vent sizes.
     */
    public void loadFrom(MapReader from) {
        name = from.getString("name");
        speakerId = from.getLong("speakerId");
        speakerUuid = from.getString("speakerUuid");
        speakerSource = from.getInt("speakerSource");
        computationModel = from.getInt("computationModel");
        parametersType = from.getInt("parametersType");
        resonanceFreq = from.getFloat("fs");
        equivalentVolume = from.getFloat("vas");
        totalQ = from.getFloat("qts");
        electricalQ = from.getFloat("qes");
        mechanicalQ = from.getFloat("qms");
        displacementVolume = from.getFloat("vd");
        diaphragmArea = from.getFloat("sd");
        maxExcursion = from.getFloat("xMax");
        soundPressureLevel = from.getFloat("spl");
        forceFactor = from.getFloat("bl");
        complianceMs = from.getFloat("cms");
        movingMass = from.getFloat("mms");
        movingMassWithAir = from.getFloat("mmd");
        voiceCoilResistance = from.getFloat("re");
        voiceCoilInductance = from.getFloat("le");
        powerRms = from.getFloat("rms");
        powerPeak = from.getInt("powerPeak");
        surfaceDisplacement = from.getFloat("sdv");
        cutOutFreq = from.getFloat("cutOut");
        depth = from.getFloat("depth");
        magnetDiameter = from.getFloat("magnetDiam");
        coilsConnection = from.getInt("coilsConnection");
        speakerNumberType = from.getInt("speakerNumType");
        speakerNumberSubType = from.getInt("speakerNumSubType");
        speakerNumberMult = from.getInt("speakerNumMult");
        speakersConnection = from.getInt("speakersConnection");
        parallelCount = from.getInt("parallelCount");
        seriesCount = from.getInt("seriesCount");
        leakageQ = from.getFloat("ql");
        boxType = from.getInt("boxType");
        boxSubType = from.getInt("boxSubType");
        closedBoxVolume = from.getFloat("vbClose");
        ventedBoxVolume = from.getFloat("vbVent");
        boxTuningFreq = from.getFloat("fb");
        boxTuningFreqAlt = from.getFloat("fb1");
        ventFlushAuto = from.getInt("ventFlushAuto");
        ventCutSet = from.getInt("ventCutSet");
        flared = from.getInt("flared");
        flaredRadius0 = from.getDouble("flaredRad0");
        flaredRadius1 = from.getDouble("flaredRad1");
        portSubType = from.getInt("portSubType");
        portRectType = from.getInt("portRectType");
        ventFlush = from.getInt("ventFlush");
        ventCount = from.getInt("ventCnt");
        lockFb = from.getInt("lockFb");
        compDimPort = from.getInt("compDimPort");
        ventOutLength = from.getFloat("ventOutLength");
        ventWidth = from.getFloat("ventWidth");
        ventHeight = from.getFloat("ventHeight");
        ventLength = from.getFloat("ventLength");

        // Second port set. Each key is the first set's key with 1 appended, so flaredRad0 becomes
        // flaredRad01 and ventCnt becomes ventCnt1. ventFlushAuto has no second copy, and fb1 was
        // already read above.
        ventCutSetAlt = from.getInt("ventCutSet1");
        flaredAlt = from.getInt("flared1");
        flaredRadiusAlt0 = from.getDouble("flaredRad01");
        flaredRadiusAlt1 = from.getDouble("flaredRad11");
        portSubTypeAlt = from.getInt("portSubType1");
        portRectTypeAlt = from.getInt("portRectType1");
        ventFlushAlt = from.getInt("ventFlush1");
        ventCountAlt = from.getInt("ventCnt1");
        lockFbAlt = from.getInt("lockFb1");
        compDimPortAlt = from.getInt("compDimPort1");
        ventOutLengthAlt = from.getFloat("ventOutLength1");
        ventWidthAlt = from.getFloat("ventWidth1");
        ventHeightAlt = from.getFloat("ventHeight1");
        ventLengthAlt = from.getFloat("ventLength1");

        shapeType = from.getInt("shapeType");
        ventOutput = from.getInt("ventOutput");
        // Only the vent material width has a second copy; the box material width is single.
        ventMaterialWidth = from.getFloat("ventMatWidth");
        ventMaterialWidthAlt = from.getFloat("ventMatWidth1");
        boxMaterialWidth = from.getFloat("boxMatWidth");
        magnetOuter = from.getInt("magnetOuter");
        lockVB = from.getInt("lockVB");
        compDimension = from.getInt("compDim");

        boundWidth = from.getFloat("boundWidth");
        boundHeight = from.getFloat("boundHeight");
        boundLength = from.getFloat("boundLength");
        dividerWidthA = from.getFloat("dw0");
        dividerWidthB = from.getFloat("dw1");

        downSide = from.getInt("downSide");
        bulkheadDistance = from.getDouble("bulkheadDistance");
        speakerSidesCount = from.getInt("speakerSidesCount");

        // passive radiator data comes either as a nested object or as top-level keys
        if (from.containsKey("passive")) {
            // Nested form: the sub-map uses cutOut, depth and pdv, whereas the flat form below
            // uses passiveCutOut, passiveDepth and passiveDv, since top-level cutOut and depth
            // already hold the driver's own values. getMapReader is called once per key here.
            passiveId = from.getMapReader("passive").getInt("passiveId");
            passiveFreq = from.getMapReader("passive").getDouble("fp");
            passiveVolume = from.getMapReader("passive").getDouble("vap");
            passiveMechanicalQ = from.getMapReader("passive").getDouble("qmp");
            passiveMass = from.getMapReader("passive").getDouble("pd");
            passiveCutOut = from.getMapReader("passive").getDouble("cutOut");
            passiveDepth = from.getMapReader("passive").getDouble("depth");
            passiveDv = from.getMapReader("passive").getDouble("pdv");
        } else {
            // Flat form, the one toMap writes; a map produced by toMap takes this branch unless a
            // passive key is also present.
            passiveId = from.getInt("passiveId");
            passiveFreq = from.getDouble("fp");
            passiveVolume = from.getDouble("vap");
            passiveMechanicalQ = from.getDouble("qmp");
            passiveMass = from.getDouble("pd");
            passiveCutOut = from.getDouble("passiveCutOut");
            passiveDepth = from.getDouble("passiveDepth");
            passiveDv = from.getDouble("passiveDv");
        }

        isobaricBoxType = from.getInt("isobaricBoxType");
        isobaricMatWidth = from.getDouble("isobaricMatWidth");
        isobaricDepth = from.getDouble("isobaricDepth");
        isobaricSpkMargins = from.getDouble("isobaricSpkMargins");

        interior = from.getInt("interior");
        interiorFreq = from.getFloat("interiorFreq");
        interiorRise = from.getInt("interiorRise");

        speedOfSound = from.getDouble("c");
        airDensity = from.getDouble("rho");
        // shared is read as a long, and apiVer is read as an int and widened into the long
        // apiVersion.
        sharedFlag = from.getLong("shared");
        description = from.getString("descr");
        apiVersion = from.getInt("apiVer");

        uuid = from.getString("uuid");
        // -1 means leave version alone: loading 7 sets version 7, and a later load with -1 keeps
        // 7; a new object keeps its default 0.
        int v = from.getInt("version");
        if (v != -1) {
            version = v;
        }

        // Each of the three blobs may arrive as a string, which is kept as is, or as a list or
        // map, which Gson's toJson converts to a string. Either way the field holds a string afterwards.
        if (from.hasTypeOf("graphs", String.class)) {
            graphsJson = from.getString("graphs");
        } else {
            // Non-string value: the list is serialised back to JSON text; if getList yields null,
            // Gson writes the text null rather than leaving the field null.
            graphsJson = new Gson().toJson(from.getList("graphs"));
        }

        if (from.hasTypeOf("extData", String.class)) {
            extDataJson = from.getString("extData");
        } else {
            // Same rule, but extData is expected as a map, so getMap is used instead of getList.
            extDataJson = new Gson().toJson(from.getMap("extData"));
        }

        if (from.hasTypeOf("addVolumes", String.class)) {
            addVolumesJson = from.getString("addVolumes");
        } else {
            addVolumesJson = new Gson().toJson(from.getList("addVolumes"));
        }
    }

    /**
     * Flattens the record into one map. MapBuilder.mapOf takes alternating key and value
     * arguments, so a new field must be added as a key-value pair here and read in loadFrom.
     * Passive data is always written flat, the three blobs as the JSON strings they hold, and both
     * dates as DateFormats.formatSeconds text. The id entry comes from recordId, and status and
     * statusText are left out.
     */
    public Map<String, Object> toMap() {
        return MapBuilder.mapOf("id", recordId,
                "name", name,
                "speakerId", speakerId, "speakerUuid", speakerUuid, "speakerSource", speakerSource,
                "computationModel", computationModel, "parametersType", parametersType,
                "fs", resonanceFreq,
                "vas", equivalentVolume,
                "qts", totalQ, "qes", electricalQ,  "qms", mechanicalQ,
                "vd", displacementVolume, "sd", diaphragmArea, "xMax", maxExcursion, "spl", soundPressureLevel,
                "bl", forceFactor, "cms", complianceMs, "mms", movingMass,
                "mmd", movingMassWithAir,
                "re", voiceCoilResistance, "le", voiceCoilInductance, "rms", powerRms,
                "powerPeak", powerPeak, "sdv", surfaceDisplacement, "cutOut", cutOutFreq,
                "depth", depth, "magnetDiam", magnetDiameter,
                "coilsConnection", coilsConnection,
                "speakerNumType", speakerNumberType,
                "speakerNumSubType", speakerNumberSubType,
                "speakerNumMult", speakerNumberMult,
                "speakersConnection", speakersConnection,
                "parallelCount", parallelCount,  "seriesCount", seriesCount,
                "ql", leakageQ,
                "boxType", boxType, "boxSubType", boxSubType,
                "vbClose", closedBoxVolume,
                "vbVent", ventedBoxVolume,
                "fb", boxTuningFreq,  "fb1", boxTuningFreqAlt,
                "ventFlushAuto", ventFlushAuto,
                "ventCutSet", ventCutSet,
                "flared", flared, "flaredRad0", flaredRadius0, "flaredRad1", flaredRadius1,
                "portSubType", portSubType, "portRectType", portRectType,
                "ventFlush", ventFlush, "ventCnt", ventCount, "lockFb", lockFb,
                "compDimPort", compDimPort,  "ventOutLength", ventOutLength, "ventWidth", ventWidth,
                "ventHeight", ventHeight, "ventLength", ventLength,
                "ventCutSet1", ventCutSetAlt, "flared1", flaredAlt, "flaredRad01", flaredRadiusAlt0,
                "flaredRad11", flaredRadiusAlt1,
                "portSubType1", portSubTypeAlt,
                "portRectType1", portRectTypeAlt, "ventFlush1", ventFlushAlt, "ventCnt1", ventCountAlt,
                "lockFb1", lockFbAlt, "compDimPort1", compDimPortAlt,  "ventOutLength1", ventOutLengthAlt,
                "ventWidth1", ventWidthAlt, "ventHeight1", ventHeightAlt, "ventLength1", ventLengthAlt,
                "passiveId", passiveId,
                "fp", passiveFreq, "vap", passiveVolume, "qmp", passiveMechanicalQ,
                "pd", passiveMass, "passiveCutOut", passiveCutOut, "passiveDepth", passiveDepth,
                "passiveDv", passiveDv,
                "shapeType", shapeType, "ventOutput", ventOutput, "ventMatWidth", ventMaterialWidth,
                "ventMatWidth1", ventMaterialWidthAlt, "boxMatWidth", boxMaterialWidth,
                "magnetOuter", magnetOuter, "lockVB", lockVB, "compDim", compDimension,
                "boundWidth", boundWidth, "boundHeight", boundHeight, "boundLength", boundLength,
                "dw0", dividerWidthA, "dw1", dividerWidthB,
                "downSide", downSide, "bulkheadDistance", bulkheadDistance,
                "speakerSidesCount", speakerSidesCount,
                "isobaricBoxType", isobaricBoxType, "isobaricMatWidth", isobaricMatWidth, "isobaricDepth", isobaricDepth,
                "isobaricSpkMargins", isobaricSpkMargins,
                "interior", interior, "interiorFreq", interiorFreq, "interiorRise", interiorRise,
                "c", speedOfSound, "rho", airDensity,
                "descr", description, "shared", sharedFlag,
                "apiVer", apiVersion, "graphs", graphsJson, "extData", extDataJson, "addVolumes", addVolumesJson,
                "userId", userId,
                "dateAdd", DateFormats.formatSeconds(dateAdded), "dateEdit", DateFormats.formatSeconds(dateEdited),
                "deleted", deletedFlag, "uuid", uuid, "version", version);
    }

    /**
     * Reads the audit fields that loadFrom skips, then hands the same reader to loadFrom. Because
     * loadFrom runs last, any field set by both ends with loadFrom's value. Here that is only
     * uuid, which both read from the same key.
     */
    public SpeakerParams(MapReader reader) {
        this.recordId = reader.getLong("id");
        this.uuid = reader.getString("uuid");
        this.userId = reader.getLong("userId");
        // new Date() is passed as parseDateOr's fallback, so its value is the moment this object
        // is built.
        this.dateAdded = DateFormats.parseDateOr(reader.getString("dateAdd"), new Date());
        this.dateEdited = DateFormats.parseDateOr(reader.getString("dateEdit"), new Date());
        this.deletedFlag = reader.getInt("deleted");
        loadFrom(reader);
    }

    /**
     * Leaves status at Done, statusText empty and numeric fields at zero; strings, including the
     * three JSON blobs, stay null until assigned.
     */
    public SpeakerParams() { }

    public String name; // name
    public long speakerId; // speakerId
    public String speakerUuid; // speakerUuid
    public int speakerSource; // speakerSource
    public int computationModel; // computationModel
    public int parametersType; // parametersType

    /**
     * Driver parameters; each trailing comment names the key used by both loadFrom and toMap, and
     * mmd is stored apart from mms.
     */
    public float resonanceFreq; // fs
    public float equivalentVolume; // vas
    public float totalQ; // qts
    public float electricalQ; // qes
    public float mechanicalQ; // qms
    public float displacementVolume; // vd
    public float diaphragmArea; // sd
    public float maxExcursion; // xMax
    public float soundPressureLevel; // spl
    public float forceFactor; // bl
    public float complianceMs; // cms
    public float movingMass; // mms
    public float movingMassWithAir; // mmd
    public float voiceCoilResistance; // re
    public float voiceCoilInductance; // le
    public float powerRms; // rms
    public int powerPeak; // powerPeak
    public float surfaceDisplacement; // sdv
    public float cutOutFreq; // cutOut

    // speakers
    public float depth; // depth
    public float magnetDiameter; // magnetDiam
    /**
     * Wiring of coils and of several drivers: parallel and series counts and the chosen type
     * codes, all plain ints passed through unchanged.
     */
    public int coilsConnection; // coilsConnection
    public int speakerNumberType; // speakerNumType
    public int speakerNumberSubType; // speakerNumSubType
    public int speakerNumberMult; // speakerNumMult
    public int speakersConnection; // speakersConnection
    public int parallelCount; // parallelCount
    public int seriesCount; // seriesCount
    public float leakageQ; // ql

    // enclosure
    public int boxType; // boxType
    public int boxSubType; // boxSubType
    /**
     * Closed and vented volumes are kept in separate fields, each under its own key.
     */
    public float closedBoxVolume; // vbClose
    public float ventedBoxVolume; // vbVent
    public float boxTuningFreq; // fb (alt fb1)
    public float boxTuningFreqAlt; // fb1
    public int ventFlushAuto; // ventFlushAuto
    public int ventCutSet; // ventCutSet
    public int flared; // flared (alt flared1)
    public double flaredRadius0; // flaredRad0
    public double flaredRadius1; // flaredRad1
    public int portSubType; // portSubType (alt portSubType1)
    public int portRectType; // portRectType (alt portRectType1)
    public int ventFlush; // ventFlush (alt ventFlush1)
    public int ventCount; // ventCnt (alt ventCnt1)
    public int lockFb; // lockFb (alt lockFb1)
    public int compDimPort; // compDimPort (alt compDimPort1)
    public float ventOutLength; // ventOutLength (alt ventOutLength1)
    public float ventWidth; // ventWidth (alt ventWidth1)
    public float ventHeight; // ventHeight (alt ventHeight1)
    public float ventLength; // ventLength (alt ventLength1)

    // Alt
    public int ventCutSetAlt; // ventCutSet1
    public int flaredAlt; // flared1
    public double flaredRadiusAlt0; // flaredRad01
    public double flaredRadiusAlt1; // flaredRad11
    public int portSubTypeAlt; // portSubType1
    public int portRectTypeAlt; // portRectType1
    public int ventFlushAlt; // ventFlush1
    public int ventCountAlt; // ventCnt1
    public int lockFbAlt; // lockFb1
    public int compDimPortAlt; // compDimPort1
    public float ventOutLengthAlt; // ventOutLength1
    public float ventWidthAlt; // ventWidth1
    public float ventHeightAlt; // ventHeight1
    public float ventLengthAlt; // ventLength1

    public int shapeType; // shapeType
    public int ventOutput; // ventOutput
    public float ventMaterialWidth; // ventMatWidth (alt ventMatWidth1)
    public float ventMaterialWidthAlt; // ventMatWidth1
    public float boxMaterialWidth; // boxMatWidth
    public int magnetOuter; // magnetOuter
    public int lockVB; // lockVB
    public int compDimension; // compDim

    public float boundWidth; // boundWidth
    public float boundHeight; // boundHeight
    public float boundLength; // boundLength
    public float dividerWidthA; // dw0
    public float dividerWidthB; // dw1

    /**
     * Explicit zero initialisers here and on the passive fields equal the Java defaults, so a
     * no-argument instance starts with them at zero either way.
     */
    public int downSide = 0; // downSide
    public double bulkheadDistance = 0;  // bulkheadDistance
    public int speakerSidesCount; // speakerSidesCount

    // passive
    public int passiveId = 0; // passiveId
    /**
     * Passive radiator values are doubles, read with getDouble from either the nested or the flat
     * layout in loadFrom.
     */
    public double passiveFreq = 0; // fp
    public double passiveVolume = 0; // vap
    public double passiveMechanicalQ = 0; // qmp
    public double passiveMass = 0; // pd
    /**
     * Key passiveCutOut in the flat layout and in toMap, cutOut inside a nested passive map.
     */
    public double passiveCutOut = 0;
    /**
     * Despite the trailing comment, the flat key is passiveDepth; depth is used only inside a
     * nested passive map.
     */
    public double passiveDepth = 0; // depth
    /**
     * Key passiveDv in the flat layout and in toMap, pdv inside a nested passive map.
     */
    public double passiveDv = 0;

    // computation tools
    public int isobaricBoxType; // isobaricBoxType
    public double isobaricMatWidth; // isobaricMatWidth
    public double isobaricDepth; // isobaricDepth
    public double isobaricSpkMargins; // isobaricSpkMargins

    public int interior; // interior
    public float interiorFreq; // interiorFreq
    public int interiorRise; // interiorRise

    // const and env data
    public double speedOfSound; // c
    /**
     * Speed of sound and air density are stored per design under c and rho, not fixed in code.
     */
    public double airDensity; // rho

    public String description; // descr
    public long sharedFlag; // shared
    /**
     * Stored as a long, though loadFrom reads it with getInt.
     */
    public long apiVersion; // apiVer

    /**
     * Raw JSON text, written by toMap unchanged under graphs; this class never parses it.
     */
    public String graphsJson;
    /**
     * Raw JSON text of a map, under extData.
     */
    public String extDataJson;
    /**
     * Raw JSON text of a list, under addVolumes.
     */
    public String addVolumesJson;
}
