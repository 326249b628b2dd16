/*
 * Builds and posts one system notification from a push data bundle. It reads title, body, image
 * and link fields, and saves the link fields to default shared preferences. If an image URL is
 * given, it downloads it first and uses a big-picture layout; otherwise it uses a big-text layout.
 * Tapping the notification fires a one-shot broadcast to NotificationIntentHandler that carries
 * the whole bundle. The builder belongs to the instance, so a field that one call does not set
 * keeps its value from an earlier call on the same helper.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.preference.PreferenceManager
import app.auth.AppConstants
import com.prilefen.marketplace.R
import com.prilefen.marketplace.fcm.NotificationIntentHandler
import java.net.HttpURLConnection
import java.net.URL
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * Create one helper per context; showNotification can be called repeatedly and reuses the same
 * builder.
 */
class NotificationHelper(internal var context: Context) {
    private val builder: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null


    init {
        builder = NotificationCompat.Builder(context, "prilefen_mobile_android")
    }

    fun showNotification(bundle: Bundle) {
        try {
            // Later steps use notificationManager!!, so they rely on this assignment having run
            // first in the same call.
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

            val intent = Intent(context, NotificationIntentHandler::class.java).apply {

                putExtra(AppConstants.NOTIFICATION_BUNDLE, bundle)
               addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }


            val title = bundle.getString("title") ?: "Greetings from Shopfront"
            val message = bundle.getString("body") ?: ""
            val mediaUrl = bundle.getString("image") ?: ""
            val cancelable = bundle.getBoolean("cancelable")
            val clickAction: String? = bundle.getString("click_action")
            val url: String? = bundle.getString("url")
            val link: String? = bundle.getString("link")
            val extralink: String? = bundle.getString("is_external_link")

            // Only the latest notification's values are kept, because each call overwrites these
            // keys. A missing field is stored as the text "null", since toString on a null String?
            // gives "null".
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_notification_click_action", clickAction.toString())
                .putString("pref_notifction_url", url.toString())
                .putString("pref_notification_link", link.toString())
                .putString("pref_notification_extralink", extralink.toString())
                .apply()
            // Parses the id used both as the notify id and as the PendingIntent request code. For
            // example, "42" gives 42, while a missing id or "abc" gives 1, so such notifications
            // replace one another.
            val id = bundle.getString("id")?.toIntOrNull() ?: 1

            // The literal text "null" is treated like an empty URL. The download runs on the
            // calling thread, so this call blocks until the image arrives or fails.
            val myBitmap: android.graphics.Bitmap? = if (mediaUrl != "null" && mediaUrl.isNotEmpty()) {
                try {
                    val url = URL(mediaUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        // decodeStream returns null for data it cannot decode, which sends the
                        // call to the text-only branch below.
                        input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any network or decode failure is printed and gives a null bitmap, so the
                    // notification still shows without an image.
                    null
                }
            } else null

            if (myBitmap != null) {
                if (android.os.Build.VERSION.SDK_INT
                        >= android.os.Build.VERSION_CODES.O
                ) {
                    // On API 26 and later a notification only shows if its channel exists, so the
                    // channel is created before each post, using the same ID the builder was
                    // given.
                    val NOTIFICATION_CHANNEL_ID = "prilefen_mobile_android"
                    val notificationChannel =
                        NotificationChannel(
                            NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    notificationManager!!.createNotificationChannel(notificationChannel)
                }
                builder.setContentTitle(title)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentText(message)
                    .setLargeIcon(myBitmap)
                val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(myBitmap)
                // Passing null hides the large icon while the notification is expanded, so the
                // image is not shown twice next to the big picture.
                bigPictureStyle.bigLargeIcon(null)
                builder.setStyle(bigPictureStyle)
            } else {
                if (android.os.Build.VERSION.SDK_INT
                        >= android.os.Build.VERSION_CODES.O
                ) {
                    val NOTIFICATION_CHANNEL_ID = "prilefen_mobile_android"
                    val notificationChannel =
                        NotificationChannel(
                            NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    notificationManager!!.createNotificationChannel(notificationChannel)
                }

                builder.setContentTitle(title)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentText(message)

                // The big-text style lets a long message expand in full instead of being cut to a
                // single line.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                builder.setStyle(bigTextStyle)


            }

            builder.setAutoCancel(true)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_notification)
                // On API 21 and later the small icon is tinted with the primary color.
                builder.setColorized(true)
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher)
            }

            // FLAG_ONE_SHOT lets the tap fire only once, and the per-id request code keeps
            // notifications with different ids from sharing one PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                context, id, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            builder.setContentIntent(pendingIntent)
            notificationManager!!.notify(id, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
