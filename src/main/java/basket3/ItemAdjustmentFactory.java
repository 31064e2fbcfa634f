/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. get obtains a
 * CheckoutGuardSideEffect from its Provider and passes it, with the stored SideEffectMapper, to
 * the static provide, which calls asSideEffect on it.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.CheckoutGuardSideEffect;
import javax.inject.Provider;

/**
 * Adapts a CheckoutGuardSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemAdjustmentFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Kept as a direct reference rather than a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Asked once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<CheckoutGuardSideEffect> provider;

    public ItemAdjustmentFactory(SideEffectMapper sideEffectMapper, Provider<CheckoutGuardSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemAdjustmentFactory create(SideEffectMapper sideEffectMapper, Provider<CheckoutGuardSideEffect> provider2) {
        return new ItemAdjustmentFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, CheckoutGuardSideEffect checkoutGuardSideEffect) {
        // If asSideEffect returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(checkoutGuardSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
