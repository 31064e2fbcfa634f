/*
 * Dagger factory that builds a new NavigationIntentFactory from an Integer provider on each get
 * call.
 */
package counter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountFactory implements Factory<NavigationIntentFactory> {
    private final Provider<Integer> countProvider;

    public CountFactory(Provider<Integer> provider) {
        this.countProvider = provider;
    }

    public static CountFactory create(Provider<Integer> provider) {
        return new CountFactory(provider);
    }

    public static NavigationIntentFactory provide(int i2) {
        return new NavigationIntentFactory(i2);
    }

    @Override
    public NavigationIntentFactory get() {
        // Unboxes the provided Integer, so a null from the provider throws a NullPointerException
        // here.
        return provide(this.countProvider.get().intValue());
    }
}
