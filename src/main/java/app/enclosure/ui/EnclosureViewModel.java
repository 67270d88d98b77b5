/*
 * Holds one speaker project's enclosure settings as BehaviorSubjects, each bound to a preference
 * key, plus a list of EnclosurePresenter boxes seeded with a single "box0". setFrom copies a
 * SpeakerProject into the subjects and boxes, writeTo copies them back, and reset restores the
 * defaults. Each of these three calls dispose before changing values and initialize afterwards, so
 * the links that initialize builds are set up again over the new values. initialize ties the first
 * box's flags to the locked, armed and dirty subjects and derives a brace count for both vent ends
 * of each box. getEnabledStream saves through projectService and retries as a new project on a
 * 403.
 */
package app.enclosure.ui;

import app.billing.VideoRepository;
import app.binding2.BaseBinder;
import app.binding2.Binder;
import app.binding2.Preferences;
import app.graph.types.BraceCount;
import app.graph.types.EdgeShape;
import app.measure.ViewMeasures;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.numeric.NullUuid;
import app.numeric.ThrowableCodes;

import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnclosureViewModel extends BaseBinder implements PassiveSnapshot {
	/**
	 * May be null when built through the masked constructor; saving then fails in saveProject's
	 * requireNonNull.
	 */
	private VideoRepository projectService;
	/**
	 * Must never be empty, since initialize reads boxes.get(0) and setLevel indexes into it.
	 */
	private List<EnclosurePresenter> boxes;
	private final BehaviorSubject<Long> rxId;
	private final BehaviorSubject<String> rxUuid;
	private final BehaviorSubject<String> rxName;
	private final BehaviorSubject<String> rxDesc;
	private final BehaviorSubject<Boolean> rxVentFlushAuto;
	private final BehaviorSubject<Boolean> rxAllBoxDimen;
	private final BehaviorSubject<Boolean> rxAllItemsParams;
	private final BehaviorSubject<Boolean> rxAllItemsMounted;
	private final BehaviorSubject<Boolean> rxInterior;
	private final BehaviorSubject<Integer> rxInteriorRise;
	private final BehaviorSubject<Double> rxInteriorFreq;
	private final BehaviorSubject<Boolean> rxPortSimulation;
	private final BehaviorSubject<Boolean> rxBoxSimulation;
	private final BehaviorSubject<Double> rxC;
	private final BehaviorSubject<Double> rxRho;

	public EnclosureViewModel(Preferences container, VideoRepository projectService, ViewMeasures measures, Scheduler bindScheduler) {
		super(container, bindScheduler);
		this.projectService = projectService;
		boxes = new ArrayList<>();
		// These defaults also appear as the bind* fallbacks below and in reset(), so a changed
		// default has to be changed in all three places.
		rxId = BehaviorSubject.createDefault(0L);
		rxUuid = BehaviorSubject.createDefault(NullUuid.get());
		rxName = BehaviorSubject.createDefault("");
		rxDesc = BehaviorSubject.createDefault("");
		rxVentFlushAuto = BehaviorSubject.createDefault(false);
		rxAllBoxDimen = BehaviorSubject.createDefault(false);
		rxAllItemsParams = BehaviorSubject.createDefault(false);
		rxAllItemsMounted = BehaviorSubject.createDefault(false);
		rxInterior = BehaviorSubject.createDefault(false);
		rxInteriorRise = BehaviorSubject.createDefault(12);
		rxInteriorFreq = BehaviorSubject.createDefault(60.0);
		rxPortSimulation = BehaviorSubject.createDefault(true);
		rxBoxSimulation = BehaviorSubject.createDefault(true);
		rxC = BehaviorSubject.createDefault(346.1);
		rxRho = BehaviorSubject.createDefault(1.184);

		// Only one box is created, so boxes.get(0) in initialize and setLevel index 0 are the only
		// valid positions.
		boxes.add(new EnclosurePresenter(container.scope("box0"), bindScheduler));
		{
			for (var it : boxes) {
				addDepen(it);
			}
			{
				bindLong("id", rxId, 0L);
				bindString("uuis", rxUuid, "");
				bindString("name", rxName, "");
				bindString("desc", rxDesc, "");
				bindBool("ventFlushAuto", rxVentFlushAuto, false);
				bindBool("interior", rxInterior, false);
				this.bindInt("interiorRise", rxInteriorRise, 12);
				this.bindDouble("interiorFreq", rxInteriorFreq, 60.0);
				this.bindBool("portSimulation", rxPortSimulation, true);
				this.bindBool("boxSimulation", rxBoxSimulation, true);
				this.bindDouble("c", rxC, 346.1);
				this.bindDouble("rho", rxRho, 1.184);
			}
			// This runs after every bind* call and after the boxes are filled, because it reads
			// boxes.get(0) and each preset's axes, labels and markers.
			initialize();

			// every box follows the project-wide settings
			for(var box: boxes) {
				// Interior goes to isSelected, rise to getIndex, frequency to getTolerance, port
				// simulation to isVisible and box simulation to isActive.
				Binder.BinderDefaults.bind(this, rxInterior, box.getBoxOptions().getState().isSelected(), null, 4, null);
				Binder.BinderDefaults.bind(this, rxInteriorRise, box.getBoxOptions().getState().getIndex(), null, 4, null);
				Binder.BinderDefaults.bind(this, rxInteriorFreq, box.getBoxOptions().getState().getTolerance(), null, 4, null);
				Binder.BinderDefaults.bind(this, rxPortSimulation, box.getBoxOptions().getState().isVisible(), null, 4, null);
				Binder.BinderDefaults.bind(this, rxBoxSimulation, box.getBoxOptions().getState().isActive(), null, 4, null);
				// rxC, written to the project as sound speed, goes to offsetY, and rxRho goes to
				// offsetX.
				Binder.BinderDefaults.bind(this, rxC, box.getBoxOptions().getOffsetY(), null, 4, null);
				Binder.BinderDefaults.bind(this, rxRho, box.getBoxOptions().getOffsetX(), null, 4, null);


				// When measures is absent, the graphs' max frequency and max values stay unlinked.
				if(measures != null) {
					Binder.BinderDefaults.bind(this, measures.getScaleFactor(), box.getEnclosure().getGraphs().getMaxFrequency(), null, 4, null);
					Binder.BinderDefaults.bind(this, measures.getMeasureValues(), box.getEnclosure().getGraphs().getMaxValues(), null, 4, null);
				}
			}
		}
	}

	/**
	 * The PassiveSnapshot getters expose the fields under generic names. setFrom, writeTo and
	 * reset go through these getters, so remapping one changes which project field it reads and
	 * writes.
	 */
	@Override
	public BehaviorSubject<Boolean> getLocked() {
		return rxAllBoxDimen;
	}

	@Override
	public BehaviorSubject<Double> getScale() {
		return rxInteriorFreq;
	}

	@Override
	public BehaviorSubject<Boolean> getVisible() {
		return rxInterior;
	}

	@Override
	public BehaviorSubject<String> getTitle() {
		return rxName;
	}

	@Override
	public void setFrom(SpeakerProject from, boolean blank) {
		dispose();

		for (var it : boxes) {
			it.loadFrom(from);
		}

		// With blank set, only id, name, description and uuid are cleared, the uuid to "" rather
		// than NullUuid as in reset(). Every other setting is still copied from the project.
		ValueExtKt.setValueT(getRxId(), blank ? 0L : from.getId());
		ValueExtKt.setValueT(getTitle(), blank ? "" : from.getName());
		ValueExtKt.setValueT(getRxDesc(), blank ? "" : from.getDescr());
		ValueExtKt.setValueT(getEnabledFlag(), from.getVentFlushAuto());
		ValueExtKt.setValueT(getVisible(), from.getInterior());
		ValueExtKt.setValueT(getIndex(), from.getInteriorRise());
		// The project keeps this as a float and writeTo narrows it back, so 60.1 returns as about
		// 60.099998.
		ValueExtKt.setValueT(getScale(), (double)from.getInteriorFreq());
		ValueExtKt.setValueT(getRatio(), from.getSoundSpeed());
		ValueExtKt.setValueT(getLevel(), from.getRho());
		ValueExtKt.setValueT(getRxUuid(), (blank ? "" : from.getUuid()));
		initialize();
	}

	@Override
	public BehaviorSubject<Boolean> getArmed() {
		return rxAllItemsParams;
	}

	@Override
	public BehaviorSubject<Double> getLevel() {
		return rxRho;
	}

	@Override
	public BehaviorSubject<Double> getRatio() {
		return rxC;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ProjectData> getPresets() {
		// A raw cast views the same box list as ProjectData. It is not copied, so changes through
		// the result alter boxes.
		return (List<ProjectData>) (List) boxes;
	}

	@Override
	public void writeTo(SpeakerProject to) {
		// Each box writes its own part first, and the project-level fields are set over it
		// afterwards.
		for (var it : boxes) {
			it.exportTo(to);
		}

		to.setId(ValueExtKt.getValueT(getRxId()).longValue());
		to.setName(ValueExtKt.getValueT(getTitle()));
		to.setDescr(ValueExtKt.getValueT(getRxDesc()));
		to.setVentFlushAuto(ValueExtKt.getValueT(getEnabledFlag()));
		to.setInterior(ValueExtKt.getValueT(getVisible()));
		to.setInteriorRise(ValueExtKt.getValueT(getIndex()).intValue());
		to.setInteriorFreq((float) ValueExtKt.getValueT(getScale()).doubleValue());
		to.setSoundSpeed(ValueExtKt.getValueT(getRatio()).doubleValue());
		to.setRho(ValueExtKt.getValueT(getLevel()).doubleValue());
		to.setUuid(ValueExtKt.getValueT(getRxUuid()));
		// Every written project gets status -1 and type id 3, whatever the current state.
		to.setStatus(-1);
		to.setTypeId(3L);
	}

	@Override
	public BehaviorSubject<Boolean> getEnabledFlag() {
		return rxVentFlushAuto;
	}

	@Override
	public Single<Boolean> getActiveStream() {
		// The reset happens at call time, before anyone subscribes, and the returned Single just
		// reports true.
		reset();
		return Single.just(Boolean.TRUE);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Only the first box feeds the locked, armed and dirty subjects. reset() does not set
		// these three subjects itself.
		Binder.BinderDefaults.bind(this, boxes.get(0).getRxAllBoxDimen(), getLocked(), null, 4, null);
		Binder.BinderDefaults.bind(this, boxes.get(0).getRxAllItemsParams(), getArmed(), null, 4, null);
		Binder.BinderDefaults.bind(this, boxes.get(0).getRxAllItemsMounted(), getDirty(), null, 4, null);
		// derive the brace count of both vent ends from the flush setting, offset and edge shape
		for (ProjectData data : getPresets()) {
			// Each box has two vent ends, so getBoxAxes(), getLabels() and getMarkers() each need
			// at least two entries.
			for (int i = 0; i < 2; i++) {
				Observable<BraceCount> braces = Observable.combineLatest(getEnabledFlag(), data.getBoxAxes()[i], data.getBoxOptions().getLabels()[i],
						(Boolean flushAuto, Double offset, EdgeShape shape) -> {
							BraceCount count = null;
							// With flush off, the empty value is dropped by the filter below, so
							// the markers keep their last count.
							if (!flushAuto) {
								return OptionalValue.of(null);
							}
							// Rounded with offset 0.0 gives one, and rounded with any other offset
							// gives no. Rect with 0.0 gives two, and rect otherwise gives one. A
							// null offset counts as non-zero. Any other shape yields the same
							// OptionalValue.of(null) as the flush-off case.
							if (shape == EdgeShape.rounded) {
								count = offset != null && offset == 0.0 ? BraceCount.one : BraceCount.no;
							} else if (shape == EdgeShape.rect) {
								count = offset != null && offset == 0.0 ? BraceCount.two : BraceCount.one;
							}
							return OptionalValue.of(count);
						})
						.filter(value -> value.hasValue())
						.map(value -> (BraceCount) value.getValue())
						.distinctUntilChanged();
				// The subscription is registered in getDisposables(), the same container whose
				// entries dispose() is expected to end before initialize runs again.
				PredicateKt.evaluate(RxExtensionsKt.bindToSubject(braces, data.getBoxOptions().getMarkers()[i]), getDisposables());
			}
		}
	}

	@Override
	public BehaviorSubject<Boolean> getOn() {
		return rxPortSimulation;
	}

	@Override
	public BehaviorSubject<Integer> getIndex() {
		return rxInteriorRise;
	}

	@Override
	public BehaviorSubject<Boolean> getMuted() {
		return rxBoxSimulation;
	}

	public final void reset() {
		dispose();

		for (var it : boxes) {
			it.reset();
		}

		ValueExtKt.setValueT(getRxId(), 0L);
		// The uuid resets to NullUuid here, while setFrom with blank writes "".
		ValueExtKt.setValueT(getRxUuid(), NullUuid.get());
		ValueExtKt.setValueT(getTitle(), "");
		ValueExtKt.setValueT(getRxDesc(), "");
		ValueExtKt.setValueT(getEnabledFlag(), false);
		ValueExtKt.setValueT(getVisible(), false);
		ValueExtKt.setValueT(getIndex(), 12);
		ValueExtKt.setValueT(getScale(), 60.0);
		ValueExtKt.setValueT(getOn(), true);
		ValueExtKt.setValueT(getMuted(), true);
		ValueExtKt.setValueT(getRatio(), 346.1);
		ValueExtKt.setValueT(getLevel(), 1.184);
		initialize();
	}

	public BehaviorSubject<String> getRxDesc() {
		return rxDesc;
	}

	public BehaviorSubject<Long> getRxId() {
		return rxId;
	}

	public BehaviorSubject<String> getRxUuid() {
		return rxUuid;
	}

	@Override
	public BehaviorSubject<Boolean> getDirty() {
		return rxAllItemsMounted;
	}

	@Override
	public void setLevel(Driver speaker, int index) {
		// Copies the driver's settings into the layout of the box at index. With the single box,
		// only index 0 works, and any other index throws IndexOutOfBoundsException.
		PassiveSource.DefaultImpls.setFromSettingsDefault(this.boxes.get(index).getEnclosure().getLayout(), speaker, false, 2, null);
	}

	// on 403 the project is saved again as a new one
	@Override
	public Single<Boolean> getEnabledStream() {
		// Any error other than 403 is passed on unchanged. The second save is not retried again if
		// it also fails.
		return this.saveProject(false).onErrorResumeNext(it -> ThrowableCodes.codeOf(it) == 403 ? this.saveProject(true) : Single.<Boolean>error(it));
	}

	private Single<Boolean> saveProject(boolean newProject) {
		// The save works on a fresh snapshot from writeTo, so it reflects the subjects at the
		// moment this is called.
		SpeakerProject project = new SpeakerProject();
		this.writeTo(project);
		if (newProject) {
			// Clearing id and uuid makes the service see an unsaved project instead of the one
			// that was refused.
			project.setId(0L);
			project.setUuid(NullUuid.get());
		}
		// On success, id and uuid are read back from the local project object rather than from the
		// emitted value.
		return Objects.requireNonNull(projectService).unlikeVideo(project).doOnSuccess(saved -> {
			ValueExtKt.setValueT(this.getRxId(), project.getId());
			ValueExtKt.setValueT(this.getRxUuid(), project.getUuid());
		});
	}

	public EnclosureViewModel(Preferences container, VideoRepository projectService, ViewMeasures measures, Scheduler bindScheduler, int i, DefaultConstructorMarker marker) {
		// Each bit of i picks a default. Bit 2 drops projectService, bit 4 drops measures, and bit
		// 8 replaces the scheduler with Schedulers.single(). For example, i = 6 leaves both
		// services null and keeps the given scheduler. Container always passes through.
		this(container, (i & 2) != 0 ? null : projectService, (i & 4) != 0 ? null : measures, (i & 8) != 0 ? Schedulers.single() : bindScheduler);
	}
}
