/*
 * Supplies the HTTP stack for the payment card API. A fresh builder gets the token, device-header
 * and error-version interceptors and becomes an OkHttpClient. That client is registered globally
 * and then given to Retrofit, which builds PaymentCardApi. CardRepositoryImpl is bound as the
 * PaymentService.
 */
package netmodule

import app.config.IdAndSecretsConfig
import app.config.ServiceUrls
import app.di.core.TokenInterceptor
import app.network.ErrorVersionInterceptor
import app.network2.HttpClientRegistry
import app.net.json.JsonAdapterFactory
import app.payment2.DeviceHeaderInterceptor
import app.payment2.PaymentCardApi
import repository.PaymentService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import payments.cards.CardRepositoryImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

@Module
class NetworkModule {
    /**
     * OkHttp runs application interceptors in the order they are added, so the token interceptor
     * sees each request before the device-header interceptor.
     */
    @Provides
    fun createOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        tokenInterceptor: TokenInterceptor,
        idAndSecretsConfig: IdAndSecretsConfig
    ): OkHttpClient =
        okHttpClientBuilder
            .addInterceptor(tokenInterceptor)
            .addInterceptor(DeviceHeaderInterceptor(idAndSecretsConfig))
            .addInterceptor(ErrorVersionInterceptor())
            .build()
            .apply {
                // Unscoped, so each provision builds a separate client, and each one is added to
                // the shared registry.
                HttpClientRegistry.clients.add(this)
            }

    /**
     * The JSON converter handles request and response bodies. The RxJava3 adapter lets API methods
     * return Rx types, and the base URL is resolved from ServiceUrls.
     */
    @Provides
    fun createPaymentApi(
        client: OkHttpClient,
        baseUrls: ServiceUrls
    ): PaymentCardApi =
        Retrofit.Builder().addConverterFactory(JsonAdapterFactory.createDefault())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(baseUrls.baseUrl)
            .client(client)
            .build()
            .create(PaymentCardApi::class.java)

    /**
     * Binds the PaymentService interface to the injected CardRepositoryImpl so consumers depend
     * only on the interface.
     */
    @Provides
    fun providePaymentService(paymentServiceImpl: CardRepositoryImpl): PaymentService = paymentServiceImpl

    /**
     * A new builder on each call, so the interceptors one client adds never reach another.
     */
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
