/*
 * Shows a GlobalError in the form its displayType picks: an AlertDialog, a short Toast, or
 * nothing. For popups, showPopupError settles the callback first. It then uses a two-button dialog
 * when negativeButtonRes is set and a one-button message dialog otherwise. GlobalErrorCallback is
 * the fallback that opens the error's URL resource.
 */
package errors2

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.browser.CustomTabLauncher
import javax.inject.Inject

class DialogErrorHandler @Inject constructor() : GlobalErrorDisplayHelper {

    /**
     * showPopupError makes this only when positiveButtonUrl is non-null, which the requireNotNull
     * in onPositive depends on. Its negative action does nothing.
     */
    class GlobalErrorCallback(
        private val context: Context,
        private val globalError: GlobalError
    ) : ErrorCallback {

        override fun onPositive() {
            CustomTabLauncher.openUrlFromResource(context, requireNotNull(globalError.positiveButtonUrl))
        }

        override fun onNegative() {}
    }

    private fun showErrorDialog(
        context: Context,
        globalError: GlobalError,
        callback: ErrorCallback?
    ) {
        // The title is errorCode when non-empty, else the errorTitle string. Either button runs
        // the callback if one exists; cancelling the dialog calls neither method.
        AlertDialog.Builder(context)
            .setTitle(globalError.errorCode.ifEmpty { context.getString(globalError.errorTitle) })
            .setMessage(globalError.errorMessage)
            .setPositiveButton(globalError.positiveButtonRes) { _, _ ->
                callback?.onPositive()
            }
            .setNegativeButton(requireNotNull(globalError.negativeButtonRes)) { _, _ ->
                callback?.onNegative()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    private fun showPopupError(
        context: Context,
        globalError: GlobalError,
        errorCallback: ErrorCallback?
    ) {
        // The caller's callback wins, then a URL-opening one. With neither, the buttons only close
        // the dialog.
        val callback = errorCallback ?: globalError.positiveButtonUrl?.let {
            GlobalErrorCallback(
                context,
                globalError
            )
        }

        if (globalError.negativeButtonRes != null) {
            showErrorDialog(context, globalError, callback)
        } else {
            showMessageDialog(context, globalError, callback)
        }
    }

    private fun showToast(context: Context, globalError: GlobalError) {
        Toast.makeText(context, globalError.errorMessage, Toast.LENGTH_SHORT).show()
    }

    private fun showMessageDialog(
        context: Context,
        globalError: GlobalError,
        callback: ErrorCallback?
    ) {
        // errorCode goes in as a format argument: message "Failed (%1$s)" with code "E42" reads
        // "Failed (E42)".
        AlertDialog.Builder(context)
            .setTitle(context.getString(globalError.errorTitle))
            .setMessage(context.resources.getString(globalError.errorMessage, globalError.errorCode))
            .setPositiveButton(globalError.positiveButtonRes) { _, _ ->
                callback?.onPositive()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    override fun displayError(context: Context, globalError: GlobalError, callback: ErrorCallback?) {
        // Only POPUP uses the callback.
        when (globalError.displayType) {
            DisplayType.POPUP ->
                showPopupError(context, globalError, callback)
            DisplayType.TOAST ->
                showToast(context, globalError)
            DisplayType.SILENT -> {}
        }
    }
}
