/*
 * Adds the basket's fragments, dialogs and sheets to NewBasketActivity's graph and supplies the
 * class-keyed view models they look up. This module is listed on the activity's
 * @ContributesAndroidInjector, so each fragment injector here becomes a child of the activity's
 * subcomponent. Its view models can therefore take that activity's single Store<BasketState,
 * BasketAction>. No provider here carries a scope: every lookup builds fresh view models and
 * helpers, and the store is the one object they all share.
 */
package app.di.basket;

import androidx.lifecycle.ViewModel;
import analytics.CompositeAnalyticsTracker;
import app.basket.BasketAction;
import app.basket.BasketState;
import app.adapter.ItemAdapter;
import app.basket.rewards.BasketRewardsListViewModel;
import app.basket.rewards.RewardsMapperFactory;
import app.basket.rewards.RewardsPresenterFactory;
import app.basket.rewards.RewardsRepositoryFactory;
import app.belbetia.BelbeTiaViewModel;
import app.coroutines.CoroutineContextProvider;
import app.di.fulfilment.FulfilmentMethodItemsMapper;
import app.di.fulfilment.FulfilmentMethodViewModel;
import app.di.fulfilment.FulfilmentModuleFactory;
import app.di.fulfilment.FulfilmentPresenterFactory;
import app.di.fulfilment.TakeAwayFulfilmentTitleUseCase;
import app.di.fulfilment.TimeSlotIndexViewModel;
import app.di.fulfilment.TimeSlotListViewModel;
import app.di.fulfilment.UpdateFulfilmentMethodsStatesUseCase;
import app.melterio.ConfirmStoreDialog;
import app.offers.collect.CollectFlowOffersHelper;
import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.OfferChannelValidator;
import app.payment3.DeviceDataResponseMapper;
import app.provider2.FulfilmentMethodMapper;
import app.provider2.RepositoryFactory;
import app.resources2.StringProvider;
import app.serialisation.ModelSerialiser;
import app.text2.TextSupplier;
import app.usecase.IsVisibleCheck;
import basket.FulfilmentAnalyticsTracker;
import basket.fulfilment.selection.BasketFulfilmentSelectionFragment;
import basket.fulfilment.selection.FulfilmentMethodAdapter;
import basket.fulfilment.selection.FulfilmentSelectionViewModel;
import com.freeletics.coredux.Store;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dialogs.CheckoutBottomModal;
import dialogs.PaymentSelectorFragment;
import paymentcard.PaymentCardUtils;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.BasketFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment2;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentSelectionFragmentNew;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketTimeSelectionFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.list.BasketListFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.paymentmethod.BelbeTiaMethodFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.pricing.BasketPricingFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.BasketRewardsListFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.emptybasket.EmptyBasketFragment;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.errorbasket.ErrorBasketFragment;
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionFragment;

/**
 * The basket's content in NewBasketActivity's graph: the fragments of its navigation
 * and of BasketFragment's layout, the dialogs and sheets they open, and their view models and
 * collaborators over the activity's store.
 */
@Module
public abstract class BasketContentModule {

    /**
     * Each entry yields a subcomponent for that exact fragment class. Injecting a fragment type
     * with no entry fails at run time, not at compile time.
     */
    @ContributesAndroidInjector
    abstract BasketFragment contributeBasketFragment();

    @ContributesAndroidInjector
    abstract BasketListFragment contributeBasketListFragment();

    /**
     * Written fully qualified, as is its view model below, because the type is not imported.
     */
    @ContributesAndroidInjector
    abstract uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store.BasketStoreFragment contributeBasketStoreFragment();

    @dagger.Binds
    @IntoMap
    @ClassKey(uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store.BasketStoreViewModel.class)
    abstract ViewModel bindBasketStoreViewModel(uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store.BasketStoreViewModel viewModel);

    @ContributesAndroidInjector
    abstract BasketPricingFragment contributeBasketPricingFragment();

    @ContributesAndroidInjector
    abstract BasketFulfilmentFragment contributeBasketFulfilmentFragment();

    @ContributesAndroidInjector
    abstract BasketRewardsListFragment contributeBasketRewardsListFragment();

    @ContributesAndroidInjector
    abstract EmptyBasketFragment contributeEmptyBasketFragment();

    @ContributesAndroidInjector
    abstract ErrorBasketFragment contributeErrorBasketFragment();

    @ContributesAndroidInjector
    abstract ConfirmStoreDialog contributeConfirmStoreDialog();

    @ContributesAndroidInjector
    abstract DeviceDataCollectionFragment contributeDeviceDataCollectionFragment();

    /**
     * This fragment from basket.fulfilment.selection is a different class from
     * BasketFulfilmentSelectionFragmentNew further down. Each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract BasketFulfilmentSelectionFragment contributeBasketFulfilmentSelectionFragment();

    @ContributesAndroidInjector
    abstract CheckoutBottomModal contributeCheckoutBottomModal();

    /**
     * checkout.basket.BasketFragment is a different class from the imported BasketFragment above,
     * hence the full name. The two get separate injectors.
     */
    @ContributesAndroidInjector
    abstract checkout.basket.BasketFragment contributeCheckoutFragment();

    @ContributesAndroidInjector
    abstract app.gpay2.GPayFragment contributeGPayFragment();

    @ContributesAndroidInjector
    abstract BelbeTiaMethodFragment contributeBelbeTiaMethodFragment();

    @ContributesAndroidInjector
    abstract PaymentSelectorFragment contributePaymentSelectorFragment();

    /** The pre-order sheet (collect pre-order on) and its two pages, the methods and the time. */
    @ContributesAndroidInjector
    abstract BasketFulfilmentFragment2 contributeBasketFulfilmentFragment2();

    @ContributesAndroidInjector
    abstract BasketFulfilmentSelectionFragmentNew contributeBasketFulfilmentSelectionFragmentNew();

    @ContributesAndroidInjector
    abstract BasketTimeSelectionFragment contributeBasketTimeSelectionFragment();

    /**
     * Unlike the other view model providers, this one takes nothing from the graph.
     */
    @Provides
    @IntoMap
    @ClassKey(TimeSlotIndexViewModel.class)
    static ViewModel provideTimeSlotIndexViewModel() {
        // Whatever newInstance returns is stored under the TimeSlotIndexViewModel key, which is
        // the key a lookup uses.
        return FulfilmentModuleFactory.newInstance();
    }

    @Provides
    @IntoMap
    @ClassKey(TimeSlotListViewModel.class)
    static ViewModel provideTimeSlotListViewModel(Store<BasketState, BasketAction> store, StringProvider stringProvider,
            CompositeAnalyticsTracker compositeAnalyticsTracker) {
        // UpdateFulfilmentMethodsStatesUseCase is made here over the same store the view model
        // receives, so both act on one state. It is not a graph binding, so each view model built
        // gets its own instance.
        return FulfilmentPresenterFactory.newInstance(store, stringProvider, new UpdateFulfilmentMethodsStatesUseCase(store),
                compositeAnalyticsTracker);
    }

    @Provides
    @IntoMap
    @ClassKey(BelbeTiaViewModel.class)
    static ViewModel provideBelbeTiaViewModel(Store<BasketState, BasketAction> store, PaymentCardUtils paymentCardUtils,
            StringProvider stringProvider, CompositeAnalyticsTracker compositeAnalyticsTracker) {
        // Built directly rather than through @Binds, so the four constructor arguments are chosen
        // here. Changing the constructor means changing this method.
        return new BelbeTiaViewModel(store, paymentCardUtils, stringProvider, compositeAnalyticsTracker);
    }

    /**
     * Unscoped: the two view model providers below each receive a separately built use case from
     * the same two kinds of dependency.
     */
    @Provides
    static TakeAwayFulfilmentTitleUseCase provideTakeAwayFulfilmentTitleUseCase(StringProvider stringProvider,
            IsVisibleCheck isCollectPreorderEnabledUseCase) {
        return new TakeAwayFulfilmentTitleUseCase(stringProvider, isCollectPreorderEnabledUseCase);
    }

    @Provides
    @IntoMap
    @ClassKey(FulfilmentMethodViewModel.class)
    static ViewModel provideFulfilmentMethodViewModel(Store<BasketState, BasketAction> store, TextSupplier getFirstNameUseCase,
            StringProvider stringProvider, TakeAwayFulfilmentTitleUseCase getTakeAwayFulfilmentTitleUseCase,
            IsVisibleCheck isCollectPreorderEnabledUseCase) {
        // The view model gets the title use case and also its own IsVisibleCheck, so both the
        // title and the view model consult that check.
        return new FulfilmentMethodViewModel(store, getFirstNameUseCase, stringProvider, getTakeAwayFulfilmentTitleUseCase,
                isCollectPreorderEnabledUseCase);
    }

    @Provides
    @IntoMap
    @ClassKey(FulfilmentSelectionViewModel.class)
    static ViewModel provideFulfilmentSelectionViewModel(Store<BasketState, BasketAction> store,
            FulfilmentAnalyticsTracker fulfilmentAnalyticsTracker, StringProvider stringProvider,
            TakeAwayFulfilmentTitleUseCase getTakeAwayFulfilmentTitleUseCase, IsVisibleCheck isCollectPreorderEnabledUseCase,
            CompositeAnalyticsTracker compositeAnalyticsTracker) {
        // FulfilmentMethodItemsMapper is assembled here from three of the parameters.
        // isCollectPreorderEnabledUseCase reaches the view model both directly and inside that
        // mapper. A further UpdateFulfilmentMethodsStatesUseCase over the store is made just for
        // this view model.
        return new FulfilmentSelectionViewModel(store, fulfilmentAnalyticsTracker,
                new FulfilmentMethodItemsMapper(stringProvider, getTakeAwayFulfilmentTitleUseCase, isCollectPreorderEnabledUseCase),
                isCollectPreorderEnabledUseCase, new UpdateFulfilmentMethodsStatesUseCase(store), compositeAnalyticsTracker);
    }

    @Provides
    static FulfilmentMethodAdapter provideFulfilmentMethodAdapter() {
        // Unscoped, so every injection of FulfilmentMethodAdapter receives a new adapter.
        return new FulfilmentMethodAdapter();
    }

    /** The basket's rewards section: the offers that apply to the basket's fulfilment, by the tree's factories. */
    @Provides
    @IntoMap
    @ClassKey(BasketRewardsListViewModel.class)
    static ViewModel provideBasketRewardsListViewModel(Store<BasketState, BasketAction> store, StringProvider stringProvider,
            Lazy<CollectFlowOffersHelper> collectFlowOffersHelper, CoroutineContextProvider coroutineContextProvider,
            Lazy<OfferChannelValidator> offerChannelValidator, Lazy<DayAndHourChecker> dayAndHourChecker,
            Lazy<FulfilmentMethodMapper> fulfilmentMethodMapper) {
        // Built from the inside out. RewardsMapperFactory makes the mapper from the strings, and
        // RepositoryFactory wraps it. RewardsRepositoryFactory adds the offer helper, coroutine
        // context and the two checks, and RewardsPresenterFactory joins that repository with the
        // store and the fulfilment mapper. The Lazy arguments are passed on unopened, so each
        // object behind them is created only on its first get() and then reused by that Lazy.
        return RewardsPresenterFactory.build(store, RewardsRepositoryFactory.build(
                RepositoryFactory.provideInstance(RewardsMapperFactory.build(stringProvider)), collectFlowOffersHelper,
                coroutineContextProvider, offerChannelValidator, dayAndHourChecker), fulfilmentMethodMapper);
    }

    @Provides
    static ItemAdapter provideItemAdapter() {
        // New ItemAdapter per injection.
        return new ItemAdapter();
    }

    @Provides
    static DeviceDataResponseMapper provideDeviceDataResponseMapper(ModelSerialiser modelSerialiser) {
        // The mapper gets the graph's ModelSerialiser.
        return new DeviceDataResponseMapper(modelSerialiser);
    }
}
