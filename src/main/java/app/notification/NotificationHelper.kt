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
import androidx.core.content.edit
import app.auth.AppConstants
import com.prilefen.marketplace.R
import com.prilefen.marketplace.fcm.NotificationIntentHandler
import java.net.HttpURLConnection
import java.net.URL
import w.i.e.g
import w.i.e.h
import w.i.e.i

class NotificationHelper(internal var context: Context) {
    private val builder: i
    private var notificationManager: NotificationManager? = null


    init {
        builder = i(context, null)
    }

    fun showNotification(bundle: Bundle) {
        try {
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
            val clickAction = bundle.getString("click_action")
            val url= bundle.getString("url")
            val link= bundle.getString("link")
            val extralink= bundle.getString("is_external_link")

            PreferenceManager.getDefaultSharedPreferences(context).edit {

                putString("pref_notification_click_action", clickAction.toString())
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit {

                putString("pref_notifction_url", url.toString())
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit {

                putString("pref_notification_link", link.toString())
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit {

                putString("pref_notification_extralink", extralink.toString())
            }
            val id = bundle.getString("id")?.toInt() ?: 1

            if (mediaUrl != "null" && mediaUrl.isNotEmpty()) {
                val url = URL(mediaUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                val myBitmap = BitmapFactory.decodeStream(input)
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
                builder.e(title).
                        g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .d(message)
                    .f(myBitmap)
                val bigPictureStyle = g()
                bigPictureStyle.c = myBitmap
                bigPictureStyle.d = null
                bigPictureStyle.e = true
                builder.h(bigPictureStyle)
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

                builder.e(title)
                    .g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .d(message)

                val bigTextStyle = h()
                bigTextStyle.b(message)
                builder.h(bigTextStyle)


            }

            builder.c(true)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.w_3.icon = R.drawable.ic_notification
                builder.m = true
                builder.n = true
                builder.p = w.i.f.a.c(context, R.color.colorPrimary)
            } else {
                builder.w_3.icon = R.mipmap.ic_launcher
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context, id, intent,
                PendingIntent.FLAG_ONE_SHOT
            )

            builder.f = pendingIntent
            builder.s = "prilefen_mobile_android"
            notificationManager!!.notify(id, builder.a())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
