/*
 * Checks the push service and the start-up prompts of the app under Robolectric. The push tests
 * build PushFirebaseMessagingService, hand it a RemoteMessage, and then read what the shadow
 * NotificationManager holds: the text, the channel and the screen it opens, or nothing for a
 * message id the app does not handle. The prompt test sets the two countdowns in preferences and
 * then starts a screen three times through next(), idling the main looper each time. It follows
 * the prompts across those starts: first an alert chain that ends in a market link, and then the
 * social dialog. The counters live in App.getPreferences(), so each step sees what the earlier
 * starts wrote.
 */
package com.ralderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service and the rate-the-app / social prompts of AppLifecycleManager. */
@RunWith(RobolectricTestRunner.class)
public class PushAndPromptsTest {

    @Test
    public void anAcceptedSuggestionIsNotifiedAndANewTokenIsStored() {
        // create() runs the service's onCreate, so the service is set up as the system would leave
        // it before the first message arrives.
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).create().get();
        // The data carries the message type, the message id and the entity id as strings; the
        // expected text below is built from the same resource with the number 7.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("messageType", "suggestResult")
                .addData("messageId", "push_edit_speaker_accepted").addData("entityId", "7").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects at least one posted notification; with none it throws instead of failing
        // an assertion.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.push_edit_speaker_accepted, 7), shadowOf(shown).getContentText());
        // The saved intent of contentIntent is the one the PendingIntent was built from, so this
        // checks that tapping the notification opens the main tabs screen.
        assertEquals(com.ralderia.ui.main.MainTabsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // A new token is written at once to the shared preferences under DEVICE_TOKEN_KEY, which
        // the next line reads back.
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", App.getPreferences().getString("DEVICE_TOKEN_KEY", null));
    }

    @Test
    public void aNotificationIsPostedOnAChannelThatExists() {
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("messageType", "message")
                .addData("messageId", "push_account_upgraded").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id of the posted notification is looked up on the manager; null here would
        // mean the notification went to a channel that was never created.
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId()));
    }

    @Test
    public void aSuggestionResultWithAMessageThisVersionDoesNotKnowPostsNothing() {
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).create().get();
        // Same type and entity as the first test, but with a message id the service does not
        // handle, so it must post nothing rather than a blank or fallback notification.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("messageType", "suggestResult")
                .addData("messageId", "push_edit_project_accepted").addData("entityId", "7").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /**
     * setup() runs the whole create-start-resume cycle, and idle() then runs whatever that cycle
     * posted to the main looper, so the prompts of each screen start have appeared by the time
     * this returns.
     */
    private static AppCompatActivity next() {
        AppCompatActivity screen = Robolectric.buildActivity(TextEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theRatePromptAndThenTheSocialPromptFollowTheirCountdowns() {
        // With the counts at 2 and 3, the test expects the alert chain on the second screen start
        // and the social dialog on the third. commit() writes them at once, before the first start
        // reads them.
        App.getPreferences().edit().putInt("APP_LEFT_TIME_TO_FEEDBACK", 2).putInt("APP_LEFT_TIME_TO_SOCIAL", 3).commit();
        next();
        // Moves the looper clock five seconds forward so that delayed tasks posted by the first
        // start run before the next screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        AppCompatActivity screen = next();
        AlertDialogFragment like = (AlertDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alert");
        // Both alerts use the fragment tag "Alert", so they are told apart by their alert tags:
        // 10000 for the first and 10001 for the one its positive button leads to.
        assertEquals(10000, like.getAlertTag());
        ((AlertDialog) like.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment rate = (AlertDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alert");
        assertEquals(10001, rate.getAlertTag());
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        // After that click, APP_FEEDBACK_SHOWED reads 1.
        assertEquals(1, App.getPreferences().getInt("APP_FEEDBACK_SHOWED", 0));

        // The third start shows the social dialog, so the social countdown keeps running after the
        // alert chain ends.
        assertNotNull(next().getSupportFragmentManager().findFragmentByTag("SocialDialog"));
    }
}
