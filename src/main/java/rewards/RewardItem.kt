package rewards

import app.obnotia.VoucherStatus
import java.time.ZonedDateTime

/**
 * Unified data model for reward items.
 */
sealed class RewardItem {
    // Header item for grouping rewards (e.g., "Your Offers")
    data class YourOffersHeader(
        val title: String
    ) : RewardItem()

    // Add reward code input item
    data class AddRewardCodeItem(
        val rewardCode: String
    ) : RewardItem()

    // Group of several voucher items shown together
    data class MultipleRewardsItem(
        val rewardVoucherItems: List<VoucherItem>
    ) : RewardItem()

    // Voucher item; treat drops are recognised by their icon file name
    data class VoucherItem(
        override val id: Int,
        val name: String,
        val description: String?,
        val iconFileName: String?,
        val expiry: String?,
        val expiryDate: ZonedDateTime?,
        override val isOptedIn: Boolean,
        val isNew: Boolean,
        val isExpired: Boolean,
        val status: VoucherStatus,
        val usesRemainingText: String,
        val category: String?,
        val shareable: Boolean,
        val shared: Boolean,
        val hasBeenSeen: Boolean,
        val isValidForSelectedChannel: Boolean,
        val isActive: Boolean,
        val isValidInLocation: Boolean,
        val activeTimeText: String?,
        val activeChannels: String?
    ) : RewardItem(), app.voucher.VoucherItem {
        /**
         * Any one failing check makes the voucher unavailable. For example, one that is active and
         * unexpired but not valid for the selected channel is still unavailable.
         */
        val isUnavailable: Boolean
            get() = isExpired || !isValidForSelectedChannel || !isActive || !isValidInLocation

        /**
         * Returns the same value as isTreatDrop.
         */
        val isTreatDropVoucher: Boolean
            get() = isTreatDrop

        /**
         * A null file name counts as not a treat drop. The match is a substring anywhere in the
         * name, so "icon_treat_drop_v2.png" matches.
         */
        val isTreatDrop: Boolean
            get() = iconFileName?.contains("treat_drop") == true
    }

    // CEX voucher item
    data class CexVoucherItem(
        override val id: Int,
        override var isOptedIn: Boolean,
        val codeList: List<Any>,
        val expirationDate: ZonedDateTime?,
        val expirationNum: Int,
        val name: String,
        val total: Int,
        val isExpired: Boolean,
        val iconFileName: String,
        val redeemDescription: String?
    ) : RewardItem(), app.voucher.VoucherItem

    // Multiple CEX vouchers item
    data class CexMultipleRewardItem(
        val id: Int,
        val codeList: List<Code>,
        val expirationDate: ZonedDateTime?,
        val expirationNum: Int,
        val name: String,
        val total: Int,
        val isExpired: Boolean,
        val iconFileName: String,
        val redeemDescription: String?
    ) : RewardItem() {
        /**
         * A code's status is the offers service's VoucherStatus, as the vouchers'.
         */
        data class Code(
            val code: String,
            val expiryDate: ZonedDateTime,
            val voucherStatus: VoucherStatus,
            val isOptedIn: Boolean
        )
    }

    // Single reward wrapping a voucher item
    data class SingleRewardItem(
        val rewardsVoucher: VoucherItem
    ) : RewardItem(), app.voucher.VoucherItem {
        /**
         * Both overrides read from the wrapped voucher on every access, so id and opt-in state
         * always match rewardsVoucher.
         */
        override val id: Int get() = rewardsVoucher.id
        override val isOptedIn: Boolean get() = rewardsVoucher.isOptedIn
    }

    // Promotion item
    data class PromotionItem(
        val id: Int,
        val name: String,
        val description: String?,
        val iconFileName: String?,
        val expiry: String?,
        val isNew: Boolean,
        val isExpired: Boolean,
        val isValidForSelectedChannel: Boolean,
        val isActive: Boolean,
        val isValidInLocation: Boolean,
        val activeTimeText: String?,
        val activeChannels: String?
    ) : RewardItem() {
        /**
         * Uses the same four-way availability rule as VoucherItem, so both kinds of item grey out
         * under identical conditions.
         */
        val isUnavailable: Boolean
            get() = isExpired || !isValidForSelectedChannel || !isActive || !isValidInLocation
    }

    // Items of the same class are equal unless the subclass defines its own equality
    override fun equals(other: Any?): Boolean {
        // Every shown subclass is a data class with its own field-based equality, so this rule
        // only reaches subclasses that do not define one.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashes by class alone, matching equals above: instances of one class that are equal here get
     * the same hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
