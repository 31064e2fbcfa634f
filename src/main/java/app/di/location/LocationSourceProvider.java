/*
 * Dagger factory that builds a LocationTracker from an Android Context and a LocationRequest. It
 * resolves both from their providers and hands them to LocationModule.
 */
package app.di.location;

import android.content.Context;

import app.location.user.LocationTracker;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSourceProvider implements Factory<LocationTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationRequest> requestProvider;

    public LocationSourceProvider(Provider<Context> contextProvider, Provider<LocationRequest> requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    public static LocationSourceProvider create(Provider<Context> contextProvider, Provider<LocationRequest> requestProvider) {
        return new LocationSourceProvider(contextProvider, requestProvider);
    }

    /**
     * Static form of the construction for callers that already hold both inputs.
     * checkNotNullFromProvides throws if the module yields null.
     */
    public static LocationTracker provideSource(Context context, LocationRequest request) {
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideSource(context, request));
    }

    @Override
    public LocationTracker get() {
        // The context is fetched before the request on each call. Nothing is cached, so every get
        // asks the module for a tracker again.
        return provideSource(contextProvider.get(), requestProvider.get());
    }
}
