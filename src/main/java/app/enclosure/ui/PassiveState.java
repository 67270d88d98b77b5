/*
 * Holds the passive parameters as BehaviorSubjects and binds most of them to named keys through
 * BaseBinder. It copies them to and from SpeakerProject and SpeakerSettings. The constructor gives
 * every subject a starting value, binds nine of them to keys, links the count to the plot's first
 * colour index, and keeps rxVAPCalc equal to VAP times count. Edits to FP, VAP, QMP or PD clear
 * the selected passive's id and name, but only after initialize has been called, because that is
 * where the watcher is built.
 */
package app.enclosure.ui;

import app.binding2.BaseBinder;
import app.binding2.Binder;
import app.binding2.Preferences;
import app.graph.types.EnclosureSpecs;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Implements DriverParameterSource. Every Rx getter below overrides it except getRxFullName.
 */
public final class PassiveState extends BaseBinder implements DriverParameterSource {
    private final BehaviorSubject<Integer> rxPassiveID;
    private final BehaviorSubject<String> rxFullName;
    private final BehaviorSubject<Double> rxFP;
    private final BehaviorSubject<Double> rxVAP;
    private final BehaviorSubject<Double> rxVAPCalc;
    private final BehaviorSubject<Double> rxQMP;
    private final BehaviorSubject<Double> rxPD;
    private final BehaviorSubject<Double> rxPDV;
    private final BehaviorSubject<Double> rxCutOut;
    private final BehaviorSubject<Double> rxDepth;
    private final BehaviorSubject<Integer> rxCount;
    private final BehaviorSubject<Double> rxRatio;
    private final BehaviorSubject<Double> rxFactor;

    public PassiveState(Preferences container, PlotView enclosure, Scheduler bindScheduler) {
        super(container, bindScheduler);
        rxPassiveID = BehaviorSubject.createDefault(0);
        rxFullName = BehaviorSubject.createDefault("");
        rxFP = BehaviorSubject.createDefault(0.0);
        rxVAP = BehaviorSubject.createDefault(0.0);
        rxVAPCalc = BehaviorSubject.createDefault(0.0);
        rxQMP = BehaviorSubject.createDefault(0.0);
        rxPD = BehaviorSubject.createDefault(0.0);
        rxPDV = BehaviorSubject.createDefault(0.0);
        rxCutOut = BehaviorSubject.createDefault(0.0);
        rxDepth = BehaviorSubject.createDefault(0.0);
        rxCount = BehaviorSubject.createDefault(0);
        // Ratio and factor start at these values and get no binding key here. reset also leaves
        // them untouched.
        rxRatio = BehaviorSubject.createDefault(346.1);
        rxFactor = BehaviorSubject.createDefault(1.184);

        // rxVAPCalc, rxRatio and rxFactor get no key here. rxVAPCalc is rebuilt from VAP and count
        // just below.
        bindInt("passiveId", getRxPassiveID(), 0);
        bindString("fullName", getRxFullName(), "");
        bindDouble("fp", getRxFP(), 0.0);
        bindDouble("vap", getRxVAP(), 0.0);
        bindDouble("qmp", getRxQMP(), 0.0);
        bindDouble("pd", getRxPD(), 0.0);
        bindDouble("pdv", getRxPDV(), 0.0);
        bindDouble("cutOut", getRxCutOut(), 0.0);
        bindDouble("depth", getRxDepth(), 0.0);
        // Count is bound to the first element of the enclosure's colour-index array rather than to
        // a key.
        Binder.BinderDefaults.bind2Way(this, enclosure.getColorIndices()[0], getRxCount(), null, 4, null);

        // combineLatest emits as soon as both inputs have a value, which is at once since both
        // subjects start with defaults, and again whenever either changes. For example, VAP 20.0
        // with count 3 gives rxVAPCalc 60.0.
        Observable<Double> combined = Observable.combineLatest(getRxVAP(), getRxCount(), (vap, count) -> scaleVap(vap, count));
        // This subscription is kept in getDisposables, while the watcher built in initialize goes
        // to getDepenBag.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(combined, getRxVAPCalc()), getDisposables());
    }

    /**
     * Unboxing would throw on null, but RxJava subjects refuse null values, so combineLatest
     * cannot pass one in.
     */
    private static Double scaleVap(Double vap, Integer count) {
        double value = vap;
        double factor = count.intValue();
        return value * factor;
    }

    /**
     * Resets only the id and name. The parameter values just edited stay as they are, and the
     * emitted value is ignored.
     */
    private static void clearPassive(PassiveState self, Double value) {
        ValueExtKt.setValueT(self.getRxPassiveID(), 0);
        ValueExtKt.setValueT(self.getRxFullName(), "");
    }

    @Override
    public BehaviorSubject<Double> getRxDepth() {
        return rxDepth;
    }

    @Override
    public BehaviorSubject<Double> getRxCutOut() {
        return rxCutOut;
    }

    @Override
    public BehaviorSubject<Double> getRxPDV() {
        return rxPDV;
    }

    @Override
    public BehaviorSubject<Integer> getRxCount() {
        return rxCount;
    }

    @Override
    public BehaviorSubject<Double> getRxQMP() {
        return rxQMP;
    }

    @Override
    public BehaviorSubject<Integer> getRxPassiveID() {
        return rxPassiveID;
    }

    @Override
    public BehaviorSubject<Double> getRxFactor() {
        return rxFactor;
    }

    @Override
    public BehaviorSubject<Double> getRxRatio() {
        return rxRatio;
    }

    @Override
    public BehaviorSubject<Double> getRxPD() {
        return rxPD;
    }

    @Override
    public BehaviorSubject<Double> getRxFP() {
        return rxFP;
    }

    @Override
    public BehaviorSubject<Double> getRxVAP() {
        return rxVAP;
    }

    @Override
    public BehaviorSubject<Double> getRxVAPCalc() {
        return rxVAPCalc;
    }

    public BehaviorSubject<String> getRxFullName() {
        return rxFullName;
    }

    /**
     * Zeroes the persisted values and clears the name. rxCount, rxRatio and rxFactor keep their
     * values, and rxVAPCalc drops to 0.0 through the combined stream.
     */
    @Override
    public void reset() {
        ValueExtKt.setValueT(getRxPassiveID(), 0);
        ValueExtKt.setValueT(getRxFullName(), "");
        ValueExtKt.setValueT(getRxFP(), 0.0);
        ValueExtKt.setValueT(getRxVAP(), 0.0);
        ValueExtKt.setValueT(getRxQMP(), 0.0);
        ValueExtKt.setValueT(getRxPD(), 0.0);
        ValueExtKt.setValueT(getRxPDV(), 0.0);
        ValueExtKt.setValueT(getRxCutOut(), 0.0);
        ValueExtKt.setValueT(getRxDepth(), 0.0);
    }

    @Override
    public void loadGraph(SpeakerSettings from) {
        ValueExtKt.setValueT(getRxPassiveID(), from.getPassiveId());
        ValueExtKt.setValueT(getRxFP(), from.getFp());
        ValueExtKt.setValueT(getRxVAP(), from.getVap());
        ValueExtKt.setValueT(getRxQMP(), from.getQmp());
        ValueExtKt.setValueT(getRxPD(), from.getPd());
    }

    @Override
    public void loadGraphs(SpeakerProject from) {
        ValueExtKt.setValueT(getRxPassiveID(), from.getPassiveId());
        ValueExtKt.setValueT(getRxFullName(), "");
        ValueExtKt.setValueT(getRxFP(), from.getFp());
        ValueExtKt.setValueT(getRxVAP(), from.getVap());
        ValueExtKt.setValueT(getRxQMP(), from.getQmp());
        ValueExtKt.setValueT(getRxPD(), from.getPd());
        ValueExtKt.setValueT(getRxPDV(), from.getPdv());
        ValueExtKt.setValueT(getRxCutOut(), from.getPassiveCutOut());
        ValueExtKt.setValueT(getRxDepth(), from.getPassiveDepth());
    }

    @Override
    public void copyGraphsTo(SpeakerProject to) {
        to.setPassiveId(ValueExtKt.getValueT(getRxPassiveID()).intValue());
        to.setFp(ValueExtKt.getValueT(getRxFP()).doubleValue());
        to.setVap(ValueExtKt.getValueT(getRxVAP()).doubleValue());
        to.setQmp(ValueExtKt.getValueT(getRxQMP()).doubleValue());
        to.setPd(ValueExtKt.getValueT(getRxPD()).doubleValue());
        to.setPdv(ValueExtKt.getValueT(getRxPDV()).doubleValue());
        to.setPassiveCutOut(ValueExtKt.getValueT(getRxCutOut()).doubleValue());
        to.setPassiveDepth(ValueExtKt.getValueT(getRxDepth()).doubleValue());
    }

    @Override
    public void initialize() {
        // In the watcher built after this call, values that getApproxEqual treats as equal count
        // as no change. debounce waits 3 × getMaxStep milliseconds of quiet and then forwards only
        // the last value, so a burst of edits causes a single clear. skip(1) drops the first
        // debounced value, which comes from the four subjects replaying their current values on
        // subscription. Without it, the id and name would be wiped as soon as initialize runs.
        super.initialize();
        // Editing one of these parameters detaches the values from the selected passive.
        Disposable disposable = Observable.merge(CollectionsKt.listOf(
                getRxFP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()),
                getRxVAP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()),
                getRxQMP().distinctUntilChanged(RxExtensionsKt.getApproxEqual()),
                getRxPD().distinctUntilChanged(RxExtensionsKt.getApproxEqual())))
                .debounce(3 * EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(getMainScheduler())
                .skip(1L)
                .subscribe(value -> clearPassive(this, value));
        PredicateKt.evaluate(disposable, getDepenBag());
    }
}
