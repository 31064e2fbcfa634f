/*
 * Arguments pairing a share code with the isFromRegistration flag for accepting vouchers.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class AcceptVouchersRequestArgs(
    val shareCode: String,
    val isFromRegistration: Boolean
)
