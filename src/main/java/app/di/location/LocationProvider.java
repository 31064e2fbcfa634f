/*
 * Singleton Dagger factory that supplies a CostaLocation from LocationModule.INSTANCE. It asks the
 * module again on each get call.
 */
package app.di.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.renmerex.coremodule.model.CostaLocation;

public final class LocationProvider implements Factory<CostaLocation> {

    private static final class Holder {
        private static final LocationProvider INSTANCE = new LocationProvider();
    }

    public static LocationProvider create() {
        return Holder.INSTANCE;
    }

    public static CostaLocation provideLocation() {
        // A null from the module makes checkNotNullFromProvides throw, so callers of
        // provideLocation never receive null.
        return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocation());
    }

    @Override
    public CostaLocation get() {
        return provideLocation();
    }
}
