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
import android.net.Uri;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Suggesting a new speaker (maker picked from the list dialog, picture from the gallery) and a new manufacturer. */
@RunWith(RobolectricTestRunner.class)
public class SuggestScreensTest {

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
        edit.findViewById(R.id.BtnChoose).performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("ChooseManuf") != null);
        DialogFragment chooser = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ChooseManuf");
        ListView list = chooser.getDialog().findViewById(R.id.ListView);
        waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        list.performItemClick(null, 0, 0);
        assertEquals("Acme", ((Button) edit.findViewById(R.id.BtnChoose)).getText().toString());

        ((EditText) edit.findViewById(R.id.TypeName)).setText("W12");
        ((EditText) edit.findViewById(R.id.TypeDIAM)).setText("12");
        ((EditText) edit.findViewById(R.id.TypeFS)).setText("30");
        ((EditText) edit.findViewById(R.id.TypeVAS)).setText("50");
        ((EditText) edit.findViewById(R.id.TypeQTS)).setText("0.4");
        // The picture comes from the gallery and goes up once the suggestion is stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.BtnPreview).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("speaker", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        edit.findViewById(R.id.Edit).performClick();
        waitFor(() -> alert(edit) != null);

        Map<?, ?> stored = onlySuggestion("speakersuggests");
        assertEquals(edit.getString(R.string.entity_created, ((Number) stored.get("id")).longValue()), alert(edit));
        assertEquals("W12", stored.get("name"));
        assertEquals((double) makerId, stored.get("manufId"));
        assertTrue(((String) stored.get("previewURL")).startsWith("speakers/"));
    }

    @Test
    public void aManufacturerNeedsANameAndIsThenSuggested() throws Exception {
        signIn("brand@site.test");
        EditManufacturerActivity edit = Robolectric.buildActivity(EditManufacturerActivity.class).setup().get();
        edit.findViewById(R.id.Edit).performClick();
        waitFor(() -> alert(edit) != null);
        assertEquals(edit.getString(R.string.type_name), alert(edit));

        ((EditText) edit.findViewById(R.id.TypeName)).setText("Acme");
        ((EditText) edit.findViewById(R.id.TypeHome)).setText("acme.example");
        edit.findViewById(R.id.Edit).performClick();
        waitFor(() -> !edit.getString(R.string.type_name).equals(alert(edit)));

        Map<?, ?> stored = onlySuggestion("manufacturersuggests");
        assertEquals("Acme", stored.get("name"));
        assertEquals("acme.example", stored.get("homeURL"));
    }
}
