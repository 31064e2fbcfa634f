package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import fl.d_2;
import fl.g_2;
import redux.Effect;
import app.basket.sideeffect.PlaceOrderSideEffect;
import vm.a_2;

/**
 * Adapts a PlaceOrderSideEffect into a basket Effect through SideEffectMapper.
 */
public final class ItemSplitFactory implements d_2<Effect<BasketState, BasketAction>> {
    private final SideEffectMapper module;
    private final a_2<PlaceOrderSideEffect> provider;

    /**
     * The mapper is held directly and its asSideEffect instance method does the adaptation.
     */
    public ItemSplitFactory(SideEffectMapper sideEffectMapper, a_2<PlaceOrderSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemSplitFactory create(SideEffectMapper sideEffectMapper, a_2<PlaceOrderSideEffect> provider2) {
        return new ItemSplitFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through g_2.e.
     */
    public static Effect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, PlaceOrderSideEffect placeOrderSideEffect) {
        return g_2.e(sideEffectMapper.asSideEffect(placeOrderSideEffect));
    }

    @Override
    public Effect<BasketState, BasketAction> get() {
        // Fetches the side effect from its provider on every get().
        return provide(this.module, this.provider.get());
    }
}
