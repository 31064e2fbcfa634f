/*
 * Backs the contactless express menu screen: it loads the machine's name and menu, holds the
 * machine, and turns taps on menu rows into one-shot events that the screen observes.
 * fetchExpressMachinesNameAndMenu must succeed before drink or reorder taps are handled, because
 * it stores the machine data those taps need. Results from the coroutine are published with
 * postValue. Click handlers set values directly, so they must run on the main thread. Load
 * failures reach the screen as ContactlessError events, and a failed reorder arrives as an
 * exception event.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import javax.inject.Inject
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import contactless.CartMapper
import app.contactless.GetContactlessTokenUseCase
import factory.ErrorCodeMapper
import app.events.Event
import app.contactless.express.GetContactlessMenuUseCase as GetExpressMenuUseCase
import app.contactless.express.SendMachineHoldCommandUseCase
import kotlinx.coroutines.launch
import logging.Logger
import app.contactless2.ContactlessHelper
import app.resources6.ResourceIdsSecondary
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.RetryDestination
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2

class ContactlessMenuViewModel @Inject constructor(
    private val getContactlessMenuUseCase: GetExpressMenuUseCase,
    private val sendMachineHoldCommandUseCase: SendMachineHoldCommandUseCase,
    private val drinkItemToSelectedDrinkMapper: ContactlessHelper,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getContactlessTokenUseCase: GetContactlessTokenUseCase,
    private val getContactlessReorderDataUseCase: dagger.Lazy<CartMapper>,
) : ViewModel() {
    /**
     * Set only after a successful fetch. A drink or reorder tap that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expressMachineData: ExpressMachineData

    private val _menuItems = MutableLiveData<List<MenuItem2>>()
    val menuItems: LiveData<List<MenuItem2>> = _menuItems

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _selectedDrinkEvent = MutableLiveData<Event<SelectedDrink>>()
    val selectedDrinkEvent: LiveData<Event<SelectedDrink>> = _selectedDrinkEvent

    private val _resourceEvent = MutableLiveData<Event<Int>>()
    val resourceEvent: LiveData<Event<Int>> = _resourceEvent

    private val _loadingState = MutableLiveData<Unit>()
    val loading: LiveData<Unit> = _loadingState

    private val _fetchCompleted = MutableLiveData<Unit>()
    val fetchCompleted: LiveData<Unit> = _fetchCompleted

    private val _errorEvent = MutableLiveData<Event<ContactlessError>>()
    val errorEvent: LiveData<Event<ContactlessError>> = _errorEvent

    private val _exceptionEvent = MutableLiveData<Event<Throwable>>()
    val exceptionEvent: LiveData<Event<Throwable>> = _exceptionEvent

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    private val _order = MutableLiveData<Event<ContactlessOrder>>()
    /**
     * Consecutive equal values are dropped before observers see them, so the equality defined by
     * Event decides whether a repeated order is delivered.
     */
    val order: LiveData<Event<ContactlessOrder>> = _order.distinctUntilChanged()

    init {
        compositeAnalyticsTracker.track(ScreenState.ExpressMenu)
    }

    fun fetchExpressMachinesNameAndMenu() {
        // The token is read before launching, so the coroutine uses the value current at call
        // time.
        val token = getContactlessTokenUseCase.getToken()

        viewModelScope.launch {
            try {
                _loadingState.postValue(Unit)

                val (displayName, menuItems, expressMachine) = getContactlessMenuUseCase.execute(
                    token
                )

                // An offline machine ends the fetch here: no hold command is sent and no menu is
                // shown.
                if (!expressMachine.machine.isOnline) {
                    compositeAnalyticsTracker.track(
                        ScreenState.ExpressMachineOffline(
                            expressMachine.machine.id,
                            expressMachine.machine.siteId
                        )
                    )
                    _errorEvent.postValue(Event(ContactlessError.UnsupportedError))
                    // Posted here because the return skips the post at the end, so each fetch
                    // still reports completion exactly once.
                    _fetchCompleted.postValue(Unit)
                    return@launch
                }

                // Falls back to the caller's token when the machine has none. If this throws, the
                // catch below runs, and the menu, subtitle and machine data stay unset.
                sendMachineHoldCommandUseCase.execute(expressMachine.machine.token ?: token)

                _subtitle.postValue(displayName)
                _menuItems.postValue(menuItems)
                // Stored only after the hold command succeeds, which makes the machine data
                // available to later taps.
                expressMachineData = expressMachine

                compositeAnalyticsTracker.track(
                    ScreenState.ExpressMenuLoaded(
                        menuItems to expressMachine
                    )
                )
            } catch (e: Exception) {
                Logger.error(e, "Failed to get the Contactless Express Menu")
                // Any exception from loading or holding lands here. It is logged, tracked with a
                // mapped error code, and turned into a network error that carries the menu-load
                // message.
                compositeAnalyticsTracker.track(ScreenState.ExpressMenuError(ErrorCodeMapper.mapExceptionToCode(e)))
                _errorEvent.postValue(
                    Event(
                        ContactlessError.NetworkError(
                            e,
                            RetryDestination.DismissDestination.instance,
                            ResourceIdsSecondary.menuLoadError
                        )
                    )
                )
            }

            // Posted once fetching has finished, whatever the outcome
            _fetchCompleted.postValue(Unit)
        }
    }

    fun onMenuItemClicked(menuItem: MenuItem2) {
        if (menuItem is MenuItem2.DrinkItem) {
            // Combines the tapped drink's id with the stored machine data to build the drink that
            // is passed on to customisation.
            _selectedDrinkEvent.value = Event(
                drinkItemToSelectedDrinkMapper.toSelectedDrink(
                    menuItem.id to expressMachineData
                )
            )
        } else if (menuItem is MenuItem2.FooterItem) {
            // The footer only asks the screen to show the default message resource.
            _resourceEvent.value = Event(defaultMessageRes)
        } else if (menuItem is MenuItem2.LastOrderedDrinkItem) {
            // Building the reorder can throw IllegalStateException, which is posted as an exception event
            try {
                // Dagger's Lazy creates the mapper on the first reorder tap and reuses it after
                // that.
                val contactlessReorderData = getContactlessReorderDataUseCase.get()
                val order = contactlessReorderData.toOrder(expressMachineData)
                // Tracking happens only after the order is built, so a failed reorder sends no tap
                // event.
                compositeAnalyticsTracker.trackEvent(
                    AnalyticsEvent.OtreReorderTap(menuItem.describeCustomisation())
                )
                _order.value = Event(order)
            } catch (e: IllegalStateException) {
                _exceptionEvent.value = Event(e)
            }
        } else {
            // Any other MenuItem2 subtype is not expected here, so the call fails fast.
            throw IllegalArgumentException("Unknown menu item, click is not handled")
        }
    }

    fun resetCount() {
        _count.value = defaultMessageRes
    }

    private companion object {
        private val defaultMessageRes: Int = ResourceIdsSecondary.defaultMessage
    }
}
