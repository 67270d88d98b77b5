/*
 * Holds one loudspeaker driver's electrical, mechanical and size parameters together with
 * catalogue, audit and review data. An instance starts from defaults, from a MapReader row or from
 * a Driver. fillMap writes it back out under the same keys the MapReader constructor reads. The
 * compute methods each fill one parameter from others already present, and each treats a zero
 * field as unknown. Because every compute method picks the first branch whose inputs are all
 * non-zero, the values a caller gets depend on which fields were set or computed earlier, so the
 * order of calls matters.
 */
package app.model2;

import api.client.BoxManufacturerMode;
import api.client.FileUtils;
import api.client.MathSolver;
import api.client.SuggestState;
import app.units.UnitConverter;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Speaker implements Serializable {

    /**
     * id is this record's own key and fillMap never writes it; speakerId holds the source Driver's
     * id when the object is built from a Driver.
     */
    private Long id;
    private Long speakerId;
    private String name;

    private Long manufId;
    private String manufName;
    private String previewUrl;

    private Integer diam;
    /**
     * fs through magnetDiam are primitives, so an unset value reads as 0, which every compute
     * method treats as unknown through MathSolver.isNonZero.
     */
    private float fs;
    private float qts;
    private float vas;
    private float qms;
    private float qes;
    private float bl;
    private float cms;
    private float mms;
    private float rms;
    private float le;
    private float vd;
    private float sd;
    private float xMax;
    private float xMech;
    private float re;
    private int powerPeak;
    private int powerRMS;
    private int coilsNum;
    private float coilRe;
    private float eff;
    private float spl;
    private float splv;
    private float sdv;
    private float totalDiam;
    private float cutOut;
    private float depth;
    private float magnetDiam;
    private Driver.ManufStatus manufStatus;
    private float vb0man;
    private float vb1man;
    private float fbman;
    private BoxManufacturerMode boxman;
    private Date dateAdd;
    private Date dateEdit;
    private Long userAdd;
    private String comment;
    /**
     * Both the default and the Driver constructors set this to AESuggestStateWait, and fillMap
     * does not write it.
     */
    private SuggestState reviewState;
    private String reviewComment;

    /**
     * Gives every field a zero, empty or default-enum value, so each compute method finds its
     * inputs unknown until a caller sets them.
     */
    public Speaker() {
        this.id = 0l;
        speakerId = 0l;
        name = "";

        manufId = 0l;
        manufName = "";
        previewUrl = "";
        diam = 0;
        fs = 0;
        qts = 0;
        vas = 0;
        qms = 0;
        qes = 0;
        bl = 0;
        cms = 0;
        mms = 0;
        rms = 0;
        le = 0;
        vd = 0;
        sd = 0;
        xMax = 0;
        xMech = 0;
        re = 0;
        powerPeak = 0;
        powerRMS = 0;
        coilsNum = 0;
        coilRe = 0;
        eff = 0;
        spl = 0;
        splv = 0;
        sdv = 0;
        totalDiam = 0;
        cutOut = 0;
        depth = 0;
        magnetDiam = 0;

        manufStatus = Driver.ManufStatus.Unknown;

        vb0man = 0;
        vb1man = 0;
        fbman = 0;
        boxman = BoxManufacturerMode.AEBoxManNo;

        // dateAdd and dateEdit each read the clock separately, so the two can differ by a
        // millisecond.
        dateAdd = new Date(System.currentTimeMillis());
        dateEdit = new Date(System.currentTimeMillis());
        userAdd = 0l;
        comment = "";
        reviewState = SuggestState.AESuggestStateWait;
        reviewComment = "";
    }

    /**
     * The keys must match those in fillMap, including the spelling "previewURL"; id, manufName,
     * dateAdd, dateEdit, userAdd and reviewState are read here but fillMap never writes them.
     */
    public Speaker(MapReader pm) {
        id = pm.getLong("id");
        speakerId = pm.getLong("speakerId");
        name = pm.getString("name");

        manufId = pm.getLong("manufId");
        manufName = pm.getString("manufName");
        previewUrl = pm.getString("previewURL");
        diam = pm.getInt("diam");
        fs = pm.getFloat("fs");
        qts = pm.getFloat("qts");
        vas = pm.getFloat("vas");
        qms = pm.getFloat("qms");
        qes = pm.getFloat("qes");
        bl = pm.getFloat("bl");
        cms = pm.getFloat("cms");
        mms = pm.getFloat("mms");
        rms = pm.getFloat("rms");
        le = pm.getFloat("le");
        vd = pm.getFloat("vd");
        sd = pm.getFloat("sd");
        xMax = pm.getFloat("xMax");
        xMech = pm.getFloat("xMech");
        re = pm.getFloat("re");
        powerPeak = pm.getInt("powerPeak");
        powerRMS = pm.getInt("powerRMS");
        coilsNum = pm.getInt("coilsNum");
        coilRe = pm.getFloat("coilRe");
        eff = pm.getFloat("eff");
        spl = pm.getFloat("spl");
        splv = pm.getFloat("splv");
        sdv = pm.getFloat("sdv");
        totalDiam = pm.getFloat("totalDiam");
        cutOut = pm.getFloat("cutOut");
        depth = pm.getFloat("depth");
        magnetDiam = pm.getFloat("magnetDiam");

        // Status and mode enums come in as integer codes through fromCode, the reverse of the
        // getCode calls in fillMap.
        manufStatus = Driver.ManufStatus.fromCode(pm.getInt("manufStatus"));

        vb0man = pm.getFloat("vb0man");
        vb1man = pm.getFloat("vb1man");
        fbman = pm.getFloat("fbman");
        boxman = BoxManufacturerMode.fromCode(pm.getInt("boxman"));

        // The dates arrive as strings and are turned into Date objects by DateFormats.parseDate.
        dateAdd = DateFormats.parseDate(pm.getString("dateAdd"));
        dateEdit = DateFormats.parseDate(pm.getString("dateEdit"));
        userAdd = pm.getLong("userAdd");
        comment = pm.getString("comment");
        reviewState = SuggestState.fromCode(pm.getInt("reviewState"));
        reviewComment = pm.getString("reviewComment");
    }

    /**
     * Copies every physical and catalogue parameter from the Driver but resets the record fields:
     * id becomes 0, both dates are set to now, the comments are emptied and the review state
     * starts at AESuggestStateWait.
     */
    public Speaker(Driver initDriver) {
        this.id = 0l;
        speakerId = initDriver.getId();
        name = initDriver.getName();

        manufId = initDriver.getManufId();
        manufName = initDriver.getManufName();
        previewUrl = initDriver.getPreviewUrl();

        diam = initDriver.getDiam();
        fs = initDriver.getFs();
        vas = initDriver.getVas();
        qts = initDriver.getQts();
        qms = initDriver.getQms();
        qes = initDriver.getQes();
        bl = initDriver.getBl();
        cms = initDriver.getCms();
        mms = initDriver.getMms();
        rms = initDriver.getRms();
        le = initDriver.getLe();
        vd = initDriver.getVd();
        sd = initDriver.getSd();
        xMax = initDriver.getXMax();
        xMech = initDriver.getXMech();
        re = initDriver.getRe();
        powerPeak = initDriver.getPowerPeak();
        powerRMS = initDriver.getPowerRms();
        coilsNum = initDriver.getCoilsNum();
        coilRe = initDriver.getCoilRe();
        eff = initDriver.getEff();
        spl = initDriver.getSpl();
        splv = initDriver.getSplv();
        sdv = initDriver.getSdv();
        totalDiam = initDriver.getTotalDiam();
        cutOut = initDriver.getCutOut();
        depth = initDriver.getDepth();
        magnetDiam = initDriver.getMagnetDiam();
        manufStatus = initDriver.getManufStatus();
        vb0man = initDriver.getVb0Man();
        vb1man = initDriver.getVb1Man();
        fbman = initDriver.getFbMan();
        boxman = initDriver.getBoxMan();

        dateAdd = new Date(System.currentTimeMillis());
        dateEdit = new Date(System.currentTimeMillis());
        // id was set to 0 a few lines above, so userAdd is 0 here.
        userAdd = id;
        comment = "";
        reviewState = SuggestState.AESuggestStateWait;
        reviewComment = "";
    }

    /**
     * Writes every field except id, manufName, dateAdd, dateEdit, userAdd and reviewState into the
     * caller's map, replacing any entries already stored under the same keys.
     */
    public void fillMap(Map<String, Object> pm) {
        pm.put("speakerId", speakerId);
        pm.put("name", name);

        pm.put("manufId", manufId);
        pm.put("previewURL", previewUrl);

        pm.put("diam", diam);
        pm.put("fs", fs);
        pm.put("vas", vas);
        pm.put("qts", qts);
        pm.put("qms", qms);
        pm.put("qes", qes);
        pm.put("bl", bl);
        pm.put("cms", cms);
        pm.put("mms", mms);
        pm.put("rms", rms);
        pm.put("le", le);
        pm.put("vd", vd);
        pm.put("sd", sd);
        pm.put("xMax", xMax);
        pm.put("xMech", xMech);
        pm.put("re", re);
        pm.put("powerPeak", powerPeak);
        pm.put("powerRMS", powerRMS);
        pm.put("coilsNum", coilsNum);
        pm.put("coilRe", coilRe);
        pm.put("eff", eff);
        pm.put("spl", spl);
        pm.put("splv", splv);
        pm.put("sdv", sdv);
        pm.put("totalDiam", totalDiam);
        pm.put("cutOut", cutOut);
        pm.put("depth", depth);
        pm.put("magnetDiam", magnetDiam);

        // The enums are stored as integer codes so the MapReader constructor can rebuild them with
        // fromCode.
        pm.put("manufStatus", manufStatus.getCode());

        pm.put("vb0man", vb0man);
        pm.put("vb1man", vb1man);
        pm.put("fbman", fbman);
        pm.put("boxman", boxman.getCode());

        pm.put("comment", comment);
        pm.put("reviewComment", reviewComment);
    }

    /**
     * Computes fs = 1 / (2π·sqrt(cms/1000 · mms/1000)). For example, cms 1 and mms 25 give
     * sqrt(0.001·0.025) = 0.005, times 2π = 0.0314, so fs ≈ 31.83.
     */
    public boolean computeFs() {
        if (MathSolver.isNonZero(cms) && MathSolver.isNonZero(mms)) {
            fs = (float) (1. / (Math.sqrt(cms / 1000. * (mms / 1000.)) * (2 * Math.PI)));
        }
        // If the inputs were missing, fs keeps its old value, so true can also mean that a value
        // set earlier was already there.
        return MathSolver.isNonZero(fs);
    }

    /**
     * Tries three derivations in order and uses only the first whose inputs are all non-zero; when
     * none applies, sd is left unchanged.
     */
    public boolean computeSd() {
        if (MathSolver.isNonZero(cms) && MathSolver.isNonZero(vas)) {
            // This is the inverse of computeVas, solving its formula for sd.
            sd = (float) ((Math.sqrt(vas / (1.41825696E8 * (cms / 1000.))) * 1000000.));

        } else if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(mms) && MathSolver.isNonZero(vas)) {
            // compliance derived from fs and mms; 39.478... is (2 * pi)^2
            double compliance = 1. / (fs * 39.47841760435743 * fs * (mms / 1000.));
            // Same as the first branch, but with the compliance rebuilt from fs and mms as in
            // computeCms.
            sd = (float) ((Math.sqrt(vas / (compliance * 1.41825696E8)) * 1000000.));
        } else if (MathSolver.isNonZero(xMax) && MathSolver.isNonZero(vd)) {
            // This is the inverse of computeVd: vd 0.001 and xMax 5 give 0.001 / 5 · 1e6 = 200.
            sd = (float) (vd / xMax * 1000000.);
        }
        return MathSolver.isNonZero(sd);
    }

    /**
     * Computes vas = 1.41825696E8 · (sd/1e6)² · (cms/1000); computeCms's second branch and
     * computeSd's first branch each solve this same relation for their own field.
     */
    public boolean computeVas() {
        if (MathSolver.isNonZero(cms) && MathSolver.isNonZero(sd)) {
            vas = (float) (1.41825696E8 * (sd / 1000000.) * (sd / 1000000.) * (cms / 1000.));
        }
        return MathSolver.isNonZero(vas);
    }

    /**
     * Solves 1/qts = 1/qms + 1/qes for qms. For example, qts 0.4 and qes 0.5 give 0.2 / 0.1 = 2.
     * When qes equals qts the float division by zero gives Infinity instead of throwing, and qes
     * below qts gives a negative result.
     */
    public boolean computeQms() {
        if (MathSolver.isNonZero(qts) && MathSolver.isNonZero(qes)) {
            qms = qes * qts / (qes - qts);
        }
        return MathSolver.isNonZero(qms);
    }

    /**
     * The first branch solves the series Q relation for qes, like computeQms. The second inverts
     * computeEff's first branch, dividing the fs³·vas term by the efficiency implied by spl.
     */
    public boolean computeQes() {
        if (MathSolver.isNonZero(qts) && MathSolver.isNonZero(qms)) {
            qes = qms * qts / (qms - qts);
        } else if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(spl) && MathSolver.isNonZero(vas)) {
            // A fraction, not a percent, so spl 112 gives 1 and spl 92 gives 0.01.
            double efficiency = Math.pow(10., (spl - 112.) / 10.);
            qes = (float) (fs * 9.64e-10 * fs * fs * vas / efficiency);
        }
        return MathSolver.isNonZero(qes);
    }

    /**
     * Combines the two Q values like resistors in parallel: qms 4 and qes 0.5 give 2 / 4.5 ≈
     * 0.444.
     */
    public boolean computeQts() {
        if (MathSolver.isNonZero(qms) && MathSolver.isNonZero(qes)) {
            qts = qms * qes / (qms + qes);
        }
        return MathSolver.isNonZero(qts);
    }

    /**
     * Computes bl = sqrt(2π·fs·(mms/1000)·re / qes); computeRe and computeMms's third branch solve
     * this same relation for their own fields.
     */
    public boolean computeBl() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(mms) && MathSolver.isNonZero(re) && MathSolver.isNonZero(qes)) {
            bl = (float) (Math.sqrt(
                    Math.PI * 2. * (float) fs * (mms / 1000.) * re / qes
            ));
        }
        return MathSolver.isNonZero(bl);
    }

    /**
     * This is computeBl's formula solved for re: qes·bl² / (2π·fs·mms/1000).
     */
    public boolean computeRe() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(mms) && MathSolver.isNonZero(bl) && MathSolver.isNonZero(qes)) {
            re = (float) (qes * bl * bl / (
                    Math.PI * 2. * (float) fs * (mms / 1000.)
            ));
        }
        return MathSolver.isNonZero(re);
    }

    /**
     * Tries three derivations in order, and only the first whose inputs are all non-zero runs. The
     * first inverts computeFs: fs 31.83 and cms 1 give 1 / (39.478·1013.2·0.001) · 1000 ≈ 25.
     */
    public boolean computeMms() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(cms)) {
            // 39.478... is (2 * pi)^2
            mms = (float) (1. / (fs * 39.47841760435743 * fs * (cms / 1000.)) * 1000.);
        } else if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(qms) && MathSolver.isNonZero(rms)) {
            // This is the inverse of computeRms, solving rms = 2π·fs·mms/qms for mms.
            mms = (float) ((qms * rms) / (Math.PI * 2 * (float) fs) * 1000.);
        } else if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(qes) && MathSolver.isNonZero(bl) && MathSolver.isNonZero(re)) {
            // Uses the bl relation from computeBl, solved for mms and scaled back by 1000.
            mms = (float) ((qes * bl * bl) / (Math.PI * 2 * (float) fs * re) * 1000.);
        }
        return MathSolver.isNonZero(mms);
    }

    /**
     * The first branch is the same relation as computeFs, solved for cms. The second inverts
     * computeVas, so it needs sd and vas instead of fs and mms.
     */
    public boolean computeCms() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(mms)) {
            // 39.478... is (2 * pi)^2
            cms = (float) (1. / (fs * 39.47841760435743 * fs * (mms / 1000f)) * 1000.);
        } else if (MathSolver.isNonZero(vas) && MathSolver.isNonZero(sd)) {
            cms = (float) (vas / (1.41825696E8 * (sd / 1000000f) * (sd / 1000000f)) * 1000.);
        }
        return MathSolver.isNonZero(cms);
    }

    /**
     * Returns a percent. The fs, qes and vas formula comes first; otherwise eff is taken from spl,
     * and then from splv after the re correction used in computeSplv is undone.
     */
    public boolean computeEff() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(qes) && MathSolver.isNonZero(vas)) {
            // reference efficiency, in percent
            eff = (float) (fs * 9.64e-10 * fs * fs * vas / qes * 100.);
        } else if (MathSolver.isNonZero(spl)) {
            // spl 92 gives 10^((92 − 112)/10) = 0.01, times 100 = 1 percent.
            eff = (float) (Math.pow(10, (spl - 112.) / 10.) * 100.);
        } else if (MathSolver.isNonZero(splv) && MathSolver.isNonZero(re)) {
            // Subtracts 10·log10(8/re) from splv to get spl back before converting, as computeSpl
            // does.
            eff = (float) (Math.pow(10, (splv - 112. - 10. * Math.log10(8. / re)) / 10.) * 100.);
        }
        return MathSolver.isNonZero(eff);
    }

    /**
     * Computes rms = 2π·fs·(mms/1000) / qms; computeMms's second branch depends on this same
     * relation.
     */
    public boolean computeRms() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(mms) && MathSolver.isNonZero(qms)) {
            rms = (float) (fs * Math.PI * 2 * (mms / 1000.) / qms);
        }
        return MathSolver.isNonZero(rms);
    }

    /**
     * Simplifies to xMax·sd / 1e6: xMax 5 and sd 200 give vd = 0.001, and computeXMax reverses
     * this.
     */
    public boolean computeVd() {
        if (MathSolver.isNonZero(sd) && MathSolver.isNonZero(xMax)) {
            vd = (float) (xMax / 1000. * (sd / 1000000.) * 1000.);
        }
        return MathSolver.isNonZero(vd);
    }

    /**
     * Simplifies to vd·1e6 / sd: vd 0.001 and sd 200 give 5.
     */
    public boolean computeXMax() {
        if (MathSolver.isNonZero(vd) && MathSolver.isNonZero(sd)) {
            xMax = (float) (vd / 1000. / (sd / 1000000.) * 1000.);
        }
        return MathSolver.isNonZero(xMax);
    }

    /**
     * Adds 10·log10(8/re) to the spl value, which comes from the fs, qes and vas formula or else
     * from the stored spl. re 4 adds about 3.01, and re 8 adds nothing.
     */
    public boolean computeSplv() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(qes) && MathSolver.isNonZero(vas) && MathSolver.isNonZero(re)) {
            float level = (float) (112 + 10 * Math.log10(fs * 9.64e-10 * fs * fs * vas / qes));
            splv = level + (float) (10 * Math.log10(8. / re));
        } else if (MathSolver.isNonZero(spl) && MathSolver.isNonZero(re)) {
            splv = spl + (float) (10 * Math.log10(8. / re));
        }
        return MathSolver.isNonZero(splv);
    }

    /**
     * Uses the same formula as computeSplv's first branch without the re term; otherwise it
     * removes that term from splv.
     */
    public boolean computeSpl() {
        if (MathSolver.isNonZero(fs) && MathSolver.isNonZero(qes) && MathSolver.isNonZero(vas)) {
            spl = (float) (112 + 10 * Math.log10(fs * 9.64e-10 * fs * fs * vas / qes));
        } else if (MathSolver.isNonZero(splv) && MathSolver.isNonZero(re)) {
            spl = splv - (float) (10 * Math.log10(8. / re));
        }
        return MathSolver.isNonZero(spl);
    }

    public float getFs() {
        return fs;
    }

    public void setFs(float __fs) {
        fs = __fs;
    }

    public float getQts() {
        return qts;
    }

    public void setQts(float __qts) {
        qts = __qts;
    }

    public float getVas() {
        return vas;
    }

    /**
     * The Display getters pass the stored value through a UnitConverter toEnglish method, while
     * the plain getters return it unchanged.
     */
    public float getVasDisplay() {
        return UnitConverter.toEnglishVolume(vas);
    }

    /**
     * Stores the argument after toMetricVolume, so the value passed in and the one getVas returns
     * are related only through that conversion.
     */
    public void setVas(float __vas) {
        vas = UnitConverter.toMetricVolume(__vas);
    }

    public float getQms() {
        return qms;
    }

    public void setQms(float __qms) {
        qms = __qms;
    }

    public float getQes() {
        return qes;
    }

    public void setQes(float __qes) {
        qes = __qes;
    }

    public float getBl() {
        return bl;
    }

    public void setBl(float __bl) {
        bl = __bl;
    }

    public float getCms() {
        return cms;
    }

    public void setCms(float __cms) {
        cms = __cms;
    }

    public float getMms() {
        return mms;
    }

    public float getMmsDisplay() {
        return UnitConverter.toEnglishSmall(mms);
    }

    public void setMms(float __mms) {
        mms = UnitConverter.toMetricSmall(__mms);
    }

    public float getRms() {
        return rms;
    }

    public void setRms(float __rms) {
        rms = __rms;
    }

    public float getLe() {
        return le;
    }

    public void setLe(float __le) {
        le = __le;
    }

    public float getVd() {
        return vd;
    }

    public float getVdDisplay() {
        return UnitConverter.toEnglishVolume(vd);
    }

    public void setVd(float __vd) {
        vd = UnitConverter.toMetricVolume(__vd);
    }

    public float getSd() {
        return sd;
    }

    public float getSdDisplay() {
        return UnitConverter.toEnglishWeight(sd);
    }

    /**
     * sd is converted with toMetricWeight, and getSdDisplay applies toEnglishWeight.
     */
    public void setSd(float __sd) {
        sd = UnitConverter.toMetricWeight(__sd);
    }

    public float getXMax() {
        return xMax;
    }

    public float getXMaxDisplay() {
        return UnitConverter.toEnglishLength(xMax);
    }

    public void setXMax(float __xMax) {
        xMax = UnitConverter.toMetricLength(__xMax);
    }

    public float getXMech() {
        return xMech;
    }

    public float getXMechDisplay() {
        return UnitConverter.toEnglishLength(xMech);
    }

    public void setXMech(float __xMech) {
        xMech = UnitConverter.toMetricLength(__xMech);
    }

    public float getRe() {
        return re;
    }

    public void setRe(float __re) {
        re = __re;
    }

    public int getPowerPeak() {
        return powerPeak;
    }

    public void setPowerPeak(int __powerPeak) {
        powerPeak = __powerPeak;
    }

    public int getPowerRMS() {
        return powerRMS;
    }

    public void setPowerRMS(int __powerRMS) {
        powerRMS = __powerRMS;
    }

    public int getCoilsNum() {
        return coilsNum;
    }

    public void setCoilsNum(int __coilsNum) {
        coilsNum = __coilsNum;
    }

    public float getCoilRe() {
        return coilRe;
    }

    public void setCoilRe(float __coilRe) {
        coilRe = __coilRe;
    }

    public float getEff() {
        return eff;
    }

    public void setEff(float __eff) {
        eff = __eff;
    }

    public float getSpl() {
        return spl;
    }

    public void setSpl(float __spl) {
        spl = __spl;
    }

    public float getSplv() {
        return splv;
    }

    public void setSplv(float __splv) {
        splv = __splv;
    }

    /**
     * sdv, totalDiam, cutOut, depth, magnetDiam, vb0man and vb1man are read here only through
     * their Display getters.
     */
    public float getSdvDisplay() {
        return UnitConverter.toEnglishVolume(sdv);
    }

    public void setSdv(float __sdv) {
        sdv = UnitConverter.toMetricVolume(__sdv);
    }

    public float getTotalDiamDisplay() {
        return UnitConverter.toEnglishLength(totalDiam);
    }

    public void setTotalDiam(float __totalDiam) {
        totalDiam = UnitConverter.toMetricLength(__totalDiam);
    }

    public float getCutOutDisplay() {
        return UnitConverter.toEnglishLength(cutOut);
    }

    public void setCutOut(float __cutOut) {
        cutOut = UnitConverter.toMetricLength(__cutOut);
    }

    public float getDepthDisplay() {
        return UnitConverter.toEnglishLength(depth);
    }

    public void setDepth(float __depth) {
        depth = UnitConverter.toMetricLength(__depth);
    }

    public float getMagnetDiamDisplay() {
        return UnitConverter.toEnglishLength(magnetDiam);
    }

    public void setMagnetDiam(float __magnetDiam) {
        magnetDiam = UnitConverter.toMetricLength(__magnetDiam);
    }

    public Driver.ManufStatus getManufStatus() {
        return manufStatus;
    }

    public void setManufStatus(Driver.ManufStatus __manufStatus) {
        manufStatus = __manufStatus;
    }

    public float getVb0manDisplay() {
        return UnitConverter.toEnglishVolume(vb0man);
    }

    public void setVb0man(float __vb0man) {
        vb0man = UnitConverter.toMetricVolume(__vb0man);
    }

    public float getVb1manDisplay() {
        return UnitConverter.toEnglishVolume(vb1man);
    }

    public void setVb1man(float __vb1man) {
        vb1man = UnitConverter.toMetricVolume(__vb1man);
    }

    public float getFbman() {
        return fbman;
    }

    public void setFbman(float __fbman) {
        fbman = __fbman;
    }

    public BoxManufacturerMode getBoxman() {
        return boxman;
    }

    public void setBoxman(BoxManufacturerMode __boxman) {
        boxman = __boxman;
    }

    public Long getId() {
        return id;
    }

    public Long getManufId() {
        return manufId;
    }

    public void setManufId(Long manufId) {
        this.manufId = manufId;
    }

    public String getManufName() {
        return manufName;
    }

    public void setManufName(String manufName) {
        this.manufName = manufName;
    }

    public String getName() {
        return name;
    }

    public Long getSpeakerId() {
        return speakerId;
    }

    /**
     * Stores the name in upper case using the default locale; a null argument throws
     * NullPointerException.
     */
    public void setName(String name) {
        this.name = name.toUpperCase();
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * Returns "" when previewUrl is empty; a null previewUrl throws at length().
     */
    public String buildPreviewUrl(int width, int height) {
        if (previewUrl.length() == 0) {
            return "";
        }
        String filename = TextHelper.lastPathSegment(previewUrl);
        // If either dimension is 0, the file name is resolved under "previews" without the size
        // suffix.
        if (width == 0 || height == 0) {
            return FileUtils.resolvePath("previews", filename);
        }
        // Inserts the size before the extension: if stripExtension gives "photo" and fileExtension
        // gives "jpg", width 200 and height 100 give "photo-200-100.jpg".
        filename = TextHelper.stripExtension(filename) + "-" + width + "-" + height + "." + TextHelper.fileExtension(filename);
        return FileUtils.resolvePath("previews", filename);
    }

    public Integer getDiam() {
        return diam;
    }

    /**
     * diam is a boxed Integer, so it can hold null, unlike the primitive parameter fields.
     */
    public void setDiam(Integer diam) {
        this.diam = diam;
    }

}
