/*
 * Receives Firebase Cloud Messaging callbacks and only logs them. It logs the sender, the data
 * payload when that payload is non-empty, and the notification body when one is present. Refreshed
 * tokens are printed to standard output.
 */
package com.zentania.dt11.defaultClasses.services.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMCallbackService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCMCallbackService", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCMCallbackService", "Message data payload: " + remoteMessage.getData());
        }
        // Data-only messages carry no notification part, so this check keeps getBody from being
        // called on null.
        if (remoteMessage.getNotification() != null) {
            Log.d("FCMCallbackService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Printed with System.out rather than Log.
        System.out.println("FCMCallbackService.onNewToken = " + token);
    }
}
