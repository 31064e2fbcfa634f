/*
 * Singleton Dagger factory that asks LocationModule.INSTANCE whether location is enabled each time
 * get is called.
 */
package app.di.location;

import dagger.internal.Factory;

public final class BooleanProvider implements Factory<Boolean> {

    private static final class Holder {
        private static final BooleanProvider INSTANCE = new BooleanProvider();
    }

    public static BooleanProvider create() {
        return Holder.INSTANCE;
    }

    public static boolean provideEnabled() {
        return LocationModule.INSTANCE.isEnabled();
    }

    @Override
    public Boolean get() {
        // The module's primitive answer is autoboxed to satisfy Factory<Boolean>, and no result is
        // cached.
        return provideEnabled();
    }
}
