/*
 * Builds CollectRewardsViewModel from a tracker, use cases, an error handler and the channel sets
 * chosen when the screen is opened. The activity gets an instance from
 * CollectRewardsViewModelFactoryCreator.createFor using the sets in its intent, then hands it to
 * the viewModels delegate, which calls create.
 */
package uk.co.brilevia.costa.costa.features.offers.collect

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import app.offers.collect.CollectFlowOffersHelper
import app.offers.collect.CollectRewardsViewModel
import app.offers.collect.GetCollectOffersUseCase
import app.offers.collect.GetSelectedVouchersFromYourOffersItemsUseCase
import errors2.GlobalErrorHandler
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.offers.usecase.GetSelectedOffersUseCase

class CollectRewardsViewModelFactory(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getCollectOffersUseCase: GetCollectOffersUseCase,
    private val collectFlowOffersHelper: Lazy<CollectFlowOffersHelper>,
    private val voucherItemSelectionUseCase: GetSelectedOffersUseCase,
    private val getSelectedVouchersFromYourOffersItemsUseCase: Lazy<GetSelectedVouchersFromYourOffersItemsUseCase>,
    private val channels: Set<OfferChoice>,
    private val subChannels: Set<ChannelType>,
    private val globalErrorHandler: GlobalErrorHandler,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Lets a caller supply the channel sets at runtime while the other constructor arguments are
     * provided elsewhere.
     */
    fun interface CollectRewardsViewModelFactoryCreator {
        fun createFor(channels: Set<OfferChoice>, subChannels: Set<ChannelType>): CollectRewardsViewModelFactory
    }

    /**
     * modelClass is ignored and the result is cast to T without a check, so asking for any other
     * class returns an object of the wrong type. The Lazy dependencies are wrapped in lambdas, so
     * get() runs only when the view model calls them.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CollectRewardsViewModel(
            compositeAnalyticsTracker,
            getCollectOffersUseCase,
            { collectFlowOffersHelper.get() },
            voucherItemSelectionUseCase,
            { getSelectedVouchersFromYourOffersItemsUseCase.get() },
            channels,
            subChannels,
            globalErrorHandler
        ) as T
    }
}
