package errors2

import androidx.fragment.app.FragmentManager

/**
 * Both methods take the caller's FragmentManager. createErrorDialog gives null for a
 * FragmentManager that was never attached.
 */
interface ErrorDialogFactory {

    fun createErrorDialog(fragmentManager: FragmentManager): ErrorDialogView?

    fun attach(fragmentManager: FragmentManager)
}
