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

import e.a.a.b.e_2;
import e.a.a.b.h_2;
import e.a.a.c.c_2;
import e.a.a.j.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.c0.m;

/**
 * View model for one driver: every parameter is an observable field registered with the binder
 * under a key. The constructor keeps speaker count, connection and the derived outputs consistent
 * with each other.
 */
public final class SpeakerViewModel extends BaseBinder implements PassiveSource {

    /**
     * Holds only the subscriptions made by updateCalculations. It is emptied on every model or
     * type change, so at any time one set of sources feeds the hidden values.
     */
    private e.a.a.c.a_2 subscriptions = new e.a.a.c.a_2();

    private final a_2<ComplexityLevel>         computationModel = a_2.u0(ComplexityLevel.Simple);
    private final a_2<DetailLevel>             tsp = a_2.u0(DetailLevel.Simple);
    private final a_2<SpeakerModel>            parametersType = a_2.u0(SpeakerModel.ThieleSmall);
    private final a_2<String>                  fullName = a_2.u0("");
    private final a_2<Long>                    speakerId = a_2.u0((long) 0);
    private final a_2<String>                  speakerUuid = a_2.u0(NullUuid.get());
    private final a_2<SharingMode>     speakerSource = a_2.u0(SharingMode.Shared);
    private final a_2<Double>                  fs = a_2.u0((double) 0);
    private final a_2<Double>                  vas = a_2.u0((double) 0);
    private final a_2<Double>                  qts = a_2.u0((double) 0);
    private final a_2<Double>                  qms = a_2.u0((double) 0);
    private final a_2<Double>                  qes = a_2.u0((double) 0);
    private final a_2<Double>                  mmd = a_2.u0((double) 0);
    private final a_2<Double>                  mms = a_2.u0((double) 0);
    private final a_2<Double>                  cms = a_2.u0((double) 0);
    private final a_2<Double>                  rms = a_2.u0((double) 0);
    private final a_2<Double>                  bl = a_2.u0((double) 0);
    private final a_2<Double>                  sd = a_2.u0((double) 0);
    private final a_2<Double>                  vd = a_2.u0((double) 0);
    private final a_2<Double>                  xMax = a_2.u0((double) 0);
    private final a_2<Integer>                 pe = a_2.u0(0);
    private final a_2<Double>                  spl = a_2.u0((double) 0);
    private final a_2<Double>                  re = a_2.u0((double) 0);
    private final a_2<Double>                  le = a_2.u0((double) 0);
    private final a_2<ConnectionTopology> coilsConnection = a_2.u0(ConnectionTopology.Single);
    private final a_2<Double>                  sdv = a_2.u0((double) 0);
    private final a_2<Double>                  cutOut = a_2.u0((double) 0);
    private final a_2<Double>                  depth = a_2.u0((double) 0);
    private final a_2<Double>                  magnetDiam = a_2.u0((double) 0);
    private final a_2<ChamberLayout2>                  system = a_2.u0(ChamberLayout2.single);
    private final a_2<DriveType> subSystem = a_2.u0(DriveType.simple);
    private final a_2<Integer>                 count = a_2.u0(1);
    private final a_2<GroupingMode>     connection = a_2.u0(GroupingMode.AllParallel);
    private final a_2<Integer>                 parallelCount = a_2.u0(0);
    private final a_2<Integer>                 seriesCount = a_2.u0(0);

    /**
     * Outputs only. rec follows the hidden fs, qts and qes values, and vasTotal follows the hidden
     * vas together with system, count and the chart's axis mode.
     */
    private final a_2<Double>                  rec = a_2.u0((double) 0);
    private final a_2<Double>                  vasTotal = a_2.u0((double) 0);

    //Hidden calculated parameters
    private final a_2<Double>                  fsCalc = a_2.u0((double) 0);
    /**
     * In the Complex ElectroMechanical combination these four are computed from the mechanical
     * fields. In every other combination they track fs, vas, qts and qes through bind.
     */
    private final a_2<Double>                  vasCalc = a_2.u0((double) 0);
    private final a_2<Double>                  qtsCalc = a_2.u0((double) 0);
    private final a_2<Double>                  qesCalc = a_2.u0((double) 0);

    /**
     * No key is bound to c or rho and nothing here writes them, so they keep these seeds. They are
     * still watched as inputs of the Complex ElectroMechanical recalculation.
     */
    private final a_2<Double>                  c = a_2.u0(346.1);
    private final a_2<Double>                  rho = a_2.u0(1.184);

    public SpeakerViewModel(Preferences preferences,
                            PlotView chart,
                            h_2 bindScheduler) {
        super(preferences, bindScheduler);

        // Several binding keys differ from the field names: id, uuid, source, speakerNumType,
        // speakerNumSubType, speakerNumMult and speakerConnection. Match these keys, not the field
        // names, when renaming.
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        bindEnum("computationModel", rxComputationModel, ComplexityLevel.Simple, ComputationModelMapper.INSTANCE);
        a_2<DetailLevel> rxTSP = this.getTsp();
        bindEnum("tsp", rxTSP, DetailLevel.Simple, TspMapper.INSTANCE);
        a_2<SpeakerModel> rxParametersType = getParametersType();
        bindEnum("parametersType", rxParametersType, SpeakerModel.ThieleSmall, ParametersTypeMapper.INSTANCE);

        a_2<String> rxFullName = this.getFullName();
        BaseBinder.bindStringDefault(this, "fullName", rxFullName, null, 4, null);

        a_2<Long> rxSpeakerID = this.getSpeakerId();
        BaseBinder.bindLong(this, "id", rxSpeakerID, (long) 0, 4, null);

        a_2<String> rxSpeakerUUID = this.getSpeakerUuid();
        bindString("uuid", rxSpeakerUUID, NullUuid.get());

        a_2<SharingMode> rxSpeakerSource = this.getSpeakerSource();
        bindEnum("source", rxSpeakerSource, SharingMode.Shared, SpeakerSourceMapper.INSTANCE);

        a_2<Double> rxFS = this.getFs();
        BaseBinder.bindDouble(this, "fs", rxFS,                             0d, 4, null);

        a_2<Double> rxVAS = this.getVas();
        BaseBinder.bindDouble(this, "vas", rxVAS,                           0d, 4, null);

        a_2<Double> rxQTS = this.getQts();
        BaseBinder.bindDouble(this, "qts", rxQTS,                           0d, 4, null);

        a_2<Double> rxQMS = this.getQms();
        BaseBinder.bindDouble(this, "qms", rxQMS,                           0d, 4, null);

        a_2<Double> rxQES = this.getQes();
        BaseBinder.bindDouble(this, "qes", rxQES,                           0d, 4, null);

        a_2<Double> rxMMS = this.getMms();
        BaseBinder.bindDouble(this, "mms", rxMMS,                           0d, 4, null);

        a_2<Double> rxMMD = this.getMmd();
        BaseBinder.bindDouble(this, "mmd", rxMMD,                           0d, 4, null);

        // getYield returns the cms field, so this binds cms.
        a_2<Double> rxCMS = this.getYield();
        BaseBinder.bindDouble(this, "cms", rxCMS,                           0d, 4, null);

        a_2<Double> rxRMS = this.getRms();
        BaseBinder.bindDouble(this, "rms", rxRMS,                           0d, 4, null);

        // getDepth2 returns the bl field, so this binds bl.
        a_2<Double> rxBL = this.getDepth2();
        BaseBinder.bindDouble(this, "bl", rxBL,                             0d, 4, null);

        a_2<Double> rxSD = this.getSd();
        BaseBinder.bindDouble(this, "sd", rxSD,                             0d, 4, null);

        a_2<Double> rxVD = this.getVd();
        BaseBinder.bindDouble(this, "vd", rxVD,                             0d, 4, null);

        a_2<Double> rxXMax = this.getXMax();
        BaseBinder.bindDouble(this, "xMax", rxXMax,                         0d, 4, null);

        a_2<Integer> rxPE = this.getPe();
        BaseBinder.bindIntDefault(this, "pe", rxPE,                         0, 4, null);

        a_2<Double> rxSPL = this.getSpl();
        BaseBinder.bindDouble(this, "spl", rxSPL,                           0d, 4, null);

        a_2<Double> rxRE = this.getRe();
        BaseBinder.bindDouble(this, "re", rxRE,                             0d, 4, null);

        a_2<Double> rxLE = this.getLe();
        BaseBinder.bindDouble(this, "le", rxLE,                             0d, 4, null);

        a_2<ConnectionTopology> rxCoilsConnection = this.getCoilsConnection();
        bindEnum("coilsConnection", rxCoilsConnection, ConnectionTopology.Single, CoilsConnectionMapper.INSTANCE);

        a_2<Double> rxSDV = this.getSdv();
        BaseBinder.bindDouble(this, "sdv", rxSDV,                           0d, 4, null);

        a_2<Double> rxCutOut = this.getCutOut();
        BaseBinder.bindDouble(this, "cutOut", rxCutOut,                     0d, 4, null);

        a_2<Double> rxDepth = this.getDepth();
        BaseBinder.bindDouble(this, "depth", rxDepth,                       0d, 4, null);

        a_2<Double> rxMagDiam = this.getMagnetDiam();
        BaseBinder.bindDouble(this, "magnetDiam", rxMagDiam,                0d, 4, null);

        a_2<ChamberLayout2> rxSystem = this.getSystem();
        bindEnum("speakerNumType", rxSystem, ChamberLayout2.single, SystemTypeMapper.INSTANCE);

        a_2<DriveType> rxSubSystem = this.getSubSystem();
        bindEnum("speakerNumSubType", rxSubSystem, DriveType.simple, SubSystemTypeMapper.INSTANCE);

        a_2<Integer> rxCount = this.getCount();
        bindInt("speakerNumMult", rxCount,                                      1);

        a_2<GroupingMode> rxConnection = this.getConnection();
        bindEnum("speakerConnection", rxConnection, GroupingMode.AllParallel, ConnectionMapper.INSTANCE);

        a_2<Integer> rxParallelCount = this.getParallelCount();
        bindInt("parallelCount", rxParallelCount,                               1);

        a_2<Integer> rxSeriesCount = this.getSeriesCount();
        bindInt("seriesCount", rxSeriesCount,                                   0);

        // rec is recomputed from the three hidden values, so it reflects whichever source
        // updateCalculations has wired to them.
        e_2<Double> receiverObservable = e_2.n(getFsCalc(), getQtsCalc(), getQesCalc(), ((fs, qts, qes) -> computeReceiver(fs, qts, qes)));
        a_2<Double> rxRec = this.getRec();
        // Registered with getDisposables rather than the session disposables, so this binding
        // survives dispose() and initialize() cycles.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(receiverObservable, rxRec), getDisposables());

        // Keeps parallelCount and seriesCount in line with count and connection. Separate clears
        // both counts. AllParallel or AllSeries puts the whole count on one side, for example
        // count 4 with AllSeries gives parallel 0 and series 4. Custom is kept only from three
        // speakers up.
        c_2 countConnectionSubscription = e_2.o(getCount(), getConnection(), ((count, connection) -> pairCountConnection(count, connection))).d0(it -> {
            if (it.d() == GroupingMode.Separate) {
                getParallelCount().e(0);
                getSeriesCount().e(0);
            } else if (it.d() == GroupingMode.Custom) {
                // Custom with fewer than three speakers falls back to AllParallel, for example
                // count 2 gives parallel 2 and series 0. With three or more, the counts already
                // set are left alone.
                if (it.c() < 3) {
                    getConnection().e(GroupingMode.AllParallel);
                    getParallelCount().e(it.c());
                    getSeriesCount().e(0);
                }
            } else {
                //switch to all series/parallel config
                getParallelCount().e(it.d() == GroupingMode.AllParallel ? it.c() : Integer.valueOf(0));
                getSeriesCount().e(it.d() == GroupingMode.AllSeries   ? it.c() : Integer.valueOf(0));
            }
        });
        PredicateKt.evaluate(countConnectionSubscription, getDisposables());

        // Only a switch to the single layout triggers this. It forces one speaker connected all in
        // parallel.
        c_2 systemTypeSubscription = getSystem()
                                             .F(it -> it == ChamberLayout2.single)
                                             .w()
                                             .d0(it -> {
                                                getConnection().e(GroupingMode.AllParallel);
                                                getCount().e(1);
                                             });
        PredicateKt.evaluate(systemTypeSubscription, getDisposables());

        // The axis mode comes from the chart, so without a chart vasTotal is never derived here
        // and keeps its initial 0.
        if (chart != null) {
            e_2 totalVASObservable = e_2.m(getVasCalc(), getSystem(), getCount(), chart.getAxisMode(),
                    ((vas, s, c, sb) -> computeVas(vas, s, c, sb)));
            a_2<Double> rxVASTotal = this.getVasTotal();
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(totalVASObservable, rxVASTotal), getDisposables());
        }
    }

    /**
     * multi maps to two speakers and every other layout maps to one.
     */
    private static Integer countForSystem(ChamberLayout2 mode) {
        return mode == ChamberLayout2.multi ? 2 : 1;
    }

    private static kotlin.q<ComplexityLevel, SpeakerModel> pairOf(ComplexityLevel a, SpeakerModel b) {
        return new kotlin.q<>(a, b);
    }

    private static void onModelAndTypeChanged(SpeakerViewModel vm, kotlin.q<ComplexityLevel,SpeakerModel> it) {
        vm.updateCalculations(it.c(), it.d());
    }

    /**
     * Chooses what feeds the hidden values. Complex with ElectroMechanical recomputes them from
     * the mechanical inputs, and any other pairing copies the plain Thiele-Small fields.
     */
    private void updateCalculations(ComplexityLevel model,
                                    SpeakerModel type) {

        // Must run first, or bindings from the previous mode would keep writing the hidden values
        // alongside the new ones.
        subscriptions.d();

        if (model == ComplexityLevel.Complex && type == SpeakerModel.ElectroMechanical) {

            // Any change to one of these eight inputs triggers a full recalculation. Each input is
            // given its own ToleranceComparator argument.
            List<e_2> subs = m.h(
            //extended parameters for this mode
            new e_2[] {
                            getYield().x(new ToleranceComparator<>(3)),
                            getMms().x(new ToleranceComparator<>(1)),
                            getDepth2().x(new ToleranceComparator<>(1)),
                            getRms().x(new ToleranceComparator<>(3)),
                            getSd().x(new ToleranceComparator<>(1)),
                            getRe().x(new ToleranceComparator<>(2)),
                            getRho().x(new ToleranceComparator<>(3)),
                            getC().x(new ToleranceComparator<>(1))
                    });

            // The merged value only triggers the work: recalculateMechanics ignores it and
            // re-reads every input.
            c_2 mergeSubscription = e_2.S(subs)
                                                     .u(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS)
                                                     .T(getMainScheduler())
                                                     .d0(trigger -> recalculateMechanics(SpeakerViewModel.this, (Double) trigger));
            PredicateKt.evaluate(mergeSubscription, subscriptions);

        } else {

            a_2<Double> rxFS = this.getFs();
            a_2<Double> rxFSCalc = this.getFsCalc();
            bind(rxFS, rxFSCalc, subscriptions);

            a_2<Double> rxVAS = this.getVas();
            a_2<Double> rxVASCalc = this.getVasCalc();
            bind(rxVAS, rxVASCalc, subscriptions);

            a_2<Double> rxQTS = this.getQts();
            a_2<Double> rxQTSCalc = this.getQtsCalc();
            bind(rxQTS, rxQTSCalc, subscriptions);

            a_2<Double> rxQES = this.getQes();
            a_2<Double> rxQESCalc = this.getQesCalc();
            bind(rxQES, rxQESCalc, subscriptions);
        }
    }

    /**
     * Fills the hidden values from the mechanical fields. fsCalc is written first because qesCalc
     * and the local qms both read it back.
     */
    private static void recalculateMechanics(SpeakerViewModel vm, Double trigger) {
        a_2<Double> rxFSCalc = vm.getFsCalc();
        ValueExtKt.setValue(rxFSCalc, AcousticFormulas.INSTANCE.calcPeriod(ValueExtKt.requireValue(vm.getYield()), ValueExtKt.requireValue(vm.getMms())));

        a_2<Double> rxVASCalc = vm.getVasCalc();
        ValueExtKt.setValue(rxVASCalc, AcousticFormulas.calcMechanicalImpedance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(vm.getYield()),
                                                                                       ValueExtKt.requireValue(vm.getSd()),
                                                                            0.0, 0.0, 0.0, ValueExtKt.requireValue(vm.getRho()), ValueExtKt.requireValue(vm.getC()), 28, null));

        a_2<Double> rxQESCalc = vm.getQesCalc();
        ValueExtKt.setValue(rxQESCalc, AcousticFormulas.calcForce(AcousticFormulas.INSTANCE, 0.0, 0.0, 0.0, ValueExtKt.requireValue(vm.getFsCalc()),
                                                                                0.0, ValueExtKt.requireValue(vm.getDepth2()), ValueExtKt.requireValue(vm.getYield()), ValueExtKt.requireValue(vm.getRe()), 23, null));

        // This qms value is kept local and never stored in the qms field.
        double qmsCalc = AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, 0.0, 0.0,
                                                                                  ValueExtKt.requireValue(vm.getFsCalc()),
                                                                                  ValueExtKt.requireValue(vm.getRms()),
                                                                                  ValueExtKt.requireValue(vm.getYield()), 3, null);

        a_2<Double> rxQTSCalc = vm.getQtsCalc();
        ValueExtKt.setValue(rxQTSCalc, AcousticFormulas.INSTANCE.calcParallelResistance(ValueExtKt.requireValue(vm.getQes()), qmsCalc));
    }

    /**
     * Delegates to PortTuning.clampedRatio with the three hidden values.
     */
    private static Double computeReceiver(Double fs, Double qts, Double qes) {
        return PortTuning.Companion.clampedRatio(fs, qts, qes);
    }

    private static kotlin.q<Integer, GroupingMode> pairCountConnection(Integer a, GroupingMode b) {
        return new kotlin.q<>(a, b);
    }

    /**
     * The axis mode is passed ahead of the count, which differs from this method's parameter
     * order.
     */
    private static Double computeVas(Double vas, ChamberLayout2 s, Integer c, ChamberLayout sb) {
        return PortTuning.Companion.scaledByCount(PortTuning.Companion, vas, s, sb, c, false, 16, null);
    }

    /**
     * Rewrites one parameter family from the other. Order matters. In ElectroMechanical, fs is
     * written before qes and the local qms read it, and qes before qts reads it. In ThieleSmall,
     * cms is written before mms reads it, and mms before rms and bl read it.
     */
    private void updateForParametersType(SpeakerModel type) {
        switch (type) {
            case ElectroMechanical:
                //derive the Thiele-Small parameters from the electro-mechanical ones
                a_2<Double> rxFS = this.getFs();
                // fs is written back from cms and mms, replacing whatever fs held.
                ValueExtKt.setValue(rxFS, AcousticFormulas.INSTANCE.calcPeriod(ValueExtKt.requireValue(this.getYield()), ValueExtKt.requireValue(this.getMms())));

                a_2<Double> rxVAS = this.getVas();
                ValueExtKt.setValue(rxVAS, AcousticFormulas.calcMechanicalImpedance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getYield()),
                                                                                           ValueExtKt.requireValue(this.getSd()),
                                                                                0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getRho()), ValueExtKt.requireValue(this.getC()), 28, null));

                a_2<Double> rxQES = this.getQes();
                ValueExtKt.setValue(rxQES, AcousticFormulas.calcForce(AcousticFormulas.INSTANCE, 0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getFs()),
                                                                                0.0, ValueExtKt.requireValue(this.getDepth2()), ValueExtKt.requireValue(this.getYield()), ValueExtKt.requireValue(this.getRe()), 23, null));

                // As in recalculateMechanics, qms is only a local step toward qts.
                double qmsCalc = AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, 0.0, 0.0, ValueExtKt.requireValue(this.getFs()),
                                                                                             ValueExtKt.requireValue(this.getRms()), ValueExtKt.requireValue(this.getYield()), 3, null);

                a_2<Double> rxQTS = this.getQts();
                ValueExtKt.setValue(rxQTS, AcousticFormulas.INSTANCE.calcParallelResistance(ValueExtKt.requireValue(this.getQes()), qmsCalc));
                break;
            case ThieleSmall:
                //derive the electro-mechanical parameters from the Thiele-Small ones
                a_2<Double> rxCMS = this.getYield();
                // cms comes first because mms, and through it rms and bl, depend on it.
                ValueExtKt.setValue(rxCMS, AcousticFormulas.calcCompliance(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()), 0.0,
                                                                                        ValueExtKt.requireValue(this.getVas()),
                                                                                        ValueExtKt.requireValue(this.getSd()),
                                                                               0.0, 0.0, 0.0, ValueExtKt.requireValue(this.getRho()), ValueExtKt.requireValue(this.getC()), 114, null));

                a_2<Double> rxMMS = this.getMms();
                ValueExtKt.setValue(rxMMS, AcousticFormulas.calcMassLoad(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()), ValueExtKt.requireValue(this.getYield()), 0.0, 0.0, 0.0, 0.0, 0.0, 124, null));

                // rms uses the mms written just above, not the value held before this call.
                double rmsCalc = AcousticFormulas.calcVelocity(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()),
                                                                                                 AcousticFormulas.calcQmsFromRms(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getQes()),
                                                                                          ValueExtKt.requireValue(this.getQts()), 0.0, 0.0, 0.0, 28, null), ValueExtKt.requireValue(this.getMms()), 0.0, 8, null);

                a_2<Double> rxRMS = this.getRms();
                ValueExtKt.setValue(rxRMS, rmsCalc);

                a_2<Double> rxBL = this.getDepth2();
                ValueExtKt.setValue(rxBL, AcousticFormulas.calcPowerInput(AcousticFormulas.INSTANCE, ValueExtKt.requireValue(this.getFs()),
                                                                                        ValueExtKt.requireValue(this.getQes()), ValueExtKt.requireValue(this.getRe()), ValueExtKt.requireValue(this.getMms()), 0.0, 16, null));
            break;
            // Other SpeakerModel values leave every field unchanged.
            default:
                break;
        }
    }

    @Override
    public a_2<SpeakerModel> getParametersType() {
        return parametersType;
    }

    @Override
    public a_2<String> getFullName() {
        return fullName;
    }

    @Override
    public a_2<ComplexityLevel> getComputationModel() {
        return computationModel;
    }

    @Override
    public a_2<DetailLevel> getTsp() {
        return tsp;
    }

    @Override
    public a_2<Long> getSpeakerId() {
        return speakerId;
    }

    @Override
    public a_2<String> getSpeakerUuid() {
        return speakerUuid;
    }

    @Override
    public a_2<SharingMode> getSpeakerSource() {
        return speakerSource;
    }

    @Override
    public a_2<Double> getFs() {
        return fs;
    }

    @Override
    public a_2<Double> getVas() {
        return vas;
    }

    @Override
    public a_2<Double> getQts() {
        return qts;
    }

    @Override
    public a_2<Double> getQms() {
        return qms;
    }

    @Override
    public a_2<Double> getQes() {
        return qes;
    }

    @Override
    public a_2<Double> getMmd() {
        return mmd;
    }

    @Override
    public a_2<Double> getMms() {
        return mms;
    }

    /**
     * Holds cms despite the method name. Every read and write of cms in this class goes through
     * here.
     */
    @Override
    public a_2<Double> getYield() {
        return cms;
    }

    @Override
    public a_2<Double> getRms() {
        return rms;
    }

    /**
     * Holds bl despite the method name. Every read and write of bl in this class goes through
     * here.
     */
    @Override
    public a_2<Double> getDepth2() {
        return bl;
    }

    @Override
    public a_2<Double> getSd() {
        return sd;
    }

    @Override
    public a_2<Double> getVd() {
        return vd;
    }

    @Override
    public a_2<Double> getXMax() {
        return xMax;
    }

    @Override
    public a_2<Integer> getPe() {
        return pe;
    }

    @Override
    public a_2<Double> getSpl() {
        return spl;
    }

    @Override
    public a_2<Double> getRe() {
        return re;
    }

    @Override
    public a_2<Double> getLe() {
        return le;
    }

    @Override
    public a_2<ConnectionTopology> getCoilsConnection() {
        return coilsConnection;
    }

    @Override
    public a_2<Double> getSdv() {
        return sdv;
    }

    @Override
    public a_2<Double> getCutOut() {
        return cutOut;
    }

    @Override
    public a_2<Double> getDepth() {
        return depth;
    }

    @Override
    public a_2<Double> getMagnetDiam() {
        return magnetDiam;
    }

    @Override
    public a_2<ChamberLayout2> getSystem() {
        return system;
    }

    @Override
    public a_2<DriveType> getSubSystem() {
        return subSystem;
    }

    @Override
    public a_2<Integer> getCount() {
        return count;
    }

    @Override
    public a_2<GroupingMode> getConnection() {
        return connection;
    }

    @Override
    public a_2<Integer> getParallelCount() {
        return parallelCount;
    }

    @Override
    public a_2<Integer> getSeriesCount() {
        return seriesCount;
    }

    @Override
    public a_2<Double> getRec() {
        return rec;
    }

    @Override
    public a_2<Double> getVasTotal() {
        return vasTotal;
    }

    @Override
    public a_2<Double> getFsCalc() {
        return fsCalc;
    }

    @Override
    public a_2<Double> getVasCalc() {
        return vasCalc;
    }

    @Override
    public a_2<Double> getQtsCalc() {
        return qtsCalc;
    }

    public a_2<Double> getQesCalc() {
        return qesCalc;
    }

    @Override
    public a_2<Double> getC() {
        return c;
    }

    @Override
    public a_2<Double> getRho() {
        return rho;
    }

    @Override
    public void initialize() {
        super.initialize();
        //a multi system defaults to two speakers, a single one to one
        e_2<Integer> countObservable = getSystem().w().u(EnclosureSpecs.getMinStep(), TimeUnit.MILLISECONDS).T(getMainScheduler()).b0(1L).Q(it -> countForSystem(it));
        a_2<Integer> rxCount = getCount();
        // These two subscriptions go to the session disposables. setFromSettings re-creates them
        // by calling initialize after dispose for a new speaker.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(countObservable, rxCount), getSessionDisposables());

        // Any change of computation model or parameters type rewires the hidden value sources
        // through updateCalculations.
        c_2 modelTypeSubscription = e_2.o(getComputationModel(), getParametersType(), ((model, type) -> pairOf(model, type)))
                                               .T(getMainScheduler())
                                               .d0(it -> onModelAndTypeChanged(SpeakerViewModel.this, it));
        PredicateKt.evaluate(modelTypeSubscription, getSessionDisposables());
    }

    /**
     * Model and type are set first and identity fields are cleared through clearAll before the
     * parameters. tsp, c, rho and the derived outputs are not reset here.
     */
    @Override
    public void reset() {
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        ValueExtKt.setValue(rxComputationModel, ComplexityLevel.Simple);

        a_2<SpeakerModel> rxParametersType = getParametersType();
        ValueExtKt.setValue(rxParametersType, SpeakerModel.ThieleSmall);

        // clearAll covers name, id, uuid and source, so they are not repeated below.
        clearAll();

        a_2<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, 0d);

        a_2<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, 0d);

        a_2<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, 0d);

        a_2<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, 0d);

        a_2<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, 0d);

        a_2<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, 0d);

        a_2<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, 0d);

        a_2<Double> rxCMS = getYield();
        ValueExtKt.setValue(rxCMS, 0d);

        a_2<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, 0d);

        a_2<Double> rxBL = getDepth2();
        ValueExtKt.setValue(rxBL, 0d);

        a_2<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, 0d);

        a_2<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, 0d);

        a_2<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, 0d);

        a_2<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, 0);

        a_2<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, 0d);

        a_2<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, 0d);

        a_2<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, 0d);

        a_2<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        a_2<Double> rxSDV = getSdv();
        ValueExtKt.setValue(rxSDV, 0d);

        a_2<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, 0d);

        a_2<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, 0d);

        a_2<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, 0d);

        a_2<ChamberLayout2> rxSystem = getSystem();
        ValueExtKt.setValue(rxSystem, ChamberLayout2.single);

        a_2<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, DriveType.simple);

        a_2<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, 1);

        a_2<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, GroupingMode.AllParallel);

        a_2<Integer> rxParallelCount = getParallelCount();
        // Restores a single speaker in parallel, matching the connection rule for count 1 with
        // AllParallel.
        ValueExtKt.setValue(rxParallelCount, 1);

        a_2<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, 0);
    }

    /**
     * Resets only the identity fields and leaves every acoustic parameter as it is.
     */
    @Override
    public void clearAll() {
        //clears varying parameter values
        a_2<String> rxFullName = getFullName();
        ValueExtKt.setValue(rxFullName, "");

        a_2<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, (long) 0);

        a_2<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, NullUuid.get());

        a_2<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, SharingMode.Shared);
    }

    /**
     * Copies state into the project. Doubles are narrowed to float, so digits beyond float
     * precision are lost, and loadFrom widens them back without recovering them. tsp and fullName
     * are not written.
     */
    @Override
    public void writeTo(SpeakerProject cproj) {
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        cproj.setComputationModel((ComplexityLevel) ValueExtKt.requireValue(rxComputationModel));

        a_2<SpeakerModel> rxParametersType = getParametersType();
        cproj.setParametersType((SpeakerModel) ValueExtKt.requireValue(rxParametersType));

        a_2<Long> rxSpeakerID = getSpeakerId();
        cproj.setSpeakerId(ValueExtKt.requireValue(rxSpeakerID));

        a_2<String> rxSpeakerUUID = getSpeakerUuid();
        cproj.setSpeakerUuid(ValueExtKt.requireValue(rxSpeakerUUID));

        a_2<SharingMode> rxSpeakerSource = getSpeakerSource();
        cproj.setSpeakerSource((SharingMode) ValueExtKt.requireValue(rxSpeakerSource));

        a_2<Double> rxFS = getFs();
        cproj.setFs((float) ValueExtKt.requireValue(rxFS).doubleValue());

        a_2<Double> rxVAS = getVas();
        cproj.setVas((float) ValueExtKt.requireValue(rxVAS).doubleValue());

        a_2<Double> rxQTS = getQts();
        cproj.setQtsParam((float) ValueExtKt.requireValue(rxQTS).doubleValue());

        a_2<Double> rxQMS = getQms();
        cproj.setQmsParam((float) ValueExtKt.requireValue(rxQMS).doubleValue());

        a_2<Double> rxQES = getQes();
        cproj.setQes((float) ValueExtKt.requireValue(rxQES).doubleValue());

        a_2<Double> rxMMS = getMms();
        cproj.setMms((float) ValueExtKt.requireValue(rxMMS).doubleValue());

        a_2<Double> rxMMD = getMmd();
        cproj.setMms((float) ValueExtKt.requireValue(rxMMD).doubleValue());

        a_2<Double> rxCMS = getYield();
        cproj.setCms((float) ValueExtKt.requireValue(rxCMS).doubleValue());

        a_2<Double> rxRMS = getRms();
        cproj.setRms((float) ValueExtKt.requireValue(rxRMS).doubleValue());

        a_2<Double> rxBL = getDepth2();
        cproj.setBl((float) ValueExtKt.requireValue(rxBL).doubleValue());

        a_2<Double> rxSD = getSd();
        cproj.setSd((float) ValueExtKt.requireValue(rxSD).doubleValue());

        a_2<Double> rxVD = getVd();
        cproj.setVd((float) ValueExtKt.requireValue(rxVD).doubleValue());

        a_2<Double> rxXMax = getXMax();
        cproj.setXMax((float) ValueExtKt.requireValue(rxXMax).doubleValue());

        a_2<Integer> rxPE = getPe();
        // pe is stored under the powerPeak name.
        cproj.setPowerPeak(ValueExtKt.requireValue(rxPE));

        a_2<Double> rxSPL = getSpl();
        cproj.setSpl((float) ValueExtKt.requireValue(rxSPL).doubleValue());

        a_2<Double> rxRE = getRe();
        cproj.setRe((float) ValueExtKt.requireValue(rxRE).doubleValue());

        a_2<Double> rxLE = getLe();
        cproj.setLe((float) ValueExtKt.requireValue(rxLE).doubleValue());

        a_2<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        cproj.setCoilsConnection((ConnectionTopology) ValueExtKt.requireValue(rxCoilsConnection));

        a_2<Double> rxSDV = getSdv();
        cproj.setSdv((float) ValueExtKt.requireValue(rxSDV).doubleValue());

        a_2<Double> rxCutOut = getCutOut();
        cproj.setCutOut((float) ValueExtKt.requireValue(rxCutOut).doubleValue());

        a_2<Double> rxDepth = getDepth();
        cproj.setDepth((float) ValueExtKt.requireValue(rxDepth).doubleValue());

        a_2<Double> rxMagDiam = getMagnetDiam();
        cproj.setMagnetDiam((float) ValueExtKt.requireValue(rxMagDiam).doubleValue());

        a_2<ChamberLayout2> rxSystem = getSystem();
        cproj.setSpeakerNumType((ChamberLayout2) ValueExtKt.requireValue(rxSystem));

        a_2<DriveType> rxSubSystem = getSubSystem();
        cproj.setSpeakerNumSubType((DriveType) ValueExtKt.requireValue(rxSubSystem));

        a_2<Integer> rxCount = getCount();
        cproj.setSpeakerNumMult(ValueExtKt.requireValue(rxCount));

        a_2<GroupingMode> rxConnection = getConnection();
        cproj.setSpeakersConnection((GroupingMode) ValueExtKt.requireValue(rxConnection));

        a_2<Integer> rxParallelCount = getParallelCount();
        cproj.setParallelCount(ValueExtKt.requireValue(rxParallelCount));

        a_2<Integer> rxSeriesCount = getSeriesCount();
        cproj.setSeriesCount(ValueExtKt.requireValue(rxSeriesCount));
    }

    /**
     * In Complex mode, first rewrites one family of parameters from the other, then fills mmd when
     * it is still 0.
     */
    @Override
    public void commit() {
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        if (ValueExtKt.requireValue(rxComputationModel) == ComplexityLevel.Complex) {
            a_2<SpeakerModel> rxParametersType = getParametersType();
            SpeakerModel parametersType = (SpeakerModel) ValueExtKt.requireValue(rxParametersType);
            // Runs before the mmd step, so in ThieleSmall mode mmd is derived from the freshly
            // computed mms.
            updateForParametersType(parametersType);
        }

        //derive MMD from MMS and SD while it is unset
        a_2<Double> rxMMD = getMmd();
        Double mmdValue = ValueExtKt.requireValue(rxMMD);
        // Only an exact 0 counts as unset. Any stored nonzero mmd is kept as it is.
        if (mmdValue != null && mmdValue == 0d) {
            ValueExtKt.setValue(rxMMD, AcousticFormulas.INSTANCE.calcAttenuation(ValueExtKt.requireValue(getMms()), ValueExtKt.requireValue(getSd())));
        }
    }

    /**
     * Reads from SpeakerSettings. parametersType, tsp, fullName, sdv, cutOut, depth, magnetDiam
     * and subSystem are not read, so they keep their current values.
     */
    @Override
    public void readFrom(SpeakerSettings cproj) {
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        ValueExtKt.setValue(rxComputationModel, cproj.getComputationModel());

        a_2<Long> rxSpeakerID = getSpeakerId();
        // The settings id is widened to long.
        ValueExtKt.setValue(rxSpeakerID, (long) cproj.getSpeakerId());

        a_2<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, cproj.getUuid());

        a_2<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, cproj.getSource());

        a_2<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, cproj.getFs());

        a_2<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, cproj.getVas());

        a_2<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, cproj.getQts());

        a_2<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, cproj.getQms());

        a_2<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, cproj.getQes());

        a_2<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, cproj.getMmd());

        a_2<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, cproj.getMms());

        a_2<Double> rxCMS = getYield();
        ValueExtKt.setValue(rxCMS, cproj.getCms());

        a_2<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, cproj.getRms());

        a_2<Double> rxBL = getDepth2();
        ValueExtKt.setValue(rxBL, cproj.getBl());

        a_2<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, cproj.getSd());

        a_2<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, cproj.getVd());

        a_2<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, cproj.getXMax());

        a_2<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, cproj.getPowerPeak());

        a_2<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, cproj.getSpl());

        a_2<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, cproj.getRe());

        a_2<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, cproj.getLe());

        a_2<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        // The settings value is not used here: coils always come back as Single.
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        a_2<ChamberLayout2> rxSystem = getSystem();
        ValueExtKt.setValue(rxSystem, cproj.getSpeakerNumType());

        a_2<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, cproj.getSpeakerNumMult());

        a_2<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, cproj.getSpeakersConnection());

        a_2<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, cproj.getParallelCount());

        a_2<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, cproj.getSeriesCount());
    }

    /**
     * Restores every persisted field from the project. The computation model and parameters type
     * are set first, ahead of the parameters they govern.
     */
    @Override
    public void loadFrom(SpeakerProject cproj) {
        a_2<ComplexityLevel> rxComputationModel = getComputationModel();
        ValueExtKt.setValue(rxComputationModel, cproj.getComputationModel());

        a_2<SpeakerModel> rxParametersType = getParametersType();
        ValueExtKt.setValue(rxParametersType, cproj.getParametersType());

        a_2<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, cproj.getSpeakerId());

        a_2<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, cproj.getSpeakerUuid());

        a_2<SharingMode> rxSpeakerSource = getSpeakerSource();
        ValueExtKt.setValue(rxSpeakerSource, cproj.getSpeakerSource());

        //the name is only known for a stored driver
        a_2<String> rxFullName = getFullName();
        // The driver is null-checked before its names are read, and an id of 0 also yields an
        // empty name.
        if (cproj.getDriver() != null && cproj.getSpeakerId() != 0L) {
            ValueExtKt.setValue(rxFullName, cproj.getDriver().getManufName() + " " + cproj.getDriver().getName());
        } else {
            ValueExtKt.setValue(rxFullName, "");
        }

        a_2<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, (double) cproj.getFs());

        a_2<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, (double) cproj.getVas());

        a_2<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, (double) cproj.getQtsParam());

        a_2<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, (double) cproj.getQmsParam());

        a_2<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, (double) cproj.getQes());

        a_2<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, (double) cproj.getMms());

        a_2<Double> rxMMD = getMmd();
        ValueExtKt.setValue(rxMMD, (double) cproj.getMmd());

        a_2<Double> rxCMS = getYield();
        ValueExtKt.setValue(rxCMS, (double) cproj.getCms());

        a_2<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, (double) cproj.getRms());

        a_2<Double> rxBL = getDepth2();
        ValueExtKt.setValue(rxBL, (double) cproj.getBl());

        a_2<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, (double) cproj.getSd());

        a_2<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, (double) cproj.getVd());

        a_2<Double> rxXMax = getXMax();
        ValueExtKt.setValue(rxXMax, (double) cproj.getXMax());

        a_2<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, cproj.getPowerPeak());

        a_2<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, (double) cproj.getSpl());

        a_2<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, (double) cproj.getRe());

        a_2<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, (double) cproj.getLe());

        a_2<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, cproj.getCoilsConnection());

        a_2<Double> rxSDV = getSdv();
        ValueExtKt.setValue(rxSDV, (double) cproj.getSdv());

        a_2<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, (double) cproj.getCutOut());

        a_2<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, (double) cproj.getDepth());

        a_2<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, (double) cproj.getMagnetDiam());

        a_2<ChamberLayout2> rxSystem = getSystem();
        ValueExtKt.setValue(rxSystem, cproj.getSpeakerNumType());

        a_2<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, cproj.getSpeakerNumSubType());

        a_2<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, cproj.getSpeakerNumMult());

        a_2<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, cproj.getSpeakersConnection());

        a_2<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, cproj.getParallelCount());

        a_2<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, cproj.getSeriesCount());
    }

    /**
     * Loads a driver picked from settings. For a new speaker, all fields are written between
     * dispose and initialize, so the subscriptions initialize creates start from the loaded
     * values.
     */
    @Override
    public void setFromSettings(Driver driver,
                                boolean new_speaker) {
        if (new_speaker)
            dispose();

        a_2<String> rxFullName = getFullName();
        ValueExtKt.setValue(rxFullName, driver.getManufName() + " " + driver.getName());

        a_2<Long> rxSpeakerID = getSpeakerId();
        ValueExtKt.setValue(rxSpeakerID, driver.getId());

        a_2<String> rxSpeakerUUID = getSpeakerUuid();
        ValueExtKt.setValue(rxSpeakerUUID, driver.getUuid());

        a_2<SharingMode> rxSpeakerSource = getSpeakerSource();
        // A driver taken from settings is always marked Shared, whatever its origin.
        ValueExtKt.setValue(rxSpeakerSource, SharingMode.Shared);

        a_2<Double> rxFS = getFs();
        ValueExtKt.setValue(rxFS, (double) driver.getFs());

        a_2<Double> rxVAS = getVas();
        ValueExtKt.setValue(rxVAS, (double) driver.getVas());

        a_2<Double> rxQTS = getQts();
        ValueExtKt.setValue(rxQTS, (double) driver.getQts());

        a_2<Double> rxQMS = getQms();
        ValueExtKt.setValue(rxQMS, (double) driver.getQms());

        a_2<Double> rxQES = getQes();
        ValueExtKt.setValue(rxQES, (double) driver.getQes());

        a_2<Double> rxMMD = getMmd();
        // Zeroed so that commit derives mmd from the new mms and sd.
        ValueExtKt.setValue(rxMMD, (double) 0);

        a_2<Double> rxMMS = getMms();
        ValueExtKt.setValue(rxMMS, (double) driver.getMms());

        a_2<Double> rxCMS = getYield();
        ValueExtKt.setValue(rxCMS, (double) driver.getCms());

        a_2<Double> rxRMS = getRms();
        ValueExtKt.setValue(rxRMS, (double) driver.getRms());

        a_2<Double> rxBL = getDepth2();
        ValueExtKt.setValue(rxBL, (double) driver.getBl());

        a_2<Double> rxSD = getSd();
        ValueExtKt.setValue(rxSD, (double) driver.getSd());

        a_2<Double> rxVD = getVd();
        ValueExtKt.setValue(rxVD, (double) driver.getVd());

        a_2<Double> rxXMax = getXMax();
        // xMax and spl are read from getXMax2 and getSpl2.
        ValueExtKt.setValue(rxXMax, (double) driver.getXMax2());

        a_2<Integer> rxPE = getPe();
        ValueExtKt.setValue(rxPE, driver.getPowerPeak());

        a_2<Double> rxSPL = getSpl();
        ValueExtKt.setValue(rxSPL, (double) driver.getSpl2());

        a_2<Double> rxRE = getRe();
        ValueExtKt.setValue(rxRE, (double) driver.getRe());

        a_2<Double> rxLE = getLe();
        ValueExtKt.setValue(rxLE, (double) driver.getLe());

        a_2<ConnectionTopology> rxCoilsConnection = getCoilsConnection();
        ValueExtKt.setValue(rxCoilsConnection, ConnectionTopology.Single);

        a_2<Double> rxSDV = getSdv();
        // A driver sdv of 0 falls back to getSdvAlternate.
        ValueExtKt.setValue(rxSDV, (double) ((driver.getSdv() == 0) ? driver.getSdvAlternate() : driver.getSdv()));

        a_2<Double> rxCutOut = getCutOut();
        ValueExtKt.setValue(rxCutOut, (double) driver.getCutOut());

        a_2<Double> rxDepth = getDepth();
        ValueExtKt.setValue(rxDepth, (double) driver.getDepth());

        a_2<Double> rxMagDiam = getMagnetDiam();
        ValueExtKt.setValue(rxMagDiam, (double) driver.getMagnetDiam());

        a_2<ChamberLayout2> rxSystem = getSystem();
        // Layout is reset to one speaker in parallel, consistent with the count and connection
        // rule in the constructor.
        ValueExtKt.setValue(rxSystem, ChamberLayout2.single);

        a_2<DriveType> rxSubSystem = getSubSystem();
        ValueExtKt.setValue(rxSubSystem, DriveType.simple);

        a_2<Integer> rxCount = getCount();
        ValueExtKt.setValue(rxCount, 1);

        a_2<GroupingMode> rxConnection = getConnection();
        ValueExtKt.setValue(rxConnection, GroupingMode.AllParallel);

        a_2<Integer> rxParallelCount = getParallelCount();
        ValueExtKt.setValue(rxParallelCount, 1);

        a_2<Integer> rxSeriesCount = getSeriesCount();
        ValueExtKt.setValue(rxSeriesCount, 0);

        if (new_speaker)
            initialize();
    }
}
