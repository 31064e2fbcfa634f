/*
 * Dagger module that binds StoreLocatorApi to StoreLocatorApiImpl and builds an Apollo GraphQL
 * client.
 */
package app.storelocator

import app.config.ServiceUrls
import app.providers.order.StoreLocatorApi
import app.providers.order.StoreLocatorApiImpl
import dagger.Module
import dagger.Provides

@Module
class StoreLocatorModule {

    @Provides
    fun asLocatorApi(storeLocatorApi: StoreLocatorApiImpl): StoreLocatorApi {
        return storeLocatorApi
    }

    @Provides
    fun createSparClient(baseUrls: ServiceUrls): com.apollographql.apollo3.ApolloClient {
        // "spar" is appended with no separator, so baseUrl needs its trailing slash for this to
        // form a path segment.
        return com.apollographql.apollo3.ApolloClient.Builder().serverUrl("${baseUrls.baseUrl}spar").build()
    }
}
