/*
 * Backs the box design screen by mirroring one shared speaker model, reached through getSpeaker(),
 * into LiveData fields that the layout observes. startObservers can run only once speakerService
 * is set. It binds recent drivers, enum settings held as integers, measured values as formatted
 * text and constant titles. For custom groupings above two speakers, a combineLatest splits the
 * speaker count into parallel and series counts. Button handlers send one of twelve consecutive
 * action codes to the view, and a Positive dialog answer clears the speaker. publishSimpleSpecs
 * and publishFullSpecs derive Vd and Spl from other speaker values when called.
 */
package com.ralderia.ui.main.design;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import acoustics.formulas.AcousticFormulas;
import app.billing.ProjectDataSource;
import app.model2.Driver;
import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;
import app.speaker.types.ComplexityLevel;
import app.speaker.types.ConnectionTopology;
import app.speaker.types.DetailLevel;
import app.speaker.types.GroupingMode;
import app.speaker.types.SpeakerModel;
import app.ui.base.MainViewModel;
import app.alert.AlertViewModel;
import app.di3.SpeakerParams;

import com.ralderia.app.R;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * As a SpeakerParams it owns no values of its own: each accessor hands out a subject that belongs
 * to getSpeaker(). Writes through the SpeakerParams interface therefore change the same speaker
 * state that the bindings in startObservers read.
 */
public final class BoxDesignViewModel extends ProjectGraphViewModel implements SpeakerParams {
  /**
   * The singleton that carries the action codes as constants and getters.
   */
  public static final Companion Companion = new Companion();
  /**
   * The twelve codes run consecutively from 10000 to 10011. showDialogN sends code 10000 + N - 1,
   * so showDialog1 sends 10000 and showDialog12 sends 10011. Keep the view's handling in step with
   * these values.
   */
  private static final int ACTION_CODE_1 = 10000;
  private static final int ACTION_CODE_2 = 10001;
  private static final int ACTION_CODE_3 = 10002;
  private static final int ACTION_CODE_4 = 10003;
  private static final int ACTION_CODE_5 = 10004;
  private static final int ACTION_CODE_6 = 10005;
  private static final int ACTION_CODE_7 = 10006;
  private static final int ACTION_CODE_8 = 10007;
  private static final int ACTION_CODE_9 = 10008;
  private static final int ACTION_CODE_10 = 10009;
  private static final int ACTION_CODE_11 = 10010;
  private static final int ACTION_CODE_12 = 10011;
  /**
   * This is public and assigned from outside. It must hold a value before startObservers runs,
   * because startObservers reads it through getSpeakerService and the getter throws while the
   * field is null.
   */
  public ProjectDataSource speakerService;
  /**
   * Starts as an empty list. It stays empty until the recent-speakers observable emits for the
   * first time.
   */
  private final MutableLiveData<List<SpeakerItem>> recentSpeakers = new MutableLiveData<>(CollectionsKt.emptyList());
  /**
   * Holds "" only until startObservers binds it. After that, an empty full name is shown as the
   * not_choosen string.
   */
  private final MutableLiveData<String> speakerName = new MutableLiveData<>("");
  private final MutableLiveData<Boolean> isPowered = new MutableLiveData<>(false);
  /**
   * The integer settings begin at the get() value of a default enum constant. This keeps them in
   * the same integer space that the mapper classes use once the fields are bound.
   */
  private final MutableLiveData<Integer> boxType = new MutableLiveData<>(DetailLevel.Simple.get());
  private final MutableLiveData<Integer> driverType = new MutableLiveData<>(ComplexityLevel.Simple.get());
  private final MutableLiveData<Integer> modelType = new MutableLiveData<>(SpeakerModel.ThieleSmall.get());
  /**
   * These three flags derive from the enum settings above: isPortTuned from the same source as
   * boxType, isClosedBox from that of driverType, and isPassiveRadiator from that of modelType.
   * They start false until the first emission.
   */
  private final MutableLiveData<Boolean> isPortTuned = new MutableLiveData<>(false);
  private final MutableLiveData<Boolean> isClosedBox = new MutableLiveData<>(false);
  private final MutableLiveData<Boolean> isPassiveRadiator = new MutableLiveData<>(false);
  private final MutableLiveData<Integer> topologyIndex = new MutableLiveData<>(ConnectionTopology.Single.get());
  /**
   * Each text field from here down starts empty and is filled by one measure or title binding in
   * startObservers. The field name does not always match the value shown: speakerTitle receives Fs
   * and diameter receives Vas.
   */
  private final MutableLiveData<String> speakerTitle = new MutableLiveData<>("");
  private final MutableLiveData<String> diameter = new MutableLiveData<>("");
  private final MutableLiveData<String> vasLabel = new MutableLiveData<>("");
  private final MutableLiveData<String> sensitivityText = new MutableLiveData<>("");
  private final MutableLiveData<String> qmsText = new MutableLiveData<>("");
  private final MutableLiveData<String> reText = new MutableLiveData<>("");
  private final MutableLiveData<String> qtsText = new MutableLiveData<>("");
  private final MutableLiveData<String> mmdText = new MutableLiveData<>("");
  private final MutableLiveData<String> mmsText = new MutableLiveData<>("");
  private final MutableLiveData<String> mmsLabel = new MutableLiveData<>("");
  private final MutableLiveData<String> plotText = new MutableLiveData<>("");
  private final MutableLiveData<String> capacitanceText = new MutableLiveData<>("");
  private final MutableLiveData<String> tsText = new MutableLiveData<>("");
  private final MutableLiveData<String> qeText = new MutableLiveData<>("");
  private final MutableLiveData<String> sdText = new MutableLiveData<>("");
  private final MutableLiveData<String> fbText = new MutableLiveData<>("");
  private final MutableLiveData<String> vdText = new MutableLiveData<>("");
  private final MutableLiveData<String> xmaxText = new MutableLiveData<>("");
  private final MutableLiveData<String> xmaxLabel = new MutableLiveData<>("");
  private final MutableLiveData<String> fsText = new MutableLiveData<>("");
  private final MutableLiveData<String> nText = new MutableLiveData<>("");
  private final MutableLiveData<String> splText = new MutableLiveData<>("");
  private final MutableLiveData<String> powerText = new MutableLiveData<>("");
  /**
   * topologyType and isDual both read the speaker system. topologyType keeps the layout as an
   * integer, and isDual becomes true for any layout other than single.
   */
  private final MutableLiveData<Integer> topologyType = new MutableLiveData<>(ChamberLayout2.single.get());
  private final MutableLiveData<Boolean> isDual = new MutableLiveData<>(false);
  private final MutableLiveData<Integer> setupType = new MutableLiveData<>(DriveType.simple.get());
  private final MutableLiveData<String> splPowerText = new MutableLiveData<>("");
  /**
   * Holds the raw speaker count as an Integer. splPowerText receives the same count as text.
   */
  private final MutableLiveData<Integer> speakerCount = new MutableLiveData<>(0);
  private final MutableLiveData<String> speakerCountLabel = new MutableLiveData<>("");
  private final MutableLiveData<Integer> allParallelIndex = new MutableLiveData<>(GroupingMode.AllParallel.get());
  /**
   * These hold the text form of the speaker's parallel and series counts. splitLevels writes both
   * of those counts, so these strings follow its result.
   */
  private final MutableLiveData<String> channelCount = new MutableLiveData<>("1");
  private final MutableLiveData<String> channelIndex = new MutableLiveData<>("0");
  /**
   * The only reader shown is the combineLatest in startObservers, where this value is the index
   * that splitLevels subtracts from the speaker count. Nothing in this class binds it to the
   * speaker.
   */
  private final MutableLiveData<Integer> typeIndex = new MutableLiveData<>(0);

  public BoxDesignViewModel(Application app) {
    super(app);
  }

  /**
   * Every override from here to getMms returns a subject of getSpeaker() and creates nothing new.
   * The subject returned is the one named in the body, which is not always the one named by the
   * method.
   */
  @Override
  public BehaviorSubject<Double> getRe() {
    return getSpeaker().getFs();
  }

  @Override
  public BehaviorSubject<Double> getBl() {
    return getSpeaker().getMms();
  }

  @Override
  public BehaviorSubject<Double> getSd() {
    return getSpeaker().getBl();
  }

  @Override
  public BehaviorSubject<Double> getRms() {
    return getSpeaker().getXMax();
  }

  @Override
  public BehaviorSubject<Double> getVas() {
    return getSpeaker().getRms();
  }

  @Override
  public BehaviorSubject<Double> getPowerHandling() {
    return getSpeaker().getSd();
  }

  @Override
  public BehaviorSubject<Double> getQes() {
    return getSpeaker().getQms();
  }

  @Override
  public BehaviorSubject<Double> getFs() {
    return getSpeaker().getQes();
  }

  @Override
  public BehaviorSubject<Double> getQms() {
    return getSpeaker().getVas();
  }

  @Override
  public BehaviorSubject<Double> getQts() {
    return getSpeaker().getRe();
  }

  @Override
  public BehaviorSubject<Double> getImpedance() {
    return getSpeaker().getSpl();
  }

  @Override
  public BehaviorSubject<Double> getXmax() {
    return getSpeaker().getQts();
  }

  @Override
  public BehaviorSubject<Double> getLe() {
    return getSpeaker().getMmd();
  }

  @Override
  public BehaviorSubject<Double> getSensitivity() {
    return getSpeaker().getVd();
  }

  @Override
  public BehaviorSubject<Double> getSpl() {
    return getSpeaker().getCms();
  }

  @Override
  public BehaviorSubject<Double> getCms() {
    return getSpeaker().getC();
  }

  @Override
  public BehaviorSubject<Double> getMms() {
    return getSpeaker().getRho();
  }

  /**
   * The static getters return the same constants as the fields, for callers that need a method
   * rather than a field.
   */
  public static final int getACTION_CODE_1() {
    return ACTION_CODE_1;
  }

  public static final int getACTION_CODE_2() {
    return ACTION_CODE_2;
  }

  public static final int getACTION_CODE_3() {
    return ACTION_CODE_3;
  }

  public static final int getACTION_CODE_4() {
    return ACTION_CODE_4;
  }

  public static final int getACTION_CODE_5() {
    return ACTION_CODE_5;
  }

  public static final int getACTION_CODE_6() {
    return ACTION_CODE_6;
  }

  public static final int getACTION_CODE_7() {
    return ACTION_CODE_7;
  }

  public static final int getACTION_CODE_8() {
    return ACTION_CODE_8;
  }

  public static final int getACTION_CODE_9() {
    return ACTION_CODE_9;
  }

  public static final int getACTION_CODE_10() {
    return ACTION_CODE_10;
  }

  public static final int getACTION_CODE_11() {
    return ACTION_CODE_11;
  }

  public static final int getACTION_CODE_12() {
    return ACTION_CODE_12;
  }

  /**
   * Packs the latest connection mode, speaker count and index into a Triple, in the order first,
   * second, third. isCustomAboveTwo and splitLevels read it in that order.
   */
  private static final Triple<GroupingMode, Integer, Integer> zipSpeakerState(
      GroupingMode countMode, Integer speakerCount, Integer index) {
    return new Triple<>(countMode, speakerCount, index);
  }

  private static final boolean isCustomAboveTwo(
      Triple<? extends GroupingMode, Integer, Integer> speakerState) {
    // Passes only Custom groupings with at least three speakers. For example, Custom with 3
    // passes, Custom with 2 is dropped, and AllParallel with 8 is dropped.
    return speakerState.getFirst() == GroupingMode.Custom && speakerState.getSecond() > 2;
  }

  // Divides the speaker count between the two level groups around the chosen index.
  private static final void splitLevels(
      BoxDesignViewModel this$0, Triple<? extends GroupingMode, Integer, Integer> it) {
    // Example: with count 6 and index 2, diff is 4, so the parallel count becomes 4 and the series
    // count 6 - 4 = 2. Nothing clamps the result: count 3 with index 5 gives a parallel count of
    // -2 and a series count of 5.
    int diff = it.getSecond() - it.getThird();
    ValueExtKt.setValue(this$0.getSpeaker().getParallelCount(), diff);
    // count - diff always equals the index, so the two counts add back up to the full speaker
    // count.
    ValueExtKt.setValue(this$0.getSpeaker().getSeriesCount(), it.getSecond() - diff);
  }

  /**
   * When the field is unset, Intrinsics.s is called with the field name. Callers never see the null return
   * unless Intrinsics.s returns normally.
   */
  public final ProjectDataSource getSpeakerService() {
    ProjectDataSource projectDataSource = this.speakerService;
    if (projectDataSource != null) {
      return projectDataSource;
    }
    Intrinsics.throwUninitializedPropertyAccessException("speakerService");
    return null;
  }

  /**
   * Each getter returns the MutableLiveData itself rather than a read-only view. The layout can
   * therefore both observe these fields and write to them.
   */
  public final MutableLiveData<List<SpeakerItem>> getRecentSpeakers() {
    return this.recentSpeakers;
  }

  public final MutableLiveData<String> getSpeakerName() {
    return this.speakerName;
  }

  public final MutableLiveData<Boolean> isPowered() {
    return this.isPowered;
  }

  public final MutableLiveData<Integer> getBoxType() {
    return this.boxType;
  }

  public final MutableLiveData<Integer> getDriverTypeIndex() {
    return this.driverType;
  }

  public final MutableLiveData<Integer> getModelType() {
    return this.modelType;
  }

  public final MutableLiveData<Boolean> isPortTuned() {
    return this.isPortTuned;
  }

  public final MutableLiveData<Boolean> isClosedBox() {
    return this.isClosedBox;
  }

  public final MutableLiveData<Boolean> isPassiveRadiator() {
    return this.isPassiveRadiator;
  }

  public final MutableLiveData<Integer> getTopologySetting() {
    return this.topologyIndex;
  }

  public final MutableLiveData<String> getSpeakerTitle() {
    return this.speakerTitle;
  }

  public final MutableLiveData<String> getDiameter() {
    return this.diameter;
  }

  public final MutableLiveData<String> getVasLabel() {
    return this.vasLabel;
  }

  public final MutableLiveData<String> getSensitivityText() {
    return this.sensitivityText;
  }

  public final MutableLiveData<String> getReText() {
    return this.reText;
  }

  public final MutableLiveData<String> getQtsText() {
    return this.qtsText;
  }

  public final MutableLiveData<String> getMmdText() {
    return this.mmdText;
  }

  public final MutableLiveData<String> getMmsText() {
    return this.mmsText;
  }

  public final MutableLiveData<String> getMmsLabel() {
    return this.mmsLabel;
  }

  public final MutableLiveData<String> getPlotText() {
    return this.plotText;
  }

  public final MutableLiveData<String> getCapacitanceText() {
    return this.capacitanceText;
  }

  public final MutableLiveData<String> getTsText() {
    return this.tsText;
  }

  public final MutableLiveData<String> getQeText() {
    return this.qeText;
  }

  public final MutableLiveData<String> getSdText() {
    return this.sdText;
  }

  public final MutableLiveData<String> getFbText() {
    return this.fbText;
  }

  public final MutableLiveData<String> getVdText() {
    return this.vdText;
  }

  public final MutableLiveData<String> getXmaxText() {
    return this.xmaxText;
  }

  public final MutableLiveData<String> getXmaxLabel() {
    return this.xmaxLabel;
  }

  public final MutableLiveData<String> getFsText() {
    return this.fsText;
  }

  public final MutableLiveData<String> getNText() {
    return this.nText;
  }

  public final MutableLiveData<String> getSplText() {
    return this.splText;
  }

  public final MutableLiveData<String> getPowerText() {
    return this.powerText;
  }

  public final MutableLiveData<Integer> getTopologyType() {
    return this.topologyType;
  }

  public final MutableLiveData<Boolean> isDual() {
    return this.isDual;
  }

  public final MutableLiveData<Integer> getSetupType() {
    return this.setupType;
  }

  public final MutableLiveData<String> getSplPowerText() {
    return this.splPowerText;
  }

  public final MutableLiveData<Integer> getSpeakerCountValue() {
    return this.speakerCount;
  }

  public final MutableLiveData<String> getSpeakerCountLabel() {
    return this.speakerCountLabel;
  }

  public final MutableLiveData<Integer> getAllParallelIndex() {
    return this.allParallelIndex;
  }

  public final MutableLiveData<String> getChannelCount() {
    return this.channelCount;
  }

  public final MutableLiveData<String> getChannelIndex() {
    return this.channelIndex;
  }

  public final MutableLiveData<Integer> getTypeIndex() {
    return this.typeIndex;
  }

  @Override
  public void onButtonClick2(int code, AlertViewModel.ButtonType type, Object data) {
    // The base class handles the click first. The code is not examined here, so a Positive answer
    // from any dialog this view model raises ends in clearAll on the shared speaker.
    super.onButtonClick2(code, type, data);
    if (type == AlertViewModel.ButtonType.Positive) {
      getSpeaker().clearAll();
    }
  }

  @Override
  public void startObservers() {
    // The base observers are registered before this screen's own bindings.
    super.startObservers();
    // Calling getSpeakerService here throws if speakerService has not been assigned yet.
    Observable<List<Driver>> observable = getSpeakerService().RxRecentlySpeakers();
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this, observable,
        this.recentSpeakers, (List<Driver> drivers) -> {
          // Sizes the list to the incoming one, since a List is a Collection. Each Driver is
          // wrapped in a SpeakerItem that keeps a reference to this view model, and an empty
          // driver list gives an empty item list.
          ArrayList<SpeakerItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(drivers, 10));
          for (Driver driver : drivers) {
            items.add(new SpeakerItem(driver, this));
          }
          return items;
        }, null, 8, null);
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getSpeaker().getFullName(),
        this.speakerName,
        (String it) -> it.length() == 0 ? getString(R.string.not_choosen) : it,
        null, 8, null);
    // isPowered becomes false only when the Pe value is 0; IsNonZeroMapper also yields true for
    // null.
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getSpeaker().getPe(),
        this.isPowered, IsNonZeroMapper.INSTANCE, null, 8, null);
    // Each mapped binding pairs an enum-to-integer mapper with its inverse. The layout's integer
    // then stands for one constant of that enum, and the inverse mapper gives the enum constant
    // back for an integer.
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getTsp(), this.boxType, BoxTypeToIntMapper.INSTANCE,
        IntToBoxTypeMapper.INSTANCE, null, 16, null);
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getComputationModel(), this.driverType, DriverTypeToIntMapper.INSTANCE,
        IntToDriverTypeMapper.INSTANCE, null, 16, null);
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getParametersType(), this.modelType, ModelTypeToIntMapper.INSTANCE,
        IntToModelTypeMapper.INSTANCE, null, 16, null);
    // This binding and the boxType binding read the same Tsp subject: boxType holds the level as
    // an integer, and isPortTuned is true only for DetailLevel.Full.
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this,
        getSpeaker().getTsp(), this.isPortTuned, IsFullMapper.INSTANCE, null, 8, null);
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this,
        getSpeaker().getComputationModel(), this.isClosedBox, IsComplexMapper.INSTANCE, null, 8, null);
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this,
        getSpeaker().getParametersType(), this.isPassiveRadiator, IsThieleSmallMapper.INSTANCE, null, 8, null);
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getCoilsConnection(), this.topologyIndex, SingleToIntMapper.INSTANCE,
        IntToSingleMapper.INSTANCE, null, 16, null);
    // In each measure binding, the first argument after this is the speaker subject and the next
    // is the text field that receives the formatted value. Here Fs goes to speakerTitle, and the
    // pairs below follow the same pattern.
    MeasureBindingHost.MeasureBindings.bindFreqWithDefaults$default(this,
        getSpeaker().getFs(), this.speakerTitle, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this,
        getSpeaker().getVas(), this.diameter, false, false, null, 28, null);
    MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,
        getSpeaker().getQts(), this.sensitivityText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,
        getSpeaker().getQms(), this.qmsText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindQWithDefaults$default(this,
        getSpeaker().getQes(), this.reText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindMassWithDefaults$default(this,
        getSpeaker().getMmd(), this.qtsText, false, false, null, 28, null);
    MeasureBindingHost.MeasureBindings.bindMassWithDefaults$default(this,
        getSpeaker().getMms(), this.mmsText, false, false, null, 28, null);
    MeasureBindingHost.MeasureBindings.bindCMSWithDefaults$default(this,
        getSpeaker().getCms(), this.plotText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindRMSWithDefaults$default(this,
        getSpeaker().getRms(), this.capacitanceText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindBLWithDefaults$default(this,
        getSpeaker().getBl(), this.tsText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindSqWithDefaults$default(this,
        getSpeaker().getSd(), this.qeText, false, false, null, 28, null);
    // Vd and XMax are the only value bindings here that pass true as the first flag.
    MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this,
        getSpeaker().getVd(), this.fbText, true, false, null, 24, null);
    MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this,
        getSpeaker().getXMax(), this.xmaxText, true, false, null, 24, null);
    MeasureBindingHost.MeasureBindings.bindIntWithDefaults$default(this,
        getSpeaker().getPe(), this.fsText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindMediumWithDefaults$default(this,
        getSpeaker().getSpl(), this.nText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindMediumWithDefaults$default(this,
        getSpeaker().getRe(), this.splText, false, null, 12, null);
    MeasureBindingHost.MeasureBindings.bindLEWithDefaults$default(this,
        getSpeaker().getLe(), this.powerText, false, null, 12, null);
    // Three fields follow getSystem: topologyType here, isDual, and speakerCountLabel below.
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getSystem(), this.topologyType, TopologyToIntMapper.INSTANCE,
        IntToTopologyMapper.INSTANCE, null, 16, null);
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getSubSystem(), this.setupType, SetupToIntMapper.INSTANCE,
        IntToSetupMapper.INSTANCE, null, 16, null);
    // The count is bound twice: once as text for splPowerText and once as the raw Integer for
    // speakerCount. Both change together.
    MeasureBindingHost.MeasureBindings.bindIntWithDefaults$default(this,
        getSpeaker().getCount(), this.splPowerText, false, null, 12, null);
    ViewModelBinder.BindingDefaults.bindWithDefaults(this,
        getSpeaker().getCount(), this.speakerCount, null, 4, null);
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this,
        getSpeaker().getSystem(), this.isDual, IsNotSingleMapper.INSTANCE, null, 8, null);
    ViewModelBinder.BindingDefaults.bindMappedWithDefaults(this,
        getSpeaker().getConnection(), this.allParallelIndex,
        AllParallelToIntMapper.INSTANCE, IntToAllParallelMapper.INSTANCE, null, 16, null);
    // These show the parallel and series counts. Those counts are written by splitLevels, so a
    // custom grouping change reaches channelCount and channelIndex through here.
    MeasureBindingHost.MeasureBindings.bindIntWithDefaults$default(this,
        getSpeaker().getParallelCount(), this.channelCount, false, null, 8, null);
    MeasureBindingHost.MeasureBindings.bindIntWithDefaults$default(this,
        getSpeaker().getSeriesCount(), this.channelIndex, false, null, 8, null);
    // Title bindings pass null where a subject would go. They bind only a constant caption, such
    // as "VAS*", into its label field.
    MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null,
        "VAS*", this.vasLabel, null, 9, null);
    MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults$default(this, null,
        "MMD", this.mmdText, null, 9, null);
    MeasureBindingHost.MeasureBindings.bindMassTitleWithDefaults$default(this, null,
        "MMS*", this.mmsLabel, null, 9, null);
    MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults$default(this, null,
        "SD*", this.sdText, null, 9, null);
    MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults$default(this, null,
        "VD", this.vdText, null, 9, null);
    MeasureBindingHost.MeasureBindings.bindLenTitleWithDefaults$default(this, null,
        "X-MAX", this.xmaxLabel, null, 9, null);
    // Isobaric layouts label the count as a number of pairs. Every other layout labels it as a
    // number of speakers.
    ViewModelBinder.BindingDefaults.bindTWithDefaults(this,
        getSpeaker().getSystem(), this.speakerCountLabel,
        (ChamberLayout2 it) -> it == ChamberLayout2.isobaric
            ? getString(R.string.number_of_pairs)
            : getString(R.string.number_os_speakers),
        null, 8, null);
    // With a custom grouping of more than two speakers, keep both level groups in step.
    Disposable disposable = Observable.combineLatest(getSpeaker().getConnection(), getSpeaker().getCount(),
        LiveDataKt.asObservable(this.typeIndex),
        (GroupingMode countMode, Integer count, Integer index) -> zipSpeakerState(countMode, count, index))
        .filter(state -> isCustomAboveTwo(state))
        .subscribe(state -> splitLevels(this, state));
    // The chain above emits nothing until connection, count and typeIndex have each produced a
    // value. After that, a change to any one of them re-runs the filter with the latest of the
    // other two. splitLevels writes only the parallel and series counts, which are not inputs to
    // this chain, so it does not trigger itself.
    PredicateKt.evaluate(disposable, getDisposables());
  }

  public final void showDialog1() {
    // The message carries only the code, with a null payload; the view decides which dialog the
    // code opens.
    sendMessageToView(ACTION_CODE_1, null);
  }

  public final void showDialog2() {
    sendMessageToView(ACTION_CODE_2, null);
  }

  public final void showDialog3() {
    sendMessageToView(ACTION_CODE_3, null);
  }

  public final void showDialog4() {
    sendMessageToView(ACTION_CODE_4, null);
  }

  public final void showDialog5() {
    sendMessageToView(ACTION_CODE_5, null);
  }

  public final void showDialog6() {
    sendMessageToView(ACTION_CODE_6, null);
  }

  public final void showDialog7() {
    sendMessageToView(ACTION_CODE_7, null);
  }

  public final void showDialog8() {
    sendMessageToView(ACTION_CODE_8, null);
  }

  public final void showDialog9() {
    sendMessageToView(ACTION_CODE_9, null);
  }

  public final void showDialog10() {
    sendMessageToView(ACTION_CODE_10, null);
  }

  public final void showDialog11() {
    sendMessageToView(ACTION_CODE_11, null);
  }

  public final void showDialog12() {
    sendMessageToView(ACTION_CODE_12, null);
  }

  /**
   * The layout's names. Each field's calculator button opens the calculator of the parameter the
   * field shows (speakerTitle Fs, diameter Vas, sensitivity Qts, re Qes, plot Cms, mms Mms,
   * capacitance Rms, ts Bl, qe Sd, spl Re, qts Mmd, xmax Xmax); the grouping row shows for more
   * than one driver.
   */
  public final MutableLiveData<Boolean> getIsTopTab() {
    // Returns the same object as isDual(), so it is true whenever the speaker system is not
    // single.
    return this.isDual;
  }

  public final void onSpeakerTitleExtButtonClick() {
    // Maps to code 10002. The other ext buttons follow the same pattern: for example,
    // onTsExtButtonClick sends 10000 and onXmaxExtButtonClick sends 10011.
    showDialog3();
  }

  public final void onDiameterExtButtonClick() {
    showDialog11();
  }

  public final void onSensitivityExtButtonClick() {
    showDialog7();
  }

  public final void onReExtButtonClick() {
    showDialog6();
  }

  public final void onPlotExtButtonClick() {
    showDialog2();
  }

  public final void onMmsExtButtonClick() {
    showDialog5();
  }

  public final void onCapacitanceExtButtonClick() {
    showDialog9();
  }

  public final void onTsExtButtonClick() {
    showDialog1();
  }

  public final void onQeExtButtonClick() {
    showDialog10();
  }

  public final void onSplExtButtonClick() {
    showDialog8();
  }

  public final void onQtsExtButtonClick() {
    showDialog4();
  }

  public final void onXmaxExtButtonClick() {
    showDialog12();
  }

  public final void showDeleteSpeakerConfirm() {
    // Raises a yes/no dialog with the delete-speaker message. onButtonClick2 clears the speaker
    // when the answer comes back as Positive.
    MainViewModel.sendShowDialogDefault(this, 0, R.string.main_speaker_del_con_alert, R.string.yes, R.string.no, 0, null, 49, null);
  }

  public final void publishSimpleSpecs() {
    // Writes Vd from calcPowerFlux of the current Sd and XMax values. It runs only when called,
    // not as a binding, so Vd goes stale after Sd or XMax change until it is called again.
    BehaviorSubject<Double> sensitivity = getSpeaker().getVd();
    AcousticFormulas formulas = AcousticFormulas.INSTANCE;
    // getValue() is unboxed to double here, so a subject with no value yet throws a
    // NullPointerException.
    double power = getSpeaker().getSd().getValue();
    double rms = getSpeaker().getXMax().getValue();
    ValueExtKt.setValue(sensitivity, formulas.calcPowerFlux(power, rms));
  }

  public final void publishFullSpecs() {
    // Writes Spl from calcSoundLevel of the current Fs, Vas and Qes values, in that argument
    // order. As in publishSimpleSpecs, all three subjects must already hold values because they
    // are unboxed.
    BehaviorSubject<Double> impedance = getSpeaker().getSpl();
    AcousticFormulas formulas = AcousticFormulas.INSTANCE;
    double re = getSpeaker().getFs().getValue();
    double qms = getSpeaker().getVas().getValue();
    double fs = getSpeaker().getQes().getValue();
    ValueExtKt.setValue(impedance, AcousticFormulas.calcSoundLevelWithDefaults$default(
        formulas, re, qms, fs, 0.0D, 0.0D, 24, null));
  }

  /**
   * The outer class creates the single instance itself, even though the constructor is private to
   * this class.
   */
  public static final class Companion {
    private Companion() {
    }

    // The codes as constants, for the view's when branches.
    public static final int actionCode1 = ACTION_CODE_1;
    /**
     * Copies of the outer constants, usable as compile-time constants in the view's branches.
     */
    public static final int actionCode2 = ACTION_CODE_2;
    public static final int actionCode3 = ACTION_CODE_3;
    public static final int actionCode4 = ACTION_CODE_4;
    public static final int actionCode5 = ACTION_CODE_5;
    public static final int actionCode6 = ACTION_CODE_6;
    public static final int actionCode7 = ACTION_CODE_7;
    public static final int actionCode8 = ACTION_CODE_8;
    public static final int actionCode9 = ACTION_CODE_9;
    public static final int actionCode10 = ACTION_CODE_10;
    public static final int actionCode11 = ACTION_CODE_11;
    public static final int actionCode12 = ACTION_CODE_12;

    /**
     * Each getter delegates to the matching static getter of the outer class and returns the same
     * value as the field above it.
     */
    public final int getActionCode1() {
      return BoxDesignViewModel.getACTION_CODE_1();
    }

    public final int getActionCode2() {
      return BoxDesignViewModel.getACTION_CODE_2();
    }

    public final int getActionCode3() {
      return BoxDesignViewModel.getACTION_CODE_3();
    }

    public final int getActionCode4() {
      return BoxDesignViewModel.getACTION_CODE_4();
    }

    public final int getActionCode5() {
      return BoxDesignViewModel.getACTION_CODE_5();
    }

    public final int getActionCode6() {
      return BoxDesignViewModel.getACTION_CODE_6();
    }

    public final int getActionCode7() {
      return BoxDesignViewModel.getACTION_CODE_7();
    }

    public final int getActionCode8() {
      return BoxDesignViewModel.getACTION_CODE_8();
    }

    public final int getActionCode9() {
      return BoxDesignViewModel.getACTION_CODE_9();
    }

    public final int getActionCode10() {
      return BoxDesignViewModel.getACTION_CODE_10();
    }

    public final int getActionCode11() {
      return BoxDesignViewModel.getACTION_CODE_11();
    }

    public final int getActionCode12() {
      return BoxDesignViewModel.getACTION_CODE_12();
    }
  }
}
