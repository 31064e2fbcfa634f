package netmodule;

import app.payment2.PaymentCardApi;
import app.config.ServiceUrls;
import fl.d_2;
import fl.g_2;
import okhttp3.OkHttpClient;
import vm.a_2;

/**
 * Produces PaymentCardApi through NetworkModule, pairing the resolved client with the service
 * URLs.
 */
public final class ApiServiceFactory implements d_2<PaymentCardApi> {
    private final NetworkModule networkModule;
    private final a_2<OkHttpClient> clientProvider;
    private final a_2<ServiceUrls> serviceProvider;

    public ApiServiceFactory(NetworkModule networkModule, a_2<OkHttpClient> provider, a_2<ServiceUrls> provider2) {
        this.networkModule = networkModule;
        this.clientProvider = provider;
        this.serviceProvider = provider2;
    }

    public static ApiServiceFactory create(NetworkModule networkModule, a_2<OkHttpClient> provider, a_2<ServiceUrls> provider2) {
        return new ApiServiceFactory(networkModule, provider, provider2);
    }

    /**
     * Passes the module's return value through g_2.e before handing it out, the same as the other
     * module-backed factories here.
     */
    public static PaymentCardApi provide(NetworkModule networkModule, OkHttpClient okHttpClient, ServiceUrls serviceUrls) {
        return g_2.e(networkModule.providePaymentCardApi(okHttpClient, serviceUrls));
    }

    @Override
    public PaymentCardApi get() {
        // The client is requested from its provider on every get(), so this factory does not reuse
        // it.
        return provide(this.networkModule, this.clientProvider.get(), this.serviceProvider.get());
    }
}
