/*
 * Runs the main tabs under Robolectric with a passive-radiator box chosen on tab 1, then works the
 * radiator tab at index 3. Each test opens a fresh main screen, so the tests share no state.
 * Values are pushed into view models or typed into fields, and the main looper is drained before
 * results are read, because labels and selections update asynchronously. The tuning test also
 * follows the tab's image button into the graphs screen and checks that the same Fb arrived there.
 */
package com.ralderia.ui.main.radiator;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.graph.types.EnclosureType;
import app.params.sd.SdParametersFragment;
import app.params.sd.SpeakerParamsViewModel;

import com.ralderia.classes.views.LabeledImageButton;
import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.DriverScreens;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.graphs.basic.GraphsActivity;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.equalizer.VolumeFragment;
import com.ralderia.ui.main.equalizer.VolumeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A passive-radiator box: the Sd calculator, opened from the area field's button, gives the radiator's area from its diameters;
 * two radiators tune the box with their total Vap, on the box tab and in the graphs.
 */
@RunWith(RobolectricTestRunner.class)
public class PassiveTabTest {
    @Test
    public void radiatorAreaFromItsDiameters() {
        MainTabsActivity main = MainScreen.open();
        // The enclosure type is set and settled before the radiator tab is fetched, so the tab is
        // already working on a passive box.
        MainScreen.tab(main, 1, VolumeFragment.class).getViewModel().setEnclosureType(EnclosureType.passive.get());
        settle();
        RadiatorFragment tab = MainScreen.tab(main, 3, RadiatorFragment.class);
        MetricsViewModel radiator = tab.getViewModel();
        // The Sd field's calculator button opens the Sd dialog as a child of the radiator tab, so
        // the dialog is looked up in the tab's child fragment manager, not the activity's.
        MainScreen.tapCalculator(MainScreen.labelled(tab.requireView(), TextField.class, "SD(mm²)"));
        SpeakerParamsViewModel sd = MainScreen.find(tab.getChildFragmentManager(), SdParametersFragment.class).getViewModel();
        // The step and both diameters are set before the settle, so they have reached the view
        // model when submit computes the area.
        sd.getStep().setValue(3);
        sd.getDiam0Text().setValue("200");
        sd.getDiam1Text().setValue("160");
        settle();
        // Submit writes the area back to the radiator: pi × (40000 + 32000 + 25600) / 12 = pi ×
        // 97600 / 12 ≈ 25551.6 mm², which reads back as 25552.
        sd.onSubmitButtonClicked();
        settle();
        // The cone with its surround: pi (D^2 + D d + d^2) / 12 for outer D 200 mm and inner d 160 mm.
        assertEquals("25552", radiator.getColorValue().getValue());
    }

    @Test
    public void twoRadiatorsTuneTheBoxWithTheirTotalVap() throws Exception {
        MainTabsActivity main = MainScreen.open();
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.setEnclosureType(EnclosureType.passive.get());
        // Fs, Vas, Qts and the 50 l box volume (threshold 0) go straight into the reactive
        // sources. The radiator's values are typed as keys below, so they pass through the text
        // fields' own parsing.
        box.getSpeaker().getFs().onNext(30.0);
        box.getSpeaker().getVas().onNext(50.0);
        box.getSpeaker().getQts().onNext(0.4);
        box.getCurrentGraph().getThresholds()[0].onNext(50.0);
        settle();
        View tab = MainScreen.tab(main, 3, RadiatorFragment.class).requireView();
        MainScreen.typeKeys(MainScreen.labelled(tab, TextField.class, "Fp, Hz").getEditText(), "30");
        MainScreen.typeKeys(MainScreen.labelled(tab, TextField.class, "VAP(l)").getEditText(), "100");
        MainScreen.typeKeys(MainScreen.labelled(tab, TextField.class, "Qmp").getEditText(), "5");
        // The segment labelled 2 selects two radiators, so their total Vap of 200 l enters the
        // tuning.
        MainScreen.labelled(tab, SegmentItemView.class, "2").performClick();
        // Polls until both labels show the two-radiator values, because the recalculation can take
        // more than one looper pass. If the polling times out, the assertions below report which
        // label is wrong.
        ScreenSupport.settle(() -> "67.1".equals(box.getPort0Label().getValue()) && "55.6".equals(box.getVentLabel0().getValue()));
        // Fb = Fp sqrt(1 + 2 Vap / Vb) = 30 sqrt(1 + 200 / 50) = 67.1 Hz; one radiator's Vap gave 30 sqrt(3) = 52 Hz and F3 46.8 Hz.
        assertEquals("67.1", box.getPort0Label().getValue());
        assertEquals("55.6", box.getVentLabel0().getValue());
        // The first image button on the tab opens the graphs screen, and follow returns the
        // activity that the main screen started.
        MainScreen.first(tab, LabeledImageButton.class).performClick();
        settle();
        GraphsActivity graphs = (GraphsActivity) DriverScreens.follow(main);
        // Waits for exactly one selection before reading its Fb. The 0.05 tolerance accepts the
        // unrounded 67.08 against the label's 67.1.
        ScreenSupport.settle(() -> graphs.getViewModel().getEnclosure().getState().getSelections().getValue().size() == 1);
        assertEquals(67.08, graphs.getViewModel().getEnclosure().getState().getSelections().getValue().get(0).getFb(), 0.05);
    }

    @Test
    public void busyOnlyWhileTheTabScrolls() {
        // Hands the tab's scroll view and its busy flag to a shared helper that checks the two
        // together.
        RadiatorFragment tab = MainScreen.tab(MainScreen.open(), 3, RadiatorFragment.class);
        MainScreen.assertBusyOnlyWhileScrolling(tab.getBinding().scrollView, tab.getViewModel().getBusy());
    }
}
