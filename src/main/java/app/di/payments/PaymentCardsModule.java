package app.di.payments;

import app.config.ServiceUrls;
import app.di.core.TokenInterceptor;
import app.di.prefs.GpayDefaultPaymentStore;
import app.di.prefs.GpayDefaultStore;
import app.net.json.JsonAdapterFactory;
import app.network.ErrorVersionInterceptor;
import app.network2.HttpClientRegistry;
import app.payment2.PaymentCardApi;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import payments.cards.CardRepositoryImpl;
import repository.PaymentService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * TEMPORARY: the providers of netmodule.NetworkModule (the card service's client: its unqualified
 * OkHttpClient, PaymentCardApi, PaymentService) and app.inject.AppModule (the Google Pay default
 * store) that the payment-card screens need, with their names and bodies. Neither Kotlin module can
 * enter the component; when they do, it lists them in place of this one. The OkHttp builder is
 * LoyaltyServiceModule's copy of NetworkModule's.
 */
@Module
public final class PaymentCardsModule {

    private PaymentCardsModule() {
    }

    /**
     * Interceptors run in the order added: token, then error version. NetworkModule's
     * DeviceHeaderInterceptor (client id/secret headers) is left out: app.config.IdAndSecretsConfig
     * has no client id or secret yet.
     */
    @Provides
    static OkHttpClient createOkHttpClient(
            OkHttpClient.Builder okHttpClientBuilder,
            TokenInterceptor tokenInterceptor
    ) {
        OkHttpClient client = okHttpClientBuilder
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new ErrorVersionInterceptor())
                .build();
        HttpClientRegistry.Companion.getClients().add(client);
        return client;
    }

    /** Retrofit rejects a base URL whose path does not end with "/", so baseUrls.baseUrl must have one. */
    @Provides
    static PaymentCardApi createPaymentApi(OkHttpClient client, ServiceUrls baseUrls) {
        return new Retrofit.Builder().addConverterFactory(JsonAdapterFactory.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrls.getBaseUrl())
                .client(client)
                .build()
                .create(PaymentCardApi.class);
    }

    @Provides
    static PaymentService providePaymentService(CardRepositoryImpl paymentServiceImpl) {
        return paymentServiceImpl;
    }

    /** AppModule's provideIsGooglePayDefault (its IsGooglePayDefault is GpayDefaultPaymentStore). */
    @Provides
    static GpayDefaultPaymentStore provideIsGooglePayDefault(GpayDefaultStore isGooglePayDefault) {
        return isGooglePayDefault;
    }
}
