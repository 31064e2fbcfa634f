/*
 * Builds the loyalty card cache's mappers and repository by hand and chains them: the repository
 * feeds ClearStoredCardUseCase, and TransactionRepository is re-exposed as TransactionDataSource.
 * No provider is scoped, so each injection of a mapper, the repository or the use case creates a
 * new instance. Those instances share state only through the CardCacheContract, LoyaltyApi and
 * UserSessionStore objects the graph hands them.
 */
package app.di.loyalty;

import app.loyalty.LoyaltyApi;
import app.loyalty.mapping2.CardDataToEntityMapper;
import app.loyalty.mapping2.CardEntityToDataMapper;
import app.wallet.LoyaltyCardRepository;
import app.wallet.TransactionRepository;
import dagger.Module;
import dagger.Provides;
import loyalty.CardCacheContract;
import loyalty.ClearStoredCardUseCase;
import loyalty.model.BeanTypeFromCodeConverter;
import loyalty.model.BeanTypeToCodeConverter;
import app.di.prefs.UserSessionStore;
import transactions.TransactionDataSource;

/**
 * What {@link LoyaltyModule}'s card and transaction providers take or give that no module provides: the
 * classes with no injectable constructor (the card's mappers and repository, the forced card refresh) and
 * the transactions' repository under the interface its callers take.
 */
@Module
public final class LoyaltyCacheModule {

    /**
     * Private constructor: Dagger calls only the static providers, so the module is never
     * instantiated.
     */
    private LoyaltyCacheModule() {
    }

    @Provides
    static TransactionDataSource provideTransactionDataSource(TransactionRepository transactionRepository) {
        // Upcast only: the same repository object is returned, so readers of TransactionDataSource
        // see that repository's own state.
        return transactionRepository;
    }

    @Provides
    static CardDataToEntityMapper provideCardDataToEntityMapper() {
        // Each mapper gets its own new converter: the to-entity mapper takes the to-code
        // converter, and the reverse mapper takes the from-code one.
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
    static ClearStoredCardUseCase provideClearStoredCardUseCase(
            UserSessionStore localStorage,
            LoyaltyCardRepository repository
    ) {
        // The use case gets a fresh unscoped repository, separate from other LoyaltyCardRepository
        // instances; any state both must see has to travel through the cache and api they are
        // built over.
        return new ClearStoredCardUseCase(localStorage, repository);
    }
}
