package dialog

import ui.DialogType

/**
 * An error dialog to show: the error's code, how many cards failed, and the dialog's kind.
 */
data class ErrorDialog(val errorCode: Int, val failedCards: Int, val type: DialogType)
