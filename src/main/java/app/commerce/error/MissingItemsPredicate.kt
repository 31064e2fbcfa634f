/*
 * A function object that is true only for a CommerceException whose error is MissingItemsError.
 */
package app.commerce.error

import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException

internal object MissingItemsPredicate : (Throwable) -> Boolean {

    override fun invoke(it: Throwable) =
        (it as? CommerceException)?.error is CartError.MissingItemsError
}
