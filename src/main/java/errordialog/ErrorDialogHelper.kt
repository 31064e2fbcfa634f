/*
 * One GlobalErrorHandlerFactory, created when the object is first used, serves every screen in the
 * process. attach and find only pass the manager on to it, so the factory's rules decide which
 * dialog a manager gets.
 */
package errordialog

import androidx.fragment.app.FragmentManager
import app.errors.GlobalErrorHandlerFactory
import errors2.ErrorDialogView

/**
 * The error dialog of a screen that attaches its FragmentManager once (in onCreate) and later
 * finds the dialog view of that manager to show an error: app.errors.GlobalErrorHandlerFactory's
 * dialogs, held weakly per manager. A manager never attached finds none.
 */
object ErrorDialogHelper {

    private val dialogs = GlobalErrorHandlerFactory()

    fun attach(fragmentManager: FragmentManager) = dialogs.attach(fragmentManager)

    fun find(fragmentManager: FragmentManager): ErrorDialogView? = dialogs.createErrorDialog(fragmentManager)
}
