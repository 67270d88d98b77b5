package com.ralderia.ui.main.equalizer;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import app.graph.types.EnclosureType;

import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.design.SpeakerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The box tab's volume presets size the closed box from the driver's Vas and Qts; its bass generator sizes a vented one.
 * Each box type is chosen from its spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxTabTest {
    @Test
    public void presetAndBassGeneratorSizeTheBox() {
        MainTabsActivity main = MainScreen.open();
        app.enclosure.ui.PassiveSource driver = MainScreen.tab(main, 0, SpeakerFragment.class).getViewModel().getSpeaker();
        driver.getVas().onNext(50.0);
        driver.getQts().onNext(0.4);
        VolumeViewModel box = MainScreen.tab(main, 1, VolumeFragment.class).getViewModel();
        box.selectVolume(0);
        settle();
        // Qtc 0.707 with the default box losses Ql = 7: Vb = Vas / (((7 * 0.707 / 6.293) / Qts)^2 - 1).
        assertEquals("17.4", box.getDriver0Text().getValue());

        // The bass generator of a vented box: F3 picked from its list, Vb and Fb from the alignment.
        driver.getFs().onNext(30.0);
        box.setEnclosureType(app.graph.types.EnclosureType.vented.get());
        settle();
        MainScreen.find(main, VolumeFragment.class).getDataBinding().getOnTopClick().invoke();
        settle();
        BassViewModel bass = MainScreen.find(main, BassFragment.class).getViewModel();
        bass.getSelectedFreq().setValue(10);
        bass.applyFrequency(0);
        settle();
        // F3 35 Hz (index 10 from 25 Hz) for Fs 30 Hz, Qts 0.4, Vas 50 l, Ql 7.
        assertEquals("68.9", box.getDriver0Text().getValue());
        assertEquals("28.9", box.getPort0Label().getValue());
    }

    @Test
    public void eachAlignmentButtonGivesItsAlignment() {
        MainTabsActivity main = MainScreen.open();
        app.enclosure.ui.PassiveSource driver = MainScreen.tab(main, 0, SpeakerFragment.class).getViewModel().getSpeaker();
        driver.getFs().onNext(25.0);
        driver.getVas().onNext(100.0);
        VolumeFragment tab = MainScreen.tab(main, 1, VolumeFragment.class);
        VolumeViewModel box = tab.getViewModel();
        box.setEnclosureType(EnclosureType.vented.get());
        // B4 with Ql 7 exists for Qts = 1 / (2.6131 - 1/7) = 0.4048: Fb = Fs, Vb = Vas / 1.0613.
        driver.getQts().onNext(0.4048);
        tap(tab, "B4");
        assertEquals("94.3", box.getDriver0Text().getValue());
        // QB3 for Qts 0.3: |H|^2 = w^8 / (w^8 + B^2 w^2 + 1), Fb = 1.315 Fs, Vb = Vas / 2.842.
        driver.getQts().onNext(0.3);
        tap(tab, "QB3");
        assertEquals("32.9", box.getPort0Label().getValue());
        // SBB4 tunes to Fs, Vb = Vas / 2.545 for Qts 0.3.
        tap(tab, "SBB4");
        assertEquals("39.3", box.getDriver0Text().getValue());
        // With Ql 15 and Qts 0.35 the B4 table gives Vas / 1.8896.
        box.getCurrentGraph().getMinZoom().onNext(15.0);
        driver.getQts().onNext(0.35);
        tap(tab, "B4");
        assertEquals("52.9", box.getDriver0Text().getValue());
    }

    private static void tap(VolumeFragment tab, String label) {
        settle();
        MainScreen.labelled(tab.requireView(), android.widget.Button.class, label).performClick();
        settle();
    }

    @Test
    public void eachBoxTypeChosenFromTheSpinnerReachesTheProject() {
        MainTabsActivity main = MainScreen.open();
        VolumeFragment tab = MainScreen.tab(main, 1, VolumeFragment.class);
        Spinner types = MainScreen.first(tab.requireView(), Spinner.class);
        String[] names = {"Closed", "Vented", "Band-pass, 4th order", "Band-pass, 6th order", "Passive radiator"};
        // Vented first, closed last: each choice changes the type.
        for (int k = 1; k <= names.length; k++) {
            int i = k % names.length;
            EnclosureType type = EnclosureType.Companion.fromValue(i);
            types.setSelection(type.get());
            settle();
            assertEquals(names[i], types.getSelectedItem().toString());
            assertEquals(type, tab.getViewModel().getCurrentGraph().getDisplayMode().getValue());
            assertEquals(type, main.getViewModel().getState().getValue());
        }
    }
}
