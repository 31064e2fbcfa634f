/*
 * Bundles promotions, vouchers and voucher groups into one offers snapshot.
 */
package app.obnotia

import uk.co.renmerex.coremodule.obnotia.model.VoucherGroup

data class ObnoTia(
    val promotions: List<Promotion>,
    val vouchers: List<Voucher>,
    val voucherGroup: List<VoucherGroup>,
)
