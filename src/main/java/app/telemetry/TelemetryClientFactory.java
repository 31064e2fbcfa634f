/*
 * Builds the connection client for the telemetry Api. It passes the context, looper, settings,
 * callbacks and options straight into a new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Factory for {@link TelemetryServiceClient} objects on the client side.
 */
final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object options,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // The options arrive untyped and are cast to TelemetryLoggingOptions, so an Api configured
        // with other options would throw ClassCastException here.
        return new TelemetryServiceClient(
                context, looper, settings, (TelemetryLoggingOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
