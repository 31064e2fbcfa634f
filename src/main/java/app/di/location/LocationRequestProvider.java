/*
 * Singleton Dagger factory for the Play Services LocationRequest built by LocationModule.INSTANCE.
 * Nothing here caches the request.
 */
package app.di.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRequestProvider implements Factory<LocationRequest> {

    private static final class Holder {
        private static final LocationRequestProvider INSTANCE = new LocationRequestProvider();
    }

    public static LocationRequestProvider create() {
        return Holder.INSTANCE;
    }

    public static LocationRequest provideRequest() {
        // checkNotNullFromProvides turns a null module result into an immediate exception rather
        // than a later failure at the use site.
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationRequest());
    }

    @Override
    public LocationRequest get() {
        return provideRequest();
    }
}
