/*
 * Dagger factory that is itself a singleton but returns a new MenuAdapter on every get.
 */
package app.di.basket;

import dagger.internal.Factory;

public final class StoreProvider implements Factory<MenuAdapter> {

    /**
     * The holder class is loaded only when create() first runs, which gives thread-safe one-time
     * construction of INSTANCE.
     */
    private static final class Holder {
        private static final StoreProvider INSTANCE = new StoreProvider();
    }

    public static StoreProvider create() {
        return Holder.INSTANCE;
    }

    public static MenuAdapter provideInstance() {
        return new MenuAdapter();
    }

    @Override
    public MenuAdapter get() {
        return provideInstance();
    }
}
