package app.voucher

/**
 * Removes the voucher with the given id.
 */
interface VoucherRemover {
    /**
     * Suspends until the voucher with this id is removed.
     */
    suspend fun removeVoucher(voucherId: Int)
}
