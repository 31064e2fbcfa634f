/*
 * Shows an error either from a throwable or from string resource ids, with an optional callback.
 */
package errors2

import androidx.annotation.StringRes

interface ErrorDialogView {

    fun showError(throwable: Throwable?)

    fun showErrorDialog(
        @StringRes errorTitle: Int,
        @StringRes errorMessage: Int,
        @StringRes positiveButton: Int,
        errorCallback: (() -> Unit)?
    )
}
