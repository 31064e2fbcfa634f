/*
 * Moshi payload for a machine order; only the order type and token are required, and every other
 * field defaults to null unless the caller supplies it.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MachineOrderRequest(
    val amount: Double? = null,
    val currency: String? = null,
    val name: OrderType,
    val param: String? = null,
    val siteId: String? = null,
    val token: String,
    val lastDrinkReordered: Boolean? = null,
    val lastDrinkAvailable: Boolean? = null,
) {
    enum class OrderType {
        /**
         * The JSON names fix the wire values, so renaming a constant does not change what is sent.
         */
        @Json(name = "HOLD")
        HOLD,

        @Json(name = "VEND")
        VEND,
    }
}
