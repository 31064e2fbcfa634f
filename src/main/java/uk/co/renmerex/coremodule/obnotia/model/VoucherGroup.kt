/*
 * Groups VoucherGroupEntry codes under one name with expiry, image, total and redeem text; three
 * fields may be null.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class VoucherGroup(
    val name: String,
    val contentfulId: String?,
    val expirationDate: Long?,
    val expirationNum: Int,
    val imgFileName: String,
    val total: Int,
    val redeemDescription: String?,
    val codeList: List<VoucherGroupEntry>
)
