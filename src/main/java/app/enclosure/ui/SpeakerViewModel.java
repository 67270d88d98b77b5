/*
 * Keeps one loudspeaker driver's settings as BehaviorSubjects, binds each to a preference key, and
 * copies them to and from SpeakerProject, SpeakerSettings and Driver objects. Constructor
 * pipelines keep dependent values in step: branch counts follow count and connection, rec follows
 * the three calc subjects, and vasTotal follows vasCalc, system, count and a chart's subtype.
 * initialize adds a count-from-system pipeline and a model/type watcher that decides whether the
 * calc subjects follow the entered values or are recomputed from the mechanical ones. commit
 * derives the parameter set that was not entered, then mmd if it is still 0.
 */
package app.enclosure.ui;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import acoustics.formulas.AcousticFormulas;
import acoustics.formulas.PortTuning;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;
import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;
import app.graph.types.EnclosureSpecs;
import app.numeric.NullUuid;
import app.speaker.types.ComplexityLevel;
import app.speaker.types.ConnectionTopology;
import app.speaker.types.DetailLevel;
import app.speaker.types.GroupingMode;
import app.speaker.types.SharingMode;
import app.speaker.types.SpeakerModel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ToleranceComparator;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class SpeakerViewModel extends BaseBinder implements PassiveSource {

    /**
     * Holds only the feeders created by updateCalculations; it is cleared at the start of each
     * call so the pipelines of the previous computationModel/parametersType pair stop before new
     * ones start. It is kept apart from getDisposables() and getDepenBag().
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Together with parametersType this selects the calculation path in updateCalculations, and a
     * Complex value makes commit derive one parameter set from the other through
     * updateForParametersType.
     */
    private final BehaviorSubject<ComplexityLevel>         computationModel = BehaviorSubject.createDefault(ComplexityLevel.Simple);
    private final BehaviorSubject<DetailLevel>             tsp = BehaviorSubject.createDefault(DetailLevel.Simple);
    private final BehaviorSubject<SpeakerModel>            parametersType = BehaviorSubject.createDefault(SpeakerModel.ThieleSmall);
    private final BehaviorSubject<String>                  fullName = BehaviorSubject.createDefault("");
    private final BehaviorSubject<Long>                    speakerId = BehaviorSubject.createDefault(0L);
    private final BehaviorSubject<String>                  speakerUuid = BehaviorSubject.createDefault(NullUuid.get());
    private final BehaviorSubject<SharingMode>     speakerSource = BehaviorSubject.createDefault(SharingMode.Shared);
    /**
     * Driver parameters start at 0.0; the formulas below read them through requireValue, and
     * createDefault means every subject holds a value from construction on.
     */
    private final BehaviorSubject<Double>                  fs = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  vas = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  qts = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  qms = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  qes = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  mmd = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  mms = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  cms = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  rms = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  bl = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  sd = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  vd = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  xMax = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Integer>                 pe = BehaviorSubject.createDefault(0);
    private final BehaviorSubject<Double>                  spl = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  re = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  le = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<ConnectionTopology> coilsConnection = BehaviorSubject.createDefault(ConnectionTopology.Single);
    private final BehaviorSubject<Double>                  sdv = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  cutOut = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  depth = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  magnetDiam = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<ChamberLayout2>                  system = BehaviorSubject.createDefault(ChamberLayout2.single);
    private final BehaviorSubject<DriveType> subSystem = BehaviorSubject.createDefault(DriveType.simple);
    /**
     * Defaults to one speaker; the constructor's system subscription forces it back to 1 whenever
     * system becomes single, and initialize maps later system changes to 2 or 1.
     */
    private final BehaviorSubject<Integer>                 count = BehaviorSubject.createDefault(1);
    private final BehaviorSubject<GroupingMode>     connection = BehaviorSubject.createDefault(GroupingMode.AllParallel);
    /**
     * parallelCount and seriesCount are rewritten by the constructor's count/connection
     * subscription whenever either input changes, except for a Custom connection with three or
     * more speakers, where they keep whatever was last written.
     */
    private final BehaviorSubject<Integer>                 parallelCount = BehaviorSubject.createDefault(0);
    private final BehaviorSubject<Integer>                 seriesCount = BehaviorSubject.createDefault(0);

    /**
     * Output only: recomputed from fsCalc, qtsCalc and qesCalc by the constructor's combineLatest
     * pipeline, and never written to a project.
     */
    private final BehaviorSubject<Double>                  rec = BehaviorSubject.createDefault(0.0);
    /**
     * Output only, and fed only when the constructor received a chart; with a null chart it stays
     * at 0.0.
     */
    private final BehaviorSubject<Double>                  vasTotal = BehaviorSubject.createDefault(0.0);

    //Hidden calculated parameters
    private final BehaviorSubject<Double>                  fsCalc = BehaviorSubject.createDefault(0.0);
    /**
     * The calc subjects feed rec and vasTotal; updateCalculations either links them to fs, vas,
     * qts and qes or has recalculateMechanics fill them from the mechanical parameters.
     */
    private final BehaviorSubject<Double>                  vasCalc = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  qtsCalc = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double>                  qesCalc = BehaviorSubject.createDefault(0.0);

    /**
     * c and rho are bound to no preference key and reset leaves them alone, so they keep these
     * defaults unless a caller pushes new values; both enter the formulas that derive vas and cms
     * and are watched by the mechanical pipeline.
     */
    private final BehaviorSubject<Double>                  c = BehaviorSubject.createDefault(346.1);
    private final BehaviorSubject<Double>                  rho = BehaviorSubject.createDefault(1.184);

    /**
     * Binds each subject to a preference key through BaseBinder, then builds the always-on derived
     * pipelines; this runs once per instance, while the pipelines that depend on model and type
     * are started by initialize. chart may be null, which leaves vasTotal unfed.
     */
    public SpeakerViewModel(Preferences preferences,
                            PlotView chart,
                            Scheduler bindScheduler) {
        super(preferences, bindScheduler);

        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        // Enum subjects get a mapper singleton that turns the number bound to the key back into
        // the enum constant.
        bindEnum("computationModel", rxComputationModel, ComplexityLevel.Simple, ComputationModelMapper.INSTANCE);
        BehaviorSubject<DetailLevel> rxTSP = this.getTsp();
        bindEnum("tsp", rxTSP, DetailLevel.Simple, TspMapper.INSTANCE);
        BehaviorSubject<SpeakerModel> rxParametersType = getParametersType();
        bindEnum("parametersType", rxParametersType, SpeakerModel.ThieleSmall, ParametersTypeMapper.INSTANCE);

        BehaviorSubject<String> rxFullName = this.getFullName();
        bindString("fullName", rxFullName, "");

        // Several keys differ from the field names (id, uuid, source, speakerNumType,
        // speakerNumSubType, speakerNumMult, speakerConnection); the key string, not the field
        // name, decides which preference entry a subject uses.
        BehaviorSubject<Long> rxSpeakerID = this.getSpeakerId();
        bindLong("id", rxSpeakerID, 0L);

        BehaviorSubject<String> rxSpeakerUUID = this.getSpeakerUuid();
        bindString("uuid", rxSpeakerUUID, NullUuid.get());

        BehaviorSubject<SharingMode> rxSpeakerSource = this.getSpeakerSource();
        bindEnum("source", rxSpeakerSource, SharingMode.Shared, SpeakerSourceMapper.INSTANCE);

        BehaviorSubject<Double> rxFS = this.getFs();
        bindDouble("fs", rxFS, 0.0);

        BehaviorSubject<Double> rxVAS = this.getVas();
        bindDouble("vas", rxVAS, 0.0);

        BehaviorSubject<Double> rxQTS = this.getQts();
        bindDouble("qts", rxQTS, 0.0);

        BehaviorSubject<Double> rxQMS = this.getQms();
        bindDouble("qms", rxQMS, 0.0);

        BehaviorSubject<Double> rxQES = this.getQes();
        bindDouble("qes", rxQES, 0.0);

        BehaviorSubject<Double> rxMMS = this.getMms();
        bindDouble("mms", rxMMS, 0.0);

        BehaviorSubject<Double> rxMMD = this.getMmd();
        bindDouble("mmd", rxMMD, 0.0);

        BehaviorSubject<Double> rxCMS = this.getCms();
        bindDouble("cms", rxCMS, 0.0);

        BehaviorSubject<Double> rxRMS = this.getRms();
        bindDouble("rms", rxRMS, 0.0);

        BehaviorSubject<Double> rxBL = this.getBl();
        bindDouble("bl", rxBL, 0.0);

        BehaviorSubject<Double> rxSD = this.getSd();
        bindDouble("sd", rxSD, 0.0);

        BehaviorSubject<Double> rxVD = this.getVd();
        bindDouble("vd", rxVD, 0.0);

        BehaviorSubject<Double> rxXMax = this.getXMax();
        bindDouble("xMax", rxXMax, 0.0);

        BehaviorSubject<Integer> rxPE = this.getPe();
        bindInt("pe", rxPE, 0);

        BehaviorSubject<Double> rxSPL = this.getSpl();
        bindDouble("spl", rxSPL, 0.0);

        BehaviorSubject<Double> rxRE = this.getRe();
        bindDouble("re", rxRE, 0.0);

        BehaviorSubject<Double> rxLE = this.getLe();
        bindDouble("le", rxLE, 0.0);

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = this.getCoilsConnection();
        bindEnum("coilsConnection", rxCoilsConnection, ConnectionTopology.Single, CoilsConnectionMapper.INSTANCE);

        BehaviorSubject<Double> rxSDV = this.getSdv();
        bindDouble("sdv", rxSDV, 0.0);

        BehaviorSubject<Double> rxCutOut = this.getCutOut();
        bindDouble("cutOut", rxCutOut, 0.0);

        BehaviorSubject<Double> rxDepth = this.getDepth();
        bindDouble("depth", rxDepth, 0.0);

        BehaviorSubject<Double> rxMagDiam = this.getMagnetDiam();
        bindDouble("magnetDiam", rxMagDiam, 0.0);

        BehaviorSubject<ChamberLayout2> rxSystem = this.getSystem();
        bindEnum("speakerNumType", rxSystem, ChamberLayout2.single, SystemTypeMapper.INSTANCE);

        BehaviorSubject<DriveType> rxSubSystem = this.getSubSystem();
        bindEnum("speakerNumSubType", rxSubSystem, DriveType.simple, SubSystemTypeMapper.INSTANCE);

        BehaviorSubject<Integer> rxCount = this.getCount();
        bindInt("speakerNumMult", rxCount,                                      1);

        BehaviorSubject<GroupingMode> rxConnection = this.getConnection();
        bindEnum("speakerConnection", rxConnection, GroupingMode.AllParallel, ConnectionMapper.INSTANCE);

        BehaviorSubject<Integer> rxParallelCount = this.getParallelCount();
        bindInt("parallelCount", rxParallelCount,                               1);

        BehaviorSubject<Integer> rxSeriesCount = this.getSeriesCount();
        bindInt("seriesCount", rxSeriesCount,                                   0);

        // combineLatest emits once all three calc subjects have a value, which is at subscription
        // because each has a default, so rec is computed at once from 0.0 inputs and again on
        // every later change of any of the three. The Disposable from bindToSubject goes to
        // PredicateKt.evaluate with getDisposables(), the same pattern used for every constructor
        // pipeline.
        Observable<Double> receiverObservable = Observable.combineLatest(getFsCalc(), getQtsCalc(), getQesCalc(), ((fs, qts, qes) -> computeReceiver(fs, qts, qes)));
        BehaviorSubject<Double> rxRec = this.getRec();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(receiverObservable, rxRec), getDisposables());

        // Keeps the branch counts consistent with count and connection. Examples with count 4:
        // AllParallel gives parallel 4, series 0; AllSeries gives 0 and 4; Separate gives 0 and 0;
        // Custom leaves both as they are. Any other mode falls to the last branch and gives 0 and
        // 0.
        Disposable countConnectionSubscription = Observable.combineLatest(getCount(), getConnection(), ((count, connection) -> pairCountConnection(count, connection))).subscribe(it -> {
            if (it.getSecond() == GroupingMode.Separate) {
                getParallelCount().onNext(0);
                getSeriesCount().onNext(0);
            } else if (it.getSecond() == GroupingMode.Custom) {
                // A Custom grouping needs at least three speakers: with count 2 the connection is
                // switched to AllParallel, which re-enters this subscriber synchronously through
                // combineLatest and again sets parallel 2, series 0.
                if (it.getFirst() < 3) {
                    getConnection().onNext(GroupingMode.AllParallel);
                    getParallelCount().onNext(it.getFirst());
                    getSeriesCount().onNext(0);
                }
            } else {
                //switch to all series/parallel config
                getParallelCount().onNext(it.getSecond() == GroupingMode.AllParallel ? it.getFirst() : Integer.valueOf(0));
                getSeriesCount().onNext(it.getSecond() == GroupingMode.AllSeries   ? it.getFirst() : Integer.valueOf(0));
            }
        });
        PredicateKt.evaluate(countConnectionSubscription, getDisposables());

        // distinctUntilChanged plus the filter make this fire only on a change into single,
        // including once right away at subscription because system starts as single. The count and
        // connection writes then trigger the count/connection subscription, which sets parallel 1
        // and series 0.
        Disposable systemTypeSubscription = getSystem()
                                             .distinctUntilChanged()
                                             .filter(it -> it == ChamberLayout2.single)
                                             .subscribe(it -> {
                                                getConnection().onNext(GroupingMode.AllParallel);
                                                getCount().onNext(1);
                                             });
        PredicateKt.evaluate(systemTypeSubscription, getDisposables());

        // getSubType() is untyped, so the combined observable is raw and computeVas receives the
        // subtype as a ChamberLayout.
        if (chart != null) {
            Observable totalVASObservable = Observable.combineLatest(getVasCalc(), getSystem(), getCount(), chart.getSubType(),
                    ((vas, s, c, sb) -> computeVas(vas, s, c, sb)));
            BehaviorSubject<Double> rxVASTotal = this.getVasTotal();
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(totalVASObservable, rxVASTotal), getDisposables());
        }
    }

    /**
     * Maps multi to 2 and every other layout, including single, to 1; used by initialize to give
     * count a starting value when system changes.
     */
    private static Integer countForSystem(ChamberLayout2 mode) {
        return mode == ChamberLayout2.multi ? 2 : 1;
    }

    /**
     * Packs the latest model and parameters type into one pair for the combineLatest in
     * initialize.
     */
    private static kotlin.Pair<ComplexityLevel, SpeakerModel> pairOf(ComplexityLevel a, SpeakerModel b) {
        return new kotlin.Pair<>(a, b);
    }

    /**
     * Unpacks the pair so updateCalculations gets the latest model and type; it runs on the main
     * scheduler because initialize observes on it first.
     */
    private static void onModelAndTypeChanged(SpeakerViewModel vm, kotlin.Pair<ComplexityLevel,SpeakerModel> it) {
        vm.updateCalculations(it.getFirst(), it.getSecond());
    }

    /**
     * Rebuilds the feeders of the calc subjects for the current model and type. Only the Complex
     * plus ElectroMechanical combination recomputes them from the mechanical parameters; every
     * other combination links fs, vas, qts and qes to their calc counterparts. qms has no calc
     * counterpart in either path.
     */
    private void updateCalculations(ComplexityLevel model,
                                    SpeakerModel type) {

        // Clearing first disposes the feeders of the previous combination; without it both paths
        // could write the calc subjects at once.
        subscriptions.clear();

        if (model == ComplexityLevel.Complex && type == SpeakerModel.ElectroMechanical) {

            // Each input passes a ToleranceComparator to distinctUntilChanged, so only changes it
            // does not treat as equal get through; the comparator argument differs per parameter.
            List<Observable> subs = CollectionsKt.listOf(
            //extended parameters for this mode
            new Observable[] {
                            getCms().distinctUntilChanged(new ToleranceComparator<>(3)),
                            getMms().distinctUntilChanged(new ToleranceComparator<>(1)),
                            getBl().distinctUntilChanged(new ToleranceComparator<>(1)),
                            getRms().distinctUntilChanged(new ToleranceComparator<>(3)),
                            getSd().distinctUntilChanged(new ToleranceComparator<>(1)),
                            getRe().distinctUntilChanged(new ToleranceComparator<>(2)),
                            getRho().distinctUntilChanged(new ToleranceComparator<>(3)),
                            getC().distinctUntilChanged(new ToleranceComparator<>(1))
                    });

            // The merged stream only signals that something changed: debounce waits
            // EnclosureSpecs.getMinStep() milliseconds of quiet and passes the last value, and
            // recalculateMechanics ignores it and reads every input itself. Because all eight
            // subjects emit their current value on subscription, one recalculation follows shortly
            // after this path is chosen.
            Disposable mergeSubscription = Observable.merge((List) subs)
                                                     .debounce(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS)
                                                     .observeOn(getMainScheduler())
                                                     .subscribe(trigger -> recalculateMechanics(SpeakerViewModel.this, (Double) trigger));
            PredicateKt.evaluate(mergeSubscription, subscriptions);

        } else {

            // bind, from BaseBinder, links each entered value to its calc subject and gets
            // subscriptions as its container, so the next updateCalculations call removes these
            // links.
            BehaviorSubject<Double> rxFS = this.getFs();
            BehaviorSubject<Double> rxFSCalc = this.getFsCalc();
            bind(rxFS, rxFSCalc, subscriptions);

            BehaviorSubject<Double> rxVAS = this.getVas();
            BehaviorSubject<Double> rxVASCalc = this.getVasCalc();
            bind(rxVAS, rxVASCalc, subscriptions);

            BehaviorSubject<Double> rxQTS = this.getQts();
            BehaviorSubject<Double> rxQTSCalc = this.getQtsCalc();
            bind(rxQTS, rxQTSCalc, subscriptions);

            BehaviorSubject<Double> rxQES = this.getQes();
            BehaviorSubject<Double> rxQESCalc = this.getQesCalc();
            bind(rxQES, rxQESCalc, subscriptions);
        }
    }

    /**
     * Order matters: fsCalc is set first because the qesCalc and qms steps read it back, and
     * qesCalc is set before qtsCalc, which combines it with the local qmsCalc. Each setValue emits
     * at once, so rec is recomputed after fsCalc, after qesCalc and after qtsCalc, briefly mixing
     * new and old inputs; vasCalc updates vasTotal when a chart is present. The trigger value is
     * not used.
     */
    private static void recalculateMechanics(SpeakerViewModel vm, Double trigger) {
        BehaviorSubject<Double> rxFSCalc = vm.getFsCalc();
        ValueExtKt.setValue(rxFSCalc, AcousticFormulas.INSTANCE.calcPeriod(ValueExtKt.requireValue(vm.getCms()), ValueExtKt.requireValue(vm.getMms())));

        BehaviorSubject<Double> rxVASCalc = vm.getVasCalc();
        ValueExtKt.setValue(rxVASCalc, AcousticFormulas.calcMechanicalImpedance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(vm.getCms()),
                                                                                       ValueExtKt.requireValue(vm.getSd()),
                                                                            0.0, 0.0, 0.0, ValueExtKt.requireValue(vm.getRho()), ValueExtKt.requireValue(vm.getC()), 28, null));

        BehaviorSubject<Double> rxQESCalc = vm.getQesCalc();
        ValueExtKt.setValue(rxQESCalc, AcousticFormulas.calcForce(AcousticFormulas.INSTANCE, 0.0, 0.0, 0.0, ValueExtKt.requireValue(vm.getFsCalc()),
                                                                                0.0, ValueExtKt.requireValue(vm.getBl()), ValueExtKt.requireValue(vm.getCms()), ValueExtKt.requireValue(vm.getRe()), 23, null));

        // qmsCalc is only an intermediate for qtsCalc; it is not published to qms or any subject.
        double qmsCalc = AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, 0.0, 0.0,
                                                                                  ValueExtKt.requireValue(vm.getFsCalc()),
                                                                                  ValueExtKt.requireValue(vm.getRms()),
                                                                                  ValueExtKt.requireValue(vm.getCms()), 3, null);

        BehaviorSubject<Double> rxQTSCalc = vm.getQtsCalc();
        ValueExtKt.setValue(rxQTSCalc, AcousticFormulas.INSTANCE.calcParallelResistance(ValueExtKt.requireValue(vm.getQesCalc()), qmsCalc));
    }

    /**
     * Delegates to PortTuning.clampedRatio with the calc values of fs, qts and qes in that order.
     */
    private static Double computeReceiver(Double fs, Double qts, Double qes) {
        return PortTuning.Companion.clampedRatio(fs, qts, qes);
    }

    /**
     * Packs count and connection so the subscriber sees both latest values together.
     */
    private static kotlin.Pair<Integer, GroupingMode> pairCountConnection(Integer a, GroupingMode b) {
        return new kotlin.Pair<>(a, b);
    }

    /**
     * The call passes the subtype before the count, unlike this method's own parameter order; keep
     * that order when changing either signature.
     */
    private static Double computeVas(Double vas, ChamberLayout2 s, Integer c, ChamberLayout sb) {
        return PortTuning.Companion.scaledByCount(PortTuning.Companion, vas, s, sb, c, false, 16, null);
    }

    /**
     * Derives the parameter set that was not entered from the one that was, writing into the
     * entered subjects themselves rather than the calc ones; commit calls it only for the Complex
     * model. Any SpeakerModel besides the two handled here changes nothing, and qms is written in
     * neither branch.
     */
    private void updateForParametersType(SpeakerModel type) {
        switch (type) {
            case ElectroMechanical:
                //derive the Thiele-Small parameters from the electro-mechanical ones
                BehaviorSubject<Double> rxFS = this.getFs();
                // fs is written first because the qes and qms steps read the new fs back through
                // requireValue; qes in turn must be set before qts.
                ValueExtKt.setValue(rxFS, AcousticFormulas.INSTANCE.calcPeriod(ValueExtKt.requireValue(this.getCms()), ValueExtKt.requireValue(this.getMms())));

                BehaviorSubject<Double> rxVAS = this.getVas();
                ValueExtKt.setValue(rxVAS, AcousticFormulas.calcMechanicalImpedance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getCms()),
                                                                                           ValueExtKt.requireValue(this.getSd()),
                                                                                0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getRho()), ValueExtKt.requireValue(this.getC()), 28, null));

                BehaviorSubject<Double> rxQES = this.getQes();
                ValueExtKt.setValue(rxQES, AcousticFormulas.calcForce(AcousticFormulas.INSTANCE, 0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getFs()),
                                                                                0.0, ValueExtKt.requireValue(this.getBl()), ValueExtKt.requireValue(this.getCms()), ValueExtKt.requireValue(this.getRe()), 23, null));

                // As in recalculateMechanics, this qms value stays local and only feeds qts.
                double qmsCalc = AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, 0.0, 0.0, ValueExtKt.requireValue(this.getFs()),
                                                                                             ValueExtKt.requireValue(this.getRms()), ValueExtKt.requireValue(this.getCms()), 3, null);

                BehaviorSubject<Double> rxQTS = this.getQts();
                ValueExtKt.setValue(rxQTS, AcousticFormulas.INSTANCE.calcParallelResistance(ValueExtKt.requireValue(this.getQes()), qmsCalc));
                break;
            case ThieleSmall:
                //derive the electro-mechanical parameters from the Thiele-Small ones
                BehaviorSubject<Double> rxCMS = this.getCms();
                // cms is derived first from fs, vas, sd, rho and c; mms then uses the new cms, and
                // rms and bl use the new mms, so these writes must stay in this order.
                ValueExtKt.setValue(rxCMS, AcousticFormulas.calcCompliance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()), 0.0,
                                                                                        ValueExtKt.requireValue(this.getVas()),
                                                                                        ValueExtKt.requireValue(this.getSd()),
                                                                               0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getRho()), ValueExtKt.requireValue(this.getC()), 114, null));

                BehaviorSubject<Double> rxMMS = this.getMms();
                ValueExtKt.setValue(rxMMS, AcousticFormulas.calcMassLoad(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()), ValueExtKt.requireValue(this.getCms()), 0.0, 0.0, 0.0, 0.0, 0.0, 124, null));

                // rms uses fs, mms and an intermediate that calcQmsFromRms returns for qes and
                // qts; the intermediate is not stored.
                double rmsCalc = AcousticFormulas.calcVelocity(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()),
                                                                                                 AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getQes()),
                                                                                          ValueExtKt.requireValue(this.getQts()), 0.0, 0.0, 0.0, 28, null), ValueExtKt.requireValue(this.getMms()), 0.0, 8, null);

                BehaviorSubject<Double> rxRMS = this.getRms();
                ValueExtKt.setValue(rxRMS, rmsCalc);

                BehaviorSubject<Double> rxBL = this.getBl();
                ValueExtKt.setValue(rxBL, AcousticFormulas.calcPowerInput(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()),
                                                                                        ValueExtKt.requireValue(this.getQes()), ValueExtKt.requireValue(this.getRe()), ValueExtKt.requireValue(this.getMms()), 0.0, 16, null));
            break;
            default:
                break;
        }
    }

    @Override
    public BehaviorSubject<SpeakerModel> getParametersType() {
        return parametersType;
    }

    @Override
    public BehaviorSubject<String> getFullName() {
        return fullName;
    }

    @Override
    public BehaviorSubject<ComplexityLevel> getComputationModel() {
        return computationModel;
    }

    @Override
    public BehaviorSubject<DetailLevel> getTsp() {
        return tsp;
    }

    @Override
    public BehaviorSubject<Long> getSpeakerId() {
        return speakerId;
    }

    @Override
    public BehaviorSubject<String> getSpeakerUuid() {
        return speakerUuid;
    }

    @Override
    public BehaviorSubject<SharingMode> getSpeakerSource() {
        return speakerSource;
    }

    @Override
    public BehaviorSubject<Double> getFs() {
        return fs;
    }

    @Override
    public BehaviorSubject<Double> getVas() {
        return vas;
    }

    @Override
    public BehaviorSubject<Double> getQts() {
        return qts;
    }

    @Override
    public BehaviorSubject<Double> getQms() {
        return qms;
    }

    @Override
    public BehaviorSubject<Double> getQes() {
        return qes;
    }

    @Override
    public BehaviorSubject<Double> getMmd() {
        return mmd;
    }

    @Override
    public BehaviorSubject<Double> getMms() {
        return mms;
    }
    @Override
    public BehaviorSubject<Double> getCms() {
        return cms;
    }

    @Override
    public BehaviorSubject<Double> getRms() {
        return rms;
    }
    @Override
    public BehaviorSubject<Double> getBl() {
        return bl;
    }

    @Override
    public BehaviorSubject<Double> getSd() {
        return sd;
    }

    @Override
    public BehaviorSubject<Double> getVd() {
        return vd;
    }

    @Override
    public BehaviorSubject<Double> getXMax() {
        return xMax;
    }

    @Override
    public BehaviorSubject<Integer> getPe() {
        return pe;
    }

    @Override
    public BehaviorSubject<Double> getSpl() {
        return spl;
    }

    @Override
    public BehaviorSubject<Double> getRe() {
        return re;
    }

    @Override
    public BehaviorSubject<Double> getLe() {
        return le;
    }

    @Override
    public BehaviorSubject<ConnectionTopology> getCoilsConnection() {
        return coilsConnection;
    }

    @Override
    public BehaviorSubject<Double> getSdv() {
        return sdv;
    }

    @Override
    public BehaviorSubject<Double> getCutOut() {
        return cutOut;
    }

    @Override
    public BehaviorSubject<Double> getDepth() {
        return depth;
    }

    @Override
    public BehaviorSubject<Double> getMagnetDiam() {
        return magnetDiam;
    }

    @Override
    public BehaviorSubject<ChamberLayout2> getSystem() {
        return system;
    }

    @Override
    public BehaviorSubject<DriveType> getSubSystem() {
        return subSystem;
    }

    @Override
    public BehaviorSubject<Integer> getCount() {
        return count;
    }

    @Override
    public BehaviorSubject<GroupingMode> getConnection() {
        return connection;
    }

    @Override
    public BehaviorSubject<Integer> getParallelCount() {
        return parallelCount;
    }

    @Override
    public BehaviorSubject<Integer> getSeriesCount() {
        return seriesCount;
    }

    @Override
    public BehaviorSubject<Double> getRec() {
        return rec;
    }

    @Override
    public BehaviorSubject<Double> getVasTotal() {
        return vasTotal;
    }

    @Override
    public BehaviorSubject<Double> getFsCalc() {
        return fsCalc;
    }

    @Override
    public BehaviorSubject<Double> getVasCalc() {
        return vasCalc;
    }

    @Override
    public BehaviorSubject<Double> getQtsCalc() {
        return qtsCalc;
    }

    public BehaviorSubject<Double> getQesCalc() {
        return qesCalc;
    }

    @Override
    public BehaviorSubject<Double> getC() {
        return c;
    }

    @Override
    public BehaviorSubject<Double> getRho() {
        return rho;
    }

    /**
     * super.initialize() runs first; both subscriptions made here go to getDepenBag() rather than
     * getDisposables().
     */
    @Override
    public void initialize() {
        super.initialize();
        //a multi system defaults to two speakers, a single one to one
        Observable<Integer> countObservable = getSystem().distinctUntilChanged().debounce(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS).observeOn(getMainScheduler()).skip(1L).map(it -> countForSystem(it));
        BehaviorSubject<Integer> rxCount = getCount();
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(countObservable, rxCount), getDepenBag());

        // Both inputs are BehaviorSubjects, so updateCalculations runs once right after
        // subscription and again on each change of either, always on the main scheduler.
        Disposable modelTypeSubscription = Observable.combineLatest(getComputationModel(), getParametersType(), ((model, type) -> pairOf(model, type)))
                                               .observeOn(getMainScheduler())
                                               .subscribe(it -> onModelAndTypeChanged(SpeakerViewModel.this, it));
        PredicateKt.evaluate(modelTypeSubscription, getDepenBag());
    }

    /**
     * Returns every bound value except tsp to its construction default; c, rho and the calc and
     * output subjects are left as they are.
     */
    @Override
    public void reset() {
        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        // model and type are reset first; the watcher from initialize picks up the change through
        // the main scheduler and rebuilds the calc feeders.
        ValueExtKt.setValue(rxComputationModel, ComplexityLevel.Simple);

        BehaviorSubject<SpeakerModel> rxParametersType = getParametersType();
        ValueExtKt.setValue(rxParametersType, SpeakerModel.ThieleSmall);

        clearAll();

        BehaviorSubject<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, 0d);

        BehaviorSubject<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, 0d);

        BehaviorSubject<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, 0d);

        BehaviorSubject<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, 0d);

        BehaviorSubject<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, 0d);

        BehaviorSubject<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, 0d);

        BehaviorSubject<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, 0d);

        BehaviorSubject<Double> rxCMS = getCms();
        ValueExtKt.setValue(rxCMS, 0d);

        BehaviorSubject<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, 0d);

        BehaviorSubject<Double> rxBL = getBl();
        ValueExtKt.setValue(rxBL, 0d);

        BehaviorSubject<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, 0d);

        BehaviorSubject<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, 0d);

        BehaviorSubject<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, 0d);

        BehaviorSubject<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, 0);

        BehaviorSubject<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, 0d);

        BehaviorSubject<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, 0d);

        BehaviorSubject<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, 0d);

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        BehaviorSubject<Double> rxSDV = getSdv();
        ValueExtKt.setValue(rxSDV, 0d);

        BehaviorSubject<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, 0d);

        BehaviorSubject<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, 0d);

        BehaviorSubject<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, 0d);

        BehaviorSubject<ChamberLayout2> rxSystem = getSystem();
        ValueExtKt.setValue(rxSystem, ChamberLayout2.single);

        BehaviorSubject<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, DriveType.simple);

        BehaviorSubject<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, 1);

        BehaviorSubject<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, GroupingMode.AllParallel);

        // Written after count and connection, whose subscription already sets parallel 1 and
        // series 0 for one speaker; these writes repeat those values explicitly.
        BehaviorSubject<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, 1);

        BehaviorSubject<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, 0);
    }

    /**
     * Touches only the identity of the loaded driver (name, id, uuid, source); all numeric
     * parameters keep their values. reset calls it between the model/type reset and the parameter
     * zeroing.
     */
    @Override
    public void clearAll() {
        //clears varying parameter values
        BehaviorSubject<String> rxFullName = getFullName();
        ValueExtKt.setValue(rxFullName, "");

        BehaviorSubject<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, 0L);

        BehaviorSubject<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, NullUuid.get());

        BehaviorSubject<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, SharingMode.Shared);
    }

    /**
     * Copies every bound value except fullName and tsp into the project; calc subjects, rec,
     * vasTotal, c and rho are not written. Each read uses requireValue, and doubles are narrowed
     * to float, so 0.1 comes back through loadFrom as 0.10000000149011612.
     */
    @Override
    public void writeTo(SpeakerProject cproj) {
        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        cproj.setComputationModel((ComplexityLevel) ValueExtKt.requireValue(rxComputationModel));

        BehaviorSubject<SpeakerModel> rxParametersType = getParametersType();
        cproj.setParametersType((SpeakerModel) ValueExtKt.requireValue(rxParametersType));

        BehaviorSubject<Long> rxSpeakerID = getSpeakerId();
        cproj.setSpeakerId(ValueExtKt.requireValue(rxSpeakerID));

        BehaviorSubject<String> rxSpeakerUUID = getSpeakerUuid();
        cproj.setSpeakerUuid(ValueExtKt.requireValue(rxSpeakerUUID));

        BehaviorSubject<SharingMode> rxSpeakerSource = getSpeakerSource();
        cproj.setSpeakerSource((SharingMode) ValueExtKt.requireValue(rxSpeakerSource));

        BehaviorSubject<Double> rxFS = getFs();
        cproj.setFs((float) ValueExtKt.requireValue(rxFS).doubleValue());

        BehaviorSubject<Double> rxVAS = getVas();
        cproj.setVas((float) ValueExtKt.requireValue(rxVAS).doubleValue());

        BehaviorSubject<Double> rxQTS = getQts();
        cproj.setQtsParam((float) ValueExtKt.requireValue(rxQTS).doubleValue());

        BehaviorSubject<Double> rxQMS = getQms();
        cproj.setQmsParam((float) ValueExtKt.requireValue(rxQMS).doubleValue());

        BehaviorSubject<Double> rxQES = getQes();
        cproj.setQes((float) ValueExtKt.requireValue(rxQES).doubleValue());

        BehaviorSubject<Double> rxMMS = getMms();
        cproj.setMms((float) ValueExtKt.requireValue(rxMMS).doubleValue());

        BehaviorSubject<Double> rxMMD = getMmd();
        cproj.setMmd((float) ValueExtKt.requireValue(rxMMD).doubleValue());

        BehaviorSubject<Double> rxCMS = getCms();
        cproj.setCms((float) ValueExtKt.requireValue(rxCMS).doubleValue());

        BehaviorSubject<Double> rxRMS = getRms();
        cproj.setRms((float) ValueExtKt.requireValue(rxRMS).doubleValue());

        BehaviorSubject<Double> rxBL = getBl();
        cproj.setBl((float) ValueExtKt.requireValue(rxBL).doubleValue());

        BehaviorSubject<Double> rxSD = getSd();
        cproj.setSd((float) ValueExtKt.requireValue(rxSD).doubleValue());

        BehaviorSubject<Double> rxVD = getVd();
        cproj.setVd((float) ValueExtKt.requireValue(rxVD).doubleValue());

        BehaviorSubject<Double> rxXMax = getXMax();
        cproj.setXMax((float) ValueExtKt.requireValue(rxXMax).doubleValue());

        BehaviorSubject<Integer> rxPE = getPe();
        cproj.setPowerPeak(ValueExtKt.requireValue(rxPE));

        BehaviorSubject<Double> rxSPL = getSpl();
        cproj.setSpl((float) ValueExtKt.requireValue(rxSPL).doubleValue());

        BehaviorSubject<Double> rxRE = getRe();
        cproj.setRe((float) ValueExtKt.requireValue(rxRE).doubleValue());

        BehaviorSubject<Double> rxLE = getLe();
        cproj.setLe((float) ValueExtKt.requireValue(rxLE).doubleValue());

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        cproj.setCoilsConnection((ConnectionTopology) ValueExtKt.requireValue(rxCoilsConnection));

        BehaviorSubject<Double> rxSDV = getSdv();
        cproj.setSdv((float) ValueExtKt.requireValue(rxSDV).doubleValue());

        BehaviorSubject<Double> rxCutOut = getCutOut();
        cproj.setCutOut((float) ValueExtKt.requireValue(rxCutOut).doubleValue());

        BehaviorSubject<Double> rxDepth = getDepth();
        cproj.setDepth((float) ValueExtKt.requireValue(rxDepth).doubleValue());

        BehaviorSubject<Double> rxMagDiam = getMagnetDiam();
        cproj.setMagnetDiam((float) ValueExtKt.requireValue(rxMagDiam).doubleValue());

        BehaviorSubject<ChamberLayout2> rxSystem = getSystem();
        cproj.setSpeakerNumType((ChamberLayout2) ValueExtKt.requireValue(rxSystem));

        BehaviorSubject<DriveType> rxSubSystem = getSubSystem();
        cproj.setSpeakerNumSubType((DriveType) ValueExtKt.requireValue(rxSubSystem));

        BehaviorSubject<Integer> rxCount = getCount();
        cproj.setSpeakerNumMult(ValueExtKt.requireValue(rxCount));

        BehaviorSubject<GroupingMode> rxConnection = getConnection();
        cproj.setSpeakersConnection((GroupingMode) ValueExtKt.requireValue(rxConnection));

        BehaviorSubject<Integer> rxParallelCount = getParallelCount();
        cproj.setParallelCount(ValueExtKt.requireValue(rxParallelCount));

        BehaviorSubject<Integer> rxSeriesCount = getSeriesCount();
        cproj.setSeriesCount(ValueExtKt.requireValue(rxSeriesCount));
    }

    /**
     * For the Complex model the missing parameter set is derived first, so that when mmd is then
     * filled from mms and sd it uses an mms that the ThieleSmall branch may just have recomputed.
     */
    @Override
    public void commit() {
        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        if (ValueExtKt.requireValue(rxComputationModel) == ComplexityLevel.Complex) {
            BehaviorSubject<SpeakerModel> rxParametersType = getParametersType();
            SpeakerModel parametersType = (SpeakerModel) ValueExtKt.requireValue(rxParametersType);
            updateForParametersType(parametersType);
        }

        //derive MMD from MMS and SD while it is unset
        BehaviorSubject<Double> rxMMD = getMmd();
        Double mmdValue = ValueExtKt.requireValue(rxMMD);
        // Only an mmd of exactly 0 is replaced, so any nonzero value, from loading or user entry,
        // is kept; setFromSettings stores 0 so the next commit fills it.
        if (mmdValue != null && mmdValue == 0d) {
            ValueExtKt.setValue(rxMMD, AcousticFormulas.INSTANCE.calcAttenuation(ValueExtKt.requireValue(getMms()), ValueExtKt.requireValue(getSd())));
        }
    }

    /**
     * Loads a subset of what loadFrom reads: parametersType, fullName, sdv, cutOut, depth,
     * magnetDiam and subSystem are left unchanged, and coilsConnection is always reset to Single.
     */
    @Override
    public void readFrom(SpeakerSettings cproj) {
        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        ValueExtKt.setValue(rxComputationModel, cproj.getComputationModel());

        BehaviorSubject<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, (long) cproj.getSpeakerId());

        BehaviorSubject<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, cproj.getUuid());

        BehaviorSubject<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, cproj.getSource());

        BehaviorSubject<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, cproj.getFs());

        BehaviorSubject<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, cproj.getVas());

        BehaviorSubject<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, cproj.getQts());

        BehaviorSubject<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, cproj.getQms());

        BehaviorSubject<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, cproj.getQes());

        BehaviorSubject<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, cproj.getMmd());

        BehaviorSubject<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, cproj.getMms());

        BehaviorSubject<Double> rxCMS = getCms();
        ValueExtKt.setValue(rxCMS, cproj.getCms());

        BehaviorSubject<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, cproj.getRms());

        BehaviorSubject<Double> rxBL = getBl();
        ValueExtKt.setValue(rxBL, cproj.getBl());

        BehaviorSubject<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, cproj.getSd());

        BehaviorSubject<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, cproj.getVd());

        BehaviorSubject<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, cproj.getXMax());

        BehaviorSubject<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, cproj.getPowerPeak());

        BehaviorSubject<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, cproj.getSpl());

        BehaviorSubject<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, cproj.getRe());

        BehaviorSubject<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, cproj.getLe());

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        BehaviorSubject<ChamberLayout2> rxSystem = getSystem();
        // system is written before count and connection because a switch into single makes the
        // constructor's subscription set count 1 and connection AllParallel at once; writing the
        // settings' count afterwards keeps its value.
        ValueExtKt.setValue(rxSystem, cproj.getSpeakerNumType());

        BehaviorSubject<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, cproj.getSpeakerNumMult());

        BehaviorSubject<GroupingMode> rxConnection = getConnection();
        // Writing connection runs the count/connection subscription, which recomputes the branch
        // counts and turns a Custom connection with fewer than three speakers into AllParallel;
        // the parallel and series writes that follow then take the stored counts.
        ValueExtKt.setValue(rxConnection, cproj.getSpeakersConnection());

        BehaviorSubject<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, cproj.getParallelCount());

        BehaviorSubject<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, cproj.getSeriesCount());
    }

    /**
     * Reverse of writeTo: every field writeTo stores is read back with floats widened to double,
     * and the same system-before-count and connection-before-branch-count order as readFrom
     * applies.
     */
    @Override
    public void loadFrom(SpeakerProject cproj) {
        BehaviorSubject<ComplexityLevel> rxComputationModel = getComputationModel();
        ValueExtKt.setValue(rxComputationModel, cproj.getComputationModel());

        BehaviorSubject<SpeakerModel> rxParametersType = getParametersType();
        ValueExtKt.setValue(rxParametersType, cproj.getParametersType());

        BehaviorSubject<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, cproj.getSpeakerId());

        BehaviorSubject<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, cproj.getSpeakerUuid());

        BehaviorSubject<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, cproj.getSpeakerSource());

        //the name is only known for a stored driver
        BehaviorSubject<String> rxFullName = getFullName();
        // Both conditions are needed: with a driver but speakerId 0 the name is cleared; otherwise
        // it is getManufName() and getName() joined by a single space.
        if (cproj.getDriver() != null && cproj.getSpeakerId() != 0L) {
            ValueExtKt.setValue(rxFullName, cproj.getDriver().getManufName() + " " + cproj.getDriver().getName());
        } else {
            ValueExtKt.setValue(rxFullName, "");
        }

        BehaviorSubject<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, (double) cproj.getFs());

        BehaviorSubject<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, (double) cproj.getVas());

        BehaviorSubject<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, (double) cproj.getQtsParam());

        BehaviorSubject<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, (double) cproj.getQmsParam());

        BehaviorSubject<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, (double) cproj.getQes());

        BehaviorSubject<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, (double) cproj.getMms());

        BehaviorSubject<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, (double) cproj.getMmd());

        BehaviorSubject<Double> rxCMS = getCms();
        ValueExtKt.setValue(rxCMS, (double) cproj.getCms());

        BehaviorSubject<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, (double) cproj.getRms());

        BehaviorSubject<Double> rxBL = getBl();
        ValueExtKt.setValue(rxBL, (double) cproj.getBl());

        BehaviorSubject<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, (double) cproj.getSd());

        BehaviorSubject<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, (double) cproj.getVd());

        BehaviorSubject<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, (double) cproj.getXMax());

        BehaviorSubject<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, cproj.getPowerPeak());

        BehaviorSubject<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, (double) cproj.getSpl());

        BehaviorSubject<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, (double) cproj.getRe());

        BehaviorSubject<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, (double) cproj.getLe());

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, cproj.getCoilsConnection());

        BehaviorSubject<Double> rxSDV = getSdv();
        ValueExtKt.setValue(rxSDV, (double) cproj.getSdv());

        BehaviorSubject<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, (double) cproj.getCutOut());

        BehaviorSubject<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, (double) cproj.getDepth());

        BehaviorSubject<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, (double) cproj.getMagnetDiam());

        BehaviorSubject<ChamberLayout2> rxSystem = getSystem();
        ValueExtKt.setValue(rxSystem, cproj.getSpeakerNumType());

        BehaviorSubject<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, cproj.getSpeakerNumSubType());

        BehaviorSubject<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, cproj.getSpeakerNumMult());

        BehaviorSubject<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, cproj.getSpeakersConnection());

        BehaviorSubject<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, cproj.getParallelCount());

        BehaviorSubject<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, cproj.getSeriesCount());
    }

    /**
     * Copies a driver's values over the current ones and resets the layout to one speaker in
     * single, simple, AllParallel form; computationModel, parametersType and tsp are kept. driver
     * must not be null, since it is dereferenced at once.
     */
    @Override
    public void setFromSettings(Driver driver,
                                boolean new_speaker) {
        // For a new speaker dispose() runs before any write and initialize() only after the last,
        // so its count pipeline skips the single system just set and its model/type watcher sees
        // the final values. Without the flag the existing subscriptions react to each write as it
        // happens.
        if (new_speaker)
            dispose();

        BehaviorSubject<String> rxFullName = getFullName();
        ValueExtKt.setValue(rxFullName, driver.getManufName() + " " + driver.getName());

        BehaviorSubject<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, driver.getId());

        BehaviorSubject<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, driver.getUuid());

        BehaviorSubject<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, SharingMode.Shared);

        BehaviorSubject<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, (double) driver.getFs());

        BehaviorSubject<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, (double) driver.getVas());

        BehaviorSubject<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, (double) driver.getQts());

        BehaviorSubject<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, (double) driver.getQms());

        BehaviorSubject<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, (double) driver.getQes());

        BehaviorSubject<Double> rxMMD = getMmd();
        // mmd is stored as 0 rather than taken from the driver, so the next commit derives it from
        // mms and sd.
        ValueExtKt.setValue(rxMMD, 0.0);

        BehaviorSubject<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, (double) driver.getMms());

        BehaviorSubject<Double> rxCMS = getCms();
        ValueExtKt.setValue(rxCMS, (double) driver.getCms());

        BehaviorSubject<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, (double) driver.getRms());

        BehaviorSubject<Double> rxBL = getBl();
        ValueExtKt.setValue(rxBL, (double) driver.getBl());

        BehaviorSubject<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, (double) driver.getSd());

        BehaviorSubject<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, (double) driver.getVd());

        BehaviorSubject<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, (double) driver.getXMax2());

        BehaviorSubject<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, driver.getPowerPeak());

        BehaviorSubject<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, (double) driver.getSpl2());

        BehaviorSubject<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, (double) driver.getRe());

        BehaviorSubject<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, (double) driver.getLe());

        BehaviorSubject<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        BehaviorSubject<Double> rxSDV = getSdv();
        // A zero sdv falls back to getSdvAlternate(); for example sdv 0 with an alternate of 12
        // stores 12.0, while any nonzero sdv is used as is.
        ValueExtKt.setValue(rxSDV, (double) ((driver.getSdv() == 0) ? driver.getSdvAlternate() : driver.getSdv()));

        BehaviorSubject<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, (double) driver.getCutOut());

        BehaviorSubject<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, (double) driver.getDepth());

        BehaviorSubject<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, (double) driver.getMagnetDiam());

        BehaviorSubject<ChamberLayout2> rxSystem = getSystem();
        // system is set to single before count, so the constructor's subscription forcing count 1
        // fires first and the explicit count 1 below agrees with it.
        ValueExtKt.setValue(rxSystem, ChamberLayout2.single);

        BehaviorSubject<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, DriveType.simple);

        BehaviorSubject<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, 1);

        BehaviorSubject<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, GroupingMode.AllParallel);

        BehaviorSubject<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, 1);

        BehaviorSubject<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, 0);

        if (new_speaker)
            initialize();
    }
}
