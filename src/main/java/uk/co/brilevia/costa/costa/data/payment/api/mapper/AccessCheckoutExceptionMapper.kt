/*
 * Turns Access Checkout failures into WorldPayException subtypes by looking at the wrapped cause:
 * timeouts and unresolved hosts become connection errors, and anything else becomes an unknown
 * error.
 */
package uk.co.brilevia.costa.costa.data.payment.api.mapper

import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException
import app.mapping.Mapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class AccessCheckoutExceptionMapper @Inject constructor() :
    Mapper<AccessCheckoutException, Exception> {
    override fun map(value: AccessCheckoutException): Exception {
        // Only the direct cause is checked, so a timeout nested deeper, or a null cause, falls to
        // the else branch.
        return when (value.cause) {
            is SocketTimeoutException -> WorldPayException.ConnectionException(
                description = "Worldpay network exception"
            )
            is UnknownHostException -> WorldPayException.ConnectionException(
                description = "Worldpay network exception"
            )
            else -> WorldPayException.UnknownErrorException(description = "Worldpay unknown error exception")
        }
    }
}
