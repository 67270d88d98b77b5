/*
 * Builds the account activities with Robolectric and drives them through their views, using the
 * ShellScreens helpers for shared state and checks. seedUser and signIn put users on the server,
 * alert(activity) returns the text of the alert currently shown, and waitFor polls until a
 * condition holds while requests run. UserSession reports whether a login took effect. Each flow
 * types into EditText fields, clicks a button, waits for a visible outcome such as an alert, a
 * finishing activity or a started intent, and then asserts.
 */
package com.ralderia.app;

import static com.ralderia.app.ShellScreens.alert;
import static com.ralderia.app.ShellScreens.signIn;
import static com.ralderia.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import api.client.UserSession;
import app.model2.SpeakerReview;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login, register, the login-required dialog and the profile screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Looks the view up by id and casts it to EditText, so a wrong id fails with a
     * NullPointerException or ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginRejectsAWrongPasswordThenSignsIn() {
        // Only the email is given here; the later attempt with secret1 is the one that succeeds.
        ShellScreens.seedUser("ann@site.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.EditEmail, "ann@site.test");
        type(login, R.id.EditPassword, "wrong12");
        login.findViewById(R.id.BtnLogin).performClick();
        // The login request runs asynchronously, so the test polls until an alert appears.
        waitFor(() -> alert(login) != null);

        assertEquals(login.getString(R.string.user_or_pass_error), alert(login));
        // The progress shown while the request ran is gone with the answer.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("Progress"));
        assertFalse(UserSession.getInstance().isLoggedIn());

        type(login, R.id.EditPassword, "secret1");
        login.findViewById(R.id.BtnLogin).performClick();
        // A successful login finishes the activity, which is the signal to wait for.
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void facebookSignInReportsTheStandInsRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.BtnFB).performClick();
        waitFor(() -> alert(login) != null);
        // Only the ending of the message is checked, not any prefix.
        assertTrue(alert(login).endsWith("Facebook login is not available"));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void registerAsksForAnEmptyFieldThenCreatesTheAccount() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Clicking with every field empty shows the email prompt first.
        register.findViewById(R.id.BtnRegister).performClick();
        waitFor(() -> alert(register) != null);
        assertEquals(register.getString(R.string.type_email), alert(register));

        type(register, R.id.EditEmail, "new@site.test");
        type(register, R.id.EditPassword0, "secret1");
        // Both password fields get the same text, so registration can go through.
        type(register, R.id.EditPassword1, "secret1");
        register.findViewById(R.id.BtnRegister).performClick();
        waitFor(register::isFinishing);
        assertTrue(register.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void profileShowsTheServerCountersAndEditsTheNickname() {
        // The map signIn returns reflects the later nickname edit, which the last assertion reads.
        Map<String, Object> user = signIn("bob@site.test", "nickName", "Bob", "speakerAddCnt", 3, "pointsCount", 15);
        ViewProfileActivity view = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        // The Progress fragment disappears once the profile has loaded, so the view fields are
        // filled by then.
        waitFor(() -> view.getSupportFragmentManager().findFragmentByTag("Progress") == null);
        assertEquals("Bob", ((TextView) view.findViewById(R.id.NickOut)).getText().toString());
        assertEquals("3", ((TextView) view.findViewById(R.id.SpeakerAddOut)).getText().toString());
        // The points counter is shown with a leading plus sign.
        assertEquals("+15", ((TextView) view.findViewById(R.id.TotalOut)).getText().toString());

        view.findViewById(R.id.Edit).performClick();
        // The Edit button's intent is fed to EditProfileActivity, which therefore opens showing
        // the loaded nickname.
        Intent next = shadowOf(view).getNextStartedActivity();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        assertEquals("Bob", ((EditText) edit.findViewById(R.id.TypeNick)).getText().toString());
        type(edit, R.id.TypeNick, "Robert");
        edit.findViewById(R.id.Edit).performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Robert", user.get("nickName"));
    }

    @Test
    public void sendingAReviewLoggedOutOffersTheLoginScreen() {
        // No sign-in happens in this test before the review is sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditReviewActivity.class);
        intent.putExtra("REVIEW_KEY", new SpeakerReview(1L));
        EditReviewActivity edit = Robolectric.buildActivity(EditReviewActivity.class, intent).setup().get();
        ((RatingBar) edit.findViewById(R.id.RatingBar)).setRating(4);
        edit.findViewById(R.id.Edit).performClick();
        waitFor(() -> alert(edit) != null);

        // The alert shown under the "Alert" tag must be the login-required dialog.
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("Alert");
        assertTrue(dialog instanceof LoginRequiredDialogFragment);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the started intent in place, and the get call below then consumes it.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
