/*
 * Checks the driver tab: its Xmax, Qts and Vas calculators, its number-only fields, pound entry
 * for Mms, how Mms and Mmd are saved and when the tab reports busy. Each test opens the main
 * screen, takes the fragment on tab 0, and works on its view model or on views found by their
 * labels through the MainScreen helpers. Calculators open as dialog fragments in the tab's child
 * fragment manager; a test fills their inputs, presses the button, calls settle() and reads the
 * result back from the driver model or the tab's field.
 */
package com.ralderia.ui.main.design;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.enclosure.ui.PassiveSource;
import app.measure.MeasureSystem;
import app.model2.SpeakerProject;
import app.params.qts.QtsParametersFragment;
import app.parameters.vas.VasParametersFragment;
import app.parameters.xmax.VdCalibrationViewModel;
import app.parameters.xmax.XmaxParametersFragment;
import app.ui.base.MainViewModel;

import com.ralderia.app.App;
import com.ralderia.classes.views.SegmentItemView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver tab's Xmax button opens its calculator; an empty entry is refused, Sd and Vd give Xmax = Vd / Sd on the tab.
 * Its fields take numbers from the keyboard, and each calculator opens from its field's button and writes back.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverTabTest {
    @Test
    public void xmaxCalculatorWritesIntoTheDriverTab() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        BoxDesignViewModel driver = driverTab.getViewModel();
        driver.onXmaxExtButtonClick();
        settle();
        // The calculator is looked up in the driver tab's child fragment manager; its title shows
        // that its first input is Sd.
        VdCalibrationViewModel calc = MainScreen.find(driverTab.getChildFragmentManager(), XmaxParametersFragment.class).getViewModel();
        assertEquals("SD(mm²)", calc.getFirstTitle().getValue());

        // With Sd empty the submit is refused: no navigation is posted and the tab's Xmax text
        // stays empty.
        calc.getFirstText().setValue("");
        calc.getSecondText().setValue("0.5");
        settle();
        calc.onSubmitClicked();
        settle();
        assertNull(calc.getNavigation().getValue());
        assertEquals("", driver.getXmaxText().getValue());

        // With Sd 50000 and Vd 0.5 the tab must read 10, that is 0.5 × 1,000,000 / 50000, and
        // navigation goes back to the view.
        calc.getFirstText().setValue("50000");
        settle();
        calc.onSubmitClicked();
        settle();
        assertEquals(MainViewModel.NavigationTarget.View, calc.getNavigation().getValue());
        assertEquals("10", driver.getXmaxText().getValue());
    }

    /** The dialog's content, as the user sees it. */
    private static View dialog(DialogFragment calc) {
        // The decor view is the root of the dialog's window, so label searches from it reach both
        // the inputs and the buttons; requireDialog fails if the fragment has no dialog yet.
        return calc.requireDialog().getWindow().getDecorView();
    }

    private static void enter(View dialog, String label, String text) {
        // Finds the input by its label and writes the text straight into its edit view.
        MainScreen.labelled(dialog, TextInput.class, label).getEditView().setText(text);
    }

    @Test
    public void fsTakesTheNumberKeysOnly() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        TextField fs = MainScreen.labelled(driverTab.requireView(), TextField.class, "Fs, Hz");
        // Typed key by key, the letter in 3a5 is dropped, so both the field and the model's Fs
        // read 35.
        MainScreen.typeKeys(fs.getEditText(), "3a5");
        assertEquals("35", fs.getValue());
        assertEquals(35.0, driverTab.getViewModel().getSpeaker().getFs().getValue(), 1e-9);
        // Pe is kept in whole watts: the point is refused rather than turning the value into 0.
        MainScreen.typeKeys(MainScreen.labelled(driverTab.requireView(), TextField.class, "Pe, W").getEditText(), "15.");
        assertEquals(Integer.valueOf(15), driverTab.getViewModel().getSpeaker().getPe().getValue());
    }

    @Test
    public void qtsCalculatorOpensFromItsFieldAndTakesItsResultBack() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        TextField qts = MainScreen.labelled(driverTab.requireView(), TextField.class, "Qts");
        MainScreen.tapCalculator(qts);
        View calc = dialog(MainScreen.find(driverTab.getChildFragmentManager(), QtsParametersFragment.class));
        enter(calc, "Qes", "0.4");
        enter(calc, "Qms", "4");
        settle();
        MainScreen.labelled(calc, Button.class, "Apply").performClick();
        settle();
        // Qts = Qes Qms / (Qes + Qms), as the field shows it.
        assertEquals(0.4 * 4 / 4.4, driverTab.getViewModel().getSpeaker().getQts().getValue(), 5e-4);
        // The model holds 1.6 / 4.4 = 0.3636, checked to 5e-4, and the field shows it to three
        // places.
        assertEquals("0.364", qts.getValue());
    }

    @Test
    public void vasCalculatorGivesRhoCSquaredCmsSdSquared() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        MainScreen.tapCalculator(MainScreen.labelled(driverTab.requireView(), TextField.class, "VAS*(l)"));
        View calc = dialog(MainScreen.find(driverTab.getChildFragmentManager(), VasParametersFragment.class));
        // These go in as 0.62 mm/N and 33200 mm²; the check turns them into 0.00062 m/N and 0.0332
        // m², and its factor 1000 turns cubic metres into litres.
        enter(calc, "Cms, mm/N", "0.62");
        enter(calc, "SD(mm²)", "33200");
        settle();
        MainScreen.labelled(calc, Button.class, "Save").performClick();
        settle();
        PassiveSource driver = driverTab.getViewModel().getSpeaker();
        // Density and speed of sound are read from the driver rather than fixed here, so the check
        // follows whatever air values the app holds.
        double rho = driver.getRho().getValue();
        double c = driver.getC().getValue();
        // Vas = rho c^2 Cms Sd^2, in litres from mm/N and mm² (96.9 l at 25 °C), to the field's 0.1 l.
        assertEquals(rho * c * c * 0.62e-3 * 0.0332 * 0.0332 * 1000, driver.getVas().getValue(), 0.05);
    }

    @Test
    public void vasCalculatorByAddedMassGivesLitres() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        // Sd is typed on the tab first because this dialog mode takes only the two resonances and
        // the added mass; the check uses that 0.0332 m².
        MainScreen.typeKeys(MainScreen.labelled(driverTab.requireView(), TextField.class, "SD*(mm²)").getEditText(), "33200");
        TextField vas = MainScreen.labelled(driverTab.requireView(), TextField.class, "VAS*(l)");
        MainScreen.tapCalculator(vas);
        View calc = dialog(MainScreen.find(driverTab.getChildFragmentManager(), VasParametersFragment.class));
        MainScreen.labelled(calc, SegmentItemView.class, "Fs, added mass, Sd").performClick();
        settle();
        enter(calc, "Fs, Hz", "31");
        enter(calc, "Fs with the added mass, Hz", "24");
        enter(calc, "Added mass(g)", "20");
        settle();
        MainScreen.labelled(calc, Button.class, "Save").performClick();
        settle();
        PassiveSource driver = driverTab.getViewModel().getSpeaker();
        double rho = driver.getRho().getValue();
        double c = driver.getC().getValue();
        // Vas = (1 - (Fs'/Fs)^2) rho c^2 Sd^2 / ((2 pi Fs')^2 M), in litres from grams (137.7 l at 25 °C).
        double w = 2 * Math.PI * 24;
        assertEquals((1 - 24.0 * 24 / (31 * 31)) * rho * c * c * 0.0332 * 0.0332 / (w * w * 0.020) * 1000, driver.getVas().getValue(), 0.05);
        assertEquals("137.7", vas.getValue());
    }

    @Test
    public void mmsTypedInPoundsIsKeptAndStoredInGrams() {
        ((App) App.getInstance()).appComponent().getMeasureSettings().getSystem().onNext(MeasureSystem.imperial);
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        TextField mms = MainScreen.labelled(driverTab.requireView(), TextField.class, "MMS*(lb)");
        MainScreen.typeKeys(mms.getEditText(), "0.0661");
        // The field kept only 0.01 lb (0.0661 became 0.07, 31.8 g); the app takes 0.0022 lb to the gram.
        assertEquals("0.0661", mms.getValue());
        // The model must store 0.0661 / 0.0022 = 30.045 g, to within 0.005 g.
        assertEquals(0.0661 / 0.0022, driverTab.getViewModel().getSpeaker().getMms().getValue(), 0.005);
    }

    @Test
    public void savingKeepsMmsAndMmdApart() {
        PassiveSource driver = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class).getViewModel().getSpeaker();
        // Distinct values 30 and 28 let either check catch one mass written in the other's place.
        driver.getMms().onNext(30.0);
        driver.getMmd().onNext(28.0);
        SpeakerProject saved = new SpeakerProject();
        driver.writeTo(saved);
        assertEquals(30.0, saved.getMms(), 1e-6);
        assertEquals(28.0, saved.getMmd(), 1e-6);
    }

    @Test
    public void busyOnlyWhileTheTabScrolls() {
        SpeakerFragment driverTab = MainScreen.tab(MainScreen.open(), 0, SpeakerFragment.class);
        MainScreen.assertBusyOnlyWhileScrolling(driverTab.getBinding().scrollView, driverTab.getViewModel().getBusy());
    }
}
