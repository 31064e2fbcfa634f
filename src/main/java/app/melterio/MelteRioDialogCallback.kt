/*
 * Lets ConfirmStoreDialog's host receive the user's confirm or decline choice, along with the
 * dialog.
 */
package app.melterio

interface MelteRioDialogCallback {
    fun onStoreDeclined(dialog: ConfirmStoreDialog)
    fun onStoreConfirmed(dialog: ConfirmStoreDialog)
}
