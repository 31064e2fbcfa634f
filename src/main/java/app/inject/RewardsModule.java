/*
 * Dagger module that builds the rewards history's collaborators by hand from a few injected
 * services. The BooleanProvider binding feeds both the loyalty text label and the beans limit. The
 * transaction list mapper assembled here is injected into TransactionsViewModel, and that view
 * model is added to a class-keyed map of ViewModel bindings. None of the providers is scoped, so
 * every injection creates fresh objects.
 */
package app.inject;

import androidx.lifecycle.ViewModel;

import actions.BooleanProvider;
import actions.IntProvider;
import actions.StringProvider5;
import analytics.CompositeAnalyticsTracker;
import app.features.LoyaltyOptimisationEnabledChecker;
import app.features.LoyaltyOptimisationTextLabel;
import app.origin.GetOriginApp;
import app.resources2.StringProvider;
import app.rewards.history.RewardsHistoryAdapter;
import app.rewards.history.TransactionsViewModel;
import app.schedulers.Schedulers;
import app.storage.DeveloperSettingsStorage;
import app.store.StoreProvider;
import app.store2.DelayedActions;
import app.time.SystemTimeProvider;
import app.timeprovider.TimeProvider;
import app.wallet.LoyaltyCardRepository;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import errors.NoInternetExceptionMapper;
import formatting.PluralStringFormatter;
import loyalty.CardCacheContract;
import loyalty.DeferredCardObserver;
import loyalty.usecases.LoyaltyOptimisationLimit;
import rewards2.OriginAmountFormatter;
import rewards2.PlainPointsFormatter;
import rewards2.PointsFormatter;
import rewards2.TimeAgoFormatter;
import rewards2.TransactionColorMapper;
import rewards2.TransactionListMapper;
import rewards2.TransactionTitleMapper;
import rewards2.TransactionToDescriptionMapper;
import rewards2.TransactionToDetailedItemMapper;
import rewards2.TransactionToHighLightedItemMapper;
import rewards2.TransactionToPointsHistoryItemMapper;
import rewards2.TransactionToSectionMapper;
import rewards2.TransactionToSingleLineItemMapper;
import rewardsupdate.GetLastRewardsUpdateTimeUseCase;
import rewardsupdate.LastTransactionsUpdateTime;
import transactions.TransactionDataSource;
import usecases.BalanceUpdatesUseCase;
import usecases.FilterValidTransactionsUseCase;
import usecases.ObserveCardUseCase;

/**
 * What the rewards history screen (YourRewardsActivity and its RewardsHistoryFragment) needs that no
 * module of the tree provides (their constructors take no @Inject): the card observer, the loyalty
 * scheme's limits and texts, the last-update text, the transaction list's mappers, adapter and view model.
 */
@Module
public final class RewardsModule {

    /**
     * Every provider is static, so no module instance is ever created.
     */
    private RewardsModule() {
    }

    /**
     * Wraps the injected card repository; nothing else is added at this point.
     */
    @Provides
    static DeferredCardObserver provideDeferredCardObserver(LoyaltyCardRepository cardRepository) {
        return new DeferredCardObserver(cardRepository);
    }

    @Provides
    static SystemTimeProvider provideSystemTimeProvider() {
        return new SystemTimeProvider();
    }

    /**
     * LoyaltyOptimisationEnabledChecker is exposed as the general BooleanProvider type, so this
     * must stay the only binding of BooleanProvider.
     */
    @Provides
    static LoyaltyOptimisationEnabledChecker provideLoyaltyOptimisationEnabledChecker(
            StoreProvider storeProvider,
            DeveloperSettingsStorage developerSettingsStorage
    ) {
        // The checker is built from the store provider and the developer settings storage, both
        // passed straight through.
        return new LoyaltyOptimisationEnabledChecker(storeProvider, developerSettingsStorage);
    }

    @Provides
    static LoyaltyOptimisationTextLabel provideLoyaltyOptimisationTextLabel(
            StringProvider stringProvider,
            BooleanProvider isLoyaltyOptimisationEnabledUseCase
    ) {
        // The label takes whatever the graph binds as BooleanProvider, not the concrete checker
        // returned by the provider above.
        return new LoyaltyOptimisationTextLabel(stringProvider, isLoyaltyOptimisationEnabledUseCase);
    }

    /** The number of beans on the scheme (8, or 10 when the optimisation is on). */
    @Provides
    static IntProvider provideGetMaxAmountOfBeansUseCase(BooleanProvider isLoyaltyOptimisationEnabledUseCase) {
        // Bound as the general IntProvider type, so every IntProvider injection in this graph
        // receives this limit; a second IntProvider binding in the same component would be a
        // duplicate-binding error in Dagger.
        return new LoyaltyOptimisationLimit(isLoyaltyOptimisationEnabledUseCase);
    }

    @Provides
    static DelayedActions provideRepeatActionWithIntervalUseCase(Schedulers schedulersProvider) {
        // Builds the action helper around the injected Schedulers binding, so its timing runs on
        // the schedulers the graph supplies.
        return new DelayedActions(schedulersProvider);
    }

    @Provides
    static GetLastRewardsUpdateTimeUseCase provideGetLastRewardsUpdateTimeUseCase(
            CardCacheContract cardCache,
            StringProvider stringProvider
    ) {
        // The TimeAgoFormatter is created here for each injection from the string provider and is
        // not shared with any other binding; the cache is the CardCacheContract the graph binds.
        return new LastTransactionsUpdateTime(cardCache, new TimeAgoFormatter(stringProvider));
    }

    @Provides
    static RewardsHistoryAdapter provideRewardsHistoryAdapter() {
        // A new adapter for each injection, so two screens never share one adapter's items.
        return new RewardsHistoryAdapter();
    }

    @Provides
    static TransactionListMapper provideTransactionListMapper(
            StringProvider stringProvider,
            PluralStringFormatter pluralStringFormatter,
            GetOriginApp getOriginApp
    ) {
        // One colour mapper and one title mapper are shared by all three item mappers below, and
        // the description mapper is shared by the detailed and highlighted ones.
        TransactionColorMapper colorMapper = new TransactionColorMapper();
        TransactionTitleMapper titleMapper = new TransactionTitleMapper(stringProvider);
        // All three formatters wrap the same PluralStringFormatter; only OriginAmountFormatter
        // also needs GetOriginApp.
        TransactionToDescriptionMapper descriptionMapper = new TransactionToDescriptionMapper(
                stringProvider,
                new PointsFormatter(pluralStringFormatter),
                new PlainPointsFormatter(pluralStringFormatter),
                new OriginAmountFormatter(pluralStringFormatter, getOriginApp)
        );
        // Only the points-history branch depends on strings and formatters;
        // TransactionToSectionMapper takes no dependencies.
        return new TransactionListMapper(
                new TransactionToPointsHistoryItemMapper(
                        new TransactionToDetailedItemMapper(colorMapper, titleMapper, descriptionMapper),
                        new TransactionToSingleLineItemMapper(colorMapper, titleMapper),
                        new TransactionToHighLightedItemMapper(colorMapper, titleMapper, descriptionMapper)
                ),
                new TransactionToSectionMapper()
        );
    }

    @Provides
    @IntoMap
    @ClassKey(TransactionsViewModel.class)
    static ViewModel provideTransactionsViewModel(
            Schedulers schedulers,
            TransactionDataSource transactionsRepository,
            BalanceUpdatesUseCase balanceUpdatesUseCase,
            CompositeAnalyticsTracker compositeAnalyticsTracker,
            FilterValidTransactionsUseCase filterValidTransactionsUseCase,
            TransactionListMapper rewardsHistoryItemMapper,
            NoInternetExceptionMapper noInternetExceptionMapper
    ) {
        // rewardsHistoryItemMapper is the TransactionListMapper built by the provider above, and a
        // new view model is created each time this map entry is provided.
        return new TransactionsViewModel(
                schedulers,
                transactionsRepository,
                balanceUpdatesUseCase,
                compositeAnalyticsTracker,
                filterValidTransactionsUseCase,
                rewardsHistoryItemMapper,
                noInternetExceptionMapper
        );
    }
}
