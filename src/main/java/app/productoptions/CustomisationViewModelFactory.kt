/*
 * Builds CustomisationViewModel instances for the ViewModelProvider machinery. The factory holds
 * the nine collaborators the view model needs, plus the per-screen customisation data and category
 * name. create passes all eleven into the view model constructor in the same order.
 */
package app.productoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import app.cart.CustomisationMapper
import app.customisation.CustomisationDto
import errors2.GlobalErrorHandler
import app.schedulers.Schedulers
import product.pricing.AddOrUpdateCartItem
import product.pricing.ConfigurableSelector
import product.pricing.MultipleExtrasResolver
import product.pricing.ProductCustomisationStore
import product.pricing.SingleExtrasResolver

class CustomisationViewModelFactory(
    private val getCustomisationApiDataUseCase: CustomisationMapper,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val schedulersProvider: Schedulers,
    private val globalErrorHandler: GlobalErrorHandler,
    private val addItemOrUpdateCartUseCase: AddOrUpdateCartItem,
    private val retrieveSelectedConfigurableOptionsUseCase: ConfigurableSelector,
    private val retrieveSelectedExtraSingleOptionsUseCase: SingleExtrasResolver,
    private val retrieveSelectedExtraMultipleOptionsUseCase: MultipleExtrasResolver,
    private val configurationChange: ProductCustomisationStore,
    private val customisationDto: CustomisationDto,
    private val categoryName: String,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass and always returns a new CustomisationViewModel. The cast to T is
     * not checked at runtime here, so a request for any other ViewModel type fails only later,
     * where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {

        return CustomisationViewModel(
            getCustomisationApiDataUseCase,
            compositeAnalyticsTracker,
            schedulersProvider,
            globalErrorHandler,
            addItemOrUpdateCartUseCase,
            retrieveSelectedConfigurableOptionsUseCase,
            retrieveSelectedExtraSingleOptionsUseCase,
            retrieveSelectedExtraMultipleOptionsUseCase,
            configurationChange,
            customisationDto,
            categoryName
        ) as T
    }


    interface AssistedFactory {
        /**
         * Takes only the two per-screen values, so whatever implements it must supply the other
         * nine constructor arguments.
         */
        fun create(
            customisationDto: CustomisationDto,
            categoryName: String,
        ): CustomisationViewModelFactory
    }
}
