/*
 * Holds one driver's catalogue record: identity and manufacturer link, electro-mechanical and size
 * parameters, two preset box designs, audit users and dates, and status flags. Fields are public.
 * They are filled either directly after the no-argument constructor or all at once by the
 * MapReader constructor, which looks each one up under the short key given in its trailing
 * comment. The two dates arrive as text and are parsed with DateFormats. Every other field is
 * copied with the reader getter that matches its type.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class DriverSpec {

    /**
     * Numeric key, kept separate from the string uuid and textId; all three are copied as read,
     * with no check that they agree.
     */
    public long driverId; // id
    public String uuid; // uuid
    public String textId; // textId
    public long manufacturerId; // manufId
    public String name; // name
    public String previewUrl; // previewURL

    public float resonanceFreq; // fs
    public float totalQ; // qts
    public float equivalentVolume; // vas
    public int diameter; // diam
    public float electricalQ; // qes
    public float mechanicalQ; // qms
    public float displacementVolume; // vd
    public float diaphragmArea; // sd
    public float maxExcursion; // xMax
    public float mechanicalExcursion; // xMech
    public float soundPressureLevel; // spl
    public float splPerVolt; // splv
    public float efficiency; // eff
    public float forceFactor; // bl
    public float complianceMs; // cms
    public float movingMass; // mms
    public float voiceCoilResistance; // re
    public float rmsPowerWatts; // rms
    public float voiceCoilInductance; // le
    public int powerPeak; // powerPeak
    public int powerRmsRated; // powerRMS
    public int coilsCount; // coilsNum
    public float coilResistance; // coilRe
    public float totalDiameter; // totalDiam
    public float cutOutFreq; // cutOut
    public float depth; // depth
    public float magnetDiameter; // magnetDiam
    public float surfaceDisplacement; // sdv
    public float avgSurfaceDisplacement; // avgSDV

    // manual computation data
    public float manualVolume0; // vb0man
    public float manualVolume1; // vb1man
    public float manualTuningFreq; // fbman
    public int manualBoxType; // boxman
    /**
     * The sbl group mirrors the manual group above, with sbl in place of man in each key, though
     * its box type is held as a float.
     */
    public float sblVolume0; // vb0sbl
    public float sblVolume1; // vb1sbl
    public float sblTuningFreq; // fbsbl
    public float sblBoxType; // boxsbl
    /**
     * Null until set; the MapReader constructor fills them by parsing the dateAdd and dateEdit
     * text.
     */
    public Date dateAdded; // dateAdd
    public Date dateEdited; // dateEdit

    public long userAdded; // userAdd
    public long userEdited; // userEdit
    public long approvedByUserId; // userApprovedId
    /**
     * deleted, checked and manufacturerStatus are raw int codes copied as read; nothing in this
     * class interprets their values.
     */
    public int deleted; // deleted
    public long version; // version
    public float rating; // rating

    public int checked; // checked

    public int manufacturerStatus; // manufStatus

    /**
     * Leaves every field at its Java default, zero or null; DriverSpecExt's constructor calls it
     * implicitly.
     */
    public DriverSpec() { }

    /**
     * Fills each field from its trailing-comment key, in declaration order. The getter on each
     * line matches the field type: getInt for values such as diameter, powerPeak, powerRMS,
     * coilsNum and the manual box type, getLong for ids, users and version, and getFloat for most
     * measurements.
     */
    public DriverSpec(MapReader reader) {
        driverId = reader.getLong("id");
        uuid = reader.getString("uuid");
        textId = reader.getString("textId");
        manufacturerId = reader.getLong("manufId");
        name = reader.getString("name");
        previewUrl = reader.getString("previewURL");

        resonanceFreq = reader.getFloat("fs");
        totalQ = reader.getFloat("qts");
        equivalentVolume = reader.getFloat("vas");
        diameter = reader.getInt("diam");
        electricalQ = reader.getFloat("qes");
        mechanicalQ = reader.getFloat("qms");
        displacementVolume = reader.getFloat("vd");
        diaphragmArea = reader.getFloat("sd");
        maxExcursion = reader.getFloat("xMax");
        mechanicalExcursion = reader.getFloat("xMech");
        soundPressureLevel = reader.getFloat("spl");
        splPerVolt = reader.getFloat("splv");
        efficiency = reader.getFloat("eff");
        forceFactor = reader.getFloat("bl");
        complianceMs = reader.getFloat("cms");
        movingMass = reader.getFloat("mms");
        voiceCoilResistance = reader.getFloat("re");
        rmsPowerWatts = reader.getFloat("rms");
        voiceCoilInductance = reader.getFloat("le");
        powerPeak = reader.getInt("powerPeak");
        powerRmsRated = reader.getInt("powerRMS");
        coilsCount = reader.getInt("coilsNum");
        coilResistance = reader.getFloat("coilRe");
        totalDiameter = reader.getFloat("totalDiam");
        cutOutFreq = reader.getFloat("cutOut");
        depth = reader.getFloat("depth");
        magnetDiameter = reader.getFloat("magnetDiam");
        surfaceDisplacement = reader.getFloat("sdv");
        avgSurfaceDisplacement = reader.getFloat("avgSDV");
        manualVolume0 = reader.getFloat("vb0man");
        manualVolume1 = reader.getFloat("vb1man");
        manualTuningFreq = reader.getFloat("fbman");
        manualBoxType = reader.getInt("boxman");
        sblVolume0 = reader.getFloat("vb0sbl");
        sblVolume1 = reader.getFloat("vb1sbl");
        sblTuningFreq = reader.getFloat("fbsbl");
        sblBoxType = reader.getFloat("boxsbl");
        // Dates arrive as strings and go through DateFormats.parseDate with no fallback value
        // passed, unlike SpeakerParams, which supplies the current time.
        dateAdded = DateFormats.parseDate(reader.getString("dateAdd"));
        dateEdited = DateFormats.parseDate(reader.getString("dateEdit"));
        userAdded = reader.getLong("userAdd");
        userEdited = reader.getLong("userEdit");
        approvedByUserId = reader.getLong("userApprovedId");
        deleted = reader.getInt("deleted");
        version = reader.getLong("version");
        rating = reader.getFloat("rating");
        checked = reader.getInt("checked");
        manufacturerStatus = reader.getInt("manufStatus");

    }

}
