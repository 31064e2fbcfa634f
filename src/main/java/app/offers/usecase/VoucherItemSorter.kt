package app.offers.usecase

import app.offers2.OfferListMapper
import rewards.RewardItem

class VoucherItemSorter(
    private val mapper: OfferListMapper
) {
    /**
     * Maps [voucherItem] to voucher items with the mapper and moves every treat drop
     * that has not expired to index 1 of a copy of [voucherItem].
     *
     * @param voucherItem A list of `RewardItems` to be sorted.
     *
     * @return The sorted copy of the list.
     */
    fun sort(
        voucherItem: List<RewardItem>
    ): List<RewardItem> {

        val treatDropList =
            mapper.mapLists(voucherItem).flatten()
        val voucherList = ArrayList<RewardItem>()
        voucherList.addAll(voucherItem)
            // Each match is moved to index 1 in turn, so the last match processed ends up first at
            // index 1.
            treatDropList.forEach { item ->
            if (item.isTreatDrop && !item.isExpired) {
                voucherList.remove(item)
                // Goes to index 0 if the list is empty after the remove, since index 1 needs at
                // least one item.
                voucherList.add(minOf(1, voucherList.size), item)
            }
        }
        return voucherList
    }

    companion object
}
