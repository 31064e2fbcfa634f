/*
 * Dagger factory for PaymentService: get takes a CardRepositoryImpl from its provider and lets the
 * stored NetworkModule's providePaymentService produce the service.
 */
package netmodule;

import payments.cards.CardRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.PaymentService;
import javax.inject.Provider;

public final class ClientFactory implements Factory<PaymentService> {
    /**
     * Stored directly, so this one module instance serves every call.
     */
    private final NetworkModule networkModule;
    /**
     * Supplies the CardRepositoryImpl passed to providePaymentService, read again on each get.
     */
    private final Provider<CardRepositoryImpl> apiProvider;

    public ClientFactory(NetworkModule networkModule2, Provider<CardRepositoryImpl> provider) {
        this.networkModule = networkModule2;
        this.apiProvider = provider;
    }

    public static ClientFactory create(NetworkModule networkModule2, Provider<CardRepositoryImpl> provider) {
        return new ClientFactory(networkModule2, provider);
    }

    /**
     * The result goes through Preconditions.checkNotNullFromProvides, matching the other NetworkModule factories.
     */
    public static PaymentService provide(NetworkModule networkModule2, CardRepositoryImpl cardRepositoryImpl) {
        // A null from providePaymentService makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule2.providePaymentService(cardRepositoryImpl));
    }

    @Override
    public PaymentService get() {
        return provide(this.networkModule, this.apiProvider.get());
    }
}
