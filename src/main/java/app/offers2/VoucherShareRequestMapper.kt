/*
 * Converts voucher rows into share requests that carry only the voucher id.
 */
package app.offers2

import rewards.RewardItem
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest

class VoucherShareRequestMapper {

    fun toShareRequests(values: List<RewardItem.VoucherItem>): List<VoucherShareRequest> {
        // Nameless vouchers are dropped here, so toShareRequest never throws when reached through
        // the list version.
        return values
                .filter { !it.name.isNullOrEmpty() }
                .map { toShareRequest(it) }
    }

    fun toShareRequest(value: RewardItem.VoucherItem): VoucherShareRequest {
        if (value.name.isNullOrEmpty()) throw IllegalStateException("Voucher name is null or empty")
        return VoucherShareRequest(value.id)
    }
}
