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
 * Holds the passive parameters as BehaviorSubjects. Nine of them persist under preference keys;
 * vapCalc is derived, count follows the enclosure, and ratio and factor are not bound.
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

    /**
     * The subjects are created before any binding because the bind calls read them through the
     * getters, which would return null before the fields are set.
     */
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
        // Ratio and factor keep these defaults unless a subscriber sets them, since reset, both
        // loads and copyGraphsTo leave them alone.
        rxRatio = BehaviorSubject.createDefault(346.1);
        rxFactor = BehaviorSubject.createDefault(1.184);

        bindInt("passiveId", getRxPassiveID(), 0);
        bindString("fullName", getRxFullName(), "");
        bindDouble("fp", getRxFP(), 0.0);
        bindDouble("vap", getRxVAP(), 0.0);
        bindDouble("qmp", getRxQMP(), 0.0);
        bindDouble("pd", getRxPD(), 0.0);
        bindDouble("pdv", getRxPDV(), 0.0);
        bindDouble("cutOut", getRxCutOut(), 0.0);
        bindDouble("depth", getRxDepth(), 0.0);
        // Count mirrors the first entry of enclosure.getColorIndices() in both directions, so that
        // array must hold at least one element.
        Binder.DefaultImpls.bind2Way$default(this, enclosure.getColorIndices()[0], getRxCount(), null, 4, null);

        // VapCalc is vap multiplied by count: 12.5 and 2 give 25.0, and count 0 gives 0.0. Both
        // inputs have defaults, so it emits 0.0 straight away.
        Observable<Double> combined = Observable.combineLatest(getRxVAP(), getRxCount(), (vap, count) -> scaleVap(vap, count));
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(combined, getRxVAPCalc()), getDisposables());
    }

    private static Double scaleVap(Double vap, Integer count) {
        double value = vap;
        double factor = count.intValue();
        return value * factor;
    }

    /**
     * The value argument is ignored. Only the id and name are cleared, so the edited numbers stay
     * as typed.
     */
    private static void clearPassive(PassiveState self, Double value) {
        ValueExtKt.setValue(self.getRxPassiveID(), 0);
        ValueExtKt.setValue(self.getRxFullName(), "");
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

    @Override
    public void reset() {
        ValueExtKt.setValue(getRxPassiveID(), 0);
        ValueExtKt.setValue(getRxFullName(), "");
        ValueExtKt.setValue(getRxFP(), 0.0);
        ValueExtKt.setValue(getRxVAP(), 0.0);
        ValueExtKt.setValue(getRxQMP(), 0.0);
        ValueExtKt.setValue(getRxPD(), 0.0);
        ValueExtKt.setValue(getRxPDV(), 0.0);
        ValueExtKt.setValue(getRxCutOut(), 0.0);
        ValueExtKt.setValue(getRxDepth(), 0.0);
    }

    @Override
    public void loadGraph(SpeakerSettings from) {
        ValueExtKt.setValue(getRxPassiveID(), from.getPassiveId());
        ValueExtKt.setValue(getRxFP(), from.getFp());
        ValueExtKt.setValue(getRxVAP(), from.getVap());
        ValueExtKt.setValue(getRxQMP(), from.getQmp());
        ValueExtKt.setValue(getRxPD(), from.getPd());
    }

    @Override
    public void loadGraphs(SpeakerProject from) {
        ValueExtKt.setValue(getRxPassiveID(), from.getPassiveId());
        ValueExtKt.setValue(getRxFullName(), "");
        ValueExtKt.setValue(getRxFP(), from.getFp());
        ValueExtKt.setValue(getRxVAP(), from.getVap());
        ValueExtKt.setValue(getRxQMP(), from.getQmp());
        ValueExtKt.setValue(getRxPD(), from.getPd());
        ValueExtKt.setValue(getRxPDV(), from.getPdv());
        ValueExtKt.setValue(getRxCutOut(), from.getCutOut());
        ValueExtKt.setValue(getRxDepth(), from.getDepth());
    }

    @Override
    public void copyGraphsTo(SpeakerProject to) {
        to.setPassiveId(ValueExtKt.requireValue(getRxPassiveID()).intValue());
        to.setFp(ValueExtKt.requireValue(getRxFP()).doubleValue());
        to.setVap(ValueExtKt.requireValue(getRxVAP()).doubleValue());
        to.setQmp(ValueExtKt.requireValue(getRxQMP()).doubleValue());
        to.setPd(ValueExtKt.requireValue(getRxPD()).doubleValue());
        to.setPdv(ValueExtKt.requireValue(getRxPDV()).doubleValue());
        to.setCutOut(ValueExtKt.requireValue(getRxCutOut()).doubleValue());
        to.setDepth(ValueExtKt.requireValue(getRxDepth()).doubleValue());
    }

    @Override
    public void initialize() {
        // Only fp, vap, qmp and pd feed the detach stream. Edits to pdv, cutOut or depth keep the
        // selected passive.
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
        // This subscription goes in the depend bag, apart from the vapCalc subscription held in
        // getDisposables.
        PredicateKt.evaluate(disposable, getDepenBag());
    }
}
