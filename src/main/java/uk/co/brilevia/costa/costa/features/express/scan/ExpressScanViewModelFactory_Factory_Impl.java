package uk.co.brilevia.costa.costa.features.express.scan;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode;

/**
 * The implementation of {@link ExpressScanViewModelFactory.Factory} in the shape Dagger generates
 * for an {@code @AssistedFactory}; kept as source because Dagger writes it only for an assisted
 * factory it compiles from source, and this one is Kotlin (as ForceUpdateViewModelFactory_Factory_Impl).
 */
public final class ExpressScanViewModelFactory_Factory_Impl implements ExpressScanViewModelFactory.Factory {
    private final ExpressScanViewModelFactory_Factory delegateFactory;

    ExpressScanViewModelFactory_Factory_Impl(ExpressScanViewModelFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ExpressScanViewModelFactory create(ExpressScanMode expressScanMode) {
        return delegateFactory.get(expressScanMode);
    }

    public static Provider<ExpressScanViewModelFactory.Factory> createFactoryProvider(
            ExpressScanViewModelFactory_Factory delegateFactory) {
        return InstanceFactory.create(new ExpressScanViewModelFactory_Factory_Impl(delegateFactory));
    }
}
