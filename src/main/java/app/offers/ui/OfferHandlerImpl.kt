/*
 * Implements VoucherRemover by sending the voucher id to the repository's opt-in update.
 */
package app.offers.ui

import app.obnotia.ObnoTiaRepository
import app.voucher.VoucherRemover
import javax.inject.Inject

/**
 * Adds a voucher to the member's code: the code screen's banner opts the member in to the voucher
 * it offers (QRCodeViewModel.onRewardSelect), through the offers repository, which refetches the
 * vouchers after the change.
 */
class OfferHandlerImpl @Inject constructor(
    private val obnoTiaRepository: ObnoTiaRepository,
) : VoucherRemover {

    override suspend fun removeVoucher(voucherId: Int) {
        // The map's only entry pairs this id with true, and nothing is caught here.
        obnoTiaRepository.updateOptIns(mapOf(voucherId to true))
    }
}
