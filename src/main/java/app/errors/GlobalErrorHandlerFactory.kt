/*
 * Remembers which FragmentManagers were attached and builds a FragmentErrorDialogView only for
 * those.
 */
package app.errors

import androidx.fragment.app.FragmentManager
import errors2.ErrorDialogFactory
import errors2.ErrorDialogView
import java.util.WeakHashMap
import javax.inject.Inject

/**
 * Error dialogs for a screen: the screen attaches its FragmentManager once, then asks for the
 * dialog view of that manager whenever an error is to be shown. A manager never attached gets
 * none. Managers are held weakly, so a destroyed screen is not kept.
 */
class GlobalErrorHandlerFactory @Inject constructor() : ErrorDialogFactory {

    /**
     * Used as a weak set: the value is always true and only the key matters.
     */
    private val views = WeakHashMap<FragmentManager, Boolean>()

    override fun attach(fragmentManager: FragmentManager) {
        views[fragmentManager] = true
    }

    /**
     * Builds a new view on every call. The result is null for a manager that was never attached or
     * has already been collected.
     */
    override fun createErrorDialog(fragmentManager: FragmentManager): ErrorDialogView? =
        if (views.containsKey(fragmentManager)) FragmentErrorDialogView(fragmentManager) else null
}
