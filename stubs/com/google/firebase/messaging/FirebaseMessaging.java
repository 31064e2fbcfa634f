// Stand-in for com.google.firebase:firebase-messaging's FirebaseMessaging, which no registry here serves
// (firebase-messaging 23.4.0 and 23.1.2 tried). Real names and signatures, only the members that the code
// calls (app/fcm2/FirebaseTokenRepository). Plain stand-in: there is no messaging service here, so no
// token is issued; getToken() fails the way the real SDK fails without its service.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(
                new FirebaseApiNotAvailableException("Firebase Cloud Messaging is not available in this build"));
    }
}
