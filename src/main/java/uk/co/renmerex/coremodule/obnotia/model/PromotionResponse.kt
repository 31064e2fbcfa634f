/*
 * Describes one promotion record exchanged as JSON through Moshi.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only promoId and interactive are non-nullable, so the JSON must carry id and interactive; the
 * keys id, name and resourceId map onto differently named properties.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PromotionResponse(
    @Json(name = "id") val promoId: Int,
    @Json(name = "name") val promoName: String?,
    val description: String?,
    val optedIn: Boolean?,
    val interactive: Boolean,
    @Json(name = "resourceId") val contentfulId: String?,
    val iconCategory: String?,
    val category: String?,
    val startDate: String?,
    val endDate: String?,
    val channels: List<String>?,
    val subChannels: List<String>?,
    val validInLocation: Boolean?,
    val activeHours: String?,
    val activeDays: String?
)
