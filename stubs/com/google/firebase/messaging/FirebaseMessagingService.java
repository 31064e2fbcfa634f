// Stand-in for com.google.firebase:firebase-messaging's FirebaseMessagingService, which no registry here
// serves. Braze's served com.braze.push.BrazeFirebaseMessagingService extends it, so the class (with the
// members Braze calls: the constructor, onMessageReceived, onNewToken) must exist for the code that calls
// BrazeFirebaseMessagingService.handleBrazeRemoteMessage (app/braze2). Plain stand-in: no messages arrive.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Returns null, unlike the real service, which hands back a binder for message delivery.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
