package dialog

import androidx.annotation.StringRes
import ui.DialogType
import uk.co.brilevia.costa.costa.R

/**
 * An error dialog to show: the error's code, how many cards failed, and the dialog's kind. Its
 * texts (string resources) tell the member that shared rewards could not all be accepted, the one
 * error the dashboard shows through it.
 */
data class ErrorDialog(val errorCode: Int, val failedCards: Int, val type: DialogType) {
    @StringRes val title: Int = R.string.dashboard_rewards_error_title
    @StringRes val message: Int = R.string.dashboard_rewards_error_message
    @StringRes val buttonText: Int = R.string.dialog_positive_button
}
