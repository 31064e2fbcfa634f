/*
 * Describes the JSON shape of a store list, in which each store carries an id, a name and
 * sublocations. @Json maps the snake-case JSON keys onto the Kotlin field names.
 */
package uk.co.renmerex.coremodule.storefinder.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CsdStores(
    val stores: List<CsdStore>
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class CsdStore(
        @Json(name = "store_id")
        val storeId: String,
        val name: String,
        @Json(name = "sublocations")
        val subLocations: List<SubLocation>
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class SubLocation(
            @Json(name = "location_id")
            val id: Int,
            val label: String,
            val description: String
        )
    }
}
