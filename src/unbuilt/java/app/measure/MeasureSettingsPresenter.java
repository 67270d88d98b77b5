package app.measure;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import e.a.a.b.h_2;
import e.a.a.j.a_2;

/**
 * Loads three enum settings by their int numbers under fixed keys. Renaming a key leaves the saved
 * value unread.
 */
public final class MeasureSettingsPresenter extends BaseBinder implements MeasureSettings {
    private final a_2<MeasureSystem> system;
    private final a_2<InchesView> inchesView;
    private final a_2<TapeStep> inchesTapeStep;

    @Override
    public a_2<MeasureSystem> getSystem() {
        return this.system;
    }

    @Override
    public boolean hasUserSetMeasureSystem() {
        // mask 2: the fallback argument is taken from the preference's own default
        return Preferences.PreferencesDefaults.GetBool(this.getContainer(), "userDidSetMeasureSystem", false, 2, null);
    }

    @Override
    public void setUserDidSetMeasureSystem(boolean did) {
        // Written straight to the container, unlike the three enum settings, which are held in
        // bound values.
        this.getContainer().putBoolean("userDidSetMeasureSystem", did);
    }

    @Override
    public a_2<InchesView> getInchesView() {
        return this.inchesView;
    }

    @Override
    public a_2<TapeStep> getInchesTapeStep() {
        return this.inchesTapeStep;
    }

    public MeasureSettingsPresenter(final Preferences container, h_2 bindScheduler) {
        super(container, bindScheduler);
        // The initial values match the defaults passed to bindEnum below, so keep each pair in
        // step.
        this.system = a_2.u0(MeasureSystem.metric);
        this.inchesView = a_2.u0(InchesView.decimal);
        this.inchesTapeStep = a_2.u0(TapeStep.sixteen);
        a_2<MeasureSystem> rxType = getSystem();
        this.bindEnum("system", rxType, MeasureSystem.metric, SystemMapper.INSTANCE);
        a_2<InchesView> rxInchesView = this.getInchesView();
        this.bindEnum("inchesView", rxInchesView, InchesView.decimal, InchesViewMapper.INSTANCE);
        a_2<TapeStep> rxInchesTapeStep = this.getInchesTapeStep();
        // Stored under "inchesStep" rather than the field name. This key is what gets read back.
        this.bindEnum("inchesStep", rxInchesTapeStep, TapeStep.sixteen, InchesStepMapper.INSTANCE);
    }
}
