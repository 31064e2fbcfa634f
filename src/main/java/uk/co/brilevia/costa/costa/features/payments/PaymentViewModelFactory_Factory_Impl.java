package uk.co.brilevia.costa.costa.features.payments;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The implementation of {@link PaymentViewModelFactory.Factory} in the shape Dagger generates for an
 * {@code @AssistedFactory}: it hands the 3-D Secure page's url to the assisted factory Dagger writes
 * for PaymentViewModelFactory. Kept as source because Dagger's processor writes this class only for
 * an {@code @AssistedFactory} it compiles from source, and this one is Kotlin, compiled before javac
 * runs.
 */
public final class PaymentViewModelFactory_Factory_Impl implements PaymentViewModelFactory.Factory {
    private final PaymentViewModelFactory_Factory delegateFactory;

    PaymentViewModelFactory_Factory_Impl(PaymentViewModelFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public PaymentViewModelFactory create(String url) {
        return delegateFactory.get(url);
    }

    public static Provider<PaymentViewModelFactory.Factory> createFactoryProvider(
            PaymentViewModelFactory_Factory delegateFactory) {
        return InstanceFactory.create(new PaymentViewModelFactory_Factory_Impl(delegateFactory));
    }
}
