package com.tellevik.tech.batterycare.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.Logger;

import java.util.Map;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {

    private static  final String TAG = FCMService.class.getSimpleName();
    private String pendingUrlTip;

    /**
     * Stores the "KEY_URL_TIP" value in pendingUrlTip. A message without that key leaves it null,
     * and parse errors are only printed.
     */
    private void parseDataPayload(RemoteMessage remoteMessage) {
        Logger.debug("FCM", "Message data payload: " + remoteMessage.getData().toString());
        try {
            Map<String, String> myMap = remoteMessage.getData();
            //Create JSON object for parsing
            JSONObject data = new JSONObject(myMap);
            Logger.debug("FCM", data.toString());
            if (!data.has("KEY_URL_TIP")) {
                return;
            }
            pendingUrlTip = data.getString("KEY_URL_TIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.info(TAG, "From: " + remoteMessage.getFrom());
        // Each message carries its own tip URL, if any.
        pendingUrlTip = null;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // The data payload is parsed first so that pendingUrlTip is set before the
            // notification below reads it.
            parseDataPayload(remoteMessage);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.debug("FCM", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The tip URL may be null.
            AppUtils.showNotification(MainApplication.getInstance(), remoteMessage.getNotification().getBody(), pendingUrlTip);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.info(TAG, "Refreshed token");
    }

}
