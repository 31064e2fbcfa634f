/*
 * Creates a fresh AdditivesMapper on every get(); the factory has no state, so one instance is
 * shared through a lazily loaded holder.
 */
package app.express.mapping;

public final class LoggerFactory implements dagger.internal.Factory<AdditivesMapper> {
    private static final class InstanceHolder {
        /**
         * Initialized on the first create() call.
         */
        private static final LoggerFactory INSTANCE = new LoggerFactory();
    }

    public static LoggerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdditivesMapper newLogger() {
        return new AdditivesMapper();
    }

    @Override
    public AdditivesMapper get() {
        return newLogger();
    }
}
