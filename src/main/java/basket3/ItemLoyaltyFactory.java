package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import fl.d_2;
import fl.g_2;
import loyaltyeffects.LoyaltySideEffect;
import redux.Effect;
import vm.a_2;

/**
 * Adapts a LoyaltySideEffect into a basket Effect through SideEffectMapper.
 */
public final class ItemLoyaltyFactory implements d_2<Effect<BasketState, BasketAction>> {
    private final SideEffectMapper module;
    private final a_2<LoyaltySideEffect> provider;

    /**
     * The mapper is held directly and its asSideEffect instance method does the adaptation.
     */
    public ItemLoyaltyFactory(SideEffectMapper sideEffectMapper, a_2<LoyaltySideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemLoyaltyFactory create(SideEffectMapper sideEffectMapper, a_2<LoyaltySideEffect> provider2) {
        return new ItemLoyaltyFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through g_2.e.
     */
    public static Effect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, LoyaltySideEffect loyaltySideEffect) {
        return g_2.e(sideEffectMapper.asSideEffect(loyaltySideEffect));
    }

    @Override
    public Effect<BasketState, BasketAction> get() {
        // Fetches the side effect from its provider on every get().
        return provide(this.module, this.provider.get());
    }
}
