package basket3;

import app.basket.BasketAction;
import app.basket.BasketState;
import fl.d_2;
import fl.g_2;
import redux.Effect;
import app.basket.sideeffect.CartStateChangedSideEffect;
import vm.a_2;

/**
 * Adapts a CartStateChangedSideEffect into a basket Effect through SideEffectMapper.
 */
public final class ItemStockFactory implements d_2<Effect<BasketState, BasketAction>> {
    private final SideEffectMapper module;
    private final a_2<CartStateChangedSideEffect> provider;

    /**
     * The mapper is held directly and its asSideEffect instance method does the adaptation.
     */
    public ItemStockFactory(SideEffectMapper sideEffectMapper, a_2<CartStateChangedSideEffect> provider2) {
        this.module = sideEffectMapper;
        this.provider = provider2;
    }

    public static ItemStockFactory create(SideEffectMapper sideEffectMapper, a_2<CartStateChangedSideEffect> provider2) {
        return new ItemStockFactory(sideEffectMapper, provider2);
    }

    /**
     * The mapper's result passes through g_2.e.
     */
    public static Effect<BasketState, BasketAction> provide(SideEffectMapper sideEffectMapper, CartStateChangedSideEffect cartStateChangedSideEffect) {
        return g_2.e(sideEffectMapper.asSideEffect(cartStateChangedSideEffect));
    }

    @Override
    public Effect<BasketState, BasketAction> get() {
        // Fetches the side effect from its provider on every get().
        return provide(this.module, this.provider.get());
    }
}
