/*
 * Holds the title, message and positive button ids for one error dialog.
 */
package errors2

data class LegacyGlobalErrorDialogDetails(
    val errorTitle: Int,
    val errorMessage: Int,
    val positiveButton: Int
)
