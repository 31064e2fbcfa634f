/*
 * Response holding a share code and a list of coupon ids.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class VoucherShareResponse(
    val shareCode: String,
    val couponIds: List<String>
)
