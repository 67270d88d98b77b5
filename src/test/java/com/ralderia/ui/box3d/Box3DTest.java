package com.ralderia.ui.box3d;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;

import app.enclosure.ui.ProjectData;

import com.ralderia.app.databinding.Box3dViewBinding;
import com.ralderia.ui.box3d.dimen.BoxDimenFragment;
import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;
import com.ralderia.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 3D box view: its dimensions sheet edits the project's box, and the move flag toggles the editor setting. */
@RunWith(RobolectricTestRunner.class)
public class Box3DTest {
    @Test
    public void dimensionsSheetAndMoveFlag() {
        Box3DActivity view = Robolectric.buildActivity(Box3DActivity.class).setup().visible().get();
        settle();
        Box3dViewBinding buttons = (Box3dViewBinding) view.getDataBinding();
        ProjectData box = view.getViewModel().getProject3DWrapper().getDocument().getPresets().get(0);
        buttons.dimenButton.performClick();
        settle();
        BoxDimensionsViewModel dims = MainScreen.find(view, BoxDimenFragment.class).getViewModel();
        dims.getHeightText().setValue("300");
        dims.getLengthText().setValue("500");
        settle();
        assertEquals(300.0, box.getBoxSpacing().getValue(), 1e-9);
        assertEquals(500.0, box.getBoxBack().getValue(), 1e-9);

        buttons.flagS1Button.performClick();
        settle();
        assertEquals(Boolean.TRUE, view.getViewModel().getEditorSettings().getShowMove().getValue());
        assertEquals(Boolean.TRUE, view.getViewModel().getFlagS1().getValue());
    }
}
