/*
 * Dagger wiring for the loyalty data layer. One singleton Room database supplies the DAOs behind
 * the transaction, card, code and game caches. A Retrofit service is built on the "loyalty"
 * OkHttpClient, which carries token, header and error-version interceptors. Most other providers
 * bind an implementation to its interface. The three Clearable bindings are told apart only by
 * their @Named qualifiers.
 */
package app.di.loyalty

import android.content.Context
import androidx.room.Room
import app.config.ServiceUrls
import app.di.core.HeadersInterceptor
import app.di.core.TokenInterceptor
import app.di.prefs.UserSessionStore
import app.games.GameDataRepository
import app.invite.InviteTCAcceptedPreference
import app.invite.InviteTCAcceptedStorage
import rewards.TransactionsCache
import cache.CardCache as CardCacheImpl
import cache.TransactionCache
import belnovio.BelnoVioCodeRepository as BelnoVioCodeCache
import loyalty.cache.GameCache
import app.loyalty.db.LoyaltyDatabaseMigrations
import loyalty.CardCacheContract as CardCache
import app.loyalty.mapping2.CardDataToEntityMapper
import app.loyalty.mapping2.CardEntityToDataMapper
import app.loyalty.api.LoyaltyApi as LoyaltyService
import app.loyalty.LoyaltyApi
import usecases.ForceRefreshCardUseCase
import app.loyalty2.LoyaltyApiImpl
import app.network.ErrorVersionInterceptor
import app.network2.HttpClientRegistry
import app.store2.Clearable
import app.timeprovider.TimeProvider
import app.wallet.GameRepository
import app.wallet.PromoterCodeRepository
import app.wallet.TransactionRepository
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import loyalty.ClearStoredCardUseCase
import okhttp3.OkHttpClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit as ApiClient
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase

@Module
class LoyaltyModule {
    companion object

    @Provides
    @Singleton
    fun provideLoyaltyDatabase(
        context: Context,
        stringListTypeConverter: StringListTypeConverter,
    ): LoyaltyDatabase {
        // The file name is the class's simple name, so renaming LoyaltyDatabase would open a
        // different database file. Migrations chain in sequence: a store at version 5 runs 5→6,
        // 6→7, 7→8 and 8→9. A version with no listed path, such as 1, hits
        // fallbackToDestructiveMigration, and the tables are dropped and rebuilt empty.
        return Room.databaseBuilder(
            context,
            LoyaltyDatabase::class.java,
            LoyaltyDatabase::class.java.simpleName
        )
            .addMigrations(
                LoyaltyDatabaseMigrations.getMigration2To3(),
                LoyaltyDatabaseMigrations.getMigration3To4(),
                LoyaltyDatabaseMigrations.getMigration4To5(),
                LoyaltyDatabaseMigrations.getMigration5To6(),
                LoyaltyDatabaseMigrations.getMigration6To7(),
                LoyaltyDatabaseMigrations.getMigration7To8(),
                LoyaltyDatabaseMigrations.getMigration8To9(),
            )
            .fallbackToDestructiveMigration()
            .addTypeConverter(stringListTypeConverter)
            .build()
    }

    @Provides
    fun provideLoyaltyService(
        @Named("loyalty") okClient: OkHttpClient,
        moshi: Moshi,
        baseUrls: ServiceUrls
    ): LoyaltyService =
        ApiClient.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .baseUrl(baseUrls.baseUrl)
            .client(okClient)
            .build()
            .create(LoyaltyService::class.java)

    @Provides
    @Named("loyalty")
    fun provideOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        tokenInterceptor: TokenInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added: token, then headers,
        // then error version.
        return okHttpClientBuilder
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(ErrorVersionInterceptor())
            .build().also {
                // The provider has no scope, so each time Dagger calls it a new client is built
                // and another entry is added to the shared registry.
                HttpClientRegistry.clients.add(it)
            }
    }

    @Provides
    fun provideTransactionsCache(
        loyaltyDatabase: LoyaltyDatabase,
        context: Context
    ): TransactionsCache {
        // Keep this preferences file name stable, because changing it leaves earlier cached values
        // unread.
        val preferences = context.getSharedPreferences(
            "points_transactions_cache_prefs",
            Context.MODE_PRIVATE
        )
        // The transaction cache pairs the database's getGameDao with the preferences file above.
        return TransactionCache(
            loyaltyDatabase.getGameDao(),
            preferences
        )
    }

    @Provides
    fun provideTransactionsRepository(
        transactionsCache: TransactionsCache,
        loyaltyApi: LoyaltyApi
    ): TransactionRepository = TransactionRepository(transactionsCache, loyaltyApi)

    @Provides
    fun provideLoyaltyCardCache(
        loyaltyDatabase: LoyaltyDatabase,
        context: Context,
        cardDataToEntityMapper: CardDataToEntityMapper,
        cardEntityToDataMapper: CardEntityToDataMapper,
        timeProvider: TimeProvider,
    ): CardCache {
        // This is a separate preferences file from the transaction cache, so the two caches never
        // share keys.
        val preferences = context.getSharedPreferences(
            "loyalty_card_cache_prefs",
            Context.MODE_PRIVATE
        )
        // The mappers are passed entity-to-data first, the reverse of their order in the parameter
        // list, to match CardCacheImpl's constructor.
        return CardCacheImpl(
            loyaltyDatabase.getEntryDao(),
            preferences,
            cardEntityToDataMapper,
            cardDataToEntityMapper,
            timeProvider
        )
    }

    /**
     * The return type is BelnoVioCodeCache, backed by getPageDao despite the provider's name.
     */
    @Provides
    fun provideCardDao(loyaltyDatabase: LoyaltyDatabase): BelnoVioCodeCache {
        return loyaltyDatabase.getPageDao()
    }

    @Provides
    fun provideOfferDao(loyaltyDatabase: LoyaltyDatabase): GameCache {
        // The GameCache binding is backed by the database's getRedemptionDao.
        return loyaltyDatabase.getRedemptionDao()
    }

    @Provides
    fun provideLoyaltyRepository(
        localStorage: UserSessionStore,
        loyaltyApi: LoyaltyApi,
    ): PromoterCodeRepository =
        PromoterCodeRepository(localStorage, loyaltyApi)

    /**
     * Each bind-style provider just returns its argument with no scope. Any sharing therefore
     * depends on how the implementation itself is scoped.
     */
    @Provides
    fun bindLoyaltyApi(
        loyaltyApiImpl: LoyaltyApiImpl
    ): LoyaltyApi = loyaltyApiImpl

    @Provides
    fun bindForceRefreshCardUseCase(
        forceRefreshCardUseCaseImpl: ClearStoredCardUseCase
    ): ForceRefreshCardUseCase = forceRefreshCardUseCaseImpl

    @Provides
    @Named("loyaltyDatabaseClearable")
    fun bindDatabaseCache(
        loyaltyDatabase: LoyaltyDatabase
    ): Clearable = loyaltyDatabase

    /**
     * provideLoyaltyCardCache has no scope, so this resolves to a cache instance built on the same
     * database and preferences file.
     */
    @Provides
    @Named("cardCacheClearable")
    fun bindCardCache(
        cardCache: CardCache
    ): Clearable = cardCache

    @Provides
    fun bindInviteTCAcceptedPreference(
        inviteTCAcceptedPreference: InviteTCAcceptedPreference
    ): InviteTCAcceptedStorage = inviteTCAcceptedPreference

    @Provides
    @Named("inviteTCAcceptedStorageClearable")
    fun bindInviteTCAcceptedStorage(
        inviteTCAcceptedStorage: InviteTCAcceptedStorage
    ): Clearable = inviteTCAcceptedStorage

    @Provides
    fun bindGameRepository(
        gameRepositoryImpl: GameDataRepository
    ): GameRepository = gameRepositoryImpl
}
