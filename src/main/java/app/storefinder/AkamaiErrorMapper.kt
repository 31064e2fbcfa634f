/*
 * Turns a Throwable into a UI ErrorState and picks out blocked-location failures as their own
 * state.
 */
package app.storefinder

import app.errors.ErrorMapper
import app.location.ErrorState
import uk.co.renmerex.coremodule.akamai.AkamaiException

class AkamaiErrorMapper: ErrorMapper {

    override fun map(value: Throwable): ErrorState {
        // Any other throwable becomes a generic Error that keeps the cause.
        return when(value) {
            is AkamaiException.LocationBlockedException -> ErrorState.LocationBlocked(value)
            else -> ErrorState.Error(value)
        }
    }
}
