package app.region;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a lazy holder; get() still returns a new RegionProvider each
 * call.
 */
public final class TrackerFactory implements Factory<RegionProvider> {
    private static final class InstanceHolder {
        /**
         * The holder class defers creating the instance until create() first runs, and the JVM
         * makes that one-time setup thread-safe.
         */
        private static final TrackerFactory INSTANCE = new TrackerFactory();
    }

    public static TrackerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegionProvider createTracker() {
        return new RegionProvider();
    }

    @Override
    public RegionProvider get() {
        return createTracker();
    }
}
