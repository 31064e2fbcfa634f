/*
 * Extension predicates that classify a Throwable. Most of them safely cast the receiver to
 * CommerceException and test the runtime subclass of its error. Any other throwable, or a
 * CommerceException carrying a different error, gives false. These check only the receiver itself.
 * isItemsUnavailable instead tests the receiver's own type.
 */
package app.commerce.error

import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.ItemsUnavailableException

import uk.co.renmerex.coremodule.domain.exception.matchesAnyCause

fun Throwable.isPopupCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.PopupCartError
}

fun Throwable.isGeneralCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.GeneralCartError
}

fun Throwable.isGenericCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.GenericCartError
}

fun Throwable.isValidationCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.ValidationCartError
}

fun Throwable.isItemsUnavailable(): Boolean = this is ItemsUnavailableException

fun Throwable.isRequestCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.RequestCartError
}

fun Throwable.isServiceCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.ServiceCartError
}

fun Throwable.isCartErrorWithMessage(): Boolean {
    return (this as? CommerceException)?.error is CartError.CartErrorWithMessage
}

fun Throwable.isStateCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.StateCartError
}

fun Throwable.isConflictCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.ConflictCartError
}

/**
 * Unlike the checks above, this uses matchesAnyCause with MissingItemsPredicate. Whether it
 * reports true therefore depends on that helper finding a MissingItemsError, not just on the
 * receiver's error.
 */
fun Throwable.isRetryableError(): Boolean {
    return this.matchesAnyCause(predicate = MissingItemsPredicate)
}

fun Throwable.isLimitCartError(): Boolean {
    return (this as? CommerceException)?.error is CartError.LimitCartError
}
