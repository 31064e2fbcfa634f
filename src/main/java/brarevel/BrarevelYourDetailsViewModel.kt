/*
 * Backs a form where the user enters a registration and a colour, prefilled from the session
 * store, and continues once both are non-empty. Stored values and user edits feed mediators that
 * drive the button state. Continuing saves both values, prepares the cart on the IO context and
 * then enables brarevel on it. Success is reported through loadingState, and failure through
 * errorEvent, errorCount and a re-enabled button.
 */
package brarevel

import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart2.ClearCartUseCase
import app.cart2.EnableBrarevelOnCartUseCase
import app.cart2.GetCartUseCase
import app.di.prefs.SessionTokenStore
import app.events.Event
import app.resources4.ErrorCodes
import app.text2.TextSupplier
import checks.CardEnabledChecker
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.Logger
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.uimodule.widget.ProgressButton

class BrarevelYourDetailsViewModel(
    private val getFirstNameUseCase: TextSupplier,
    private val vehicleDataStorage: SessionTokenStore,
    private val enableBrarevelOnCartUseCase: EnableBrarevelOnCartUseCase,
    private val createCartIfNotAvailable: GetCartUseCase,
    private val createCart: ClearCartUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    private val loadingStateLiveData = MutableLiveData<Event<Unit>>()
    val loadingState: LiveData<Event<Unit>> = loadingStateLiveData

    private val firstNameLiveData: MutableLiveData<String> = MutableLiveData()
    val firstName: LiveData<String> = firstNameLiveData

    private val errorStateLiveData = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = errorStateLiveData

    private val regChanged = MutableLiveData<String>()
    private val registerLiveData: MutableLiveData<String> = MutableLiveData()
    val register: LiveData<String> = registerLiveData
    /**
     * Holds whichever registration arrived last, either the stored one from init or an edit from
     * onRegChanged. Its only observer is buttonState, so it receives values only while buttonState
     * is observed.
     */
    private val combinedReg: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(registerLiveData) { value = it }
        addSource(regChanged) { value = it }
    }

    private val colourChanged = MutableLiveData<String>()
    private val colourLiveData: MutableLiveData<String> = MutableLiveData()
    val colour: LiveData<String> = colourLiveData
    /**
     * Same merge as combinedReg, applied to the colour.
     */
    private val combinedColour: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(colourLiveData) { value = it }
        addSource(colourChanged) { value = it }
    }


    private val buttonStateLiveData: MutableLiveData<ProgressButton.ButtonState> = MutableLiveData()
    /**
     * Takes the explicit states posted from onContinueButtonClick, but recomputes enabled or
     * disabled whenever either field changes, so an edit during loading or after a failure
     * overrides the last posted state.
     */
    val buttonState: LiveData<ProgressButton.ButtonState> =
        MediatorLiveData<ProgressButton.ButtonState>().apply {
            addSource(buttonStateLiveData) { value = it }
            addSource(combinedReg) { updateButtonState(this) }
            addSource(combinedColour) { updateButtonState(this) }
        }

    private val errorCountLiveData = MutableLiveData<Int>()
    val errorCount: LiveData<Int> = errorCountLiveData

    // The button is only enabled once both the colour and the registration are filled in.
    private fun updateButtonState(mediator: MediatorLiveData<ProgressButton.ButtonState>) {
        val c = combinedColour.value
        val r = combinedReg.value

        mediator.value = when {
            (c != null && c.isNotEmpty() && r != null && r.isNotEmpty()) -> ProgressButton.ButtonState.STATE_ENABLED
            else -> ProgressButton.ButtonState.STATE_DISABLED
        }
    }

    init {
        compositeAnalyticsTracker.trackScreen(ScreenState.ClickServeDetails)
        loadStoredDetails()
    }

    private fun loadStoredDetails() {
        // All three values go out through postValue, so observers and mediators see them on a
        // later main-thread pass, not when init returns.
        firstNameLiveData.postValue(
            CardEnabledChecker.check(getFirstNameUseCase.execute())
        )
        // A null stored value posts nothing, so the mediator keeps no registration until the user
        // types one.
        vehicleDataStorage.accessToken?.let { registerLiveData.postValue(it) }
        vehicleDataStorage.refreshToken?.let { colourLiveData.postValue(it) }
    }

    private fun saveDetails(reg: String, colour: String) {
        vehicleDataStorage.accessToken = reg
        vehicleDataStorage.refreshToken = colour
    }

    fun onContinueButtonClick(shouldRecreateCart: Boolean) {
        buttonStateLiveData.postValue(ProgressButton.ButtonState.STATE_LOADING)
        compositeAnalyticsTracker.trackEvent(event = AnalyticsEvent.ClickServeDetailsContinueTap)

        // Any failure inside the coroutine lands here, including errors from the awaited cart
        // calls. The button returns to enabled so the user can retry, and an error event and error
        // code are posted.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.e(throwable, "Unable to enable brarevel")
            errorStateLiveData.postValue(Event(throwable))
            buttonStateLiveData.postValue(ProgressButton.ButtonState.STATE_ENABLED)
            errorCountLiveData.postValue(ErrorCodes.ENABLE_BRAREVEL_FAILED)
        }

        // Both values are read from the mediators, so buttonState must be observed by now. A null
        // here throws straight to the caller, not through exceptionHandler, because no coroutine
        // has started yet.
        val reg = combinedReg.value ?: throw IllegalArgumentException("Reg cannot be null if we're trying to send it")
        val colour = combinedColour.value ?: throw IllegalArgumentException("Colour cannot be null if we're trying to send it")

        // Saved before the cart work, so the entered values stay stored even if enabling fails.
        saveDetails(reg, colour)

        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            // The cart step must finish before brarevel is enabled on it; shouldRecreateCart
            // clears the cart instead of reusing an existing one.
            withContext(coroutineContextProvider.io) {
                if(shouldRecreateCart) createCart.clearCart().await()
                else createCartIfNotAvailable.execute().await()
            }

            enableBrarevelOnCartUseCase.execute(reg, colour)

            // Success only emits a one-shot event; the button stays in LOADING while the screen
            // moves on.
            loadingStateLiveData.postValue(Event(Unit))
        }
    }

    fun onColourChanged(colour: String){
        // Posting lets this be called from any thread; the value reaches combinedColour
        // asynchronously.
        colourChanged.postValue(colour)
    }

    fun onRegChanged(reg: String){
        regChanged.postValue(reg)
    }
}
