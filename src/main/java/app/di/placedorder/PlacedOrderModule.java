/*
 * Builds the placed-order screen's objects with plain constructor calls, and Dagger passes each
 * provider's result on to the next one. StoreProvider feeds GetCsdStoresUseCase, which feeds a
 * sub-location lookup; the order-information mapper and the label formatter each take one of those
 * lookups. OrderRepository backs both order use cases. The pending-order retry receives its three
 * collaborators as Provider wrappers, so none of them is built until it calls get(). The reorder
 * use case combines the cart update, the store repository, the store-group lookup and the
 * previous-order-flow storage. No provider is scoped, so every injection constructs new objects.
 */
package app.di.placedorder;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

import app.auth.StoreRepository;
import app.cart2.GetOrderDetailsUseCase;
import app.cart2.GetStoreGroupUseCase;
import app.cart2.ReorderFromLastOrderUseCase;
import app.cart3.CartUpdateUseCase;
import app.cart4.CartRepository;
import app.cart2.GetOrderUseCase;
import app.di.payments.OrderRepository;
import app.orderdetails.RetryPendingOrderUseCase;

import analytics.CompositeAnalyticsTracker;
import app.commerce.error.CommerceErrorMapper;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.di.prefs.PreviousOrderFlowPreferences;
import app.di.prefs.ReviewPromptPrefs;
import app.di.prefs.ReviewPromptState;
import app.di.providers.PreviousOrderFlowStorage;
import app.orderdetails.GetSubLocationByIdUseCase;
import app.orderdetails.OrderInformationMapper;
import app.orderdetails.SubLocationLabelFormatter;
import app.resources2.StringProvider;
import app.retry.RetryExecutor;
import app.schedulers.Schedulers;
import app.storage.ClickAndServeStorage;
import app.store.StoreProvider;
import app.storefinder.GetCsdStoresUseCase;
import app.timeprovider.TimeProvider;
import app.usecase.IsEnabledCheck;
import app.usecase.IsVisibleCheck;
import dagger.Module;
import dagger.Provides;
import inappreview.LaunchInAppReviewFlowHandler;
import inappreview.RequestReviewInfoHandler;
import inappreview.ShouldDisplayReviewPromptUseCase;
import reviewprompt.PlacedOrderReviewFilter;
import reviewprompt.RequestReviewPromptHandler;
import uk.co.brilevia.costa.costa.features.placedorder.CheckInStateMapper;
import uk.co.brilevia.costa.costa.features.placedorder.OrderFooterStateMapper;

/**
 * The placed-order screen's collaborators (PlacedOrderActivity, its view model's factory
 * viewmodel.ViewModelAssistedFactory) that no module of the tree provides: constructor providers of the
 * order use cases over the order repository, the reorder use case and the collect pre-order check.
 */
@Module
public final class PlacedOrderModule {

    /**
     * The constructor is private and never called, because Dagger invokes the static providers
     * without a module instance.
     */
    private PlacedOrderModule() {
    }

    /**
     * Wraps whichever SharedPreferences the graph binds, with a new wrapper on every injection.
     */
    @Provides
    static ReviewPromptPrefs provideReviewPromptPrefs(SharedPreferences sharedPreferences) {
        return new ReviewPromptPrefs(sharedPreferences);
    }

    @Provides
    static RequestReviewPromptHandler provideRequestReviewPromptHandler(
            ShouldDisplayReviewPromptUseCase shouldDisplayReviewPromptUseCase, ReviewPromptState reviewPromptState,
            TimeProvider timeProvider, CompositeAnalyticsTracker compositeAnalyticsTracker,
            CoroutineContextProvider coroutineContextProvider, RequestReviewInfoHandler requestReviewInfoHandler,
            LaunchInAppReviewFlowHandler launchInAppReviewFlowHandler, @Named("buildNumber") int appVersionCode) {
        return new RequestReviewPromptHandler(shouldDisplayReviewPromptUseCase, reviewPromptState, timeProvider,
                compositeAnalyticsTracker, coroutineContextProvider, requestReviewInfoHandler,
                launchInAppReviewFlowHandler, appVersionCode);
    }

    @Provides
    static PlacedOrderReviewFilter providePlacedOrderReviewFilter() {
        return new PlacedOrderReviewFilter();
    }

    @Provides
    static CommerceErrorMapper provideCommerceErrorMapper() {
        return new CommerceErrorMapper();
    }

    /**
     * Dagger matches this parameter by type alone. The mapper gets whatever IsEnabledCheck the
     * graph binds, and the parameter name plays no part.
     */
    @Provides
    static CheckInStateMapper provideCheckInStateMapper(IsEnabledCheck isClickAndServePhase2EnabledUseCase) {
        return new CheckInStateMapper(isClickAndServePhase2EnabledUseCase);
    }

    /**
     * Takes a CheckInStateMapper from the provider above, so footer state depends on the same
     * IsEnabledCheck binding as check-in state.
     */
    @Provides
    static OrderFooterStateMapper provideOrderFooterStateMapper(CheckInStateMapper checkInStateMapper) {
        return new OrderFooterStateMapper(checkInStateMapper);
    }

    /**
     * This is the root of the sub-location chain. Its only input is the StoreProvider binding,
     * here named configManager.
     */
    @Provides
    static GetCsdStoresUseCase provideGetCsdStoresUseCase(StoreProvider configManager) {
        return new GetCsdStoresUseCase(configManager);
    }

    /**
     * Each request builds a new GetCsdStoresUseCase underneath, so the mapper and the formatter
     * below each get their own lookup chain.
     */
    @Provides
    static GetSubLocationByIdUseCase provideGetSubLocationByIdUseCase(GetCsdStoresUseCase getCsdStoresUseCase) {
        return new GetSubLocationByIdUseCase(getCsdStoresUseCase);
    }

    /**
     * The IsVisibleCheck here is the constant flag from provideIsCollectPreorderEnabledUseCase at
     * the end of this module, so this mapper always receives the same fixed value.
     */
    @Provides
    static OrderInformationMapper provideOrderInformationMapper(IsVisibleCheck isCollectPreorderEnabledUseCase,
            StringProvider stringProvider, GetSubLocationByIdUseCase getSubLocationByIdUseCase) {
        return new OrderInformationMapper(isCollectPreorderEnabledUseCase, stringProvider, getSubLocationByIdUseCase);
    }

    /**
     * Needs a Context as well as the StringProvider, and reaches sub-locations through its own
     * GetSubLocationByIdUseCase.
     */
    @Provides
    static SubLocationLabelFormatter provideSubLocationLabelFormatter(StringProvider stringProvider, Context context,
            GetSubLocationByIdUseCase getSubLocationByIdUseCase) {
        return new SubLocationLabelFormatter(stringProvider, context, getSubLocationByIdUseCase);
    }

    /**
     * A plain constructor over Schedulers. RetryPendingOrderUseCase below only ever receives it
     * wrapped in a Provider.
     */
    @Provides
    static RetryExecutor provideRetryExecutor(Schedulers schedulersProvider) {
        return new RetryExecutor(schedulersProvider);
    }

    /**
     * Both order use cases take the OrderRepository binding imported from app.di.payments, but
     * only the details one reaches the pending-order retry.
     */
    @Provides
    static GetOrderUseCase provideGetOrderUseCase(OrderRepository orderRepository) {
        return new GetOrderUseCase(orderRepository);
    }

    @Provides
    static GetOrderDetailsUseCase provideGetOrderDetailsUseCase(OrderRepository orderRepository) {
        return new GetOrderDetailsUseCase(orderRepository);
    }

    /**
     * The parameter named getOrderUseCase carries GetOrderDetailsUseCase, and the other two names
     * also differ from their types. All three are Providers, so each get() on these unscoped
     * bindings constructs a new instance.
     */
    @Provides
    static RetryPendingOrderUseCase provideRetryPendingOrderUseCase(Provider<GetOrderDetailsUseCase> getOrderUseCase,
            Provider<RetryExecutor> retrySingleWithBackoffUseCase, Provider<Schedulers> schedulersProvider) {
        return new RetryPendingOrderUseCase(getOrderUseCase, retrySingleWithBackoffUseCase, schedulersProvider);
    }

    /**
     * Handed to the reorder use case below as its cart step, under the parameter name
     * createCartFromLastOrderUseCase.
     */
    @Provides
    static CartUpdateUseCase provideCartUpdateUseCase(CartRepository cartStateRepo) {
        return new CartUpdateUseCase(cartStateRepo);
    }

    @Provides
    static GetStoreGroupUseCase provideGetStoreGroupUseCase(StoreRepository storeRepository) {
        return new GetStoreGroupUseCase(storeRepository);
    }

    /**
     * saveSelectedStoreUseCase is the StoreRepository itself, not a use case. The reorder also
     * receives PreviousOrderFlowStorage, whose getter returns a non-null OrderFlow.
     */
    @Provides
    static ReorderFromLastOrderUseCase provideReorderFromLastOrderUseCase(CartUpdateUseCase createCartFromLastOrderUseCase,
            StoreRepository saveSelectedStoreUseCase, GetStoreGroupUseCase getStoreGroup,
            PreviousOrderFlowStorage previousOrderFlowStorage) {
        return new ReorderFromLastOrderUseCase(createCartFromLastOrderUseCase, saveSelectedStoreUseCase, getStoreGroup,
                previousOrderFlowStorage);
    }

    /** AppModule's provideGetOnboardingPagesUseCase, same name and body: its GetOnboardingPagesUseCaseImpl is onboarding4's factory. */

    /**
     * Collect pre-order (the order details' pre-order time, the basket's and fulfilment's checks). The tree
     * provides no IsVisibleCheck and names no setting or remote-config key for it: on, so the basket offers
     * its pre-order sheet.
     */
    @Provides
    static IsVisibleCheck provideIsCollectPreorderEnabledUseCase() {
        // Each injection gets a new flag object because nothing is scoped, but every one is built
        // with the same constant, so no setting changes what the mappers see.
        return new app.contactless.express.ExpressCollectPerOrderFlag(true);
    }
}
