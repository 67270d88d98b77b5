/*
 * Drives VolumeCalcViewModel without a screen and reads the litres it reports from the last event
 * on its message stream.
 */
package com.ralderia.ui.addvolumes.calc;

import static app.params.ParamCalculatorsTest.serve;
import static app.params.ParamCalculatorsTest.settle;
import static org.junit.Assert.assertEquals;

import app.ui.base.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-volume shape calculator as its screen drives it: shape chosen, sizes typed, litres shown. */
@RunWith(RobolectricTestRunner.class)
public class VolumeCalcTest {
    @Test
    public void cylinderOfDiameterAndHeight() throws InterruptedException {
        VolumeCalcViewModel calc = new VolumeCalcViewModel(RuntimeEnvironment.getApplication());
        serve(calc);
        List<MainViewModel.ViewEvent> shown = new ArrayList<>();
        calc.getMessages().subscribe(shown::add);
        calc.startObservers();
        // Shape 3 takes a diameter and then a height in the first two size fields set below.
        calc.selectShape(3);
        settle();
        calc.getDimensionValues()[0].setValue("200");
        calc.getDimensionValues()[1].setValue("100");
        settle();
        calc.calculateVolume();
        // The result is nested twice: the last event's payload is a ViewMessage whose own payload
        // is the AddVolumeCalcResult.
        MainViewModel.ViewMessage message = (MainViewModel.ViewMessage) shown.get(shown.size() - 1).getPayload();
        // π·(200/2)²·100 mm³ = 3.14 l
        assertEquals(Math.PI, ((VolumeCalcViewModel.AddVolumeCalcResult) message.getPayload()).getResult(), 0.001);
    }
}
