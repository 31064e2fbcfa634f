// Stand-in for Akamai's Bot Manager Premier mobile SDK (com.akamai.botman), which no registry
// serves: only the member the app calls. The real SDK collects device sensor data for the
// "X-acf-sensor-data" request header; here nothing is collected, so the header value is empty.
package com.akamai.botman;

public final class CYFMonitor {

    private CYFMonitor() {
    }

    /** The sensor data collected so far: none here. */
    public static String getSensorData() {
        return "";
    }
}
