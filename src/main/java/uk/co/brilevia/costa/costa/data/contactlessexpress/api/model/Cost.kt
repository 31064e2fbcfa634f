/*
 * Holds a flavour surcharge and per-cup-size costs; generateAdapter makes Moshi look up
 * CostJsonAdapter.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cost(
    @Json(name = "additionalCostForFlavour")
    val additionalCostForFlavour: Double,
    @Json(name = "cupSize")
    val cupSize: List<CupSizeX>
)
