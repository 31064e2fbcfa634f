/*
 * Marks which reward items in a list are opted in, given the user's current selections. It first
 * picks the selected single items, through the CEX filter when a CEX selection is present and
 * otherwise through GetSelectedSingleItemsUseCase. It then copies every item with its opt-in flags
 * rebuilt from that result or from the multiple-selection lists.
 */
package app.offers.usecase

import app.offers.usecase.SingleOptInItemFilter as GetSelectedCexRewardsUseCase
import rewards.RewardItem
import rewards.RewardItem.CexMultipleRewardItem
import rewards.RewardItem.CexVoucherItem
import rewards.RewardItem.MultipleRewardsItem
import rewards.RewardItem.SingleRewardItem
import rewards.RewardItem.VoucherItem

class GetSelectedOffersUseCase(
    private val getSelectedSingleItemsUseCase: GetSelectedSingleItemsUseCase,
    private val getSelectedCexRewardsUseCase: GetSelectedCexRewardsUseCase
) {
    fun getSelectedOffers(
        selection: Pair<VoucherItem?, Boolean>?,
        selectionOfMultipleRewards: List<VoucherItem>?,
        actualYourItemsList: List<RewardItem>?,
        cexSelection: Pair<CexVoucherItem?, Boolean>? = null,
        cexMultipleSelection: List<RewardItem.CexMultipleRewardItem.Code>? = null
    ): List<RewardItem>? {

        // With no selection of any kind the list is returned as is, keeping its existing opt-in
        // flags.
        if (selection == null
            && selectionOfMultipleRewards == null
            && cexSelection == null
            && cexMultipleSelection == null
        ) {
            return actualYourItemsList
        }

        // Only one of the two results is used, so when cexSelection is set, plain voucher items
        // are flagged only by what the CEX filter returns.
        val selectedSingleItems = if (cexSelection == null) {
            getSelectedSingleItemsUseCase.execute(actualYourItemsList, selection)
        } else {
            getSelectedCexRewardsUseCase.filter(actualYourItemsList, cexSelection)
        }

        // A null input list yields null. Single items are matched with contains, that is by
        // equality against the selected list. Multiple-reward vouchers match by id and CEX codes
        // by code, and a null selection list clears them. For example, with selection set but
        // selectionOfMultipleRewards null, every voucher inside a MultipleRewardsItem ends up
        // opted out.
        return actualYourItemsList?.map { inputItem ->
            when (inputItem) {
                is VoucherItem -> inputItem.copy(isOptedIn = selectedSingleItems.contains(inputItem))
                is SingleRewardItem -> {
                    inputItem.copy(
                        rewardsVoucher =
                        if (selectedSingleItems.contains(inputItem)) {
                            inputItem.rewardsVoucher.copy(isOptedIn = true)
                        } else {
                            inputItem.rewardsVoucher.copy(isOptedIn = false)
                        }
                    )
                }
                is MultipleRewardsItem ->
                    inputItem.copy(
                        rewardVoucherItems = inputItem.rewardVoucherItems.map { voucherItem ->
                            voucherItem.copy(
                                isOptedIn = selectionOfMultipleRewards?.firstOrNull { it.id == voucherItem.id } != null
                            )
                        }
                    )
                is CexVoucherItem -> inputItem.copy(isOptedIn = selectedSingleItems.contains(inputItem))
                is CexMultipleRewardItem -> inputItem.copy(
                    codeList = inputItem.codeList.map { code ->
                        code.copy(
                            isOptedIn = cexMultipleSelection?.firstOrNull { it.code == code.code } != null
                        )
                    }
                )
                else -> inputItem
            }
        }
    }

}
