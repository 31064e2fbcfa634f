/*
 * A voucher is eligible only when it is shareable and not expired.
 */
package app.offers.usecase

import rewards.RewardItem.VoucherItem

class VoucherItemEligibility {
    fun isEligible(voucherItem: VoucherItem): Boolean {
        return voucherItem.shareable && !voucherItem.isExpired
    }
}
