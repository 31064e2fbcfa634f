/*
 * Two kinds of error: one wrapping a Throwable, one an optional GlobalError.
 */
package app.orderhistory

import errors2.GlobalError

sealed class ErrorType {
    data class LegacyGlobalErrorType(val throwable: Throwable = Throwable()) : ErrorType()
    data class GlobalErrorType(val globalError: GlobalError? = null) : ErrorType()
}
