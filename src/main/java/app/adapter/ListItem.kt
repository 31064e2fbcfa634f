/*
 * RewardItem adds no member, so reward rows show as plain ListItems; two VoucherItems with the
 * same text are equal.
 */
package app.adapter

/** A row of a title-only list (ItemAdapter): the text its title shows. */
interface ListItem {
    val text: String
}

/** A row of the basket's rewards list (BasketRewardsListFragment). */
interface RewardItem : ListItem

/** A voucher or promotion offered in the basket, by its display name (RewardsListMapper). */
data class VoucherItem(override val text: String) : RewardItem
