/*
 * Request body that carries only the numeric id of a voucher.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class VoucherShareRequest(
    val voucherId: Int
)
