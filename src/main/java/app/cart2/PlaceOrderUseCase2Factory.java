/*
 * Assembles PlaceOrderUseCase2 from ten collaborators: the order placer; three order-placing use
 * cases (payment, redemption and plain); the user session store; the checkout reset use case; a
 * click-and-serve phase 2 gate; a payment method label mapper; the composite analytics tracker;
 * and the collect-store state. Each is held as a provider and resolved in that fixed order inside
 * get(). OrderPlacer, the three place-order use cases and CheckoutResetUseCase are types that
 * other factories in this package build from OrderRepository or the app.cart4 CartRepository.
 */
package app.cart2;

import analytics.CompositeAnalyticsTracker;
import app.basket.sideeffect.PaymentMethodLabelMapper;
import app.di.prefs.CollectStoreState;
import app.di.prefs.UserSessionStore;
import basket.ClickAndServePhase2Gate;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceOrderUseCase2Factory implements Factory<PlaceOrderUseCase2> {
    private final Provider<OrderPlacer> orderPlacerProvider;
    private final Provider<PlacePaymentOrderUseCase> placePaymentOrderUseCaseProvider;
    private final Provider<PlaceRedemptionOrderUseCase> placeRedemptionOrderUseCaseProvider;
    /**
     * PlaceOrderUseCase is a separate type from PlaceOrderUseCase2, the class this factory
     * produces. PlaceOrderUseCaseFactory builds PlaceOrderUseCase from an OrderRepository.
     */
    private final Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;
    private final Provider<UserSessionStore> userSessionStoreProvider;
    private final Provider<CheckoutResetUseCase> checkoutResetUseCaseProvider;
    private final Provider<ClickAndServePhase2Gate> clickAndServePhase2GateProvider;
    private final Provider<PaymentMethodLabelMapper> paymentMethodLabelMapperProvider;
    private final Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
    private final Provider<CollectStoreState> collectStoreStateProvider;

    /**
     * Only stores the ten providers. Nothing is resolved until get(), so a provider that fails
     * does so only when a use case is requested.
     */
    public PlaceOrderUseCase2Factory(Provider<OrderPlacer> orderPlacerProvider, Provider<PlacePaymentOrderUseCase> placePaymentOrderUseCaseProvider, Provider<PlaceRedemptionOrderUseCase> placeRedemptionOrderUseCaseProvider, Provider<PlaceOrderUseCase> placeOrderUseCaseProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<CheckoutResetUseCase> checkoutResetUseCaseProvider, Provider<ClickAndServePhase2Gate> clickAndServePhase2GateProvider, Provider<PaymentMethodLabelMapper> paymentMethodLabelMapperProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<CollectStoreState> collectStoreStateProvider) {
        this.orderPlacerProvider = orderPlacerProvider;
        this.placePaymentOrderUseCaseProvider = placePaymentOrderUseCaseProvider;
        this.placeRedemptionOrderUseCaseProvider = placeRedemptionOrderUseCaseProvider;
        this.placeOrderUseCaseProvider = placeOrderUseCaseProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.checkoutResetUseCaseProvider = checkoutResetUseCaseProvider;
        this.clickAndServePhase2GateProvider = clickAndServePhase2GateProvider;
        this.paymentMethodLabelMapperProvider = paymentMethodLabelMapperProvider;
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
        this.collectStoreStateProvider = collectStoreStateProvider;
    }

    /**
     * Takes the same ten providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static PlaceOrderUseCase2Factory create(Provider<OrderPlacer> orderPlacerProvider, Provider<PlacePaymentOrderUseCase> placePaymentOrderUseCaseProvider, Provider<PlaceRedemptionOrderUseCase> placeRedemptionOrderUseCaseProvider, Provider<PlaceOrderUseCase> placeOrderUseCaseProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<CheckoutResetUseCase> checkoutResetUseCaseProvider, Provider<ClickAndServePhase2Gate> clickAndServePhase2GateProvider, Provider<PaymentMethodLabelMapper> paymentMethodLabelMapperProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider, Provider<CollectStoreState> collectStoreStateProvider) {
        return new PlaceOrderUseCase2Factory(orderPlacerProvider, placePaymentOrderUseCaseProvider, placeRedemptionOrderUseCaseProvider, placeOrderUseCaseProvider, userSessionStoreProvider, checkoutResetUseCaseProvider, clickAndServePhase2GateProvider, paymentMethodLabelMapperProvider, compositeAnalyticsTrackerProvider, collectStoreStateProvider);
    }

    /**
     * Java evaluates arguments left to right, so an exception from any provider stops the
     * remaining ones from being asked, and no use case is built.
     */
    @Override
    public PlaceOrderUseCase2 get() {
        // All ten dependencies are resolved eagerly on every call, unlike the factories that pass
        // a provider through DoubleCheck.lazy. Each call to get() therefore pulls a value from every one of
        // these providers.
        return newInstance(this.orderPlacerProvider.get(), this.placePaymentOrderUseCaseProvider.get(), this.placeRedemptionOrderUseCaseProvider.get(), this.placeOrderUseCaseProvider.get(), this.userSessionStoreProvider.get(), this.checkoutResetUseCaseProvider.get(), this.clickAndServePhase2GateProvider.get(), this.paymentMethodLabelMapperProvider.get(), this.compositeAnalyticsTrackerProvider.get(), this.collectStoreStateProvider.get());
    }

    /**
     * Arguments are passed by position, so the order here, in get() and in the PlaceOrderUseCase2
     * constructor must match. Adding a dependency means updating the field, the constructor,
     * create, get and this method together.
     */
    public static PlaceOrderUseCase2 newInstance(OrderPlacer orderPlacer, PlacePaymentOrderUseCase placePaymentOrderUseCase, PlaceRedemptionOrderUseCase placeRedemptionOrderUseCase, PlaceOrderUseCase placeOrderUseCase, UserSessionStore userSessionStore, CheckoutResetUseCase checkoutResetUseCase, ClickAndServePhase2Gate clickAndServePhase2Gate, PaymentMethodLabelMapper paymentMethodLabelMapper, CompositeAnalyticsTracker compositeAnalyticsTracker, CollectStoreState collectStoreState) {
        return new PlaceOrderUseCase2(orderPlacer, placePaymentOrderUseCase, placeRedemptionOrderUseCase, placeOrderUseCase, userSessionStore, checkoutResetUseCase, clickAndServePhase2Gate, paymentMethodLabelMapper, compositeAnalyticsTracker, collectStoreState);
    }
}
