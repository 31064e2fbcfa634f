/*
 * Asks the Google Pay client whether this device can pay. It builds the request from the factory's
 * JSON and suspends until the returned Task completes with a Boolean.
 */
package app.payment

import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import wallet.payment.GooglePayRequestFactory as GPayPaymentUtil
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient

internal class IsGPayReadyUseCase @Inject constructor(
    private val paymentsClient: PaymentsClient,
    private val gPayPaymentUtil: GPayPaymentUtil
) {

    suspend fun execute(): Boolean =
            paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(gPayPaymentUtil.isReadyToPayRequest().get().toString()))
                .await()
}
