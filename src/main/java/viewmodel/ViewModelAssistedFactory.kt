/*
 * Dagger builds this factory through the nested AssistedFactory. The graph supplies the shared
 * dependencies, and the caller passes isLastOrder, placedOrder and referrer to Factory.create.
 * create then hands everything to PlacedOrderViewModel's constructor in that constructor's order,
 * so a change to those parameters needs a matching change here. Three dependencies arrive as
 * dagger.Lazy and are passed on unresolved, so their instances are built only when first got.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import app.cart2.GetOrderUseCase
import app.cart2.OrderCacheUseCase
import app.cart2.ReorderFromLastOrderUseCase
import app.commerce.error.CommerceErrorMapper
import app.di.prefs.UserSessionStore
import app.onboarding.OnboardingFactory
import app.orderdetails.OrderInformationMapper
import app.orderdetails.RetryPendingOrderUseCase
import app.orderdetails.SubLocationLabelFormatter
import app.resources2.StringProvider
import app.schedulers.Schedulers
import app.storage.ClickAndServeStorage
import app.usecase.IsEnabledCheck
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errors2.GlobalErrorHandler
import reviewprompt.PlacedOrderReviewFilter
import uk.co.brilevia.costa.costa.features.placedorder.OrderFooterStateMapper
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderViewModel
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The placed-order screen's view-model factory: holds PlacedOrderViewModel's dependencies, and the
 * order, whether it is the last one placed and the referrer, which the screen's intent gives.
 */
class ViewModelAssistedFactory @AssistedInject constructor(
    private val localStorage: UserSessionStore,
    private val reorderUseCase: ReorderFromLastOrderUseCase,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val placedOrderInformationMapper: OrderInformationMapper,
    private val footerStateMapper: OrderFooterStateMapper,
    private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck,
    private val checkInForOrderUseCase: dagger.Lazy<GetOrderUseCase>,
    private val checkInErrorMapper: dagger.Lazy<CommerceErrorMapper>,
    private val stringProvider: StringProvider,
    private val subLocationLabelFormatter: dagger.Lazy<SubLocationLabelFormatter>,
    private val globalErrorHandler: GlobalErrorHandler,
    private val clickAndServeStorage: ClickAndServeStorage,
    private val onboardingFactory: OnboardingFactory,
    private val orderCacheUseCase: OrderCacheUseCase,
    private val retryPendingOrderUseCase: RetryPendingOrderUseCase,
    private val reviewFilter: PlacedOrderReviewFilter,
    @Assisted private val isLastOrder: Boolean,
    @Assisted private val placedOrder: PlacedOrder,
    @Assisted private val referrer: String
) : ViewModelProvider.NewInstanceFactory() {

    @AssistedFactory
    interface Factory {
        fun create(isLastOrder: Boolean, placedOrder: PlacedOrder, referrer: String): ViewModelAssistedFactory
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PlacedOrderViewModel(
            localStorage, reorderUseCase, schedulersProvider, compositeAnalyticsTracker, isLastOrder,
            placedOrderInformationMapper, footerStateMapper, isClickAndServePhase2EnabledUseCase,
            checkInForOrderUseCase, checkInErrorMapper, stringProvider, subLocationLabelFormatter,
            globalErrorHandler, clickAndServeStorage, onboardingFactory, placedOrder, orderCacheUseCase,
            retryPendingOrderUseCase, referrer, reviewFilter
        ) as T
}
