/*
 * Turns Firebase data messages into app actions and keeps the device token current.
 * onMessageReceived branches on the messageType entry. "content" starts a sync on the injected
 * SyncController, while "suggestResult" and "message" resolve messageId to a string resource and
 * post a local notification through showNotification. onNewToken saves the new token in the app
 * preferences, then asks UserSession for the user info. The SyncController exists only after
 * onCreate has run the injection, so message handling relies on that order.
 */
package com.ralderia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import api.client.ApiError
import api.client.UserSession
import app.billing.SyncController

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralderia.classes.util.MapGettersKt
import com.ralderia.classes.util.PredicateKt
import com.ralderia.ui.main.MainTabsActivity

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class PushFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Collects the sync subscriptions started by "content" messages.
     */
    private val disposables = CompositeDisposable()

    @Inject lateinit var rSyncService: SyncController

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // A message with an empty data map, such as a notification-only message, triggers nothing
        // here.
        if (!data.isEmpty()) {
            val messageType = MapGettersKt.getStringOrDefault(data, "messageType", null, 2, null)

            when(messageType) {
                "content" -> {
                    // sync is called with false, and its result goes to onSyncSuccess or
                    // onSyncError; the subscription is passed with disposables to
                    // PredicateKt.evaluate.
                    PredicateKt.evaluate(rSyncService.sync(false).subscribe(
                            ::onSyncSuccess,
                            ::onSyncError), disposables)
                }
                "suggestResult", "message" -> {
                    val messageId = MapGettersKt.getStringOrDefault(data, "messageId", null, 2, null)
                    // getIdentifier returns 0 when this package has no string resource of that
                    // name, and 0 matches no case below, so unknown ids post nothing.
                    val iMessID = resources.getIdentifier(messageId, "string", packageName)

                    when {
                        messageType == "suggestResult" -> {
                            // The entity id is substituted into the result string; 0 is given as
                            // the fallback for a missing entry.
                            val iEntityID = MapGettersKt.getIntOrDefault(data, "entityId", 0, 2, null)

                            // Accepted results get the success icon and rejected results get the
                            // error icon; any other resource id yields icon 0 and posts nothing.
                            val messageDrawableId = when(iMessID) {
                                R.string.push_edit_speaker_accepted, R.string.push_edit_manuf_accepted,
                                R.string.push_create_speaker_accepted, R.string.push_create_manuf_accepted -> {
                                    R.drawable.ic_push_success_24dp
                                }
                                R.string.push_edit_speaker_rejected, R.string.push_edit_manuf_rejected,
                                R.string.push_create_speaker_rejected, R.string.push_create_manuf_rejected -> {
                                    R.drawable.ic_push_error_24dp
                                }
                                else -> 0
                            }

                            // Example: a messageId naming push_edit_speaker_accepted with entityId
                            // 42 posts the success icon, the suggest title and that string
                            // formatted with 42.
                            if (messageDrawableId != 0) showNotification(messageDrawableId, getString(R.string.push_suggest_title), getString(iMessID, iEntityID))
                        }

                        // For "message", only the account-upgraded string produces a notification;
                        // every other id is dropped.
                        messageType == "message" && iMessID == R.string.push_account_upgraded -> {
                            showNotification(R.drawable.ic_push_premium_24dp, getString(R.string.push_member_up_title), getString(iMessID))
                        }
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        System.out.println("Refreshed token: " + token)

        // commit writes synchronously, so the token is stored before the user-info request starts.
        val prefs = App.getPreferences().edit()
        prefs.putString("DEVICE_TOKEN_KEY", token)
        prefs.commit()

        UserSession.getInstance().fetchUserInfo(::onRegistered)
    }

    private fun showNotification(iIconID: Int, sTitle: String, sMessage: String) {
        val intent = Intent(this, MainTabsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every notification uses request code 0, so they all share one PendingIntent slot. From
        // Android 12 on, a PendingIntent must say whether it is mutable; this one is not.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "push").setSmallIcon(iIconID)
                .setContentTitle(sTitle)
                .setContentText(sMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating the "push" channel again on each call
            // leaves an existing one in place.
            notificationManager.createNotificationChannel(NotificationChannel("push", "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Every notification uses id 0, so each new one replaces the previous one in the shade.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Injection must run here, before any message arrives, or the lateinit rSyncService throws on
     * first use.
     */
    override fun onCreate() {
        super.onCreate()
        (application as App).getAppComponent().inject(this)
    }

    companion object {

        private fun onRegistered(error: ApiError?) {
        }

        private fun onSyncSuccess(b: Boolean?) {

        }

        private fun onSyncError(e: Throwable) {

        }
    }
}
