/*
 * Dagger factory producing a SideEffect<BasketState, BasketAction>. Each get pulls a
 * GetSecurePaymentChallengeUrlSideEffect from its Provider and passes it, with the stored
 * SideEffectMapper, to the static provide, which calls asSideEffect on it.
 */
package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.freeletics.coredux.SideEffect;
import app.basket.sideeffect.GetSecurePaymentChallengeUrlSideEffect;
import javax.inject.Provider;

/**
 * Adapts a GetSecurePaymentChallengeUrlSideEffect into a basket SideEffect through SideEffectMapper.
 */
public final class ItemGiftFactory implements Factory<SideEffect<BasketState, BasketAction>> {
    /**
     * Held directly instead of through a Provider, so every get call reuses this one mapper.
     */
    private final SideEffectMapper module;
    /**
     * Queried once per get call; whether the same instance comes back each time depends on the
     * binding's scope.
     */
    private final Provider<GetSecurePaymentChallengeUrlSideEffect> provider;

    public ItemGiftFactory(SideEffectMapper sideEffectMapper, Provider<GetSecurePaymentChallengeUrlSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemGiftFactory create(SideEffectMapper sideEffectMapper, Provider<GetSecurePaymentChallengeUrlSideEffect> provider2) {
        return new ItemGiftFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SideEffect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, GetSecurePaymentChallengeUrlSideEffect getSecurePaymentChallengeUrlSideEffect) {
        // If asSideEffect returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(sideEffectMapper.asSideEffect(getSecurePaymentChallengeUrlSideEffect));
    }

    @Override
    public SideEffect<BasketState, BasketAction> get() {
        return provide(this.module, this.provider.get());
    }
}
