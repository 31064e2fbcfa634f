package viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder;

/**
 * The implementation of {@link ViewModelAssistedFactory.Factory} in the shape Dagger generates for
 * an {@code @AssistedFactory}: kept as source because Dagger writes it only for an assisted
 * factory it compiles from source, and this one is Kotlin (see HistoryViewModelFactory_Factory_Impl).
 */
public final class ViewModelAssistedFactory_Factory_Impl implements ViewModelAssistedFactory.Factory {
    private final ViewModelAssistedFactory_Factory delegateFactory;

    ViewModelAssistedFactory_Factory_Impl(ViewModelAssistedFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ViewModelAssistedFactory create(boolean isLastOrder, PlacedOrder placedOrder, String referrer) {
        return delegateFactory.get(isLastOrder, placedOrder, referrer);
    }

    public static Provider<ViewModelAssistedFactory.Factory> createFactoryProvider(
            ViewModelAssistedFactory_Factory delegateFactory) {
        return InstanceFactory.create(new ViewModelAssistedFactory_Factory_Impl(delegateFactory));
    }
}
