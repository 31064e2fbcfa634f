/*
 * A Dagger module that builds two view models by hand from the same order-history, in-flight
 * filter and mapper bindings, and enters each into a ViewModel map keyed by its class. The
 * banner's view model also takes a StringProvider; the selection sheet's does not.
 */
package app.di.dashboard;

import androidx.lifecycle.ViewModel;

import app.cart2.OrderCacheUseCase;
import app.di.pay.OrderInFlightMapper;
import app.orders.banner.MultipleOrderSelectionBottomSheetViewModel;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.vouchers.ActiveOrderFilter;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.OrderInFlightBannerViewModel;

/**
 * The dashboard's in-flight order banner and its order selection sheet (their injectors' module):
 * their view models, entered into the view-model map of each one's own component.
 */
@Module
public abstract class OrderBannerScreenModule {

    @Provides
    @IntoMap
    @ClassKey(OrderInFlightBannerViewModel.class)
    static ViewModel provideOrderInFlightBannerViewModel(OrderCacheUseCase observeOrderHistoryUseCase,
            ActiveOrderFilter getInFlightOrdersToShowUseCase, OrderInFlightMapper placedOrderToOrderItemMapper,
            StringProvider stringProvider, Schedulers schedulersProvider) {
        // Constructed with new, so the view-model class needs no @Inject constructor; Dagger runs
        // this method each time this map entry is resolved.
        return new OrderInFlightBannerViewModel(observeOrderHistoryUseCase, getInFlightOrdersToShowUseCase,
                placedOrderToOrderItemMapper, stringProvider, schedulersProvider);
    }

    @Provides
    @IntoMap
    @ClassKey(MultipleOrderSelectionBottomSheetViewModel.class)
    static ViewModel provideMultipleOrderSelectionBottomSheetViewModel(OrderCacheUseCase observeOrderHistoryUseCase,
            ActiveOrderFilter getInFlightOrdersToShowUseCase, OrderInFlightMapper placedOrderToOrderItemMapper,
            Schedulers schedulersProvider) {
        // Takes the same inputs as the banner minus the StringProvider. Because nothing here is
        // scoped, the two view models share instances of their inputs only if those bindings are
        // scoped themselves.
        return new MultipleOrderSelectionBottomSheetViewModel(observeOrderHistoryUseCase, getInFlightOrdersToShowUseCase,
                placedOrderToOrderItemMapper, schedulersProvider);
    }
}
