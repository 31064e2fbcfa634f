/*
 * Drives a product customisation screen. On creation it subscribes to the
 * ProductCustomisationStore payload stream for price, calorie and quantity updates, loads product
 * data for the given customisation input, and sends view analytics. A successful load of an
 * available product resolves the preselected options and passes them to the store through
 * setConfiguration; the store's payloads then come back through the init subscription. Option
 * picks and quantity taps go to the store, and addToCart takes the first payload the stream emits
 * and sends it to the cart use case. All Rx subscriptions share one CompositeDisposable, which is
 * disposed in onCleared.
 */
package app.productoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.cart.CustomisationMapper
import app.error.isNetworkFailure as isNetworkError
import app.counter.QuantityCounter
import app.customisation.CustomisationApiData
import app.customisation.CustomisationDto
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.LabelledOptionValues
import app.customisation.OptionValue
import app.customisation.Product
import errors2.GlobalError
import errors2.GlobalErrorHandler
import app.events.Event
import timber.log.Timber
import app.resources6.ResourceIdsSecondary
import app.schedulers.Schedulers
import app.support.addToCart as addToCartEvent
import app.support.totalCalories
import app.support.totalPrice
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.math.BigDecimal
import product.pricing.AddOrUpdateCartItem
import product.pricing.ConfigurableSelector
import product.pricing.MultipleExtrasResolver
import product.pricing.ProductCustomisationStore
import product.pricing.SingleExtrasResolver
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * customisationDto supplies the SKU, name, preselected options, quantity and update flag used
 * throughout. categoryName is used only to build the add-to-cart analytics event.
 */
class CustomisationViewModel(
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
        private val categoryName: String
) : ViewModel() {

    val error: LiveData<Event<Throwable>>
        get() = _error
    private val _error = MutableLiveData<Event<Throwable>>()

    val costaError: LiveData<Event<GlobalError>>
        get() = _costaError
    private val _costaError = MutableLiveData<Event<GlobalError>>()

    val networkError: LiveData<Event<Unit>>
        get() = _networkError
    private val _networkError = MutableLiveData<Event<Unit>>()

    val success: LiveData<Event<Unit>>
        get() = _success
    private val _success = MutableLiveData<Event<Unit>>()

    val loading: LiveData<Boolean>
        get() = _loading
    private val _loading = MutableLiveData<Boolean>()

    val buttonState: LiveData<ProgressButton.ButtonState>
        get() = _buttonState
    private val _buttonState = MutableLiveData<ProgressButton.ButtonState>()

    val hasSucceeded: LiveData<Boolean>
        get() = _hasSucceeded
    private val _hasSucceeded = MutableLiveData<Boolean>()

    val hasFailed: LiveData<Boolean>
        get() = _hasFailed
    private val _hasFailed = MutableLiveData<Boolean>()

    val productAvailable: LiveData<Boolean>
        get() = _productAvailable
    private val _productAvailable = MutableLiveData<Boolean>()


    val buttonLabelRes: LiveData<Int>
        get() = _buttonLabelRes
    private val _buttonLabelRes = MutableLiveData<Int>()


    val product: LiveData<Product>
        get() = _product
    private val _product = MutableLiveData<Product>()

    val productWithOptions: LiveData<ProductAndProductOptions>
        get() = _productWithOptions
    private val _productWithOptions = MutableLiveData<ProductAndProductOptions>()

    val calorieAmountWithNoExtras: LiveData<Pair<BigDecimal?, Boolean>>
        get() = _calorieAmountWithNoExtras
    private val _calorieAmountWithNoExtras = MutableLiveData<Pair<BigDecimal?, Boolean>>()

    val priceTotal: LiveData<BigDecimal>
        get() = _priceTotal
    private val _priceTotal = MutableLiveData<BigDecimal>()

    val totalCalories: LiveData<BigDecimal>
        get() = _totalCalories
    private val _totalCalories = MutableLiveData<BigDecimal>()

    val optionsSummary: LiveData<QuantityCounter.QuantityEvent>
        get() = _optionsSummary
    private val _optionsSummary = MutableLiveData<QuantityCounter.QuantityEvent>()

    private val compositeDisposable = CompositeDisposable()

    init {
        // Any new payload refreshes calories, price and quantity summary together. The no-extras
        // flag is true only when no extras of either kind are selected.
        compositeDisposable.add(configurationChange.payloads
                .subscribe({ payload ->
                    _calorieAmountWithNoExtras.value = Pair(payload.calorieAmount, payload.extraMultipleSelection.isNullOrEmpty() && payload.extraSingleSelection.isNullOrEmpty())
                    _priceTotal.value = payload.totalPrice()
                    _totalCalories.value = payload.totalCalories()
                    _optionsSummary.value = payload.quantityEvent
                }, {
                    Timber.e(it)
                    _error.value = Event(it)
                    _success.value = Event(Unit)
                }))

        // The payload subscription is registered before the load starts, so payloads produced
        // after setConfiguration reach the observers.
        loadCustomisation()
        compositeAnalyticsTracker.track(AnalyticsEvent.ViewItem(customisationDto.productSku))
        // The screen event variant depends on whether an existing cart item is being edited.
        trackScreenOpened(customisationDto.isUpdate)
    }

    /**
     * Sets hasFailed and hasSucceeded to opposite values, matching handleSuccess. productAvailable
     * is left untouched.
     */
    private fun handleError(error: Throwable) {
        Timber.d(error)

        with(_error) {
            value = Event(error)
        }
        with(_hasFailed) {
            value = true
        }
        with(_hasSucceeded) {
            value = false
        }
    }

    private fun handleSuccess(apiData: CustomisationApiData) {
        val product = apiData.product

        with(_hasFailed) {
            value = false
        }

        with(_hasSucceeded) {
            value = true
        }

        with(_product) {
            value = product
        }

            // For an unavailable product, populateSelections is skipped, so the store is never
            // configured and setConfiguration is not reached for it.
            if(product.isAvailable) {
                with(_productAvailable) {
                    value = true
                }
                populateSelections(apiData, product)
            } else {
                with(_productAvailable) {
                    value = false
                }
            }
    }


    /**
     * Called from doFinally in addToCart, so the button returns to enabled after success, error or
     * disposal alike.
     */
    private fun enableButton() {
        with(_buttonState) {
            value = ProgressButton.ButtonState.STATE_ENABLED
        }
    }

    /**
     * Called from doFinally in loadCustomisation, so loading is cleared whatever the outcome.
     */
    private fun hideLoading() {
        with(_loading) {
            value = false
        }
    }

    private fun trackScreenOpened(isUpdate: Boolean) {
        // The edit event carries only the name. The order event also passes the availability flag
        // from customisationDto, not from the loaded product.
        compositeAnalyticsTracker.track(if(isUpdate) ScreenState.EditProductDetails(customisationDto.productName) else ScreenState.OrderProductDetails(customisationDto.productName, customisationDto.isAvailable))
    }

    /**
     * Each resolver combines the product's option list with the matching preselections from
     * customisationDto. The label and option maps are posted before the store is configured with
     * the same three selections and the starting quantity.
     */
    private fun populateSelections(apiData: CustomisationApiData, product: Product) {
        val configurable = retrieveSelectedConfigurableOptionsUseCase.resolveConfigurableSelections(product.configurableOptions, customisationDto.selectedConfigurables)
        val extraSingle = retrieveSelectedExtraSingleOptionsUseCase.resolveSingleExtras(product.extraSingleOptions, customisationDto.selectedExtraSingles)
        val extraMultiple = retrieveSelectedExtraMultipleOptionsUseCase.resolveMultipleExtras(product.extraMultipleOptions, customisationDto.selectedExtraMultiples)
        with(_buttonLabelRes) {
            value = if(customisationDto.isUpdate) ResourceIdsSecondary.updateItemLabel else ResourceIdsSecondary.addItemLabel
        }
        with(_productWithOptions) {
            value = ProductAndProductOptions(product, configurable, extraSingle, extraMultiple)
        }
        configurationChange.setConfiguration(apiData, customisationDto.quantity, configurable, extraSingle, extraMultiple)
    }

    /**
     * The button shows loading on subscribe. firstOrError takes one payload, and fails if the
     * stream completes without emitting. The cart call runs on the io scheduler and returns to the
     * main thread. toSingleDefault passes the same payload on, so the success branch can build the
     * analytics event from it.
     */
    fun addToCart() {
        compositeDisposable.add(configurationChange.payloads
                .doOnSubscribe { with(_buttonState) { value = ProgressButton.ButtonState.STATE_LOADING } }
                .firstOrError()
                .flatMap { data ->
                    addItemOrUpdateCartUseCase.addOrUpdate(data)
                            .subscribeOn(schedulersProvider.io())
                            .observeOn(schedulersProvider.mainThread())
                            .toSingleDefault(data)
                }
                .doFinally { enableButton() }
                .subscribe({ data ->
                    with(_success) {
                        value = Event(Unit)
                    }
                    compositeAnalyticsTracker.track(data.addToCartEvent(categoryName))
                }, { error ->
                    Timber.e(error)
                    // The network check comes first, so a CostaException that also counts as a
                    // network failure goes to networkError. Anything else goes to the generic
                    // error stream.
                    when {
                        error.isNetworkError() -> _networkError.value = Event(Unit)
                        error is CostaException -> _costaError.value = Event(globalErrorHandler.toGlobalError(error))
                        else -> _error.value = Event(error)
                    }
                }))
    }

    /**
     * The updated quantity is not returned here; it reaches the UI through the payload stream's
     * quantityEvent.
     */
    fun decreaseQuantity() {
        configurationChange.resetQuantity()
    }

    fun increaseQuantity() {
        configurationChange.refreshQuantity()
    }

    /**
     * The runtime types of the option and the value together pick the store method. A configurable
     * option needs a ConfigurableOptionValue, and both extra kinds need an ExtraOptionValue. Any
     * other pairing throws; for example, an ExtraSingleOption with a ConfigurableOptionValue
     * throws IllegalStateException.
     */
    fun <K : LabelledOptionValues<V>, V : OptionValue> selectOption(option: K, optionValue: V) {
        when {
            option is ConfigurableOption && optionValue is ConfigurableOptionValue -> configurationChange.updateConfigurableOption(option to optionValue)
            option is ExtraSingleOption && optionValue is ExtraOptionValue -> configurationChange.updateExtraSingleOption(option to optionValue)
            option is ExtraMultipleOption && optionValue is ExtraOptionValue -> configurationChange.updateExtraMultipleOption(option to optionValue)
            else -> throw IllegalStateException("This selection is not supported")
        }
    }

    /**
     * Public so it can be invoked again after a failure. Each call adds a new subscription.
     * loading turns true when the subscription starts and false in doFinally.
     */
    fun loadCustomisation() {
        compositeDisposable.add(getCustomisationApiDataUseCase.execute(customisationDto)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnSubscribe { with(_loading) { value = true } }
                .doFinally { hideLoading() }
                .subscribe({ data -> handleSuccess(data) }, { error -> handleError(error) }))
    }

    /**
     * Holds the selections as resolved at load time. selectOption updates the store but does not
     * repost this value.
     */
    data class ProductAndProductOptions(
            val product: Product,
            val configurableSelectedOptions: Map<ConfigurableOption, ConfigurableOptionValue>,
            val extraSingleSelectedOptions: Map<ExtraSingleOption, ExtraOptionValue>,
            val extraMultipleOptions: Map<ExtraMultipleOption, Set<ExtraOptionValue>>
    )

    /**
     * Disposing cancels any pending load or cart request and ends the payload subscription, so no
     * LiveData is written after clearing.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
