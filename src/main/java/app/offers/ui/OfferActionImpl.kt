/*
 * Turns the given reward rows into offers and sends a map from offer id to opted-in flag to the
 * repository in one call.
 */
package app.offers.ui

import app.obnotia.ObnoTiaRepository
import app.offers2.OfferListMapper
import app.voucher.VoucherRedeemer
import javax.inject.Inject
import rewards.RewardItem

/**
 * Sends the member's choice of vouchers to the offers service: each voucher of the rows given is
 * opted in or out as its row shows it selected (the service then keeps the chosen ones for the till).
 */
class OfferActionImpl @Inject constructor(
    private val obnoTiaRepository: ObnoTiaRepository,
    private val offerListMapper: OfferListMapper,
) : VoucherRedeemer {

    /**
     * Suspends until the repository call returns and lets its failure propagate. A row may map to
     * several offers or to none. When two entries share an id, associate keeps the last one's
     * flag, and an empty list sends an empty map.
     */
    override suspend fun redeemVouchers(voucherItems: List<RewardItem>) {
        obnoTiaRepository.updateOptIns(
            voucherItems.flatMap { offerListMapper.map(it) }.associate { it.id to it.isOptedIn }
        )
    }
}
