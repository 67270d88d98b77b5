/*
 * Declares one inject method for each of twelve view-model types; each call fills the fields of a
 * target the caller already created, and AppInjectorImpl supplies the bodies. Three parameter
 * types share the simple name SpeakerParamsViewModel and differ only in package, so the imported
 * one is the sd-package class and the other two are written out in full.
 */
package app.di3;

import app.params.fs.CmsMmsViewModel;
import app.params.mmd.MmsSdViewModel;
import app.params.mms.ModeSettingsViewModel;
import app.params.qes.SpeakerEditorViewModel;
import app.params.qts.QuickParamsViewModel;
import app.params.re.AdvancedParamsViewModel;
import app.params.rms.SpeakerViewModel;
import app.params.sd.SpeakerParamsViewModel;
import app.parameters.vas.FsCalibrationViewModel;
import app.parameters.xmax.VdCalibrationViewModel;

public interface AppInjector {
    void injectMainScreen(FsCalibrationViewModel target);

    void injectReportScreen(app.params.cms.SpeakerParamsViewModel target);

    void injectExportScreen(SpeakerEditorViewModel target);

    void injectCalibrationScreen(SpeakerParamsViewModel target);

    void injectResultsScreen(CmsMmsViewModel target);

    void injectHistoryScreen(AdvancedParamsViewModel target);

    void injectSettingsScreen(ModeSettingsViewModel target);

    void injectProfileScreen(SpeakerViewModel target);

    void injectTestSetupScreen(app.params.bl.SpeakerParamsViewModel target);

    void injectChartScreen(QuickParamsViewModel target);

    void injectFormScreen(MmsSdViewModel target);

    void injectDetailScreen(VdCalibrationViewModel target);
}
