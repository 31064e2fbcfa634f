package app.payment

import app.tasks.a
import q20.GPayPaymentUtil
import y9.i_2
import y9.q

internal class IsGPayReadyUseCase(
    private val paymentsClient: q,
    private val gPayPaymentUtil: GPayPaymentUtil
) {

    /**
     * Builds the readiness request from the JSON text of isReadyToPayRequest and suspends until
     * the client answers.
     */
    suspend fun execute(): Boolean =
            paymentsClient.B(i_2.n(gPayPaymentUtil.isReadyToPayRequest().get().toString()))
                .a()
}
