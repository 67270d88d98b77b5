/*
 * Builds and shows an editable 3D cabinet for the first preset of the document. Each new active
 * box spec first empties the model subject and is then debounced, and the model is built on a
 * dedicated high-priority thread. The finished model goes into a BehaviorSubject, and subscribers
 * on that subject add it to the scene, apply the selected face and move the camera focus. Input
 * events go to the active EditorTool if there is one; otherwise they are hit-tested against the
 * scene to publish a tapped side or start a SlipTool. Error popups come from two subjects: one
 * takes direct calls and the other is derived from compute, flag and chamber-config state.
 */
package app.enclosure.ui;

import app.binding2.Binder;
import app.binding2.StopWatch;
import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.geometry.Intersect;
import app.geometry.Scene;
import app.geometry.SideSubtractionException;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.EnclosureSpecs;
import app.measure.MeasureSettings;
import app.measure.ViewSettings;
import app.render.SceneRenderer;
import app.render.tools.EditorTool;
import app.render.tools.InputEvent;
import app.render.tools.MountTool;
import app.render.tools.SlipTool;
import app.render.tools.SpacingTool;
import app.scene.panel.BaseShape;
import app.scene.panel.CabinetModel;
import app.scene.panel.FaceNode;
import app.scene.panel.MovingHandle;
import app.scene.panel.Shape;
import app.ui.base.StringProvider;

import com.ralderia.app.Analytics;
import com.ralderia.app.R;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implements both PageView and Binder, so the Binder.BinderDefaults helpers can take this
 * presenter as their binder.
 */
public final class BoxEditorPresenter implements PageView, Binder {

    private final PassiveSnapshot project;
    private final ViewSettings editorSettings;
    private final MeasureSettings measureSettings;
    private final Scheduler bindScheduler;
    private final StringProvider stringProvider;

    /**
     * Backs observeErrors and takes popups pushed directly by showError, showPrompt and
     * resetEditorError; the next subject backs observePopup and is fed only by the validation
     * stream built in the constructor.
     */
    private final BehaviorSubject<Popup> editorState = BehaviorSubject.createDefault(Popup.Hidden.INSTANCE);
    private final BehaviorSubject<Popup> editorErrorState = BehaviorSubject.createDefault(Popup.Hidden.INSTANCE);
    /**
     * Reset to None when each computation starts and set to TimeOut when the computation's Single
     * errors; it is one source of the validation popup combination.
     */
    private BehaviorSubject<TimeoutReason> computeErrorState = BehaviorSubject.createDefault(TimeoutReason.None);
    /**
     * Latest built model, or empty; it is emptied as soon as a new spec arrives, so the scene
     * drops the stale model before the debounced rebuild.
     */
    private BehaviorSubject<OptionalValue<CabinetModel>> box3dState = BehaviorSubject.createDefault(OptionalValue.of(null));
    /**
     * Passed into each CabinetModel and emptied whenever the show-front action fires.
     */
    private BehaviorSubject<Map<Integer, Boolean>> sidesVisibleState = BehaviorSubject.createDefault(MapsKt.emptyMap());
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One executor thread per presenter; it runs the Single.create body in startBoxCalc and is
     * also handed to each CabinetModel.
     */
    private final Scheduler calcScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Holds the camera, the current model and hit testing; refresh2 closes it.
     */
    private final Scene boxCalculator = new Scene(null, 1, null);
    private Disposable calcDisposable;
    /**
     * Volatile because it is assigned on the calcScheduler thread inside Single.create, while
     * startBoxCalc and the error handler read and interrupt it on the main scheduler.
     */
    private volatile Thread boxCalcThread;
    private CabinetModel currentBox;
    /**
     * Active editor tool; while null, press and click events fall back to hit-testing the scene.
     * setCalcState replaces it and refresh clears it.
     */
    private EditorTool calcState;
    /**
     * Uuid of the shape to focus; it is combined with the model below to choose between selecting
     * a shape and recentering the camera.
     */
    private final BehaviorSubject<String> focusedSideState = BehaviorSubject.createDefault("");
    private final io.reactivex.rxjava3.subjects.PublishSubject<String> itemForMountSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private final io.reactivex.rxjava3.subjects.PublishSubject<String> sideMessageSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private final io.reactivex.rxjava3.subjects.PublishSubject<String> selectedItemSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public BoxEditorPresenter(PassiveSnapshot project, ViewSettings editorSettings, MeasureSettings measureSettings,
            Scheduler bindScheduler, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(editorSettings, "editorSettings");
        Intrinsics.checkNotNullParameter(measureSettings, "measureSettings");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.project = project;
        this.editorSettings = editorSettings;
        this.measureSettings = measureSettings;
        this.bindScheduler = bindScheduler;
        this.stringProvider = stringProvider;

        // Starting eye 500 units up on y and 1000 units back on negative z.
        getScene().getCamera().setEye(new Vector3D(0.0, 500.0, -1000.0));

        // debounce waits 2 * EnclosureSpecs.getMaxStep() ms; for example, with a max step of 100,
        // three edits 50 ms apart trigger one calculation 200 ms after the last edit. debounce
        // emits on RxJava's computation scheduler, hence the second observeOn.
        Disposable selectBox = this.getDocument().getPresets().get(0).getActiveBox()
                .observeOn(this.getMainScheduler())
                .doOnNext(box -> {
                    // Clearing here makes setCurrentBox remove the old model at once, while the
                    // rebuild waits for the debounce window.
                    ValueExtKt.setValue(BoxEditorPresenter.this.observeItems(), OptionalValue.of(null));
                })
                .debounce(2 * EnclosureSpecs.getMaxStep(), TimeUnit.MILLISECONDS)
                .observeOn(this.getMainScheduler())
                .subscribe(box -> {
                    // An empty spec gives null, which startBoxCalc ignores, so the model stays
                    // empty.
                    BoxEditorPresenter.this.startBoxCalc(box.getValue());
                });
        Intrinsics.checkNotNullExpressionValue(selectBox, "project.boxes[0]\n       …dateBox(box = it.get()) }");
        PredicateKt.evaluate(selectBox, this.getDisposables());

        // The emitted index is ignored; every show-front emission resets the visibility map to
        // empty.
        class SidesVisibleCallback extends Lambda implements Function1 {
            SidesVisibleCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onValue((Integer) value);
                return Unit.INSTANCE;
            }

            public final void onValue(Integer index) {
                BehaviorSubject<Map<Integer, Boolean>> sidesVisible = BoxEditorPresenter.this.observeItemStates();
                Intrinsics.checkNotNullExpressionValue(sidesVisible, "rxSidesVisible");
                ValueExtKt.setValue(sidesVisible, MapsKt.emptyMap());
            }
        }

        Binder.BinderDefaults.bindAction(this, this.getView().getShowFront(), new SidesVisibleCallback(), null, 4, null);

        // Re-evaluates whenever either the focus uuid or the model changes, pairing the model with
        // whatever the scene finds for the uuid.
        final Observable<Pair<OptionalValue<CabinetModel>, OptionalValue<Shape>>> focusBox = Observable.combineLatest(
                this.observeToast(),
                this.observeItems(),

                (side, box) -> {
                    Scene scene = getScene();
                    Intrinsics.checkNotNullExpressionValue(side, "s");

                    return new Pair<OptionalValue<CabinetModel>, OptionalValue<Shape>>(box, OptionalValue.of(scene.findShape(side)));
                });

        Disposable focusDisposable =
                focusBox.subscribe(pair -> {
                    // A found shape that is not the cabinet itself gets selected; otherwise the
                    // camera centers on the model's offset, or on the origin when there is no
                    // model or it has no offset.
                    if (!(pair.getSecond().getValue() instanceof CabinetModel)
                            && pair.getSecond().hasValue()) {
                        BoxEditorPresenter.this.getScene().selectShape((Shape)
                                pair.getSecond().getValue());
                    } else {
                        Scene scene = BoxEditorPresenter.this.getScene();
                        CabinetModel model = (CabinetModel) pair.getFirst().getValue();
                        Vector3D center = model == null ? null : model.getOffset3();
                        scene.setCenter(center == null ? new Vector3D(0.0, 0.0, 0.0, 7, null) : center);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(focusDisposable, "combineLatest(rxFocusSha…et()!!)\n                }");
        PredicateKt.evaluate(focusDisposable, getDisposables());

        // Routes every model emission to setCurrentBox, so the scene keeps only the latest model.
        class BoxCallback extends Lambda implements Function1 {
            BoxCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onValue((OptionalValue<CabinetModel>) value);
                return Unit.INSTANCE;
            }

            public final void onValue(OptionalValue<CabinetModel> box) {
                setCurrentBox((CabinetModel) box.getValue());
            }
        }

        BehaviorSubject<OptionalValue<CabinetModel>> box3d = this.observeItems();
        Intrinsics.checkNotNullExpressionValue(box3d, "rxBox3D");
        Binder.BinderDefaults.bindAction(this, box3d, new BoxCallback(), null, 4, null);

        // Any emission from the five sources recomputes a single popup, and the checks below run
        // in priority order.
        final Observable<Popup> editorInput = Observable.combineLatest(
                        this.observeComputeError(),
                        this.getDocument().getLocked(),
                        this.getDocument().getArmed(),
                        this.getDocument().getDirty(),
                        this.getDocument().getPresets().get(0).getBoxCalc(),

                        (state, fitsBox, fitsDimensions, fitsItems, box) -> {
                            // A present chamber config error takes precedence over the three
                            // flags; for example, ImpossibleBulkheadConfiguration shows the
                            // bulkhead-distance message even when all flags are true. Any other
                            // type throws.
                            if (box.hasValue()) {
                                ChamberConfigException config = ((ChamberConfigException) box.getValue());

                                switch (config.getType()) {
                                    case ChamberVolumeLessThanDisp:
                                        return new Popup.Error(getStringProvider().getString(R.string.box_3d_total_inner_less_disp));

                                    case ImpossiblePointsConfiguration:
                                        return new Popup.Error(getStringProvider().getString(R.string.box_3d_not_enough_space));

                                    case ImpossibleBulkheadConfiguration:
                                        return new Popup.Error(getStringProvider().getString(R.string.box_3d_bulk_dist_low));

                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }

                            // Only the first false flag is reported; if getLocked and getArmed are
                            // both false, only the getLocked message appears.
                            if (!fitsBox) {
                                return new Popup.Error(getStringProvider().getString(R.string.box_3d_all_dimes_box));
                            }

                            if (!fitsDimensions) {
                                return new Popup.Error(getStringProvider().getString(R.string.box_3d_all_dimens_items));
                            }

                            if (!fitsItems) {
                                return new Popup.Error(getStringProvider().getString(R.string.box_3d_all_items));
                            }

                            return Popup.Hidden.INSTANCE;
                        })
                .observeOn(this.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(editorInput, "combineLatest(rxComputeE….observeOn(bindScheduler)");
        BehaviorSubject<Popup> editorErrorPopup = this.observePopup();
        Intrinsics.checkNotNullExpressionValue(editorErrorPopup, "rxEditorError");
        // Feeds observePopup only, which keeps it apart from the popups pushed directly into
        // observeErrors.
        PredicateKt.evaluate(RxExtensionsKt.bindToSubject(editorInput, editorErrorPopup), this.getDisposables());

        // Applies the preset's down-face index to the model whenever either changes, including
        // right after a new model arrives; with no model the index is dropped. showToast writes
        // this index, so a tapped face round-trips through here.
        final Observable<Pair<OptionalValue<CabinetModel>, Integer>> positionBoxOnCreate = Observable.combineLatest(
                        this.observeItems(),

                        this.getDocument().getPresets().get(0).getDownFace(),

                        (box, downFace) -> new Pair<OptionalValue<CabinetModel>, Integer>(box, downFace))
                .observeOn(getMainScheduler());

        Disposable downFaceSub = positionBoxOnCreate.subscribe(pair -> {
            CabinetModel model = (CabinetModel) pair.getFirst().getValue();
            if (null != model) {
                Object value = pair.getSecond();
                Intrinsics.checkNotNullExpressionValue(value, "it.second");
                model.setSelectedFace(((Number) value).intValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(downFaceSub, "combineLatest(rxBox3D, p…)?.downFace = it.second }");
        PredicateKt.evaluate(downFaceSub, getDisposables());

        // Each uuid published on observeTitle installs a MountTool for that side, which finalizes
        // the previous tool.
        class MountCallback extends Lambda implements Function1 {
            MountCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onItem((String) value);
                return Unit.INSTANCE;
            }

            public final void onItem(String side) {
                BoxEditorPresenter.this.setCalcState(new MountTool(BoxEditorPresenter.this, side));
            }
        }

        io.reactivex.rxjava3.subjects.PublishSubject<String> mountItem = this.observeTitle();
        Intrinsics.checkNotNullExpressionValue(mountItem, "rxItemForMount");
        Binder.BinderDefaults.bindAction(this, mountItem, new MountCallback(), null, 4, null);
    }

    /**
     * Removal comes before addition, so the scene never holds two cabinets; null just clears.
     */
    private final void setCurrentBox(CabinetModel box) {
        if (this.currentBox != null) {
            getScene().removeModel(this.currentBox);
        }
        if (box != null) {
            getScene().addModel(box);
        }

        this.currentBox = box;
    }

    /**
     * Finalizes the outgoing tool before replacing it; the incoming tool is stored as given.
     */
    private final void setCalcState(EditorTool tool) {
        EditorTool oldTool = this.calcState;
        if (oldTool != null) {
            oldTool.finalize();
        }

        this.calcState = tool;
    }

    /**
     * Only the newest call can deliver a model: the previous build thread is interrupted and its
     * subscription disposed before the new one starts. A disposed Single ignores a late onSuccess,
     * so a build that finishes after being superseded is dropped.
     */
    public final void startBoxCalc(ChamberSpec box) {
        if (box == null) {
            return;
        }

        BehaviorSubject<TimeoutReason> computeError = this.observeComputeError();
        Intrinsics.checkNotNullExpressionValue(computeError, "rxComputeError");
        ValueExtKt.setValue(computeError, TimeoutReason.None);

        // Interrupting lets a running build stop through InterruptedException instead of running
        // to completion.
        if (this.boxCalcThread != null) {
            this.boxCalcThread.interrupt();
        }

        if (this.calcDisposable != null) {
            this.calcDisposable.dispose();
        }

        // The Single.create body only creates and starts the thread; the model is built on that
        // thread, and its result is observed on the main scheduler.
        this.calcDisposable =
                io.reactivex.rxjava3.core.Single.<OptionalValue<CabinetModel>>create(emitter -> {
                            Runnable runnable = () -> {
                                try {
                                    if (false) {
                                        throw (SideSubtractionException) null;
                                    } else {
                                        // Times the whole model construction and logs the elapsed
                                        // time.
                                        StopWatch watch = new StopWatch("TOTAL BOX").start();
                                        CabinetModel model =
                                                new CabinetModel(
                                                        box,
                                                        BoxEditorPresenter.this.observeItemStates(),
                                                        BoxEditorPresenter.this.getView(),
                                                        BoxEditorPresenter.this.getContext(),
                                                        BoxEditorPresenter.this.getStringProvider(),
                                                        BoxEditorPresenter.this.calcScheduler);
                                        watch.logElapsed();
                                        emitter.onSuccess(OptionalValue.of(model));
                                    }
                                } catch (SideSubtractionException e) {
                                    Analytics.reportError("BOX CALC ERROR", e);
                                } catch (InterruptedException interrupted) {
                                    System.out.println("BOX CALC INTERRUPTED");
                                }
                            };
                            boxCalcThread = new Thread(runnable);
                            if (boxCalcThread != null) boxCalcThread.setName("BOX_CALC_THREAD");
                            // 10 is Thread.MAX_PRIORITY.
                            if (boxCalcThread != null) boxCalcThread.setPriority(10);
                            if (boxCalcThread != null) boxCalcThread.start();
                        })
                        .subscribeOn(this.calcScheduler)
                        .doOnDispose(() -> System.out.println("BOX CALC DISPOSED"))
                        .observeOn(getMainScheduler())
                        .subscribe(calced -> {
                            // Publishing the model triggers setCurrentBox, the down-face
                            // application and the focus combination.
                            BehaviorSubject<OptionalValue<CabinetModel>> box3d = BoxEditorPresenter.this.observeItems();
                            Intrinsics.checkNotNullExpressionValue(box3d, "rxBox3D");
                            ValueExtKt.setValue(box3d, calced);
                        }, error -> {
                            // Any error from the Single interrupts the build thread and sets
                            // TimeOut, which re-runs the validation popup combination.
                            System.out.println("BOX CALC TIMEOUT");
                            if (BoxEditorPresenter.this.boxCalcThread != null) {
                                BoxEditorPresenter.this.boxCalcThread.interrupt();
                            }

                            BehaviorSubject<TimeoutReason> timeoutError = BoxEditorPresenter.this.observeComputeError();
                            Intrinsics.checkNotNullExpressionValue(timeoutError, "rxComputeError");
                            ValueExtKt.setValue(timeoutError, TimeoutReason.TimeOut);
                        });
    }

    /**
     * Returns this presenter typed as PageView.
     */
    public PageView asInterface() {
        return this;
    }

    @Override
    public void setScrollOffset(double x, double y) {
        getScene().getCamera().setViewport(x, y);
    }

    @Override
    public boolean isItemEnabled(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        // Return value tells the caller whether a tool took the event; the same holds for release
        // and drag below.
        if (null != calcState) calcState.onHover(this, new InputEvent(p));
        return calcState != null;
    }

    @Override
    public boolean isItemPinned(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        if (null != calcState) calcState.onRelease(this, new InputEvent(p));
        return calcState != null;
    }

    @Override
    public boolean isItemLocked(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        if (null != calcState) calcState.onDrag(this, new InputEvent(p));
        return calcState != null;
    }

    // Without an active tool, a tapped side is published; returns whether a tool is active.
    @Override
    public boolean isItemSelected(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        if (null != calcState) {
            if (null != calcState) calcState.onClick(this, new InputEvent(p));
        } else {
            // Only the first intersection returned by hitTest is considered, and only a FaceNode
            // is published.
            Intersect item = CollectionsKt.firstOrNull(asInterface().getScene().hitTest(p));
            Shape shape = item == null ? null : item.getFormShape();
            FaceNode side = shape instanceof FaceNode ? (FaceNode) shape : null;
            if (null != side) this.observeSubtitle().onNext(side.getUuid());
        }

        return calcState != null;
    }

    @Override
    public boolean isItemVisible(Vector2D p) {
        Intrinsics.checkNotNullParameter(p, "p");
        // With no tool, a press on a BaseShape whose isLocked2 is true starts a SlipTool, so the
        // return turns true and later drag and release events go to it.
        if (null != calcState) {
            if (null != calcState) calcState.onPress(this, new InputEvent(p));
        } else {
            Intersect item = CollectionsKt.firstOrNull(getScene().hitTest(p));
            Shape shape = item == null ? null : item.getFormShape();
            BaseShape then = shape instanceof BaseShape ? (BaseShape) shape : null;
            // A MovingHandle stands in for its target shape.
            if (null == then && shape instanceof MovingHandle) then = ((MovingHandle) shape).getTarget();
            if (null != then && then.isLocked2()) setCalcState(new SlipTool(this, then));
        }

        return calcState != null;
    }

    @Override
    public void setItemChecked(Vector2D velocity, boolean now) {
        Intrinsics.checkNotNullParameter(velocity, "velocity");

        // Orbits about a zero vector using the negated velocity.
        Vector2D frozen = new Vector2D(0.0, 0.0, 3, null);
        getScene().getCamera().orbit(frozen, velocity.negated());
    }

    @Override
    public void setBadge(String sideUuid, boolean show) {
        Intrinsics.checkNotNullParameter(sideUuid, "sideUuid");
        // refresh first hides the direct popup, re-enables the camera and drops any active tool;
        // then a SpacingTool is built for the side, but only if the uuid resolves to a FaceNode in
        // the current model.
        this.refresh();
        Shape model = ValueExtKt.requireValue(this.observeItems()).getValue();
        Shape windowed = model == null ? null : model.findByUuid(sideUuid);
        FaceNode side = windowed instanceof FaceNode ? (FaceNode) windowed : null;
        if (null == side) return;
        new SpacingTool(this, side, show);
    }

    @Override
    public void showError(int messageId) {
        // Goes to observeErrors, not to the validation subject behind observePopup.
        observeErrors().onNext(new Popup.Error(this.stringProvider.getString(messageId)));
    }

    @Override
    public void showTitle(String sideUuid) {
        Intrinsics.checkNotNullParameter(sideUuid, "sideUuid");
        Shape model = ValueExtKt.requireValue(observeItems()).getValue();
        Shape windowed = model == null ? null : model.findByUuid(sideUuid);
        FaceNode side = windowed instanceof FaceNode ? (FaceNode) windowed : null;
        if (null == side) return;
        // Publishes the side's label on observeButtonText, which is backed by sideMessageSubject.
        observeButtonText().onNext(side.getLabel());
    }

    @Override
    public void hideKeyboard() {
        // Notifies the tool, but the tool stays active.
        if (null != calcState) calcState.onDeactivate(this);
    }

    @Override
    public void setProgress(float progress) {
        getScene().getCamera().zoom(0.0, progress);
    }

    @Override
    public Scheduler getMainScheduler() {
        return this.bindScheduler;
    }

    @Override
    public PassiveSnapshot getDocument() {
        return this.project;
    }

    @Override
    public ViewSettings getView() {
        return this.editorSettings;
    }

    @Override
    public MeasureSettings getContext() {
        return this.measureSettings;
    }

    @Override
    public BehaviorSubject<Popup> observeErrors() {
        return this.editorState;
    }

    @Override
    public BehaviorSubject<Map<Integer, Boolean>> observeItemStates() {
        return this.sidesVisibleState;
    }

    @Override
    public BehaviorSubject<OptionalValue<CabinetModel>> observeItems() {
        return this.box3dState;
    }

    @Override
    public Scene getScene() {
        return this.boxCalculator;
    }

    /**
     * The observe methods below map to differently named fields: observeToast to focusedSideState,
     * observeSubtitle to selectedItemSubject, observeButtonText to sideMessageSubject and
     * observeTitle to itemForMountSubject.
     */
    @Override
    public BehaviorSubject<String> observeToast() {
        return this.focusedSideState;
    }

    @Override
    public io.reactivex.rxjava3.subjects.PublishSubject<String> observeSubtitle() {
        return this.selectedItemSubject;
    }

    @Override
    public io.reactivex.rxjava3.subjects.PublishSubject<String> observeButtonText() {
        return this.sideMessageSubject;
    }

    @Override
    public io.reactivex.rxjava3.subjects.PublishSubject<String> observeTitle() {
        return this.itemForMountSubject;
    }

    @Override
    public void clearSelection() {
    }

    public BehaviorSubject<TimeoutReason> observeComputeError() {
        return this.computeErrorState;
    }

    @Override
    public BehaviorSubject<Popup> observePopup() {
        return this.editorErrorState;
    }

    @Override
    public void refresh2() {
        // Closes the scene, then finalizes any active tool; calcState keeps its reference.
        boxCalculator.close();
        if (null != calcState) calcState.finalize();
    }

    public final StringProvider getStringProvider() {
        return this.stringProvider;
    }

    @Override
    public void render(SceneRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        getScene().attachRenderer(renderer);
    }

    public void resetEditorError() {
        // Hides only the direct popup; the validation popup stays driven by its combination.
        this.observeErrors().onNext(Popup.Hidden.INSTANCE);
    }

    @Override
    public void refresh() {
        this.resetEditorError();
        this.getScene().getCamera().setEnabled(true);
        // The tool is finalized before being cleared, so later press and click events fall back to
        // hit-testing.
        if (calcState != null) calcState.finalize();
        this.calcState = null;
    }

    @Override
    public void showPrompt(int titleId, int messageId) {
        // A messageId of 0 gives an empty body instead of a lookup; for example, showPrompt(t, 0)
        // yields Message(getString(t), "").
        observeErrors().onNext(new Popup.Message(stringProvider.getString(titleId), messageId == 0 ? "" : stringProvider.getString(messageId)));
    }

    @Override
    public void showToast(String sideUuid) {
        Intrinsics.checkNotNullParameter(sideUuid, "sideUuid");
        Shape model = ValueExtKt.requireValue(asInterface().observeItems()).getValue();
        Shape windowed = model == null ? null : model.findByUuid(sideUuid);

        FaceNode node = windowed instanceof FaceNode ? (FaceNode) windowed : null;
        // Writes the face id into the first preset's getDownFace, which the constructor's
        // combination then applies through setSelectedFace.
        if (null != node) asInterface().getDocument().getPresets().get(0).getDownFace().onNext(node.getFaceId());
    }

    @Override
    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public <V> void bind2Way(Subject<V> source, Subject<V> target, io.reactivex.rxjava3.disposables.DisposableContainer container) {
        // Each bind method below delegates to the matching Binder.BinderDefaults helper, with this
        // presenter as the binder.
        Binder.BinderDefaults.bind2WayIdentity(this, source, target, container);
    }

    @Override
    public <V, T> void bind2WayMapped(Subject<V> source, Subject<T> target, Function1<? super V, ? extends T> forward,
            Function1<? super T, ? extends V> backward, io.reactivex.rxjava3.disposables.DisposableContainer container) {
        Binder.BinderDefaults.bind2WayMapped(this, source, target, forward, backward, container);
    }

    @Override
    public <V> void bindAction(Observable<V> source, Function1<? super V, Unit> action, io.reactivex.rxjava3.disposables.DisposableContainer container) {
        Binder.BinderDefaults.bindAction(this, source, action, container);
    }

    @Override
    public <V, T> void bindT(Observable<V> source, Subject<T> target, Function1<? super V, ? extends T> mapper,
            io.reactivex.rxjava3.disposables.DisposableContainer container) {
        Binder.BinderDefaults.bindMapped(this, source, target, mapper, container);
    }

    @Override
    public <V> void bind(Observable<V> source, Subject<V> target, io.reactivex.rxjava3.disposables.DisposableContainer container) {
        Binder.BinderDefaults.bind(this, source, target, container);
    }
}
