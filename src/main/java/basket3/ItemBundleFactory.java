/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. Each get fetches a
 * ProceedCheckoutSideEffect from its Provider and hands it, with the stored SideEffectMapper, to
 * the static provide, which calls asSideEffect.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.ProceedCheckoutSideEffect;
import javax.inject.Provider;

/**
 * Adapts a ProceedCheckoutSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemBundleFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Stored directly rather than behind a Provider, so the same mapper serves every get call.
     */
    private final SideEffectMapper module;
    /**
     * Read once per get call; whether instances repeat depends on the binding's scope.
     */
    private final Provider<ProceedCheckoutSideEffect> provider;

    public ItemBundleFactory(SideEffectMapper sideEffectMapper, Provider<ProceedCheckoutSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemBundleFactory create(SideEffectMapper sideEffectMapper, Provider<ProceedCheckoutSideEffect> provider2) {
        return new ItemBundleFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, ProceedCheckoutSideEffect proceedCheckoutSideEffect) {
        // A null from asSideEffect makes checkNotNullFromProvides throw a NullPointerException
        // rather than return it.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(proceedCheckoutSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
