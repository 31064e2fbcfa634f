package basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The basket screen's activity-scoped view model. Google Pay answers the payment request that
 * GPayFragment starts (request code 26) in NewBasketActivity's onActivityResult; the activity hands
 * the result here, and GPayFragment, which shares this instance through activityViewModels, passes
 * the token, the failure status or the parse error on to the checkout.
 */
class BasketViewModel @Inject constructor() : ViewModel() {

    private val mutableTokenEvent = MutableLiveData<Event<String>>()
    val tokenEvent: LiveData<Event<String>> = mutableTokenEvent

    private val mutableStatusEvent = MutableLiveData<Event<Status?>>()
    val statusEvent: LiveData<Event<Status?>> = mutableStatusEvent

    private val mutableErrorEvent = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = mutableErrorEvent

    /**
     * Reads the gateway token from the payment data's JSON (paymentMethodData.tokenizationData.token,
     * the PAYMENT_GATEWAY tokenization GooglePayRequestFactory asks for); data without one is an
     * error event.
     */
    fun submitPaymentData(paymentData: PaymentData) {
        try {
            val token = JSONObject(paymentData.toJson())
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
            mutableTokenEvent.value = Event(token)
        } catch (e: JSONException) {
            mutableErrorEvent.value = Event(e)
        }
    }

    /** The status of a failed payment request (null when Google Pay gave none). */
    fun handlePaymentResult(status: Status?) {
        mutableStatusEvent.value = Event(status)
    }
}
