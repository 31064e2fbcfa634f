/*
 * Narrows a reward list to the item chosen in a single opt-in selection. It keeps only visible
 * voucher items, then reduces several survivors to the one whose id matches the selection. A null
 * list gives an empty result.
 */
package app.offers.usecase

import app.voucher.VoucherItem
import rewards.RewardItem

class SingleOptInItemFilter(
) {
    fun filter(
        yourOffersItemList: List<RewardItem>?,
        selection: Pair<RewardItem.CexVoucherItem?, Boolean>?
    ): List<RewardItem?> {
        return if (yourOffersItemList != null) {
            val listVisible = yourOffersItemList.filterIsInstance<VoucherItem>()
                .filter { isVisibleForSelection(it, selection) }
            selectByOptIn(listVisible.filterIsInstance<RewardItem>(), selection)
        } else {
            emptyList()
        }
    }

    private fun selectByOptIn(
        listItem: List<RewardItem?>,
        selection: Pair<RewardItem.CexVoucherItem?, Boolean>?
    ): List<RewardItem?> {
        val finalList = ArrayList<RewardItem?>()
        // With one item or none, the list is kept without checking the selection. With more, only
        // id matches remain, so three visible items and a selection matching one yield that one.
        if (listItem.size <= 1) {
            finalList.addAll(listItem)
        } else {
            finalList.addAll(listItem.filter { voucherItem ->
                val voucherItems = voucherItem as VoucherItem
                voucherItems.id == selection?.first?.id
            }.toList())
        }

        return finalList.toList()
    }

    private fun isVisibleForSelection(
        singleOptInItem: VoucherItem, selection: Pair<RewardItem.CexVoucherItem?, Boolean>?
    ): Boolean {
        // Visible if opted in and not the selected item, or if it is the selected item and the
        // flag is true; the latter holds even when it is not opted in.
        return singleOptInItem.isOptedIn && (selection == null ||
                selection.first == null ||
                singleOptInItem.id != selection.first?.id) ||
                (selection != null &&
                        singleOptInItem.id == selection.first?.id
                                && selection.second)
    }
}
