package com.ralderia.ui.box3d;

import static com.ralderia.ui.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.enclosure.ui.PageView;
import app.model2.SpeakerProject;
import app.enclosure.ui.ProjectData;
import app.scene.panel.CabinetModel;
import app.ui.brace.BraceViewModel;
import app.ui.brace.DetailFragment;

import com.ralderia.app.R;

import com.ralderia.app.databinding.Box3dViewBinding;
import com.ralderia.ui.box3d.dimen.BoxDimenFragment;
import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;
import com.ralderia.ui.box3d.items.BoxItemsFragment;
import com.ralderia.ui.box3d.side.SideInfoFragment;
import com.ralderia.ui.box3d.visibility.SideVisibleFragment;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.parts.part.PartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * The sheets opened by the view's buttons: the items list offers the driver to mount, a tap on the panel mounts it, a tap on its row unmounts it, the
     * visibility list hides a panel, the items sheet's Add opens the brace editor, whose choosers
     * and switch are labelled and whose Add mounts a brace, and a wall's side sheet opens its drawing.
     */
    @Test
    public void itemsVisibilityAndBraceSheets() throws InterruptedException {
        Box3DActivity view = Robolectric.buildActivity(Box3DActivity.class).setup().visible().get();
        settle();
        Box3dViewBinding buttons = (Box3dViewBinding) view.getDataBinding();
        ProjectData box = view.getViewModel().getProject3DWrapper().getDocument().getPresets().get(0);
        // a closed 20 L box with a driver, loaded as the projects screen loads it (height solved)
        SpeakerProject project = ScreenSupport.closed20LiterBox();
        view.getViewModel().getProject3DWrapper().getDocument().setFrom(project, false);
        // one driver, as the driver tab sets it
        box.getBoxOptions().getLayout().getCount().onNext(1);
        settle();
        // the sizes sheet's volumes add up: total (outer) = material displacement + useful volume
        buttons.dimenButton.performClick();
        settle();
        BoxDimenFragment sizes = MainScreen.find(view, BoxDimenFragment.class);
        BoxDimensionsViewModel volumes = sizes.getViewModel();
        assertEquals(Double.parseDouble(volumes.getMaterialText().getValue()) + Double.parseDouble(volumes.getUsefulVolumeText().getValue()),
                Double.parseDouble(volumes.getTotalVolumeText().getValue()), 0.11);
        sizes.dismiss();
        settle();

        buttons.itemsButton.performClick();
        settle();
        BoxItemsFragment items = MainScreen.find(view, BoxItemsFragment.class);
        RecyclerView itemRows = items.getDataBinding().recyclerView;
        assertTrue(ScreenSupport.settle(() -> itemRows.getChildCount() == 2));
        // the mount button of the driver's row (after its section header) asks for the panel to mount it on
        android.view.View mount = ((android.view.ViewGroup) ((android.view.ViewGroup) itemRows.getChildAt(1)).getChildAt(0)).getChildAt(2);
        mount.performClick();
        settle();
        assertEquals(view.getString(R.string.box_3d_specify_speaker),
                ((PageView.Popup.Message) view.getViewModel().getPrimaryState().getValue()).getMessage());
        items.dismiss();
        settle();
        // a tap on the panel in the middle of the view (the GL thread that attaches the renderer doesn't run here) mounts it
        view.getViewModel().attachRenderer(view.getGlView().getRenderer());
        view.getViewModel().selectVertex(new app.geometry.Vector2D(buttons.glContainer.getWidth() / 2.0, buttons.glContainer.getHeight() / 2.0));
        settle();
        buttons.itemsButton.performClick();
        settle();
        items = MainScreen.find(view, BoxItemsFragment.class);
        RecyclerView mountedRows = items.getDataBinding().recyclerView;
        assertTrue(ScreenSupport.settle(() -> mountedRows.getChildCount() == 2));
        android.view.ViewGroup driverRow = (android.view.ViewGroup) mountedRows.getChildAt(1);
        assertEquals(view.getString(R.string.box_items_speaker, 1), ((android.widget.TextView) ((android.view.ViewGroup) driverRow.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(((android.widget.TextView) ((android.view.ViewGroup) driverRow.getChildAt(0)).getChildAt(1)).getText().toString().startsWith(view.getString(R.string.side_part)));
        // and a tap on the mounted driver's row, as the sheet's hint says, unmounts it
        driverRow.performClick();
        assertTrue(ScreenSupport.settle(() -> mountedRows.getChildCount() == 2 && view.getString(R.string.box_items_not_mounted).equals(
                ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) mountedRows.getChildAt(1)).getChildAt(0)).getChildAt(1)).getText().toString())));
        items.dismiss();
        assertTrue(ScreenSupport.settle(() -> view.getViewModel().getProject3DWrapper().observeItems().getValue().getValue() != null));

        buttons.sideVisButton.performClick();
        settle();
        SideVisibleFragment sides = MainScreen.find(view, SideVisibleFragment.class);
        RecyclerView sideRows = sides.getDataBinding().recyclerView;
        assertEquals(6, sideRows.getAdapter().getItemCount());
        assertTrue(sideRows.getChildCount() > 0);
        sideRows.getChildAt(0).performClick();
        settle();
        assertTrue(view.getViewModel().getProject3DWrapper().observeItemStates().getValue().containsValue(false));
        sides.dismiss();
        settle();

        buttons.itemsButton.performClick();
        settle();
        items = MainScreen.find(view, BoxItemsFragment.class);
        ((android.view.ViewGroup) items.getDataBinding().recyclerView.getParent()).getChildAt(2).performClick();
        settle();
        DetailFragment brace = (DetailFragment) items.getChildFragmentManager().findFragmentByTag("ADD_BRACE");
        android.view.View sheet = brace.getDataBinding().getRoot();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        sheet.findViewsWithText(found, view.getString(R.string.brace_rotated), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        sheet.findViewsWithText(found, view.getString(R.string.seg_n8), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        int mounts = ((app.enclosure.ui.EnclosurePresenter) box).getRxMounts().getValue().size();
        BraceViewModel model = brace.getViewModel();
        model.getMatThickness().setValue(18.0);
        model.getBraceIndent().setValue(50.0);
        settle();
        found.clear();
        sheet.findViewsWithText(found, view.getString(R.string.add_volume_add), android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
        assertEquals(mounts + 1, ((app.enclosure.ui.EnclosurePresenter) box).getRxMounts().getValue().size());

        // a tapped wall opens its side sheet, whose Drawing button opens the wall's part drawing
        assertTrue(ScreenSupport.settle(() -> view.getViewModel().getProject3DWrapper().observeItems().getValue().getValue() != null));
        String wall = ((CabinetModel) view.getViewModel().getProject3DWrapper().observeItems().getValue().getValue())
                .getVisibleSides().get(0).getUuid();
        view.getViewModel().getProject3DWrapper().observeSubtitle().onNext(wall);
        settle();
        SideInfoFragment side = (SideInfoFragment) view.getSupportFragmentManager().findFragmentByTag("SIDE_INFO");
        found.clear();
        side.getDialog().getWindow().getDecorView().findViewsWithText(found, view.getString(R.string.button_drawing), android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
        assertTrue(MainScreen.find(view, PartFragment.class) != null);
    }

    /**
     * A band-pass box (20 + 10 l, 300 x 400 mm, width solved): its driver sits on the bulkhead, and the items sheet names that panel as the parts
     * list does, Part #7 (it named the bulkhead's face in the chamber, #5, the front panel's number).
     */
    @Test
    public void bandPassDriverIsNamedByItsBulkhead() throws InterruptedException {
        Box3DActivity view = Robolectric.buildActivity(Box3DActivity.class).setup().visible().get();
        settle();
        ProjectData box = view.getViewModel().getProject3DWrapper().getDocument().getPresets().get(0);
        SpeakerProject project = ScreenSupport.bandPass20And10LiterBox();
        view.getViewModel().getProject3DWrapper().getDocument().setFrom(project, false);
        box.getBoxOptions().getLayout().getCount().onNext(1);
        settle();
        ((Box3dViewBinding) view.getDataBinding()).itemsButton.performClick();
        settle();
        RecyclerView rows = MainScreen.find(view, BoxItemsFragment.class).getDataBinding().recyclerView;
        assertTrue(ScreenSupport.settle(() -> rows.getChildCount() >= 2));
        assertEquals(view.getString(R.string.side_part) + " #7",
                ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) rows.getChildAt(1)).getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /** The brace editor's Add with the material thickness left empty says the thickness is missing. */
    @Test
    public void braceWithoutThicknessSaysItIsMissing() {
        Box3DActivity view = Robolectric.buildActivity(Box3DActivity.class).setup().visible().get();
        settle();
        ((Box3dViewBinding) view.getDataBinding()).itemsButton.performClick();
        settle();
        BoxItemsFragment items = MainScreen.find(view, BoxItemsFragment.class);
        ((android.view.ViewGroup) items.getDataBinding().recyclerView.getParent()).getChildAt(2).performClick();
        settle();
        DetailFragment brace = (DetailFragment) items.getChildFragmentManager().findFragmentByTag("ADD_BRACE");
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        brace.getDataBinding().getRoot().findViewsWithText(found, view.getString(R.string.add_volume_add), android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
        String shown = ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.Message)).getText().toString();
        assertEquals(view.getString(R.string.brace_error_matwidth), shown);
        assertTrue(shown.contains("missing"));
    }
}
