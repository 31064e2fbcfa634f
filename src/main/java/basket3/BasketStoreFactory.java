package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.basket.BasketStateMachine;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the basket Store from a CoroutineScope and the state machine via BasketModule.Companion.
 */
public final class BasketStoreFactory implements Factory<Store<BasketState, BasketAction>> {
    private final Provider<CoroutineScope> repositoryProvider;
    private final Provider<BasketStateMachine> configProvider;

    public BasketStoreFactory(Provider<CoroutineScope> provider, Provider<BasketStateMachine> provider2) {
        this.repositoryProvider = provider;
        this.configProvider = provider2;
    }

    public static BasketStoreFactory create(Provider<CoroutineScope> provider, Provider<BasketStateMachine> provider2) {
        return new BasketStoreFactory(provider, provider2);
    }

    /**
     * The CoroutineScope argument is passed as the first parameter of provideBasketStore, and the result
     * goes through Preconditions.checkNotNullFromProvides.
     */
    public static Store<BasketState, BasketAction> provide(CoroutineScope scope, BasketStateMachine basketStateMachine) {
        return Preconditions.checkNotNullFromProvides(BasketModule.Companion.provideBasketStore(scope, basketStateMachine));
    }

    @Override
    public Store<BasketState, BasketAction> get() {
        // Resolves both providers per call, so each get() builds a separate store.
        return provide(this.repositoryProvider.get(), this.configProvider.get());
    }
}
