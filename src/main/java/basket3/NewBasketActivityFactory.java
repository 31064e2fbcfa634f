package basket3;

import fl.d_2;
import fl.g_2;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;
import vm.a_2;
import wp.n0_2;

/**
 * Supplies the basket n0_2 scope, derived from the NewBasketActivity instance.
 */
public final class NewBasketActivityFactory implements d_2<n0_2> {
    private final a_2<NewBasketActivity> activityProvider;

    public NewBasketActivityFactory(a_2<NewBasketActivity> provider) {
        this.activityProvider = provider;
    }

    public static NewBasketActivityFactory create(a_2<NewBasketActivity> provider) {
        return new NewBasketActivityFactory(provider);
    }

    /**
     * BasketModule builds the scope from the activity, and the result passes through g_2.e.
     */
    public static n0_2 provide(NewBasketActivity newBasketActivity) {
        return g_2.e(BasketModule.Companion.provideCoroutineScope(newBasketActivity));
    }

    @Override
    public n0_2 get() {
        // Resolves the activity on every call, so each get() asks the module for a scope again.
        return provide(this.activityProvider.get());
    }
}
