package uk.co.renmerex.uimodule.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.resources4.DialogStyles
import app.resources4.ErrorCodes

/**
 * A common [AlertDialog] displayed for an error.
 *
 * @param title The title of the Dialog.
 * @param message The message of the Dialog.
 * @param positiveButtonName The Positive Button text.
 * @param onDialogDismissed The action to take when the dialog is dismissed.
 */
fun Context.createGlobalErrorDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonName: Int,
    onDialogDismissed: () -> Unit
): AlertDialog {
    // Dismissing by the button or by cancelling both end in onDialogDismissed, which runs once per
    // dismissal.
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonName) { dialogInterface, _ -> dismissDialog(dialogInterface) }
        .setOnDismissListener { onDialogDismissed() }
        .setCancelable(true)
        .create()
}

/**
 * Dismiss is called explicitly; the dismiss listener then fires the caller's action.
 */
private fun dismissDialog(dialogInterface: DialogInterface) {
    dialogInterface.dismiss()
}

/**
 * Dialog shown for a missed timeslot.
 *
 * @param positiveButtonAction the action run when the positive button is pressed
 */
fun Context.createMissedTimeslotDialog(
    positiveButtonAction: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(getString(ErrorCodes.missedTimeslotTitle))
    .setMessage(getString(ErrorCodes.missedTimeslotMessage))
    .setPositiveButton(ErrorCodes.positiveButton) { di, _ -> runMissedTimeslotPositive(di, positiveButtonAction) }
    .setCancelable(false)
    .create()

/**
 * Dismisses before the action runs so the action can navigate or open another dialog.
 */
private fun runMissedTimeslotPositive(
    dialogInterface: DialogInterface,
    positiveButtonAction: () -> Unit
) {
    dialogInterface.dismiss()
    positiveButtonAction()
}

/**
 * Shows a price change dialog.
 */
fun Context.createPriceChangeDialog(): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(ErrorCodes.priceChangeTitle)
        .setMessage(ErrorCodes.priceChangeMessage)
        .setPositiveButton(android.R.string.ok, null)
        .create()

/**
 * Shows a dialog when the store doesn't support pre-orders.
 */
@SuppressLint("InflateParams")
fun Context.createStoreDoesNotOfferPreOrderDialog(
    positiveButtonAction: () -> Unit,
    negativeButtonAction: () -> Unit
): AlertDialog =
    AlertDialog.Builder(this, DialogStyles.storeNoPreOrderDialogTheme)
        .setTitle(getString(ErrorCodes.storeNoPreOrderTitle))
        .setMessage(getString(ErrorCodes.storeNoPreOrderMessage))
        .setPositiveButton(ErrorCodes.storeNoPreOrderPositiveButton) { di, _ -> runStorePositive(di, positiveButtonAction) }
        .setNegativeButton(ErrorCodes.negativeButton) { di, _ -> runStoreNegative(di, negativeButtonAction) }
        .setCancelable(false)
        .create()

/**
 * Dismisses before the caller's action, matching the other button helpers.
 */
private fun runStorePositive(
    di: DialogInterface,
    positiveButtonAction: () -> Unit
) {
    di.dismiss()
    positiveButtonAction()
}

private fun runStoreNegative(
    di: DialogInterface,
    negativeButtonAction: () -> Unit
) {
    di.dismiss()
    negativeButtonAction()
}

/** [createPriceChangeDialog] in the form the basket calls it. */
@JvmName("createPriceChangeDialogOf")
fun createPriceChangeDialog(context: Context): AlertDialog = context.createPriceChangeDialog()

/** [createStoreDoesNotOfferPreOrderDialog] in the form the basket calls it. */
@JvmName("createStoreDoesNotOfferPreOrderDialogOf")
fun createStoreDoesNotOfferPreOrderDialog(
    context: Context,
    onPositiveClicked: () -> Unit,
    onCancelClicked: () -> Unit
): AlertDialog = context.createStoreDoesNotOfferPreOrderDialog(onPositiveClicked, onCancelClicked)

/** [createMissedTimeslotDialog] in the form the checkout calls it. */
@JvmName("createMissedTimeslotDialogOf")
fun createMissedTimeslotDialog(context: Context, positiveButtonAction: () -> Unit): AlertDialog =
    context.createMissedTimeslotDialog(positiveButtonAction)
