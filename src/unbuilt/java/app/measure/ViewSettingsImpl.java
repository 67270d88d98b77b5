package app.measure;

import app.binding2.BaseBinder;
import app.binding2.Preferences;

import e.a.a.b.h_2;
import e.a.a.j.a_2;

/**
 * Holds the view settings and binds each one to a stored preference under a fixed key.
 */
public final class ViewSettingsImpl extends BaseBinder implements ViewSettings {
    private final a_2<Integer> autoUpdate;
    private final a_2<LabelMode> boxBoundDimen;
    private final a_2<Integer> extraElements;
    private final a_2<Integer> moveStep;
    private final a_2<Integer> showFront;
    private final a_2<Boolean> showMove;
    private final a_2<Integer> sideDimens;
    private final a_2<Integer> sideDisassemble;
    private final a_2<Integer> sideLabels;
    private final a_2<Integer> slip2Center;
    private final a_2<Integer> slip2Objects;
    private final a_2<Integer> transparent;
    private final a_2<Integer> wireframe;

    public ViewSettingsImpl(Preferences preferences, h_2 scheduler) {
        super(preferences, scheduler);
        // Fields must be assigned before the bind calls below, because those read them back
        // through the getters. The initial values match the defaults passed when binding.
        this.autoUpdate = a_2.u0(1);
        this.transparent = a_2.u0(0);
        this.wireframe = a_2.u0(0);
        this.showFront = a_2.u0(1);
        this.extraElements = a_2.u0(1);
        this.sideLabels = a_2.u0(0);
        this.sideDimens = a_2.u0(0);
        this.sideDisassemble = a_2.u0(0);
        this.boxBoundDimen = a_2.u0(LabelMode.none);
        this.moveStep = a_2.u0(0);
        this.showMove = a_2.u0(false);
        this.slip2Center = a_2.u0(1);
        this.slip2Objects = a_2.u0(1);
        a_2<Integer> autoUpdate2 = getAutoUpdate();
        bindInt("autoUpdate", autoUpdate2, 1);
        a_2<Integer> transparent2 = getTransparent();
        BaseBinder.bindInt$default(this, "transparent", transparent2, 0, 4, null);
        a_2<Integer> wireframe2 = getWireframe();
        BaseBinder.bindInt$default(this, "wireframe", wireframe2, 0, 4, null);
        a_2<Integer> showFront2 = getShowFront();
        bindInt("showFront", showFront2, 1);
        a_2<Integer> extraElements2 = getExtraElements();
        bindInt("extraElements", extraElements2, 1);
        a_2<Integer> sideLabels2 = getSideLabels();
        BaseBinder.bindInt$default(this, "sideLabels", sideLabels2, 0, 4, null);
        a_2<Integer> sideDimens2 = getSideDimens();
        // The key is "sideMeas", not the field name. Renaming it would stop reading previously
        // stored values.
        BaseBinder.bindInt$default(this, "sideMeas", sideDimens2, 0, 4, null);
        a_2<Integer> sideDisassemble2 = getSideDisassemble();
        BaseBinder.bindInt$default(this, "sideDisassemble", sideDisassemble2, 0, 4, null);
        a_2<LabelMode> boxBoundDimen2 = getBoxBoundDimen();
        // Stored as int and turned into LabelMode by ColorModeMapper. An unknown stored int maps
        // to null.
        bindEnum("boxBoundDimen", boxBoundDimen2, LabelMode.none, ColorModeMapper.INSTANCE);
        a_2<Integer> moveStep2 = getMoveStep();
        // The key is "moveStep1". Like "sideMeas", it must stay as is to keep reading stored
        // values.
        bindInt("moveStep1", moveStep2, 0);
        a_2<Boolean> showMove2 = getShowMove();
        bindBool("showMove", showMove2, false);
        a_2<Integer> slip2Center2 = getSlip2Center();
        bindInt("slip2Center", slip2Center2, 1);
        a_2<Integer> slip2Objects2 = getSlip2Objects();
        bindInt("slip2Objects", slip2Objects2, 1);
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getAutoUpdate() {
        return this.autoUpdate;
    }

    @Override // app.measure.ViewSettings
    public a_2<LabelMode> getBoxBoundDimen() {
        return this.boxBoundDimen;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getExtraElements() {
        return this.extraElements;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getMoveStep() {
        return this.moveStep;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getShowFront() {
        return this.showFront;
    }

    @Override // app.measure.ViewSettings
    public a_2<Boolean> getShowMove() {
        return this.showMove;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getSideDimens() {
        return this.sideDimens;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getSideDisassemble() {
        return this.sideDisassemble;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getSideLabels() {
        return this.sideLabels;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getSlip2Center() {
        return this.slip2Center;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getSlip2Objects() {
        return this.slip2Objects;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getTransparent() {
        return this.transparent;
    }

    @Override // app.measure.ViewSettings
    public a_2<Integer> getWireframe() {
        return this.wireframe;
    }
}
