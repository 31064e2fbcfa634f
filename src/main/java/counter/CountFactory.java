package counter;

import fl.d_2;
import vm.a_2;

/**
 * Creates NavigationIntentFactory from a provided Integer.
 */
public final class CountFactory implements d_2<NavigationIntentFactory> {
    private final a_2<Integer> countProvider;

    public CountFactory(a_2<Integer> provider) {
        this.countProvider = provider;
    }

    public static CountFactory create(a_2<Integer> provider) {
        return new CountFactory(provider);
    }

    public static NavigationIntentFactory provide(int i2) {
        return new NavigationIntentFactory(i2);
    }

    @Override
    public NavigationIntentFactory get() {
        // Unboxes the provided Integer, so a null from the provider throws NullPointerException
        // here.
        return provide(this.countProvider.get().intValue());
    }
}
