/*
 * Firebase messaging service. For every incoming message it first sets "pref_notification_enabled"
 * to true. It then builds a Bundle from the message, using either the notification's title, body
 * and image or the full data map, and hands the Bundle to NotificationHelper. A data message that
 * carries a non-empty "token" also opens DashboardActivity and saves that token. Refreshed
 * registration tokens are saved to preferences.
 */
package com.prilefen.marketplace.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prilefen.marketplace.activity.DashboardActivity;

import app.notification.NotificationHelper;

import java.util.Map;

public final class FcmMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        boolean checkFlag;
        NotificationHelper notificationHelper;
        Context context = this;
        String key = "pref_notification_enabled";
        // The flag is set to true for each message before the payload is examined.
        checkFlag = true;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, checkFlag);
        editor.apply();
        Bundle bundle = new Bundle();
        // An empty data map selects the notification payload; otherwise the data map alone fills
        // the Bundle.
        if (remoteMessage.getData().isEmpty()) {
            // Notification-only message: take title, body and image from the notification payload
            RemoteMessage.Notification titleNotification = remoteMessage.getNotification();
            String title = titleNotification != null ? titleNotification.getTitle() : null;
            RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
            String body = bodyNotification != null ? bodyNotification.getBody() : null;
            RemoteMessage.Notification imageNotification = remoteMessage.getNotification();
            // If the notification is absent, title, body and image are all stored as null and the
            // notification is still shown.
            String image = imageNotification != null && imageNotification.getImageUrl() != null ? imageNotification.getImageUrl().toString() : null;
            bundle.putString("title", title);
            bundle.putString("body", body);
            bundle.putString("image", image);

            notificationHelper = new NotificationHelper(this);
        } else {
            String token = remoteMessage.getData().get("token");
            // A missing token is treated as empty, so it skips the activity launch and the
            // preference write.
            if (token == null) {
                token = "";
            }
            if (!token.equals("")) {
                Intent intent = new Intent(this.getApplicationContext(), DashboardActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getApplicationContext().startActivity(intent);
                Context applicationContext = this.getApplicationContext();
                String tokenKey = "PREF_GUEST_TOKEN";
                SharedPreferences.Editor tokenEditor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                tokenEditor.putString(tokenKey, token);
                tokenEditor.apply();
            }
            Map<String, String> data = remoteMessage.getData();
            // Copies every data entry, including the token, into the Bundle under its original
            // key.
            for (Map.Entry<String, String> v : data.entrySet()) {
                bundle.putString(v.getKey(), v.getValue());
            }
            notificationHelper = new NotificationHelper(this);
        }
        // Each branch creates a helper, so every received message produces a notification.
        notificationHelper.showNotification(bundle);
    }

    @Override
    public void onNewToken(String token) {
        Context context = this.getApplicationContext();
        // Each new token overwrites the one previously stored under this key.
        String key = "fcm_tokken";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, token);
        editor.apply();
    }
}
