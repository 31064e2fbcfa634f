package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.basket.BasketStateMachine;
import fl.d_2;
import fl.g_2;
import redux.ReduxStore;
import vm.a_2;
import wp.n0_2;

/**
 * Builds the basket ReduxStore from an n0_2 and the state machine via BasketModule.Companion.
 */
public final class BasketStoreFactory implements d_2<ReduxStore<BasketState, BasketAction>> {
    private final a_2<n0_2> repositoryProvider;
    private final a_2<BasketStateMachine> configProvider;

    public BasketStoreFactory(a_2<n0_2> provider, a_2<BasketStateMachine> provider2) {
        this.repositoryProvider = provider;
        this.configProvider = provider2;
    }

    public static BasketStoreFactory create(a_2<n0_2> provider, a_2<BasketStateMachine> provider2) {
        return new BasketStoreFactory(provider, provider2);
    }

    /**
     * The n0_2 argument is passed as the first parameter of provideBasketStore, and the result
     * goes through g_2.e.
     */
    public static ReduxStore<BasketState, BasketAction> provide(n0_2 scope, BasketStateMachine basketStateMachine) {
        return g_2.e(BasketModule.Companion.provideBasketStore(scope, basketStateMachine));
    }

    @Override
    public ReduxStore<BasketState, BasketAction> get() {
        // Resolves both providers per call, so each get() builds a separate store.
        return provide(this.repositoryProvider.get(), this.configProvider.get());
    }
}
