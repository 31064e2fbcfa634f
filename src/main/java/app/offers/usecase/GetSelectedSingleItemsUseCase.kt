/*
 * Picks the single opt-in items that count as selected: items already opted in other than the
 * selection's item, plus that item when the selection's Boolean is true. Reward items are all
 * kept, while of several other items only the selected one survives.
 */
package app.offers.usecase

import app.voucher.VoucherItem as SingleOptInItem
import rewards.RewardItem

class GetSelectedSingleItemsUseCase {
    fun execute(
        yourOffersItemList: List<RewardItem>?,
        selection: Pair<RewardItem.VoucherItem?, Boolean>?
    ): List<RewardItem> {
        // Only items of type SingleOptInItem pass, and a null list gives an empty result. For
        // example, with A opted in, B not, and selection (B, true), both pass the filter, but if
        // both are non-reward items only B is kept.
        return yourOffersItemList
            ?.filter { singleOptInItem ->
                singleOptInItem is SingleOptInItem
                        && ((singleOptInItem.isOptedIn
                        && selection?.first?.id != singleOptInItem.id)
                        || (selection?.first?.id == singleOptInItem.id
                        && selection?.second == true))
            }
            ?.groupBy { if (it is RewardItem.SingleRewardItem) "reward item" else "non-reward item" }
            ?.let { voucherItemMap ->
                mutableListOf<RewardItem>().apply {
                    voucherItemMap["reward item"]?.let {
                        addAll(it)
                    }

                    voucherItemMap["non-reward item"]?.let {
                        if (it.size <= 1) {
                            addAll(it)
                        } else {
                            // Of several non-reward items only the currently selected one is kept
                            addAll(it.filter {
                                (it as SingleOptInItem).id == selection?.first?.id
                            })
                        }
                    }
                }.toList()
            }
            ?: emptyList()
    }
}
