/*
 * Receives GCM push messages and turns some of them into system notifications that open
 * MainActivity when tapped. onMessageReceived reads messageType and messageId from the data
 * bundle, resolves messageId to a string resource of the app, and chooses the title, icon and text
 * from that resource id. showNotification then builds the notification with the default
 * notification sound and posts it. Unknown message types post nothing, and the message branch
 * posts only for the ids it lists, while the suggestResult branch needs only a resolved id.
 */
package com.ralderia.app;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class SBLGCMListenerService extends GcmListenerService {

    /**
     * A class's toString gives "class " followed by its full name, and that string is the log tag.
     */
    private static final String TAG = SBLGCMListenerService.class.toString();

    private void showNotification(int icon, String title, String message)
    {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed and it is
        // brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so a tap launches the activity
        // a single time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Every notification uses id 0, so a new one replaces any still shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.d(TAG, "From - " + from);
        Log.d(TAG, "Data - " + data.toString());
        String messageType = data.getString("messageType");
        String messageId = data.getString("messageId");
        // the message id names a string resource of the app
        int msgId = getResources().getIdentifier(messageId, "string", getPackageName());
        // A bundle without messageType yields null here, and a switch on a null string throws
        // NullPointerException.
        switch (messageType) {
            case "message":
                // Only the account-upgraded message produces a notification, and other message ids
                // are dropped.
                switch (msgId) {
                    case R.string.push_account_upgraded:
                        showNotification(R.drawable.ic_member_up, getString(R.string.push_member_up_title),
                                getString(msgId));
                        break;
                }
                break;
            case "suggestResult":
                // A missing entityId falls back to "0", and the parsed value is passed as a format
                // argument to the message string.
                long entityId = Long.parseLong(data.getString("entityId", "0"));
                int icon = 0;
                switch (msgId) {
                    case R.string.push_create_manuf_accepted:
                    case R.string.push_edit_manuf_accepted:
                    case R.string.push_create_speaker_accepted:
                    case R.string.push_edit_speaker_accepted:
                        icon = R.drawable.ic_ab_done;
                        break;
                    case R.string.push_create_speaker_rejected:
                    case R.string.push_edit_speaker_rejected:
                    case R.string.push_create_manuf_rejected:
                    case R.string.push_edit_manuf_rejected:
                        icon = R.drawable.ic_reject;
                        break;
                }
                // getIdentifier returns 0 when no string has the given name, so an unresolved
                // message id shows no notification.
                if (msgId != 0) {
                    showNotification(icon, getString(R.string.push_suggest_title),
                            getString(msgId, entityId));
                }
                break;
        }
    }

}
