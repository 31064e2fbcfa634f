/*
 * Sends telemetry data to the client telemetry service through a shared Api built in the static
 * block. log wraps the data in a TelemetryTask that requires the client telemetry feature and
 * submits it as a best-effort write. The returned Task completes when the remote call sets its
 * result.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import app.ipc.TelemetryFeatures;

/**
 * Client to communicate with ClientTelemetry API.
 */
public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {

    private static final Api.ClientKey clientKey;
    public static final int apiVersion;
    private static final Api.AbstractClientBuilder clientFactory;
    private static final Api api;

    /**
     * Every instance shares the one static api and uses the default settings.
     */
    public TelemetryClient(final Context context, final TelemetryLoggingOptions options) {
        super(
                context,
                api,
                options,
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(final TelemetryData telemetryRequest) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.clientTelemetryFeature);
        // A missing feature is not resolved automatically for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryTask(telemetryRequest));
        // The call is submitted as a best-effort write, and its Task carries the outcome.
        return doBestEffortWrite(builder.build());
    }

    static {
        apiVersion = 0;
        clientKey = new Api.ClientKey();
        clientFactory = new TelemetryClientFactory();
        // The Api is built last because it needs the key and builder created just above.
        api = new Api("ClientTelemetry.API", clientFactory, clientKey);
    }
}
