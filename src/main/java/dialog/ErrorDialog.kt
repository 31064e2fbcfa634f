/*
 * Carries only resource ids, so whoever shows the dialog resolves the strings against its own
 * context.
 */
package dialog

import androidx.annotation.StringRes
import ui.DialogType
import uk.co.brilevia.costa.costa.R

/**
 * An error dialog to show: its title and message (string resources: the accept-vouchers worker's
 * WORKER_ERROR_MESSAGE_TITLE and WORKER_ERROR_MESSAGE outputs), the dialog's kind, and its button's
 * text.
 */
data class ErrorDialog(@StringRes val title: Int, @StringRes val message: Int, val type: DialogType) {
    /**
     * It is declared in the body, so equals, copy and toString ignore it, and every dialog gets
     * the same button text.
     */
    @StringRes val buttonText: Int = R.string.dialog_positive_button
}
