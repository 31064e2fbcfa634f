/*
 * Builds the error shown for an invalid voucher selection. The title, message and button text are
 * chosen by whether the action keeps or clears the selection, and all of them come from the
 * injected StringProvider. The failing voucher names are put into the message, and the
 * comma-joined failing and selected names are also passed positionally.
 */
package app.provider2

import javax.inject.Inject
import app.basket.rewards.SelectionAction
import app.obnotia.Voucher
import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.InvalidVoucherSelectionError

class InvalidVoucherSelectionErrorMapper @Inject constructor(
    private val stringProvider: StringProvider
) :
    Mapper<InvalidVoucherSelectionErrorMapper.Payload, InvalidVoucherSelectionError> {

    /**
     * failingVouchers feed both the message and the fourth constructor argument, while
     * selectedVouchers feed only the fifth.
     */
    data class Payload(
        val reason: SelectionAction,
        val failingVouchers: List<Voucher>,
        val selectedVouchers: List<Voucher>
    )

    override fun map(value: Payload): InvalidVoucherSelectionError {
        /**
         * joinToString uses its default ", " separator, so failing vouchers named A and B become
         * "A, B". The result is computed once and reused for the message and the positional
         * argument.
         */
        val failingVoucherNames = value.failingVouchers.joinToString { it.name }
        return when (value.reason) {
            // The Keep and Clear branches build the error the same way and differ only in which
            // keep or clear resource ids they read. The analytics reason is the button's text, not
            // a separate string.
            SelectionAction.Keep -> {
                InvalidVoucherSelectionError(
                    errorTitle = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_keep_title
                    ),
                    errorDescription = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_keep_message,
                        failingVoucherNames
                    ),
                    errorAnalyticsReason = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_keep_button
                    ),
                    failingVoucherNames,
                    value.selectedVouchers.joinToString { it.name }
                )
            }
            // Clear reads the clear title, message and button strings, and inserts the failing
            // names into the message.
            SelectionAction.Clear -> {
                InvalidVoucherSelectionError(
                    errorTitle = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_clear_title
                    ),
                    errorDescription = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_clear_message, failingVoucherNames
                    ),
                    errorAnalyticsReason = stringProvider.getString(
                        ResourceIdsSecondary.invalid_voucher_clear_button
                    ),
                    failingVoucherNames,
                    value.selectedVouchers.joinToString { it.name }
                )
            }
        }
    }

}
