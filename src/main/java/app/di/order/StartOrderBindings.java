/*
 * Registers the order-start screens with dagger-android and supplies their view models.
 * OrderOptionsViewModel goes into the class-keyed ViewModel map. The prepare screen gets a
 * factory-of-factories instead, because its ViewModelFactory needs an order type that is known
 * only at run time. PrepareOttOrderUseCase is built from cart, store-change and table-state
 * collaborators plus a single-store lookup built over the Apollo client.
 */
package app.di.order;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;
import analytics.CompositeAnalyticsTracker;
import app.auth.StoreRepository;
import app.brarevel.BrarevelFlags;
import app.cart2.ClearCartUseCase;
import app.cart2.EatInCartStateProvider;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.CollectStoreState;
import app.di.prefs.LastCollectStoreIdStorage;
import app.di.providers.PreviousOrderFlowStorage;
import app.di.providers.StoreChangeUseCase;
import app.order.BasketFactory;
import app.order.PrepareOttOrderUseCase;
import app.order.prepare.OrderOptionsViewModel;
import app.providers.order.OrderFactory;
import app.resources2.StringProvider;
import app.store.mapping.StoreMapper;
import app.storefinder.GetSingleStoreByIdUseCase;
import app.usecase.IsCsdTrialEnabledUseCase;
import com.apollographql.apollo3.ApolloClient;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import errors2.GlobalErrorHandler;
import uk.co.brilevia.costa.costa.features.order.PrepareOrderFragment;
import uk.co.brilevia.costa.costa.features.order.StartAnOrderFragment;
import uk.co.brilevia.costa.costa.features.order.ViewModelFactory;

/**
 * The start of an order: the start-an-order and prepare-order screens' injectors, the options' view model,
 * the prepare screen's view-model factory for the order type it is given, and the order-to-table
 * preparation (the tree's BasketFactory, over the single-store lookup).
 */
@Module
public abstract class StartOrderBindings {

    @ContributesAndroidInjector
    abstract StartAnOrderFragment contributeStartAnOrderFragment();

    @ContributesAndroidInjector
    abstract PrepareOrderFragment contributePrepareOrderFragment();

    @Provides
    @IntoMap
    @ClassKey(OrderOptionsViewModel.class)
    static ViewModel provideOrderOptionsViewModel(StringProvider stringProvider, CompositeAnalyticsTracker tracker,
            PreviousOrderFlowStorage previousOrderFlowStorage, BrarevelFlags brarevelFlags,
            IsCsdTrialEnabledUseCase isCsdTrialEnabled) {
        // A map-driven ViewModel factory finds this entry by OrderOptionsViewModel.class; a second
        // entry with the same ClassKey in the component makes Dagger reject the graph.
        return new OrderOptionsViewModel(stringProvider, tracker, previousOrderFlowStorage, brarevelFlags, isCsdTrialEnabled);
    }

    @Provides
    static ViewModelFactory.ViewModelFactoryFactory provideViewModelFactoryFactory(
            Provider<PreviousOrderFlowStorage> previousOrderFlowStorage, Provider<ClearCartUseCase> clearCart,
            Provider<LastCollectStoreIdStorage> lastCollectStoreId, Provider<StoreRepository> storeRepository,
            Provider<StoreChangeUseCase> storeChange, Provider<CoroutineContextProvider> coroutineContextProvider,
            Provider<GlobalErrorHandler> globalErrorHandler, Provider<PrepareOttOrderUseCase> prepareOttOrder) {
        // Each call of the returned lambda fetches from the eight Providers at that moment, so
        // every order type gets its own ViewModelFactory. Those dependencies are new objects
        // unless their bindings are scoped, and orderType is the only argument supplied at run
        // time.
        return orderType -> new ViewModelFactory(previousOrderFlowStorage.get(), clearCart.get(), lastCollectStoreId.get(),
                storeRepository.get(), storeChange.get(), coroutineContextProvider.get(), globalErrorHandler.get(),
                prepareOttOrder.get(), orderType);
    }

    @Provides
    static PrepareOttOrderUseCase providePrepareOttOrderUseCase(ClearCartUseCase clearCart, StoreChangeUseCase storeChange,
            CollectStoreState ottStorage, ApolloClient apolloClient, StoreMapper storeMapper, EatInCartStateProvider eatIn) {
        // GetSingleStoreByIdUseCase and the OrderFactory-built source under it are made here, not
        // injected, so each PrepareOttOrderUseCase has its own store lookup over the shared
        // ApolloClient.
        return BasketFactory.newInstance(clearCart, storeChange, ottStorage,
                new GetSingleStoreByIdUseCase(OrderFactory.build(apolloClient), storeMapper), eatIn);
    }
}
