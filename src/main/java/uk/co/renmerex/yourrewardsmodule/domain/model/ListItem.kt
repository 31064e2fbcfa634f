/*
 * Sealed set of list row shapes: a formatted-date section and three item variants, each carrying
 * more fields than the one before.
 */
package uk.co.renmerex.yourrewardsmodule.domain.model

sealed class ListItem {

    data class Section(val dateFormatted: String) : ListItem()

    data class SingleLineItem(val iconDrawableRes: Int, val label: String) :
        ListItem()

    data class HighLightedItem(val iconDrawableRes: Int, val label: String, val boldTextPart: String) :
        ListItem()

    /**
     * Reuses Transaction.UsedVoucher for its voucher list.
     */
    data class DetailedItem(
        val iconDrawableRes: Int,
        val label: String,
        val boldTextPart: String,
        val storeName: String,
        val usedVouchers: List<Transaction.UsedVoucher>
    ) : ListItem()
}
