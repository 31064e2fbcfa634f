// Stand-in for com.google.firebase:firebase-crashlytics's FirebaseCrashlytics. 18.6.0 is not served here;
// 18.4.3 is, but it needs about a dozen more Firebase/transport artifacts (firebase-sessions, transport-*,
// installations, ...) and a default FirebaseApp built from google-services options, which this build has
// none of, so the real getInstance() would throw. Real names and signatures, only the members the code
// calls (logging/CrashlyticsTree, app/crashlog/NetworkErrorReporter, app/analytics/UxCamAnalytics,
// app/inject/AppModule). Plain stand-in: nothing is sent anywhere; reports go to the local log (logcat).
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        if (collectionEnabled) {
            Log.e(TAG, "Non-fatal exception recorded", throwable);
        }
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public void setCustomKey(String key, String value) {
        if (collectionEnabled) {
            Log.d(TAG, "Custom key " + key + " = " + value);
        }
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, Long.toString(value));
    }

    /**
     * The setting here lasts only for this process, while the real setting is stored and kept
     * across app launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
