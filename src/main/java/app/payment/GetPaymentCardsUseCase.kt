/*
 * Builds the set of payment cards on the IO dispatcher. It loads saved cards by blocking on the
 * payment service's Single. If Google Pay reports that it is ready, a Google Pay card is added.
 * When the user prefers Google Pay, every saved card's default flag is cleared, so the Google Pay
 * card is the only default.
 */
package app.payment

import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.gpay2.GPayCardFactory
import repository.PaymentService
import timber.log.Timber

internal class GetPaymentCardsUseCase @Inject constructor(
    private val paymentService: PaymentService,
    private val isGPayReadyUseCase: IsGPayReadyUseCase,
    private val isGPayDefaultUseCase: IsGPayDefaultUseCase
) {
    suspend fun execute() = withContext(Dispatchers.IO) {

        var paymentCards = paymentService.getCards().blockingGet().toMutableSet()

        val gPayHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(
                throwable,
                "Could not successfully execute isGPayReady, therefore can't show GPay"
            )
        }
        // Any exception from the readiness check becomes false, so the saved cards are still
        // returned without Google Pay.
        val isGPayReadyToPay = withContext(gPayHandler) {
            try {
                isGPayReadyUseCase.execute()
            } catch (t: Throwable) {
                false
            }
        }

        if (isGPayReadyToPay) {
            val gPayUserDefault = isGPayDefaultUseCase.isGooglePayDefault()
            paymentCards = paymentCards.map {
                if (gPayUserDefault) it.copy(isDefault = false) else it
            }.toMutableSet()
            paymentCards.add(GPayCardFactory.defaultCard.copy(isDefault = gPayUserDefault))
        }
        paymentCards.toSet()
    }
}
