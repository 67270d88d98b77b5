package com.ralderia.ui.main.more;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.ui.main.ProjectGraphViewModel;

import kotlin.text.StringsKt;

/**
 * Air temperature dialog: from a temperature in degrees Celsius it sets the project's speed of
 * sound and air density (dry air at sea-level pressure).
 */
public final class AirCalculatorViewModel extends ProjectGraphViewModel {
    private static final double kelvin = 273.15;
    /**
     * Speed of sound at 0 degrees Celsius, m/s.
     */
    private static final double soundSpeedAt0 = 331.3;
    /**
     * Sea-level pressure over the specific gas constant of dry air, Pa / (J/(kg K)).
     */
    private static final double pressure = 101325.0;
    private static final double gasConstant = 287.05;

    private final MutableLiveData<String> temperatureInput = new MutableLiveData<>("25");

    public AirCalculatorViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<String> getTemperatureInput() {
        return temperatureInput;
    }

    /**
     * 25 degrees gives 346.1 m/s and 1.184 kg/m3. An empty or unreadable entry, or one at or below
     * absolute zero, changes nothing and keeps the dialog open.
     */
    public final void recalculate() {
        String text = temperatureInput.getValue();
        Double celsius = text == null ? null : StringsKt.toDoubleOrNull(text.trim().replace(',', '.'));
        if (celsius == null || celsius <= -kelvin) {
            return;
        }
        double t = celsius + kelvin;
        getProject().getRatio().onNext(soundSpeedAt0 * Math.sqrt(t / kelvin));
        getProject().getLevel().onNext(pressure / (gasConstant * t));
        navigateToView();
    }
}
