/*
 * Supplies one qualified, nullable String to the loyalty service graph.
 */
package app.di.loyalty;

import androidx.annotation.Nullable;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/** The emulator header the loyalty service calls send, which no module of the tree provides. */
@Module
public final class LoyaltyServiceModule {

    private LoyaltyServiceModule() {
    }

    /** The code names no emulator header value: an emulator sends an empty "X-Akamai-Bot" header. */
    @Provides
    @Nullable
    @Named("emulatorHeaderValue")
    public static String provideEmulatorHeaderValue() {
        // Returning null needs @Nullable here, and every injection point of this qualified String
        // must also be nullable, or Dagger rejects the graph.
        return null;
    }
}
