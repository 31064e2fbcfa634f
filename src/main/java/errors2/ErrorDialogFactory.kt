package errors2

import androidx.fragment.app.FragmentManager

/**
 * Both methods take the caller's FragmentManager.
 */
interface ErrorDialogFactory {

    fun createErrorDialog(fragmentManager: FragmentManager): ErrorDialogView

    fun attach(fragmentManager: FragmentManager)
}
