/*
 * Supplies what surrounds the basket store in NewBasketActivity's graph: the BasketStateMachine,
 * the set of side effects it is given, a Google Pay PaymentsClient and class-keyed view model
 * entries. A shared SideEffectMapper adapts each side-effect class into a SideEffect<BasketState,
 * BasketAction>, and the result goes into a Dagger set. That set is what provideBasketStateMachine
 * receives. Adding a side effect needs one more @IntoSet method here; a class without one is not
 * in the set the machine gets.
 */
package app.di.basket;

import androidx.lifecycle.ViewModel;

import com.freeletics.coredux.SideEffect;
import com.freeletics.coredux.Store;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.Set;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.basket.BasketStateMachine;
import app.basket.BasketStateProvider;
import app.basket.BasketStoreFactory;
import app.basket.sideeffect.CartForceMigrationSideEffect;
import app.basket.sideeffect.CartStateChangedSideEffect;
import app.basket.sideeffect.ChangeEatInSideEffect;
import app.basket.sideeffect.ChangeQuantitySideEffect;
import app.basket.sideeffect.ChangeRedeemSideEffect;
import app.basket.sideeffect.CheckoutGuardSideEffect;
import app.basket.sideeffect.DeleteBasketSideEffect;
import app.basket.sideeffect.DeleteItemSideEffect;
import app.basket.sideeffect.DeviceDataCollectionSideEffect;
import app.basket.sideeffect.DisableBrarevelSideEffect;
import app.basket.sideeffect.GetSecurePaymentChallengeUrlSideEffect;
import app.basket.sideeffect.PlaceOrderSideEffect;
import app.basket.sideeffect.ProceedCheckoutSideEffect;
import app.basket.sideeffect.RefreshBasketSideEffect;
import app.basket.sideeffect.ResetSideEffect;
import app.basket.sideeffect.ShowOverviewSideEffect;
import basket3.SideEffectMapper;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;
import wallet.payment.GooglePayRequestFactory;

/**
 * The basket screen's graph, in NewBasketActivity's injector beside the tree's basket3.BasketModule
 * (the store, built in the activity's scope): the store's builder and its side effects, the Google
 * Pay client and the view models that share the store.
 */
@Module
public abstract class BasketScreenModule {

    /**
     * A single mapper serves every provider below. It is static because those providers are static
     * and Dagger calls them without a module instance.
     */
    private static final SideEffectMapper SIDE_EFFECTS = new SideEffectMapper();

    /** The store's builder over the side-effect set below (its constructor takes the set as Kotlin types it). */
    @Provides
    static BasketStateMachine provideBasketStateMachine(BasketStoreFactory reduxStoreFactory,
            Set<SideEffect<BasketState, BasketAction>> sideEffects, BasketStateProvider initialBasketStateFactory) {
        // Receives every @IntoSet SideEffect contribution in this graph. Nothing here is scoped,
        // so each BasketStateMachine built re-runs all the providers below to fill its set.
        return new BasketStateMachine(reduxStoreFactory, sideEffects, initialBasketStateFactory);
    }

    // copies of basket3.SideEffectMapper.asSideEffect: Dagger takes no module whose binding methods share a
    // name, and SideEffectMapper's are overloads of one name
    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> cartForceMigration(CartForceMigrationSideEffect sideEffect) {
        // All sixteen side-effect providers share this body; only the parameter's static type
        // differs. Java overload resolution on that type selects which asSideEffect runs.
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> cartStateChanged(CartStateChangedSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> changeEatIn(ChangeEatInSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> disableBrarevel(DisableBrarevelSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> changeQuantity(ChangeQuantitySideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> changeRedeem(ChangeRedeemSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> proceedCheckout(ProceedCheckoutSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> reset(ResetSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> deleteBasket(DeleteBasketSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> deleteItem(DeleteItemSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> deviceDataCollection(DeviceDataCollectionSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> securePaymentChallengeUrl(GetSecurePaymentChallengeUrlSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> showOverview(ShowOverviewSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> placeOrder(PlaceOrderSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> refreshBasket(RefreshBasketSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> checkoutGuard(CheckoutGuardSideEffect sideEffect) {
        return SIDE_EFFECTS.asSideEffect(sideEffect);
    }

    /** The basket's analytics: the order summary screen each time the cart changes. */
    @Provides
    @IntoSet
    static SideEffect<BasketState, BasketAction> cartAnalytics(analytics.CompositeAnalyticsTracker tracker,
            kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        // Unlike the others, the wrapped handler is constructed in place from the graph's
        // CompositeAnalyticsTracker and CoroutineDispatcher, not through a Dagger binding of
        // CartAnalyticsHandler.
        return SIDE_EFFECTS.asSideEffect(new cart.analytics.CartAnalyticsHandler(tracker, dispatcher));
    }

    /** The Google Pay client of this activity (the checkout's readiness check and payment request). */
    @Provides
    static PaymentsClient providePaymentsClient(NewBasketActivity activity, GooglePayRequestFactory paymentUtil) {
        // NewBasketActivity can be injected here because dagger-android binds the activity
        // instance into its own subcomponent. The provider is unscoped, so each injection asks the
        // factory for a new client.
        return paymentUtil.createPaymentsClient(activity);
    }

    /**
     * The entry delegates to whatever binding provides basket.BasketViewModel, filed under that
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(basket.BasketViewModel.class)
    abstract ViewModel bindBasketViewModel(basket.BasketViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(checkout.basket.BasketCheckoutViewModel.class)
    abstract ViewModel bindBasketCheckoutViewModel(checkout.basket.BasketCheckoutViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.gpay2.CheckoutViewModel.class)
    abstract ViewModel bindCheckoutViewModel(app.gpay2.CheckoutViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(app.basket.ui.CartTotalsViewModel.class)
    abstract ViewModel bindCartTotalsViewModel(app.basket.ui.CartTotalsViewModel viewModel);

    /**
     * app.basket2.BasketViewModel and basket.BasketViewModel are different classes, so their keys
     * differ. Dagger rejects two map entries with the same key.
     */
    @Binds
    @IntoMap
    @ClassKey(app.basket2.BasketViewModel.class)
    abstract ViewModel bindBasketListViewModel(app.basket2.BasketViewModel viewModel);
}
