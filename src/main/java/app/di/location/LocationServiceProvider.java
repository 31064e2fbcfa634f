/*
 * Dagger factory that builds a LocationService from a LocationTracker. It pulls the tracker from
 * its provider and passes it to LocationModule.
 */
package app.di.location;

import app.location.user.LocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import userlocation.LocationService;

public final class LocationServiceProvider implements Factory<LocationService> {
    private final Provider<LocationTracker> clientProvider;

    public LocationServiceProvider(Provider<LocationTracker> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static LocationServiceProvider create(Provider<LocationTracker> clientProvider) {
        return new LocationServiceProvider(clientProvider);
    }

    /**
     * Static entry point for the same construction, for callers that already hold a tracker. A
     * null result from the module throws.
     */
    public static LocationService provideService(LocationTracker client) {
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationService(client));
    }

    @Override
    public LocationService get() {
        // A tracker is fetched on every get, so whether services share a tracker depends only on
        // how clientProvider is scoped.
        return provideService(clientProvider.get());
    }
}
