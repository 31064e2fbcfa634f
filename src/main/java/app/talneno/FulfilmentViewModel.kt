/*
 * A ViewModel that turns basket store states into LiveData for a fulfilment screen, and turns a
 * continue click into one of three events. It subscribes to the store in init and unsubscribes in
 * onCleared. Each state the store pushes arrives through invoke, which updates the store name,
 * collect-only flag, preorder flag, info text and icon. invoke then caches the state in
 * currentState. onContinueClicked reads only that cached state, so its choice reflects the last
 * state received. Before any state arrives, it falls through to a COLLECT_ONLY selection with no
 * time slot.
 */
package app.talneno

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.hasCsd
import app.basket.isNotLockedAndNotLoading
import app.basket.selectedFulfilmentMethod
import app.events.Event
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.usecase.IsVisibleCheck
import timber.log.Timber
import com.freeletics.coredux.Store
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class FulfilmentViewModel(
    private val store: Store<BasketState, BasketAction>,
    private val stringProvider: StringProvider,
    private val isCollectPreorderEnabledUseCase: IsVisibleCheck,
    private val getOrderStoreNameUseCase: GetOrderStoreNameUseCase
) : ViewModel(), (BasketState) -> Unit {

    /**
     * The last state passed to invoke. It is assigned at the end of invoke and read by
     * onContinueClicked and updateSelectionType.
     */
    private var currentState: BasketState? = null

    private val mutableStoreName = MutableLiveData<String>()
    /**
     * Observers get a new value only when it differs from the previous one by equals. iconRes has
     * no such filter, so a repeated icon is emitted again.
     */
    val storeName: LiveData<String> = Transformations.distinctUntilChanged(mutableStoreName)

    private val mutableIconRes = MutableLiveData<Int>()
    val iconRes: LiveData<Int> = mutableIconRes

    private val mutableInfoText = MutableLiveData<String>()
    val infoText: LiveData<String> = Transformations.distinctUntilChanged(mutableInfoText)

    private val mutableCollectOnly = MutableLiveData<Boolean>()
    val collectOnly: LiveData<Boolean> = Transformations.distinctUntilChanged(mutableCollectOnly)

    /**
     * The pair holds the selection type and whether the cached state has a time slot selected.
     */
    private val mutableSelectionType = MutableLiveData<Event<Pair<SelectionType, Boolean>>>()
    val selectionType: LiveData<Event<Pair<SelectionType, Boolean>>> = mutableSelectionType

    private val mutableReadyEvent = MutableLiveData<Event<Unit>>()
    val readyEvent: LiveData<Event<Unit>> = mutableReadyEvent

    private val mutableShowCollectEvent = MutableLiveData<Event<Unit>>()
    val showCollectEvent: LiveData<Event<Unit>> = mutableShowCollectEvent

    private val mutablePreorderEnabled = MutableLiveData<Boolean>()
    val preorderEnabled: LiveData<Boolean>
        get() = mutablePreorderEnabled

    init {
        // The ViewModel is itself the subscriber, because it implements (BasketState) -> Unit, so
        // the store delivers states to invoke.
        store.subscribe(this)
    }

    override fun onCleared() {
        // This pairs with the subscribe in init, so states stop reaching this ViewModel once it is
        // cleared.
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * The checks run in a fixed order: OTT, then CSD, then selection. A state that is both OTT and
     * CSD emits only the collect event.
     */
    fun onContinueClicked() {
        when {
            currentState?.isOtt == true -> {
                emitCollectEvent()
            }
            currentState.hasCsd() -> {
                emitReadyEvent()
            }
            else -> {
                updateSelectionType()
            }
        }
    }

    private fun emitReadyEvent() {
        mutableReadyEvent.value = Event(Unit)
    }

    private fun updateSelectionType() {
        val timeSelected = currentState?.selectedTimeSlot != null
        // Brarevel maps to BRAREVEL_ONLY. Anything else maps to COLLECT_ONLY, including a null
        // method or no cached state. For example, TakeAway with a time slot set emits
        // (COLLECT_ONLY, true).
        val selectionType = when (currentState?.selectedFulfilmentMethod()) {
            is BasketState.FulfilmentMethod.Brarevel -> SelectionType.BRAREVEL_ONLY
            else -> SelectionType.COLLECT_ONLY
        }
        mutableSelectionType.value = Event(selectionType to timeSelected)
    }

    private fun emitCollectEvent() {
        mutableShowCollectEvent.value = Event(Unit)
    }

    private fun handlePreorderState() {
        // When execute returns true, preorder is set false and the info text is left unchanged.
        // Otherwise preorder is true and the collect preorder message is shown.
        if (isCollectPreorderEnabledUseCase.execute()) {
            setPreorderEnabled(false)
        } else {
            setPreorderEnabled(true)
            showPreorderMessage()
        }
    }

    private fun showPreorderMessage() {
        // The string resource is formatted with the two arguments 5 and 8.
        mutableInfoText.value = stringProvider.getString(ResourceIdsSecondary.collectPreorderInfo, 5, 8)
    }

    private fun setPreorderEnabled(enabled: Boolean) {
        mutablePreorderEnabled.value = enabled
    }

    /**
     * The store name and collect-only flag update for every state before the fulfilment branch
     * runs. EatIn only clears the preorder flag and keeps whatever info text was last set.
     */
    override fun invoke(newState: BasketState) {
        mutableStoreName.value = getOrderStoreNameUseCase.execute(newState)
        // collectOnly carries the result of isNotLockedAndNotLoading directly.
        mutableCollectOnly.value = newState.isNotLockedAndNotLoading()
        when (newState.selectedFulfilmentMethod()) {
            is BasketState.FulfilmentMethod.TakeAway -> {
                handlePreorderState()
            }
            is BasketState.FulfilmentMethod.EatIn -> {
                setPreorderEnabled(false)
            }
            is BasketState.FulfilmentMethod.Brarevel -> {
                setPreorderEnabled(true)
                mutableInfoText.value = stringProvider.getString(ResourceIdsSecondary.brarevelInfo)
            }
            // A null method only logs, leaving the preorder flag and info text as they were.
            null -> Timber.d("Unsupported fulfilment state ${newState.selectedFulfilmentMethod()}")
        }
        // The icon follows the same OTT-then-CSD precedence as onContinueClicked.
        mutableIconRes.value = when {
            newState.isOtt -> ResourceIdsSecondary.ottIcon
            newState.hasCsd() -> ResourceIdsSecondary.csdIcon
            else -> ResourceIdsSecondary.defaultIcon
        }
        currentState = newState
    }
}
