package com.ralderia.ui.addvolumes;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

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
        ChambersViewModel list = listScreen.getViewModel();
        // the host's menu is the root screen's: Add opens the editor, and the action bar shows the title
        assertEquals(host.getString(com.ralderia.app.R.string.add_volumes), host.getTitle().toString());
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(host);
        host.onCreateOptionsMenu(menu);
        host.onOptionsItemSelected(menu.findItem(com.ralderia.app.R.id.add));
        settle();
        AddVolumeEditViewModel editor = MainScreen.find(host, AddVolumeFragment.class).getViewModel();
        assertEquals(Boolean.TRUE, editor.getIsAdding().getValue());
        editor.getName().setValue("Tube");
        editor.getVolumeName().setValue("12.5");
        editor.getVolumeCount().setValue("2");
        settle();
        editor.onSubmitClicked();
        settle();
        assertEquals(1, list.getChambers().getValue().size());
        assertEquals("Tube", list.getChambers().getValue().get(0).getName().getValue());
        assertEquals("12.5l x2", list.getChambers().getValue().get(0).getVolumeText().getValue());
    }
}
