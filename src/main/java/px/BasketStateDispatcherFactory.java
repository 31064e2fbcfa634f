package px;

import app.basket.BasketAction;
import app.basket.BasketState;

import fl.Factory;

import r7.ReduxStore;

import vm.Provider;

/**
 * Builds BasketStateDispatcher over the basket Redux store.
 */
public final class BasketStateDispatcherFactory implements Factory<BasketStateDispatcher> {
    private final Provider<ReduxStore<BasketState, BasketAction>> reduxStoreProvider;

    public BasketStateDispatcherFactory(Provider<ReduxStore<BasketState, BasketAction>> reduxStoreProvider) {
        this.reduxStoreProvider = reduxStoreProvider;
    }

    public static BasketStateDispatcherFactory create(Provider<ReduxStore<BasketState, BasketAction>> reduxStoreProvider) {
        return new BasketStateDispatcherFactory(reduxStoreProvider);
    }

    public static BasketStateDispatcher newInstance(ReduxStore<BasketState, BasketAction> reduxStore) {
        return new BasketStateDispatcher(reduxStore);
    }

    @Override
    public BasketStateDispatcher get() {
        // A new dispatcher is made per call; all basket state stays in the store it wraps.
        return newInstance(reduxStoreProvider.get());
    }
}
