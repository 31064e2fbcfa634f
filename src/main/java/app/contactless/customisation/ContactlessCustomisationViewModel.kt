/*
 * Drives the contactless drink customisation screen. loadDrink maps a SelectedDrink to a product
 * and seeds the shared OptionSelection. showProductOptions then either posts the options and
 * listens for selection payloads, or posts an error for a product that can't be ordered. Each
 * payload refreshes calories, total cost and the availability flags; selectOption feeds choices
 * back into OptionSelection, and createOrder turns the latest payload into a ContactlessOrder.
 * loadDrink must run before showProductOptions or createOrder, because both read the lateinit
 * fields it sets.
 */
package app.contactless.customisation

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.contactless4.AuditIdBuilder
import customisation.ContactlessCustomisationProduct
import customisation.isMissingDescriptionBlank
import app.events.Event
import java.math.BigDecimal
import app.loyalty.inject.ContactlessOrderMapper
import app.loyalty.inject.SelectedDrinkMapper
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink
import io.reactivex.rxjava3.functions.Consumer

class ContactlessCustomisationViewModel @Inject constructor(
    private val contactlessConfigurationChanged: OptionSelection,
    private val contactlessProductMapper: SelectedDrinkMapper,
    private val getOptionNotAvailableTextUseCase: GetOptionNotAvailableTextUseCase,
    private val contactlessOrderMapper: ContactlessOrderMapper,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getAuditIdUseCase: AuditIdBuilder
) : ViewModel() {

    /**
     * Pairs the product's full option list with a copy of the current selection, and is posted
     * once each time the options are shown.
     */
    private val optionsState = MutableLiveData<Event<Pair<List<ExpressOption>, Map<ExpressOption, ExpressOptionValue>>>>()
    val optionsStateData: LiveData<Event<Pair<List<ExpressOption>, Map<ExpressOption, ExpressOptionValue>>>> =
        optionsState.distinctUntilChanged()

    private val errorMessage = MutableLiveData<Event<String>>()
    val errorMessageData: LiveData<Event<String>> = errorMessage.distinctUntilChanged()

    private val allOptionsAvailable = MutableLiveData<Event<Boolean>>()
    val allOptionsAvailableData: LiveData<Event<Boolean>> = allOptionsAvailable.distinctUntilChanged()

    private val headerText = MutableLiveData<Event<String>>()
    val headerTextData: LiveData<Event<String>> = headerText.distinctUntilChanged()

    private val titleText = MutableLiveData<Event<String>>()
    val titleTextData: LiveData<Event<String>> = titleText.distinctUntilChanged()

    private val subtitleText = MutableLiveData<Event<String>>()
    val subtitleTextData: LiveData<Event<String>> = subtitleText.distinctUntilChanged()

    private val totalCost = MutableLiveData<Event<BigDecimal>>()
    val totalCostData: LiveData<Event<BigDecimal>> = totalCost.distinctUntilChanged()

    private val hasUnavailableOptions = MutableLiveData<Event<Boolean>>()
    val hasUnavailableOptionsData: LiveData<Event<Boolean>> = hasUnavailableOptions.distinctUntilChanged()

    /**
     * Holds the title and subtitle resource ids that describe the first unavailable option type.
     */
    private val optionLabel = MutableLiveData<Event<Pair<Int, Int>>>()
    val optionLabelData: LiveData<Event<Pair<Int, Int>>> = optionLabel.distinctUntilChanged()

    /**
     * Receives the order built by createOrder and is exposed only through getOrderData.
     */
    private val orderData = MutableLiveData<Event<ContactlessOrder>>()
    private val orderDataSource: LiveData<Event<ContactlessOrder>> = orderData.distinctUntilChanged()

    /**
     * The first value is the calories for the current audit id, or null. The second is true only
     * when that value is non-null and not equal to zero.
     */
    private val calorieInfo = MutableLiveData<Pair<BigDecimal?, Boolean>>()
    val calorieInfoData = calorieInfo as LiveData<Pair<BigDecimal?, Boolean>>

    /**
     * Holds the payload subscription and any order request, and is cleared at the start of
     * showProductOptions and in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both fields are set by loadDrink, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: ContactlessCustomisationProduct
    private lateinit var selectedDrink: SelectedDrink

    /**
     * A null description or image URL is posted as an empty string, and the image URL goes out on
     * the header stream.
     */
    private fun postProductDetails(product: ContactlessCustomisationProduct) {
        titleText.postValue(Event(product.name))
        subtitleText.postValue(Event(product.description.orEmpty()))
        headerText.postValue(Event(product.imageUrl.orEmpty()))
    }

    private fun postProductWithSelection(
        product: ContactlessCustomisationProduct,
        selection: Map<ExpressOption, ExpressOptionValue>
    ) {
        postProductDetails(product)
        optionsState.postValue(Event(product.options to selection))
    }

    private fun postUnavailableProduct(product: ContactlessCustomisationProduct) {
        postProductDetails(product)
        // requireNotNull throws IllegalArgumentException if missingDescription is null on this
        // path.
        errorMessage.postValue(Event(requireNotNull(product.missingDescription)))
    }

    private fun postCalories(auditId: String) {
        // Looks up calories by audit id in the machine config, so both a null calories map and an
        // absent key give null.
        val calories =
            selectedDrink.expressMachine.config.calories
                ?.get(auditId)

        calorieInfo.postValue(calories to (calories?.let { it != BigDecimal.ZERO } ?: false))
    }

    fun showProductOptions() {
        // Clearing first drops any earlier payload subscription, so calling this again does not
        // stack listeners. It also cancels a createOrder that has not yet completed.
        disposables.clear()
        // When isMissingDescriptionBlank is true the options are shown; otherwise the missing
        // description is posted as an error.
        if (product.isMissingDescriptionBlank) {
            // Refresh calories, cost and availability whenever the selection changes
            disposables.add(contactlessConfigurationChanged.getPayloads().subscribe({ payload ->
                postCalories(
                    getAuditIdUseCase.buildAuditId(
                        selectedDrink.expressDrink.auditIdTemplate,
                        payload.selection,
                        selectedDrink.expressDrink.fixedFlavourId
                    )
                )
                totalCost.postValue(Event(payload.totalCost))
                // For example, if only the sugar value is unavailable the list is [SUGAR]. Both
                // flags flip, and the label gets the sugar title and subtitle ids; only the first
                // unavailable type is ever labelled.
                if (payload.unavailableOptionTypes.isEmpty()) {
                    allOptionsAvailable.postValue(Event(true))
                    hasUnavailableOptions.postValue(Event(false))
                } else {
                    allOptionsAvailable.postValue(Event(false))
                    hasUnavailableOptions.postValue(Event(true))
                    // getTextResourceIds throws for any type other than SUGAR or FLAVOUR. RxJava
                    // routes an exception thrown here to ProductErrorLogger and ends this
                    // subscription.
                    optionLabel.postValue(
                        Event(getOptionNotAvailableTextUseCase.getTextResourceIds(payload.unavailableOptionTypes.first()))
                    )
                }
            }, ProductErrorLogger))
            // The subject is a BehaviorSubject, so the subscription above has already received the
            // latest payload. This line adds the option list with a copy of the current selection.
            postProductWithSelection(product, contactlessConfigurationChanged.getSelection())
        } else {
            postUnavailableProduct(product)
        }
    }

    fun getOrderData() = orderDataSource

    /**
     * Each choice publishes a new payload, which the subscription from showProductOptions turns
     * into fresh cost, calorie and availability values.
     */
    fun selectOption(option: ExpressOption, optionValue: ExpressOptionValue) {
        contactlessConfigurationChanged.updateSelection(option to optionValue)
    }

    /**
     * Tracks the screen view first, then stores the drink and maps it to a product. It then resets
     * the selection to the product's default values, and that reset publishes the first payload.
     */
    fun loadDrink(selectedDrink: SelectedDrink) {
        val missingDescription = selectedDrink.expressDrink.missingDescription

        compositeAnalyticsTracker.trackScreen(
            ScreenState.ContactlessExpressCustomisation(
                selectedDrink.expressMachine.id,
                selectedDrink.expressMachine.siteId,
                selectedDrink.expressDrink.id,
                selectedDrink.expressDrink.auditIdTemplate,
                selectedDrink.expressDrink.isAvailable,
                missingDescription.orEmpty()
            )
        )
        this.selectedDrink = selectedDrink
        product = contactlessProductMapper.map(selectedDrink)
        contactlessConfigurationChanged.updateOptions(product.options)
    }

    fun createOrder() {
        // firstOrError takes the payload the BehaviorSubject currently holds. If none has been
        // published yet, it waits for the next one.
        disposables.add(contactlessConfigurationChanged.getPayloads().firstOrError().map {
            contactlessOrderMapper.toContactlessOrder(it to selectedDrink)
        }.subscribe(
            {
                orderData.postValue(Event(it))
                compositeAnalyticsTracker.track(AnalyticsEvent.ContactlessCustomisedProduct(it))
            },
            OrderErrorLogger
        ))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Logs errors from the payload subscription with Timber; OrderErrorLogger does the same for
     * createOrder.
     */
    private object ProductErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = timber.log.Timber.e(throwable)
    }

    private object OrderErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = timber.log.Timber.e(throwable)
    }
}
