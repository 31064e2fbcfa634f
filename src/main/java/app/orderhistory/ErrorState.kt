/*
 * A view state that says whether an error is shown and, optionally, which kind.
 */
package app.orderhistory

internal data class ErrorState(
    val isVisible: Boolean = false,
    val errorType: ErrorType? = null,
) : ViewState()
