/*
 * Single-method contract: any Throwable goes in, and the ErrorState a screen renders comes out.
 */
package app.errors

import app.location.ErrorState

/** Turns a failure into the state a screen shows for it (app.storefinder.AkamaiErrorMapper). */
interface ErrorMapper {
    fun map(value: Throwable): ErrorState
}
