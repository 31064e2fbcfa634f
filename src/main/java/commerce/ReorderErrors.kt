package commerce

import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException

/**
 * A reorder's own failure: the commerce service refused to rebuild a cart from the past order (a
 * CommerceException, which carries the cart's error), as opposed to a network or session failure,
 * which the placed-order screen hands to its shared error handling.
 */
fun isReorderError(error: Throwable): Boolean = error is CommerceException
