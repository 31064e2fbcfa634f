/*
 * Dagger factory that wraps the basket's coredux Store in a BasketStateDispatcher; the store is
 * fetched from its provider on each get.
 */
package px;

import app.basket.BasketAction;
import app.basket.BasketState;

import dagger.internal.Factory;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

public final class BasketStateDispatcherFactory implements Factory<BasketStateDispatcher> {
    private final Provider<Store<BasketState, BasketAction>> reduxStoreProvider;

    public BasketStateDispatcherFactory(Provider<Store<BasketState, BasketAction>> reduxStoreProvider) {
        this.reduxStoreProvider = reduxStoreProvider;
    }

    public static BasketStateDispatcherFactory create(Provider<Store<BasketState, BasketAction>> reduxStoreProvider) {
        return new BasketStateDispatcherFactory(reduxStoreProvider);
    }

    public static BasketStateDispatcher newInstance(Store<BasketState, BasketAction> reduxStore) {
        return new BasketStateDispatcher(reduxStore);
    }

    @Override
    public BasketStateDispatcher get() {
        // Whether successive dispatchers share one store depends on how the store provider is
        // bound; this factory itself makes a new dispatcher on every call.
        return newInstance(reduxStoreProvider.get());
    }
}
