/*
 * Pairs a promotion id with the instant it was first stored; both are required.
 */
package uk.co.brilevia.costa.costa.data.obnotia.db

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class PromotionMetadataEntity(
    val promoId: Int,
    val firstTimeStored: Instant
)
