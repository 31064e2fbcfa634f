/*
 * Builds a QRCodeViewModel from anonymous implementations that return fixed data: one opted-in
 * offer, a card number used both as the number shown and as the QR content, and a refresh action
 * that a test may replace. The states helper collects viewStateFlow on the main dispatcher, runs
 * an action, then idles the main looper up to 200 times until a predicate holds over the states
 * seen so far. Tests check the states that initialise and refreshOffers emit.
 */
package uk.co.renmerex.qrcodemodule

import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.CompositeAnalyticsTracker
import android.os.Looper
import app.activeoffer.ActiveOffer
import app.activeoffer.OfferGroups
import app.activeoffer.OfferType
import app.di3.ActiveOffersSource
import app.di3.AsyncStringSource
import app.di3.QrCodeGenerator
import app.schedulers.RxSchedulers
import app.storage.SessionStorage
import app.usecase.OrderFlowUseCase
import app.usecase2.IsOffersEnabledUseCase
import app.usecase2.RequestRefreshOffersUseCase
import app.voucher.VoucherRemover
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.renmerex.qrcodemodule.QRCodeViewModel.ViewState

/** The code screen's rules: the member's card number and its QR code, the offers, a failed refresh. */
@RunWith(RobolectricTestRunner::class)
class QRCodeViewModelTest {

    private val card = "1234567812345678"
    /**
     * The offer is opted in and active, and it is expected back unchanged inside ShowOffers.
     */
    private val offer = ActiveOffer(7, "Free Drink", "drink", OfferType.VOUCHER, optIn = true, category = "R", isActive = true)

    /**
     * refresh does nothing by default; passing a lambda that throws makes the refresh use case
     * fail.
     */
    private fun viewModel(refresh: suspend () -> Unit = {}) = QRCodeViewModel(
        RxSchedulers(),
        object : CompositeAnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent2) = Unit
            override fun trackScreen(screen: AnalyticsScreen) = Unit
        },
        QrCodeGenerator(),
        object : RequestRefreshOffersUseCase {
            override suspend fun execute(refreshVouchersOnly: Boolean) = refresh()
        },
        object : ActiveOffersSource {
            override fun execute() = flowOf(listOf(offer))
        },
        object : IsOffersEnabledUseCase {
            override fun execute() = true
        },
        object : OrderFlowUseCase {
            override fun execute() = flowOf(OfferGroups(emptyList(), emptyList(), emptyList()))
        },
        object : VoucherRemover {
            override suspend fun removeVoucher(voucherId: Int) = Unit
        },
        object : SessionStorage {
            override var cardNumber = card
            override fun enableNotificationPrompt() = Unit
        },
        showUserCardNumber = true,
        getQRCodeContentUseCase = object : AsyncStringSource {
            override suspend fun load() = card
        },
        isGooglePaymentsEnabled = false,
        showNoOffersView = true,
        qrCodeSize = 120,
    )

    /** Runs [action], then the main looper until [done] holds for the states sent so far. */
    private fun states(model: QRCodeViewModel, action: () -> Unit, done: (List<ViewState>) -> Boolean): List<ViewState> {
        val states = mutableListOf<ViewState>()
        // With Main.immediate and the test running on the main thread, launch starts collecting
        // before action() runs, so the first states are not missed.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { model.viewStateFlow.collect { states += it } }
        action()
        // Up to 200 rounds of idle plus a 10 ms sleep, about 2 s. After that the states gathered
        // so far are returned for the assertions to judge.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The scope is cancelled on every exit so the collector does not outlive the test.
            if (done(states)) return states.also { scope.cancel() }
            Thread.sleep(10)
        }
        scope.cancel()
        return states
    }

    @Test
    fun initialiseShowsTheCardNumberItsQrCodeAndTheOptedInOffers() {
        val model = viewModel()
        val states = states(model, { model.initialise() }) { list ->
            list.any { it is ViewState.ShowQrCode } && list.any { it is ViewState.ShowOffers }
        }

        assertTrue(ViewState.ShowCardNumber(card, true) in states)
        val qr = states.filterIsInstance<ViewState.ShowQrCode>().single().qrCode
        // A qrCodeSize of 120 gives a 120 by 120 image as a flat array of 14,400 pixels.
        assertEquals(120 * 120, qr.size)
        // Both opaque black (0xFF000000) and opaque white (-1, which is 0xFFFFFFFF) must appear,
        // so the code is not blank.
        assertTrue(qr.any { it == 0xFF000000.toInt() } && qr.any { it == -1 })
        assertTrue(ViewState.ShowOffers(listOf(offer)) in states)
    }

    @Test
    fun aFailedRefreshShowsTheBannerError() {
        val model = viewModel { throw IOException("offline") }
        // Collection stops once ShowBannerError(true) is the latest state; the assertion then
        // confirms it is still last.
        val states = states(model, { model.refreshOffers() }) { it.lastOrNull() == ViewState.ShowBannerError(true) }

        assertEquals(ViewState.ShowBannerError(true), states.last())
    }
}
