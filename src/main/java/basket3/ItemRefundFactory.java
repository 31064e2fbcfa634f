/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. get pulls a
 * RefreshBasketSideEffect from its Provider and passes it, with the stored SideEffectMapper, to
 * the static provide, which calls asSideEffect.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.RefreshBasketSideEffect;
import javax.inject.Provider;

/**
 * Adapts a RefreshBasketSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemRefundFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Held directly instead of through a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Queried once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<RefreshBasketSideEffect> provider;

    public ItemRefundFactory(SideEffectMapper sideEffectMapper, Provider<RefreshBasketSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemRefundFactory create(SideEffectMapper sideEffectMapper, Provider<RefreshBasketSideEffect> provider2) {
        return new ItemRefundFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, RefreshBasketSideEffect refreshBasketSideEffect) {
        // If asSideEffect returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(refreshBasketSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
