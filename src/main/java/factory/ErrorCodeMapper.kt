/*
 * Turns failures into short text codes, with the no-internet check ahead of every type check.
 */
package factory

import app.error.isNetworkFailure
import app.error.isTimeoutFailure
import uk.co.brilevia.costa.costa.data.payment.exception.PaymentsException
import uk.co.renmerex.coremodule.akamai.AkamaiException
import uk.co.renmerex.coremodule.common.exception.HttpException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet

/**
 * Maps errors to string error codes.
 */
object ErrorCodeMapper {
    /**
     * A PaymentsException with errorCode 401 gives "API_401". A no-internet error of either type
     * still gives APP_NO_INTERNET because that branch is checked first.
     */
    fun mapThrowableToCode(error: Throwable): String = when {
        error.isNoInternet -> "APP_NO_INTERNET"
        error is PaymentsException -> {
            "API_${error.errorCode}"
        }

        error is AkamaiException -> {
            "API_${error.errorCode}"
        }

        else -> "APP_UNEXPECTED"
    }

    fun mapExceptionToCode(exception: Exception): String {
        return when {
            exception.isNoInternet -> "APP_NO_INTERNET"
            // Timeout and network failures are cast to HttpException, and their numeric code is
            // returned as text, such as 504 becoming "504".
            exception.isTimeoutFailure() || exception.isNetworkFailure() -> (exception as HttpException).code
                .toString()
            exception is AkamaiException -> exception.errorCode
            else -> "Unknown"
        }
    }
}
