/*
 * Menu payload parsed from JSON. Cup sizes, flavours, groups and sugar are required, while the
 * calories map of string keys to decimal values may be null or absent.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import androidx.annotation.Keep
import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Menu (
    @param:Json(name = "cupSizes") val cupSizes: List<CupSize>,
    @param:Json(name = "flavours") val flavours: List<Flavour>,
    @param:Json(name = "groups") val groups: List<Group>,
    @param:Json(name = "sugar") val sugar: Sugar,
    @param:Json(name = "calories") val calories: Map<String, BigDecimal>?
)
