/*
 * Dagger module wiring the commerce and store layers: several providers expose a concrete
 * implementation under its interface, and others build the Room CommerceDatabase, the Retrofit
 * CommerceApi and its OkHttp client with a 10 MiB HTTP cache. Every provision is @Singleton, so
 * one instance is shared per component.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.basket3.CommerceRepository
import app.cache2.StoreGroupCache
import app.cache2.StoreGroupCacheDb
import app.cart4.CartRepository
import com.squareup.moshi.Moshi
import app.cart.CartRepositoryImpl
import app.cart.FcmTokenStore
import app.config.ServiceUrls
import dagger.Module
import dagger.Provides
import app.database.DatabaseMigrations
import app.api.ApiService
import app.di.core.HeadersInterceptor
import app.di.core.TokenInterceptor
import javax.inject.Named
import javax.inject.Singleton
import app.providers.model.CacheControlInterceptor
import app.network2.HttpClientRegistry
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.di.prefs.UserSessionStore
import app.push.api.FcmTokenRepository
import app.commerce.CommerceApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.store2.Clearable
import app.auth.StoreRepository
import app.auth.StoreRepositoryImpl
import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity
import java.io.File

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideCommerceStateRepository(commerceStateRepo: CartRepositoryImpl): CartRepository = commerceStateRepo

    @Singleton
    @Provides
    fun provideCommerceApi(commerceApiImpl: CommerceRepository): api.CartRepository = commerceApiImpl

    @Singleton
    @Provides
    fun provideMenuRepository(repository: StoreRepositoryImpl): ApiService = repository

    @Singleton
    @Provides
    fun provideMenuStore(cache: StoreGroupCacheDb): StoreGroupCache = cache

    @Singleton
    @Provides
    fun provideMenuApi(repository: StoreRepositoryImpl): StoreRepository = repository

    /**
     * The database file is named after the class's simple name. The listed migration applies where
     * it matches; any other version change falls back to dropping and recreating the tables,
     * losing their data.
     */
    @Provides
    @Singleton
    fun provideCommerceDatabase(context: Context): CommerceDatabase = Room
        .databaseBuilder(
            context,
            CommerceDatabase::class.java,
            CommerceDatabase::class.java.simpleName,
        )
        .addMigrations(DatabaseMigrations.migration)
        .fallbackToDestructiveMigration()
        .addCallback(CommerceDatabaseCallback())
        .build()

    /**
     * Exposes the same database instance as a Clearable under the name commerceDatabaseClearable.
     */
    @Provides
    @Singleton
    @Named("commerceDatabaseClearable")
    fun provideClearable(commerceDatabase: CommerceDatabase): Clearable = commerceDatabase

    @Singleton
    @Provides
    fun provideCommerceRepository(
        localStorage: UserSessionStore,
        commerceApi: api.CartRepository,
    ): FcmTokenRepository = FcmTokenStore(
        localStorage,
        commerceApi,
    )

    @Singleton
    @Provides
    fun provideCommerceService(
        @Named("commerce") okClient: okhttp3.OkHttpClient,
        moshi: Moshi,
        baseUrls: ServiceUrls,
    ): CommerceApi {
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrls.baseUrl)
            .client(okClient)
            .build()
            .create(CommerceApi::class.java)
    }

    /**
     * Application interceptors run in the order added, the token interceptor before
     * HeadersInterceptor; the cache-control interceptor is a network interceptor, so it sees only
     * responses fetched over the network, not ones served from the cache.
     */
    @Singleton
    @Provides
    @Named("commerce")
    fun provideOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        tokenInterceptor: TokenInterceptor,
        menuCacheNetworkInterceptor: CacheControlInterceptor,
        cache: Cache,
    ): okhttp3.OkHttpClient = okHttpClientBuilder
        .addInterceptor(tokenInterceptor)
        .addInterceptor(HeadersInterceptor())
        .addNetworkInterceptor(menuCacheNetworkInterceptor)
        .cache(cache)
        .build()
        .also {
            HttpClientRegistry.clients.add(it)
        }

    @Provides
    @Singleton
    fun provideHttpCache(file: File) = Cache(file, 10 * 1024 * 1024.toLong())

    /**
     * Installs the store-trimming trigger; RoomDatabase.Callback.onCreate runs when Room creates
     * the database, not when it migrates one.
     */
    class CommerceDatabaseCallback : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // Example: with 10 stores saved, inserting an 11th fires the trigger, which deletes
            // every storeId outside the 10 newest timestamps, that is, the oldest row.
            db.execSQL(TRIM_STORES_TRIGGER_SQL)
        }

        companion object {
            /**
             * The trigger targets a table named after the entity class, which matches Room's
             * default table name when the entity sets none.
             */
            private val storeTableName =
                requireNotNull(RecentStoreEntity::class.simpleName)

            // Keeps only the 10 most recent stores after each insert
            private val TRIM_STORES_TRIGGER_SQL =
                "CREATE TRIGGER remove_extra_stores " +
                        "AFTER INSERT ON $storeTableName " +
                        "BEGIN " +
                        "DELETE FROM $storeTableName " +
                        "WHERE storeId NOT IN (SELECT storeId FROM $storeTableName ORDER BY timestamp DESC LIMIT 10); " +
                        "END;"
        }
    }
}
