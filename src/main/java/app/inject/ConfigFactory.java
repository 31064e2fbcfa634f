/*
 * Static helper only: passes a StartCartMigrationImpl to AppModule.provideStartCartMigration and
 * returns the StartCartMigration it yields, throwing NullPointerException if that result is null.
 */
package app.inject;

import app.cart.StartCartMigration;
import app.cart.migration.StartCartMigrationImpl;
import dagger.internal.Preconditions;

public final class ConfigFactory {
    public static StartCartMigration provideConfig(AppModule module, StartCartMigrationImpl source) {
        return Preconditions.checkNotNullFromProvides(module.provideStartCartMigration(source));
    }
}
