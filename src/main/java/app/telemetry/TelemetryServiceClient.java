/*
 * Connects to the client telemetry service. It supplies the service descriptor, the start action,
 * the required features and the request extras taken from its options. createServiceInterface
 * turns the bound binder into a TelemetryServiceProxy, which TelemetryTask later gets through
 * getService to log the data.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import app.ipc.TelemetryFeatures;

/**
 * Client bound to the client telemetry service.
 */
public final class TelemetryServiceClient extends GmsClient {

    /**
     * Supplies the service request extras through getGetServiceRequestExtraArgs.
     */
    private final TelemetryLoggingOptions config;

    public TelemetryServiceClient(
            final Context context,
            final Looper looper,
            final ClientSettings clientSettings,
            final TelemetryLoggingOptions config,
            final ConnectionCallbacks connectionCallbacks,
            final OnConnectionFailedListener connectionFailedListener) {
        // The options are stored after the superclass is set up so that later connection requests
        // can read extras from them.
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.config = config;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        TelemetryServiceProxy proxy;
        // A null binder yields null. Otherwise a same-process interface that is already a
        // TelemetryServiceProxy is reused, and any other binder is wrapped in a new proxy.
        if (binder == null) {
            proxy = null;
        } else {
            // This descriptor must match the one getServiceDescriptor returns, or no local
            // interface will be found.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            proxy = local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local : new TelemetryServiceProxy(binder);
        }
        return proxy;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // The extras come from the options given at construction, so config must be non-null by
        // the time a connection is requested.
        return this.config.zaa();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        // The action string is used to find and start the service when binding.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The features returned here come from the same source that TelemetryClient's log call
        // requires.
        return TelemetryFeatures.clientTelemetryFeatures;
    }
}
