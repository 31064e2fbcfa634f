/*
 * Exposes the basket store's selected fulfilment method as LiveData for a screen. On construction
 * it subscribes to the Store. Each new BasketState goes through onStateChanged, which sets the
 * title, the delivery-time flag and the proceed flag, and then caches the state.
 * emitSelectedMethod reads that cached state, so at least one state must have arrived first; it
 * then sends the method as a one-shot Event on either preorderMethod or selectedMethod, depending
 * on the IsVisibleCheck flag. onCleared removes the subscription.
 */
package app.di.fulfilment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.isNotLockedAndNotLoading
import app.basket.selectedFulfilmentMethod
import app.events.Event
import com.freeletics.coredux.Store
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.text2.TextSupplier
import app.usecase.IsVisibleCheck
import basket.BasketValidator

class FulfilmentMethodViewModel(
        private val store: Store<BasketState, BasketAction>,
        private val getFirstNameUseCase: TextSupplier,
        private val stringProvider: StringProvider,
        private val getTakeAwayFulfilmentTitleUseCase: TakeAwayFulfilmentTitleUseCase,
        private val isCollectPreorderEnabledUseCase: IsVisibleCheck
) : ViewModel(), (BasketState) -> Unit {

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableShowDeliveryTime = MutableLiveData<Boolean>()
    val showDeliveryTime: LiveData<Boolean> = mutableShowDeliveryTime

    private val mutableSubtitle = MutableLiveData<String>()

    val subtitle: LiveData<String> = mutableSubtitle

    private val mutableUnavailableMessage = MutableLiveData<String>()
    val unavailableMessage: LiveData<String> = mutableUnavailableMessage

    private val mutableSelectedMethod = MutableLiveData<Event<BasketState.FulfilmentMethod>>()
    val selectedMethod: LiveData<Event<BasketState.FulfilmentMethod>> = mutableSelectedMethod

    private val mutableCanProceed = MutableLiveData<Boolean>()
    val canProceed: LiveData<Boolean> = mutableCanProceed

    private val mutablePreorderMethod = MutableLiveData<Event<BasketState.FulfilmentMethod>>()
    val preorderMethod: LiveData<Event<BasketState.FulfilmentMethod>> = mutablePreorderMethod

    /**
     * Last state seen by onStateChanged; it stays null until the store delivers a state.
     */
    private var currentState: BasketState? = null

    init {
        // The init block runs after the LiveData fields above it are initialised, so they already
        // exist when a state is delivered.
        store.subscribe(this)
    }

    fun emitSelectedMethod() {
        // This is null before any state arrives, and the next line then throws
        // IllegalArgumentException.
        val selectedFulfilmentMethod = currentState?.selectedFulfilmentMethod()
        requireNotNull(selectedFulfilmentMethod) { "selectedFulfilmentMethod must not be null" }

        // With the flag on, only preorderMethod fires and selectedMethod is left unchanged, so
        // each call updates exactly one of the two.
        if (isCollectPreorderEnabledUseCase.execute()) {
            mutablePreorderMethod.value = Event(selectedFulfilmentMethod)
            return
        }

        mutableSelectedMethod.value = Event(selectedFulfilmentMethod)
    }

    override fun invoke(newState: BasketState) {
        onStateChanged(newState)
    }

    override fun onCleared() {
        // Unsubscribing here stops the store from delivering states to this view model once it has
        // been cleared.
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * Subtitle and unavailable message are only written in the Brarevel branch, so they keep their
     * last values when another method is selected.
     */
    fun onStateChanged(newState: BasketState) = with(newState.selectedFulfilmentMethod()) {
        // Any method other than EatIn and Brarevel falls into else and gets a title built from the
        // state's selected time slot.
        when (this) {
            is BasketState.FulfilmentMethod.EatIn -> {
                mutableTitle.value = stringProvider[ResourceIdsSecondary.eatInTitle]
            }
            is BasketState.FulfilmentMethod.Brarevel -> {
                mutableTitle.value = stringProvider[ResourceIdsSecondary.brarevelTitle]
                // A basket missing its vehicle details sets the unavailable message and a complete
                // one sets the subtitle, so exactly one of the two changes per Brarevel state.
                if (BasketValidator.isMissingVehicleDetails(newState)) {
                    mutableUnavailableMessage.value = stringProvider[ResourceIdsSecondary.brarevelUnavailableMessage]
                } else {
                    // The format arguments are the first name, then vehicleRegistration and
                    // vehicleColour, read from the receiver smart-cast to Brarevel.
                    mutableSubtitle.value = stringProvider[ResourceIdsSecondary.brarevelSubtitle,
                            getFirstNameUseCase.execute(), vehicleRegistration, vehicleColour]
                }
            }
            else -> {
                mutableTitle.value = getTakeAwayFulfilmentTitleUseCase.buildTitle(newState.selectedTimeSlot)
            }
        }

        // This is set on every state after the branch, so it is true only while Brarevel is
        // selected.
        mutableShowDeliveryTime.value = this is BasketState.FulfilmentMethod.Brarevel
        mutableCanProceed.value = newState.isNotLockedAndNotLoading()
        // The state is cached only after all LiveData values are written; emitSelectedMethod reads
        // it later.
        currentState = newState
    }
}
