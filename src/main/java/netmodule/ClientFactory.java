package netmodule;

import payments.cards.CardRepositoryImpl;
import fl.d_2;
import fl.g_2;
import payments.PaymentService;
import vm.a_2;

/**
 * Produces PaymentService from a CardRepositoryImpl via NetworkModule.
 */
public final class ClientFactory implements d_2<PaymentService> {
    private final NetworkModule networkModule;
    private final a_2<CardRepositoryImpl> apiProvider;

    public ClientFactory(NetworkModule networkModule2, a_2<CardRepositoryImpl> provider) {
        this.networkModule = networkModule2;
        this.apiProvider = provider;
    }

    public static ClientFactory create(NetworkModule networkModule2, a_2<CardRepositoryImpl> provider) {
        return new ClientFactory(networkModule2, provider);
    }

    /**
     * The result goes through g_2.e, matching the other NetworkModule factories.
     */
    public static PaymentService provide(NetworkModule networkModule2, CardRepositoryImpl cardRepositoryImpl) {
        return g_2.e(networkModule2.providePaymentService(cardRepositoryImpl));
    }

    @Override
    public PaymentService get() {
        return provide(this.networkModule, this.apiProvider.get());
    }
}
