/*
 * Gathers contentful ids from an ObnoTia's vouchers, voucher groups and promotions into one set.
 * Voucher groups without an id are skipped, while a voucher or promotion with a null id throws.
 */
package app.dashboard2

import app.obnotia.ObnoTia
import app.obnotia.Promotion
import app.obnotia.Voucher
import app.mapping.Mapper
import uk.co.renmerex.coremodule.obnotia.model.VoucherGroup

class ObnoTiaToContentfulIdsMapper : Mapper<ObnoTia, Set<String>> {

    override fun map(value: ObnoTia) =
        value
            .vouchers
            .asSequence()
            .map { voucher: Voucher -> voucher.contentfulId!! }
            .plus(value.voucherGroup.mapNotNull(VoucherGroup::contentfulId))
            .plus(value.promotions.map { promotion: Promotion -> promotion.contentfulId!! })
            .distinct()
            .toSet()
}
