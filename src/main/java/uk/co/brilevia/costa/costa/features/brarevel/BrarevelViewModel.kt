/*
 * Picks the flow's starting screen once, in init. Otherwise it only turns each step's call into a
 * fresh one-off Event on that step's own LiveData. The host observes navigationEvents for the
 * start and the three Unit streams for the steps after it. The view model keeps no state between
 * those steps.
 */
package uk.co.brilevia.costa.costa.features.brarevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.prefs.BrarevelOverviewStore
import app.events.Event
import app.resources6.ViewIds
import app.usecase.IsEnabledCheck
import javax.inject.Inject

/**
 * Click and serve's flow (BrarevelActivity): its first screen (the overview until a first click and serve
 * order is placed, its phase 2 form when that phase is on, else the store finder of click and serve
 * stores), then the store finder, the car's details and the menu, each step asked for by the screen before.
 */
class BrarevelViewModel @Inject constructor(
    showBrarevelOverviewStorage: BrarevelOverviewStore,
    isClickAndServePhase2EnabledUseCase: IsEnabledCheck
) : ViewModel() {

    private val mutableNavigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: LiveData<Event<NavigationEvent>> = mutableNavigationEvents

    private val mutableShowSetupStoreMessage = MutableLiveData<Event<Unit>>()
    val onShowSetupStoreMessage: LiveData<Event<Unit>> = mutableShowSetupStoreMessage

    private val mutableShowYourDetails = MutableLiveData<Event<Unit>>()
    val onShowYourDetails: LiveData<Event<Unit>> = mutableShowYourDetails

    private val mutableShowOrder = MutableLiveData<Event<Unit>>()
    val onShowOrder: LiveData<Event<Unit>> = mutableShowOrder

    init {
        // Set in the constructor, so an observer gets it as soon as it attaches. A view model kept
        // over a configuration change does not choose again.
        mutableNavigationEvents.value = Event(
            when {
                // Trace: a false isBrarevelOverviewShown gives SELECT_STORE, whatever the phase 2
                // check says. Only when the flag is true does the check choose between the two
                // overviews.
                !showBrarevelOverviewStorage.isBrarevelOverviewShown -> NavigationEvent.SELECT_STORE
                isClickAndServePhase2EnabledUseCase.execute() -> NavigationEvent.BRAREVEL_PHASE_2_OVERVIEW
                else -> NavigationEvent.BRAREVEL_OVERVIEW
            }
        )
    }

    fun onOverviewButtonClicked() {
        mutableShowSetupStoreMessage.value = Event(Unit)
    }

    fun onStoreSelected() {
        mutableShowYourDetails.value = Event(Unit)
    }

    fun setUpYourDetails() {
        mutableShowOrder.value = Event(Unit)
    }

    /** The flow's first screens, by their destination in brarevel_navigation. */
    enum class NavigationEvent(val fragmentId: Int) {
        SELECT_STORE(ViewIds.brarevelSelectStore),
        BRAREVEL_OVERVIEW(ViewIds.brarevelOverview),
        /**
         * Shares BRAREVEL_OVERVIEW's destination, so fragmentId alone cannot tell the two apart.
         */
        BRAREVEL_PHASE_2_OVERVIEW(ViewIds.brarevelOverview)
    }
}
