/*
 * Backs an add-payment-card screen built on a Worldpay Access Checkout session. The view reports
 * each field's validity and the card brand, and MediatorLiveData merges these into a submit flag,
 * a button state and a brand/security-code validity with an error string. submitCard only sets
 * loading and emits a submitted event. Session creation happens outside this class, which resumes
 * at onSessionCreationSuccess or onWorldpayError. On success, the session map and the stored
 * cardholder name go to the add-card use case, and the card or the error is published wrapped in
 * an Event.
 */
package uk.co.brilevia.costa.costa.features.addcard

import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.addcard.AddCardBySessionUseCase as AddCardSessionUseCase
import app.card.Card2 as Card
import app.cardtypes.SupportedCardTypesProvider
import app.events.Event
import app.resources6.ResourceIdsSecondary
import com.worldpay.access.checkout.client.session.model.SessionType as SessionKey
import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException
import errors2.GlobalError
import errors2.GlobalErrorHandler
import kotlinx.coroutines.launch
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.data.payment.api.mapper.AccessCheckoutExceptionMapper
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.widget.ProgressButton
import logging.Logger
import org.apache.commons.lang3.StringUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject

class WorldpayAddCardViewModel @Inject constructor(
    private val worldpayErrorMapper: AccessCheckoutExceptionMapper,
    private val addCardBySessionUseCase: AddCardSessionUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val globalErrorHandler: GlobalErrorHandler,
    getAllowedCardNetworksUseCase: SupportedCardTypesProvider
) : ViewModel() {
    /**
     * Combined result for card brand and security code; errorRes is set only when isValid is
     * false.
     */
    data class Validity(val isValid: Boolean, @StringRes val errorRes: Int? = null)

    private val cardHolderNameValid = MutableLiveData<Boolean>()
    val cardHolderNameValidLiveData: LiveData<Boolean> = cardHolderNameValid
    private val securityCodeValid = MutableLiveData<Boolean>()
    val cvcValidLiveData: LiveData<Boolean> = securityCodeValid
    private val cardNumberValid = MutableLiveData<Boolean>()
    val cardNumberValidLiveData: LiveData<Boolean> = cardNumberValid
    private val expiryDateValid = MutableLiveData<Boolean>()
    val expiryDateValidLiveData: LiveData<Boolean> = expiryDateValid
    private val cardBrandValid = MutableLiveData<Boolean>()
    private val cardSubmittedEvent = MutableLiveData<Event<Unit>>()
    val cardSubmittedEventLiveData: LiveData<Event<Unit>> = cardSubmittedEvent
    private val addCardResult = MutableLiveData<Event<Card>>()
    val addCardResultLiveData: LiveData<Event<Card>> = addCardResult
    private val loading = MutableLiveData<Boolean>()
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEventLiveData: LiveData<Event<Throwable>> = errorEvent
    private val costaErrorEvent = MutableLiveData<Event<GlobalError>>()
    val costaErrorEventLiveData: LiveData<Event<GlobalError>> = costaErrorEvent
    private val validity = MediatorLiveData<Validity>()
    val validityLiveData: LiveData<Validity> = validity
    /**
     * Set only by setCardHolderName and read only when the session succeeds, so that call must
     * come first.
     */
    private lateinit var cardHolderName: String

    fun onCardBrandChanged(cardBrand: String?) {
        // A null brand counts as not allowed; for example "VISA" becomes "visa" and is looked up
        // in the lower-cased allowed list.
        cardBrandValid.value = cardBrand?.let { isCardBrandAllowed(it) } ?: false
    }

    private fun isCardBrandAllowed(cardBrand: String): Boolean {
        val allowedCardBrands = allowedCardBrands
        return cardBrand.lowercase(Locale.UK) in allowedCardBrands
    }

    /**
     * Derived flag that is true only when all five field flags are exactly true.
     */
    private val canSubmit = MediatorLiveData<Boolean>()
    private val buttonState = MediatorLiveData<ProgressButton.ButtonState>()
    val buttonStateLiveData: LiveData<ProgressButton.ButtonState> = buttonState

    fun setCardHolderName(cardHolderName: CharSequence?) {
        // Null input becomes empty and surrounding whitespace is trimmed, so a name of only spaces
        // is marked invalid.
        val cardHolderNameCleaned = cardHolderName?.let { StringUtils.trim(it.toString()) } ?: ""
        this.cardHolderName = cardHolderNameCleaned
        cardHolderNameValid.value = cardHolderNameCleaned.isNotEmpty()
    }

    fun submitCard() {
        // Setting loading drives the button to STATE_LOADING even while every field is valid.
        loading.value = true
        cardSubmittedEvent.value = Event(Unit)
    }

    /**
     * Loading is cleared first so the button falls back to enabled or disabled, then the SDK
     * exception is mapped and routed by type through postError.
     */
    fun onWorldpayError(error: AccessCheckoutException) {
        loading.value = false
        val mappedError = worldpayErrorMapper.map(error)
        postError(mappedError)
    }

    fun onSessionCreationSuccess(sessionResponseMap: Map<SessionKey, String>) {
        // Loading stays true while the use case suspends. If cardHolderName was never set, reading
        // it throws inside the try, so it is reported through postError like any use-case failure.
        loading.value = true
        viewModelScope.launch {
            try {
                val card = addCardBySessionUseCase.execute(sessionResponseMap, cardHolderName)
                // The event is tracked only when execute returns normally, and before the card is
                // published.
                compositeAnalyticsTracker.trackEvent(AnalyticsEvent.Payment.PAYMENT_CARD_ADDED)
                addCardResult.value = Event(card)
            } catch (e: Exception) {
                postError(e)
            }
            // Runs after both success and the catch branch, so loading is always reset once the
            // coroutine finishes normally.
            loading.value = false
        }
    }

    /**
     * CostaException instances are logged and converted into a GlobalError on costaErrorEvent;
     * every other exception is published unchanged on errorEvent.
     */
    private fun postError(e: Exception) {
        if (e is CostaException) {
            Logger.e(e)
            val globalError = globalErrorHandler.toGlobalError(e)
            costaErrorEvent.value = Event(globalError)
        } else {
            errorEvent.value = Event(e)
        }
    }

    fun onSecurityCodeValidChanged(isValid: Boolean) {
        securityCodeValid.value = isValid
    }

    fun onCardNumberValidChanged(isValid: Boolean) {
        cardNumberValid.value = isValid
    }

    fun onExpiryDateValidChanged(isValid: Boolean) {
        expiryDateValid.value = isValid
    }

    /**
     * MediatorLiveData runs these lambdas only while the mediator has an active observer, so
     * canSubmit updates only while buttonState is observed. Each lambda ignores the emitted value
     * and recomputes from the current value of every source.
     */
    init {
        // Validity depends only on brand and security code; name, number and expiry affect
        // canSubmit alone.
        validity.addSource(cardBrandValid) {
            computeValidity(validity)
        }
        validity.addSource(securityCodeValid) {
            computeValidity(validity)
        }

        canSubmit.addSource(cardHolderNameValidLiveData) {
            computeCanSubmit(canSubmit)
        }
        canSubmit.addSource(securityCodeValid) {
            computeCanSubmit(canSubmit)
        }
        canSubmit.addSource(cardNumberValidLiveData) {
            computeCanSubmit(canSubmit)
        }
        canSubmit.addSource(expiryDateValidLiveData) {
            computeCanSubmit(canSubmit)
        }
        canSubmit.addSource(cardBrandValid) {
            computeCanSubmit(canSubmit)
        }

        // The button follows both the derived submit flag and the loading flag.
        buttonState.addSource(canSubmit) {
            computeButtonState(buttonState)
        }
        buttonState.addSource(loading) {
            computeButtonState(buttonState)
        }

        compositeAnalyticsTracker.trackScreen(ScreenState.AddPaymentCard)
    }

    // Allowed card networks, lower-cased so brand checks ignore case
    private val allowedCardBrands = getAllowedCardNetworksUseCase.getSupportedCardTypes().let { array ->
        Array(array.length()) { i -> array.getString(i).lowercase(Locale.UK) }
    }

    /**
     * A field that has never been reported is null, which is not true, so it blocks submission
     * just as false does.
     */
    private fun computeCanSubmit(canSubmit: MediatorLiveData<Boolean>) {
        canSubmit.value = cardHolderNameValid.value == true
                && securityCodeValid.value == true
                && cardNumberValid.value == true
                && expiryDateValid.value == true
                && cardBrandValid.value == true
    }

    /**
     * Loading takes priority over validity. With loading true and canSubmit false the result is
     * STATE_LOADING, and with loading false and canSubmit null it is STATE_DISABLED.
     */
    private fun computeButtonState(buttonState: MediatorLiveData<ProgressButton.ButtonState>) {
        buttonState.value = if (loading.value == true) {
            ProgressButton.ButtonState.STATE_LOADING
        } else if (canSubmit.value != true) {
            ProgressButton.ButtonState.STATE_DISABLED
        } else {
            ProgressButton.ButtonState.STATE_ENABLED
        }
    }

    /**
     * When both checks fail, the security code error is chosen. For example, brand false with code
     * true gives cardBrandError, and a null value counts as failing.
     */
    private fun computeValidity(validity: MediatorLiveData<Validity>) {
        validity.value = if (cardBrandValid.value == true && securityCodeValid.value == true) {
            Validity(
                isValid = true
            )
        } else {
            Validity(
                isValid = false,
                errorRes = if (securityCodeValid.value != true) {
                    ResourceIdsSecondary.securityCodeError
                } else {
                    ResourceIdsSecondary.cardBrandError
                }
            )
        }
    }
}
