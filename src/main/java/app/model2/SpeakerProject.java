/*
 * Holds one loudspeaker-enclosure design: the driver's parameters, the box, two independent port
 * groups, a passive radiator, isobaric and interior settings, plus owner, rating, sync and
 * attached graph data. A project is built with defaults, from a SpeakerParamsExt record whose
 * three JSON text columns are parsed with Gson, or from a key/value map read through MapGettersKt
 * helpers. Both converting constructors start from the defaults via this(). Accessors read and
 * write fields directly with no checks. toMap flattens the state back into a map, with enums as
 * their get() codes, booleans as 1 or 0 and the three collections as JSON strings.
 */
package app.model2;

import app.graph.types.BaffleCount;
import app.graph.types.BoxShape;
import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import app.graph.types.Dimension;
import app.graph.types.DriveType;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureType;
import app.graph.types.Extent;
import app.graph.types.IsobaricBoxType;
import app.graph.types.MountType2;
import app.model.SpeakerParamsExt;
import app.speaker.types.ComplexityLevel;
import app.speaker.types.ConnectionTopology;
import app.speaker.types.GroupingMode;
import app.speaker.types.SharingMode;
import app.speaker.types.SpeakerModel;
import com.google.gson.Gson;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.util.MapGettersKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Implements Serializable and marks no field transient, so Java serialization writes every field,
 * including the nested lists, the extData map, stats, speaker and userInfo.
 */
public final class SpeakerProject implements Serializable {
    /**
     * Record id. The record constructor fills it from recordId and the map constructor from the
     * "id" key. getId and setId expose it under that name, and toMap writes it back as "id".
     */
    private long projectId;
    private String name;
    private long speakerId;
    /**
     * Identifies the linked driver together with speakerId. It is an empty string until a
     * constructor or setSpeakerUuid assigns it.
     */
    private String speakerUuid;
    /**
     * Stored as the enum. Both converting constructors turn the integer code into it with
     * fromValue and fall back to Shared when no constant matches. toMap writes the code back with
     * get().
     */
    private SharingMode speakerSource;
    /**
     * Defaults to Simple, both in the no-argument constructor and when a stored code matches no
     * ComplexityLevel.
     */
    private ComplexityLevel computationModel;
    private String speakerName;
    private String speakerManufName;
    private SpeakerModel parametersType;
    /**
     * Driver parameters, kept as floats. They are copied one-for-one from the record's descriptive
     * columns or the same-named map keys. Nothing here converts units or checks ranges, so a
     * missing map key leaves whatever getFloatOrDefault returns.
     */
    private float fs;
    private float vas;
    private float qts;
    private float qes;
    private float qms;
    private float vd;
    private float sd;
    private float xMax;
    private float spl;
    private float bl;
    private float cms;
    private float mms;
    private float mmd;
    private float re;
    private float le;
    private float rms;
    /**
     * Peak power is an int while rms is a float, so the map constructor reads it with
     * getIntOrDefault.
     */
    private int powerPeak;
    private float sdv;
    private float cutOut;
    private float depth;
    private float magnetDiam;
    /**
     * Coil wiring of the driver. It falls back to Single when the stored code is unknown.
     */
    private ConnectionTopology coilsConnection;
    private ChamberLayout2 speakerNumType;
    private DriveType speakerNumSubType;
    /**
     * Multiplier stored alongside speakerNumType and speakerNumSubType. toMap boxes it as a
     * Number.
     */
    private int speakerNumMult;
    private GroupingMode speakersConnection;
    /**
     * parallelCount starts at 1 in the no-argument constructor and seriesCount at Java's 0. Both
     * converting constructors overwrite them with the stored value, so the 1 survives only on a
     * default-built project.
     */
    private int parallelCount;
    private int seriesCount;
    /**
     * Read from the record's leakageQ column.
     */
    private float ql;
    /**
     * Defaults to closed. The converting constructors take EnclosureType's fromValue result for
     * the stored code directly.
     */
    private EnclosureType boxType;
    private ChamberLayout boxSubType;
    /**
     * Box volumes are kept separately for the closed and the vented case, rather than as one value
     * chosen by boxType.
     */
    private float vbClose;
    private float vbVent;
    /**
     * fb belongs to the first port group and fb1 to the second (the fields ending in 1). Each
     * group has its own lock flag, lockFb and lockFb1.
     */
    private float fb;
    private float fb1;
    /**
     * A boolean here, but an int in the record and in toMap. The record constructor treats only 1
     * as true, so 0 and 2 both read as false.
     */
    private boolean ventFlushAuto;
    private EdgeShape ventCutSet;
    /**
     * Flare setting of the first port; its two radii are kept in flaredRad0 and flaredRad1. An
     * unknown record code falls back to no.
     */
    private BaffleCount flared;
    private double flaredRad0;
    private double flaredRad1;
    private DuctType portSubType;
    private MountType2 portRectType;
    private int ventFlush;
    private int ventCnt;
    private boolean lockFb;
    /**
     * Defaults to length, both initially and for an unknown record code.
     */
    private Extent compDimPort;
    private double ventOutLength;
    private float ventWidth;
    private float ventHeight;
    private float ventLength;
    /**
     * Second port group. Each field repeats the one above without the 1 suffix. The group is read
     * from the record's Alt columns and the map's 1-suffixed keys, with the same fallbacks as the
     * first group.
     */
    private EdgeShape ventCutSet1;
    private BaffleCount flared1;
    private double flaredRad01;
    private double flaredRad11;
    private DuctType portSubType1;
    private MountType2 portRectType1;
    private int ventFlush1;
    private int ventCnt1;
    private boolean lockFb1;
    private Extent compDimPort1;
    private double ventOutLength1;
    private float ventWidth1;
    private float ventHeight1;
    private float ventLength1;
    /**
     * Passive radiator settings. They are kept as doubles, unlike the driver's floats. passiveDv
     * is also exposed through getPdv and setPdv.
     */
    private int passiveId;
    private double fp;
    private double vap;
    private double qmp;
    private double pd;
    private double passiveCutOut;
    private double passiveDepth;
    private double passiveDv;
    /**
     * Defaults to rect.
     */
    private BoxShape shapeType;
    private int ventOutput;
    private float ventMatWidth;
    private float ventMatWidth1;
    /**
     * Box counterpart of ventMatWidth and ventMatWidth1. All three are floats copied unchanged.
     */
    private float boxMatWidth;
    private boolean magnetOuter;
    /**
     * Flags such as magnetOuter and lockVB are ints outside this class. The record constructor
     * tests each one with == 1, and toMap writes 1 or 0.
     */
    private boolean lockVB;
    /**
     * Defaults to width in the no-argument constructor.
     */
    private Dimension compDim;
    private float boundWidth;
    private float boundHeight;
    private float boundLength;
    /**
     * dw0 and dw1 come from the record's dividerWidthA and dividerWidthB columns. They keep their
     * short names as map keys.
     */
    private float dw0;
    private float dw1;
    private int downSide;
    private double bulkheadDistance;
    /**
     * Starts at 1 in the no-argument constructor; both converting constructors replace it with the
     * stored count.
     */
    private int speakerSidesCount;
    /**
     * Starts as fullHeight in the no-argument constructor. An unknown stored code instead falls
     * back to IsobaricBoxType.DEFAULT.
     */
    private IsobaricBoxType isobaricBoxType;
    private double isobaricMatWidth;
    private double isobaricDepth;
    private double isobaricSpkMargins;
    /**
     * Interior settings: a flag, a frequency and an integer rise. Each converting constructor
     * copies all three.
     */
    private boolean interior;
    private float interiorFreq;
    private int interiorRise;
    private String descr;
    /**
     * Read from the record's speedOfSound and airDensity columns.
     */
    private double soundSpeed;
    private double rho;
    /**
     * Has a getter but no setter, so only a constructor sets it. The record constructor compares
     * sharedFlag with 1L, so any other value makes it false.
     */
    private boolean shared;
    /**
     * Comes from the record's apiVersion column or the "apiVer" key. Both setApiVer and setTypeId
     * write it.
     */
    private long apiVer;
    /**
     * The record constructor builds it from four counters and the map constructor from the nested
     * "stat" map. Nothing in the no-argument constructor assigns it, so a default-built project
     * has null here.
     */
    private RatingStats stats;
    /**
     * Owner id. Only the converting constructors assign it, and this class has no accessor for it.
     */
    private long userId;
    /**
     * Both dates start as the construction time. Either converting constructor replaces them with
     * the stored dates. Only dateAdd has a getter.
     */
    private Date dateAdd;
    private Date dateEdit;
    /**
     * Deletion flag kept as an int, read from deletedFlag or "deleted". It has no accessor.
     */
    private int deleted;
    private String uuid;
    /**
     * Both setVersion and setStatus write it. There is no getter, and toMap writes it as
     * "version".
     */
    private int version;

    /**
     * After the no-argument constructor this is Kotlin's empty read-only list, so adding to it
     * throws UnsupportedOperationException. The converting constructors replace it with an
     * ArrayList, and setGraphs stores whatever list it is given.
     */
    private List<SpeakerSettings> graphs;
    /**
     * Free-form extra data. It starts as an empty LinkedHashMap and is replaced by Gson's parsed
     * map or by the map constructor's nested map.
     */
    private Map<String, ? extends Object> extData;
    /**
     * Same lifecycle as graphs: a read-only empty list by default, and an ArrayList after either
     * converting constructor.
     */
    private List<ProjectAddVolume> addVolumes;

    /**
     * Only the record constructor reads sync state and error text, from status and statusText. A
     * default-built or map-built project is Done with an empty error, and neither field has a
     * setter.
     */
    private SyncStatus syncState;
    private String syncError;

    /**
     * The map constructor attaches it when "speaker" is present, and setSpeaker can set it later.
     * Otherwise it is null, and toMap does not write it.
     */
    private Driver speaker;
    /**
     * Only the map constructor sets it, from "userInfo". With no setter, it stays null on every
     * other construction path.
     */
    private UserProfile userInfo;

    /**
     * Gives every enum and String field a non-null value, so toMap's get() calls and the string
     * getters have something to read on a fresh project. Numeric fields not listed keep Java's
     * zero default, and stats, speaker and userInfo stay null.
     */
    public SpeakerProject() {
        name = "";
        speakerUuid = "";
        speakerSource = SharingMode.Shared;
        speakerName = "";
        speakerManufName = "";
        computationModel = ComplexityLevel.Simple;
        parametersType = SpeakerModel.ThieleSmall;
        coilsConnection = ConnectionTopology.Single;
        speakerNumType = ChamberLayout2.single;
        speakerNumSubType = DriveType.simple;
        speakersConnection = GroupingMode.AllParallel;
        parallelCount = 1;
        boxType = EnclosureType.closed;
        boxSubType = ChamberLayout.none;
        ventCutSet = EdgeShape.rounded;
        flared = BaffleCount.no;
        portSubType = DuctType.none;
        portRectType = MountType2.slot;
        compDimPort = Extent.length;
        ventCutSet1 = EdgeShape.rounded;
        flared1 = BaffleCount.no;
        portSubType1 = DuctType.none;
        portRectType1 = MountType2.slot;
        compDimPort1 = Extent.length;
        shapeType = BoxShape.rect;
        compDim = Dimension.width;
        speakerSidesCount = 1;
        isobaricBoxType = IsobaricBoxType.fullHeight;
        descr = "";
        // Both dates are taken at construction, so a fresh project reads as added and edited at
        // its creation time.
        dateAdd = new Date();
        dateEdit = new Date();
        uuid = "";
        graphs = CollectionsKt.emptyList();
        // Unlike the two lists, this map is mutable, so entries can be put into a fresh project's
        // extData through getExtData.
        extData = new LinkedHashMap<>();
        addVolumes = CollectionsKt.emptyList();
        // A new project counts as already synced, with an empty error text.
        syncState = SyncStatus.Done;
        syncError = "";
    }

    /**
     * Copies a stored record column by column. this() runs first, and each enum code passes
     * through fromValue or fromCode, usually with a fallback when that returns null. The three
     * JSON columns are parsed inside the constructor, so malformed JSON surfaces here as a Gson
     * exception.
     */
    public SpeakerProject(SpeakerParamsExt project) {
        this();
        projectId = project.recordId;
        name = project.name;
        speakerId = project.speakerId;
        speakerUuid = project.speakerUuid;
        // Example: a code that matches no SharingMode makes fromValue return null. The project
        // then uses Shared, the same value the no-argument constructor sets.
        var source = SharingMode.companion.fromValue(project.speakerSource);
        speakerSource = ((source != null) ? source : SharingMode.Shared);
        // Null names become empty strings, so getSpeakerName and getSpeakerManufName never return
        // null on this path.
        speakerName = (project.speakerName != null) ? project.speakerName : "";
        speakerManufName = (project.speakerManufName != null) ? project.speakerManufName : "";
        var calcModel = ComplexityLevel.companion.fromValue(project.computationModel);
        computationModel = (calcModel != null) ? calcModel : ComplexityLevel.Simple;
        var paramType = SpeakerModel.companion.fromValue(project.parametersType);
        parametersType = (paramType != null) ? paramType : SpeakerModel.ThieleSmall;

        // Driver parameters copied unchanged. The record's descriptive column names map onto the
        // short field names, such as resonanceFreq onto fs and totalQ onto qts.
        fs = project.resonanceFreq;
        vas = project.equivalentVolume;
        qts = project.totalQ;
        qes = project.electricalQ;
        qms = project.mechanicalQ;
        vd = project.displacementVolume;
        sd = project.diaphragmArea;
        xMax = project.maxExcursion;
        spl = project.soundPressureLevel;
        bl = project.forceFactor;
        cms = project.complianceMs;
        mms = project.movingMass;
        mmd = project.movingMassWithAir;
        re = project.voiceCoilResistance;
        le = project.voiceCoilInductance;
        rms = project.powerRms;
        powerPeak = project.powerPeak;
        sdv = project.surfaceDisplacement;
        cutOut = project.cutOutFreq;
        depth = project.depth;
        magnetDiam = project.magnetDiameter;
        var coilsConnect = ConnectionTopology.companion.fromValue(project.coilsConnection);
        coilsConnection = (coilsConnect != null) ? coilsConnect : ConnectionTopology.Single;
        speakerNumType = ChamberLayout2.Companion.fromCode(project.speakerNumberType);
        var speakerSub = DriveType.Companion.fromCode(project.speakerNumberSubType);
        speakerNumSubType = (speakerSub != null) ? speakerSub : DriveType.simple;
        speakerNumMult = project.speakerNumberMult;
        var speakerConnect = GroupingMode.companion.fromValue(project.speakersConnection);
        speakersConnection = (speakerConnect != null) ? speakerConnect : GroupingMode.AllParallel;
        parallelCount = project.parallelCount;
        seriesCount = project.seriesCount;
        ql = project.leakageQ;
        boxType = EnclosureType.Companion.fromValue(project.boxType);
        var layoutType = ChamberLayout.Companion.fromValue(project.boxSubType);
        boxSubType = (layoutType != null) ? layoutType : ChamberLayout.none;
        vbClose = project.closedBoxVolume;
        vbVent = project.ventedBoxVolume;
        fb = project.boxTuningFreq;
        fb1 = project.boxTuningFreqAlt;
        // The record keeps flags as integers: 1 becomes true, and every other value, 0 and 2
        // alike, becomes false.
        ventFlushAuto = project.ventFlushAuto == 1;
        ventCutSet = EdgeShape.Companion.fromCode(project.ventCutSet);
        var flaredType = BaffleCount.Companion.fromValue(project.flared);
        // Same fallback pattern with the test written the other way round: a null lookup gives no.
        flared = (flaredType == null) ? BaffleCount.no : flaredType;
        flaredRad0 = project.flaredRadius0;
        flaredRad1 = project.flaredRadius1;
        var ductType = DuctType.Companion.fromCode(project.portSubType);
        portSubType = (ductType == null) ? DuctType.none : ductType;
        var mountType = MountType2.Companion.fromCode(project.portRectType);
        portRectType = (mountType == null) ? MountType2.slot : mountType;
        ventFlush = project.ventFlush;
        ventCnt = project.ventCount;
        lockFb = project.lockFb == 1;
        var portExtent = Extent.Companion.fromValue(project.compDimPort);
        compDimPort = (portExtent == null) ? Extent.length : portExtent;
        ventOutLength = project.ventOutLength;
        ventWidth = project.ventWidth;
        ventHeight = project.ventHeight;
        ventLength = project.ventLength;
        // The second port group reads the record's Alt columns into the 1-suffixed fields, with
        // the same fallbacks as the first group.
        ventCutSet1 = EdgeShape.Companion.fromCode(project.ventCutSetAlt);
        var flaredType1 = BaffleCount.Companion.fromValue(project.flaredAlt);
        flared1 = (flaredType1 != null) ? flaredType1 : BaffleCount.no;
        flaredRad01 = project.flaredRadiusAlt0;
        flaredRad11 = project.flaredRadiusAlt1;
        var ductType1 = DuctType.Companion.fromCode(project.portSubTypeAlt);
        portSubType1 = (ductType1 != null) ? ductType1 : DuctType.none;
        var mountType1 = MountType2.Companion.fromCode(project.portRectTypeAlt);
        portRectType1 = (mountType1 != null) ? mountType1 : MountType2.slot;
        ventFlush1 = project.ventFlushAlt;
        ventCnt1 = project.ventCountAlt;
        lockFb1 = project.lockFbAlt == 1;
        var portExtent1 = Extent.Companion.fromValue(project.compDimPortAlt);
        compDimPort1 = (portExtent1 != null) ? portExtent1 : Extent.length;
        ventOutLength1 = project.ventOutLengthAlt;
        ventWidth1 = project.ventWidthAlt;
        ventHeight1 = project.ventHeightAlt;
        ventLength1 = project.ventLengthAlt;
        // In the record the passive radiator values are flat passive* columns. The map form nests
        // them instead.
        passiveId = project.passiveId;
        fp = project.passiveFreq;
        vap = project.passiveVolume;
        qmp = project.passiveMechanicalQ;
        pd = project.passiveMass;
        passiveCutOut = project.passiveCutOut;
        passiveDepth = project.passiveDepth;
        passiveDv = project.passiveDv;
        shapeType = BoxShape.Companion.fromValue(project.shapeType);
        ventOutput = project.ventOutput;
        ventMatWidth = project.ventMaterialWidth;
        ventMatWidth1 = project.ventMaterialWidthAlt;
        boxMatWidth = project.boxMaterialWidth;
        magnetOuter = project.magnetOuter == 1;
        lockVB = project.lockVB == 1;
        compDim = Dimension.Companion.fromValue(project.compDimension);
        boundWidth = project.boundWidth;
        boundHeight = project.boundHeight;
        boundLength = project.boundLength;
        // The record names the divider widths A and B; they go into dw0 and dw1.
        dw0 = project.dividerWidthA;
        dw1 = project.dividerWidthB;
        downSide = project.downSide;
        bulkheadDistance = project.bulkheadDistance;
        speakerSidesCount = project.speakerSidesCount;
        var isobaricType = IsobaricBoxType.Companion.fromCode(project.isobaricBoxType);
        // The fallback here is IsobaricBoxType.DEFAULT, not the fullHeight value the no-argument
        // constructor sets.
        isobaricBoxType = (isobaricType == null) ? IsobaricBoxType.DEFAULT : isobaricType;
        isobaricSpkMargins = project.isobaricSpkMargins;
        isobaricMatWidth = project.isobaricMatWidth;
        isobaricDepth = project.isobaricDepth;
        interior = project.interior == 1;
        interiorFreq = project.interiorFreq;
        interiorRise = project.interiorRise;
        soundSpeed = project.speedOfSound;
        rho = project.airDensity;
        descr = project.description;
        // sharedFlag is compared with a long literal, so only exactly 1 sets shared.
        shared = project.sharedFlag == 1L;
        apiVer = project.apiVersion;
        // The four counters are boxed Longs that may be null, and each null becomes 0 before
        // RatingStats is built. Example: posRates null and negRates 3 give RatingStats(0, 3, ...).
        Long posRates = project.posRates;
        if (posRates == null) {
            posRates = 0L;
        }
        Long negRates = project.negRates;
        if (negRates == null) {
            negRates = 0L;
        }
        Long viewCount = project.viewCount;
        if (viewCount == null) {
            viewCount = 0L;
        }
        Long chooseCount = project.chooseCount;
        if (chooseCount == null) {
            chooseCount = 0L;
        }
        stats = new RatingStats(posRates, negRates, viewCount, chooseCount);
        userId = project.userId;
        dateAdd = project.dateAdded;
        dateEdit = project.dateEdited;
        deleted = project.deletedFlag;
        uuid = project.uuid;
        version = project.version;
        // graphsJson must hold a JSON array of objects, since the loop walks the parsed result
        // directly. Parsing into List.class yields Gson's generic maps with JSON numbers as
        // Double. Each map becomes one SpeakerSettings, in stored order.
        var graphsList = (List<Map>) new Gson().fromJson(project.graphsJson, List.class);
        // A fresh ArrayList replaces the read-only default so the parsed entries can be added.
        graphs = new ArrayList<>();
        for (var mapItem : graphsList) {
            graphs.add(new SpeakerSettings(mapItem));
        }
        // extDataJson is parsed as a JSON object into Gson's generic map and stored as is, without
        // a copy.
        extData =
                (Map<String, ? extends Object>)
                        (new Gson().fromJson(project.extDataJson, Map.class));
        // Same array-of-objects rule as graphsJson. Each entry produces one ProjectAddVolume.
        var addList = (List<Map>) new Gson().fromJson(project.addVolumesJson, List.class);
        addVolumes = new ArrayList<>();
        for (var mapItem : addList) {
            addVolumes.add(new ProjectAddVolume(mapItem));
        }
        // Only this constructor takes sync state from stored data; the map constructor always sets
        // Done.
        syncState = SyncStatus.fromCode(project.status);
        syncError = project.statusText;
    }

    /**
     * Builds a project from a key/value map. Keys mostly match the names toMap writes, with some
     * exceptions: the sound speed is read from "c", and the passive radiator values come from a
     * nested "passive" map, while toMap writes them at the top level under other names. toMap also
     * writes no "stat", "userId", "dateAdd", "dateEdit" or "deleted". So passing a map
     * from toMap back in does not restore those fields.
     */
    public SpeakerProject(Map<String, ? extends Object> map) {
        // The defaults matter mostly for speaker and userInfo, which are assigned only when their
        // keys are present. Every other field is assigned below whether or not its key exists,
        // taking the getter helper's result.
        this();
        projectId = MapGettersKt.getLongOrDefault(map, "id");
        name = MapGettersKt.getString(map, "name");
        speakerId = MapGettersKt.getLongOrDefault(map, "speakerId");
        speakerUuid = MapGettersKt.getString(map, "speakerUuid");
        // Integer codes are mapped back to enums. A code that matches nothing falls back to Shared
        // here, as in the record constructor.
        var sharingMode = SharingMode.companion.fromValue(MapGettersKt.getIntOrDefault(map, "speakerSource"));
        speakerSource = (sharingMode != null) ? sharingMode : SharingMode.Shared;
        speakerName = MapGettersKt.getString(map, "speakerName");
        speakerManufName = MapGettersKt.getString(map, "speakerManufName");
        var complMode = ComplexityLevel.companion.fromValue(MapGettersKt.getIntOrDefault(map, "computationModel"));
        computationModel = (complMode != null) ? complMode : ComplexityLevel.Simple;
        var paramMode = SpeakerModel.companion.fromValue(MapGettersKt.getIntOrDefault(map, "parametersType"));
        parametersType = (paramMode != null) ? paramMode : SpeakerModel.ThieleSmall;
        fs = MapGettersKt.getFloatOrDefault(map, "fs");
        vas = MapGettersKt.getFloatOrDefault(map, "vas");
        qts = MapGettersKt.getFloatOrDefault(map, "qts");
        qes = MapGettersKt.getFloatOrDefault(map, "qes");
        qms = MapGettersKt.getFloatOrDefault(map, "qms");
        vd = MapGettersKt.getFloatOrDefault(map, "vd");
        sd = MapGettersKt.getFloatOrDefault(map, "sd");
        xMax = MapGettersKt.getFloatOrDefault(map, "xMax");
        spl = MapGettersKt.getFloatOrDefault(map, "spl");
        bl = MapGettersKt.getFloatOrDefault(map, "bl");
        cms = MapGettersKt.getFloatOrDefault(map, "cms");
        mms = MapGettersKt.getFloatOrDefault(map, "mms");
        mmd = MapGettersKt.getFloatOrDefault(map, "mmd");
        re = MapGettersKt.getFloatOrDefault(map, "re");
        le = MapGettersKt.getFloatOrDefault(map, "le");
        rms = MapGettersKt.getFloatOrDefault(map, "rms");
        powerPeak = MapGettersKt.getIntOrDefault(map, "powerPeak");
        sdv = MapGettersKt.getFloatOrDefault(map, "sdv");
        cutOut = MapGettersKt.getFloatOrDefault(map, "cutOut");
        depth = MapGettersKt.getFloatOrDefault(map, "depth");
        magnetDiam = MapGettersKt.getFloatOrDefault(map, "magnetDiam");
        var recordCoilsConnection = ConnectionTopology.companion.fromValue(MapGettersKt.getIntOrDefault(map, "coilsConnection"));
        coilsConnection = (recordCoilsConnection != null) ? recordCoilsConnection : ConnectionTopology.Single;
        speakerNumType = ChamberLayout2.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "speakerNumType"));
        speakerNumSubType = DriveType.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "speakerNumSubType"));
        speakerNumMult = MapGettersKt.getIntOrDefault(map, "speakerNumMult");
        var speakerConnection = GroupingMode.companion.fromValue(MapGettersKt.getIntOrDefault(map, "speakersConnection"));
        speakersConnection = (speakerConnection != null) ? speakerConnection : GroupingMode.AllParallel;
        parallelCount = MapGettersKt.getIntOrDefault(map, "parallelCount");
        seriesCount = MapGettersKt.getIntOrDefault(map, "seriesCount");
        ql = MapGettersKt.getFloatOrDefault(map, "ql");
        boxType = EnclosureType.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "boxType"));
        boxSubType = ChamberLayout.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "boxSubType"));
        vbClose = MapGettersKt.getFloatOrDefault(map, "vbClose");
        vbVent = MapGettersKt.getFloatOrDefault(map, "vbVent");
        fb = MapGettersKt.getFloatOrDefault(map, "fb");
        fb1 = MapGettersKt.getFloatOrDefault(map, "fb1");
        ventFlushAuto = MapGettersKt.getBooleanOrDefault(map, "ventFlushAuto");
        ventCutSet = EdgeShape.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "ventCutSet"));
        flared = (BaffleCount.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "flared")));
        flaredRad0 = MapGettersKt.getDoubleOrDefault(map, "flaredRad0");
        flaredRad1 = MapGettersKt.getDoubleOrDefault(map, "flaredRad1");
        portSubType = DuctType.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portSubType"));
        portRectType = MountType2.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portRectType"));
        ventFlush = MapGettersKt.getIntOrDefault(map, "ventFlush");
        ventCnt = MapGettersKt.getIntOrDefault(map, "ventCnt");
        lockFb = MapGettersKt.getBooleanOrDefault(map, "lockFb");
        compDimPort = Extent.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "compDimPort"));
        ventOutLength = MapGettersKt.getDoubleOrDefault(map, "ventOutLength");
        ventWidth = MapGettersKt.getFloatOrDefault(map, "ventWidth");
        ventHeight = MapGettersKt.getFloatOrDefault(map, "ventHeight");
        ventLength = MapGettersKt.getFloatOrDefault(map, "ventLength");
        ventCutSet1 = EdgeShape.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "ventCutSet1"));
        flared1 = (BaffleCount.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "flared1")));
        flaredRad01 = MapGettersKt.getDoubleOrDefault(map, "flaredRad01");
        flaredRad11 = MapGettersKt.getDoubleOrDefault(map, "flaredRad11");
        portSubType1 = DuctType.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portSubType1"));
        portRectType1 = MountType2.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portRectType1"));
        ventFlush1 = MapGettersKt.getIntOrDefault(map, "ventFlush1");
        ventCnt1 = MapGettersKt.getIntOrDefault(map, "ventCnt1");
        lockFb1 = MapGettersKt.getBooleanOrDefault(map, "lockFb1");
        compDimPort1 = Extent.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "compDimPort1"));
        ventOutLength1 = MapGettersKt.getDoubleOrDefault(map, "ventOutLength1");
        ventWidth1 = MapGettersKt.getFloatOrDefault(map, "ventWidth1");
        ventHeight1 = MapGettersKt.getFloatOrDefault(map, "ventHeight1");
        ventLength1 = MapGettersKt.getFloatOrDefault(map, "ventLength1");
        // passive radiator values come from the nested "passive" map
        passiveId =
                MapGettersKt.getIntOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "passiveId"
                );
        // Each of these reads fetches the nested "passive" map again. If "passive" is missing, all
        // eight values come from getMapOrDefault's default map.
        fp =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "fp"
                );
        vap =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "vap"
                );
        qmp =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "qmp"
                );
        pd =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "pd"
                );
        // Inside the nested map the keys are plain "cutOut" and "depth", the same names the driver
        // uses at the top level. They stay separate only because they are read from the nested
        // map.
        passiveCutOut =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "cutOut"
                );
        passiveDepth =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "depth"
                );
        // The nested key for passiveDv is "pdv", matching the getPdv and setPdv accessor names.
        passiveDv =
                MapGettersKt.getDoubleOrDefault(
                        MapGettersKt.getMapOrDefault(map, "passive"),
                        "pdv"
                );
        shapeType = BoxShape.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "shapeType"));
        ventOutput = MapGettersKt.getIntOrDefault(map, "ventOutput");
        ventMatWidth = MapGettersKt.getFloatOrDefault(map, "ventMatWidth");
        ventMatWidth1 = MapGettersKt.getFloatOrDefault(map, "ventMatWidth1");
        boxMatWidth = MapGettersKt.getFloatOrDefault(map, "boxMatWidth");
        magnetOuter = MapGettersKt.getBooleanOrDefault(map, "magnetOuter");
        lockVB = MapGettersKt.getBooleanOrDefault(map, "lockVB");
        compDim = Dimension.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "compDim"));
        boundWidth = MapGettersKt.getFloatOrDefault(map, "boundWidth");
        boundHeight = MapGettersKt.getFloatOrDefault(map, "boundHeight");
        boundLength = MapGettersKt.getFloatOrDefault(map, "boundLength");
        dw0 = MapGettersKt.getFloatOrDefault(map, "dw0");
        dw1 = MapGettersKt.getFloatOrDefault(map, "dw1");
        downSide = MapGettersKt.getIntOrDefault(map, "downSide");
        bulkheadDistance = MapGettersKt.getDoubleOrDefault(map, "bulkheadDistance");
        speakerSidesCount = MapGettersKt.getIntOrDefault(map, "speakerSidesCount");
        var recordIsobaricType = IsobaricBoxType.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "isobaricBoxType"));
        isobaricBoxType = (recordIsobaricType != null) ? recordIsobaricType : IsobaricBoxType.DEFAULT;
        isobaricSpkMargins = MapGettersKt.getDoubleOrDefault(map, "isobaricSpkMargins");
        isobaricMatWidth = MapGettersKt.getDoubleOrDefault(map, "isobaricMatWidth");
        isobaricDepth = MapGettersKt.getDoubleOrDefault(map, "isobaricDepth");
        interior = MapGettersKt.getBooleanOrDefault(map, "interior");
        interiorFreq = MapGettersKt.getFloatOrDefault(map, "interiorFreq");
        interiorRise = MapGettersKt.getIntOrDefault(map, "interiorRise");
        soundSpeed = MapGettersKt.getDoubleOrDefault(map, "c");
        rho = MapGettersKt.getDoubleOrDefault(map, "rho");
        shared = MapGettersKt.getBooleanOrDefault(map, "shared");
        descr = MapGettersKt.getString(map, "descr");
        apiVer = MapGettersKt.getLongOrDefault(map, "apiVer");
        // The nested "stat" map is wrapped in a MapReader before RatingStats reads it, whereas the
        // record constructor builds stats from four separate counters.
        stats = new RatingStats(new MapReader(MapGettersKt.getMapOrDefault(map, "stat")));
        userId = MapGettersKt.getLongOrDefault(map, "userId");
        // Dates arrive as strings and are parsed by DateFormats.parseDate, replacing the
        // construction-time defaults.
        dateAdd = DateFormats.parseDate(MapGettersKt.getString(map, "dateAdd"));
        dateEdit = DateFormats.parseDate(MapGettersKt.getString(map, "dateEdit"));
        deleted = MapGettersKt.getIntOrDefault(map, "deleted");
        uuid = MapGettersKt.getString(map, "uuid");
        version = MapGettersKt.getIntOrDefault(map, "version");
        // graphs may arrive either as a JSON string, the form toMap writes, or as an
        // already-decoded list of maps. Example: feeding toMap's output back takes the string
        // branch and is parsed with Gson, while a map holding a nested array takes the else
        // branch.
        if (map.get("graphs") instanceof String) {
            var graphsStr = MapGettersKt.getString(map, "graphs");
            var graphsList =
                    (List<Map>) (new Gson().fromJson(graphsStr, List.class));
            graphs = new ArrayList<>();
            for (var mapItem : graphsList) {
                graphs.add(new SpeakerSettings(mapItem));
            }
        } else {
            var graphsList = MapGettersKt.getMapListOrDefault(map, "graphs");
            graphs = new ArrayList<>();
            for (var mapItem : graphsList) {
                graphs.add(new SpeakerSettings(mapItem));
            }
        }
        // extData accepts the same two forms. The non-string branch stores the nested map that
        // getMapOrDefault returns.
        if (map.get("extData") instanceof String) {
            var extDataStr = MapGettersKt.getString(map, "extData");
            extData =
                    (Map<String, ? extends Object>)
                            (new Gson().fromJson(extDataStr, Map.class));
        } else {
            extData = MapGettersKt.getMapOrDefault(map, "extData");
        }
        // addVolumes is read only as a list of maps, while toMap writes this key as a JSON string.
        var addList = MapGettersKt.getMapListOrDefault(map, "addVolumes");
        addVolumes = new ArrayList<>();
        for (var mapItem : addList) {
            addVolumes.add(new ProjectAddVolume(mapItem));
        }
        // Sync state is not taken from the map, so a map-built project always starts as Done with
        // no error.
        syncState = SyncStatus.Done;
        syncError = "";
        // The nested speaker object is decoded only when the key holds a non-null value. Otherwise
        // speaker stays null from this().
        if (map.get("speaker") != null) {
            var speakerMap = new MapReader(MapGettersKt.getMapOrDefault(map, "speaker"));
            speaker = new Driver(speakerMap);
        }
        // Same rule for userInfo: it is decoded only when present, and otherwise stays null.
        if (map.get("userInfo") != null) {
            var ui = new MapReader(MapGettersKt.getMapOrDefault(map, "userInfo"));
            userInfo = new UserProfile(ui);
        }
    }

    /**
     * Exposes projectId under the name the map key uses.
     */
    public long getId() {
        return projectId;
    }

    public void setId(long id_) {
        projectId = id_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name_) {
        name = name_;
    }

    public long getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(long speakerId_) {
        speakerId = speakerId_;
    }

    public String getSpeakerUuid() {
        return speakerUuid;
    }

    public void setSpeakerUuid(String speakerUuid_) {
        speakerUuid = speakerUuid_;
    }

    public SharingMode getSpeakerSource() {
        return speakerSource;
    }

    public void setSpeakerSource(SharingMode speakerSource_) {
        speakerSource = speakerSource_;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName_) {
        speakerName = speakerName_;
    }

    public String getSpeakerManufName() {
        return speakerManufName;
    }

    public void setSpeakerManufName(String speakerManufName_) {
        speakerManufName = speakerManufName_;
    }

    public ComplexityLevel getComputationModel() {
        return computationModel;
    }

    public void setComputationModel(ComplexityLevel computationModel_) {
        computationModel = computationModel_;
    }

    public SpeakerModel getParametersType() {
        return parametersType;
    }

    public void setParametersType(SpeakerModel parametersType_) {
        parametersType = parametersType_;
    }

    public float getFs() {
        return fs;
    }

    public void setFs(float fs_) {
        fs = fs_;
    }

    public float getVas() {
        return vas;
    }

    public void setVas(float vas_) {
        vas = vas_;
    }

    /**
     * qts has two getters, getQts and getQtsParam, but its only setter is setQtsParam.
     */
    public float getQts() {
        return qts;
    }

    public void setQtsParam(float qtsParam_) {
        qts = qtsParam_;
    }

    public float getQtsParam() {
        return qts;
    }

    public float getQes() {
        return qes;
    }

    public void setQes(float qes_) {
        qes = qes_;
    }

    /**
     * Same arrangement for qms: getQms and getQmsParam read it, and setQmsParam writes it.
     */
    public float getQms() {
        return qms;
    }

    public void setQmsParam(float qmsParam_) {
        qms = qmsParam_;
    }

    public float getQmsParam() {
        return qms;
    }

    public float getVd() {
        return vd;
    }

    public void setVd(float vd_) {
        vd = vd_;
    }

    public float getSd() {
        return sd;
    }

    public void setSd(float sd_) {
        sd = sd_;
    }

    public float getXMax() {
        return xMax;
    }

    public void setXMax(float xMax_) {
        xMax = xMax_;
    }

    public float getSpl() {
        return spl;
    }

    public void setSpl(float spl_) {
        spl = spl_;
    }

    public float getBl() {
        return bl;
    }

    public void setBl(float bl_) {
        bl = bl_;
    }

    public float getCms() {
        return cms;
    }

    public void setCms(float cms_) {
        cms = cms_;
    }

    public float getMms() {
        return mms;
    }

    public void setMms(float mms_) {
        mms = mms_;
    }

    public float getMmd() {
        return mmd;
    }

    public void setMmd(float mmd_) {
        mmd = mmd_;
    }

    public float getRe() {
        return re;
    }

    public void setRe(float re_) {
        re = re_;
    }

    public float getLe() {
        return le;
    }

    public void setLe(float le_) {
        le = le_;
    }

    public float getRms() {
        return rms;
    }

    public void setRms(float rms_) {
        rms = rms_;
    }

    public int getPowerPeak() {
        return powerPeak;
    }

    public void setPowerPeak(int powerPeak_) {
        powerPeak = powerPeak_;
    }

    public float getSdv() {
        return sdv;
    }

    public void setSdv(float sdv_) {
        sdv = sdv_;
    }

    public float getCutOut(){
        return cutOut;
    }

    public void setCutOut(float cutOut_) {
        cutOut= cutOut_;
    }

    public float getDepth(){
        return depth;
    }

    public void setDepth(float depth_) {
        depth = depth_;
    }

    public float getMagnetDiam() {
        return magnetDiam;
    }

    public void setMagnetDiam(float magnetDiam_) {
        magnetDiam = magnetDiam_;
    }

    public ConnectionTopology getCoilsConnection() {
        return coilsConnection;
    }

    public void setCoilsConnection(ConnectionTopology coilsConnection_) {
        coilsConnection = coilsConnection_;
    }

    public ChamberLayout2 getSpeakerNumType() {
        return speakerNumType;
    }

    public void setSpeakerNumType(ChamberLayout2 speakerNumType_) {
        speakerNumType = speakerNumType_;
    }

    public DriveType getSpeakerNumSubType() {
        return speakerNumSubType;
    }

    public void setSpeakerNumSubType(DriveType speakerNumSubType_) {
        speakerNumSubType = speakerNumSubType_;
    }

    public int getSpeakerNumMult() {
        return speakerNumMult;
    }

    public void setSpeakerNumMult(int speakerNumMult_) {
        speakerNumMult = speakerNumMult_;
    }

    public GroupingMode getSpeakersConnection() {
        return speakersConnection;
    }

    public void setSpeakersConnection(GroupingMode speakersConnection_) {
        speakersConnection = speakersConnection_;
    }

    public int getParallelCount() {
        return parallelCount;
    }

    public void setParallelCount(int parallelCount_) {
        parallelCount = parallelCount_;
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public void setSeriesCount(int seriesCount_) {
        seriesCount = seriesCount_;
    }

    public float getQl() {
        return ql;
    }

    public void setQl(float ql_) {
        ql = ql_;
    }

    public EnclosureType getBoxType() {
        return boxType;
    }

    public void setBoxType(EnclosureType boxType_) {
        boxType = boxType_;
    }

    public ChamberLayout getBoxSubType() {
        return boxSubType;
    }

    public void setBoxSubType(ChamberLayout boxSubType_) {
        boxSubType = boxSubType_;
    }

    public float getVbClose() {
        return vbClose;
    }

    public void setVbClose(float vbClose_) {
        vbClose = vbClose_;
    }

    public float getVbVent() {
        return vbVent;
    }

    public void setVbVent(float vbVent_) {
        vbVent = vbVent_;
    }

    public float getFb() {
        return fb;
    }

    public void setFb(float fb_) {
        fb = fb_;
    }

    public float getFb1() {
        return fb1;
    }

    public void setFb1(float fb1_) {
        fb1 = fb1_;
    }

    public boolean getVentFlushAuto() {
        return ventFlushAuto;
    }

    public void setVentFlushAuto(boolean ventFlushAuto_) {
        ventFlushAuto = ventFlushAuto_;
    }

    public EdgeShape getVentCutSet() {
        return ventCutSet;
    }

    public void setVentCutSet(EdgeShape ventCutSet_) {
        ventCutSet = ventCutSet_;
    }

    public BaffleCount getFlared() {
        return flared;
    }

    public void setFlared(BaffleCount flared_) {
        flared = flared_;
    }

    public double getFlaredRad0() {
        return flaredRad0;
    }

    public void setFlaredRad0(double flaredRad0_) {
        flaredRad0 = flaredRad0_;
    }

    public double getFlaredRad1() {
        return flaredRad1;
    }

    public void setFlaredRad1(double flaredRad1_) {
        flaredRad1 = flaredRad1_;
    }

    public DuctType getPortSubType() {
        return portSubType;
    }

    public void setPortSubType(DuctType portSubType_) {
        portSubType = portSubType_;
    }

    public MountType2 getPortRectType() {
        return portRectType;
    }

    public void setPortRectType(MountType2 portRectType_) {
        portRectType = portRectType_;
    }

    public int getVentFlush() {
        return ventFlush;
    }

    public void setVentFlush(int ventFlush_) {
        ventFlush = ventFlush_;
    }

    public int getVentCnt() {
        return ventCnt;
    }

    public void setVentCnt(int ventCnt_) {
        ventCnt = ventCnt_;
    }

    public boolean getLockFb() {
        return lockFb;
    }

    public void setLockFb(boolean lockFb_) {
        lockFb = lockFb_;
    }

    public Extent getCompDimPort() {
        return compDimPort;
    }

    public void setCompDimPort(Extent compDimPort_) {
        compDimPort = compDimPort_;
    }

    public double getVentOutLength() {
        return ventOutLength;
    }

    public void setVentOutLength(double ventOutLength_) {
        ventOutLength = ventOutLength_;
    }

    public float getVentWidth() {
        return ventWidth;
    }

    public void setVentWidth(float ventWidth_) {
        ventWidth = ventWidth_;
    }

    public float getVentHeight() {
        return ventHeight;
    }

    public void setVentHeight(float ventHeight_) {
        ventHeight = ventHeight_;
    }

    public float getVentLength() {
        return ventLength;
    }

    public void setVentLength(float ventLength_) {
        ventLength = ventLength_;
    }

    public EdgeShape getVentCutSet1() {
        return ventCutSet1;
    }

    public void setVentCutSet1(EdgeShape ventCutSet1_) {
        ventCutSet1 = ventCutSet1_;
    }

    public BaffleCount getFlared1() {
        return flared1;
    }

    public void setFlared1(BaffleCount flared1_) {
        flared1 = flared1_;
    }

    public double getFlaredRad01() {
        return flaredRad01;
    }

    public void setFlaredRad01(double flaredRad01_) {
        flaredRad01 = flaredRad01_;
    }

    public double getFlaredRad11() {
        return flaredRad11;
    }

    public void setFlaredRad11(double flaredRad11_) {
        flaredRad11 = flaredRad11_;
    }

    public DuctType getPortSubType1() {
        return portSubType1;
    }

    public void setPortSubType1(DuctType portSubType1_) {
        portSubType1 = portSubType1_;
    }

    public MountType2 getPortRectType1() {
        return portRectType1;
    }

    public void setPortRectType1(MountType2 portRectType1_) {
        portRectType1 = portRectType1_;
    }

    public int getVentFlush1() {
        return ventFlush1;
    }

    public void setVentFlush1(int ventFlush1_) {
        ventFlush1 = ventFlush1_;
    }

    public int getVentCnt1() {
        return ventCnt1;
    }

    public void setVentCnt1(int ventCnt1_) {
        ventCnt1 = ventCnt1_;
    }

    public boolean getLockFb1() {
        return lockFb1;
    }

    public void setLockFb1(boolean lockFb1_) {
        lockFb1 = lockFb1_;
    }

    public Extent getCompDimPort1() {
        return compDimPort1;
    }

    public void setCompDimPort1(Extent compDimPort1_) {
        compDimPort1 = compDimPort1_;
    }

    public double getVentOutLength1() {
        return ventOutLength1;
    }

    public void setVentOutLength1(double ventOutLength1_) {
        ventOutLength1 = ventOutLength1_;
    }

    public float getVentWidth1() {
        return ventWidth1;
    }

    public void setVentWidth1(float ventWidth1_) {
        ventWidth1 = ventWidth1_;
    }

    public float getVentHeight1() {
        return ventHeight1;
    }

    public void setVentHeight1(float ventHeight1_) {
        ventHeight1 = ventHeight1_;
    }

    public float getVentLength1() {
        return ventLength1;
    }

    public void setVentLength1(float ventLength1_) {
        ventLength1 = ventLength1_;
    }

    public int getPassiveId() {
        return passiveId;
    }

    public void setPassiveId(int passiveId_) {
        passiveId = passiveId_;
    }

    public double getFp() {
        return fp;
    }

    public void setFp(double fp_) {
        fp = fp_;
    }

    public double getVap() {
        return vap;
    }

    public void setVap(double vap_) {
        vap = vap_;
    }

    public double getQmp() {
        return qmp;
    }

    public void setQmp(double qmp_) {
        qmp = qmp_;
    }

    public double getPd() {
        return pd;
    }

    public void setPd(double pd_) {
        pd = pd_;
    }

    public double getPassiveCutOut() {
        return passiveCutOut;
    }

    public void setPassiveCutOut(double passiveCutOut_) {
        passiveCutOut = passiveCutOut_;
    }

    public double getPassiveDepth() {
        return passiveDepth;
    }

    public void setPassiveDepth(double passiveDepth_) {
        passiveDepth = passiveDepth_;
    }

    public double getPassiveDv() {
        return passiveDv;
    }

    public void setPassiveDv(double passiveDv_) {
        passiveDv = passiveDv_;
    }

    // The names the passive radiator state reads and writes passiveDv under.
    public double getPdv() {
        return passiveDv;
    }

    public void setPdv(double pdv_) {
        passiveDv = pdv_;
    }

    public BoxShape getShapeType() {
        return shapeType;
    }

    public void setShapeType(BoxShape shapeType_) {
        shapeType = shapeType_;
    }

    public float getVentMatWidth() {
        return ventMatWidth;
    }

    public void setVentMatWidth(float ventMatWidth_) {
        ventMatWidth = ventMatWidth_;
    }

    public float getVentMatWidth1() {
        return ventMatWidth1;
    }

    public void setVentMatWidth1(float ventMatWidth1_) {
        ventMatWidth1 = ventMatWidth1_;
    }

    public float getBoxMatWidth() {
        return boxMatWidth;
    }

    public void setBoxMatWidth(float boxMatWidth_) {
        boxMatWidth = boxMatWidth_;
    }

    public boolean getMagnetOuter() {
        return magnetOuter;
    }

    public void setMagnetOuter(boolean magnetOuter_) {
        magnetOuter = magnetOuter_;
    }

    public boolean getLockVB() {
        return lockVB;
    }

    public void setLockVB(boolean lockVB_) {
        lockVB = lockVB_;
    }

    public Dimension getCompDim() {
        return compDim;
    }

    public void setCompDim(Dimension compDim_) {
        compDim = compDim_;
    }

    /**
     * Returns boundWidth, exactly as getBoundWidth does.
     */
    public float getBoundWidthUnused() {
        return boundWidth;
    }

    public float getBoundWidth() {
        return boundWidth;
    }

    public void setBoundWidth(float boundWidth_) {
        boundWidth = boundWidth_;
    }

    public float getBoundHeight() {
        return boundHeight;
    }

    public void setBoundHeight(float boundHeight_) {
        boundHeight = boundHeight_;
    }

    public float getBoundLength() {
        return boundLength;
    }

    public void setBoundLength(float boundLength_) {
        boundLength = boundLength_;
    }

    public float getDw0() {
        return dw0;
    }

    public void setDw0(float dw0_) {
        dw0 = dw0_;
    }

    public float getDw1() {
        return dw1;
    }

    public void setDw1(float dw1_) {
        dw1 = dw1_;
    }

    public int getDownSide() {
        return downSide;
    }

    public void setDownSide(int downSide_) {
        downSide = downSide_;
    }

    public double getBulkheadDistance() {
        return bulkheadDistance;
    }

    public void setBulkheadDistance(double bulkheadDistance_) {
        bulkheadDistance = bulkheadDistance_;
    }

    public int getSpeakerSidesCount() {
        return speakerSidesCount;
    }

    public void setSpeakerSidesCount(int speakerSidesCount_) {
        speakerSidesCount = speakerSidesCount_;
    }

    public IsobaricBoxType getIsobaricBoxType() {
        return isobaricBoxType;
    }

    public void setIsobaricBoxType(IsobaricBoxType isobaricBoxType_) {
        isobaricBoxType = isobaricBoxType_;
    }

    public double getIsobaricMatWidth() {
        return isobaricMatWidth;
    }

    public void setIsobaricMatWidth(double isobaricMatWidth_) {
        isobaricMatWidth = isobaricMatWidth_;
    }

    public double getIsobaricDepth() {
        return isobaricDepth;
    }

    public void setIsobaricDepth(double isobaricDepth_) {
        isobaricDepth = isobaricDepth_;
    }

    public double getIsobaricSpkMargins() {
        return isobaricSpkMargins;
    }

    public void setIsobaricSpkMargins(double isobaricSpkMargins_) {
        isobaricSpkMargins = isobaricSpkMargins_;
    }

    public boolean getInterior() {
        return interior;
    }

    public void setInterior(boolean interior_) {
        interior = interior_;
    }

    public float getInteriorFreq() {
        return interiorFreq;
    }

    public void setInteriorFreq(float interiorFreq_) {
        interiorFreq = interiorFreq_;
    }

    public int getInteriorRise() {
        return interiorRise;
    }

    public void setInteriorRise(int interiorRise_) {
        interiorRise = interiorRise_;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr_) {
        descr = descr_;
    }

    public double getSoundSpeed() {
        return soundSpeed;
    }

    public void setSoundSpeed(double soundSpeed_) {
        soundSpeed = soundSpeed_;
    }

    public double getRho() {
        return rho;
    }

    public void setRho(double rho_) {
        rho = rho_;
    }

    /**
     * Read-only here, since shared has no setter in this class.
     */
    public boolean getShared() {
        return shared;
    }

    public long getApiVer() {
        return apiVer;
    }

    public void setApiVer(long apiVer_) {
        apiVer = apiVer_;
    }

    /**
     * dateAdd has only this getter; dateEdit has no accessor.
     */
    public Date getDateAdd() {
        return dateAdd;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid_) {
        uuid = uuid_;
    }

    /**
     * setStatus below writes the same field.
     */
    public void setVersion(int version_) {
        version = version_;
    }

    // The names the enclosure screen writes these under on save: version -1 keeps the stored
    // version (as SpeakerParams.loadFrom reads it), apiVer is the project format.
    public void setStatus(int version_) {
        version = version_;
    }

    public void setTypeId(long apiVer_) {
        apiVer = apiVer_;
    }

    /**
     * Returns the stored list itself. On a default-built project that is the read-only empty list.
     */
    public List<SpeakerSettings> getGraphs() {
        return graphs;
    }

    /**
     * Stores the caller's list itself. toMap later calls toMap on each entry, so the list must not
     * contain nulls.
     */
    public void setGraphs(List<SpeakerSettings> graphs_) {
        graphs = graphs_;
    }

    /**
     * Returns the stored map through an unchecked cast, so writes through the result change this
     * project's extData. The cast checks no value types.
     */
    public Map<String, Object> getExtData() {
        return (Map<String, Object>) extData;
    }

    /**
     * Keeps the given map itself; toMap later serializes it with Gson.
     */
    public void setExtData(Map<String, ? extends Object> extData_) {
        extData = extData_;
    }

    public List<ProjectAddVolume> getAddVolumes() {
        return addVolumes;
    }

    /**
     * Stores the list as given. toMap serializes its ProjectAddVolume objects with Gson's
     * reflection over their fields, not through any toMap of their own.
     */
    public void setAddVolumes(List<ProjectAddVolume> addVolumes_) {
        addVolumes = addVolumes_;
    }

    /**
     * syncState and syncError have no setters and change only at construction.
     */
    public SyncStatus getSyncState() {
        return syncState;
    }

    public String getSyncError() {
        return syncError;
    }

    public Driver getSpeaker() {
        return speaker;
    }

    /**
     * Same field as getSpeaker under a second name.
     */
    public Driver getDriver() {
        return speaker;
    }

    /**
     * The only way to attach a driver after construction.
     */
    public void setSpeaker(Driver speaker_) {
        speaker = speaker_;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    /**
     * Null on a project made by the no-argument constructor, since that constructor never assigns
     * stats.
     */
    public RatingStats getStats() {
        return stats;
    }

    /**
     * Every enum field must be non-null when this runs, because each is dereferenced for its get()
     * code. Boolean fields become 1 or 0, and the three collections become JSON text.
     */
    public Map<String, Object> toMap() {
        // Each graph is first turned into its own map, so the JSON below carries the keys
        // SpeakerSettings.toMap chooses.
        List<Object> graphMaps = new ArrayList<>();
        for (SpeakerSettings graph : graphs) {
            graphMaps.add(graph.toMap());
        }
        // mapOf with pairs keeps insertion order, so keys come out in the order listed. Example:
        // ventFlushAuto true is written as 1 and lockFb false as 0, and soundSpeed goes under "c"
        // next to "rho". The map constructor's instanceof String branches read graphs and extData
        // back from these strings.
        Map<String, Object> retMap =
                MapsKt.mapOf(
                        TuplesKt.to("id", projectId),
                        TuplesKt.to("name", name),
                        TuplesKt.to("speakerId", speakerId),
                        TuplesKt.to("speakerUuid", speakerUuid),
                        TuplesKt.to("speakerSource", speakerSource.get()),
                        TuplesKt.to("computationModel", computationModel.get()),
                        TuplesKt.to("parametersType", parametersType.get()),
                        TuplesKt.to("fs", fs),
                        TuplesKt.to("vas", vas),
                        TuplesKt.to("qts", qts),
                        TuplesKt.to("qes", qes),
                        TuplesKt.to("qms", qms),
                        TuplesKt.to("vd", vd),
                        TuplesKt.to("sd", sd),
                        TuplesKt.to("xMax", xMax),
                        TuplesKt.to("spl", spl),
                        TuplesKt.to("bl", bl),
                        TuplesKt.to("cms", cms),
                        TuplesKt.to("mms", mms),
                        TuplesKt.to("mmd", mmd),
                        TuplesKt.to("re", re),
                        TuplesKt.to("le", le),
                        TuplesKt.to("rms", rms),
                        TuplesKt.to("powerPeak", powerPeak),
                        TuplesKt.to("sdv", sdv),
                        TuplesKt.to("cutOut", cutOut),
                        TuplesKt.to("depth", depth),
                        TuplesKt.to("magnetDiam", magnetDiam),
                        TuplesKt.to("coilsConnection", coilsConnection.get()),
                        TuplesKt.to("speakerNumType", speakerNumType.get()),
                        TuplesKt.to("speakerNumSubType", speakerNumSubType.get()),
                        TuplesKt.to("speakerNumMult", (Number) speakerNumMult),
                        TuplesKt.to("speakersConnection", speakersConnection.get()),
                        TuplesKt.to("parallelCount", parallelCount),
                        TuplesKt.to("seriesCount", seriesCount),
                        TuplesKt.to("ql", ql),
                        TuplesKt.to("boxType", boxType.get()),
                        TuplesKt.to("boxSubType", boxSubType.get()),
                        TuplesKt.to("vbClose", vbClose),
                        TuplesKt.to("vbVent", vbVent),
                        TuplesKt.to("fb", fb),
                        TuplesKt.to("fb1", fb1),
                        TuplesKt.to("ventFlushAuto", (ventFlushAuto) ? 1 : 0),
                        TuplesKt.to("ventCutSet", ventCutSet.get()),
                        TuplesKt.to("flared", flared.get()),
                        TuplesKt.to("flaredRad0", flaredRad0),
                        TuplesKt.to("flaredRad1", flaredRad1),
                        TuplesKt.to("portSubType", portSubType.get()),
                        TuplesKt.to("portRectType", portRectType.get()),
                        TuplesKt.to("ventFlush", ventFlush),
                        TuplesKt.to("ventCnt", ventCnt),
                        TuplesKt.to("lockFb", (lockFb) ? 1 : 0),
                        TuplesKt.to("compDimPort", compDimPort.get()),
                        TuplesKt.to("ventOutLength", ventOutLength),
                        TuplesKt.to("ventWidth", ventWidth),
                        TuplesKt.to("ventHeight", ventHeight),
                        TuplesKt.to("ventLength", ventLength),
                        TuplesKt.to("ventCutSet1", ventCutSet1.get()),
                        TuplesKt.to("flared1", flared1.get()),
                        TuplesKt.to("flaredRad01", flaredRad01),
                        TuplesKt.to("flaredRad11", flaredRad11),
                        TuplesKt.to("portSubType1", portSubType1.get()),
                        TuplesKt.to("portRectType1", portRectType1.get()),
                        TuplesKt.to("ventFlush1", ventFlush1),
                        TuplesKt.to("ventCnt1", ventCnt1),
                        TuplesKt.to("lockFb1", (lockFb1) ? 1 : 0),
                        TuplesKt.to("compDimPort1", compDimPort1.get()),
                        TuplesKt.to("ventOutLength1", ventOutLength1),
                        TuplesKt.to("ventWidth1", ventWidth1),
                        TuplesKt.to("ventHeight1", ventHeight1),
                        TuplesKt.to("ventLength1", ventLength1),
                        TuplesKt.to("passiveId", passiveId),
                        TuplesKt.to("fp", fp),
                        TuplesKt.to("vap", vap),
                        TuplesKt.to("qmp", qmp),
                        TuplesKt.to("pd", pd),
                        TuplesKt.to("passiveCutOut", passiveCutOut),
                        TuplesKt.to("passiveDepth", passiveDepth),
                        TuplesKt.to("passiveDv", passiveDv),
                        TuplesKt.to("shapeType", shapeType.get()),
                        TuplesKt.to("ventOutput", ventOutput),
                        TuplesKt.to("ventMatWidth", ventMatWidth),
                        TuplesKt.to("ventMatWidth1", ventMatWidth1),
                        TuplesKt.to("boxMatWidth", boxMatWidth),
                        TuplesKt.to("magnetOuter", (magnetOuter) ? 1 : 0),
                        TuplesKt.to("lockVB", (lockVB) ? 1 : 0),
                        TuplesKt.to("compDim", compDim.get()),
                        TuplesKt.to("boundWidth", boundWidth),
                        TuplesKt.to("boundHeight", boundHeight),
                        TuplesKt.to("boundLength", boundLength),
                        TuplesKt.to("dw0", dw0),
                        TuplesKt.to("dw1", dw1),
                        TuplesKt.to("downSide", downSide),
                        TuplesKt.to("bulkheadDistance", bulkheadDistance),
                        TuplesKt.to("speakerSidesCount", speakerSidesCount),
                        TuplesKt.to("isobaricBoxType", isobaricBoxType.get()),
                        TuplesKt.to("isobaricMatWidth", isobaricMatWidth),
                        TuplesKt.to("isobaricDepth", isobaricDepth),
                        TuplesKt.to("isobaricSpkMargins", isobaricSpkMargins),
                        TuplesKt.to("interior", (interior) ? 1 : 0),
                        TuplesKt.to("interiorFreq", interiorFreq),
                        TuplesKt.to("interiorRise", interiorRise),
                        TuplesKt.to("c", soundSpeed), TuplesKt.to("rho", rho),
                        TuplesKt.to("descr", descr),
                        TuplesKt.to("shared", (shared) ? 1 : 0),
                        TuplesKt.to("apiVer", apiVer),
                        TuplesKt.to("graphs", (new Gson().toJson(graphMaps))),
                        TuplesKt.to("extData", (new Gson().toJson(extData))),
                        TuplesKt.to("addVolumes", (new Gson().toJson(addVolumes))),
                        TuplesKt.to("uuid", uuid),
                        TuplesKt.to("version", version)
                );
        return retMap;
    }
}
