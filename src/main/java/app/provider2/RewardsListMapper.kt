/*
 * Turns an ObnoTia into voucher items. Vouchers with the same name become one item with a
 * formatted count, and one plain item per promotion is appended after them.
 */
package app.provider2

import app.adapter.VoucherItem
import app.basket.rewards.VoucherNameFormatter
import app.obnotia.ObnoTia
import app.obnotia.Voucher
import app.mapping.Mapper

class RewardsListMapper(
    private val getFormattedRewardsListTextUseCase: VoucherNameFormatter
) : Mapper<ObnoTia, List<VoucherItem>> {

    override fun map(value: ObnoTia): List<VoucherItem> {
        // groupBy keeps the order in which each name first appears.
        return value.vouchers
            .groupBy { it.name }
            .map {
                toVoucherItem(it)
            }.plus(
                value.promotions.map { VoucherItem(it.name) }
            )
    }

    /**
     * Uses the group size as the quantity and the first voucher's category. groupBy never makes an
     * empty group, so index 0 exists. For example, three vouchers named X give quantity 3.
     */
    private fun toVoucherItem(voucherEntry: Map.Entry<String, List<Voucher>>) = VoucherItem(
        getFormattedRewardsListTextUseCase.formatName(
            category = voucherEntry.value[0].category,
            quantity = voucherEntry.value.size,
            name = voucherEntry.key
        )
    )


}
