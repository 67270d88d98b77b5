/*
 * Concrete view settings. The constructor creates one BehaviorSubject per option with a starting
 * value, then hands each subject to a BaseBinder bind call under a preference key. The bind calls
 * fetch their subjects through the getters, so every field must be assigned before its bind call
 * runs. The getters return the same subject instances for the object's whole lifetime.
 */
package app.measure;

import app.binding2.BaseBinder;
import app.binding2.Preferences;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ViewSettingsImpl extends BaseBinder implements ViewSettings {
    private final BehaviorSubject<Integer> autoUpdate;
    private final BehaviorSubject<LabelMode> boxBoundDimen;
    private final BehaviorSubject<Integer> extraElements;
    private final BehaviorSubject<Integer> moveStep;
    private final BehaviorSubject<Integer> showFront;
    private final BehaviorSubject<Boolean> showMove;
    private final BehaviorSubject<Integer> sideDimens;
    private final BehaviorSubject<Integer> sideDisassemble;
    private final BehaviorSubject<Integer> sideLabels;
    private final BehaviorSubject<Integer> slip2Center;
    private final BehaviorSubject<Integer> slip2Objects;
    private final BehaviorSubject<Integer> transparent;
    private final BehaviorSubject<Integer> wireframe;

    /**
     * Preferences and scheduler are passed straight to BaseBinder; nothing else in this class uses
     * them.
     */
    public ViewSettingsImpl(Preferences preferences, Scheduler scheduler) {
        super(preferences, scheduler);
        // Each subject starts with a value that subscribers see at once. Where a plain bind call
        // follows, it receives the same value as its third argument, for example 1 for autoUpdate.
        this.autoUpdate = BehaviorSubject.createDefault(1);
        this.transparent = BehaviorSubject.createDefault(0);
        this.wireframe = BehaviorSubject.createDefault(0);
        this.showFront = BehaviorSubject.createDefault(1);
        this.extraElements = BehaviorSubject.createDefault(1);
        this.sideLabels = BehaviorSubject.createDefault(0);
        this.sideDimens = BehaviorSubject.createDefault(0);
        this.sideDisassemble = BehaviorSubject.createDefault(0);
        this.boxBoundDimen = BehaviorSubject.createDefault(LabelMode.none);
        this.moveStep = BehaviorSubject.createDefault(0);
        this.showMove = BehaviorSubject.createDefault(false);
        this.slip2Center = BehaviorSubject.createDefault(1);
        this.slip2Objects = BehaviorSubject.createDefault(1);
        BehaviorSubject<Integer> autoUpdate2 = getAutoUpdate();
        bindInt("autoUpdate", autoUpdate2, 1);
        BehaviorSubject<Integer> transparent2 = getTransparent();
        // The $default helper is called with mask 4. Under Kotlin's default-argument convention,
        // bit 4 marks the third parameter, so bindInt's own declared default applies instead of
        // the 0 passed here. The same pattern repeats for wireframe, sideLabels, sideDimens and
        // sideDisassemble.
        BaseBinder.bindInt$default(this, "transparent", transparent2, 0, 4, null);
        BehaviorSubject<Integer> wireframe2 = getWireframe();
        BaseBinder.bindInt$default(this, "wireframe", wireframe2, 0, 4, null);
        BehaviorSubject<Integer> showFront2 = getShowFront();
        bindInt("showFront", showFront2, 1);
        BehaviorSubject<Integer> extraElements2 = getExtraElements();
        bindInt("extraElements", extraElements2, 1);
        BehaviorSubject<Integer> sideLabels2 = getSideLabels();
        BaseBinder.bindInt$default(this, "sideLabels", sideLabels2, 0, 4, null);
        BehaviorSubject<Integer> sideDimens2 = getSideDimens();
        // The preference key is sideMeas, not the field name. Any change must keep this string for
        // the option to reach the same stored entry.
        BaseBinder.bindInt$default(this, "sideMeas", sideDimens2, 0, 4, null);
        BehaviorSubject<Integer> sideDisassemble2 = getSideDisassemble();
        BaseBinder.bindInt$default(this, "sideDisassemble", sideDisassemble2, 0, 4, null);
        BehaviorSubject<LabelMode> boxBoundDimen2 = getBoxBoundDimen();
        // ColorModeMapper converts an integer to a LabelMode for this binding. Codes 0, 1 and 2
        // give none, labels and measures; any other code gives null from the lookup.
        bindEnum("boxBoundDimen", boxBoundDimen2, LabelMode.none, ColorModeMapper.INSTANCE);
        BehaviorSubject<Integer> moveStep2 = getMoveStep();
        // The key moveStep1 also differs from the field name, so it must be kept as is.
        bindInt("moveStep1", moveStep2, 0);
        BehaviorSubject<Boolean> showMove2 = getShowMove();
        // The only Boolean option here, bound with bindBool and starting at false.
        bindBool("showMove", showMove2, false);
        BehaviorSubject<Integer> slip2Center2 = getSlip2Center();
        // The two snap switches both start on, with 1 as both the subject's starting value and the
        // bind default.
        bindInt("slip2Center", slip2Center2, 1);
        BehaviorSubject<Integer> slip2Objects2 = getSlip2Objects();
        bindInt("slip2Objects", slip2Objects2, 1);
    }

    /**
     * Each getter returns its field directly, so every caller and the binder share one subject per
     * option.
     */
    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getAutoUpdate() {
        return this.autoUpdate;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<LabelMode> getBoxBoundDimen() {
        return this.boxBoundDimen;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getExtraElements() {
        return this.extraElements;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getMoveStep() {
        return this.moveStep;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getShowFront() {
        return this.showFront;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Boolean> getShowMove() {
        return this.showMove;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getSideDimens() {
        return this.sideDimens;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getSideDisassemble() {
        return this.sideDisassemble;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getSideLabels() {
        return this.sideLabels;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getSlip2Center() {
        return this.slip2Center;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getSlip2Objects() {
        return this.slip2Objects;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getTransparent() {
        return this.transparent;
    }

    @Override // app.measure.ViewSettings
    public BehaviorSubject<Integer> getWireframe() {
        return this.wireframe;
    }
}
