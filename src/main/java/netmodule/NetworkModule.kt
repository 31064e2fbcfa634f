package netmodule

import app.config.IdAndSecretsConfig
import app.config.ServiceUrls
import app.di.core.TokenInterceptor
import app.network.ErrorVersionInterceptor
import app.network2.HttpClientRegistry
import app.net.json.JsonAdapterFactory
import app.payment2.DeviceHeaderInterceptor
import app.payment2.PaymentCardApi
import calladapter.createCoroutineCallAdapterFactory
import card.api.PaymentService
import okhttp3.OkHttpClient
import payments.cards.CardRepositoryImpl
import retrofit2.Retrofit

class NetworkModule {
    /**
     * Interceptors run in the order added: token, then device header, then error version.
     */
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
                // Each call adds another client to the shared registry, so calling it twice
                // registers two clients.
                HttpClientRegistry.clients.add(this)
            }

    /**
     * Retrofit rejects a base URL whose path does not end with "/", so baseUrls.baseUrl must have
     * one.
     */
    fun createPaymentApi(
        client: OkHttpClient,
        baseUrls: ServiceUrls
    ): PaymentCardApi =
        Retrofit.Builder().addConverterFactory(JsonAdapterFactory.createDefault())
            .addCallAdapterFactory(createCoroutineCallAdapterFactory())
            .baseUrl(baseUrls.baseUrl)
            .client(client)
            .build()
            .create(PaymentCardApi::class.java)

    fun providePaymentService(paymentServiceImpl: CardRepositoryImpl): PaymentService = paymentServiceImpl
}
