/*
 * Voucher opt-in request whose voucherId property appears in JSON under the key id.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OptInOrOutRequest(
    @Json(name = "id")
    val voucherId: Int,
    val optIn: Boolean
)
