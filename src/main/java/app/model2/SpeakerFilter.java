/*
 * Represents a speaker search filter with fixed limits and allowed value lists, taken either from
 * ThieleSmallParams plus FilterSetting rows or from a MapReader, and public fields holding the
 * current selection. reset copies the limits into the selection and empties the selected lists.
 * intersect narrows the selection from another filter, clamped to this filter's limits. toMap and
 * toSqlWhere emit only the bounds that differ from their limits and the lists that are non-empty,
 * so a freshly reset filter contributes nothing to either.
 */
package app.model2;

import api.client.MathSolver;

import app.model.FilterSetting;
import app.model.ThieleSmallParams;

import com.ralderia.classes.ListReader;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeakerFilter implements Serializable {

    /**
     * Current selected ranges. Each value starts at its matching *Limit field, and it only counts
     * as a constraint while it differs from that limit.
     */
    public int maxPowerMin;
    public int maxPowerMax;
    public int rmsPowerMin;
    public int rmsPowerMax;

    /**
     * Selected discrete values. An empty list means no constraint on that attribute, which is the
     * state reset leaves them in.
     */
    public List<Integer> diameters;
    public List<Float> coilResistances;
    public List<Integer> coilCounts;
    public float fsMin;
    public float fsMax;
    public float vasMin;
    public float vasMax;
    public float qtsMin;
    public float qtsMax;

    /**
     * Nothing in this class assigns it after initialisation, so isEnabled returns true here.
     */
    private boolean enabled = true;
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Bounds and allowed values fixed at construction. reset copies them into the selection, and
     * intersect uses them as the clamp range and as the set of acceptable list values.
     */
    private final Long id;
    private final Long manufId;
    private final float fsMinLimit;
    private final float fsMaxLimit;
    private final float vasMinLimit;
    private final float vasMaxLimit;
    private final float qtsMinLimit;
    private final float qtsMaxLimit;
    private final int maxPowerMinLimit;
    private final int maxPowerMaxLimit;
    private final int rmsPowerMinLimit;
    private final int rmsPowerMaxLimit;

    private final List<Integer> allowedDiameters;
    private final List<Float> allowedCoilResistances;
    private final List<Integer> allowedCoilCounts;

    /**
     * Returns the selection to the unconstrained state: ranges equal their limits, so toMap and
     * toSqlWhere skip them. Fresh empty lists replace the selected ones instead of clearing them,
     * so a map already returned by toMap keeps its old contents.
     */
    public void reset(){
        this.fsMin = this.fsMinLimit;
        this.fsMax = this.fsMaxLimit;
        this.vasMin = this.vasMinLimit;
        this.vasMax = this.vasMaxLimit;
        this.qtsMin = this.qtsMinLimit;
        this.qtsMax = this.qtsMaxLimit;

        this.maxPowerMin = this.maxPowerMinLimit;
        this.maxPowerMax = this.maxPowerMaxLimit;
        this.rmsPowerMin = this.rmsPowerMinLimit;
        this.rmsPowerMax = this.rmsPowerMaxLimit;

        this.diameters = new ArrayList<>(this.allowedDiameters.size());
        this.coilCounts = new ArrayList<>(this.allowedCoilCounts.size());
        this.coilResistances = new ArrayList<>(this.allowedCoilResistances.size());
    }




    /**
     * Copies the limits directly from the ThieleSmallParams. Each FilterSetting is sorted into an
     * allowed list by its type: 0 for diameters, 1 for coil counts, 2 for coil resistances; any
     * other type is ignored. The int cast truncates diameters and counts, so a value of 12.9
     * becomes 12.
     */
    public SpeakerFilter(ThieleSmallParams thiele, List<FilterSetting> combSettings){
        this.id = thiele.id;
        this.manufId = thiele.manufId;

        this.fsMinLimit = thiele.fsMin;
        this.fsMaxLimit = thiele.fsMax;
        this.vasMinLimit = thiele.vasMin;
        this.vasMaxLimit = thiele.vasMax;
        this.qtsMinLimit = thiele.qtsMin;
        this.qtsMaxLimit = thiele.qtsMax;

        this.maxPowerMinLimit =  thiele.maxPowerMin;
        this.maxPowerMaxLimit =  thiele.maxPowerMax;
        this.rmsPowerMinLimit =  thiele.rmsPowerMin;
        this.rmsPowerMaxLimit =  thiele.rmsPowerMax;

        this.allowedDiameters = new ArrayList<>();
        this.allowedCoilResistances = new ArrayList<>();
        this.allowedCoilCounts = new ArrayList<>();
        for (FilterSetting comb : combSettings) {
            switch (comb.type) {

                case 0:
                    this.allowedDiameters.add((int)comb.value);
                    break;
                case 1:
                    this.allowedCoilCounts.add((int)comb.value);
                    break;
                case 2:
                    this.allowedCoilResistances.add(comb.value);
                    break;

            }
        }

        // Runs last because it sizes the new selected lists from the allowed lists built above.
        this.reset();
    }


    /**
     * Reads the limits from the nested "filter" map and the allowed lists from the top-level
     * "diams", "coilsNums" and "coilsRes" lists, keeping their order and any duplicates.
     */
    public SpeakerFilter(MapReader map){
        MapReader fltMap = map.getMapReader("filter");
        this.id = fltMap.getLong("id");
        this.manufId = fltMap.getLong("manufId");

        this.fsMinLimit = fltMap.getFloat("fsMin");
        this.fsMaxLimit = fltMap.getFloat("fsMax");
        this.vasMinLimit = fltMap.getFloat("vasMin");
        this.vasMaxLimit = fltMap.getFloat("vasMax");
        this.qtsMinLimit = fltMap.getFloat("qtsMin");
        this.qtsMaxLimit = fltMap.getFloat("qtsMax");

        this.maxPowerMinLimit =  fltMap.getInt("maxPowerMin");
        this.maxPowerMaxLimit =  fltMap.getInt("maxPowerMax");
        this.rmsPowerMinLimit =  fltMap.getInt("rmsPowerMin");
        this.rmsPowerMaxLimit =  fltMap.getInt("rmsPowerMax");

        ListReader diamsReader = new ListReader(map.getList("diams"));
        this.allowedDiameters = new ArrayList<>(diamsReader.size());
        for(int i = 0; i < diamsReader.size(); i++){
            this.allowedDiameters.add(diamsReader.getInteger(i));
        }

        ListReader coilsNumsReader = new ListReader(map.getList("coilsNums"));
        this.allowedCoilCounts = new ArrayList<>(coilsNumsReader.size());
        for(int i = 0; i < coilsNumsReader.size(); i++){
            this.allowedCoilCounts.add(coilsNumsReader.getInteger(i));
        }

        ListReader coilsResReader = new ListReader(map.getList("coilsRes"));
        this.allowedCoilResistances = new ArrayList<>(coilsResReader.size());
        for(int i = 0; i < coilsResReader.size(); i++){
            this.allowedCoilResistances.add(coilsResReader.getFloat(i));
        }

        // Leaves the new filter unconstrained, whatever selection the map source may have had.
        this.reset();
    }


    /**
     * Пересекает данный фильтр с другим.
     * При значении null ничего не делает.
     * @param second второй фильтр.
     */
    public void intersect(SpeakerFilter second){
        if(second == null) {
            return;
        }

        // Each bound is copied from second and then clamped on one side against this filter's
        // limit: a min below the lower limit is raised, and a max above the upper limit is
        // lowered. For example, limits fs 20..80 and second fs 10..50 give fs 20..50. The clamp
        // never lowers a min or raises a max.
        this.fsMin = second.fsMin;
        if(this.fsMin < this.fsMinLimit){
            this.fsMin = this.fsMinLimit;
        }
        this.fsMax = second.fsMax;
        if(this.fsMax > this.fsMaxLimit){
            this.fsMax = this.fsMaxLimit;
        }

        this.vasMin = second.vasMin;
        if(this.vasMin < this.vasMinLimit){
            this.vasMin = this.vasMinLimit;
        }
        this.vasMax = second.vasMax;
        if(this.vasMax > this.vasMaxLimit){
            this.vasMax = this.vasMaxLimit;
        }

        this.qtsMin = second.qtsMin;
        if(this.qtsMin < this.qtsMinLimit){
            this.qtsMin = this.qtsMinLimit;
        }
        this.qtsMax = second.qtsMax;
        if(this.qtsMax > this.qtsMaxLimit){
            this.qtsMax = this.qtsMaxLimit;
        }

        // Integer power bounds follow the same one-sided clamp as the float ranges above.
        this.maxPowerMin = second.maxPowerMin;
        if(this.maxPowerMin < this.maxPowerMinLimit){
            this.maxPowerMin = this.maxPowerMinLimit;
        }
        this.maxPowerMax = second.maxPowerMax;
        if(this.maxPowerMax > this.maxPowerMaxLimit){
            this.maxPowerMax = this.maxPowerMaxLimit;
        }
        this.rmsPowerMin = second.rmsPowerMin;
        if(this.rmsPowerMin < this.rmsPowerMinLimit){
            this.rmsPowerMin = this.rmsPowerMinLimit;
        }
        this.rmsPowerMax = second.rmsPowerMax;
        if(this.rmsPowerMax > this.rmsPowerMaxLimit){
            this.rmsPowerMax = this.rmsPowerMaxLimit;
        }

        // Keeps second's values that also appear among this filter's allowed values, in second's
        // order. The inner break adds each occurrence in second at most once, so duplicates in
        // second stay duplicated. For example, allowed [10, 12] and second [12, 8, 12] give [12,
        // 12]. The new list replaces the old selection, which is discarded.
        this.diameters = new ArrayList<>(this.allowedDiameters.size());
        for(int secondDiam : second.diameters) {
            for (int allowedDiam : this.allowedDiameters) {
                if(allowedDiam == secondDiam){
                    this.diameters.add(allowedDiam);
                    break;
                }
            }
        }

        this.coilResistances = new ArrayList<>(this.allowedCoilResistances.size());
        for(float secondCres : second.coilResistances) {
            for (float allowedCres : this.allowedCoilResistances) {
                // Resistances are matched with exact float equality here, unlike the 0.001
                // tolerance used by toSqlWhere.
                if(allowedCres == secondCres){
                    this.coilResistances.add(allowedCres);
                    break;
                }
            }
        }

        this.coilCounts = new ArrayList<>(this.allowedCoilCounts.size());
        for(int secondCnum : second.coilCounts) {
            for (int allowedCnum : this.allowedCoilCounts) {
                if(allowedCnum == secondCnum){
                    this.coilCounts.add(allowedCnum);
                    break;
                }
            }
        }

    }




    public float getFsMaxLimit() {
        return fsMaxLimit;
    }

    public float getQtsMaxLimit() {
        return qtsMaxLimit;
    }

    public float getVasMaxLimit() {
        return vasMaxLimit;
    }

    public float getFsMinLimit() {
        return fsMinLimit;
    }

    public float getQtsMinLimit() {
        return qtsMinLimit;
    }

    public float getVasMinLimit() {
        return vasMinLimit;
    }

    public int getMaxPowerMaxLimit() {
        return maxPowerMaxLimit;
    }

    public int getMaxPowerMinLimit() {
        return maxPowerMinLimit;
    }

    public int getRmsPowerMaxLimit() {
        return rmsPowerMaxLimit;
    }

    public int getRmsPowerMinLimit() {
        return rmsPowerMinLimit;
    }

    public List<Integer> getAllowedCoilCounts() {
        return allowedCoilCounts;
    }

    public List<Float> getAllowedCoilResistances() {
        return allowedCoilResistances;
    }

    public List<Integer> getAllowedDiameters() {
        return allowedDiameters;
    }



    /**
     * Produces only the constrained parts, keyed by name, so an unconstrained filter yields an
     * empty map. The map holds the current list objects themselves. reset and intersect swap in
     * new lists rather than mutating these, so a returned map keeps the values it had.
     */
    public Map<String, Object> toMap(){
        HashMap<String, Object> res = new HashMap<>();

        if(!this.diameters.isEmpty()){
            res.put("diams", this.diameters);
        }

        // Float bounds are compared through MathSolver.notEqual, while the int power bounds below
        // use plain inequality.
        if(MathSolver.notEqual(this.fsMinLimit, this.fsMin)) {
            res.put("fsMin", this.fsMin);
        }
        if(MathSolver.notEqual(this.fsMaxLimit, this.fsMax)) {
            res.put("fsMax", this.fsMax);
        }
        if(MathSolver.notEqual(this.vasMinLimit, this.vasMin)) {
            res.put("vasMin", this.vasMin);
        }
        if(MathSolver.notEqual(this.vasMaxLimit, this.vasMax)) {
            res.put("vasMax", this.vasMax);
        }
        if(MathSolver.notEqual(this.qtsMinLimit, this.qtsMin)) {
            res.put("qtsMin", this.qtsMin);
        }
        if(MathSolver.notEqual(this.qtsMaxLimit, this.qtsMax)) {
            res.put("qtsMax", this.qtsMax);
        }

        if(this.maxPowerMinLimit != this.maxPowerMin) {
            res.put("maxPowerMin", this.maxPowerMin);
        }
        if(this.maxPowerMaxLimit != this.maxPowerMax) {
            res.put("maxPowerMax", this.maxPowerMax);
        }
        if(this.rmsPowerMinLimit != this.rmsPowerMin) {
            res.put("rmsPowerMin", this.rmsPowerMin);
        }
        if(this.rmsPowerMaxLimit != this.rmsPowerMax) {
            res.put("rmsPowerMax", this.rmsPowerMax);
        }

        if(!this.coilCounts.isEmpty()){
            res.put("coilsNums", this.coilCounts);
        }

        if(!this.coilResistances.isEmpty()){
            res.put("coilsRes", this.coilResistances);
        }

        return res;
    }

    /**
     * Builds an AND-joined condition over columns of alias S, with one token per constrained part,
     * using the same tests and order as toMap. For example, diameters [10, 12] with fsMin raised
     * to 30 give tokens like S.diam IN (10, 12) and S.fs>=30.000000, joined by AND.
     */
    public String toSqlWhere(){
        // Only an initial capacity: up to thirteen tokens can be added (one diameter, six float
        // bounds, four power bounds, one coil count and one resistance group), and the list grows
        // as needed.
        int capacity = 10;
        List<String> tokens = new ArrayList<>(capacity);

        if(!this.diameters.isEmpty()){
            tokens.add(TextHelper.formatUs("S.diam IN (%s)", TextHelper.joinObjects(", ", this.diameters)));
        }

        if(MathSolver.notEqual(this.fsMinLimit, this.fsMin)) {
            tokens.add(TextHelper.formatUs("S.fs>=%f", this.fsMin));
        }
        if(MathSolver.notEqual(this.fsMaxLimit, this.fsMax)) {
            tokens.add(TextHelper.formatUs("S.fs<=%f", this.fsMax));
        }
        if(MathSolver.notEqual(this.vasMinLimit, this.vasMin)) {
            tokens.add(TextHelper.formatUs("S.vas>=%f", this.vasMin));
        }
        if(MathSolver.notEqual(this.vasMaxLimit, this.vasMax)) {
            tokens.add(TextHelper.formatUs("S.vas<=%f", this.vasMax));
        }
        if(MathSolver.notEqual(this.qtsMinLimit, this.qtsMin)) {
            tokens.add(TextHelper.formatUs("S.qts>=%f", this.qtsMin));
        }
        if(MathSolver.notEqual(this.qtsMaxLimit, this.qtsMax)) {
            tokens.add(TextHelper.formatUs("S.qts<=%f", this.qtsMax));
        }

        if(this.maxPowerMinLimit != this.maxPowerMin) {
            tokens.add(TextHelper.formatUs("S.powerPeak>=%d", this.maxPowerMin));
        }
        if(this.maxPowerMaxLimit != this.maxPowerMax) {
            tokens.add(TextHelper.formatUs("S.powerPeak<=%d", this.maxPowerMax));
        }
        if(this.rmsPowerMinLimit != this.rmsPowerMin) {
            tokens.add(TextHelper.formatUs("S.powerRMS>=%d", this.rmsPowerMin));
        }
        if(this.rmsPowerMaxLimit != this.rmsPowerMax) {
            tokens.add(TextHelper.formatUs("S.powerRMS<=%d", this.rmsPowerMax));
        }

        if(!this.coilCounts.isEmpty()){
            tokens.add(TextHelper.formatUs("S.coilsNum IN (%s)", TextHelper.joinObjects(", ", this.coilCounts)));
        }

        // Each resistance is matched within 0.001 instead of by equality. The alternatives are
        // OR-ed inside parentheses so the outer AND join keeps them grouped. For example, [4.0,
        // 8.0] gives (ABS(S.coilRe-4.000000)<0.001 OR ABS(S.coilRe-8.000000)<0.001).
        if(!this.coilResistances.isEmpty()){
            List<String> coilDaExpr;
            coilDaExpr = new ArrayList<>(this.coilResistances.size());
            for(Float cres : this.coilResistances){
                coilDaExpr.add(TextHelper.formatUs("ABS(S.coilRe-%f)<0.001", cres));
            }
            tokens.add(TextHelper.formatUs("(%s)", TextHelper.joinObjects(" OR ", coilDaExpr)));
        }


        // When nothing is constrained, the token list is empty and there is nothing to join.
        return TextHelper.joinObjects(" AND ", tokens);
    }
}
