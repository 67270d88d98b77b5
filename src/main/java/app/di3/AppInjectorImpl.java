/*
 * Fills screen view models in place with shared dependencies. Each public inject method passes its
 * target to a private fill method, which copies five values from the AppComponent into it through
 * FieldSetters and then hands over the SpeakerParams through a setter that belongs to that
 * view-model type. The component and the SpeakerParams provider are stored once in initialize,
 * from a Builder that must hold both a ParamsModule and an AppComponent before build succeeds.
 * Because the provider is wrapped in DoubleCheck, all twelve fill methods of one instance pass the
 * same SpeakerParams object.
 */
package app.di3;

import app.di.AppComponent;
import app.params.bl.ProviderInjector;
import app.params.cms.SpeakerProviderInjector;
import app.params.fs.CmsMmsProviderKt;
import app.params.fs.CmsMmsViewModel;
import app.params.mmd.MmsSdProviderKt;
import app.params.mmd.MmsSdViewModel;
import app.params.mms.ModeSettingsProviderKt;
import app.params.mms.ModeSettingsViewModel;
import app.params.qes.SpeakerEditorBinder;
import app.params.qes.SpeakerEditorViewModel;
import app.params.qts.QuickParamsInjector;
import app.params.qts.QuickParamsViewModel;
import app.params.re.AdvancedParamsInjector;
import app.params.re.AdvancedParamsViewModel;
import app.params.rms.SpeakerViewModel;
import app.params.rms.SpeakerViewModelInjector;
import app.params.sd.SpeakerParamsBinder;
import app.params.sd.SpeakerParamsViewModel;
import app.parameters.vas.FsCalibrationViewModel;
import app.parameters.vas.FsCalibrationViewModelInjector;
import app.parameters.xmax.VdCalibrationViewModel;
import app.parameters.xmax.VdCalibrationViewModelInjector;
import app.ui.base.FieldSetters;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInjectorImpl implements AppInjector {
    /**
     * Source of the five shared values read by every fill method; it is set only in initialize and
     * cannot be null afterwards, because Builder.build refuses to run without a component.
     */
    private AppComponent dependencies;

    /**
     * Memoizing wrapper around ParamsFactory: the first get() reads the module's SpeakerParams and
     * later calls return that cached object, so screens filled at different times share one
     * instance.
     */
    private Provider<SpeakerParams> paramsProvider;

    /**
     * Private so that instances come only from Builder.build, after its checks for a missing
     * module or component.
     */
    private AppInjectorImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for construction, for example newBuilder().setModule(new
     * ParamsModule(params)).setDependencies(component).build(); the two setters can be called in
     * either order, but both are required.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Pattern shared by all twelve fill methods: the five component getters feed the FieldSetters
     * calls in a fixed pairing (getBindScheduler to setHost, getMeasureSettings to setAdsTracker,
     * getSpeakerRepository to setDialogState, getProjectRepository to setOptions, getPreferences
     * to setScreen), then the SpeakerParams goes to a type-specific setter, here
     * QuickParamsInjector. checkNotNull throws NullPointerException with the quoted message when a
     * getter returns null, and fields set before that failure stay set. The same target is
     * returned, though the inject methods ignore it.
     */
    private QuickParamsViewModel fillChartScreen(QuickParamsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        QuickParamsInjector.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five component values as fillChartScreen; the SpeakerParams goes through
     * SpeakerParamsBinder, which takes the sd-package SpeakerParamsViewModel imported at the top.
     */
    private SpeakerParamsViewModel fillCalibrationScreen(SpeakerParamsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        SpeakerParamsBinder.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same pattern, ending with VdCalibrationViewModelInjector; no fill method calls a common
     * helper, so a new shared field has to be added to each of the twelve separately.
     */
    private VdCalibrationViewModel fillDetailScreen(VdCalibrationViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        VdCalibrationViewModelInjector.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then SpeakerEditorBinder receives the SpeakerParams.
     */
    private SpeakerEditorViewModel fillExportScreen(SpeakerEditorViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        SpeakerEditorBinder.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values; the SpeakerParams is passed through MmsSdProviderKt.setProvider, a setter
     * named differently from the Injector and Binder ones.
     */
    private MmsSdViewModel fillFormScreen(MmsSdViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        MmsSdProviderKt.setProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then AdvancedParamsInjector receives the SpeakerParams.
     */
    private AdvancedParamsViewModel fillHistoryScreen(AdvancedParamsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        AdvancedParamsInjector.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then FsCalibrationViewModelInjector; injectMainScreen is its only caller.
     */
    private FsCalibrationViewModel fillMainScreen(FsCalibrationViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        FsCalibrationViewModelInjector.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then SpeakerViewModelInjector receives the SpeakerParams.
     */
    private SpeakerViewModel fillProfileScreen(SpeakerViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        SpeakerViewModelInjector.setSpeakerParametersProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Works on the cms-package SpeakerParamsViewModel, written fully qualified so it does not
     * clash with the imported sd-package class; the SpeakerParams goes through
     * SpeakerProviderInjector.injectProvider.
     */
    private app.params.cms.SpeakerParamsViewModel fillReportScreen(app.params.cms.SpeakerParamsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        SpeakerProviderInjector.injectProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then CmsMmsProviderKt.setProvider; CmsMmsViewModel here is the class
     * imported from the fs package, not from cms.
     */
    private CmsMmsViewModel fillResultsScreen(CmsMmsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        CmsMmsProviderKt.setProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Same five values, then ModeSettingsProviderKt.setProvider receives the SpeakerParams.
     */
    private ModeSettingsViewModel fillSettingsScreen(ModeSettingsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        ModeSettingsProviderKt.setProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Works on the bl-package SpeakerParamsViewModel; ProviderInjector.injectProvider from the
     * same package receives the SpeakerParams.
     */
    private app.params.bl.SpeakerParamsViewModel fillTestSetupScreen(app.params.bl.SpeakerParamsViewModel target) {
        FieldSetters.setHost(target, Preconditions.checkNotNull(this.dependencies.getBindScheduler(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setAdsTracker(target, Preconditions.checkNotNull(this.dependencies.getMeasureSettings(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setDialogState(target, Preconditions.checkNotNull(this.dependencies.getSpeakerRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setOptions(target, Preconditions.checkNotNull(this.dependencies.getProjectRepository(), "Cannot return null from a non-@Nullable component method"));
        FieldSetters.setScreen(target, Preconditions.checkNotNull(this.dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
        ProviderInjector.injectProvider(target, this.paramsProvider.get());
        return target;
    }

    /**
     * Copies the component reference out of the builder, so later setter calls on that builder do
     * not affect this injector. ParamsFactory.create only stores the module; the module's
     * SpeakerParams is first read when a fill method calls paramsProvider.get().
     */
    private void initialize(Builder builder) {
        this.dependencies = builder.dependencies;
        this.paramsProvider = DoubleCheck.provider(ParamsFactory.create(builder.module));
    }

    /**
     * Every inject method delegates straight to its fill method and discards the returned target,
     * since the caller's object is changed in place.
     */
    @Override
    public void injectCalibrationScreen(SpeakerParamsViewModel target) {
        fillCalibrationScreen(target);
    }

    @Override
    public void injectChartScreen(QuickParamsViewModel target) {
        fillChartScreen(target);
    }

    @Override
    public void injectDetailScreen(VdCalibrationViewModel target) {
        fillDetailScreen(target);
    }

    @Override
    public void injectExportScreen(SpeakerEditorViewModel target) {
        fillExportScreen(target);
    }

    @Override
    public void injectFormScreen(MmsSdViewModel target) {
        fillFormScreen(target);
    }

    @Override
    public void injectHistoryScreen(AdvancedParamsViewModel target) {
        fillHistoryScreen(target);
    }

    @Override
    public void injectMainScreen(FsCalibrationViewModel target) {
        fillMainScreen(target);
    }

    @Override
    public void injectProfileScreen(SpeakerViewModel target) {
        fillProfileScreen(target);
    }

    /**
     * Parameter type is the cms-package class, matching fillReportScreen.
     */
    @Override
    public void injectReportScreen(app.params.cms.SpeakerParamsViewModel target) {
        fillReportScreen(target);
    }

    @Override
    public void injectResultsScreen(CmsMmsViewModel target) {
        fillResultsScreen(target);
    }

    @Override
    public void injectSettingsScreen(ModeSettingsViewModel target) {
        fillSettingsScreen(target);
    }

    /**
     * Parameter type is the bl-package class, matching fillTestSetupScreen.
     */
    @Override
    public void injectTestSetupScreen(app.params.bl.SpeakerParamsViewModel target) {
        fillTestSetupScreen(target);
    }

    /**
     * Collects the two required inputs; both start null and are checked only in build, while the
     * setters reject null arguments immediately.
     */
    public static final class Builder {
        private ParamsModule module;

        private AppComponent dependencies;

        private Builder() {
        }

        /**
         * ParamsModule is checked first, so when neither input is set the exception names
         * ParamsModule. Each successful call creates a separate injector with its own DoubleCheck
         * provider.
         */
        public AppInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(ParamsModule.class.getCanonicalName() + " must be set");
            } else if (this.dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new AppInjectorImpl(this);
            }
        }

        /**
         * checkNotNull throws NullPointerException here for a null component; calling it again
         * replaces the earlier value. Returns this for chaining.
         */
        public Builder setDependencies(AppComponent appComponent) {
            this.dependencies = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Same rules as setDependencies, for the module whose SpeakerParams the injector will hand
         * out.
         */
        public Builder setModule(ParamsModule paramsModule) {
            this.module = Preconditions.checkNotNull(paramsModule);
            return this;
        }
    }
}
