/*
 * Holds eleven switch states for the 3D box view and keeps each one in step with a value of the
 * injected editor settings. The switches start as false. startObservers needs editorSettings
 * assigned first, and then binds each LiveData to its setting in both directions. A view that
 * writes a switch therefore changes the setting, and a changed setting moves the switch. Ten of
 * the bindings convert between the stored integer and the Boolean, and every binding is handed the
 * view model's disposables.
 */
package com.ralderia.ui.box3d.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.measure.ViewSettings;
import app.ui.base.MainViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * View settings sheet of the 3D box view. Each switch mirrors one editor setting, which stores 1
 * for on and 0 for off.
 */
public final class BoxViewSettingsViewModel extends MainViewModel {
    /**
     * Assigned by the injector before startObservers reads it.
     */
    public ViewSettings editorSettings;

    /** see-through panels */
    private final MutableLiveData<Boolean> transparent = new MutableLiveData<>(false);
    /** panels drawn as edges only */
    private final MutableLiveData<Boolean> wireframe = new MutableLiveData<>(false);
    /** panel names */
    private final MutableLiveData<Boolean> sideLabels = new MutableLiveData<>(false);
    /** panel dimensions */
    private final MutableLiveData<Boolean> sideDimens = new MutableLiveData<>(false);
    /** front panel shown */
    private final MutableLiveData<Boolean> showFront = new MutableLiveData<>(false);
    /** panels drawn apart */
    private final MutableLiveData<Boolean> sideDisassemble = new MutableLiveData<>(false);
    /** ports, braces and other inner items */
    private final MutableLiveData<Boolean> extraElements = new MutableLiveData<>(false);
    /** model rebuilt on every change */
    private final MutableLiveData<Boolean> autoUpdate = new MutableLiveData<>(false);

    /** move handles shown */
    private final MutableLiveData<Boolean> showMove = new MutableLiveData<>(false);
    /** moved items snap to the panel centre */
    private final MutableLiveData<Boolean> slip2Center = new MutableLiveData<>(false);
    /** moved items snap to other items */
    private final MutableLiveData<Boolean> slip2Objects = new MutableLiveData<>(false);

    /**
     * Every switch stays false until startObservers ties it to its setting.
     */
    public BoxViewSettingsViewModel(Application app) {
        super(app);
    }

    /**
     * Returns the injected settings, or throws Kotlin's UninitializedPropertyAccessException
     * naming editorSettings when none was assigned.
     */
    public final ViewSettings getEditorSettings() {
        ViewSettings settings = this.editorSettings;
        if (settings != null) {
            return settings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editorSettings");
        // Never reached, because the call above always throws; it only ends the method.
        throw null;
    }

    /**
     * These getters return the mutable LiveData itself, so a view that sets a value reaches the
     * editor setting through the binding.
     */
    public final MutableLiveData<Boolean> getTransparent() {
        return transparent;
    }

    public final MutableLiveData<Boolean> getWireframe() {
        return wireframe;
    }

    public final MutableLiveData<Boolean> getSideLabels() {
        return sideLabels;
    }

    public final MutableLiveData<Boolean> getSideDimens() {
        return sideDimens;
    }

    public final MutableLiveData<Boolean> getShowFront() {
        return showFront;
    }

    public final MutableLiveData<Boolean> getSideDisassemble() {
        return sideDisassemble;
    }

    public final MutableLiveData<Boolean> getExtraElements() {
        return extraElements;
    }

    public final MutableLiveData<Boolean> getAutoUpdate() {
        return autoUpdate;
    }

    public final MutableLiveData<Boolean> getShowMove() {
        return showMove;
    }

    public final MutableLiveData<Boolean> getSlip2Center() {
        return slip2Center;
    }

    public final MutableLiveData<Boolean> getSlip2Objects() {
        return slip2Objects;
    }

    @Override
    public void startObservers() {
        // The base observers start first, before the bindings are added.
        super.startObservers();
        // Fails here, before any binding exists, if the settings were never injected.
        ViewSettings settings = getEditorSettings();
        // A setting reads as on only when it is 1, and a switch writes back 1 or 0.
        Function1<Integer, Boolean> isOn = value -> value != null && value == 1;
        // Null counts as off in both directions: isOn(null) is false and toInt(null) is 0. A
        // stored 2 therefore also shows as off.
        Function1<Boolean, Integer> toInt = on -> on != null && on ? 1 : 0;
        // Each binding pairs one settings value with its switch, reading through isOn and writing
        // through toInt.
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getTransparent(), this.transparent, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getWireframe(), this.wireframe, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getSideLabels(), this.sideLabels, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getSideDimens(), this.sideDimens, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getShowFront(), this.showFront, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getSideDisassemble(), this.sideDisassemble, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getExtraElements(), this.extraElements, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getAutoUpdate(), this.autoUpdate, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bind2Way(this, settings.getShowMove(), this.showMove, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getSlip2Center(), this.slip2Center, isOn, toInt, getDisposables());
        ViewModelBinder.BindingDefaults.bindT2Way(this, settings.getSlip2Objects(), this.slip2Objects, isOn, toInt, getDisposables());
    }
}
