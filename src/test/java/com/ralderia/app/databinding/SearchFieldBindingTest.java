/*
 * Binds the temperature layout to an AirCalculatorViewModel under a hand-made resumed lifecycle
 * owner and checks the field both ways: the view model's text appears in the EditText, typed text
 * flows back into the view model, and the layout's button recalculates the project's ratio.
 */
package com.ralderia.app.databinding;

import static app.params.ParamCalculatorsTest.serve;
import static app.params.ParamCalculatorsTest.settle;
import static app.params.ParamCalculatorsTest.stand;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.enclosure.ui.PassiveSnapshot;

import com.ralderia.app.R;
import com.ralderia.ui.main.more.AirCalculatorViewModel;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The temperature dialog's binding inflated from fragment_temperature through the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class SearchFieldBindingTest {
    @Test
    public void fieldShowsTheLiveDataWritesTypedTextBackAndTheButtonRecalculates() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PassiveSnapshot project = stand(PassiveSnapshot.class, new HashMap<>());
        AirCalculatorViewModel vm = new AirCalculatorViewModel(app);
        serve(vm);
        vm.project = project;
        // The one-element array lets the lambda owner return a registry that can only be built
        // after the owner exists, since LifecycleRegistry takes the owner in its constructor.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // LiveData delivers only to observers whose owner is at least STARTED, so without this
        // state the field would never show view model changes.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);

        BaseSearchFieldBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_temperature, null, false);
        binding.setLifecycleOwner(owner);
        binding.setViewModel(vm);
        binding.executePendingBindings();
        ViewGroup root = (ViewGroup) binding.getRoot();
        // The field here and the button below are found as children 1 and 2 of the root, so
        // reordering the layout breaks the test.
        EditText field = (EditText) root.getChildAt(1);
        assertEquals("25", field.getText().toString());

        vm.getTemperatureInput().setValue("40");
        settle();
        assertEquals("40", field.getText().toString());

        field.setText("0");
        // No settle() runs between setText and this check, so the two-way binding's write-back
        // happens inside setText itself.
        assertEquals("0", vm.getTemperatureInput().getValue());
        root.getChildAt(2).performClick();
        settle();
        assertEquals(331.3, project.getRatio().getValue(), 1e-9);
    }
}
