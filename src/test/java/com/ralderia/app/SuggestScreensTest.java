/*
 * Drives the suggestion screens for speakers and manufacturers under Robolectric against the test
 * server. Each test signs in, fills the form, goes through the list or picture steps that the form
 * starts, and presses Edit. It then waits for the alert the screen shows and reads the single
 * stored suggestion back over HTTP. The speaker-form test reaches the editor from a seeded
 * speaker's page and checks each calculator button against its field and one calculation. The
 * manufacturer test goes through the storage permission request before the picture picker opens;
 * the speaker test grants that permission beforehand, so its picker opens at once.
 */
package com.ralderia.app;

import static com.ralderia.app.ShellScreens.alert;
import static com.ralderia.app.ShellScreens.get;
import static com.ralderia.app.ShellScreens.seed;
import static com.ralderia.app.ShellScreens.signIn;
import static com.ralderia.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Suggesting a new speaker (maker picked from the list dialog, picture from the gallery) and a new manufacturer. */
@RunWith(RobolectricTestRunner.class)
public class SuggestScreensTest {

    /**
     * Reads the whole table of suggestions and fails unless it holds exactly one row; each test
     * signs in a new user and sends one suggestion.
     */
    private static Map<?, ?> onlySuggestion(String table) throws Exception {
        List<?> rows = (List<?>) get(table);
        assertEquals(1, rows.size());
        return (Map<?, ?>) rows.get(0);
    }

    @Test
    public void aNewSpeakerIsSuggestedWithTheMakerPickedFromTheList() throws Exception {
        signIn("maker@site.test");
        long makerId = seed("manufacturers", "name", "Acme");
        EditSpeakerActivity edit = Robolectric.buildActivity(EditSpeakerActivity.class).setup().get();
        // BtnChoose shows the maker list as a dialog tagged ChooseManuf; its items load from the
        // server, hence the two waits.
        edit.findViewById(R.id.BtnChoose).performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("ChooseManuf") != null);
        DialogFragment chooser = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ChooseManuf");
        ListView list = chooser.getDialog().findViewById(R.id.ListView);
        // The adapter may report a count before its first item is filled, so both are checked
        // before the click.
        waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        // performItemClick with no view and position 0 picks the first maker, which is the only
        // one seeded, "Acme".
        list.performItemClick(null, 0, 0);
        assertEquals("Acme", ((Button) edit.findViewById(R.id.BtnChoose)).getText().toString());

        ((EditText) edit.findViewById(R.id.TypeName)).setText("W12");
        ((EditText) edit.findViewById(R.id.TypeDIAM)).setText("12");
        ((EditText) edit.findViewById(R.id.TypeFS)).setText("30");
        ((EditText) edit.findViewById(R.id.TypeVAS)).setText("50");
        ((EditText) edit.findViewById(R.id.TypeQTS)).setText("0.4");
        // The picture comes from the gallery and goes up once the suggestion is stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission was granted just above, so the preview button starts the gallery pick at
        // once, with no request.
        edit.findViewById(R.id.BtnPreview).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("speaker", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picked file is delivered as the gallery's RESULT_OK data; the screen keeps its Uri
        // until the suggestion is sent.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        edit.findViewById(R.id.Edit).performClick();
        // The screen shows an alert once the send is done; the next lines check that it is the
        // created message and not an error.
        waitFor(() -> alert(edit) != null);

        Map<?, ?> stored = onlySuggestion("speakersuggests");
        // The created message carries the new suggestion's id, so it is compared with the text
        // formatted from the stored id.
        assertEquals(edit.getString(R.string.entity_created, ((Number) stored.get("id")).longValue()), alert(edit));
        assertEquals("W12", stored.get("name"));
        // Gson reads JSON numbers as Double, so the maker id is compared as a double.
        assertEquals((double) makerId, stored.get("manufId"));
        // previewURL starts with "speakers/", so the picture was uploaded and linked to the
        // suggestion.
        assertTrue(((String) stored.get("previewURL")).startsWith("speakers/"));
    }

    /** The speaker form: every calculator button sits in its field's row and says what it computes; Qts comes from Qms and Qes. */
    @Test
    public void theSpeakerFormCalculatesEachValueBesideItsField() {
        signIn("editor@site.test");
        long speakerId = seed("speakers", "name", "W12");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app.navigation.Navigator.openSpeaker(host, speakerId);
        com.ralderia.ui.speaker.SpeakerActivity page = Robolectric.buildActivity(
                com.ralderia.ui.speaker.SpeakerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A never-true condition waits the full 4 s, so the speaker page has loaded before its
        // menu is used.
        waitFor(() -> false);
        // Selecting the Edit item through a RoboMenuItem starts EditSpeakerActivity for this
        // speaker; that intent builds the form below.
        page.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.Edit));
        EditSpeakerActivity edit = Robolectric.buildActivity(EditSpeakerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Each pair is a calculator button and the input it fills, 16 pairs in all.
        int[][] pairs = {{R.id.CalcFS, R.id.TypeFS}, {R.id.CalcVAS, R.id.TypeVAS}, {R.id.CalcQTS, R.id.TypeQTS},
                {R.id.CalcQMS, R.id.TypeQMS}, {R.id.CalcQES, R.id.TypeQES}, {R.id.CalcBL, R.id.TypeBL},
                {R.id.CalcCMS, R.id.TypeCMS}, {R.id.CalcMMS, R.id.TypeMMS}, {R.id.CalcRMS, R.id.TypeRMS},
                {R.id.CalcVD, R.id.TypeVD}, {R.id.CalcSD, R.id.TypeSD}, {R.id.CalcXMax, R.id.TypeXMAX},
                {R.id.CalcRE, R.id.TypeRE}, {R.id.CalcEFF, R.id.TypeEFF}, {R.id.CalcSPL, R.id.TypeSPL}, {R.id.CalcSPLV, R.id.TypeSPLV}};
        for (int[] pair : pairs) {
            android.view.ViewGroup row = (android.view.ViewGroup) edit.findViewById(pair[0]).getParent();
            // The button's parent is taken as its row; the message is the button's resource name,
            // so a failure shows which button sits apart from its field.
            assertTrue(edit.getResources().getResourceEntryName(pair[0]), row.findViewById(pair[1]) != null);
        }
        assertEquals("Calculate Qts", ((Button) edit.findViewById(R.id.CalcQTS)).getText().toString());
        ((EditText) edit.findViewById(R.id.TypeQMS)).setText("4");
        ((EditText) edit.findViewById(R.id.TypeQES)).setText("0.5");
        edit.findViewById(R.id.CalcQTS).performClick();
        // Qts = Qms·Qes/(Qms+Qes) = 4·0.5/4.5 = 0.4444…, and the field shows three decimals,
        // "0.444".
        assertEquals("0.444", ((EditText) edit.findViewById(R.id.TypeQTS)).getText().toString());
    }

    /**
     * The picture picker as a user meets it: the screen asks for the storage permission, which the
     * system grants only when the app declares it, then the picked picture (decoded with native
     * graphics) is sent with the suggestion.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aManufacturerNeedsANameAndIsThenSuggested() throws Exception {
        signIn("brand@site.test");
        EditManufacturerActivity edit = Robolectric.buildActivity(EditManufacturerActivity.class).setup().get();
        // With the name empty, Edit sends nothing and shows the type_name alert.
        edit.findViewById(R.id.Edit).performClick();
        waitFor(() -> alert(edit) != null);
        assertEquals(edit.getString(R.string.type_name), alert(edit));

        ((EditText) edit.findViewById(R.id.TypeName)).setText("Acme");
        ((EditText) edit.findViewById(R.id.TypeHome)).setText("acme.example");
        // Without the permission granted, the button requests it instead of opening the gallery.
        edit.findViewById(R.id.BtnPreview).performClick();
        String asked = shadowOf(edit).getLastRequestedPermission().requestedPermissions[0];
        PackageInfo app = edit.getPackageManager().getPackageInfo(edit.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The requested permission must appear among those the app's manifest declares.
        assertTrue(Arrays.asList(app.requestedPermissions).contains(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is given to the shadow and then delivered as the permission result, after
        // which the screen starts the gallery pick.
        edit.onRequestPermissionsResult(1000, new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("maker", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8×8 bitmap encoded as a real PNG, since the screen decodes the picked picture
            // under native graphics.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        edit.findViewById(R.id.Edit).performClick();
        // The type_name alert from the first press is still showing, so the wait is for a
        // different alert rather than for any alert.
        waitFor(() -> !edit.getString(R.string.type_name).equals(alert(edit)));

        Map<?, ?> stored = onlySuggestion("manufacturersuggests");
        assertEquals("Acme", stored.get("name"));
        assertEquals("acme.example", stored.get("homeURL"));
        // iconURL starts with "manufacturers", so the icon was uploaded with the suggestion.
        assertTrue(((String) stored.get("iconURL")).startsWith("manufacturers"));
    }
}
