/*
 * Dagger module that wires the ObnoTia feature. It builds a Retrofit service on its own named
 * OkHttpClient, which carries the token and header interceptors and is recorded in the global
 * client registry. It also builds a singleton Room database, which is exposed a second time under
 * a named Clearable qualifier. The repository, API and collect-flow helper interfaces are bound to
 * their implementation classes. The offer storage reference is taken from OfferImageReference
 * whenever it is injected.
 */
package app.obnotia.di

import android.content.Context
import androidx.room.Room
import app.config.ServiceUrls
import app.di.core.HeadersInterceptor
import app.di.core.TokenInterceptor
import app.obnotia.ObnoTiaApi
import app.obnotia.ObnoTiaRepository
import pw.ObnoTiaRepoImpl
import app.network2.HttpClientRegistry
import app.offers.collect.CollectFlowOffersHelper
import pw.CollectFlowOffersImpl
import app.offers.image.OfferImageReference
import app.offers3.ObnoTiaApiImpl
import app.offers3.ObnoTiaService
import app.store2.Clearable
import com.google.firebase.storage.StorageReference
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter
import uk.co.brilevia.costa.costa.data.obnotia.db.ObnoTiaDatabase

@Module
class ObnoTiaModule{
    /**
     * The service is created once, with Moshi for bodies, the base URL from ServiceUrls and the
     * "obnoTia" client.
     */
    @Provides
    @Singleton
    fun provideObnoTiaService(
        @Named("obnoTia") okClient: OkHttpClient,
        moshi: Moshi,
        baseUrls: ServiceUrls
    ): ObnoTiaService =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrls.baseUrl)
            .client(okClient)
            .build()
            .create(ObnoTiaService::class.java)

    /**
     * This binding has no scope, so the reference is read from the factory on every injection.
     */
    @Provides
    fun provideFirebaseStorage(factory: OfferImageReference): StorageReference = factory.offersReference

    //region Binding

    @Provides
    fun bindObnoTiaRepository(obnoTiaRepo: ObnoTiaRepoImpl): ObnoTiaRepository = obnoTiaRepo

    @Provides
    fun bindObnoTiaApi(obnoTiaApi: ObnoTiaApiImpl) : ObnoTiaApi = obnoTiaApi

    @Provides
    fun bindCollectFlowOffers(collectFlowOffersImpl: CollectFlowOffersImpl): CollectFlowOffersHelper = collectFlowOffersImpl

    /**
     * Returns the same singleton database instance, typed as Clearable under its own name, so code
     * can clear it without knowing the database type.
     */
    @Provides
    @Named("obnoTiaDatabaseClearable")
    @Singleton
    fun provideOffersDao( obnoTiaDatabase: ObnoTiaDatabase ): Clearable = obnoTiaDatabase

    /**
     * The database file is named after the class's simple name. With destructive fallback, a
     * schema version change that has no migration drops and recreates the tables, losing cached
     * offers.
     */
    @Provides
    @Singleton
    fun provideObnoTiaDatabase(context: Context, stringListTypeConverter: StringListTypeConverter): ObnoTiaDatabase =
        Room.databaseBuilder(context, ObnoTiaDatabase::class.java, ObnoTiaDatabase::class.java.simpleName)
            .addTypeConverter( stringListTypeConverter )
            .fallbackToDestructiveMigration()
            .build()

    /**
     * The token interceptor is added before the headers interceptor, so it runs first on each
     * request.
     */
    @Provides
    @Named("obnoTia")
    @Singleton
    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder, tokenInterceptor: TokenInterceptor): OkHttpClient {
        val client = okHttpClientBuilder
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HeadersInterceptor())
            .build()
        // Because of the singleton scope, this client is added to the registry once per component.
        HttpClientRegistry.clients.add(client)
        return client
    }

    private companion object

}
