package com.ralderia.ui.addvolumes.edit;

import android.app.Application;

import androidx.lifecycle.q;

import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.ProjectData;
import app.model2.ProjectAddVolume;
import app.graph.types.EnclosureType;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.addvolumes.calc.VolumeCalcViewModel;

import e.a.a.j.a_2;

import kotlin.m0.m;

/**
 * Edits one entry of the first preset's box list, or adds a new entry when chamberIndex is -1. The
 * project must be set through AddVolumeEditProjectSetter before startObservers, save or delete
 * run, otherwise getProject throws.
 */
public final class AddVolumeEditViewModel extends MainViewModel {


    private final q<Integer>         unit       = new q<>(0);
    private final q<String>          count      = new q<>("1");
    private final q<EnclosureType>   state      = new q<>(EnclosureType.closed);
    public        PassiveSnapshot    project;
    private final q<String>          name       = new q<>("");
    private final a_2<Double>        rxVolume   = a_2.u0(0.0);
    private final q<String>          volumeText = new q<>("");
    private final q<String>          volumeLabel       = new q<>("");
    private final q<Boolean>         isNewVolume       = new q<>(false);

    // -1 means a new volume is being added
    private final int chamberIndex;

    public static final class Companion {
        private Companion() {}

        public final int getCode() {
            return AddVolumeEditViewModel.REQUEST_CODE;
        }
    }

    public static final AddVolumeEditViewModel.Companion Companion = new AddVolumeEditViewModel.Companion();
    private static final int REQUEST_CODE = 200;

    /**
     * v is the chamber index. -1 starts an empty form. Any other value must be a valid index into
     * the first preset's boxes.
     */
    public AddVolumeEditViewModel(int v, Application app) {
        super(app);
        this.chamberIndex = v;
    }

    @Override
    public void onMessage(MainViewModel.ViewMessage message) {
        super.onMessage(message);

        Object payload = message.getPayload();
        if (payload instanceof VolumeCalcViewModel.AddVolumeCalcResult) {
            ValueExtKt.setValue(this.rxVolume, ((VolumeCalcViewModel.AddVolumeCalcResult)message.getPayload()).getResult());
        }
    }

    @Override
    public void startObservers() {
        super.startObservers();

        // Fill the form from the stored entry. A new volume keeps the defaults: count "1", unit 0,
        // volume 0.0 and an empty name.
        if (this.chamberIndex != -1) {
            ProjectAddVolume e = ValueExtKt.requireValue(getProject().getPresets().get(0).getBoxes()).get(this.chamberIndex);
            this.name.j(e.getTitle());
            ValueExtKt.setValue(this.rxVolume, e.getVolume());
            this.count.j(String.valueOf(e.getCount()));
            this.unit.j(e.getChamber());
        }

        // The state field is bound both ways to the first preset's enclosure type, so changing it
        // here changes the project.
        ViewModelBinder.BindingDefaults.bindTwoWay(this, getProject().getPresets().get(0).getBoxOptions().getType(), state, null, 4, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, rxVolume, volumeText, true, false, null, 24, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.add_volume_volume, volumeLabel, null, 9, null);
        this.isNewVolume.j(this.chamberIndex == -1);
    }

    public final q<EnclosureType> getState() {
        return this.state;
    }

    public final q<String> getCount() {
        return this.count;
    }

    public final q<Integer> getUnit() {
        return this.unit;
    }


    /**
     * Opens the dialog under REQUEST_CODE 200, the same code that Companion.getCode returns.
     */
    public final void openDialog() {
        MainViewModel.showDialog$default((MainViewModel)this, REQUEST_CODE, null, 2, null);
    }


    public final void save() {
        if (this.chamberIndex == -1) {
            ProjectData activePreset = getProject().getPresets().get(0);

            // If converting the count text gives null, the count falls back to 1.
            String name = (String)this.name.e();
            Double valueT = ValueExtKt.requireValue(this.rxVolume);
            Integer count = m.e(this.count.e());
            int countValue = count != null ? count.intValue() : 1;
            Integer unit = (Integer)this.unit.e();
            // A new entry gets id 0 and project id 0 and is passed with index -1.
            ProjectAddVolume addVolume = new ProjectAddVolume(0, 0, valueT, countValue,
                    name, unit, 0, 67, null);
            activePreset.setBoxItem(-1, addVolume);
        } else {
            ProjectAddVolume last = ValueExtKt
                    .requireValue(getProject().getPresets().get(0).getBoxes())
                    .get(this.chamberIndex);

            // Keeps the stored entry's id and project id. Volume, count, title and unit come from
            // the form, and a count that converts to null becomes 1.
            ProjectAddVolume addVolume = new ProjectAddVolume(
                    last.getId(),
                    last.getProjectId(),
                    ValueExtKt.requireValue(this.rxVolume),
                    m.e(count.e()) != null? m.e(count.e()).intValue() : 1,
                    (String) name.e(),
                    (Integer) unit.e(),
                    0,
                    64,
                    null
                    );

            getProject().getPresets().get(0).setBoxItem(this.chamberIndex, addVolume);
        }

        // Navigation comes only after the preset has been updated, in both branches.
        navigateToView();
    }

    public final void delete() {
        getProject().getPresets().get(0).setBoxCount(this.chamberIndex);
        this.navigateToView();
    }

    public final q<Boolean> isNewVolume() {
        return this.isNewVolume;
    }

    public final PassiveSnapshot getProject() {
        PassiveSnapshot current = this.project;
        if (current == null) {
            throw new IllegalStateException("lateinit property project has not been initialized");
        }

        return current;
    }

    public final q<String> getName() {
        return this.name;
    }

    public final q<String> getVolumeText() {
        return this.volumeText;
    }

    public final q<String> getVolumeLabel() {
        return this.volumeLabel;
    }
}
