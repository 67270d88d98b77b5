/*
 * Keeps the box finder's settings in the app preferences and turns them into enclosure volumes and
 * a speaker search. Each setter writes its preference key at once, storing lengths and volumes in
 * metric after UnitConverter; setBoxType also resets the response type. Plain getters return the
 * stored metric value, while the getDisplay variants convert it back. calcVolume, calcVentVolume,
 * calcSpaceVolume and calcBp4Volume derive volumes from the stored dimensions by choice, box and
 * shape type, and buildSearchObservable feeds them into a RestTask search. Manufacturer and filter
 * lists come through RxJava Singles, are kept briefly in a Guava cache, and reach callers on the
 * Android main thread.
 */
package api.client;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.units.UnitConverter;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.gson.Gson;

import com.ralderia.app.App;
import com.ralderia.classes.ListReader;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.tuples.Tuple2;
import com.ralderia.classes.tuples.Tuple3;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BoxFinderSettings {
    /**
     * Holds at most 10 entries, each dropped 600 seconds after it was written. Only the
     * manufacturer list and the raw filter map are stored, under MANUFACTURERS_KEY and FILTER_KEY,
     * so both are fetched again once their entry expires.
     */
    private Cache<String, Object> cache = CacheBuilder.newBuilder().maximumSize(10L).expireAfterWrite(600L, TimeUnit.SECONDS).build();

    /**
     * Persisted through its integer code, so the codes must stay stable; setChoiceType stores
     * getCode and getChoiceType reads back through fromCode.
     */
    public enum ChoiceType {
        Volume(0),
        Ready(1),
        Space(2);

        private int code;
        private static Map<Integer, ChoiceType> codeLookup = new HashMap<>();

        static {
            // The enum constants exist before this static block runs, so the map holds every
            // constant keyed by its code.
            for(ChoiceType t : ChoiceType.values()) {
                codeLookup.put(t.getCode(), t);
            }
        }

        ChoiceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Unknown codes fall back to Volume, e.g. a stored 7 gives Volume, as does the missing-key
         * default 0.
         */
        public static ChoiceType fromCode(int code) {
            ChoiceType result = codeLookup.get(code);
            return result == null ? ChoiceType.Volume : result;
        }
    }

    /**
     * Six size values from 35 to 60 in steps of 5. resolveStepValue maps a sub code in this range
     * to index (sub % 35) / 5, which is 0 to 5, into the six-entry chamber and vent tables.
     */
    public static int[] sizeSteps = {35, 40, 45, 50, 55, 60};
    private static int[] chamberSteps = {11, 12, 13, 14, 15, 16};
    private static int[] ventSteps = {17, 18, 19, 20, 21, 22};
    /**
     * Four-entry tables indexed directly by the response sub type for response types 11, 12 and
     * 13, so sub types 0 to 3 are the valid ones there.
     */
    private static int[] bp4Steps = {23, 24, 25, 26};
    private static int[] vent12Steps = {27, 28, 29, 30};
    private static int[] vent13Steps = {31, 32, 33, 34};

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static BoxFinderSettings instance;

    // Inner volume of the box shape, with the material width of the walls taken off
    private float calcVolume() {
        float result = 0;
        switch(getShapeType()) {
            case Rect: {
                // Every dimension is the stored metric value, each side loses two wall
                // thicknesses, and the product is scaled by 0.000001. Example: 400 x 300 x 500
                // with walls of 20 gives 360 x 260 x 460 x 0.000001 = 43.056.
                result = (getBoundWidth() - (getMatWidth() * 2)) * (getBoundHeight() - (getMatWidth() * 2)) * (getBoundLength() - (getMatWidth() * 2)) * 0.000001f;
                break;
            }
            case OneTrapez: {
                // b is dw0 plus the wall thickness scaled by 1 - dw0/length. VA covers the full
                // inner section over length - b - wall, and VB adds half the section times dw0
                // scaled to the inner height. This is float division, so a zero length or height
                // yields NaN or Infinity rather than an exception.
                float b = getBoundDw0() + getMatWidth() * (1 - getBoundDw0() / (getBoundLength()));
                float VA = (getBoundHeight() - getMatWidth() * 2) * (getBoundWidth() - getMatWidth() * 2) * (getBoundLength() - b - getMatWidth()) * 0.000001f;
                float VB = (getBoundHeight() - getMatWidth() * 2) * (getBoundWidth() - getMatWidth() * 2) * ((getBoundDw0() * (getBoundHeight() - getMatWidth() * 2)) / (getBoundHeight())) * 0.5f * 0.000001f;
                result = VB + VA;
                break;
            }
            case TwoTrapez: {
                // The OneTrapez steps applied to both dw0 and dw1: the full-section part spans
                // length - b0 - b1, and each of h0 and h1 adds half a section times its scaled
                // depth.
                float b0 = getBoundDw0() + getMatWidth() * (1 - getBoundDw0()/(getBoundLength()));
                float b1 = getBoundDw1() + getMatWidth() * (1 - getBoundDw1()/(getBoundLength()));
                float h0 = getBoundDw0() * (getBoundHeight() - getMatWidth() * 2) / getBoundHeight();
                float h1 = getBoundDw1() * (getBoundHeight() - getMatWidth() * 2) / getBoundHeight();

                result = (getBoundHeight() - getMatWidth() * 2) * (getBoundWidth() - getMatWidth() * 2) * (getBoundLength() - b0 - b1) * 0.000001f
                        + (getBoundHeight() - getMatWidth() * 2) * (getBoundWidth() - getMatWidth() * 2) * h0 * 0.5f * 0.000001f
                        + (getBoundHeight() - getMatWidth() * 2) * (getBoundWidth() - getMatWidth() * 2) * h1 * 0.5f * 0.000001f;
                break;
            }
            // Any other shape type gives volume 0.
            default: {
                result = 0;
                break;
            }
        }
        return result;
    }


    /**
     * Splits a combined code into group (thousands) and sub (remainder), e.g. 6045 gives {6, 45},
     * and combineCode(6, 45) rebuilds 6045. Integer division truncates toward zero, so -6045 gives
     * {-6, -45}.
     */
    public static int[] splitCode(int code) {
        int codeGroup = code / 1000;
        int codeSub = code - codeGroup * 1000;
        return new int[] {codeGroup, codeSub};
    }

    public static int combineCode(int group, int sub) {
        return group*1000 + sub;
    }

    /**
     * synchronized so concurrent first calls cannot create two instances; all state except the
     * cache lives in the preferences, not in the object.
     */
    public static synchronized BoxFinderSettings getInstance() {
        if (null == instance) {
            instance = new BoxFinderSettings();
        }
        return instance;
    }

    public void setFlushEnds(int flushEnds) {
        App.getPreferences().edit().putInt("FIND_FLUSH_ENDS", flushEnds).apply();
    }

    public void setFilterFromFavor(int filterFromFavor) {
        App.getPreferences().edit().putInt("FIND_FILTER_FROM_FAVOR", filterFromFavor).apply();
    }

    public void setFb0(float fb0) {
        // Stored as given, without the unit conversion that the length and volume setters apply.
        App.getPreferences().edit().putFloat("FIND_FB0", fb0).apply();
    }

    public void setBoundWidth(float boundWidth) {
        // Length setters take the value in the display unit system and store it after
        // toMetricLength, so the plain getters return metric values and the getDisplay getters
        // convert back.
        App.getPreferences().edit().putFloat("FIND_BOUND_WIDTH", UnitConverter.toMetricLength(boundWidth)).apply();
    }

    public void setBoundLength(float boundLength) {
        App.getPreferences().edit().putFloat("FIND_BOUND_LENGTH", UnitConverter.toMetricLength(boundLength)).apply();
    }

    public void setBoundHeight(float boundHeight) {
        App.getPreferences().edit().putFloat("FIND_BOUND_HEIGHT", UnitConverter.toMetricLength(boundHeight)).apply();
    }

    public void setBoundDw1(float boundDw1) {
        App.getPreferences().edit().putFloat("FIND_BOUND_DW1", UnitConverter.toMetricLength(boundDw1)).apply();
    }

    public void setBoundDw0(float boundDw0) {
        App.getPreferences().edit().putFloat("FIND_BOUND_DW0", UnitConverter.toMetricLength(boundDw0)).apply();
    }

    public void setMatWidth(float matWidth) {
        App.getPreferences().edit().putFloat("FIND_MAT_WIDTH", UnitConverter.toMetricLength(matWidth)).apply();
    }

    public void setCutoutMin(float cutoutMin) {
        App.getPreferences().edit().putFloat("FIND_CUTOUT_MIN", UnitConverter.toMetricLength(cutoutMin)).apply();
    }

    public void setCutoutMax(float cutoutMax) {
        App.getPreferences().edit().putFloat("FIND_CUTOUT_MAX", UnitConverter.toMetricLength(cutoutMax)).apply();
    }

    public void setVentHeight(float ventHeight) {
        App.getPreferences().edit().putFloat("FIND_VENT_HEIGHT", UnitConverter.toMetricLength(ventHeight)).apply();
    }

    public void setVentWidth(float ventWidth) {
        App.getPreferences().edit().putFloat("FIND_VENT_WIDTH", UnitConverter.toMetricLength(ventWidth)).apply();
    }

    public void setVb0(float vb0) {
        // Volumes go through toMetricVolume rather than the length conversion; getDisplayVb0 and
        // getDisplayVb1 convert them back.
        App.getPreferences().edit().putFloat("FIND_VB0", UnitConverter.toMetricVolume(vb0)).apply();
    }

    public void setVb1(float vb1) {
        App.getPreferences().edit().putFloat("FIND_VB1", UnitConverter.toMetricVolume(vb1)).apply();
    }

    public void setVentLength(float ventLength) {
        App.getPreferences().edit().putFloat("FIND_VENT_LENGTH", UnitConverter.toMetricLength(ventLength)).apply();
    }

    public void setVentMatWidth(float ventMatWidth) {
        App.getPreferences().edit().putFloat("FIND_VENT_MAT_WIDTH", UnitConverter.toMetricLength(ventMatWidth)).apply();
    }

    public void setVentCutsetType(VentType ventCutsetType) {
        // Stored by VentType.getValue and read back through VentType.fromValue.
        App.getPreferences().edit().putInt("FIND_VENT_CUTSET_TYPE", ventCutsetType.getValue()).apply();
    }

    public void setFrRatio(float frRatio) {
        // Stored unconverted; for BP4 boxes, calcSpaceVolume takes the fr/(fr + 1) share of the
        // inner volume and calcBp4Volume the 1/(fr + 1) share.
        App.getPreferences().edit().putFloat("FIND_FR_RATIO", frRatio).apply();
    }

    public void setChamberSdv(int chamberSdv) {
        App.getPreferences().edit().putInt("FIND_CHAMBER_SDV", chamberSdv).apply();
    }

    public void setChoiceType(ChoiceType choiceType) {
        App.getPreferences().edit().putInt("FIND_CHOICE_TYPE", choiceType.getCode()).apply();
    }

    public void setBpVolumeType(int bpVolumeType) {
        App.getPreferences().edit().putInt("FIND_BP_VOLUME_TYPE", bpVolumeType).apply();
    }

    public void setShapeType(ShapeType shapeType) {
        App.getPreferences().edit().putInt("FIND_SHAPE_TYPE", shapeType.getValue()).apply();
    }

    // Storing the box type also resets the response type to the default of that enclosure
    public void setBoxType(EnclosureType boxType) {
        App.getPreferences().edit().putInt("FIND_BOX_TYPE", boxType.getCode()).apply();
        // Closed only sets response type 6 and keeps the stored sub type. For BP4 the sub type 0
        // makes resolveStepValue pick bp4Steps[0], which is 23. Other box types leave both values
        // untouched.
        switch (boxType) {
            case AEBoxEnclosureClosed:
                setResponseType(6);
                break;
            case AEBoxEnclosureVent:
                setResponseType(0);
                setResponseSubType(0);
                break;
            case AEBoxEnclosureBP4:
                setResponseType(11);
                setResponseSubType(0);
                break;
            default:
                break;
        }
    }

    public void setVentCount(int ventCount) {
        App.getPreferences().edit().putInt("FIND_VENT_COUNT", ventCount).apply();
    }

    public void setResponseSubType(int responseSubType) {
        App.getPreferences().edit().putInt("FIND_RESPONSE_SUB_TYPE", responseSubType).apply();
    }

    public void setResponseType(int responseType) {
        App.getPreferences().edit().putInt("FIND_RESPONSE_TYPE", responseType).apply();
    }

    public void setFilterDiam(int filterDiam) {
        App.getPreferences().edit().putInt("FIND_FILTER_DIAM", filterDiam).apply();
    }

    public void setFilterPowerMin(int filterPowerMin) {
        App.getPreferences().edit().putInt("FIND_FILTER_POWER_MIN", filterPowerMin).apply();
    }

    public void setFilterPowerMax(int filterPowerMax) {
        App.getPreferences().edit().putInt("FIND_FILTER_POWER_MAX", filterPowerMax).apply();
    }

    public void setFilterMaxDepth(float filterMaxDepth) {
        // Stored in metric like the other lengths; resetFilters writes 0f here.
        App.getPreferences().edit().putFloat("FIND_FILTER_MAX_DEPTH", UnitConverter.toMetricLength(filterMaxDepth)).apply();

    }

    /**
     * getFilterManufacturers reads this string back with Gson().fromJson and converts each element to
     * Long, so both sides must keep the same list shape.
     */
    public void setFilterManuf(List<Long> filterManuf) {
        App.getPreferences().edit().putString("FIND_FILTER_MANUF", new Gson().toJson(filterManuf)).apply();
    }

    public void setFilterStatuses(List<Integer> filterStatuses) {
        // Stored as a JSON array; getFilterStatuses reads it back as Integer elements, so both
        // sides must keep the same list shape.
        App.getPreferences().edit().putString("FIND_FILTER_STATUSES", new Gson().toJson(filterStatuses)).apply();
    }

    public void setConsiderFb(int considerFb) {
        App.getPreferences().edit().putInt("FIND_CONSIDER_FB", considerFb).apply();
    }

    public void setConsiderFbType(int considerFbType) {
        App.getPreferences().edit().putInt("FIND_CONSIDER_FB_TYPE", considerFbType).apply();
    }

    public void setConsiderSdv(int considerSdv) {
        App.getPreferences().edit().putInt("FIND_CONSIDER_SDV", considerSdv).apply();
    }

    public void setConsiderFbSdv(int considerFbSdv) {
        App.getPreferences().edit().putInt("FIND_CONSIDER_FBSDV", considerFbSdv).apply();
    }

    public int getResponseSubType() {
        return App.getPreferences().getInt("FIND_RESPONSE_SUB_TYPE", 0);
    }

    public int getResponseType() {
        return App.getPreferences().getInt("FIND_RESPONSE_TYPE", 0);
    }

    public int getFlushEnds() {
        // Defaults to 1 when never set, as getVentCount does; every other getter here defaults to
        // 0 or an empty list.
        return App.getPreferences().getInt("FIND_FLUSH_ENDS", 1);
    }

    public ShapeType getShapeType() {
        // The stored int goes through ShapeType.fromValue; calcVolume returns 0 for any shape type
        // outside its three branches.
        int shapeValue = App.getPreferences().getInt("FIND_SHAPE_TYPE", 0);
        return ShapeType.fromValue(shapeValue);
    }

    public float getFb0() {
        return App.getPreferences().getFloat("FIND_FB0", 0f);
    }

    public float getBoundWidth() {
        // Returns the stored metric value; calcVolume and calcVentVolume read these getters afresh
        // on every call.
        return App.getPreferences().getFloat("FIND_BOUND_WIDTH", 0f);
    }

    public float getBoundLength() {
        return App.getPreferences().getFloat("FIND_BOUND_LENGTH", 0f);
    }

    public float getBoundHeight() {
        return App.getPreferences().getFloat("FIND_BOUND_HEIGHT", 0f);
    }

    public float getBoundDw1() {
        return App.getPreferences().getFloat("FIND_BOUND_DW1", 0f);
    }

    public float getBoundDw0() {
        return App.getPreferences().getFloat("FIND_BOUND_DW0", 0f);
    }

    public float getMatWidth() {
        return App.getPreferences().getFloat("FIND_MAT_WIDTH", 0f);
    }

    public float getCutoutMin() {
        return App.getPreferences().getFloat("FIND_CUTOUT_MIN", 0f);
    }

    public float getCutoutMax() {
        return App.getPreferences().getFloat("FIND_CUTOUT_MAX", 0f);
    }

    public float getVentHeight() {
        return App.getPreferences().getFloat("FIND_VENT_HEIGHT", 0f);
    }

    public float getVentWidth() {
        return App.getPreferences().getFloat("FIND_VENT_WIDTH", 0f);
    }

    public float getVb0() {
        return App.getPreferences().getFloat("FIND_VB0", 0f);
    }

    public float getVb1() {
        return App.getPreferences().getFloat("FIND_VB1", 0f);
    }

    public float getVentLength() {
        return App.getPreferences().getFloat("FIND_VENT_LENGTH", 0f);
    }

    public float getVentMatWidth() {
        return App.getPreferences().getFloat("FIND_VENT_MAT_WIDTH", 0f);
    }

    public VentType getVentCutsetType() {
        int value = App.getPreferences().getInt("FIND_VENT_CUTSET_TYPE", 0);
        return VentType.fromValue(value);
    }

    public int getVentCount() {
        return App.getPreferences().getInt("FIND_VENT_COUNT", 1);
    }

    public float getFrRatio() {
        return App.getPreferences().getFloat("FIND_FR_RATIO", 0f);
    }

    public int getChamberSdv() {
        return App.getPreferences().getInt("FIND_CHAMBER_SDV", 0);
    }

    public ChoiceType getChoiceType() {
        int value = App.getPreferences().getInt("FIND_CHOICE_TYPE", 0);
        return ChoiceType.fromCode(value);
    }

    public int getBpVolumeType() {
        return App.getPreferences().getInt("FIND_BP_VOLUME_TYPE", 0);
    }

    public EnclosureType getBoxType() {
        // Read back through EnclosureType.fromCode; setBoxType writes the code together with the
        // matching response type.
        int etype = App.getPreferences().getInt("FIND_BOX_TYPE", 0);
        return EnclosureType.fromCode(etype);
    }

    public int getFilterDiam() {
        return App.getPreferences().getInt("FIND_FILTER_DIAM", 0);
    }

    public int getFilterPowerMin() {
        return App.getPreferences().getInt("FIND_FILTER_POWER_MIN", 0);
    }

    public int getFilterPowerMax() {
        return App.getPreferences().getInt("FIND_FILTER_POWER_MAX", 0);
    }

    public float getFilterMaxDepth() {
        return App.getPreferences().getFloat("FIND_FILTER_MAX_DEPTH", 0f);
    }

    public List<Long> getFilterManufacturers() {
        // A missing key reads as "[]", giving an empty list.
        String json = App.getPreferences().getString("FIND_FILTER_MANUF", "[]");
        // Gson parses an untyped List with JSON numbers as Double, so the ListReader conversion is
        // what produces the Long elements.
        List<Long> filterManufacturers = new ListReader(new Gson().fromJson(json, List.class)).appendConverted(new ArrayList<>(), Long.class);
        return filterManufacturers;
    }

    public List<Integer> getFilterStatuses() {
        String json = App.getPreferences().getString("FIND_FILTER_STATUSES", "[]");
        // Same path as getFilterManufacturers, with the elements converted to Integer.
        List<Integer> filterStatuses = new ListReader(new Gson().fromJson(json, List.class)).appendConverted(new ArrayList<>(), Integer.class);
        return filterStatuses;
    }

    public int getFilterFromFavor() {
        return App.getPreferences().getInt("FIND_FILTER_FROM_FAVOR", 0);
    }

    /**
     * Each display getter converts the stored metric value with toEnglishLength or
     * toEnglishVolume, the opposite direction to the setters.
     */
    public float getDisplayBoundDw0() {
        return UnitConverter.toEnglishLength(getBoundDw0());
    }

    public float getDisplayBoundDw1() {
        return UnitConverter.toEnglishLength(getBoundDw1());
    }

    public float getDisplayBoundHeight() {
        return UnitConverter.toEnglishLength(getBoundHeight());
    }

    public float getDisplayBoundLength() {
        return UnitConverter.toEnglishLength(getBoundLength());
    }

    public float getDisplayBoundWidth() {
        return UnitConverter.toEnglishLength(getBoundWidth());
    }

    public float getDisplayCutoutMax() {
        return UnitConverter.toEnglishLength(getCutoutMax());
    }

    public float getDisplayCutoutMin() {
        return UnitConverter.toEnglishLength(getCutoutMin());
    }

    public float getDisplayFilterMaxDepth() {
        return UnitConverter.toEnglishLength(getFilterMaxDepth());
    }

    public float getDisplayMatWidth() {
        return UnitConverter.toEnglishLength(getMatWidth());
    }

    /**
     * Converts the computed space volume, not a stored value, so the result follows the choice
     * type, box type and dimensions.
     */
    public float getDisplaySpaceVolume() {
        return UnitConverter.toEnglishVolume(calcSpaceVolume());
    }

    public float getDisplayBp4Volume() {
        return UnitConverter.toEnglishVolume(calcBp4Volume());
    }

    public float getDisplayVb0() {
        return UnitConverter.toEnglishVolume(getVb0());
    }

    public float getDisplayVb1() {
        return UnitConverter.toEnglishVolume(getVb1());
    }

    public float getDisplayVentHeight() {
        return UnitConverter.toEnglishLength(getVentHeight());
    }

    public float getDisplayVentLength() {
        return UnitConverter.toEnglishLength(getVentLength());
    }

    public float getDisplayVentMatWidth() {
        return UnitConverter.toEnglishLength(getVentMatWidth());
    }

    public float getDisplayVentWidth() {
        return UnitConverter.toEnglishLength(getVentWidth());
    }

    /**
     * Clears only the filter keys; dimensions, choice type, box type and the consider flags keep
     * their values.
     */
    public void resetFilters() {
        setFilterManuf(new ArrayList<>());
        setFilterFromFavor(0);
        setFilterDiam(0);
        setFilterPowerMin(0);
        setFilterPowerMax(0);
        setFilterMaxDepth(0f);
        setFilterStatuses(new ArrayList<>());
    }

    public int getConsiderFb() {
        return App.getPreferences().getInt("FIND_CONSIDER_FB", 0);
    }

    public int getConsiderFbSdv() {
        return App.getPreferences().getInt("FIND_CONSIDER_FBSDV", 0);
    }

    public int getConsiderFbType() {
        return App.getPreferences().getInt("FIND_CONSIDER_FB_TYPE", 0);
    }

    public int getConsiderSdv() {
        return App.getPreferences().getInt("FIND_CONSIDER_SDV", 0);
    }

    // Response sub types are used directly as indexes into the step tables
    public static int toIndex(int offset) {
        return offset;
    }

    /**
     * Turns the stored response type into the step value sent to the search. For type 2 the sub
     * type is a combined code, e.g. 6045 splits into group 6 and sub 45, step (45 % 35) / 5 = 2,
     * giving ventSteps[2] = 19. Group 3 with sub 50 gives step 3 and chamberSteps[3] = 14. Other
     * groups fall through and return 2. Types 11, 12 and 13 index their tables by the sub type,
     * and any other type is returned unchanged.
     */
    private int resolveStepValue() {
        int result = getResponseType();
        switch (result) {
            case 2 : {
                int[] xy = splitCode(getResponseSubType());
                int step = ((xy[1] % 35) / 5);
                switch(xy[0]) {
                    case 6 : {
                        return ventSteps[step];
                    }
                    case 3 : {
                        return chamberSteps[step];
                    }
                }
                break;
            }
            case 11 : return bp4Steps[toIndex(getResponseSubType())];
            case 12 : return vent12Steps[toIndex(getResponseSubType())];
            case 13 : return vent13Steps[toIndex(getResponseSubType())];
        }
        return result;
    }

    private Single<SpeakerFilter> observeFilters() {
        // Runs the filter fetch on the io scheduler, so the blocking or network work stays off the
        // caller's thread.
        return createFilterObservable().subscribeOn(Schedulers.io());
    }

    private void runSearch(
            RestTask siteRest,
            int tr, int radSym, int opt_rs, float vb, float vb1, float fb0,
            int vcos, int sdv, float ventArea, float cutoutMin, float cutoutMax,
            int offset, int limit,
            SingleEmitter ons) {
        // The box type, step value, filter and vent-count values are read from the preferences at
        // the time of this call. The volume-related values arrive as arguments from
        // buildSearchObservable, and the token comes from UserSession.
        siteRest.findSpeakersByVolume(getBoxType().getCode(), resolveStepValue(), 0, 1, tr, radSym, opt_rs, vb, vb1, fb0, 0.0F, vcos, sdv, ventArea, getFlushEnds(),
                getVentCount(), getFilterFromFavor(), getFilterManufacturers(), getFilterDiam(), getFilterPowerMin(), getFilterPowerMax(), cutoutMin, cutoutMax,
                getFilterMaxDepth(), getFilterStatuses(),
                offset, limit,
                null, null, UserSession.getInstance().getToken(),
                (response, error) -> {
                    // onError is skipped after disposal because RxJava sends an undeliverable
                    // error to its global error handler, while onSuccess on a disposed emitter is
                    // simply dropped.
                    if (error == null) {
                        ons.onSuccess(response);
                    } else {
                        if (!ons.isDisposed()) {
                            ons.onError(new ApiException(error));
                        }
                    }
                }
        );
    }

    private void loadManufacturers(RestTask siteRest, SingleEmitter ons) {
        // A cache hit answers at once without a request. A miss calls the server, and
        // cacheManufacturers stores the list only on success.
        Object manufacturers = cache.getIfPresent("MANUFACTURERS_KEY");
        if (manufacturers == null) {
            siteRest.searchManufacturers(null, 0,1000, "name", "asc",
                    (response, error) -> cacheManufacturers(ons, response, error)
            );
        } else {
            ons.onSuccess((List) manufacturers);

        }
    }

    private void loadFilters(RestTask siteRest, SingleEmitter ons) {
        Object cached = cache.getIfPresent("FILTER_KEY");
        if (cached == null) {
            siteRest.getFilters(0L,
                    (response, error) -> cacheFilters(ons, response, error));
        } else {
            // The cache holds the raw response map, so each hit builds a new SpeakerFilter from
            // it.
            SpeakerFilter filters = new SpeakerFilter(new MapReader((Map) cached));
            ons.onSuccess(filters);
        }
    }

    /**
     * Errors are never cached, so the next subscription after a failure asks the server again.
     */
    private void cacheFilters(SingleEmitter ons, HashMap response, ApiError error) {
        if (error == null) {
            cache.put("FILTER_KEY", response);
            SpeakerFilter filters = new SpeakerFilter(new MapReader(response));
            ons.onSuccess(filters);
        } else {
            if (!ons.isDisposed()) {
                ons.onError(new ApiException(error));
            }
        }
    }

    private Single<List<HashMap<String, Object>>> createManufacturerObservable() {
        // The RestTask uses the site URL current when the Single is created. Each subscription
        // then runs loadManufacturers, which checks the cache anew.
        RestTask siteRest = new RestTask(DataRepository.getInstance().getSiteUrl());
        return Single.create(
                ons -> loadManufacturers(siteRest, ons)
        );
    }


    private Single<SpeakerFilter> createFilterObservable() {
        RestTask siteRest = new RestTask(DataRepository.getInstance().getSiteUrl());
        return Single.create(
                ons -> loadFilters(siteRest, ons)
        );
    }

    /**
     * Stores the raw list so later subscriptions are answered without a request until the entry
     * expires.
     */
    private void cacheManufacturers(SingleEmitter ons, List result, ApiError error) {
        if (error == null) {
            cache.put("MANUFACTURERS_KEY", result);
            ons.onSuccess(result);
        } else {
            if (!ons.isDisposed()) {
                ons.onError(new ApiException(error));
            }
        }
    }

    /**
     * Reads every setting when called, not when subscribed, so the returned Single searches with
     * the values of that moment. The search parameters are derived per choice type, then runSearch
     * is wrapped in a Single.
     */
    private Single<List<Map<String, Object>>> buildSearchObservable(int offset, int limit) {
        int tr = getConsiderFb();
        int radSym = getConsiderSdv();
        int opt_rs = getConsiderFbSdv();
        // opt_rs is kept only when both consider flags are nonzero, e.g. tr 1 with radSym 0 forces
        // opt_rs to 0.
        if (tr == 0 || radSym == 0) {
            opt_rs = 0;
        }
        // The chamber sdv is sent only for BP4 boxes.
        int sdv = getBoxType() == EnclosureType.AEBoxEnclosureBP4 ? getChamberSdv() : 0;
        float vb;
        float vb1;
        float fb0;
        int vcos;
        float ventArea;
        float cutoutMin;
        float cutoutMax;
        switch(getChoiceType()) {
            case Volume : {
                // With tr 1, the fb type picks either the stored fb0 (type 0) or the computed vent
                // area, never both; e.g. type 1 sends ventArea = calcVentArea() with fb0 0. With
                // tr not 1, both are 0 and vcos is 1.
                if (tr == 1) {
                    if (getConsiderFbType() == 0) {
                        fb0 = getFb0();
                        ventArea = 0.0f;
                    } else {
                        ventArea = calcVentArea();
                        fb0 = 0.0f;
                    }
                    vcos = 0;
                } else {
                    fb0 = 0.0f;
                    ventArea = 0.0f;
                    vcos = 1;
                }
                vb = getVb0();
                vb1 = getBoxType() == EnclosureType.AEBoxEnclosureBP4 ? getVb1() : 0.0f;
                // A BP4 box with bp volume type 0 drops the second volume, the consider flags and
                // the vent area and sets vcos 1; fb0 keeps the value picked above.
                if (getBoxType() == EnclosureType.AEBoxEnclosureBP4 && getBpVolumeType() == 0) {
                    tr = 0;
                    radSym = 0;
                    opt_rs = 0;
                    vb1 = 0.0f;
                    vcos = 1;
                    ventArea = 0.0f;
                }
                cutoutMin = 0.0f;
                cutoutMax = 0.0f;
                break;
            }
            case Ready : {
                // Ready derives everything from the stored dimensions: both volumes and fb0 are
                // computed, the cutout range is sent, and tr is always 1.
                cutoutMin = getCutoutMin();
                cutoutMax = getCutoutMax();
                vb = calcSpaceVolume();
                vb1 = calcBp4Volume();
                fb0 = calcVentVelocity();
                if (getBoxType() == EnclosureType.AEBoxEnclosureBP4) {
                    radSym = 1;
                }
                // opt_rs becomes 1 when radSym is 1, which a BP4 box forces; otherwise it keeps
                // the value set from the preferences.
                if (radSym == 1) {
                    tr = 1;
                    opt_rs = 1;
                } else {
                    tr = 1;
                }
                vcos = 0;
                ventArea = 0.0f;
                break;
            }
            case Space : {
                // Space sends the computed inner volume and vent area with vcos 1; tr and opt_rs
                // keep their preference values.
                radSym = getBoxType() == EnclosureType.AEBoxEnclosureBP4 ? 1 : radSym;
                vb = calcSpaceVolume();
                ventArea = calcVentArea();
                vb1 = 0.0f;
                fb0 = 0.0f;
                vcos = 1;
                cutoutMin = 0.0f;
                cutoutMax = 0.0f;
                break;
            }
            // Needed for definite assignment of the locals, because Java does not treat a classic
            // switch over the three ChoiceType constants as exhaustive.
            default : {
                vb = 0.0f;
                vb1 = 0.0f;
                fb0 = 0.0f;
                vcos = 0;
                ventArea = 0.0f;
                cutoutMin = 0.0f;
                cutoutMax = 0.0f;
                break;
            }
        }

        RestTask siteRest = new RestTask(DataRepository.getInstance().getSiteUrl());
        // the lambda below needs effectively final copies
        final int trValue = tr;
        final int radSymValue = radSym;
        final int optRsValue = opt_rs;
        final float vbValue = vb;
        final float vb1Value = vb1;
        final float fb0Value = fb0;
        final int vcosValue = vcos;
        final int sdvValue = sdv;
        final float ventAreaValue = ventArea;
        final float cutoutMinValue = cutoutMin;
        final float cutoutMaxValue = cutoutMax;
        // Each subscription runs one search with these fixed values.
        return Single.create(
                    ons -> runSearch(siteRest, trValue, radSymValue, optRsValue, vbValue, vb1Value, fb0Value, vcosValue, sdvValue,
                            ventAreaValue, cutoutMinValue, cutoutMaxValue, offset, limit, ons)
                );
    }

    /**
     * Round vents take the width as a diameter, e.g. width 100 gives pi x 50^2, about 7853.98.
     * Rectangular vents give width x height, and any other vent type gives 0. All inputs are the
     * stored metric values.
     */
    public float calcVentArea() {
        float ventArea = 0;
        switch(getVentCutsetType()) {
            case AEVentTypeRound : {
                double r = getVentWidth()/2;
                ventArea = (float) (Math.PI * Math.pow((r), 2.0));
                break;
            }
            case AEVentTypeRect : {
                ventArea = getVentWidth() * getVentHeight();
                break;
            }
        }
        return ventArea;
    }

    public float calcVentVelocity() {
        float result = 0;
        // Only the Ready choice with a box type other than closed computes a value; otherwise the
        // result is 0.
        if ((getChoiceType() == BoxFinderSettings.ChoiceType.Ready) &&
                        (getBoxType() != EnclosureType.AEBoxEnclosureClosed)) {
            switch (getVentCutsetType()) {
                case AEVentTypeRound : {
                    // Round vents pass the radius and rectangular vents pass width and height.
                    // Both pass calcSpaceVolume, which itself calls calcVentVolume.
                    result = PortCalc.calcPortVelocity(getVentLength(), getVentWidth()/2, getFlushEnds(), calcSpaceVolume(), getVentCount());
                    break;
                }
                case AEVentTypeRect : {
                    result = PortCalc.calcPortArea(getVentWidth(), getVentHeight(), getVentLength(), getFlushEnds(), calcSpaceVolume()
                            , getVentCount());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Volume the vents occupy inside the box, computed only for Ready with a non-closed box. The
     * round case widens the radius by the vent wall: width 100, vent wall 5, vent length 300 and
     * box wall 20 give pi x 55^2 x 280 x 0.000001, about 2.66. The rectangular case adds two vent
     * walls to the width but one to the height.
     */
    public float calcVentVolume() {
        float result = 0;
        if (getBoxType() != EnclosureType.AEBoxEnclosureClosed) {
            if (getChoiceType() == BoxFinderSettings.ChoiceType.Ready) {
                switch(getVentCutsetType()) {
                    case AEVentTypeRound : {
                        double a1 = Math.PI * Math.pow((getVentWidth()/2 + getVentMatWidth()), 2.0);
                        double a2 = a1 * (getVentLength() - getMatWidth());
                        result = (float) a2 * 0.000001f;
                        break;
                    }
                    case AEVentTypeRect : {
                        result = (getVentWidth() + getVentMatWidth() * 2) * (getVentHeight() + getVentMatWidth()) * (getVentLength() - getMatWidth()) * 0.000001f;
                        break;
                    }
                }
            }
        }
        // With two vents the example above becomes about 5.32; when the conditions fail the result
        // is still 0, so the count has no effect.
        result = getVentCount() * result;
        return result;
    }

    /**
     * Space uses the full inner volume, Volume the stored vb0, and Ready subtracts the vent
     * volume. For BP4 the inner volume is split by frRatio, e.g. 43.056 with ratio 2 gives 43.056
     * x 2/3 = 28.704 before the vent volume is taken off. Ready with any other box type gives 0.
     */
    public float calcSpaceVolume() {
        float result = 0;
        switch (getChoiceType()) {
            case Space : {
                result = calcVolume();
                break;
            }
            case Volume : {
                result = getVb0();
                break;
            }
            case Ready : {
                switch (getBoxType()) {
                    case AEBoxEnclosureClosed :
                    case AEBoxEnclosureVent : {
                        result = calcVolume() - calcVentVolume();
                        break;
                    }
                    case AEBoxEnclosureBP4 : {
                        result = calcVolume() * getFrRatio()/(getFrRatio() + 1) - calcVentVolume();
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }

    public float calcBp4Volume() {
        float result = 0;
        if (getChoiceType() == ChoiceType.Ready) {
            if (getBoxType() == EnclosureType.AEBoxEnclosureBP4) {
                // The remaining share of the split in calcSpaceVolume, e.g. 43.056 / (2 + 1) =
                // 14.352; no vent volume is subtracted here.
                result = calcVolume() / (getFrRatio() + 1);
            }
        }
        return result;

    }

    public Single<Tuple3<List<Manufacturer>, List<Integer>,
            Tuple2<Integer, Integer>>> observeSearchResults() {
        // Both sources subscribe on io, so they run concurrently, and zip fails if either fails.
        // The tuple holds the manufacturers, the allowed diameters and the min and max power
        // limits, delivered on the main thread.
        return Single.zip(observeManufacturerItems(), observeFilters(),
                (manufacturers, mfilters) ->
                        new Tuple3<List<Manufacturer>, List<Integer>, Tuple2<Integer, Integer>>(manufacturers, mfilters.getAllowedDiameters(),
                                new Tuple2<>(mfilters.getMaxPowerMinLimit(), mfilters.getMaxPowerMaxLimit())))
                .observeOn(AndroidSchedulers.mainThread());
    }


    private Single<ArrayList<Manufacturer>> observeManufacturerItems() {
        // Flattens the raw maps from the manufacturer Single, builds a Manufacturer from each, and
        // collects them into one list.
        Single<ArrayList<Manufacturer>> result = createManufacturerObservable().toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .map(
                        rr -> new Manufacturer(new MapReader(rr))
                )
                .filter(manufacturer -> manufacturer != null)
                .collectInto(new ArrayList<>(), ArrayList::add);
        return result;
    }

    public Single<ArrayList<Driver>> observeEnclosures(int offset, int limit) {
        // offset and limit pass straight through to the search for paging. Each raw result map
        // becomes a Driver, and the collected list is delivered on the main thread.
        Single<ArrayList<Driver>> result = buildSearchObservable(offset, limit).toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .map(m -> {
                    Driver e = new Driver(new MapReader(m));
                    return e;
                })
                .collectInto(new ArrayList<Driver>(), ArrayList::add)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

}
