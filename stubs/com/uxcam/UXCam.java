// Stand-in for the UXCam session-recording SDK's com.uxcam.UXCam (com.uxcam:uxcam), which no
// registry here serves. Real names and signatures, only the members the code calls
// (app/analytics/UxCamAnalytics). Nothing is recorded or sent: events and screen names go to the
// local log (logcat); no session is ever verified, so no recording URL exists.
package com.uxcam;

import android.util.Log;
import android.view.View;

import com.uxcam.datamodel.UXConfig;

import java.util.Map;

/**
 * The config, occlusion calls and verification listener are ignored, and unlike the real SDK both
 * URL getters always return null.
 */
public final class UXCam {
    private static final String TAG = "UXCam";

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig config) {
        Log.d(TAG, "start (no recording in the stand-in)");
    }

    public static void occludeAllTextFields(boolean occlude) {
    }

    public static void occludeSensitiveView(View view) {
    }

    public static void addVerificationListener(OnVerificationListener listener) {
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public static void tagScreenName(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }

    public static String urlForCurrentSession() {
        return null;
    }

    public static String urlForCurrentUser() {
        return null;
    }
}
