// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.MobileCore
// (com.adobe.marketing.mobile:core), which no registry here serves. Real names and signatures,
// only the members the code calls (analytics/AdobeAnalyticsTracker, analytics/AnalyticsLifecycleObserver). Nothing is sent anywhere:
// each call goes to the local log (logcat).
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MobileCore {
    private static final String TAG = "MobileCore";

    private static Application application;

    private MobileCore() {
    }

    /**
     * Only stores the application, where the SDK's setApplication also starts watching its
     * activities.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecyclePause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "trackAction " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "trackState " + state + " " + contextData);
    }
}
