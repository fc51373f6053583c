package com.zensazo.etopaz.presentation.util.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.presentation.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Receives FCM messages and shows them as notifications.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class FirebaseNotificationService : Hilt_FirebaseNotificationService() {

    /**
     * Hilt injects this when the service is created, before any message arrives.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.d("From: ${remoteMessage.from}")
        // Uninstall-tracking pushes are not meant to be shown

        val isAirhornReport = remoteMessage.data.containsKey("af-uninstall-tracking")
        // Returning here also skips the DataStore read below.
        if (isAirhornReport) {

            return // Do not process this message at all.

        }

        // Blocks this thread until DataStore yields its current value, so the user's setting is
        // applied to every message.
        val notificationsEnabled = runBlocking {
            dataStoreManager.isNotificationEnabled().first()
        }

        if (!notificationsEnabled) {
            Timber.d("🔕 Notifications disabled by user (DataStore)")
            return
        }

        // Handle notification payload
        remoteMessage.notification?.let { notification ->
            Timber.d("Message Notification Body: ${notification.body}")
            // A message with both a notification and a data payload runs both branches and shows
            // two notifications.
            showNotification(
                title = notification.title,
                message = notification.body
            )
        }

        // Handle data payload
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message Data: ${remoteMessage.data}")
            // A missing title falls back to the app name, and a missing message falls back to an
            // empty text.
            val title = remoteMessage.data["title"] ?: getString(R.string.app_name)
            val message = remoteMessage.data["message"] ?: ""
            val notificationType = remoteMessage.data["type"] ?: "default"

            handleNotificationData(
                data = remoteMessage.data,
                type = notificationType
            )
            showNotification(
                title = title,
                message = message
            )
        }
    }

    /**
     * The token is only logged here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("New FCM token: $token")
    }

    // Hook for type-specific handling; currently does nothing
    private fun handleNotificationData(data: Map<String, String>, type: String) {
    }

    private fun showNotification(title: String?, message: String?) {
        // Skip if notifications are disabled for the app (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(this)
            if (!notificationManager.areNotificationsEnabled()) {
                Timber.w("Notifications are disabled by user")
                return
            }
        }

        // If SplashActivity is already in the task, the activities above it are cleared.
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pendingIntent = createPendingIntent(intent)
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On 8.0+ the channel's importance decides how the notification is shown, and
        // PRIORITY_HIGH applies only below that.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(notificationSound)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Set channel ID for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channelId)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel if needed
        createNotificationChannel(notificationManager, channelId)

        // Use unique notification ID to avoid overwriting
        val notificationId = System.currentTimeMillis().toInt()

        try {
            // The ID is the current time in milliseconds truncated to Int, so it may be negative.
            // Two messages in the same millisecond get the same ID, and the later one replaces the
            // earlier.
            notificationManager.notify(notificationId, notificationBuilder.build())
            Timber.d("Notification sent successfully with ID: $notificationId")
        } catch (e: Exception) {
            Timber.e(e, "Failed to show notification")
        }
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        // Request code 0 means every notification shares one PendingIntent. FLAG_UPDATE_CURRENT
        // refreshes it each time. FLAG_IMMUTABLE is needed because apps targeting API 31+ must
        // declare mutability.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotificationChannel(notificationManager: NotificationManager, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created only if missing, because Android ignores later changes to an existing
            // channel's importance or sound. Editing these values does not affect devices where
            // the channel already exists.
            val existingChannel = notificationManager.getNotificationChannel(channelId)
            if (existingChannel == null) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = getString(R.string.default_notification_channel_description)
                    enableLights(true)
                    enableVibration(true)
                    // Set sound for the channel itself
                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    setSound(soundUri, null)
                }

                try {
                    // A failure here is only logged, and notify still proceeds.
                    notificationManager.createNotificationChannel(channel)
                    Timber.d("Notification channel created: $channelId")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to create notification channel")
                }
            }
        }
    }

    companion object
}
