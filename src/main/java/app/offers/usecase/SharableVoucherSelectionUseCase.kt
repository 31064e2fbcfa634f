/*
 * Checks a list of vouchers for a gift-sharing selection. Only opted-in vouchers count, and the
 * eligibility checker splits them into shareable and non-shareable ones. The result carries the
 * shareable vouchers, a validity flag, an exception for an empty or oversized selection, and a
 * message naming the rejected vouchers. Whenever any are rejected, a pop-up analytics event is
 * also tracked.
 */
package app.offers.usecase

import analytics.CompositeAnalyticsTracker
import javax.inject.Provider
import app.offers.event.PopUpView
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import offers.error.DigitalOfferError as ObnoTiaError
import rewards.RewardItem
import uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException

class SharableVoucherSelectionUseCase(
    private val isValidShareableVoucherUseCase: VoucherItemEligibility,
    private val stringProvider: Provider<StringProvider>,
    private val compositeAnalyticsTracker: Provider<CompositeAnalyticsTracker>
) {
    data class SelectedSharableVouchersData(
        val selectedSharableVouchers: List<RewardItem.VoucherItem> = emptyList(),
        val hasValidSharableVoucherSelection: Boolean = false,
        val errorToShow: ObnoTiaException? = null,
        val nonShareableVoucherErrorMessage: String? = null
    )

    fun selectSharableVouchers(vouchers: List<RewardItem.VoucherItem>?): SelectedSharableVouchersData {
        /**
         * A null list yields the defaults: no vouchers, invalid selection, and neither error nor
         * message.
         */
        if (vouchers == null) {
            return SelectedSharableVouchersData()
        }

        val selected = vouchers.filter { it.isOptedIn }
        val (selectableVouchers, nonSelectableVouchers) = selected.partition {
            isValidShareableVoucherUseCase.isEligible(it)
        }

        /**
         * Valid only if every opted-in voucher is eligible and there are one to five of them.
         * Three opted in with two eligible gives false, though errorToShow stays null.
         */
        val hasValidSharableVoucherSelection =
            selected.isNotEmpty() && selected.size == selectableVouchers.size && selectableVouchers.size <= 5

        /**
         * The checks are ordered, so no eligible vouchers always gives NoRewardSelected, and six
         * or more gives TooManyVouchersShared.
         */
        val errorToShow = if (selectableVouchers.isEmpty()) {
            ObnoTiaException(ObnoTiaError.NoRewardSelected)
        } else if (selectableVouchers.size > 5) {
            ObnoTiaException(ObnoTiaError.TooManyVouchersShared)
        } else {
            null
        }

        val nonShareableVoucherErrorMessage =
            if (nonSelectableVouchers.isNotEmpty()) {
                val nonSharaibleVoucherName =
                    nonSelectableVouchers.joinToString { it.name }
                val sharabilePromotionName =
                    selectableVouchers.joinToString { it.name }
                // The event lists both the shareable and non-shareable names as comma-joined
                // strings and is sent on every call that rejects any voucher.
                compositeAnalyticsTracker.get().track(
                    PopUpView.RewardCannotBeGiftedPopUp(
                        sharabilePromotionName,
                        nonSharaibleVoucherName
                    )
                )
                stringProvider.get().getString(ErrorCodes.nonShareableVoucherError, nonSharaibleVoucherName)
            } else {
                null
            }

        return SelectedSharableVouchersData(
            selectableVouchers,
            hasValidSharableVoucherSelection,
            errorToShow,
            nonShareableVoucherErrorMessage
        )
    }
}
