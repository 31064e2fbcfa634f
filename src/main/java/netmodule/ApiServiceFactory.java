/*
 * Dagger factory for PaymentCardApi: get reads an OkHttpClient and ServiceUrls from providers and
 * has the stored NetworkModule's createPaymentApi build the API from them, rejecting a null
 * result.
 */
package netmodule;

import app.payment2.PaymentCardApi;
import app.config.ServiceUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<PaymentCardApi> {
    /**
     * Held directly, not through a Provider, so every get delegates to this one module instance.
     */
    private final NetworkModule networkModule;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ServiceUrls> serviceProvider;

    public ApiServiceFactory(NetworkModule networkModule, Provider<OkHttpClient> provider, Provider<ServiceUrls> provider2) {
        this.networkModule = networkModule;
        this.clientProvider = provider;
        this.serviceProvider = provider2;
    }

    public static ApiServiceFactory create(NetworkModule networkModule, Provider<OkHttpClient> provider, Provider<ServiceUrls> provider2) {
        return new ApiServiceFactory(networkModule, provider, provider2);
    }

    /**
     * Passes the module's return value through Preconditions.checkNotNullFromProvides before handing it out, the same as the other
     * module-backed factories here.
     */
    public static PaymentCardApi provide(NetworkModule networkModule, OkHttpClient okHttpClient, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(networkModule.createPaymentApi(okHttpClient, serviceUrls));
    }

    @Override
    public PaymentCardApi get() {
        // The client provider is asked before the URL provider because Java evaluates arguments
        // left to right; if a provider throws, the module is never called.
        return provide(this.networkModule, this.clientProvider.get(), this.serviceProvider.get());
    }
}
