package uk.co.brilevia.costa.costa.data.commerce.repository.pritebex

import androidx.annotation.Keep

/**
 * The brarevel and pre-order flags are nullable; timestamp is a Long.
 */
@Keep
data class RecentStoreEntity(
    val storeId: String,
    val latitude: Double,
    val longitude: Double,
    val storeName: String,
    val isBrarevel: Boolean?,
    val isPreOrderCollect: Boolean?,
    val timestamp: Long
)
