/*
 * Drives one device data collection run: it hands the page HTML to the view, holds the Accept and
 * user-agent values the fragment supplies, and turns the page's message or any error into a basket
 * store action. Success dispatches DeviceDataCollected with both headers and the session id mapped
 * from the message. Failures are tracked in analytics and dispatched as a basket error. Both paths
 * then emit a one-shot result event that closes the flow, and a one-minute timer started at
 * construction reports TIMEOUT through the same error path.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

import analytics3.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.events.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.payment3.DeviceDataResponseMapper
import com.freeletics.coredux.Store
import app.schedulers.Schedulers
import analytics.CompositeAnalyticsTracker
import java.util.concurrent.TimeUnit

class DeviceDataCollectionViewModel(
    private val store: Store<BasketState, BasketAction>,
    private val deviceDataCollectionMessageMapper: DeviceDataResponseMapper,
    private val schedulersProvider: Schedulers,
    private val analyticsTracker: CompositeAnalyticsTracker,
    html: String
) : ViewModel() {

    private val mutableHtml = MutableLiveData<String>()
    val html: LiveData<String> get() = mutableHtml
    /**
     * Both stay null until the fragment supplies them, and onMessageReceived checks each one
     * before building the data.
     */
    private var acceptHeaderValue: String? = null
    private var userAgentValue: String? = null
    /**
     * Holds only the timeout subscription, disposed in onCleared.
     */
    private var disposable: Disposable? = null

    init {
        mutableHtml.value = html
        scheduleTimeout()
    }

    // Reports a timeout if no result has arrived within one minute.
    private fun scheduleTimeout() {
        // Any earlier timer is disposed first, so at most one is pending.
        disposable?.dispose()
        // The timer ticks on the computation scheduler, and observeOn moves reportError to the
        // main thread, where LiveData values may be set.
        disposable =
            Observable.timer(1, TimeUnit.MINUTES, schedulersProvider.computation)
                .observeOn(schedulersProvider.mainThread)
                .subscribe { reportError(DeviceDataCollectionError.TIMEOUT) }
    }

    /**
     * Each outcome sets a fresh Event, which the fragment answers by calling onFinished.
     */
    private val mutableResult = MutableLiveData<Event<Unit>>()
    val result: LiveData<Event<Unit>> get() = mutableResult

    fun onHttpError() {
        reportError(DeviceDataCollectionError.HTTP)
    }

    /**
     * Steps run in order: analytics, then the store error action, then the result event that makes
     * the fragment finish.
     */
    private fun reportError(error: DeviceDataCollectionError) {
        analyticsTracker.track(AnalyticsEvent.DeviceDataCollectionFailure(error.name))
        store.dispatch(BasketAction.BasketErrorAction(BasketError.ErrorCollectingDeviceData(DeviceDataCollectionException(error))))
        mutableResult.value = Event(Unit)
    }

    fun onSslError() {
        reportError(DeviceDataCollectionError.SSL)
    }

    fun onWebViewError() {
        reportError(DeviceDataCollectionError.GENERIC_WEB_VIEW)
    }

    fun onMessageReceived(message: String) {
        // Copied to locals so the smart casts to non-null hold in the else branch.
        val localAcceptHeaderValue = acceptHeaderValue
        val localUserAgentValue = userAgentValue
        // The Accept header is checked first, so when both values are missing only
        // NO_ACCEPT_HEADER_VALUE is reported.
        when {
            localAcceptHeaderValue == null -> reportError(DeviceDataCollectionError.NO_ACCEPT_HEADER_VALUE)
            localUserAgentValue == null -> reportError(DeviceDataCollectionError.NO_USER_AGENT_HEADER_VALUE)
            else -> {
                // A null session id still counts as success: the mapper returning null gives
                // DeviceDataCollectionSuccess(false) and DeviceDataCollected with sessionId null.
                val sessionId = deviceDataCollectionMessageMapper.map(message)
                analyticsTracker.track(AnalyticsEvent.DeviceDataCollectionSuccess(sessionId != null))
                store.dispatch(
                    BasketAction.DeviceDataCollected(
                        DeviceDataCollectionData(localAcceptHeaderValue, localUserAgentValue, sessionId)
                    )
                )
                mutableResult.value = Event(Unit)
            }
        }
    }

    fun setAcceptHeaderValue(acceptHeaderValue: String?) {
        this.acceptHeaderValue = acceptHeaderValue
    }

    fun setUserAgentValue(userAgentValue: String?) {
        this.userAgentValue = userAgentValue
    }

    override fun onCleared() {
        // Stops a pending timeout so it cannot fire once the view model is cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
