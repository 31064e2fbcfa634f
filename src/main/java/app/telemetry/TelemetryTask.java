package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that hands the telemetry data to the connected service
 * and then completes the task with a null result.
 */
public final class TelemetryTask implements RemoteCall {

    /**
     * Sent as given; it is not checked for null here.
     */
    public final TelemetryData request;

    public TelemetryTask(final TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        TelemetryServiceClient serviceClient = (TelemetryServiceClient) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        // Reading the field makes sure TelemetryClient is initialized.
        int apiVersion = TelemetryClient.apiVersion;
        // The service proxy is cast from the client's interface; the cast fails if another
        // interface type is returned.
        TelemetryServiceProxy iface = (TelemetryServiceProxy) serviceClient.getService();
        iface.logTelemetryData(this.request);
        // The task completes with null only after logTelemetryData returns; a RemoteException
        // skips this line and propagates.
        source.setResult(null);
    }
}
