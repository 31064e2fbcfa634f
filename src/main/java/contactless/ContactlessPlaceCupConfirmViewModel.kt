/*
 * Fills four LiveData fields from the order once, then turns the two button taps into analytics
 * events plus navigation signals that the fragment observes. Making the drink emits the order
 * wrapped in an Event, and cancelling emits the menu fragment's id. Views get only the read-only
 * LiveData; the mutable holders stay private.
 */
package contactless

import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.resources6.ViewIds
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/**
 * The place-cup screen (ContactlessPlaceCupConfirmFragment) before a contactless order is sent: the
 * drink, what was chosen for it and its price. Making the drink goes on to the order; cancelling
 * starts again from the machine's menu.
 */
class ContactlessPlaceCupConfirmViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : ViewModel() {

    /**
     * Set once by setOrder and read by onAddCupClick. setOrder must run before that tap, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var order: ContactlessOrder

    private val title = MutableLiveData<String>()
    val titleText: LiveData<String> = title
    private val subtitle = MutableLiveData<String>()
    val subtitleText: LiveData<String> = subtitle
    /**
     * Holds the order's total price as a BigDecimal for the view to show.
     */
    private val description = MutableLiveData<BigDecimal>()
    val descriptionText: LiveData<BigDecimal> = description
    private val footer = MutableLiveData<String>()
    val footerText: LiveData<String> = footer

    private val fragmentId = MutableLiveData<Int>()
    val navigateToFragmentId: LiveData<Int> = fragmentId
    private val productAvailable = MutableLiveData<Event<ContactlessOrder>>()
    val navigateToProductAvailableFragmentAction: LiveData<Event<ContactlessOrder>> = productAvailable

    fun setOrder(order: ContactlessOrder) {
        // Later calls are ignored, so a recreated fragment that passes its order again neither
        // re-tracks the screen nor resets the fields.
        if (::order.isInitialized) return
        this.order = order
        compositeAnalyticsTracker.track(ScreenState.ExpressPlaceCup(order))
        title.value = order.selectedDrink.name
        subtitle.value = stringProvider.getString(ResourceIdsSecondary.contactlessPlaceCup)
        description.value = order.totalPrice
        // Joins every chosen value's label with joinToString's default ", " separator: values
        // labelled Large and Oat give "Large, Oat".
        footer.value = order.selectedOptions.values.joinToString { it.valueLabel }
    }

    fun onAddCupClick() {
        compositeAnalyticsTracker.track(AnalyticsEvent.ExpressPlaceCupMakeDrink)
        // Each tap wraps the same stored order in a new Event for the place-order navigation.
        productAvailable.value = Event(order)
    }

    fun onCancelClick() {
        compositeAnalyticsTracker.track(AnalyticsEvent.ExpressPlaceCupCancel)
        // The id is a plain value, not an Event, so LiveData keeps it and hands it to any observer
        // that starts later.
        fragmentId.value = ViewIds.contactlessMenuFragment
    }
}
