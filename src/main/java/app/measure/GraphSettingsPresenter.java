/*
 * Exposes graph display settings as BehaviorSubjects and keeps each one tied to a Preferences
 * container. The constructor first seeds every subject with a placeholder, then binds it. Scalar
 * and enum-list subjects go through BaseBinder's bindDouble and bindEnumList. Colours and max
 * values are loaded by hand, converted from their stored string-keyed forms and pushed into the
 * subject, then subscribed on bindScheduler so that later emissions are written back by saveColors
 * and saveMaxValues. Those two subscriptions are handed with getDisposables() to
 * PredicateKt.evaluate.
 */
package app.measure;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import app.geometry.Color;
import app.graph.types.ParamKind;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.ValueExtKt;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GraphSettingsPresenter extends BaseBinder implements ViewMeasures {

    private final BehaviorSubject<Double> maxFreq;
    private final BehaviorSubject<Map<ParamKind, Double>> maxValues;
    private final BehaviorSubject<List<Color>> colors;
    private final BehaviorSubject<List<ParamKind>> shownGraphs;
    private final BehaviorSubject<List<ParamKind>> graphsOrder;
    /**
     * Index i of each two-element array is bound to the key prefix plus i, for example minVB0 and
     * minVB1.
     */
    private final BehaviorSubject<Double>[] minVBs;
    private final BehaviorSubject<Double>[] maxVBs;
    private final BehaviorSubject<Double>[] minFBs;
    private final BehaviorSubject<Double>[] maxFBs;

    /**
     * The ViewMeasures getter names differ from the fields: getScaleFactor returns maxFreq,
     * getMeasureValues returns maxValues, getLabelsList returns colors, getTopLabels returns
     * shownGraphs and getBottomLabels returns graphsOrder.
     */
    @Override
    public BehaviorSubject<Double> getScaleFactor() {
        return maxFreq;
    }

    @Override
    public BehaviorSubject<Map<ParamKind, Double>> getMeasureValues() {
        return maxValues;
    }

    @Override
    public BehaviorSubject<List<Color>> getLabelsList() {
        return colors;
    }

    @Override
    public BehaviorSubject<List<ParamKind>> getTopLabels() {
        return shownGraphs;
    }

    @Override
    public BehaviorSubject<List<ParamKind>> getBottomLabels() {
        return graphsOrder;
    }

    /**
     * The four array getters map in order to minVBs, maxVBs, minFBs and maxFBs, which the
     * constructor loop binds under those key prefixes.
     */
    @Override
    public BehaviorSubject<Double>[] getMeasureSteps() {
        return minVBs;
    }

    @Override
    public BehaviorSubject<Double>[] getDimensionOffsets() {
        return maxVBs;
    }

    @Override
    public BehaviorSubject<Double>[] getDimensionSteps() {
        return minFBs;
    }

    @Override
    public BehaviorSubject<Double>[] getSideDimensions() {
        return maxFBs;
    }

    public GraphSettingsPresenter(Preferences container, Scheduler bindScheduler) {
        super(container, bindScheduler);
        // These are placeholder starting values only; the bind calls below receive their own
        // defaults together with the preference keys.
        maxFreq = BehaviorSubject.createDefault(22000.0);
        maxValues = BehaviorSubject.createDefault(MapsKt.emptyMap());
        colors = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        shownGraphs = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        graphsOrder = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        // Java cannot create generic arrays directly, so raw BehaviorSubject arrays with two
        // entries each are used.
        minVBs = new BehaviorSubject[]{BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
        maxVBs = new BehaviorSubject[]{BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
        minFBs = new BehaviorSubject[]{BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
        maxFBs = new BehaviorSubject[]{BehaviorSubject.createDefault(0.0), BehaviorSubject.createDefault(0.0)};
        BehaviorSubject<Double> rxMaxFreq = getScaleFactor();
        bindDouble("maxFreq", rxMaxFreq, 22000.0d);
        BehaviorSubject<List<ParamKind>> rxShownGraphs = getTopLabels();
        // The default shown graphs are afr, pfr and td; stored names are turned back into kinds by
        // ShownGraphParser.
        bindEnumList("shownGraphs", rxShownGraphs, CollectionsKt.listOf(ParamKind.afr, ParamKind.pfr, ParamKind.td), ShownGraphParser.INSTANCE);
        BehaviorSubject<List<ParamKind>> rxGraphsOrder = getBottomLabels();
        // The default order holds nine kinds, and GraphOrderParser maps the stored names back into
        // kinds.
        bindEnumList("graphsOrder", rxGraphsOrder, CollectionsKt.listOf(ParamKind.afr, ParamKind.spl, ParamKind.excursion, ParamKind.maxPow, ParamKind.maxSpl, ParamKind.imp, ParamKind.vav, ParamKind.pfr, ParamKind.td), GraphOrderParser.INSTANCE);
        BehaviorSubject<List<Color>> rxColors = getLabelsList();
        // If nothing is stored under "colors2", the six GraphDefaults strings are parsed instead.
        Iterable storedColors = container.getStringList("colors2", GraphDefaults.getDefaultColors());
        // collectionSizeOrDefault uses the source size when the source is a Collection and 10
        // otherwise, so the list rarely has to grow.
        Collection colorList = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedColors, 10));
        for (Object item : storedColors) {
            colorList.add(new Color((String) item));
        }
        // The loaded list is set before the save subscription exists, so BehaviorSubject replays
        // it on subscribe and it is written back to "colors2" once at startup.
        ValueExtKt.setValue(rxColors, (List) colorList);
        // observeOn moves every save onto bindScheduler, and each new colour list rewrites the
        // whole stored list.
        Disposable saveColors = getLabelsList().observeOn(bindScheduler).subscribe((list) -> {
            GraphSettingsPresenter.saveColors(container, list);
        });
        PredicateKt.evaluate(saveColors, getDisposables());
        BehaviorSubject<Map<ParamKind, Double>> rxMaxValues = getMeasureValues();
        // Max values are stored keyed by the raw name of each graph kind
        Map<ParamKind, Double> defaultMaxValues = GraphDefaults.getDefaultMaxValues();
        // mapCapacity sizes the LinkedHashMap for the given number of entries, and insertion order
        // follows the default map.
        Map defaultsByKey = new LinkedHashMap(MapsKt.mapCapacity(defaultMaxValues.size()));
        for (Map.Entry<ParamKind, Double> entry : defaultMaxValues.entrySet()) {
            defaultsByKey.put(entry.getKey().get(), entry.getValue());
        }
        // getMap receives the string-keyed defaults, which have the same shape that saveMaxValues
        // writes.
        Map<String, Object> storedMaxValues = container.getMap("maxValues", defaultsByKey);
        Map<ParamKind, Object> valuesByKind = new LinkedHashMap<>(MapsKt.mapCapacity(storedMaxValues.size()));
        for (Map.Entry<String, Object> entry : storedMaxValues.entrySet()) {
            ParamKind kind = ParamKind.Companion.get(entry.getKey());
            // If ParamKind.Companion.get yields null for a stored key, requireNonNull throws
            // NullPointerException and construction fails. If two keys resolve to the same kind,
            // the later one wins.
            Objects.requireNonNull(kind);
            valuesByKind.put(kind, entry.getValue());
        }
        Map<ParamKind, Double> maxValueMap = new LinkedHashMap<>(MapsKt.mapCapacity(valuesByKind.size()));
        for (Map.Entry<ParamKind, Object> entry : valuesByKind.entrySet()) {
            // Each stored value is cast to Double, so a value of any other type throws
            // ClassCastException here.
            maxValueMap.put(entry.getKey(), ((Double) entry.getValue()).doubleValue());
        }
        // As with the colours, BehaviorSubject replays this map to the save subscription below, so
        // it is stored once immediately.
        ValueExtKt.setValue(rxMaxValues, maxValueMap);
        Disposable saveMaxValues = getMeasureValues().observeOn(bindScheduler).subscribe((values) -> {
            GraphSettingsPresenter.saveMaxValues(container, values);
        });
        PredicateKt.evaluate(saveMaxValues, getDisposables());

        // Runs for i = 0 and 1. For i = 1, for example, it binds minVB1 with default 15, maxVB1
        // with 85, minFB1 with 35 and maxFB1 with 65.
        for (int i = 0; i < 2; ++i) {
            String key = "minVB" + i;
            BehaviorSubject<Double> subject = getMeasureSteps()[i];
            bindDouble(key, subject, 15.0d);
            key = "maxVB" + i;
            subject = getDimensionOffsets()[i];
            bindDouble(key, subject, 85.0d);
            key = "minFB" + i;
            subject = getDimensionSteps()[i];
            bindDouble(key, subject, 35.0d);
            key = "maxFB" + i;
            subject = getSideDimensions()[i];
            bindDouble(key, subject, 65.0d);
        }

    }

    /**
     * Converts the list in order to toString strings and stores them under the same "colors2" key
     * that the constructor reads.
     */
    private static void saveColors(Preferences container, List<Color> colors) {
        List<String> colorStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (Color color : colors) {
            colorStrings.add(color.toString());
        }

        container.putStringList("colors2", colorStrings);
    }

    /**
     * Re-keys each entry by its kind's get() string, the same form the constructor builds its
     * defaults with, and stores the result under "maxValues".
     */
    private static void saveMaxValues(Preferences container, Map<ParamKind, Double> values) {
        Map valuesByKey = new LinkedHashMap(MapsKt.mapCapacity(values.size()));
        for (Map.Entry<ParamKind, Double> entry : values.entrySet()) {
            valuesByKey.put(entry.getKey().get(), entry.getValue());
        }

        container.putMap("maxValues", valuesByKey);
    }

}
