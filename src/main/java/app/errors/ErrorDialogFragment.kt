/*
 * A one-button alert whose three texts are string resource ids, read from the arguments in
 * onCreateDialog. newInstance fills both the arguments and the callback.
 */
package app.errors

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * An error dialog with a title, a message and one button. The texts live in the arguments, so the
 * dialog survives recreation; the button's callback does not (after recreation the button only
 * dismisses).
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * This is kept in memory only, so it is null after the system recreates the fragment.
     */
    private var onPositive: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments, for example by the plain constructor.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getInt(ARG_MESSAGE))
            .setPositiveButton(args.getInt(ARG_POSITIVE)) { _, _ -> onPositive?.invoke() }
            .create()
    }

    companion object {
        const val TAG = "error_dialog"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"

        /**
         * A null onPositive leaves a button that only closes the dialog.
         */
        fun newInstance(title: Int, message: Int, positiveButton: Int, onPositive: (() -> Unit)?) =
            ErrorDialogFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_POSITIVE to positiveButton)
                this.onPositive = onPositive
            }
    }
}
