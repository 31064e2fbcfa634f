/*
 * Turns each scanned barcode into one of three screen events, guarded by a single flag.
 * scanBarcode parses the bytes for the screen's mode and then does one of three things: it queues
 * the points work off the main thread, stores a contactless token, or reports an invalid code.
 * Every path sets the flag, and only onInvalidCodeDismissed clears it, so after a confirmation or
 * contactless event this instance handles no further barcode. The queue work is held in a
 * CompositeDisposable that onCleared clears.
 */
package express.scan

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contactless.SaveContactlessTokenUseCase
import app.events.Event
import app.express.ExpressBarcodeParser
import app.express.ExpressBarcodeParser.ScannedCode
import app.schedulers.Schedulers
import belnovio.DeleteBelnoVioCode
import belnovio.SaveBelnoVioCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import qrcode.ExpressQrCode
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorkEnqueuer
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

/**
 * The scan screen's view model (ExpressCodeScanActivity; made by ExpressScanViewModelFactory). Each
 * barcode the scanner reads is taken as the mode expects: a machine's or delivery's code is kept and
 * its points work queued (BelnoVioCodeWorker), then the confirmation opens; a contactless machine's
 * token is stored and the contactless order opens; anything else shows the mode's invalid-code text.
 * Barcodes read while one is being handled are dropped.
 */
class ExpressScanViewModel(
    private val compositeAnalytics: CompositeAnalyticsTracker,
    private val schedulersProvider: Schedulers,
    private val saveBelnoVioCode: SaveBelnoVioCode,
    private val startBelnoVioCodeWorker: BelnoVioCodeWorkEnqueuer,
    private val deleteBelnoVioCode: DeleteBelnoVioCode,
    private val expressScanMode: ExpressScanMode,
    private val getCostaQrCodeMLUseCase: ExpressBarcodeParser,
    private val storeContactlessTokenUseCase: SaveContactlessTokenUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Stops a second barcode from starting another save or event while the first one's outcome is
     * still on screen.
     */
    private var handling = false

    private val _confirmationEvent = MutableLiveData<Event<Unit>>()
    val confirmationEvent: LiveData<Event<Unit>> = _confirmationEvent

    private val _contactlessEvent = MutableLiveData<Event<Unit>>()
    val contactlessEvent: LiveData<Event<Unit>> = _contactlessEvent

    /** The text (a string resource) of a barcode the mode can't take, or of a code that could not be queued. */
    private val _invalidCodeEvent = MutableLiveData<Event<Int>>()
    val invalidCodeEvent: LiveData<Event<Int>> = _invalidCodeEvent

    /**
     * The screen is tracked once per view model, not once per activity instance, because a
     * ViewModel outlives configuration changes.
     */
    init {
        compositeAnalytics.track(expressScanMode.screen)
    }

    fun scanBarcode(barcode: ByteArray) {
        if (handling) return
        // The parser also receives the mode; a null result means the bytes are not a code that
        // this mode accepts.
        when (val scanned = getCostaQrCodeMLUseCase.parse(barcode, expressScanMode)) {
            is ScannedCode.Points -> queuePoints(scanned.code)
            is ScannedCode.ContactlessToken -> {
                storeContactlessTokenUseCase.saveToken(scanned.token)
                // Contactless has no failure branch here: the event is sent as soon as saveToken
                // returns.
                handling = true
                _contactlessEvent.value = Event(Unit)
            }
            null -> showInvalidCode()
        }
    }

    /** Reading goes on once the invalid-code text is dismissed. */
    fun onInvalidCodeDismissed() {
        handling = false
    }

    private fun queuePoints(code: ExpressQrCode) {
        handling = true
        disposables.add(
            Completable.fromAction {
                saveBelnoVioCode.execute(code)
                startBelnoVioCodeWorker.enqueue(code).blockingAwait()
            }
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe({ _confirmationEvent.value = Event(Unit) }, {
                    // This branch handles a failure of either step, so it also runs when the save
                    // itself threw.
                    deleteBelnoVioCode.execute(code)
                    showInvalidCode()
                })
        )
    }

    private fun showInvalidCode() {
        handling = true
        // The event carries the mode's own string resource, so each scan mode shows its own
        // invalid-code text.
        _invalidCodeEvent.value = Event(expressScanMode.invalidQRCodeErrorTextRes)
    }

    override fun onCleared() {
        // Clearing disposes a queue that is still in flight, so neither its confirmation nor its
        // error branch runs after the view model is gone.
        disposables.clear()
    }
}
