/*
 * Exposes the String from AppModule.getDeviceManufacturer as a Dagger Factory that needs only the
 * module; each get() reads the module again.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingIdFactory implements Factory<String> {
    private final AppModule module;

    public TrackingIdFactory(AppModule module) {
        this.module = module;
    }

    public static TrackingIdFactory create(AppModule module) {
        return new TrackingIdFactory(module);
    }

    /**
     * The module's value passes through Preconditions.checkNotNullFromProvides.
     */
    public static String provideTrackingId(AppModule module) {
        // A null from the module throws NullPointerException, so callers never see a null String.
        return Preconditions.checkNotNullFromProvides(module.getDeviceManufacturer());
    }

    @Override
    public String get() {
        return provideTrackingId(module);
    }
}
