/*
 * Converts a CostaException into a GlobalError for display.
 */
package errors2

import uk.co.renmerex.coremodule.domain.exception.CostaException

interface GlobalErrorHandler {

    fun toGlobalError(costaException: CostaException): GlobalError
}
