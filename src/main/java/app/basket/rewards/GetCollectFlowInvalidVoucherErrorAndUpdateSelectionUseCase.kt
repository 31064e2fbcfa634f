/*
 * Checks opted-in vouchers against the basket's fulfilment method and channel, and separately
 * against their active hours and days. It narrows the helper's voucher selection to the vouchers
 * that passed, and returns a mapped error describing the failures. It returns null, leaving the
 * selection untouched, when every voucher passes both checks. The failing lists are built as
 * complements of the passing lists, so each voucher falls on exactly one side of each check.
 */
package app.basket.rewards

import javax.inject.Inject
import app.basket.BasketState
import app.obnotia.filterOptedIn
import app.offers.collect.CollectFlowOffersHelper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.provider2.FulfilmentMethodMapper
import app.provider2.InvalidVoucherSelectionErrorMapper
import dagger.Lazy
import kotlinx.coroutines.flow.first
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.InvalidVoucherSelectionError

internal class GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase @Inject constructor(
    private val collectFlowOffersHelper: CollectFlowOffersHelper,
    private val basketStateToDigitalOfferChannelDataMapper: FulfilmentMethodMapper,
    private val isOfferValidForSelectedChannelsUseCase: OfferChannelValidator,
    private val isOfferActiveUseCase: DayAndHourChecker,
    private val invalidVoucherAndReasonToInvalidVoucherSelectionErrorMapper: Lazy<InvalidVoucherSelectionErrorMapper>
) {

    suspend fun execute(
        basketState: BasketState
    ): InvalidVoucherSelectionError? {
        val obnoTia = collectFlowOffersHelper.getOfferEvents().first()
        val vouchers= obnoTia.filterOptedIn().vouchers

        val (fulfilmentMethod, offerChannel) = basketStateToDigitalOfferChannelDataMapper(
            basketState
        )
        // Location and channel only; activity is filtered on its own so that each kind of failure
        // can be reported separately.
        val vouchersWithValidLocationAndChannels =
            vouchers.filter { coupon ->
                coupon.validInLocation &&
                    isOfferValidForSelectedChannelsUseCase.isSelectionValidForOffer(
                        setOf(fulfilmentMethod),
                        setOf(offerChannel),
                        coupon.channels,
                        coupon.subChannels
                    )
            }

        val vouchersWithValidActive =
            vouchers.filter { isOfferActiveUseCase(it.activeHours, it.activeDays) }

        // contains relies on Voucher equality, so equal duplicate vouchers always land on the same
        // side of the split.
        val invalidRewards = vouchers.filterNot {
            vouchersWithValidLocationAndChannels.contains(it)
        }
        val vouchersWithInvalidActive =
            vouchers.filterNot { vouchersWithValidActive.contains(it) }

        if (invalidRewards.isEmpty() && vouchersWithInvalidActive.isEmpty()) return null

        // Location/channel problems take precedence over inactive vouchers
        return if (invalidRewards.isEmpty()) {
            // Here every voucher passed location and channel, so the selection becomes just the
            // active ones; with vouchers A, B and C where C is inactive, ids A and B are kept.
            collectFlowOffersHelper.applyVoucherSelection(vouchersWithValidActive.map { it.id })
            // The mapper is Lazy, so it is only created once an error actually needs mapping;
            // selectedVouchers carries the full opted-in list, not the narrowed selection.
            invalidVoucherAndReasonToInvalidVoucherSelectionErrorMapper.get().map(
                InvalidVoucherSelectionErrorMapper.Payload(
                    reason = SelectionAction.Keep,
                    failingVouchers = vouchersWithInvalidActive,
                    selectedVouchers = vouchers
                )
            )
        } else {
            // Only location or channel failures are dropped here, so inactive vouchers that pass
            // those checks stay selected and are not listed in the error.
            collectFlowOffersHelper.applyVoucherSelection(vouchersWithValidLocationAndChannels.map { it.id })
            invalidVoucherAndReasonToInvalidVoucherSelectionErrorMapper.get().map(
                InvalidVoucherSelectionErrorMapper.Payload(
                    reason = SelectionAction.Clear,
                    failingVouchers = invalidRewards,
                    selectedVouchers = vouchers
                )
            )
        }
    }
}
