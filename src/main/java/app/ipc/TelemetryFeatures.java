/*
 * Publishes one ApiFeature named "CLIENT_TELEMETRY" with value 1, both alone and as a one-element
 * array sharing that instance.
 */
package app.ipc;

import app.common.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature clientTelemetryFeature;
    public static final ApiFeature[] clientTelemetryFeatures;

    static {
        ApiFeature feature = new ApiFeature("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = feature;
        clientTelemetryFeatures = new ApiFeature[]{feature};
    }
}
