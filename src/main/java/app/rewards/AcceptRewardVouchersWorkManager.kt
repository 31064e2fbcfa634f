/*
 * Returns Unit, so callers get no result and no completion signal.
 */
package app.rewards

/**
 * Queues the background work that accepts the reward vouchers of a share code.
 */
interface AcceptRewardVouchersWorkManager {
    fun enqueue(shareCode: String, isFromRegistration: Boolean)
}
