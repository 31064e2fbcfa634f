package app.di.loyalty;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

import app.loyalty.LoyaltyApi;
import app.loyalty.mapping2.CardDataToEntityMapper;
import app.loyalty.mapping2.CardEntityToDataMapper;
import app.timeprovider.TimeProvider;
import app.wallet.LoyaltyCardRepository;
import app.wallet.TransactionRepository;
import cache.CardCache;
import cache.TransactionCache;
import dagger.Module;
import dagger.Provides;
import dao.InMemoryLoyaltyDao;
import dao.LoyaltyCardEntityDao;
import dao.TransactionEntityDao;
import loyalty.CardCacheContract;
import loyalty.ClearStoredCardUseCase;
import loyalty.model.BeanTypeFromCodeConverter;
import loyalty.model.BeanTypeToCodeConverter;
import app.di.prefs.UserSessionStore;
import rewards.TransactionsCache;
import transactions.TransactionDataSource;
import usecases.ForceRefreshCardUseCase;

/**
 * TEMPORARY: the providers of {@link LoyaltyModule} for the loyalty card and the transactions
 * (their caches, repositories and the forced card refresh), with LoyaltyModule's names and
 * bodies, in Java so that Dagger writes their factories. LoyaltyModule's Room database
 * (LoyaltyDatabase) is not in the tree: the card and transaction rows its DAOs hold are kept by one
 * {@link InMemoryLoyaltyDao}. When LoyaltyModule enters the build, the component lists it instead.
 */
@Module
public final class LoyaltyCacheModule {

    private LoyaltyCacheModule() {
    }

    /** One store of rows for the process, as the database would be. */
    @Provides
    @Singleton
    static InMemoryLoyaltyDao provideLoyaltyDao() {
        return new InMemoryLoyaltyDao();
    }

    @Provides
    static LoyaltyCardEntityDao provideCardEntityDao(InMemoryLoyaltyDao dao) {
        return dao;
    }

    @Provides
    static TransactionEntityDao provideTransactionEntityDao(InMemoryLoyaltyDao dao) {
        return dao;
    }

    @Provides
    static TransactionsCache provideTransactionsCache(TransactionEntityDao transactionsDao, Context context) {
        // Transactions keep their own preferences file, separate from the card cache's file below.
        SharedPreferences preferences = context.getSharedPreferences(
                "points_transactions_cache_prefs",
                Context.MODE_PRIVATE
        );
        return new TransactionCache(transactionsDao, preferences);
    }

    @Provides
    static TransactionDataSource provideTransactionsRepository(
            TransactionsCache transactionsCache,
            LoyaltyApi loyaltyApi
    ) {
        return new TransactionRepository(transactionsCache, loyaltyApi);
    }

    @Provides
    static CardCacheContract provideLoyaltyCardCache(
            LoyaltyCardEntityDao cardDao,
            Context context,
            CardDataToEntityMapper cardDataToEntityMapper,
            CardEntityToDataMapper cardEntityToDataMapper,
            TimeProvider timeProvider
    ) {
        SharedPreferences preferences = context.getSharedPreferences(
                "loyalty_card_cache_prefs",
                Context.MODE_PRIVATE
        );
        return new CardCache(
                cardDao,
                preferences,
                cardEntityToDataMapper,
                cardDataToEntityMapper,
                timeProvider
        );
    }

    @Provides
    static CardDataToEntityMapper provideCardDataToEntityMapper() {
        return new CardDataToEntityMapper(new BeanTypeToCodeConverter());
    }

    @Provides
    static CardEntityToDataMapper provideCardEntityToDataMapper() {
        return new CardEntityToDataMapper(new BeanTypeFromCodeConverter());
    }

    @Provides
    static LoyaltyCardRepository provideLoyaltyCardRepository(CardCacheContract cache, LoyaltyApi api) {
        return new LoyaltyCardRepository(cache, api);
    }

    @Provides
    static ForceRefreshCardUseCase bindForceRefreshCardUseCase(
            UserSessionStore localStorage,
            LoyaltyCardRepository repository
    ) {
        return new ClearStoredCardUseCase(localStorage, repository);
    }
}
