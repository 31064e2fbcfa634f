/*
 * Request body with an optional list of coupon codes, sent as coupon_codes and null by default.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CouponsRequest(
    @Json(name = "coupon_codes")
    val couponCodes: List<String>? = null
)
