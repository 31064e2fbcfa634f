/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. Each get pulls a
 * CartForceMigrationSideEffect from its Provider and passes it, with the stored SideEffectMapper,
 * to the static provide, which calls asSideEffect.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.CartForceMigrationSideEffect;
import javax.inject.Provider;

/**
 * Adapts a CartForceMigrationSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemPriceFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Held directly instead of through a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Queried once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<CartForceMigrationSideEffect> provider;

    public ItemPriceFactory(SideEffectMapper sideEffectMapper, Provider<CartForceMigrationSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemPriceFactory create(SideEffectMapper sideEffectMapper, Provider<CartForceMigrationSideEffect> provider2) {
        return new ItemPriceFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, CartForceMigrationSideEffect cartForceMigrationSideEffect) {
        // If asSideEffect returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(cartForceMigrationSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
