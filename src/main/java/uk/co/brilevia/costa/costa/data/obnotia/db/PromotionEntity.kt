/*
 * Carries one promotion as immutable values; no property has a default, so callers must supply
 * every field.
 */
package uk.co.brilevia.costa.costa.data.obnotia.db

import androidx.annotation.Keep
import java.time.ZonedDateTime

/**
 * Keep marks this class to survive code shrinking under its own name.
 */
@Keep
data class PromotionEntity(
    val id: Int,
    val name: String,
    val description: String?,
    val optedIn: Boolean,
    val interactive: Boolean,
    val contentfulId: String?,
    val iconCategory: String?,
    val category: String?,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val channels: List<String>,
    val subChannels: List<String>,
    val validInLocation: Boolean?,
    val activeHours: String?,
    val activeDays: String?
)
