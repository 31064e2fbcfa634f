/*
 * This interface is not a Clearable: it declares its own clear beside the plain String rewardsCode
 * property.
 */
package app.storage

/**
 * Holds the share code of rewards another user shared, kept until the vouchers are accepted.
 */
interface ShareRewardsStorage {
    /**
     * An empty string means no shared rewards are pending.
     */
    var rewardsCode: String

    fun clear()
}
