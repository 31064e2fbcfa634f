/*
 * Converts backend promotion responses into PromotionEntity rows for storage. For lists, mapValid
 * is the entry point: it drops nameless promotions before map, which would otherwise reject them.
 * Date-only strings become London-zone start-of-day and end-of-day times.
 */
package obnotia.mapper

import app.time.endOfDayIn
import logging.Logger
import app.mapping.Mapper
import app.store2.LONDON_ZONE
import java.time.LocalDate
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse

class PromotionResponseMapper : Mapper<PromotionResponse, PromotionEntity> {
    // Skips promotions without a name instead of failing on them
    fun mapValid(values: List<PromotionResponse>) = values
        .filter { response ->
            response.promoName.isNullOrEmpty()
                .apply { if (this) Logger.d("Promotion name is null or empty for promotion ${response.promoId}") }
                .not()
        }
        .map(::map)

    override fun map(value: PromotionResponse) = value.run {
        // requireNotNull throws IllegalArgumentException for a null name and check throws
        // IllegalStateException for an empty one, so a single bad item passed to map fails the
        // call.
        val promoName = requireNotNull(promoName) { "Promotion name should have a value" }

        check(promoName.isNotEmpty()) { "Promotion name is null or empty" }

        // A null optedIn is stored as false and null channel lists become empty, while dates that
        // are not ISO yyyy-MM-dd make LocalDate.parse throw.
        PromotionEntity(
            id = promoId,
            name = promoName,
            description = description,
            optedIn = optedIn ?: false,
            interactive = interactive,
            contentfulId = contentfulId,
            iconCategory = iconCategory,
            category = category,
            startDate = startDate?.let { LocalDate.parse(it).atStartOfDay(LONDON_ZONE) },
            endDate = endDate?.let { LocalDate.parse(it).endOfDayIn(LONDON_ZONE) },
            channels = channels.orEmpty(),
            subChannels = subChannels.orEmpty(),
            validInLocation = validInLocation,
            activeHours = activeHours,
            activeDays = activeDays
        )
    }
}
