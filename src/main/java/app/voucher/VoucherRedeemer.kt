package app.voucher

import rewards.RewardItem

/**
 * Redeems the given voucher items.
 */
interface VoucherRedeemer {
    /**
     * Suspends until the given items are redeemed; an empty list is passed through as is.
     */
    suspend fun redeemVouchers(voucherItems: List<RewardItem>)
}
