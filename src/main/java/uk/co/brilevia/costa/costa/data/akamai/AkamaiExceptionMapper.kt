/*
 * Maps an Akamai error response to an AkamaiException by looking only at the first error's code.
 * Exact codes are checked before the "ACK" prefix, so ACK001 and ACK002 get their specific types.
 */
package uk.co.brilevia.costa.costa.data.akamai

import app.mapping.Mapper
import javax.inject.Inject
import uk.co.renmerex.coremodule.akamai.AkamaiException

class AkamaiExceptionMapper @Inject constructor() : Mapper<AkamaiErrorResponse, AkamaiException?> {
    override fun map(value: AkamaiErrorResponse): AkamaiException? {
        // An empty list gives null. For example, "ACK001" maps to TooManyRequests, "ACK007" to
        // GenericAkamaiError, and "E500" to null.
        return value.errors.firstOrNull()?.code?.let {
            when {
                it == "ACK001" -> {
                    AkamaiException.TooManyRequestsException(it)
                }

                it == "ACK002" -> {
                    AkamaiException.LocationBlockedException(it)
                }

                it.startsWith("ACK") -> {
                    AkamaiException.GenericAkamaiErrorException(it)
                }

                else -> null
            }
        }
    }
}
