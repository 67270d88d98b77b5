/*
 * Holds the settings for one speaker and its cabinet: speaker parameters, coil and speaker
 * connection choices, a cabinet type with two port groups, passive radiator values and environment
 * values. Fields are plain mutable values, set one by one through setters or all at once by the
 * map constructor. toMap writes every field back under the keys that constructor reads, so a map
 * from toMap can be fed back in. Enum fields survive that round trip only if each get code is
 * accepted by the matching fromValue or fromCode lookup. Nothing here validates ranges or keeps
 * related fields consistent.
 */
package app.model2;

import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureType;
import app.speaker.types.ComplexityLevel;
import app.speaker.types.ConnectionTopology;
import app.speaker.types.GroupingMode;
import app.speaker.types.SharingMode;

import com.ralderia.classes.util.MapGettersKt;

import java.io.Serializable;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every field has a value before any setter runs. Enum fields start at the values given in their
 * declarations, uuid and title start as empty strings, portCount and portCount1 start at 1, and
 * all other numbers start at zero.
 */
public final class SpeakerSettings implements Serializable {

    // Speaker Parameters
    @NotNull
    private SharingMode source = SharingMode.Shared;
    /**
     * source and speakerId go into the map as speakerSource and speakerId, with the enum stored as
     * the integer from its get().
     */
    private int speakerId;
    @NotNull
    private String uuid = "";
    @NotNull
    private String title = "";
    @NotNull
    private ComplexityLevel computationModel = ComplexityLevel.Simple;
    /**
     * The speaker parameters from fs to rms are independent doubles. Nothing recomputes one from
     * another, so changing qes, for example, leaves qts as it was.
     */
    private double fs;
    private double qts;
    private double vas;
    private double qes;
    private double qms;
    private double vd;
    private double sd;
    private double xMax;
    private double spl;
    private double bl;
    private double cms;
    private double mms;
    private double mmd;
    private double re;
    private double le;
    private double rms;
    /**
     * powerPeak is an int and goes into the map as an Integer, whereas rms beside it is a double.
     */
    private int powerPeak;
    @NotNull
    private ConnectionTopology coilsConnection = ConnectionTopology.Single;
    /**
     * speakerNumType uses ChamberLayout2 and is decoded with fromCode, not fromValue like most of
     * the other enum fields.
     */
    @NotNull
    private ChamberLayout2 speakerNumType = ChamberLayout2.single;
    /**
     * speakerNumMult, parallelCount and seriesCount start at zero. No code here ties them to
     * speakersConnection or speakerNumType, so callers must set them together.
     */
    private int speakerNumMult;
    @NotNull
    private GroupingMode speakersConnection = GroupingMode.AllParallel;
    private int parallelCount;
    private int seriesCount;

    private double ql;

    // Parameters of Loudspeaker Cabinet
    @NotNull
    private EnclosureType boxType = EnclosureType.unknown;
    /**
     * boxType starts as EnclosureType.unknown and boxSubType as ChamberLayout.none. The map
     * constructor falls back to the same values when a stored code finds no match.
     */
    @NotNull
    private ChamberLayout boxSubType = ChamberLayout.none;
    /**
     * Fields ending in 1 (vb1, fb1 and the second port group below) form a parallel set, stored
     * under the same key with 1 appended, each with its own getter and setter.
     */
    private double vb;
    private double vb1;
    private double fb;
    private double fb1;

    /**
     * The port count starts at 1, not 0, and the map constructor passes 1 as the fallback to
     * getInt, so a map without portCount also gives 1. portEnds likewise starts at BraceCount.one,
     * with 1 as its fallback code.
     */
    private int portCount = 1;
    @NotNull
    private EdgeShape portCutset = EdgeShape.rounded;
    @NotNull
    private BraceCount portEnds = BraceCount.one;
    @NotNull
    private BaffleCount flared = BaffleCount.no;
    private double flaredRad0;
    private double flaredRad1;
    private double portSquare;
    private double portLength;

    /**
     * The second port group is a field-for-field copy of the first with the same defaults; setting
     * one group never changes the other.
     */
    private int portCount1 = 1;
    @NotNull
    private EdgeShape portCutset1 = EdgeShape.rounded;
    @NotNull
    private BraceCount portEnds1 = BraceCount.one;
    @NotNull
    private BaffleCount flared1 = BaffleCount.no;
    private double flaredRad01;
    private double flaredRad11;
    private double portSquare1;
    private double portLength1;

    // Parameters of Passive Radiator
    private int passiveId;
    /**
     * Passive radiator values stay zero until set; passiveId is an int and the rest are doubles.
     */
    private double fp;
    private double vap;
    private double qmp;
    private double pd;

    // Parameters of Environment
    private double rho;
    /**
     * rho and c default to zero like the other numbers. toMap writes c before rho, which does not
     * matter because map lookups go by key.
     */
    private double c;
    /**
     * colorIndex has no getter or setter: it gets a value only through the map constructor and is
     * read only by toMap.
     */
    private int colorIndex;

    /**
     * Leaves every field at its declared default. The map constructor calls it first so those
     * defaults are in place before any key is read.
     */
    public SpeakerSettings() {
    }

    /**
     * Getters return the stored fields directly, with no computation or conversion.
     */
    public final double getCms() {
        return this.cms;
    }

    public final double getMms() {
        return this.mms;
    }

    public final double getMmd() {
        return this.mmd;
    }

    public final double getFs() {
        return this.fs;
    }

    public final double getQts() {
        return this.qts;
    }

    public final double getVas() {
        return this.vas;
    }

    public final double getQes() {
        return this.qes;
    }

    public final double getQms() {
        return this.qms;
    }

    public final double getVd() {
        return this.vd;
    }

    public final double getSd() {
        return this.sd;
    }

    public final double getXMax() {
        return this.xMax;
    }

    public final double getSpl() {
        return this.spl;
    }

    public final double getBl() {
        return this.bl;
    }

    public final double getRe() {
        return this.re;
    }

    public final double getLe() {
        return this.le;
    }

    public final double getRms() {
        return this.rms;
    }

    public final int getPowerPeak() {
        return this.powerPeak;
    }

    public final int getSpeakerNumMult() {
        return this.speakerNumMult;
    }

    public final int getParallelCount() {
        return this.parallelCount;
    }

    public final int getSeriesCount() {
        return this.seriesCount;
    }

    public final double getQl() {
        return this.ql;
    }

    public final double getVb() {
        return this.vb;
    }

    public final double getFb() {
        return this.fb;
    }

    public final double getFb1() {
        return this.fb1;
    }

    public final int getPortCount() {
        return this.portCount;
    }

    @NotNull
    public final EdgeShape getPortCutset() {
        return this.portCutset;
    }

    @NotNull
    public final BraceCount getPortEnds() {
        return this.portEnds;
    }

    @NotNull
    public final BaffleCount getFlared() {
        return this.flared;
    }

    public final double getFlaredRad0() {
        return this.flaredRad0;
    }

    public final double getFlaredRad01() {
        return this.flaredRad01;
    }

    public final double getFlaredRad1() {
        return this.flaredRad1;
    }

    public final double getFlaredRad11() {
        return this.flaredRad11;
    }

    public final double getPortSquare() {
        return this.portSquare;
    }

    // The names the enclosure screens read the port settings under.
    public final BraceCount getVentFlush() {
        return this.portEnds;
    }

    /**
     * getVentType, getVentCnt and getArea return the same fields as getPortCutset, getPortCount
     * and getPortSquare. The two names therefore always agree, and there are no separate vent
     * setters.
     */
    public final EdgeShape getVentType() {
        return this.portCutset;
    }

    public final int getVentCnt() {
        return this.portCount;
    }

    public final double getArea() {
        return this.portSquare;
    }

    /**
     * These aliases for the second port group read the 1-suffixed fields in the same way.
     */
    public final BraceCount getVentFlush1() {
        return this.portEnds1;
    }

    public final EdgeShape getVentType1() {
        return this.portCutset1;
    }

    public final int getVentCnt1() {
        return this.portCount1;
    }

    public final double getPortSquare1() {
        return this.portSquare1;
    }

    public final double getPortLength() {
        return this.portLength;
    }

    public final double getPortLength1() {
        return this.portLength1;
    }

    public final int getPortCount1() {
        return this.portCount1;
    }

    @NotNull
    public final EdgeShape getPortCutset1() {
        return this.portCutset1;
    }

    @NotNull
    public final BraceCount getPortEnds1() {
        return this.portEnds1;
    }

    @NotNull
    public final BaffleCount getFlared1() {
        return this.flared1;
    }

    public final int getPassiveId() {
        return this.passiveId;
    }

    public final double getFp() {
        return this.fp;
    }

    public final double getVb1() {
        return this.vb1;
    }

    public final double getVap() {
        return this.vap;
    }

    public final double getQmp() {
        return this.qmp;
    }

    public final double getPd() {
        return this.pd;
    }

    public final double getRho() {
        return this.rho;
    }

    public final double getC() {
        return this.c;
    }

    /**
     * Builds a map holding every field under its key, with numbers boxed and each enum replaced by
     * the integer from its get(). Kotlin's mapOf keeps the pairs in the order listed, and each key
     * appears once, so no entry overwrites another. For a fresh instance, portCount maps to 1, fs
     * to 0.0 and speakerUuid to an empty string.
     */
    @NotNull
    public final Map<String, Object> toMap() {
        Map<String, Object> mapOf;
        mapOf = MapsKt.mapOf(new Pair("speakerSource", Integer.valueOf(this.source.get())), new Pair("speakerId", Integer.valueOf(this.speakerId)), new Pair("speakerUuid", this.uuid), new Pair("speakerTitle", this.title), new Pair("computationModel", Integer.valueOf(this.computationModel.get())), new Pair("fs", Double.valueOf(this.fs)), new Pair("qts", Double.valueOf(this.qts)), new Pair("vas", Double.valueOf(this.vas)), new Pair("qes", Double.valueOf(this.qes)), new Pair("qms", Double.valueOf(this.qms)), new Pair("mms", Double.valueOf(this.mms)), new Pair("mmd", Double.valueOf(this.mmd)), new Pair("sd", Double.valueOf(this.sd)), new Pair("vd", Double.valueOf(this.vd)), new Pair("xMax", Double.valueOf(this.xMax)), new Pair("spl", Double.valueOf(this.spl)), new Pair("bl", Double.valueOf(this.bl)), new Pair("cms", Double.valueOf(this.cms)), new Pair("re", Double.valueOf(this.re)), new Pair("le", Double.valueOf(this.le)), new Pair("rms", Double.valueOf(this.rms)), new Pair("powerPeak", Integer.valueOf(this.powerPeak)), new Pair("coilsConnection", Integer.valueOf(this.coilsConnection.get())), new Pair("speakerNumType", Integer.valueOf(this.speakerNumType.get())), new Pair("speakerNumMult", Integer.valueOf(this.speakerNumMult)), new Pair("speakersConnection", Integer.valueOf(this.speakersConnection.get())), new Pair("parallelCount", Integer.valueOf(this.parallelCount)), new Pair("seriesCount", Integer.valueOf(this.seriesCount)), new Pair("ql", Double.valueOf(this.ql)), new Pair("boxType", Integer.valueOf(this.boxType.get())), new Pair("boxSubType", Integer.valueOf(this.boxSubType.get())), new Pair("vb", Double.valueOf(this.vb)), new Pair("vb1", Double.valueOf(this.vb1)), new Pair("fb", Double.valueOf(this.fb)), new Pair("fb1", Double.valueOf(this.fb1)), new Pair("portCount", Integer.valueOf(this.portCount)), new Pair("portCutset", Integer.valueOf(this.portCutset.get())), new Pair("portEnds", Integer.valueOf(this.portEnds.get())), new Pair("flared", Integer.valueOf(this.flared.get())), new Pair("flaredRad0", Double.valueOf(this.flaredRad0)), new Pair("flaredRad1", Double.valueOf(this.flaredRad1)), new Pair("portSquare", Double.valueOf(this.portSquare)), new Pair("portLength", Double.valueOf(this.portLength)), new Pair("portCount1", Integer.valueOf(this.portCount1)), new Pair("portCutset1", Integer.valueOf(this.portCutset1.get())), new Pair("portEnds1", Integer.valueOf(this.portEnds1.get())), new Pair("flared1", Integer.valueOf(this.flared1.get())), new Pair("flaredRad01", Double.valueOf(this.flaredRad01)), new Pair("flaredRad11", Double.valueOf(this.flaredRad11)), new Pair("portSquare1", Double.valueOf(this.portSquare1)), new Pair("portLength1", Double.valueOf(this.portLength1)), new Pair("passiveId", Integer.valueOf(this.passiveId)), new Pair("fp", Double.valueOf(this.fp)), new Pair("vap", Double.valueOf(this.vap)), new Pair("qmp", Double.valueOf(this.qmp)), new Pair("pd", Double.valueOf(this.pd)), new Pair("c", Double.valueOf(this.c)), new Pair("rho", Double.valueOf(this.rho)), new Pair("colorIndex", Integer.valueOf(this.colorIndex)));
        return mapOf;
    }

    @NotNull
    public final SharingMode getSource() {
        return this.source;
    }

    public final void setSource(@NotNull SharingMode sharingMode) {
        this.source = sharingMode;
    }

    public final int getSpeakerId() {
        return this.speakerId;
    }

    public final void setSpeakerId(int speakerId) {
        this.speakerId = speakerId;
    }

    @NotNull
    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(@NotNull String uuid) {
        this.uuid = uuid;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final ComplexityLevel getComputationModel() {
        return this.computationModel;
    }

    public final void setComputationModel(@NotNull ComplexityLevel complexityLevel) {
        this.computationModel = complexityLevel;
    }

    /**
     * Numeric setters accept any value, including zero, negative or NaN, and store it as is.
     */
    public final void setFs(double fs) {
        this.fs = fs;
    }

    public final void setQts(double qts) {
        this.qts = qts;
    }

    public final void setVas(double vas) {
        this.vas = vas;
    }

    public final void setQes(double qes) {
        this.qes = qes;
    }

    public final void setQms(double qms) {
        this.qms = qms;
    }

    public final void setVd(double vd) {
        this.vd = vd;
    }

    public final void setSd(double sd) {
        this.sd = sd;
    }

    public final void setXMax(double xMax) {
        this.xMax = xMax;
    }

    public final void setSpl(double spl) {
        this.spl = spl;
    }

    public final void setBl(double bl) {
        this.bl = bl;
    }

    public final void setCms(double cms) {
        this.cms = cms;
    }

    public final void setMms(double mms) {
        this.mms = mms;
    }

    public final void setMmd(double mmd) {
        this.mmd = mmd;
    }

    public final void setRe(double re) {
        this.re = re;
    }

    public final void setLe(double le) {
        this.le = le;
    }

    public final void setRms(double rms) {
        this.rms = rms;
    }

    public final void setPowerPeak(int powerPeak) {
        this.powerPeak = powerPeak;
    }

    @NotNull
    public final ConnectionTopology getCoilsConnection() {
        return this.coilsConnection;
    }

    public final void setCoilsConnection(@NotNull ConnectionTopology connectionTopology) {
        this.coilsConnection = connectionTopology;
    }

    @NotNull
    public final ChamberLayout2 getSpeakerNumType() {
        return this.speakerNumType;
    }

    public final void setSpeakerNumType(@NotNull ChamberLayout2 layout2) {
        this.speakerNumType = layout2;
    }

    public final void setSpeakerNumMult(int speakerNumMult) {
        this.speakerNumMult = speakerNumMult;
    }

    @NotNull
    public final GroupingMode getSpeakersConnection() {
        return this.speakersConnection;
    }

    public final void setSpeakersConnection(@NotNull GroupingMode groupingMode) {
        this.speakersConnection = groupingMode;
    }

    public final void setParallelCount(int parallelCount) {
        this.parallelCount = parallelCount;
    }

    public final void setSeriesCount(int seriesCount) {
        this.seriesCount = seriesCount;
    }

    public final void setQl(double ql) {
        this.ql = ql;
    }

    @NotNull
    public final EnclosureType getBoxType() {
        return this.boxType;
    }

    public final void setBoxType(@NotNull EnclosureType enclosureType) {
        this.boxType = enclosureType;
    }

    @NotNull
    public final ChamberLayout getBoxSubType() {
        return this.boxSubType;
    }

    public final void setBoxSubType(@NotNull ChamberLayout chamberLayout) {
        this.boxSubType = chamberLayout;
    }

    public final void setVb(double vb) {
        this.vb = vb;
    }

    public final void setVb1(double vb1) {
        this.vb1 = vb1;
    }

    public final void setFb(double fb) {
        this.fb = fb;
    }

    public final void setFb1(double fb1) {
        this.fb1 = fb1;
    }

    /**
     * portCount has no lower bound: 0 or a negative count is stored and written out by toMap
     * unchanged.
     */
    public final void setPortCount(int portCount) {
        this.portCount = portCount;
    }

    public final void setPortCutset(@NotNull EdgeShape edgeShape) {
        this.portCutset = edgeShape;
    }

    public final void setPortEnds(@NotNull BraceCount braceCount) {
        this.portEnds = braceCount;
    }

    public final void setFlared(@NotNull BaffleCount baffleCount) {
        this.flared = baffleCount;
    }

    public final void setFlaredRad0(double flaredRad0) {
        this.flaredRad0 = flaredRad0;
    }

    public final void setFlaredRad1(double flaredRad1) {
        this.flaredRad1 = flaredRad1;
    }

    public final void setPortSquare(double portSquare) {
        this.portSquare = portSquare;
    }

    public final void setPortLength(double portLength) {
        this.portLength = portLength;
    }

    public final void setPortCount1(int portCount1) {
        this.portCount1 = portCount1;
    }

    public final void setPortCutset1(@NotNull EdgeShape edgeShape) {
        this.portCutset1 = edgeShape;
    }

    public final void setPortEnds1(@NotNull BraceCount braceCount) {
        this.portEnds1 = braceCount;
    }

    public final void setFlared1(@NotNull BaffleCount baffleCount) {
        this.flared1 = baffleCount;
    }

    public final void setFlaredRad01(double flaredRad01) {
        this.flaredRad01 = flaredRad01;
    }

    public final void setFlaredRad11(double flaredRad11) {
        this.flaredRad11 = flaredRad11;
    }

    public final void setPortSquare1(double portSquare1) {
        this.portSquare1 = portSquare1;
    }

    public final void setPortLength1(double portLength1) {
        this.portLength1 = portLength1;
    }

    public final void setPassiveId(int passiveId) {
        this.passiveId = passiveId;
    }

    public final void setFp(double fp) {
        this.fp = fp;
    }

    public final void setVap(double vap) {
        this.vap = vap;
    }

    public final void setQmp(double qmp) {
        this.qmp = qmp;
    }

    public final void setPd(double pd) {
        this.pd = pd;
    }

    public final void setC(double c) {
        this.c = c;
    }

    public final void setRho(double rho) {
        this.rho = rho;
    }

    /**
     * Rebuilds settings from a map such as one made by toMap. this() runs first so each field
     * holds its declared default, and every field is then reassigned from its key through the
     * MapGettersKt helpers. The reads come in a different order from toMap, which does not matter
     * because each one goes by key.
     */
    public SpeakerSettings(@NotNull Map<String, ? extends Object> map) {
        this();
        // Each enum field is read as an integer code and looked up. When the lookup returns null,
        // the field gets the same default as its declaration, so source falls back to
        // SharingMode.Shared.
        SharingMode companion = SharingMode.companion.fromValue(MapGettersKt.getIntOrDefault(map, "speakerSource", 0, 2, null));
        this.source = companion == null ? SharingMode.Shared : companion;
        this.speakerId = MapGettersKt.getIntOrDefault(map, "speakerId", 0, 2, null);
        // uuid and title take whatever getStringOrDefault returns for speakerUuid and
        // speakerTitle.
        this.uuid = MapGettersKt.getStringOrDefault(map, "speakerUuid", null, 2, null);
        this.title = MapGettersKt.getStringOrDefault(map, "speakerTitle", null, 2, null);
        ComplexityLevel companion2 = ComplexityLevel.companion.fromValue(MapGettersKt.getIntOrDefault(map, "computationModel", 0, 2, null));
        this.computationModel = companion2 == null ? ComplexityLevel.Simple : companion2;
        this.fs = MapGettersKt.getDoubleOrDefault(map, "fs", 0.0, 2, null);
        this.qts = MapGettersKt.getDoubleOrDefault(map, "qts", 0.0, 2, null);
        this.vas = MapGettersKt.getDoubleOrDefault(map, "vas", 0.0, 2, null);
        this.qes = MapGettersKt.getDoubleOrDefault(map, "qes", 0.0, 2, null);
        this.qms = MapGettersKt.getDoubleOrDefault(map, "qms", 0.0, 2, null);
        this.vd = MapGettersKt.getDoubleOrDefault(map, "vd", 0.0, 2, null);
        this.sd = MapGettersKt.getDoubleOrDefault(map, "sd", 0.0, 2, null);
        this.xMax = MapGettersKt.getDoubleOrDefault(map, "xMax", 0.0, 2, null);
        this.spl = MapGettersKt.getDoubleOrDefault(map, "spl", 0.0, 2, null);
        this.bl = MapGettersKt.getDoubleOrDefault(map, "bl", 0.0, 2, null);
        this.cms = MapGettersKt.getDoubleOrDefault(map, "cms", 0.0, 2, null);
        this.mms = MapGettersKt.getDoubleOrDefault(map, "mms", 0.0, 2, null);
        this.mmd = MapGettersKt.getDoubleOrDefault(map, "mmd", 0.0, 2, null);
        this.re = MapGettersKt.getDoubleOrDefault(map, "re", 0.0, 2, null);
        this.le = MapGettersKt.getDoubleOrDefault(map, "le", 0.0, 2, null);
        this.rms = MapGettersKt.getDoubleOrDefault(map, "rms", 0.0, 2, null);
        this.powerPeak = MapGettersKt.getIntOrDefault(map, "powerPeak", 0, 2, null);
        ConnectionTopology companion3 = ConnectionTopology.companion.fromValue(MapGettersKt.getIntOrDefault(map, "coilsConnection", 0, 2, null));
        this.coilsConnection = companion3 == null ? ConnectionTopology.Single : companion3;
        // speakerNumType is looked up with fromCode, and its fallback is ChamberLayout2.single.
        ChamberLayout2 fromCode = ChamberLayout2.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "speakerNumType", 0, 2, null));
        this.speakerNumType = fromCode == null ? ChamberLayout2.single : fromCode;
        this.speakerNumMult = MapGettersKt.getIntOrDefault(map, "speakerNumMult", 0, 2, null);
        GroupingMode companion4 = GroupingMode.companion.fromValue(MapGettersKt.getIntOrDefault(map, "speakersConnection", 0, 2, null));
        this.speakersConnection = companion4 == null ? GroupingMode.AllParallel : companion4;
        this.parallelCount = MapGettersKt.getIntOrDefault(map, "parallelCount", 0, 2, null);
        this.seriesCount = MapGettersKt.getIntOrDefault(map, "seriesCount", 0, 2, null);
        this.ql = MapGettersKt.getDoubleOrDefault(map, "ql", 0.0, 2, null);
        this.vb = MapGettersKt.getDoubleOrDefault(map, "vb", 0.0, 2, null);
        this.fb = MapGettersKt.getDoubleOrDefault(map, "fb", 0.0, 2, null);
        this.vb1 = MapGettersKt.getDoubleOrDefault(map, "vb1", 0.0, 2, null);
        this.fb1 = MapGettersKt.getDoubleOrDefault(map, "fb1", 0.0, 2, null);
        EnclosureType companion5 = EnclosureType.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "boxType", 0, 2, null));
        this.boxType = companion5 == null ? EnclosureType.unknown : companion5;
        ChamberLayout companion6 = ChamberLayout.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "boxSubType", 0, 2, null));
        this.boxSubType = companion6 == null ? ChamberLayout.none : companion6;
        // portCount and portEnds use getInt with an explicit fallback of 1, matching their field
        // initializers, while the other keys use the OrDefault helpers.
        this.portCount = MapGettersKt.getInt(map, "portCount", 1);
        EdgeShape fromCode2 = EdgeShape.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portCutset", 0, 2, null));
        this.portCutset = fromCode2 == null ? EdgeShape.rounded : fromCode2;
        BraceCount companion7 = BraceCount.Companion.fromValue(MapGettersKt.getInt(map, "portEnds", 1));
        this.portEnds = companion7 == null ? BraceCount.one : companion7;
        BaffleCount companion8 = BaffleCount.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "flared", 0, 2, null));
        this.flared = companion8 == null ? BaffleCount.no : companion8;
        this.flaredRad0 = MapGettersKt.getDoubleOrDefault(map, "flaredRad0", 0.0, 2, null);
        this.flaredRad1 = MapGettersKt.getDoubleOrDefault(map, "flaredRad1", 0.0, 2, null);
        this.portSquare = MapGettersKt.getDoubleOrDefault(map, "portSquare", 0.0, 2, null);
        this.portLength = MapGettersKt.getDoubleOrDefault(map, "portLength", 0.0, 2, null);
        // The second port group is read the same way, including the fallback of 1 for portCount1
        // and portEnds1.
        this.portCount1 = MapGettersKt.getInt(map, "portCount1", 1);
        EdgeShape fromCode3 = EdgeShape.Companion.fromCode(MapGettersKt.getIntOrDefault(map, "portCutset1", 0, 2, null));
        this.portCutset1 = fromCode3 == null ? EdgeShape.rounded : fromCode3;
        BraceCount companion9 = BraceCount.Companion.fromValue(MapGettersKt.getInt(map, "portEnds1", 1));
        this.portEnds1 = companion9 == null ? BraceCount.one : companion9;
        BaffleCount companion10 = BaffleCount.Companion.fromValue(MapGettersKt.getIntOrDefault(map, "flared1", 0, 2, null));
        this.flared1 = companion10 == null ? BaffleCount.no : companion10;
        this.flaredRad01 = MapGettersKt.getDoubleOrDefault(map, "flaredRad01", 0.0, 2, null);
        this.flaredRad11 = MapGettersKt.getDoubleOrDefault(map, "flaredRad11", 0.0, 2, null);
        this.portSquare1 = MapGettersKt.getDoubleOrDefault(map, "portSquare1", 0.0, 2, null);
        this.portLength1 = MapGettersKt.getDoubleOrDefault(map, "portLength1", 0.0, 2, null);
        // Passive radiator and environment values follow. The last read, colorIndex, is the only
        // place that field gets a value.
        this.passiveId = MapGettersKt.getIntOrDefault(map, "passiveId", 0, 2, null);
        this.fp = MapGettersKt.getDoubleOrDefault(map, "fp", 0.0, 2, null);
        this.vap = MapGettersKt.getDoubleOrDefault(map, "vap", 0.0, 2, null);
        this.qmp = MapGettersKt.getDoubleOrDefault(map, "qmp", 0.0, 2, null);
        this.pd = MapGettersKt.getDoubleOrDefault(map, "pd", 0.0, 2, null);
        this.rho = MapGettersKt.getDoubleOrDefault(map, "rho", 0.0, 2, null);
        this.c = MapGettersKt.getDoubleOrDefault(map, "c", 0.0, 2, null);
        this.colorIndex = MapGettersKt.getIntOrDefault(map, "colorIndex", 0, 2, null);
    }
}
