package uk.co.renmerex.coremodule.offers.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A single offer voucher.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CEXOfferVoucher(
    val code: String,
    val name: String,
    val iconFileName: String
)
