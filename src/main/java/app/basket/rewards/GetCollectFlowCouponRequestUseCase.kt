/*
 * Builds the collect-flow coupon request from opted-in vouchers that pass three checks: valid in
 * location, allowed for the basket's fulfilment method and offer channel, and accepted by the
 * day-and-hour checker for their active hours and days. The basket state is mapped once, and each
 * voucher is checked against single-element sets of that method and channel. Only the coupon
 * numbers of the vouchers that pass end up in the request.
 */
package app.basket.rewards

import javax.inject.Inject
import app.basket.BasketState
import app.obnotia.filterOptedIn
import app.offers.collect.CollectFlowOffersHelper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.provider2.FulfilmentMethodMapper
import kotlinx.coroutines.flow.first
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest

internal class GetCollectFlowCouponRequestUseCase @Inject constructor(
    private val collectFlowOffersHelper: CollectFlowOffersHelper,
    private val basketStateToDigitalOfferChannelDataMapper: FulfilmentMethodMapper,
    private val isOfferValidForSelectedChannelsUseCase: OfferChannelValidator,
    private val isOfferActiveUseCase: DayAndHourChecker
) {

    suspend fun execute(
        basketState: BasketState
    ): CouponsRequest {
        // Reads only the first emission, so the call suspends until the helper's flow emits and
        // then stops collecting.
        val obnoTia = collectFlowOffersHelper.getOfferEvents().first()
        val vouchers = obnoTia.filterOptedIn().vouchers

        val (fulfilmentMethod, offerChannel) = basketStateToDigitalOfferChannelDataMapper(
            basketState
        )
        // The && chain short-circuits, so a voucher that is not valid in location never reaches
        // the channel or activity checks.
        val validOffers = vouchers.filter { voucher ->
            voucher.validInLocation &&
            isOfferValidForSelectedChannelsUseCase.isSelectionValidForOffer(
                setOf(fulfilmentMethod),
                setOf(offerChannel),
                voucher.channels,
                voucher.subChannels
            )
            && isOfferActiveUseCase(voucher.activeHours, voucher.activeDays)
        }
        return CouponsRequest(couponCodes = validOffers.map { it.couponNumber })
    }
}
