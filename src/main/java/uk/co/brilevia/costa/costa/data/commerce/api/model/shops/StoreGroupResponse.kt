/*
 * Parses a store-group response whose optional items each pair a JSON shop_id and code, exposed as
 * id and group, all nullable.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.shops

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoreGroupResponse(
    val items: List<StoreGroupItem>?
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class StoreGroupItem(
        @Json(name = "shop_id") val id: String?,
        @Json(name = "code") val group: String?
    )
}
