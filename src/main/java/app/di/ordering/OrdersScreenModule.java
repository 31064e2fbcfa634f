/*
 * Belongs to the OrdersFragment subcomponent, so it can inject the fragment itself. It builds the
 * menu pager adapter over that fragment and puts OrdersViewModel into the ViewModel map. The view
 * model takes seventeen collaborators: mostly OrdersModule's cart and header helpers, plus menu
 * loaders, store and table state, schedulers, a currency NumberFormat and the error handler.
 */
package app.di.ordering;

import adapters.MenuAdapter;
import androidx.lifecycle.ViewModel;
import app.auth.StoreRepository;
import app.cart2.CartStateFetcher;
import app.cart2.CartTotalsProvider;
import app.cart2.EmptyCartUseCase;
import app.cart2.GetCartUseCase;
import app.cart2.GetOrCreateCartUseCase;
import app.di.prefs.CollectStoreState;
import app.home.orders.ObserveRecentOrderBannerUseCase;
import app.schedulers.Schedulers;
import analytics.CompositeAnalyticsTracker;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import errors2.GlobalErrorHandler;
import java.text.NumberFormat;
import ordering.ProductCategoryMatcher;
import productmenu.ProductCategoryLoader;
import productmenu.ProductMenuLoader;
import uk.co.brilevia.costa.costa.features.home.orders.HeaderTextMapper;
import uk.co.brilevia.costa.costa.features.home.orders.OrderTypeMapper;
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment;
import uk.co.brilevia.costa.costa.features.home.orders.OrdersViewModel;

/** The orders tab's own graph (OrdersFragment's injector): its menu pager and its view model. */
@Module
public abstract class OrdersScreenModule {

    @Provides
    static MenuAdapter provideMenuAdapter(OrdersFragment fragment) {
        // The adapter is tied to the fragment instance this subcomponent was created for; being
        // unscoped, each injection within that fragment makes a new adapter.
        return new MenuAdapter(fragment);
    }

    @Provides
    @IntoMap
    @ClassKey(OrdersViewModel.class)
    static ViewModel provideOrdersViewModel(ProductMenuLoader getMenu, ProductCategoryLoader getSortedActiveCategories,
            ObserveRecentOrderBannerUseCase observeRecentOrderBanner, ProductCategoryMatcher productCategoryMatcher,
            StoreRepository selectedStoreChanges, CollectStoreState tableNumberChanges, CartTotalsProvider cartMiniSummary,
            GetOrCreateCartUseCase createCartIfNotAvailable, Schedulers schedulersProvider,
            CompositeAnalyticsTracker compositeAnalyticsTracker, EmptyCartUseCase fetchCartUseCase,
            CartStateFetcher getCachedCart, GetCartUseCase refreshedCart, NumberFormat currencyFormat,
            OrderTypeMapper getOrdersOnChangePointViewActionUseCase, GlobalErrorHandler globalErrorHandler,
            HeaderTextMapper headerTextFactory) {
        // Arguments are positional, and several parameter names differ from their types
        // (fetchCartUseCase is an EmptyCartUseCase, getCachedCart a CartStateFetcher), so keep the
        // order matching OrdersViewModel's constructor. The entry is added only in this
        // subcomponent's map, so the ViewModel factory has to be resolved here to find it.
        return new OrdersViewModel(getMenu, getSortedActiveCategories, observeRecentOrderBanner, productCategoryMatcher,
                selectedStoreChanges, tableNumberChanges, cartMiniSummary, createCartIfNotAvailable, schedulersProvider,
                compositeAnalyticsTracker, fetchCartUseCase, getCachedCart, refreshedCart, currencyFormat,
                getOrdersOnChangePointViewActionUseCase, globalErrorHandler, headerTextFactory);
    }
}
