// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.MobileCore
// (com.adobe.marketing.mobile:core), which no registry here serves. Real names and signatures,
// only the members the code calls (analytics/AdobeAnalyticsTracker). Nothing is sent anywhere:
// each call goes to the local log (logcat).
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

public final class MobileCore {
    private static final String TAG = "MobileCore";

    private MobileCore() {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "trackAction " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "trackState " + state + " " + contextData);
    }
}
