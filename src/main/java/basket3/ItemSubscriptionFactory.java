/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. get pulls a ResetSideEffect
 * from its Provider and passes it, with the stored SideEffectMapper, to the static provide, which
 * calls asSideEffect.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.ResetSideEffect;
import javax.inject.Provider;

/**
 * Adapts a ResetSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemSubscriptionFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Held directly instead of through a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Queried once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<ResetSideEffect> provider;

    public ItemSubscriptionFactory(SideEffectMapper sideEffectMapper, Provider<ResetSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemSubscriptionFactory create(SideEffectMapper sideEffectMapper, Provider<ResetSideEffect> provider2) {
        return new ItemSubscriptionFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, ResetSideEffect resetSideEffect) {
        // A null from asSideEffect makes checkNotNullFromProvides throw a NullPointerException
        // instead.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(resetSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
