/*
 * Fetches a receipt file for a placed order and exposes progress as a StateFlow and share requests
 * as LiveData events. setPlacedOrder must be called before downloadReceipt, otherwise the lateinit
 * property throws. The download runs on the io scheduler and delivers its result on the main
 * thread, moving the state from Processing to DisplayReceipt or ErrorState. shareReceipt hands out
 * whichever file the last successful download stored.
 */
package uk.co.brilevia.costa.costa.features.receipt

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.cart2.GetReceiptUseCase
import app.schedulers.Schedulers
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class ReceiptViewModel @Inject constructor(
    private val getReceiptUseCase: GetReceiptUseCase,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    /**
     * Stays null until a download succeeds, so an earlier share emits ShareFile(null).
     */
    private var receiptFile: File? = null
    private lateinit var placedOrder: PlacedOrder

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Starts in LoadingState before any download is requested.
     */
    private val state = MutableStateFlow<ReceiptState>(LoadingState)
    val stateFlow: StateFlow<ReceiptState> = state.asStateFlow()

    sealed interface ReceiptState
    object LoadingState : ReceiptState
    data class DisplayReceipt(val displayReceipt: File?) : ReceiptState
    object ErrorState : ReceiptState
    object ProcessingState : ReceiptState

    sealed interface ReceiptEvent {
        object Idle : ReceiptEvent
        data class ShareFile(val shareFile: File?) : ReceiptEvent
    }

    private val eventLiveData = MutableLiveData<ReceiptEvent>(ReceiptEvent.Idle)
    val events: LiveData<ReceiptEvent> = eventLiveData

    fun setPlacedOrder(placedOrder: PlacedOrder) {
        this.placedOrder = placedOrder
    }

    fun downloadReceipt() {
        disposables.add(
            getReceiptUseCase.getReceipt(placedOrder)
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .doOnSubscribe {
                    // Runs as soon as the subscription is made, so the UI shows processing while
                    // the use case works.
                    state.update { ProcessingState }
                }
                .subscribe({ file ->
                    receiptFile = file
                    // The file is stored before the state changes, so a share triggered by the
                    // displayed receipt finds it.
                    state.update { DisplayReceipt(file) }
                }, { throwable ->
                    state.update { ErrorState }
                    Logger.e(throwable)
                })
        )
    }

    fun shareReceipt() {
        // LiveData dispatches setValue at once to active observers on the main thread, so they
        // receive ShareFile. Resetting to Idle right after stops a later observer from replaying
        // the share.
        eventLiveData.value = ReceiptEvent.ShareFile(receiptFile)
        eventLiveData.value = ReceiptEvent.Idle
        // Logs the share to analytics each time it is requested, whether or not a file exists.
        compositeAnalyticsTracker.track(AnalyticsEvent.ReceiptShare)
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(ScreenState.Receipt)
    }
}
