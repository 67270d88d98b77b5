package com.ralderia.ui.main.radiator;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import app.di3.SpeakerParams;
import app.enclosure.ui.DriverParameterSource;

import com.ralderia.ui.main.ProjectGraphViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.NotImplementedError;

/**
 * Passive radiator tab: resonance Fp, compliance volume Vap, Qmp, the radiating area with its
 * calculator, the number of radiators and the mounting cut-out and depth. As SpeakerParams it
 * hands the radiator's values to the area calculator.
 */
public final class MetricsViewModel extends ProjectGraphViewModel implements SpeakerParams {
    /**
     * Asks the view to open the area calculator.
     */
    public static final int targetId = 320;

    private final MutableLiveData<String> titleValue = new MutableLiveData<>("");
    private final MutableLiveData<String> subtitleValue = new MutableLiveData<>("");
    private final MutableLiveData<String> subtitleFieldTitle = new MutableLiveData<>("");
    private final MutableLiveData<String> descriptionValue = new MutableLiveData<>("");
    private final MutableLiveData<String> colorValue = new MutableLiveData<>("");
    private final MutableLiveData<String> colorFieldTitle = new MutableLiveData<>("");
    /**
     * Segment index is the radiator count minus one.
     */
    private final MutableLiveData<Integer> selectedSegment = new MutableLiveData<>(0);
    private final MutableLiveData<String> nameValue = new MutableLiveData<>("");
    private final MutableLiveData<String> noteValue = new MutableLiveData<>("");

    public MetricsViewModel(Application app) {
        super(app);
    }

    private DriverParameterSource getPassive() {
        return getCurrentGraph().getViewport();
    }

    public final MutableLiveData<String> getTitleValue() {
        return titleValue;
    }

    public final MutableLiveData<String> getSubtitleValue() {
        return subtitleValue;
    }

    public final MutableLiveData<String> getSubtitleFieldTitle() {
        return subtitleFieldTitle;
    }

    public final MutableLiveData<String> getDescriptionValue() {
        return descriptionValue;
    }

    public final MutableLiveData<String> getColorValue() {
        return colorValue;
    }

    public final MutableLiveData<String> getColorFieldTitle() {
        return colorFieldTitle;
    }

    public final MutableLiveData<Integer> getSelectedSegment() {
        return selectedSegment;
    }

    public final MutableLiveData<String> getNameValue() {
        return nameValue;
    }

    public final MutableLiveData<String> getNoteValue() {
        return noteValue;
    }

    /**
     * The calculator button of the area field.
     */
    public final void startRefresh() {
        sendMessageToView(targetId, null);
    }

    @Override
    public void startObservers() {
        super.startObservers();
        DriverParameterSource passive = getPassive();
        // Mask 12 = 4 + 8 defaults the flag and the container.
        MeasureBindingHost.MeasureBindings.bindFreqWithDefaults(this, passive.getRxFP(), this.titleValue, false, null, 12, null);
        MeasureBindingHost.MeasureBindings.bindQWithDefaults(this, passive.getRxQMP(), this.descriptionValue, false, null, 12, null);
        // Mask 28 = 4 + 8 + 16 defaults the two flags and the container.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, passive.getRxVAP(), this.subtitleValue, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindSqWithDefaults(this, passive.getRxPD(), this.colorValue, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, passive.getRxCutOut(), this.nameValue, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, passive.getRxDepth(), this.noteValue, false, false, null, 28, null);
        // Mask 9 = 1 + 8 defaults the first and fourth arguments.
        MeasureBindingHost.MeasureBindings.bindVolTitleWithDefaults(this, null, "VAP", this.subtitleFieldTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindSqTitleWithDefaults(this, null, "SD", this.colorFieldTitle, null, 9, null);
        // Radiator count 1..n shows as segment 0..n-1.
        ViewModelBinder.BindingDefaults.bindT2Way(this, passive.getRxCount(), this.selectedSegment,
                count -> count - 1, index -> index + 1, getDisposables());
    }

    // SpeakerParams, under the names the parameter calculators use (getRe carries the resonance,
    // getQms the compliance volume, getQes the mechanical Q, getPowerHandling the area, getCms and
    // getMms the speed of sound and the air density): the radiator's own values. A radiator has no
    // motor, so the electrical parameters are not available here.

    @Override
    public BehaviorSubject<Double> getRe() {
        return getPassive().getRxFP();
    }

    @Override
    public BehaviorSubject<Double> getQms() {
        return getPassive().getRxVAP();
    }

    @Override
    public BehaviorSubject<Double> getQes() {
        return getPassive().getRxQMP();
    }

    @Override
    public BehaviorSubject<Double> getPowerHandling() {
        return getPassive().getRxPD();
    }

    private static BehaviorSubject<Double> notAvailable() {
        throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
    }

    /**
     * Entries of the area calculator that a radiator does not keep (moving mass, compliance,
     * displacement, excursion): they hold what the user types there and nothing else.
     */
    private final BehaviorSubject<Double> calcMass = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> calcCompliance = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> calcDisplacement = BehaviorSubject.createDefault(0.0);
    private final BehaviorSubject<Double> calcExcursion = BehaviorSubject.createDefault(0.0);

    @Override
    public BehaviorSubject<Double> getBl() {
        return calcMass;
    }

    @Override
    public BehaviorSubject<Double> getFs() {
        return notAvailable();
    }

    @Override
    public BehaviorSubject<Double> getQts() {
        return notAvailable();
    }

    @Override
    public BehaviorSubject<Double> getSd() {
        return notAvailable();
    }

    @Override
    public BehaviorSubject<Double> getSpl() {
        return calcCompliance;
    }

    @Override
    public BehaviorSubject<Double> getVas() {
        return notAvailable();
    }

    @Override
    public BehaviorSubject<Double> getCms() {
        return getPassive().getRxRatio();
    }

    @Override
    public BehaviorSubject<Double> getMms() {
        return getPassive().getRxFactor();
    }

    @Override
    public BehaviorSubject<Double> getRms() {
        return calcExcursion;
    }

    @Override
    public BehaviorSubject<Double> getLe() {
        return SpeakerParams.DefaultImpls.getLe(this);
    }

    @Override
    public BehaviorSubject<Double> getXmax() {
        return SpeakerParams.DefaultImpls.getXmax(this);
    }

    @Override
    public BehaviorSubject<Double> getImpedance() {
        return SpeakerParams.DefaultImpls.getImpedance(this);
    }

    @Override
    public BehaviorSubject<Double> getSensitivity() {
        return calcDisplacement;
    }
}
