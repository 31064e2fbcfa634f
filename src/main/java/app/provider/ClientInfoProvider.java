/*
 * Provides a new UpdateExperienceParser on each get call. The factory itself is a single instance,
 * created lazily by a nested holder class the first time getInstance runs.
 */
package app.provider;

import dagger.internal.Factory;

/**
 * Singleton factory implementing {@link Factory}.
 */
public final class ClientInfoProvider implements Factory<UpdateExperienceParser> {
    @Override
    public UpdateExperienceParser get() {
        return create();
    }

    public static UpdateExperienceParser create() {
        return new UpdateExperienceParser();
    }

    public static ClientInfoProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class loads only on first use, so INSTANCE is created once under class
     * initialisation.
     */
    private static final class InstanceHolder {
        private static final ClientInfoProvider INSTANCE = new ClientInfoProvider();

        static ClientInfoProvider getInstance() {
            return INSTANCE;
        }
    }
}
