/*
 * Builds the display texts for one stored additional volume in the chamber list: a numbered
 * chamber title, the volume's name, and a volume line that carries its unit and count.
 */
package com.ralderia.ui.addvolumes.chambers;

import androidx.lifecycle.MutableLiveData;

import app.measure.MeasureSystem;
import app.model2.ProjectAddVolume;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;

public final class ChamberViewModel extends WeakViewItem {
    private final MutableLiveData<String>  title;
    private final MutableLiveData<String>  name;
    private final MutableLiveData<String>  volumeText;

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<String> getName() {
        return this.name;
    }

    public final MutableLiveData<String> getVolumeText() {
        return this.volumeText;
    }

    public ChamberViewModel(ProjectAddVolume volume, MeasureSystem system, MainViewModel parent) {
        super(null, parent, 1, null);
        this.name = new MutableLiveData<>(volume.getTitle());
        // The unit suffix follows the measure system, with liters for metric, and the count comes
        // last, so a volume with count 2 ends in " x2".
        this.volumeText = new MutableLiveData<>(new StringBuilder().append(UnitConversionKt.formatVolume(volume.getVolume(), system, 1))
                .append(this.getString(system == MeasureSystem.metric ? R.string.liters : R.string.unit_volume_english))
                .append(" x").append(volume.getCount()).toString());
        // Chamber numbers are stored from zero and shown from one, so chamber 0 is shown as "#1".
        this.title = new MutableLiveData<>(this.getString(R.string.add_volumes_chamber) + " #" + (volume.getChamber() + 1));
    }
}
