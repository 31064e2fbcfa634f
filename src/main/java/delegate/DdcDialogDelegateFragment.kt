/*
 * Shows payment error dialogs for whichever screen owns the fragment manager. getInstance reuses
 * the fragment already registered under the tag, so repeated calls share one delegate per manager.
 * handle builds its dialog from the fragment's context, so the fragment must be attached before
 * handle is called.
 */
package delegate

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.commerce.error.CartError
import resources.R
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException

/**
 * A fragment without a view that the basket keeps among its children: it shows the payment's errors
 * (device data collection, 3-D Secure, Google Pay) that the basket's view model sends as throwables.
 */
class DdcDialogDelegateFragment : Fragment() {

    /** Shows the payment's error; a declined 3-D Secure challenge (BasketCheckoutViewModel's DataCash error) has its own text. */
    fun handle(throwable: Throwable) {
        // A throwable that is not a CommerceException gives a null error, and null is never a
        // DataCashError, so it gets the generic message.
        val declined = (throwable as? CommerceException)?.error is CartError.DataCashError
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.basket_error_title)
            .setMessage(if (declined) R.string.payment_3ds_declined_message else R.string.basket_error_message)
            .setPositiveButton(uiresources.R.string.button_positive) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        private const val TAG = "DdcDialogDelegateFragment"

        /** The delegate among the fragment manager's fragments, added the first time. */
        fun getInstance(fragmentManager: FragmentManager): DdcDialogDelegateFragment =
            findErrorHandler(fragmentManager) ?: DdcDialogDelegateFragment().also {
                // commit() only schedules the add; the new fragment is attached, and found by
                // findErrorHandler, once the manager has run the transaction.
                fragmentManager.beginTransaction().add(it, TAG).commit()
            }

        /**
         * Returns null when no fragment has the tag; a fragment of another class under the same
         * tag makes the cast throw a ClassCastException.
         */
        fun findErrorHandler(fragmentManager: FragmentManager): DdcDialogDelegateFragment? =
            fragmentManager.findFragmentByTag(TAG) as DdcDialogDelegateFragment?
    }
}
