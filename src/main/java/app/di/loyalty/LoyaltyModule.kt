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
import app.loyalty.cache.TransactionsCache
import app.loyalty.cache.local.CardCacheImpl
import app.loyalty.cache.local.TransactionCache
import loyalty.cache.BelnoVioCodeCache
import loyalty.cache.GameCache
import app.loyalty.db.LoyaltyDatabaseMigrations
import app.loyalty.domain.CardCache
import app.loyalty.mapping2.CardDataToEntityMapper
import app.loyalty.mapping2.CardEntityToDataMapper
import app.loyalty.remote.LoyaltyService
import app.loyalty.service.LoyaltyApi
import app.loyalty.usecase.ForceRefreshCardUseCase
import app.loyalty2.LoyaltyApiImpl
import app.network.ErrorVersionInterceptor
import app.network2.HttpClientRegistry
import app.store2.Clearable
import app.time.TimeProvider
import app.wallet.GameRepository
import app.wallet.PromoterCodeRepository
import app.wallet.TransactionRepository
import calladapter.ConverterFactory
import converter.JsonAdapterFactory
import com.squareup.moshi.Moshi
import loyalty.ClearStoredCardUseCase
import okhttp3.OkHttpClient
import rest.ApiClient
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase

class LoyaltyModule {
    companion object

    fun provideLoyaltyDatabase(
        context: Context,
        stringListTypeConverter: StringListTypeConverter,
    ): LoyaltyDatabase {
        // Migrations are registered from version 2 upward. Any path outside them, including from
        // version 1, falls back to a destructive rebuild that drops the stored data.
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

    fun provideLoyaltyService(
        okClient: OkHttpClient,
        moshi: Moshi,
        baseUrls: ServiceUrls
    ): LoyaltyService =
        ApiClient.Builder()
            .addConverterFactory(
                JsonAdapterFactory.create(moshi)
            )
            .addCallAdapterFactory(
                ConverterFactory.create()
            )
            .baseUrl(baseUrls.baseUrl)
            .client(okClient)
            .build()
            .create(LoyaltyService::class.java)

    /**
     * Interceptors run in the order added: token first, then headers, then the error-version
     * check.
     */
    fun provideOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        tokenInterceptor: TokenInterceptor
    ): OkHttpClient {
        return okHttpClientBuilder
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(ErrorVersionInterceptor())
            .build().also {
                // Every built client is recorded in HttpClientRegistry, so each call to this
                // provider adds another entry.
                HttpClientRegistry.clients.add(it)
            }
    }

    fun provideTransactionsCache(
        loyaltyDatabase: LoyaltyDatabase,
        context: Context
    ): TransactionsCache {
        // Transactions keep their own preferences file, separate from the card cache's file below.
        val preferences = context.getSharedPreferences(
            "points_transactions_cache_prefs",
            Context.MODE_PRIVATE
        )
        return TransactionCache(
            loyaltyDatabase.getGameDao(),
            preferences
        )
    }

    fun provideTransactionsRepository(
        transactionsCache: TransactionsCache,
        loyaltyApi: LoyaltyApi
    ): TransactionRepository = TransactionRepository(transactionsCache, loyaltyApi)

    fun provideLoyaltyCardCache(
        loyaltyDatabase: LoyaltyDatabase,
        context: Context,
        cardDataToEntityMapper: CardDataToEntityMapper,
        cardEntityToDataMapper: CardEntityToDataMapper,
        timeProvider: TimeProvider,
    ): CardCache {
        val preferences = context.getSharedPreferences(
            "loyalty_card_cache_prefs",
            Context.MODE_PRIVATE
        )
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
    fun provideCardDao(loyaltyDatabase: LoyaltyDatabase): BelnoVioCodeCache {
        return loyaltyDatabase.getPageDao()
    }

    /**
     * The return type is GameCache, backed by getRedemptionDao despite the provider's name.
     */
    fun provideOfferDao(loyaltyDatabase: LoyaltyDatabase): GameCache {
        return loyaltyDatabase.getRedemptionDao()
    }

    fun provideLoyaltyRepository(
        localStorage: UserSessionStore,
        loyaltyApi: LoyaltyApi,
    ): PromoterCodeRepository =
        PromoterCodeRepository(localStorage, loyaltyApi)

    fun bindLoyaltyApi(
        loyaltyApiImpl: LoyaltyApiImpl
    ): LoyaltyApi = loyaltyApiImpl

    fun bindForceRefreshCardUseCase(
        forceRefreshCardUseCaseImpl: ClearStoredCardUseCase
    ): ForceRefreshCardUseCase = forceRefreshCardUseCaseImpl

    /**
     * The database, the card cache and the invite storage are each exposed as Clearable, so they
     * can be cleared together.
     */
    fun bindDatabaseCache(
        loyaltyDatabase: LoyaltyDatabase
    ): Clearable = loyaltyDatabase

    fun bindCardCache(
        cardCache: CardCache
    ): Clearable = cardCache

    fun bindInviteTCAcceptedPreference(
        inviteTCAcceptedPreference: InviteTCAcceptedPreference
    ): InviteTCAcceptedStorage = inviteTCAcceptedPreference

    fun bindInviteTCAcceptedStorage(
        inviteTCAcceptedStorage: InviteTCAcceptedStorage
    ): Clearable = inviteTCAcceptedStorage

    fun bindGameRepository(
        gameRepositoryImpl: GameDataRepository
    ): GameRepository = gameRepositoryImpl
}
