/*
 * Helpers that test a Throwable, its cause chain, or a wrapping composite against a predicate or
 * against specific DomainException cases.
 */
package uk.co.renmerex.coremodule.domain.exception

import io.reactivex.rxjava3.exceptions.CompositeException
import uk.co.renmerex.coremodule.domain.exception.DomainException.Error.NoInternet
import uk.co.renmerex.coremodule.domain.exception.DomainException.Error.SavingRegisteredFcmTokenFailed

/**
 * Checks the receiver first, then recurses through its causes, and stops at the first match.
 * Returns false once the chain ends.
 */
fun Throwable.matchesAnyCause(predicate: (Throwable) -> Boolean): Boolean =
    predicate(this) || cause?.matchesAnyCause(predicate) ?: false

/**
 * Only the first exception in the composite's list is tested.
 */
inline fun Throwable.matchesFirstComposite(predicate: (Throwable) -> Boolean): Boolean =
    with(CompositeException(this).exceptions) {
        predicate(first())
    }

val Throwable.isNoInternet: Boolean
    get() = (this as? DomainException)?.error == NoInternet

val Throwable.isFcmTokenFailed: Boolean
    get() = (this as? DomainException)?.error == SavingRegisteredFcmTokenFailed
