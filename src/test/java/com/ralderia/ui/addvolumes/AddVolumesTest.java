/*
 * Starts AddVolumesHostActivity and drives its fragments through their view models: Add opens the
 * editor, a submitted entry appears in the chambers list with its volume text formatted, and the
 * editor's calculator returns a computed volume to the editor's field. MainScreen.settle() follows
 * every step before the next lookup or assertion.
 */
package com.ralderia.ui.addvolumes;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import com.ralderia.ui.addvolumes.calc.AddVolumeCalcFragment;
import com.ralderia.ui.addvolumes.calc.VolumeCalcViewModel;
import com.ralderia.ui.addvolumes.chambers.AddVolumesFragment;
import com.ralderia.ui.addvolumes.chambers.ChambersViewModel;
import com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel;
import com.ralderia.ui.addvolumes.edit.AddVolumeFragment;
import com.ralderia.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add volumes: a volume entered in the editor is listed with its name and volume. */
@RunWith(RobolectricTestRunner.class)
public class AddVolumesTest {
    @Test
    public void addedVolumeIsListed() {
        AddVolumesHostActivity host = Robolectric.buildActivity(AddVolumesHostActivity.class).setup().visible().get();
        settle();
        AddVolumesFragment listScreen = MainScreen.find(host, AddVolumesFragment.class);
        // The list view model is taken before the editor opens and read again after submit, so the
        // new entry must reach this same instance.
        ChambersViewModel list = listScreen.getViewModel();
        // the host's menu is the root screen's: Add opens the editor, and the action bar shows the title
        assertEquals(host.getString(com.ralderia.app.R.string.add_volumes), host.getTitle().toString());
        // An empty RoboMenu filled by the host's own onCreateOptionsMenu, so findItem(R.id.add)
        // finds only an item the host inflates.
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(host);
        host.onCreateOptionsMenu(menu);
        host.onOptionsItemSelected(menu.findItem(com.ralderia.app.R.id.add));
        settle();
        AddVolumeEditViewModel editor = MainScreen.find(host, AddVolumeFragment.class).getViewModel();
        assertEquals(Boolean.TRUE, editor.getIsAdding().getValue());
        editor.getName().setValue("Tube");
        // The volume's text goes through getVolumeName; "12.5" with count "2" must come back in
        // the list as "12.5l x2".
        editor.getVolumeName().setValue("12.5");
        editor.getVolumeCount().setValue("2");
        settle();
        editor.onSubmitClicked();
        settle();
        assertEquals(1, list.getChambers().getValue().size());
        assertEquals("Tube", list.getChambers().getValue().get(0).getName().getValue());
        assertEquals("12.5l x2", list.getChambers().getValue().get(0).getVolumeText().getValue());
    }

    /** The volume field's calculator: a 100 x 80 x 100 mm box, applied, fills the editor's volume with 0.8 l. */
    @Test
    public void calculatedVolumeReturnsToTheEditor() {
        AddVolumesHostActivity host = Robolectric.buildActivity(AddVolumesHostActivity.class).setup().visible().get();
        settle();
        // Unlike the first test, the Add item goes straight to the list fragment's
        // onOptionsItemSelected, without the host's menu.
        MainScreen.find(host, AddVolumesFragment.class).onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.ralderia.app.R.id.add));
        settle();
        AddVolumeFragment editorScreen = MainScreen.find(host, AddVolumeFragment.class);
        java.util.ArrayList<android.view.View> calcButton = new java.util.ArrayList<>();
        // The calculator button is found by its label text, so this step depends on the
        // add_volume_calc string.
        editorScreen.getView().findViewsWithText(calcButton, host.getString(com.ralderia.app.R.string.add_volume_calc), android.view.View.FIND_VIEWS_WITH_TEXT);
        calcButton.get(0).performClick();
        settle();
        AddVolumeCalcFragment calcScreen = MainScreen.find(host, AddVolumeCalcFragment.class);
        // The shape spinner is taken as the calc view's first child; of its four entries, index 0
        // is the box shape.
        android.widget.Spinner shapes = (android.widget.Spinner) ((android.view.ViewGroup) calcScreen.getView()).getChildAt(0);
        assertEquals(4, shapes.getCount());
        assertEquals(host.getString(com.ralderia.app.R.string.box), shapes.getItemAtPosition(0).toString());
        VolumeCalcViewModel calc = calcScreen.getViewModel();
        calc.getDimensionValues()[0].setValue("100");
        calc.getDimensionValues()[1].setValue("80");
        // 100 x 80 x 100 mm = 800,000 mm³, and at 1,000,000 mm³ per litre that is the 0.8 l
        // asserted below.
        calc.getDimensionValues()[2].setValue("100");
        settle();
        ((android.view.ViewGroup) calcScreen.getView()).getChildAt(4).performClick();
        settle();
        assertEquals(null, MainScreen.find(host, AddVolumeCalcFragment.class));
        assertEquals("0.8", MainScreen.find(host, AddVolumeFragment.class).getViewModel().getVolumeName().getValue());
    }
}
