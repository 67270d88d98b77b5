/*
 * Keeps the unit system, the inch display style and the inch tape step as BehaviorSubjects bound
 * to preferences through BaseBinder.bindEnum, together with a boolean flag that is read and
 * written directly on the container. Each subject is created with the same default it is later
 * bound with (metric, decimal, sixteen). Each binding uses a mapper that turns stored integer
 * codes back into constants.
 */
package app.measure;

import app.binding2.BaseBinder;
import app.binding2.Preferences;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class MeasureSettingsPresenter extends BaseBinder implements MeasureSettings {
    private final BehaviorSubject<MeasureSystem> system;
    private final BehaviorSubject<InchesView> inchesView;
    private final BehaviorSubject<TapeStep> inchesTapeStep;

    @Override
    public BehaviorSubject<MeasureSystem> getSystem() {
        return this.system;
    }

    @Override
    public boolean hasUserSetMeasureSystem() {
        // mask 2: the fallback argument is taken from the preference's own default
        return Preferences.PreferencesDefaults.GetBool(this.getContainer(), "userDidSetMeasureSystem", false, 2, null);
    }

    @Override
    public void setUserDidSetMeasureSystem(boolean did) {
        // This writes under the same "userDidSetMeasureSystem" key that hasUserSetMeasureSystem
        // reads, so the two stay paired.
        this.getContainer().putBoolean("userDidSetMeasureSystem", did);
    }

    @Override
    public BehaviorSubject<InchesView> getInchesView() {
        return this.inchesView;
    }

    @Override
    public BehaviorSubject<TapeStep> getInchesTapeStep() {
        return this.inchesTapeStep;
    }

    public MeasureSettingsPresenter(final Preferences container, Scheduler bindScheduler) {
        super(container, bindScheduler);
        this.system = BehaviorSubject.createDefault(MeasureSystem.metric);
        this.inchesView = BehaviorSubject.createDefault(InchesView.decimal);
        this.inchesTapeStep = BehaviorSubject.createDefault(TapeStep.sixteen);
        BehaviorSubject<MeasureSystem> rxType = getSystem();
        // The preference keys are "system", "inchesView" and "inchesStep"; the last one does not
        // match its getter name, so renaming it would lose stored values.
        this.bindEnum("system", rxType, MeasureSystem.metric, SystemMapper.INSTANCE);
        BehaviorSubject<InchesView> rxInchesView = this.getInchesView();
        this.bindEnum("inchesView", rxInchesView, InchesView.decimal, InchesViewMapper.INSTANCE);
        BehaviorSubject<TapeStep> rxInchesTapeStep = this.getInchesTapeStep();
        this.bindEnum("inchesStep", rxInchesTapeStep, TapeStep.sixteen, InchesStepMapper.INSTANCE);
    }
}
