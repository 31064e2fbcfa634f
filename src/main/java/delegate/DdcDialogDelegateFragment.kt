package delegate

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import resources.R

/**
 * A fragment without a view that the basket keeps among its children: it shows the payment's errors
 * (device data collection, 3-D Secure, Google Pay) that the basket's view model sends as throwables.
 */
class DdcDialogDelegateFragment : Fragment() {

    /** Shows the payment's error. */
    fun handle(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.basket_error_title)
            .setMessage(R.string.basket_error_message)
            .setPositiveButton(uiresources.R.string.button_positive) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        private const val TAG = "DdcDialogDelegateFragment"

        /** The delegate among the fragment manager's fragments, added the first time. */
        fun getInstance(fragmentManager: FragmentManager): DdcDialogDelegateFragment =
            findErrorHandler(fragmentManager) ?: DdcDialogDelegateFragment().also {
                fragmentManager.beginTransaction().add(it, TAG).commit()
            }

        fun findErrorHandler(fragmentManager: FragmentManager): DdcDialogDelegateFragment? =
            fragmentManager.findFragmentByTag(TAG) as DdcDialogDelegateFragment?
    }
}
