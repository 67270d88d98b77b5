/*
 * Edits one additional volume in the first preset's list, or adds a new one when the chamber index
 * is -1. startObservers copies an existing entry's name, volume, count and chamber into the
 * fields, then binds the display mode and the volume text. openDialog asks the view for the volume
 * calculator, and its AddVolumeCalcResult comes back through onMessage into rxVolume. save builds
 * a ProjectAddVolume from the fields and writes it with setBoxItem; both save and delete end with
 * navigateToView.
 */
package com.ralderia.ui.addvolumes.edit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.text.StringsKt;

public final class AddVolumeEditViewModel extends MainViewModel {


    /**
     * Holds the entry's chamber number: it is loaded from getChamber and saved as the entry's
     * chamber.
     */
    private final MutableLiveData<Integer>         unit       = new MutableLiveData<>(0);
    /**
     * Kept as text for the input field and parsed only in save.
     */
    private final MutableLiveData<String>          count      = new MutableLiveData<>("1");
    private final MutableLiveData<EnclosureType>   state      = new MutableLiveData<>(EnclosureType.closed);
    public        PassiveSnapshot    project;
    private final MutableLiveData<String>          name       = new MutableLiveData<>("");
    /**
     * The volume number behind volumeText. It is set from the stored entry or from a calculator
     * result, and save reads it.
     */
    private final BehaviorSubject<Double>        rxVolume   = BehaviorSubject.createDefault(0.0);
    private final MutableLiveData<String>          volumeText = new MutableLiveData<>("");
    private final MutableLiveData<String>          volumeLabel       = new MutableLiveData<>("");
    private final MutableLiveData<Boolean>         isNewVolume       = new MutableLiveData<>(false);

    // -1 means a new volume is being added
    private final int chamberIndex;

    public static final class Companion {
        private Companion() {}

        public final int getCode() {
            return AddVolumeEditViewModel.REQUEST_CODE;
        }
    }

    public static final AddVolumeEditViewModel.Companion Companion = new AddVolumeEditViewModel.Companion();
    /**
     * Request code that openDialog sends to the view; CALC_EVENT and Companion.getCode expose the
     * same value.
     */
    private static final int REQUEST_CODE = 200;
    public static final int CALC_EVENT = REQUEST_CODE;

    /**
     * v is the index into the first preset's volume list, or -1 to add a new entry.
     */
    public AddVolumeEditViewModel(int v, Application app) {
        super(app);
        this.chamberIndex = v;
    }

    @Override
    public void onMessage(MainViewModel.ViewMessage message) {
        super.onMessage(message);

        Object payload = message.getPayload();
        // Only calculator results are handled here; other payloads are left to the base class.
        if (payload instanceof VolumeCalcViewModel.AddVolumeCalcResult) {
            ValueExtKt.setValue(this.rxVolume, ((VolumeCalcViewModel.AddVolumeCalcResult)message.getPayload()).getResult());
        }
    }

    @Override
    public void startObservers() {
        super.startObservers();

        // For an existing entry, the stored list must hold an element at chamberIndex, or get
        // throws. The LiveData fields are filled with postValue and so update later on the main
        // thread, while rxVolume is set at once.
        if (this.chamberIndex != -1) {
            ProjectAddVolume e = ValueExtKt.requireValue(getProject().getPresets().get(0).getBoxes()).get(this.chamberIndex);
            this.name.postValue(e.getTitle());
            ValueExtKt.setValue(this.rxVolume, e.getVolume());
            this.count.postValue(String.valueOf(e.getCount()));
            this.unit.postValue(e.getChamber());
        }

        // Binds the first preset's display mode to state in both directions, so a change on either
        // side reaches the other.
        ViewModelBinder.BindingDefaults.bindTwoWay(this, getProject().getPresets().get(0).getBoxOptions().getDisplayMode(), state, null, 4, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, rxVolume, volumeText, true, false, null, 24, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.add_volume_volume, volumeLabel, null, 9, null);
        // Tells the view whether it is adding or editing, based only on chamberIndex being -1.
        this.isNewVolume.postValue(this.chamberIndex == -1);
    }

    public final MutableLiveData<EnclosureType> getState() {
        return this.state;
    }

    public final MutableLiveData<String> getCount() {
        return this.count;
    }

    public final MutableLiveData<Integer> getUnit() {
        return this.unit;
    }


    public final void openDialog() {
        sendMessageToView(REQUEST_CODE, null);
    }


    /**
     * A new entry gets id and project id 0 and is written with index -1. An existing entry keeps
     * the id and project id of the stored one and replaces the element at chamberIndex.
     */
    public final void save() {
        if (this.chamberIndex == -1) {
            ProjectData activePreset = getProject().getPresets().get(0);

            String name = (String)this.name.getValue();
            Double valueT = ValueExtKt.requireValue(this.rxVolume);
            // A count of "3" saves 3, while an empty or non-numeric text such as "abc" falls back
            // to 1.
            Integer count = StringsKt.toIntOrNull(this.count.getValue());
            int countValue = count != null ? count.intValue() : 1;
            Integer unit = (Integer)this.unit.getValue();
            ProjectAddVolume addVolume = new ProjectAddVolume(0, 0, valueT, countValue,
                    name, unit, 0, 67, null);
            activePreset.setBoxItem(-1, addVolume);
        } else {
            ProjectAddVolume last = ValueExtKt
                    .requireValue(getProject().getPresets().get(0).getBoxes())
                    .get(this.chamberIndex);

            ProjectAddVolume addVolume = new ProjectAddVolume(
                    last.getId(),
                    last.getProjectId(),
                    ValueExtKt.requireValue(this.rxVolume),
                    StringsKt.toIntOrNull(count.getValue()) != null? StringsKt.toIntOrNull(count.getValue()).intValue() : 1,
                    (String) name.getValue(),
                    (Integer) unit.getValue(),
                    0,
                    64,
                    null
                    );

            getProject().getPresets().get(0).setBoxItem(this.chamberIndex, addVolume);
        }

        navigateToView();
    }

    public final void delete() {
        // Passes chamberIndex unchanged to the first preset's setBoxCount, then leaves through
        // navigateToView.
        getProject().getPresets().get(0).setBoxCount(this.chamberIndex);
        this.navigateToView();
    }

    public final MutableLiveData<Boolean> isNewVolume() {
        return this.isNewVolume;
    }

    /**
     * Throws IllegalStateException until AddVolumeEditProjectSetter has assigned a snapshot.
     */
    public final PassiveSnapshot getProject() {
        PassiveSnapshot current = this.project;
        if (current == null) {
            throw new IllegalStateException("lateinit property project has not been initialized");
        }

        return current;
    }

    public final MutableLiveData<String> getName() {
        return this.name;
    }

    public final MutableLiveData<String> getVolumeText() {
        return this.volumeText;
    }

    public final MutableLiveData<String> getVolumeLabel() {
        return this.volumeLabel;
    }

    // The layout's names: the volume field (its title, text and calculator button), the count,
    // the chamber segment shown for band-pass types, and the add/save and delete buttons.
    public final MutableLiveData<String> getNameHint() {
        return this.volumeLabel;
    }

    /**
     * These getters give the layout's names to the fields held above, so each pair of names reads
     * and writes one value.
     */
    public final MutableLiveData<String> getVolumeName() {
        return this.volumeText;
    }

    public final MutableLiveData<String> getVolumeCount() {
        return this.count;
    }

    public final MutableLiveData<Integer> getSelectedUnit() {
        return this.unit;
    }

    public final MutableLiveData<EnclosureType> getEnclosureType() {
        return this.state;
    }

    public final MutableLiveData<Boolean> getIsAdding() {
        return this.isNewVolume;
    }

    /**
     * The view receives REQUEST_CODE, and the calculator's result returns through onMessage.
     */
    public final void onVolumeNameExtButtonClicked() {
        openDialog();
    }

    public final void onSubmitClicked() {
        save();
    }

    public final void onDeleteClicked() {
        delete();
    }
}
