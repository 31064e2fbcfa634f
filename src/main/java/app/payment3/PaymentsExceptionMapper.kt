/*
 * Turns an API error response into a typed payments exception keyed on its exception code. Five
 * codes give InvalidCardNumberException, one gives CardRetrievalException, one gives
 * AccountBlockedException, and all others give UnknownErrorException. Each exception carries the
 * code from the response and a fixed message.
 */
package app.payment3

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException.AccountBlockedException
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException.CardRetrievalException
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException.InvalidCardNumberException
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException.UnknownErrorException
import javax.inject.Inject

class PaymentsExceptionMapper @Inject constructor() : Mapper<ErrorResponse, PaymentsException> {
    override fun map(value: ErrorResponse): PaymentsException =
        with(value.exception.exceptionCode) {
            // Codes must match exactly, including case, so "mwb0094" falls through to
            // UnknownErrorException.
            when (this) {
                "MWB0010", "MWB0245", "MWB0246", "MWB0247", "MWS0019" ->
                    InvalidCardNumberException(this, "Invalid card number.")

                "MWB0249" ->
                    CardRetrievalException(this, "The card either doesn't exist or doesn't belong to user.")

                "MWB0094" ->
                    AccountBlockedException(this, "Account is blocked.")

                else ->
                    UnknownErrorException(this, "Unknown error.")
            }
        }
}
