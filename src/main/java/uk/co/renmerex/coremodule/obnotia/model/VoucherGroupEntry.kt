/*
 * Holds one voucher's code, Long expiry, status and opt-in flag, which defaults to false.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep // for proguard
data class VoucherGroupEntry(
    val code: String,
    val expiryDate: Long,
    val status: String,
    val isOptedIn: Boolean = false,
)
