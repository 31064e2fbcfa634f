/*
 * Static provider method that turns a LocationTracker into a MapLocationSource through
 * LocationModule.
 */
package app.di.location;

import app.location.user.LocationTracker;
import app.map.padding.MapLocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationClientProvider implements Factory<MapLocationSource> {

    public static MapLocationSource provideClient(LocationTracker source) {
        // If the module returns null, checkNotNullFromProvides throws instead of passing the null
        // on.
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideMapLocationSource(source));
    }
}
