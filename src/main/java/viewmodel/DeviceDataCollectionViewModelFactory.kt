/*
 * ViewModelFactoryProvider is injected with the basket store, response mapper, schedulers and
 * analytics tracker. It pairs them with a page's HTML to make a factory. That factory's create
 * then builds the DeviceDataCollectionViewModel from the provider's members plus the HTML.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import app.basket.BasketAction
import app.basket.BasketState
import app.payment3.DeviceDataResponseMapper
import app.schedulers.Schedulers
import com.freeletics.coredux.Store
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionViewModel

/** Makes the device-data collection's view model for the page's HTML, over the basket's store. */
class DeviceDataCollectionViewModelFactory(
    private val provider: ViewModelFactoryProvider,
    private val html: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(provider) {
        // Any modelClass gets a DeviceDataCollectionViewModel, so this factory serves that one
        // view model only.
        DeviceDataCollectionViewModel(store, deviceDataResponseMapper, schedulers, analyticsTracker, html) as T
    }

    /** The factory of a page (DeviceDataCollectionFragment's injected member). */
    class ViewModelFactoryProvider @Inject constructor(
        val store: Store<BasketState, BasketAction>,
        val deviceDataResponseMapper: DeviceDataResponseMapper,
        val schedulers: Schedulers,
        val analyticsTracker: CompositeAnalyticsTracker,
    ) {
        /**
         * Each page's HTML gets its own factory, and all of them share this provider's
         * dependencies.
         */
        fun create(html: String) = DeviceDataCollectionViewModelFactory(this, html)
    }
}
