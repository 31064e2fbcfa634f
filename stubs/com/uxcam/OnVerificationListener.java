// Stand-in for the UXCam SDK's com.uxcam.OnVerificationListener (com.uxcam:uxcam, not served here);
// only the members app/analytics/UxCamAnalytics implements.
package com.uxcam;

/**
 * The stub's UXCam ignores this listener, so neither method is ever called.
 */
public interface OnVerificationListener {
    void onVerificationSuccess();

    void onVerificationFailed(String errorMessage);
}
