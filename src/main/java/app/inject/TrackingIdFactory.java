package app.inject;

import fl.d_2;
import fl.g_2;

/**
 * Supplies a String from AppModule.getDeviceManufacturer, with no other dependency.
 */
public final class TrackingIdFactory implements d_2<String> {
    private final AppModule module;

    public TrackingIdFactory(AppModule module) {
        this.module = module;
    }

    public static TrackingIdFactory create(AppModule module) {
        return new TrackingIdFactory(module);
    }

    /**
     * The module's value passes through g_2.e.
     */
    public static String provideTrackingId(AppModule module) {
        return g_2.e(module.getDeviceManufacturer());
    }

    @Override
    public String get() {
        return provideTrackingId(module);
    }
}
