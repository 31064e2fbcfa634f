/*
 * Dagger module for event networking. It binds DefaultEventsApi as EventsApi. It builds the
 * click-event service, imported as EventsService, against the base URL from ServiceUrls. It
 * supplies that service's OkHttpClient under the name "events". Each client built here is also
 * added to HttpClientRegistry.clients.
 */
package app.network3

import app.config.ServiceUrls
import app.di.core.HeadersInterceptor
import app.di.core.TokenInterceptor
import app.events.api.ClickEventApi as EventsService
import app.network2.HttpClientRegistry
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.brilevia.costa.costa.data.events.api.DefaultEventsApi
import uk.co.brilevia.costa.costa.data.events.api.EventsApi

@Module
class EventsApiModule {

    /**
     * Consumers depend only on the EventsApi interface, while the implementation comes from
     * injection.
     */
    @Provides
    fun provideEventsApi(eventsApiImpl: DefaultEventsApi): EventsApi = eventsApiImpl

    /**
     * Moshi handles bodies and the RxJava3 adapter lets service methods return RxJava3 types.
     */
    @Provides
    fun provideEventsService(
        @Named("events") okClient: OkHttpClient,
        baseUrls: ServiceUrls
    ): EventsService {
        // Builder: converter factory, call adapter factory, base URL, client, build
        val restAdapter = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(baseUrls.baseUrl)
            .client(okClient)
            .build()

        // Nothing scopes this provider, so each injection builds a new service proxy.
        return restAdapter.create(EventsService::class.java)
    }

    /**
     * The qualifier keeps this client apart from other OkHttpClient bindings, and
     * provideEventsService requests it by the same name.
     */
    @Provides
    @Named("events")
    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder,
                            tokenInterceptor: TokenInterceptor): OkHttpClient {
        // Interceptors run in the order they are added: the token interceptor first, then the
        // headers interceptor.
        return okHttpClientBuilder
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HeadersInterceptor())
            .build()
            .also { HttpClientRegistry.clients.add(it) }
    }
}
