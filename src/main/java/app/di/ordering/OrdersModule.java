/*
 * Supplies the cart use cases and menu helpers that the orders tab and the menu pages use. Most
 * cart classes wrap the same app.cart4.CartRepository, and the composed ones build on them.
 * ObserveCartUseCase feeds CartTotalsProvider and GetCartUseCase, GetCartUseCase feeds
 * GetOrCreateCartUseCase, and DeliverySelectionResolver feeds both header mappers. Only
 * RefreshSignal is a singleton. Every other object is built again at each injection and shares
 * cart state only through the repository it is given.
 */
package app.di.ordering;

import app.cart.RefreshSignal;
import app.cart2.CartStateFetcher;
import app.cart2.CartTotalsProvider;
import app.cart2.ClearCartUseCase;
import app.cart2.DeliverySelectionResolver;
import app.cart2.EmptyCartUseCase;
import app.cart2.FetchCartUseCase;
import app.cart2.GetCartUseCase;
import app.cart2.GetOrCreateCartUseCase;
import app.cart2.ObserveCartUseCase;
import app.cart2.OrderCacheUseCase;
import app.customisation.categories.MenuItemAdapter;
import app.customisation.categories.MenuProductNameSorter;
import app.customisation.categories.MenuViewModelFactory;
import app.di.prefs.UserSessionStore;
import app.di.providers.PreviousOrderFlowStorage;
import app.home.orders.ObserveRecentOrderBannerUseCase;
import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;
import app.vouchers.ActiveOrderFilter;
import analytics.CompositeAnalyticsTracker;
import com.bumptech.glide.RequestManager;
import dagger.Module;
import dagger.Provides;
import java.text.NumberFormat;
import java.util.Locale;
import javax.inject.Provider;
import javax.inject.Singleton;
import uk.co.brilevia.costa.costa.features.home.orders.HeaderTextMapper;
import uk.co.brilevia.costa.costa.features.home.orders.OrderTypeMapper;

/**
 * The orders tab's and the menu's collaborators beside app.customisation.categories.MenuModule (the
 * menu's loaders): the cart use cases the tab reads the basket through, and the providers of the
 * classes the tree gives Dagger factories for.
 */
@Module
public abstract class OrdersModule {

    /** MenuModule's menu loader takes the name sorter, a plain class (its given factory is ConfigFactory). */
    @Provides
    static MenuProductNameSorter provideMenuProductNameSorter() {
        return new MenuProductNameSorter();
    }

    /** The cart migration's price changes, which the orders tab shows (PriceChangeLifecycleObserver). */
    @Provides
    @Singleton
    static RefreshSignal provideRefreshSignal() {
        // @Singleton gives one RefreshSignal for the whole component, so a signal raised by one
        // holder reaches every other holder; without the scope each injection point would get a
        // separate, unconnected instance.
        return new RefreshSignal();
    }

    @Provides
    static MenuItemAdapter provideMenuItemAdapter(RequestManager requestManager) {
        // The adapter loads images through the RequestManager injected from the graph.
        return new MenuItemAdapter(requestManager);
    }

    @Provides
    static MenuViewModelFactory.Factory provideMenuViewModelFactory(CompositeAnalyticsTracker compositeAnalyticsTracker) {
        // Returns a factory: the caller supplies menuItems at run time, while the tracker is
        // captured once, when this factory is provided.
        return menuItems -> new MenuViewModelFactory(compositeAnalyticsTracker, menuItems);
    }

    @Provides
    static ObserveRecentOrderBannerUseCase provideObserveRecentOrderBanner(IsVisibleCheck isCollectPreorderEnabled,
            Provider<UserSessionStore> localStorage, Provider<ActiveOrderFilter> getInFlightOrdersToShow,
            OrderCacheUseCase observeOrderHistory) {
        // Local storage and the in-flight order filter come in as Providers, so the banner use
        // case can fetch them at each get(); the preorder check and the order history are passed
        // in as they are.
        return new ObserveRecentOrderBannerUseCase(isCollectPreorderEnabled, localStorage, getInFlightOrdersToShow,
                observeOrderHistory);
    }

    @Provides
    static DeliverySelectionResolver provideDeliverySelectionResolver(app.cart4.CartRepository cartStateRepo,
            PreviousOrderFlowStorage previousOrderFlowStorage) {
        // Built over the same cart repository as the cart use cases, plus the previous order flow
        // storage; because it is unscoped, OrderTypeMapper and HeaderTextMapper each get their own
        // resolver.
        return new DeliverySelectionResolver(cartStateRepo, previousOrderFlowStorage);
    }

    @Provides
    static OrderTypeMapper provideOrderTypeMapper(DeliverySelectionResolver resolver) {
        return new OrderTypeMapper(resolver);
    }

    @Provides
    static HeaderTextMapper provideHeaderTextMapper(DeliverySelectionResolver resolver, StringProvider stringProvider) {
        return new HeaderTextMapper(resolver, stringProvider);
    }

    @Provides
    static ObserveCartUseCase provideObserveCartUseCase(app.cart4.CartRepository cartStateRepo) {
        // The observer that both CartTotalsProvider and GetCartUseCase are built on; each of them
        // gets its own instance.
        return new ObserveCartUseCase(cartStateRepo);
    }

    @Provides
    static ClearCartUseCase provideClearCartUseCase(app.cart4.CartRepository cartStateRepo) {
        return new ClearCartUseCase(cartStateRepo);
    }

    @Provides
    static EmptyCartUseCase provideEmptyCartUseCase(app.cart4.CartRepository cartStateRepo) {
        return new EmptyCartUseCase(cartStateRepo);
    }

    @Provides
    static CartStateFetcher provideCartStateFetcher(app.cart4.CartRepository cartStateRepo) {
        return new CartStateFetcher(cartStateRepo);
    }

    @Provides
    static CartTotalsProvider provideCartTotalsProvider(ObserveCartUseCase cartStateUpdates) {
        return new CartTotalsProvider(cartStateUpdates);
    }

    @Provides
    static GetCartUseCase provideGetCartUseCase(ObserveCartUseCase cartStateUpdates, EmptyCartUseCase fetchCartUseCase,
            ClearCartUseCase createCart) {
        // Arguments go by type, in the constructor's order: the observer, then the
        // EmptyCartUseCase (parameter fetchCartUseCase), then the ClearCartUseCase (parameter
        // createCart).
        return new GetCartUseCase(cartStateUpdates, fetchCartUseCase, createCart);
    }

    @Provides
    static GetOrCreateCartUseCase provideGetOrCreateCartUseCase(FetchCartUseCase fetchCartUseCase,
            GetCartUseCase createCartIfNotAvailable) {
        // Resolving this builds the whole chain in one go, with GetCartUseCase and its observer,
        // empty and clear use cases all over the one repository type.
        return new GetOrCreateCartUseCase(fetchCartUseCase, createCartIfNotAvailable);
    }
}
