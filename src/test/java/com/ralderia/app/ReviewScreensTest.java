/*
 * Drives the review screens under Robolectric against the test server that TestApp starts, with
 * the ShellScreens helpers for sign-in, seeding, waiting and reading stored rows. A review is
 * written in EditReviewActivity, which starts the vent calculator and the text editor as child
 * screens; the test runs each child screen itself and hands its result back. Other tests read a
 * review and vote on it from the speaker page, and send a star rating through the quick-rating
 * dialog or move on from it to the full editor. The last test seeds a speaker waiting for review
 * and checks the reminder on the main screen. Stored rows are read back over HTTP as Gson maps, so
 * every number in them is a Double.
 */
package com.ralderia.app;

import static com.ralderia.app.ShellScreens.get;
import static com.ralderia.app.ShellScreens.seed;
import static com.ralderia.app.ShellScreens.signIn;
import static com.ralderia.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import api.client.DataRepository;
import app.model2.Driver;
import app.model2.SpeakerReview;

import com.ralderia.classes.MapReader;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.speaker.SpeakerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Writing, reading, voting and quick-rating reviews, and the reminder of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest {

    /**
     * Builds the Driver that the screens take as SPEAKER_KEY from a MapReader over an id and a
     * name; only these two fields are set.
     */
    private static Driver driver(long id) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("name", "W12");
        return new Driver(new MapReader(fields));
    }

    /**
     * Fetches the reviews stored for this speaker by the signed-in user, taking the id from
     * UserSession. It fails unless there is exactly one, so a review sent twice or not at all is
     * caught here.
     */
    private static Map<?, ?> onlyReview(long speakerId) throws Exception {
        List<?> reviews = (List<?>) get("reviews?speakerId=" + speakerId + "&userId=" + api.client.UserSession.getInstance().getUserId());
        assertEquals(1, reviews.size());
        return (Map<?, ?>) reviews.get(0);
    }

    @Test
    public void reviewTakesTheFbCalculatorAndTextEditorResultsAndIsSent() throws Exception {
        signIn("rev@site.test");
        long speakerId = seed("speakers", "name", "W12");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditReviewActivity.class);
        // The extra holds the whole Driver object, which the editor reads back as a Serializable,
        // as the quick-rating test below also shows.
        open.putExtra("SPEAKER_KEY", driver(speakerId));
        EditReviewActivity edit = Robolectric.buildActivity(EditReviewActivity.class, open).setup().get();
        ((RatingBar) edit.findViewById(R.id.RatingBar)).setRating(4);
        ((Spinner) edit.findViewById(R.id.BoxTypeList)).setSelection(2);
        ((EditText) edit.findViewById(R.id.TypeVB1)).setText("50");

        // Fb of a 100 mm round vent, 200 mm long with one flush end, on 50 l.
        edit.findViewById(R.id.FB1View).performClick();
        // getNextStartedActivity consumes the started intent; the same intent object is passed
        // back to receiveResult below so that the editor can match the result to its request.
        Intent calcIntent = shadowOf(edit).getNextStartedActivity();
        FBCalcActivity calc = Robolectric.buildActivity(FBCalcActivity.class, calcIntent).setup().get();
        // BtnCalc is pressed before the sizes are typed, yet TypeFB reads 41.5 once they are, so
        // the result follows the typed text without a second press.
        calc.findViewById(R.id.BtnCalc).performClick();
        ((EditText) calc.findViewById(R.id.TypeWidth)).setText("100");
        ((EditText) calc.findViewById(R.id.TypeLength)).setText("200");
        assertEquals("41.5", ((TextView) calc.findViewById(R.id.TypeFB)).getText().toString());
        // Back finishes the calculator with its result set. Robolectric does not deliver that
        // result by itself, so the next line feeds the code and data to the editor's
        // onActivityResult.
        calc.onBackPressed();
        shadowOf(edit).receiveResult(calcIntent, shadowOf(calc).getResultCode(), shadowOf(calc).getResultIntent());

        edit.findViewById(R.id.AdvView).performClick();
        Intent textIntent = shadowOf(edit).getNextStartedActivity();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, textIntent).setup().get();
        ((EditText) text.findViewById(R.id.EditField)).setText("Deep bass");
        // Back on the text editor returns the typed text as its result, just as the calculator
        // does.
        text.onBackPressed();
        shadowOf(edit).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        // AdvOut shows the returned text, which is later stored in the review's pluses field.
        assertEquals("Deep bass", ((TextView) edit.findViewById(R.id.AdvOut)).getText().toString());

        // Edit sends the review; the screen finishes only once the server has answered, which
        // waitFor polls for.
        edit.findViewById(R.id.Edit).performClick();
        waitFor(edit::isFinishing);
        Map<?, ?> stored = onlyReview(speakerId);
        assertEquals(4.0, stored.get("rating"));
        // The Fb from the calculator is stored as fb0; the tolerance of 0.01 allows for a float
        // round trip of 41.5.
        assertEquals(41.5, (Double) stored.get("fb0"), 0.01);
        assertEquals("Deep bass", stored.get("pluses"));
        // The editor finishes with result code 1.
        assertEquals(1, shadowOf(edit).getResultCode());
    }

    /** From the speaker page's reviews tab: a review shows its author; a vote is counted and shown on the review. */
    @Test
    public void reviewsShowTheirAuthorsAndVoteCounts() throws Exception {
        // The id comes back as some Number from the seeded record, so it is read through
        // longValue() rather than cast to Long.
        long authorId = ((Number) ShellScreens.seedUser("ann@site.test", "nickName", "Ann").get("id")).longValue();
        signIn("voter@site.test");
        long speakerId = seed("speakers", "name", "W12");
        // The seeded review is a full one (onlyRating 0) written by Ann, not by the signed-in
        // voter. This is why the Edit button must be hidden below.
        seed("reviews", "speakerId", speakerId, "rating", 5, "userId", authorId, "pluses", "Loud", "onlyRating", 0);

        // Goes through the speaker page instead of starting ViewReviewActivity directly, so the
        // list row's click builds the intent.
        ViewReviewActivity view = openOnlyReview(speakerId);
        assertEquals("Loud", ((TextView) view.findViewById(R.id.AdvOut)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.PosOut)).getText().toString());
        // Only the author may edit a review.
        assertEquals(View.GONE, view.findViewById(R.id.Edit).getVisibility());
        view.findViewById(R.id.PosBtn).performClick();
        // A condition that is never true runs the whole 400 steps, about 4 s, which gives the vote
        // request time to come back.
        waitFor(() -> false);
        assertEquals("1", ((TextView) view.findViewById(R.id.PosOut)).getText().toString());

        // A fresh speaker page and review screen still show 1, so the vote was counted by the
        // server and not only in the open screen.
        assertEquals("1", ((TextView) openOnlyReview(speakerId).findViewById(R.id.PosOut)).getText().toString());
    }

    /** Opens the speaker page, checks its only review's author line in the reviews tab and opens the review. */
    private static ViewReviewActivity openOnlyReview(long speakerId) {
        // Navigator.openSpeaker needs a context that can start activities; a bare Activity serves,
        // and its started intent opens the real speaker screen.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.navigation.Navigator.openSpeaker(host, speakerId);
        // visible() attaches the window so that the pager and the list lay out and bind rows;
        // without it the list would have no children to inspect.
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> false);
        ((androidx.viewpager.widget.ViewPager) speaker.findViewById(R.id.TabsContainer)).setCurrentItem(1);
        RecyclerView list = speaker.findViewById(R.id.ListView);
        // An adapter with items is not enough: the first row view must also be bound and carry the
        // UserInfo field before it can be read and clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.UserInfo) != null);
        // The author line begins with the author's nickname, here "Ann", followed by "-owned for".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.UserInfo)).getText().toString().startsWith("Ann-owned for"));
        // A click on the row starts ViewReviewActivity, whose intent is checked and then used to
        // build the review screen.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(speaker).getNextStartedActivity();
        assertEquals(ViewReviewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ViewReviewActivity.class, next).setup().get();
    }

    /** The quick-rating dialog asks for a rating, and its Full review opens the review editor for the driver. */
    @Test
    public void fullReviewFromTheQuickRatingOpensTheEditor() {
        signIn("full@site.test");
        long speakerId = seed("speakers", "name", "W12");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpeakerActivity.class);
        open.putExtra("SPEAKER_KEY", speakerId);
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, open).setup().get();
        waitFor(() -> false);
        // onRate is called directly, as the rate action would call it; the dialog is shown through
        // the fragment manager, so the next line waits for the fragment to appear.
        speaker.onRate();
        waitFor(() -> speaker.getSupportFragmentManager().findFragmentByTag("ShortRateDialog") != null);
        DialogFragment dialog = (DialogFragment) speaker.getSupportFragmentManager().findFragmentByTag("ShortRateDialog");
        assertEquals(speaker.getString(R.string.please_rate_req),
                ((TextView) dialog.getDialog().findViewById(R.id.TextMessage)).getText().toString());
        dialog.getDialog().findViewById(R.id.BtnFull).performClick();

        Intent next = shadowOf(speaker).getNextStartedActivity();
        assertEquals(EditReviewActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives a full Driver whose id is that of the opened speaker, though the
        // speaker screen itself was opened with only the id as a long.
        assertEquals(speakerId, ((Driver) next.getSerializableExtra("SPEAKER_KEY")).getId().longValue());
    }

    @Test
    public void quickRatingFromTheSpeakerScreenIsSent() throws Exception {
        signIn("stars@site.test");
        long speakerId = seed("speakers", "name", "W12");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpeakerActivity.class);
        open.putExtra("SPEAKER_KEY", speakerId);
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, open).setup().get();
        waitFor(() -> false); // the speaker and the session state load
        speaker.onRate();
        waitFor(() -> speaker.getSupportFragmentManager().findFragmentByTag("ShortRateDialog") != null);
        DialogFragment dialog = (DialogFragment) speaker.getSupportFragmentManager().findFragmentByTag("ShortRateDialog");
        ((RatingBar) dialog.getDialog().findViewById(R.id.RatingBar)).setRating(3);
        dialog.getDialog().findViewById(R.id.BtnSend).performClick();
        // The dialog is dismissed only after the rating has been sent, so the stored row below is
        // there when this wait ends.
        waitFor(() -> dialog.getDialog() == null);

        Map<?, ?> stored = onlyReview(speakerId);
        assertEquals(3.0, stored.get("rating"));
        // A review sent from the quick dialog is marked onlyRating 1, which sets it apart from the
        // full review seeded above with 0.
        assertEquals(1.0, stored.get("onlyRating"));
    }

    @Test
    public void theMainScreenRemindsOfAWaitingSpeakerAndOpensItsReview() {
        // The seeded speaker is put on the repository's wait-for-review list, which the main
        // screen reads at start.
        DataRepository.getInstance().addToWaitReview(driver(seed("speakers", "name", "W12")));
        // Sets the wait-review time eight days in the past (8 × 24 × 3600 × 1000 ms), so it is
        // long past when the main screen checks it.
        App.getPreferences().edit().putLong("SPEAKERS_WAIT_REVIEW_TIME", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).commit();
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ReviewReminderFragment") != null);

        DialogFragment reminder = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ReviewReminderFragment");
        RecyclerView list = reminder.getDialog().findViewById(R.id.ListView);
        // The list inside the dialog has no child views until a layout pass; without measure and
        // layout, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        list.getChildAt(0).findViewById(R.id.BtnReview).performClick();
        // peek leaves the intent in place for the get on the next line; a get here would use it
        // up.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditReviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("SPEAKER_KEY"));
    }
}
