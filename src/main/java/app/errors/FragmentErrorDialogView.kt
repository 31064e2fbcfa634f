/*
 * An ErrorDialogView that puts an ErrorDialogFragment into the FragmentManager it was built with.
 * showError goes through showErrorDialog with the general texts.
 */
package app.errors

import errors2.ErrorDialogView
import androidx.fragment.app.FragmentManager
import uk.co.brilevia.costa.costa.R

/** Shows errors as an [ErrorDialogFragment] in the given FragmentManager. */
class FragmentErrorDialogView(private val fragmentManager: FragmentManager) : ErrorDialogView {

    /** The throwable's own message is not shown; every error gets the general title and message. */
    override fun showError(throwable: Throwable?) {
        // There is no callback, so the OK button only dismisses the dialog.
        showErrorDialog(R.string.error_title, R.string.error_message, android.R.string.ok, null)
    }

    override fun showErrorDialog(errorTitle: Int, errorMessage: Int, positiveButton: Int, errorCallback: (() -> Unit)?) {
        // A manager whose state is saved can't take a new fragment; the error is then not shown.
        if (fragmentManager.isStateSaved) return
        // Each call shows a new dialog under the same tag. An existing dialog is neither looked up
        // nor replaced.
        ErrorDialogFragment.newInstance(errorTitle, errorMessage, positiveButton, errorCallback)
            .show(fragmentManager, ErrorDialogFragment.TAG)
    }
}
