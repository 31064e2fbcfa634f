package app.inject;

import app.config.Config;
import app.config.source.ConfigSource;
import dagger.internal.Preconditions;

/**
 * Offers only a static method, with no provider-backed instance.
 */
public final class ConfigFactory {
    /**
     * The caller must supply the ConfigSource itself.
     */
    public static Config provideConfig(AppModule module, ConfigSource source) {
        return Preconditions.checkNotNullFromProvides(module.provideStartCartMigration(source));
    }
}
