/*
 * Holds the 3-D Secure screen's state in LiveData: the view calls loadPage, forwards the browser's
 * page callbacks and hands over the callback URL, and each call sets the values it observes.
 */
package threeds

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import error.ErrorSource

/**
 * The 3-D Secure screen's view model (Payment3dsActivity): it loads the challenge page [url], shows
 * loading while a page loads, and ends with the challenge's outcome when the page sends the browser
 * to the app's payment callback, or with a page error.
 */
class Payment3dsViewModel(
    private val url: String,
    private val extractAny3dChallengeErrorUseCase: ExtractAny3dChallengeErrorUseCase,
    @Suppress("unused") private val tracker: CompositeAnalyticsTracker,
) : ViewModel() {

    /**
     * All four are written with setValue, so every method here must run on the main thread.
     */
    private val loading = MutableLiveData<Boolean>()
    private val errorEvent = MutableLiveData<Event<ErrorSource>>()
    private val pageUrl = MutableLiveData<String>()
    private val successEvent = MutableLiveData<Event<Unit>>()

    fun loading(): LiveData<Boolean> = loading

    fun errorEvent(): LiveData<Event<ErrorSource>> = errorEvent

    fun pageUrl(): LiveData<String> = pageUrl

    fun successEvent(): LiveData<Event<Unit>> = successEvent

    fun loadPage() {
        // setValue dispatches even an unchanged value, so calling this again loads the page again.
        pageUrl.value = url
    }

    fun onPageStarted() {
        loading.value = true
    }

    fun onPageFinished() {
        loading.value = false
    }

    fun onPageError() {
        // Loading is cleared before the error is posted, so no spinner is left behind the error.
        loading.value = false
        errorEvent.value = Event(ErrorSource.WEB_VIEW)
    }

    /** The challenge page sent the browser to the payment callback: its outcome ends the screen. */
    fun onPaymentRedirect(redirectUrl: String) {
        // Loading is left as it stands; each redirect sets exactly one of the two events.
        when (val error = extractAny3dChallengeErrorUseCase.execute(redirectUrl)) {
            null -> successEvent.value = Event(Unit)
            else -> errorEvent.value = Event(error)
        }
    }
}
