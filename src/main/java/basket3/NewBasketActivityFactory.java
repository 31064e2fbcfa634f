package basket3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the basket CoroutineScope scope, derived from the NewBasketActivity instance.
 */
public final class NewBasketActivityFactory implements Factory<CoroutineScope> {
    private final Provider<NewBasketActivity> activityProvider;

    public NewBasketActivityFactory(Provider<NewBasketActivity> provider) {
        this.activityProvider = provider;
    }

    public static NewBasketActivityFactory create(Provider<NewBasketActivity> provider) {
        return new NewBasketActivityFactory(provider);
    }

    /**
     * BasketModule builds the scope from the activity, and the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static CoroutineScope provide(NewBasketActivity newBasketActivity) {
        return Preconditions.checkNotNullFromProvides(BasketModule.Companion.provideCoroutineScope(newBasketActivity));
    }

    @Override
    public CoroutineScope get() {
        // Resolves the activity on every call, so each get() asks the module for a scope again.
        return provide(this.activityProvider.get());
    }
}
