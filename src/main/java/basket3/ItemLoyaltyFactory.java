/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. get pulls a LoyaltySideEffect
 * from its Provider and passes it, with the stored SideEffectMapper, to the static provide, which
 * calls asSideEffect.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import loyaltyeffects.LoyaltySideEffect;
import com.freeletics.coredux.SideEffect;
import javax.inject.Provider;

/**
 * Adapts a LoyaltySideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemLoyaltyFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Held directly instead of through a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Queried once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<LoyaltySideEffect> provider;

    public ItemLoyaltyFactory(SideEffectMapper sideEffectMapper, Provider<LoyaltySideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemLoyaltyFactory create(SideEffectMapper sideEffectMapper, Provider<LoyaltySideEffect> provider2) {
        return new ItemLoyaltyFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, LoyaltySideEffect loyaltySideEffect) {
        // A null from asSideEffect makes checkNotNullFromProvides throw a NullPointerException
        // instead.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(loyaltySideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
